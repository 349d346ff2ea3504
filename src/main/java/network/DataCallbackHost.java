/*
 * Receives the body of a finished request with that request's tag; the body is null when the
 * request failed.
 */
package network;

import iptvsmart.fourk.models.DataRequestBody;

public interface DataCallbackHost {
    void onResult(DataRequestBody body, int tag);
}
