/*
 * Told which row gained focus. Callers pass the model and position in differing orders, so the
 * parameters are untyped.
 */
package callbacks;

public interface ItemListener {
    void onItemFocused(Object a, Object b, Object c);
}
