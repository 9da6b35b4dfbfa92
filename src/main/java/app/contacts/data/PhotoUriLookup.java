/*
 * Finds the photo URI of the contact that matches a phone number, caching the result per number in
 * the CallWorker's data2 map. On a cache hit the stored value is returned at once. Otherwise a
 * phone-lookup query reads the photo_uri of the first matching contact. That result, or an empty
 * string when there is none, is then stored for later calls.
 */
package app.contacts.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import app.databinding.CallWorker;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoUriLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String phoneNumber;
    public final CallWorker repository;

    public PhotoUriLookup(CallWorker callWorker, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = callWorker;
        this.phoneNumber = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CallWorker callWorker = this.repository;
        String str = this.phoneNumber;
        return new PhotoUriLookup(callWorker, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhotoUriLookup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CallWorker callWorker = this.repository;
        LinkedHashMap linkedHashMap = (LinkedHashMap) callWorker.data2;
        String str = this.phoneNumber;
        String str2 = (String) linkedHashMap.get(str);
        // A cached empty string is returned as is, so a number with no photo yields null on its
        // first lookup and an empty string afterwards.
        if (str2 != null) {
            return str2;
        }
        String str3 = null;
        // The catch below swallows any Exception and leaves str3 null, so an error is cached the
        // same way as a missing photo.
        try {
            // The number is URI-encoded because it becomes a path segment of the filter URI, and
            // characters such as + or # would not survive unencoded.
            Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str));
            Cursor query = ((Context) callWorker.data3).getContentResolver().query(withAppendedPath, new String[]{"photo_uri"}, null, null, null);
            if (query != null) {
                String string;
                try {
                    // Column 0 is photo_uri, the only projected column, and the first matching row
                    // wins.
                    string = query.moveToFirst() ? query.getString(0) : null;
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(query, th);
                    }
                }
                CloseableKt.closeFinally(query, null);
                str3 = string;
            }
        } catch (Exception unused) {
        }
        // A missing photo is cached as an empty string
        LinkedHashMap linkedHashMap2 = (LinkedHashMap) callWorker.data2;
        linkedHashMap2.put(str, str3 == null ? "" : str3);
        return str3;
    }
}
