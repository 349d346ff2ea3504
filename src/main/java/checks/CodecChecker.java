/*
 * Argument checks that fail at the call rather than at a later use.
 */
package checks;

public final class CodecChecker {
    private CodecChecker() {
    }

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
