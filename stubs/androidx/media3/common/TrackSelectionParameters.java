/*
 * Stand-in for the player library's TrackSelectionParameters: the track types that are disabled.
 */
package androidx.media3.common;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class TrackSelectionParameters {
    public final Set<Integer> disabledTrackTypes;

    private TrackSelectionParameters(Set<Integer> disabledTrackTypes) {
        this.disabledTrackTypes = disabledTrackTypes;
    }

    public static final class Builder {
        private final Set<Integer> disabledTrackTypes = new HashSet<>();

        /**
         * The context is ignored; media3 derives viewport size and caption language preferences
         * from it.
         */
        public Builder(Context context) {
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(new HashSet<>(disabledTrackTypes));
        }
    }
}
