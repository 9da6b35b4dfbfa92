/*
 * A Function0 bound to a ContactDetailsActivity whose action is chosen by kind. Kind 0 inflates
 * the details layout and builds a ContactDetailsBinding from its child views. Kinds 1 and 2 both
 * store the current time as lastAdShownTime and close the activity. Kinds 3, 4 and any other value
 * each start a different background task on the activity's lifecycle scope.
 */
package app.dialer;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import databinding.ContactDetailsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.contacts2.CallUtils;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineStart;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

public final class ContactDetailsBinder extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 4 have their own cases, and any other value takes the
     * default case.
     */
    public final int kind;
    public final ContactDetailsActivity activity;

    public ContactDetailsBinder(ContactDetailsActivity contactDetailsActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = contactDetailsActivity;
    }

    @Override
    public final Object invoke() {
        ContactDetailsActivity contactDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Inflated with no parent and not attached; the root is later cast to
                // ConstraintLayout for the binding, so the layout's root must be one.
                View inflate = contactDetailsActivity.getLayoutInflater().inflate(2131558462, null, false);
                // missingId is set to each ID just before that view is looked up, so on a null
                // result it names the view that was absent. For example, if only the RecyclerView
                // is missing, it still holds 2131362572 when the exception is built.
                int missingId = 2131362037;
                View dividerView = ViewBindings.findChildViewById(inflate, 2131362037);
                if (dividerView != null) {
                    missingId = 2131362179;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362179);
                    if (imageView != null) {
                        missingId = 2131362183;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362183);
                        if (imageView2 != null) {
                            missingId = 2131362191;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362191);
                            if (imageView3 != null) {
                                missingId = 2131362197;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362197);
                                if (imageView4 != null) {
                                    missingId = 2131362445;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362445);
                                    if (frameLayout != null) {
                                        missingId = 2131362467;
                                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(inflate, 2131362467);
                                        if (viewStub != null) {
                                            missingId = 2131362572;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362572);
                                            if (recyclerView != null) {
                                                // Reached only when all eight child views were
                                                // found.
                                                return new ContactDetailsBinding((ConstraintLayout) inflate, dividerView, imageView, imageView2, imageView3, imageView4, frameLayout, viewStub, recyclerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the failed ID into its resource name so the exception says which view is
                // missing.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Epoch milliseconds, saved so later code can tell when an ad was last shown.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences sharedPreferences = CallUtils.preferences;
                // CallUtils.preferences is a late-initialized static. If nothing has assigned it,
                // this throws UninitializedPropertyAccessException, and neither the write nor
                // finish happens.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("lastAdShownTime", currentTimeMillis);
                // apply queues the write asynchronously, so finish below does not wait for the
                // disk.
                editor.apply();
                contactDetailsActivity.finish();
                return Unit.INSTANCE;
            case 2:
                // Same steps as kind 1: save the timestamp, then close the activity.
                long currentTimeMillis2 = System.currentTimeMillis();
                SharedPreferences sharedPreferences2 = CallUtils.preferences;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putLong("lastAdShownTime", currentTimeMillis2);
                editor2.apply();
                contactDetailsActivity.finish();
                return Unit.INSTANCE;
            case 3:
                // The task runs on the IO dispatcher inside the activity's lifecycle scope, so it
                // is cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(contactDetailsActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ContactInfoTask(contactDetailsActivity, null));
                return Unit.INSTANCE;
            case 4:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(contactDetailsActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ContactHistoryTask(contactDetailsActivity, null));
                return Unit.INSTANCE;
            default:
                // The default case covers kind 5 and any other unlisted value.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(contactDetailsActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ContactStateTask(contactDetailsActivity, null));
                return Unit.INSTANCE;
        }
    }
}
