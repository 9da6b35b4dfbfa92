/*
 * Filters a contact list for a search query inside a coroutine. create copies the captured list
 * and query into a fresh lambda, and invoke runs it at once. invokeSuspend builds a new list of
 * the matching contacts in their input order and leaves the input list unchanged.
 */
package app.calls.jobs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

public final class ContactNameNumberFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List contacts;
    public final String query;

    public ContactNameNumberFilter(Continuation continuation, String str, List list) {
        super(2, continuation);
        this.contacts = list;
        this.query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.contacts;
        return new ContactNameNumberFilter(continuation, this.query, list);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactNameNumberFilter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object next;
        ResultKt.throwOnFailure(obj);
        Iterable iterable = this.contacts;
        ArrayList arrayList = new ArrayList();
        // keeps contacts whose name (ignoring case) or one of whose numbers contains the query
        for (Object obj2 : iterable) {
            ContactDetails contactDetails = (ContactDetails) obj2;
            String str = this.query;
            // The name test ignores case, so the query "ann" keeps a contact named "Anna" without
            // looking at its numbers.
            if (!StringsKt.contains(contactDetails.getName(), str, true)) {
                Iterable numbers = contactDetails.getNumbers();
                // A contact whose numbers collection is empty cannot match by number and is
                // skipped. An iterable that is not a Collection is always scanned.
                if (!(numbers instanceof Collection) || !((Collection) numbers).isEmpty()) {
                    Iterator<String> iterator = numbers.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                        // Number matching is a case-sensitive plain substring test, so "555"
                        // matches "0555123". Any spaces or dashes stored in a number must also
                        // appear in the query for it to match.
                        if (StringsKt.contains((String) next, str, false)) {
                            break;
                        }
                    }
                    // next stays null only when the scan found no matching number, and in that
                    // case the contact is dropped.
                    if (next == null) {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            arrayList.add(obj2);
        }
        return arrayList;
    }
}
