/*
 * Lists the JSON and ZIP animation formats, each holding the file-name extension that toString
 * returns.
 */
package app.data2;

import androidx.annotation.NonNull;

public enum AnimationFormat {

    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    AnimationFormat(String extension) {
        this.extension = extension;
    }

    @NonNull
    @Override public final String toString() {
        return extension;
    }
}
