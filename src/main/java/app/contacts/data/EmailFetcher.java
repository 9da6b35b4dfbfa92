/*
 * Fetches the email addresses of a list of contacts with a single query on the email data table
 * and returns them as a flat list of strings. The selection is an IN clause over the contact ids,
 * and the same ids are also passed as selection arguments. Null values are skipped, duplicates are
 * kept, and the order is whatever the provider returns. Nothing in the result records which
 * contact an address belongs to.
 */
package app.contacts.data;

import kotlin.collections.CollectionsKt;
import android.database.Cursor;
import android.provider.ContactsContract;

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

public final class EmailFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List contactIds;
    public final ContactRepository dataSource;

    public EmailFetcher(List list, ContactRepository contactRepository, Continuation continuation) {
        super(2, continuation);
        this.contactIds = list;
        this.dataSource = contactRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.contactIds;
        ContactRepository contactRepository = this.dataSource;
        return new EmailFetcher(list, contactRepository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmailFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = this.contactIds;
        // An empty id list returns at once, so an empty IN () clause is never sent.
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append("contact_id IN (");
        // SelectionMappers.formatEmail renders each id into the clause, and the raw ids are also
        // passed as selection arguments below.
        sb.append(CollectionsKt.joinToString((Iterable) list, ",", "", "", -1, "...", SelectionMappers.formatEmail));
        sb.append(')');
        String sb2 = sb.toString();
        Collection<String> collection = list;
        String[] strArr = (String[]) collection.toArray(new String[0]);
        // Only data1, the address column, is projected.
        Cursor query = ((ContactRepository) this.dataSource).context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, new String[]{"data1"}, sb2, strArr, null);
        // A null cursor leaves the list empty.
        if (query != null) {
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("data1");
                while (query.moveToNext()) {
                    String string = null;
                    // The isNull check avoids calling getString on a null cell; such rows add
                    // nothing to the list.
                    if (!query.isNull(columnIndexOrThrow)) {
                        string = query.getString(columnIndexOrThrow);
                    }
                    if (string != null) {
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
        return arrayList;
    }
}
