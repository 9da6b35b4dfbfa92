/*
 * Coroutine body for the history screen that opens an email composer addressed to the contact's
 * first email address. When sendEmail is true and contact details exist, it builds a SENDTO intent
 * with a bare mailto: URI and passes the address in EXTRA_EMAIL. If no address exists or no app
 * can take the intent, it shows a toast instead. create stores the scope in value, and
 * invokeSuspend reads it back.
 */
package app.dialer;

import android.content.Intent;
import android.net.Uri;

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EmailAddress;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.contacts2.CallUtils;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class EmailIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean sendEmail;
    public final UpdatedHistoryActivity activity;

    /**
     * Receives the CoroutineScope passed to create.
     */
    public Object value;

    public EmailIntentCoroutine(Continuation continuation, UpdatedHistoryActivity updatedHistoryActivity, boolean z) {
        super(2, continuation);
        this.sendEmail = z;
        this.activity = updatedHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EmailIntentCoroutine EmailIntentCoroutine = (EmailIntentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        EmailIntentCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.sendEmail;
        EmailIntentCoroutine emailIntentCoroutine = new EmailIntentCoroutine(continuation, this.activity, z);
        emailIntentCoroutine.value = obj;
        return emailIntentCoroutine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope c = (CoroutineScope) this.value;
        boolean z = this.sendEmail;
        Unit unit = Unit.INSTANCE;
        UpdatedHistoryActivity updatedHistoryActivity = this.activity;
        if (z) {
            ContactDetails contact = updatedHistoryActivity.contactDetails;
            if (contact != null) {
                // Only the first address in the contact's list is used. An empty list yields null
                // and so leads to an empty string.
                EmailAddress email = (EmailAddress) CollectionsKt.firstOrNull(contact.getEmailAddress());
                String str = "";
                // A missing entry and a null address both end as the empty string, which the
                // length check below turns into a "No Email Exist" toast.
                if (email == null || (str = email.getEmailAddress()) == null) {
                    str = "";
                }
                try {
                    if (str.length() > 0) {
                        // SENDTO with a bare mailto: URI limits matches to email apps, and the
                        // recipient travels in EXTRA_EMAIL rather than inside the URI.
                        Intent data = new Intent("android.intent.action.SENDTO").setData(Uri.parse("mailto:"));
                        data.putExtra("android.intent.extra.EMAIL", new String[]{str});
                        updatedHistoryActivity.startActivity(data);
                    } else {
                        CallUtils.showToast(updatedHistoryActivity, "No Email Exist");
                    }
                } catch (Exception unused) {
                    CallUtils.showToast(updatedHistoryActivity, "No Valid App Found");
                }
                // A non-null unit marks that contact details existed and were handled, so the
                // method returns below without the fallback toast.
                unit = unit;
            } else {
                // With no contact details, unit becomes null, so control reaches the fallback
                // toast at the end.
                unit = null;
            }
            if (unit != null) {
                return unit;
            }
            unit = Unit.INSTANCE;
        }
        // Reached when sendEmail is false or when contactDetails is null.
        CallUtils.showToast(updatedHistoryActivity, "No Email Exist");
        return unit;
    }
}
