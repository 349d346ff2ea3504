/*
 * Main-thread task that hands the raw JSON from the page to openChannel; although it is named url,
 * the field holds that JSON.
 */
package app.gamelink;

public final class OpenGameTask implements Runnable {
    public final GameLinkFragment fragment;
    public final String url;

    public OpenGameTask(GameLinkFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void run() {
        fragment.openChannel(url);
    }
}
