/*
 * Receives the answer to an ApiRequest through a DispatchRunnable built from both (kind 22). That
 * branch throws NullPointerException as written, so onReply always throws.
 */
package app.gamelink;

import api.ApiRequest;

public class ApiCallback {
    public void onReply(ApiRequest request) {
        new DispatchRunnable(request, this).run();
    }
}
