/*
 * The connection of an ApiClient: queues requests and sends them in order on the main looper
 * (a DispatchRunnable of kind 20 calls dispatch()) while the client is connected.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import app.gamelink.DispatchRunnable;

import client.ApiClient;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ApiConnection {
    public final ApiClient client;
    private final Queue<ApiRequest> pending = new ConcurrentLinkedQueue<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ApiConnection(ApiClient client) {
        this.client = client;
    }

    public void send(ApiRequest request) {
        pending.add(request);
        handler.post(new DispatchRunnable(20, this));
    }

    public void dispatch() {
        ApiRequest request;
        while (client.connected && (request = pending.poll()) != null) {
            request.execute();
        }
    }
}
