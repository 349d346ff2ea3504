/*
 * A past programme of a channel that can be replayed, shown as a row of the catch-up list.
 */
package iptvsmart.fourk.models;

public class CatchUpEpg extends BaseModel {
    public String name;
}
