/*
 * Returns the number of the most recent call-log entry, or null. The body checks the call-log read
 * permission first, then queries the call log newest first and reads only the first row.
 */
package app.contacts.data;

import android.database.Cursor;
import android.provider.CallLog;

import androidx.core.content.ContextCompat;

import app.contacts.ContactRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LastCallNumber extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactRepository dataSource;

    public LastCallNumber(ContactRepository contactRepository, Continuation continuation) {
        super(2, continuation);
        this.dataSource = contactRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactRepository contactRepository = this.dataSource;
        return new LastCallNumber(contactRepository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LastCallNumber) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ContactRepository contactRepository = this.dataSource;
        // checkSelfPermission returns 0 for a granted permission; any other value returns null
        // without touching the provider.
        if (ContextCompat.checkSelfPermission(contactRepository.context, "android.permission.READ_CALL_LOG") != 0) {
            return null;
        }
        String[] strArr = {"number"};
        // Only the number column is projected, and sorting by date DESC makes the first row the
        // latest call.
        Cursor query = contactRepository.context.getContentResolver().query(CallLog.Calls.CONTENT_URI, strArr, null, null, "date DESC");
        String string = null;
        if (query != null) {
            try {
                // An empty log gives null, and so does a null number cell; a null cursor also
                // leaves the result null.
                string = query.moveToFirst() ? query.getString(query.getColumnIndexOrThrow("number")) : null;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            CloseableKt.closeFinally(query, null);
        }
        return string;
    }
}
