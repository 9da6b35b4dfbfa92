// Placeholder for an internal part of Firebase Remote Config (the on-disk config store) that the copied, unreached code in
// app/data/WorkCallable.kt names (WorkCallable is built only with kind 2, which reaches none of this role); only the members
// it names, so that it compiles; nothing runs it.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public final class ConfigStorageClient {
    public final Context context;
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
