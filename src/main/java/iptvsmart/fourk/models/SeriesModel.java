/*
 * A stored series with the category it belongs to.
 */
package iptvsmart.fourk.models;

public class SeriesModel extends BaseModel {
    public String name;
    public String category_id;
}
