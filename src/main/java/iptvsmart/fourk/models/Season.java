/*
 * A season of a series, shown as a row of the season list.
 */
package iptvsmart.fourk.models;

public class Season extends BaseModel {
    public String name;
}
