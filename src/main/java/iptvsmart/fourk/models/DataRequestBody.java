/*
 * The body of a data request's response, as text.
 */
package iptvsmart.fourk.models;

public class DataRequestBody {
    public final String text;

    public DataRequestBody(String text) {
        this.text = text;
    }
}
