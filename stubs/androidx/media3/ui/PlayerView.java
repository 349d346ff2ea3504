/*
 * Stand-in for the player library's PlayerView: a frame that holds the player it shows and its
 * controller and buffering settings. It draws nothing.
 */
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    public static final int SHOW_BUFFERING_ALWAYS = 2;

    public Player player;
    public boolean useController;
    public int showBuffering;

    public PlayerView(Context context) {
        super(context);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
}
