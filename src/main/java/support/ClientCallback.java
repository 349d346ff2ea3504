/*
 * Account callback of an API connection: when the account is signed out, disconnects the
 * connection's client on the main looper (a DispatchRunnable of kind 21).
 */
package support;

import android.os.Handler;
import android.os.Looper;

import api.ApiConnection;

import app.gamelink.DispatchRunnable;

public class ClientCallback {
    public final ApiConnection connection;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ClientCallback(ApiConnection connection) {
        this.connection = connection;
    }

    public void onSignedOut() {
        handler.post(new DispatchRunnable(21, this));
    }
}
