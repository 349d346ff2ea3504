/*
 * Answer of a PIN prompt guarding a category: the PIN was right, wrong, or left empty.
 */
package callbacks;

public interface ResponseHandler {
    void onPinAccepted();

    void onPinIncorrect();

    void onPinEmpty();
}
