/*
 * The speed ramp of a ListAutoScroller: valueAt goes from 0 to 1 over RAMP_UP_MS after startTime,
 * and once stopTime is set, from stopValue down to 0 over rampDownDuration.
 */
package support;

public class ScrollRamp {
    private static final int RAMP_UP_MS = 500;

    public long startTime;
    /** When a stop was requested; -1 or 0 while none was. */
    public long stopTime;
    public long lastSampleTime;
    public float stopValue;
    public final int rampDownDuration = 500;
    /** Pixels per millisecond at full speed; the sign is the direction. */
    public final float targetDelta;

    public ScrollRamp(float targetDelta) {
        this.targetDelta = targetDelta;
    }

    public float valueAt(long time) {
        if (stopTime <= 0L || time < stopTime) {
            return clamp((time - startTime) / (float) RAMP_UP_MS);
        }
        return stopValue * (1F - clamp((time - stopTime) / (float) rampDownDuration));
    }

    private static float clamp(float value) {
        return Math.max(0F, Math.min(1F, value));
    }
}
