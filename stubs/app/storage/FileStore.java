// Placeholder for an internal part of Firebase Crashlytics that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (createMarkerFile, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.storage;

import java.io.File;

public class FileStore {
    public File directory;
}
