/*
 * Told which episode or season row of a details screen gained focus and at which position.
 */
package details;

import iptvsmart.fourk.models.BaseModel;

public interface EpisodeListener {
    void onItemFocused(BaseModel model, Integer position, Boolean flag);
}
