/*
 * Main-thread task that hands the raw JSON from the page to openChannel.
 */
package app.gamelink;

public final class OpenGameTask implements Runnable {
    public final GameLinkFragment fragment;
    public final String channelJson;

    public OpenGameTask(GameLinkFragment fragment, String channelJson) {
        this.fragment = fragment;
        this.channelJson = channelJson;
    }

    @Override
    public final void run() {
        fragment.openChannel(channelJson);
    }
}
