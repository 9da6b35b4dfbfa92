/*
 * Fetches the phone numbers of a list of contacts with one query on the phone data table and
 * returns them as a flat list of strings, logging each number and then the whole batch. It follows
 * the same steps as the email fetch. It builds an IN clause over the contact ids with
 * SelectionMappers.formatPhone, passes the ids as selection arguments as well, and reads only the
 * data1 column.
 */
package app.contacts.data;

import kotlin.collections.CollectionsKt;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import app.contacts.ContactRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PhoneNumberFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List contactIds;
    public final ContactRepository dataSource;

    public PhoneNumberFetcher(List list, ContactRepository contactRepository, Continuation continuation) {
        super(2, continuation);
        this.contactIds = list;
        this.dataSource = contactRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.contactIds;
        ContactRepository contactRepository = this.dataSource;
        return new PhoneNumberFetcher(list, contactRepository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhoneNumberFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = this.contactIds;
        // An empty input returns an empty list before any query or log call.
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append("contact_id IN (");
        // SelectionMappers.formatPhone renders each id into the clause, while the ids themselves
        // go in as selection arguments.
        sb.append(CollectionsKt.joinToString((Iterable) list, ",", "", "", -1, "...", SelectionMappers.formatPhone));
        sb.append(')');
        String sb2 = sb.toString();
        Collection<String> collection = list;
        String[] strArr = (String[]) collection.toArray(new String[0]);
        Cursor query = ((ContactRepository) this.dataSource).context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1"}, sb2, strArr, null);
        if (query != null) {
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("data1");
                while (query.moveToNext()) {
                    String string = null;
                    // Null cells are skipped. Numbers are kept as stored, with no trimming or
                    // de-duplication, so two contacts sharing a number give two entries.
                    if (!query.isNull(columnIndexOrThrow)) {
                        string = query.getString(columnIndexOrThrow);
                    }
                    if (string != null) {
                        Log.e("ContactListRepoImpl", "getPhoneNumber: " + string);
                        arrayList.add(string);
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
        // This log runs even when the cursor was null, in which case it shows an empty list.
        Log.e("ContactListRepoImpl", "Batch fetched numbers: " + arrayList);
        return arrayList;
    }
}
