/*
 * An episode of a series season, shown as a row of the episode list.
 */
package iptvsmart.fourk.models;

public class EpisodeModel extends BaseModel {
    public String name;
}
