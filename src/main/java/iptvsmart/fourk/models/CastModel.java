/*
 * A cast member of a movie or series, shown as a card in the details screen.
 */
package iptvsmart.fourk.models;

public class CastModel extends BaseModel {
    public String name;
}
