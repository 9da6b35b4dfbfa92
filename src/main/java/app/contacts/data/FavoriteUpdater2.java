/*
 * Sets or clears the starred flag on every raw contact of the given contacts, skipping raw
 * contacts whose account type matches certain messenger names, and reports the outcome as a
 * Boolean. Each contact id gets its own raw-contact query, and every qualifying row becomes an
 * update operation in one list. That list is applied in a single batch at the end. Any Exception
 * along the way is logged and turns the result into FALSE.
 */
package app.contacts.data;

import kotlin.text.StringsKt;
import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import app.contacts.ContactRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FavoriteUpdater2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List contactIds;
    public final ContactRepository dataSource;
    public final boolean starred;

    public FavoriteUpdater2(boolean z, List list, ContactRepository contactRepository, Continuation continuation) {
        super(2, continuation);
        this.starred = z;
        this.contactIds = list;
        this.dataSource = contactRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.starred;
        List list = this.contactIds;
        ContactRepository contactRepository = this.dataSource;
        FavoriteUpdater2 inflaterRepository = new FavoriteUpdater2(z, list, contactRepository, continuation);
        return inflaterRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteUpdater2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.starred;
        // The provider's starred column takes 1 for starred and 0 for not starred.
        int z2 = z ? 1 : 0;
        try {
            ArrayList arrayList = new ArrayList();
            // There is one query per id, so the number of provider round trips grows with the size
            // of the list.
            for (String str : (Iterable<String>) this.contactIds) {
                String[] strArr = {str};
                Cursor query = ((ContactRepository) this.dataSource).context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[]{"_id", "account_type"}, "contact_id = ?", strArr, (String) null);
                if (query != null) {
                    try {
                        int columnIndex = query.getColumnIndex("_id");
                        int columnIndex2 = query.getColumnIndex("account_type");
                        while (query.moveToNext()) {
                            String uri = query.getString(columnIndex);
                            String string = query.getString(columnIndex2);
                            // Raw contacts of messenger accounts are left untouched
                            if (string == null || (!StringsKt.contains(string, "com.whatsapp", false) && !StringsKt.contains(string, "com.facebook", false) && !StringsKt.contains(string, "telegram", false) && !StringsKt.contains(string, "viber", false))) {
                                // Null account types pass the filter. Each update targets one raw
                                // contact by appending its _id as a path segment to
                                // RawContacts.CONTENT_URI.
                                ContentProviderOperation build = ContentProviderOperation.newUpdate(ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendPath(uri).build()).withValue("starred", new Integer(z2)).build();
                                arrayList.add(build);
                            }
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(query, th);
                        }
                    }
                    CloseableKt.closeFinally(query, null);
                }
            }
            // No batch is sent when nothing qualified, for example with an empty id list or only
            // messenger raw contacts, and the result is still TRUE.
            if (!arrayList.isEmpty()) {
                ((ContactRepository) this.dataSource).context.getContentResolver().applyBatch("com.android.contacts", arrayList);
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            Log.e("ContactRepository", "Favorite update failed", e);
            return Boolean.FALSE;
        }
    }
}
