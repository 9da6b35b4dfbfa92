/*
 * Function1 callbacks for SpeedContactSelectionActivity. Kind 0 receives the contact list, submits
 * it to the adapter and shows the empty-state group only when the list is empty. Other kinds
 * receive one chosen contact. In speed-dial mode, the contact's numbers are fetched: several
 * numbers open a selection dialog, exactly one is returned directly, and none shows a toast. In
 * any other mode, the contact is starred in the contacts provider and the screen closes.
 */
package app.dialer;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import app.dialer.adapters.ContactListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.util.ContactActionLambda;
import app.dialer.adapters.MultiTypeContactAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.dialer.dialogs.PlainDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.ads2.SessionService;
import app.contacts2.CallUtils;
import androidx.viewbinding.ViewBindings;

import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactNumber;

import java.util.ArrayList;
import java.util.List;

public final class SpeedContactLambda extends Lambda implements Function1 {
    /**
     * 0 handles a list update; any other value handles a single chosen contact.
     */
    public final int kind;
    public final SpeedContactSelectionActivity activity;

    public SpeedContactLambda(SpeedContactSelectionActivity speedContactSelectionActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = speedContactSelectionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SpeedContactSelectionActivity speedContactSelectionActivity = this.activity;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                int defaultIndex = SpeedContactSelectionActivity.defaultIndex;
                speedContactSelectionActivity.getClass();
                ContactListAdapter contactAdapter = speedContactSelectionActivity.contactAdapter;
                // contactAdapter is late-initialized; this throws if the list arrives before the
                // adapter is set.
                if (contactAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactDataAdapter");
                    throw null;
                }
                contactAdapter.submitList(list);
                // binding is also late-initialized. The next line sets emptyGroup to 8 (View.GONE)
                // for a non-empty list and 0 (View.VISIBLE) for an empty one; for example, a list
                // of 3 contacts hides it.
                SessionService binding = speedContactSelectionActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Group) binding.emptyGroup).setVisibility(!list.isEmpty() ? 8 : 0);
                return unit;
            default:
                ContactDetails contactDetails = (ContactDetails) obj;
                Intrinsics.checkNotNullParameter(contactDetails, "contact");
                // The number of entries returned for this contact id decides which branch runs
                // below: more than one, exactly one, or none.
                ArrayList fetchContactNumbers = CallUtils.fetchContactNumbers(speedContactSelectionActivity, contactDetails.getId());
                // areEqual accepts a null from, and a null or any other value takes the starring
                // branch.
                if (Intrinsics.areEqual(speedContactSelectionActivity.from, "speedDial")) {
                    if (fetchContactNumbers.size() > 1) {
                        // The action run when a number is picked in the dialog, built with the
                        // activity and the chosen contact.
                        ContactActionLambda contactActionLambda = new ContactActionLambda(2, speedContactSelectionActivity, contactDetails);
                        PlainDialog plainDialog = new PlainDialog(speedContactSelectionActivity);
                        // Inflated with no parent; the root must be a FrameLayout, and the two
                        // child views below must exist.
                        View inflate = plainDialog.getLayoutInflater().inflate(2131558596, null, false);
                        // Updated before each lookup so a null result names the missing view in
                        // the exception message.
                        int missingId = 2131362575;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362575);
                        if (recyclerView != null) {
                            missingId = 2131362781;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362781);
                            if (textView != null) {
                                FrameLayout frameLayout = (FrameLayout) inflate;
                                Window window = plainDialog.getWindow();
                                if (window != null) {
                                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height,
                                    // and 17 is Gravity.CENTER; the transparent drawable replaces
                                    // the window's default background.
                                    window.setLayout(-1, -2);
                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                    window.setGravity(17);
                                }
                                plainDialog.setContentView(frameLayout);
                                // Logged before the adapter is built so the numbers offered in the
                                // dialog show in the log.
                                Log.d("NumberSelectionDialog", "numberList: " + fetchContactNumbers);
                                com.google.android.gms.internal.measurement.K1_2 numberClickListener = new com.google.android.gms.internal.measurement.K1_2(12, contactActionLambda, plainDialog);
                                MultiTypeContactAdapter multiTypeContactAdapter = new MultiTypeContactAdapter(speedContactSelectionActivity, fetchContactNumbers, numberClickListener);
                                // 1 is vertical orientation, and false keeps the list in normal
                                // order.
                                recyclerView.setLayoutManager(new LinearLayoutManager(speedContactSelectionActivity, 1, false));
                                recyclerView.setAdapter(multiTypeContactAdapter);
                                plainDialog.show();
                                return unit;
                            }
                        }
                        String resourceName = inflate.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    } else if (fetchContactNumbers.size() == 1) {
                        // With exactly one number, the dialog is skipped and that number is
                        // returned along with the contact.
                        SpeedContactSelectionActivity.returnSelectedContact(speedContactSelectionActivity, ((ContactNumber) CollectionsKt.first(fetchContactNumbers)).getNumber(), contactDetails);
                    } else {
                        // 0 is Toast.LENGTH_SHORT; the screen stays open so another contact can be
                        // picked.
                        Toast.makeText(speedContactSelectionActivity, "No number found For This Contact", 0).show();
                    }
                } else {
                    String id = contactDetails.getId();
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    // Long.parseLong throws NumberFormatException if the contact id is not
                    // numeric.
                    Uri withAppendedId = ContentUris.withAppendedId(uri, Long.parseLong(id));
                    Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                    ContentValues contentValues = new ContentValues();
                    // Setting starred to 1 marks the contact as a favorite in the system contacts
                    // provider.
                    contentValues.put("starred", "1");
                    // The number of updated rows is ignored, so finish runs even if no row
                    // changed.
                    speedContactSelectionActivity.getContentResolver().update(withAppendedId, contentValues, null, null);
                    speedContactSelectionActivity.finish();
                    return unit;
                }
                return unit;
        }
    }
}
