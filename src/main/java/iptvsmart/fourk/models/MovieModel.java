/*
 * A stored movie with the category it belongs to.
 */
package iptvsmart.fourk.models;

public class MovieModel extends BaseModel {
    public String name;
    public String category_id;
}
