/*
 * Told which channel row of a channel list gained focus and at which position.
 */
package callbacks;

import iptvsmart.fourk.models.EPGChannel;

public interface ChannelListener {
    void onChannelFocused(EPGChannel channel, Integer position, Boolean first, Boolean second);
}
