/*
 * Searches contacts for a typed query inside a coroutine and returns a new list of the matches in
 * input order. create copies the captured query and list into a fresh instance, and invoke runs
 * the search at once.
 */
package app.calls.jobs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import android.telephony.PhoneNumberUtils;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

public final class ContactPhoneSearchFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List contacts;
    public final String query;

    public ContactPhoneSearchFilter(Continuation continuation, String str, List list) {
        super(2, continuation);
        this.query = str;
        this.contacts = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactPhoneSearchFilter(continuation, this.query, this.contacts);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactPhoneSearchFilter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Lowercasing with Locale.ROOT keeps the result independent of the device language. The
        // digit checks below also compare against this lowercased text.
        String strL = this.query.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(strL, "toLowerCase(...)");
        Iterable iterable = this.contacts;
        ArrayList arrayList = new ArrayList();
        // matches by name, by normalized number, or by the name typed as keypad digits
        for (Object obj2 : iterable) {
            ContactDetails contactDetails = (ContactDetails) obj2;
            if (!StringsKt.contains(contactDetails.getName(), strL, true)) {
                // normalizeNumber drops formatting characters, so the query "5551" matches a
                // stored "555-1234".
                String strNormalizeNumber = PhoneNumberUtils.normalizeNumber(contactDetails.getNumber());
                Intrinsics.checkNotNullExpressionValue(strNormalizeNumber, "normalizeNumber(...)");
                if (!StringsKt.contains(strNormalizeNumber, strL, false)) {
                    // Keypad conversion turns letters into phone keypad digits, so typing "262"
                    // finds a contact named "Bob" (B=2, o=6, b=2).
                    String strConvertKeypadLettersToDigits = PhoneNumberUtils.convertKeypadLettersToDigits(contactDetails.getName());
                    Intrinsics.checkNotNullExpressionValue(strConvertKeypadLettersToDigits, "convertKeypadLettersToDigits(...)");
                    if (!StringsKt.contains(strConvertKeypadLettersToDigits, strL, false)) {
                        // A contact that fails all three tests is dropped. The tests run in order
                        // and stop at the first one that matches.
                        continue;
                    }
                }
            }
            arrayList.add(obj2);
        }
        return arrayList;
    }
}
