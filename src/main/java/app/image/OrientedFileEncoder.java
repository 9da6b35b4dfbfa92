/*
 * A FileEncoder that also reports the orientation to use for the given Options.
 */
package app.image;

public interface OrientedFileEncoder extends FileEncoder {
    int getOrientation(Options options);
}
