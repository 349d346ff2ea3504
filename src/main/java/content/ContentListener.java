/*
 * Told which channel, series, movie or category row of a content screen gained focus and at which
 * position.
 */
package content;

import iptvsmart.fourk.models.BaseModel;

public interface ContentListener {
    void onItemFocused(BaseModel model, Integer position, Boolean flag);
}
