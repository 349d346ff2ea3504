/*
 * Options passed along with a transcode request; the JPEG transcode needs none.
 */
package options;

public class TranscodeOptions {
}
