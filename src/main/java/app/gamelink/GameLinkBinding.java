/*
 * The views of the GameLink screen: the games page on top and the grid of the chosen category's
 * channels below it, together in one vertical scroll container.
 */
package app.gamelink;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.leanback.widget.VerticalGridView;

public final class GameLinkBinding {
    public final ScrollView scrollContainer;
    public final VerticalGridView channelGrid;

    public GameLinkBinding(WebView page) {
        Context context = page.getContext();
        channelGrid = new VerticalGridView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(page);
        content.addView(channelGrid);
        scrollContainer = new ScrollView(context);
        // The page fills the screen even when it is shorter; the channels follow below it.
        scrollContainer.setFillViewport(true);
        scrollContainer.addView(content);
    }
}
