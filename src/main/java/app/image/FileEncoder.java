/*
 * Writes data to a file under the given Options and reports success as a boolean.
 */
package app.image;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options options);
}
