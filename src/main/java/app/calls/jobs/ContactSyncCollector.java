package app.calls.jobs;

import app.contacts2.UiError;
import app.contacts2.UiLoading;
import app.contacts2.UiResult;
import app.contacts2.UiSuccess;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Combines the favourites load result with the search text into the ContactsState that
 * FavoriteFragment shows: the starred contacts whose name or number holds the text. It runs to
 * completion without suspending.
 */
public final class ContactSyncCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public UiResult favourites;
    public String query;

    public ContactSyncCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UiResult state = this.favourites;
        if (state instanceof UiLoading) {
            return ContactsLoading.INSTANCE;
        }
        if (state instanceof UiError) {
            return new ContactsError(((UiError) state).message);
        }
        if (state instanceof UiResult.PermissionDenied) {
            return ContactsCleared.INSTANCE;
        }
        if (!(state instanceof UiSuccess)) {
            // Nothing loaded yet: the screen stays as it is.
            return ContactsEmpty.INSTANCE;
        }
        List contacts = (List) ((UiSuccess) state).data;
        String text = this.query == null ? "" : this.query.trim().toLowerCase(Locale.ROOT);
        ArrayList matching = new ArrayList();
        for (Object element : contacts) {
            ContactDetails contact = (ContactDetails) element;
            if (text.isEmpty() || StringsKt.contains(contact.getName().toLowerCase(Locale.ROOT), text, false) || StringsKt.contains(contact.getNumber(), text, false)) {
                matching.add(contact);
            }
        }
        // No favourite at all, or none that matches: the empty-state layout shows.
        return matching.isEmpty() ? ContactsIdle.INSTANCE : new ContactsSuccess(matching);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContactSyncCollector collector = new ContactSyncCollector(3, (Continuation) obj3);
        collector.favourites = (UiResult) obj;
        collector.query = (String) obj2;
        return collector.invokeSuspend(Unit.INSTANCE);
    }
}
