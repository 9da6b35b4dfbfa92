// Placeholder for an internal part of Glide (a local URI fetcher) that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;

public class a_2 implements e_2 {
    public a_2(ContentResolver resolver, Uri uri, int kind) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DataSource c() {
        throw new UnsupportedOperationException();
    }
}
