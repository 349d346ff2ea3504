/*
 * A category of channels, movies or series; category_id loads the category's items.
 */
package iptvsmart.fourk.models;

public class CategoryModel extends BaseModel {
    public String category_id;
    public String category_name;
}
