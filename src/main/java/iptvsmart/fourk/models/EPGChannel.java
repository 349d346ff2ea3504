/*
 * A stored live channel: its name, stream id and the category it belongs to.
 */
package iptvsmart.fourk.models;

public class EPGChannel extends BaseModel {
    public String name;
    public String stream_id;
    public String category_id;

    public String getStream_id() {
        return stream_id;
    }
}
