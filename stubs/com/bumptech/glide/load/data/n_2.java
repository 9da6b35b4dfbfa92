// Placeholder for an internal part of Glide (the local-URI fetcher) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class n_2 extends StreamLocalUriFetcher {
    public n_2(int kind, Uri uri, ContentResolver resolver) {
        super(resolver, uri);
    }
}
