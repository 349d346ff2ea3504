/*
 * A client of the API with its connection; disconnect(reason) stops it sending requests.
 */
package client;

import api.ApiConnection;

public class ApiClient {
    public final ApiConnection connection = new ApiConnection(this);
    public volatile boolean connected = true;
    public String disconnectReason;

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
