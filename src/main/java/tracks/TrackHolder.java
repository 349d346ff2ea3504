/*
 * One track slot of a media source; ResourceHolder carries arrays of them.
 */
package tracks;

public class TrackHolder {
}
