/*
 * One call sent over an ApiConnection.
 */
package api;

public interface ApiRequest {
    void execute();
}
