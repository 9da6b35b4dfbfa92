package app.dialer;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import core.Unit;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import databinding.ContactDetailsBinding;
import functions.Function0;
import runtime.KotlinLambda;
import runtime.NullChecks;
import app.contacts2.CallUtils;
import app.support.ViewFinder;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;

/**
 * No-argument callback for the contact details screen. Kind 0 builds the view binding, 1 and 2
 * record the ad close time and finish, and 3, 4 and any other kind start background loads.
 */
public final class ContactDetailsBinder extends KotlinLambda implements Function0 {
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
                View inflate = contactDetailsActivity.getLayoutInflater().inflate(2131558462, null, false);
                // missingId moves ahead before each lookup, so the exception names the first
                // required view the layout lacks. All eight views must be present for a binding to
                // be returned.
                int missingId = 2131362037;
                View dividerView = ViewFinder.findChildViewById(2131362037, inflate);
                if (dividerView != null) {
                    missingId = 2131362179;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362179, inflate);
                    if (imageView != null) {
                        missingId = 2131362183;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131362183, inflate);
                        if (imageView2 != null) {
                            missingId = 2131362191;
                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(2131362191, inflate);
                            if (imageView3 != null) {
                                missingId = 2131362197;
                                ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(2131362197, inflate);
                                if (imageView4 != null) {
                                    missingId = 2131362445;
                                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(2131362445, inflate);
                                    if (frameLayout != null) {
                                        missingId = 2131362467;
                                        ViewStub viewStub = (ViewStub) ViewFinder.findChildViewById(2131362467, inflate);
                                        if (viewStub != null) {
                                            missingId = 2131362572;
                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131362572, inflate);
                                            if (recyclerView != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // inflated layout's root must be one.
                                                return new ContactDetailsBinding((ConstraintLayout) inflate, dividerView, imageView, imageView2, imageView3, imageView4, frameLayout, viewStub, recyclerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This kind never returns Unit. It returns the binding or throws.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // The close time is stored under lastAdShownTime before the screen finishes.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences sharedPreferences = CallUtils.preferences;
                // Throws if CallUtils.preferences was never set. In that case the screen does not
                // finish.
                if (sharedPreferences == null) {
                    NullChecks.throwUninitialized("preferences");
                    throw null;
                }
                // apply() writes in the background, so finish() is not held up by disk I/O.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("lastAdShownTime", currentTimeMillis);
                editor.apply();
                contactDetailsActivity.finish();
                return Unit.INSTANCE;
            case 2:
                long currentTimeMillis2 = System.currentTimeMillis();
                SharedPreferences sharedPreferences2 = CallUtils.preferences;
                if (sharedPreferences2 == null) {
                    NullChecks.throwUninitialized("preferences");
                    throw null;
                }
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putLong("lastAdShownTime", currentTimeMillis2);
                editor2.apply();
                contactDetailsActivity.finish();
                return Unit.INSTANCE;
            case 3:
                // Each load runs on the background dispatcher inside the activity's lifecycle
                // scope, so it is cancelled when the activity is destroyed. Any view work inside
                // the tasks needs the main thread.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(contactDetailsActivity), CoroutineDispatchers.background, null, new ContactInfoTask(contactDetailsActivity, null), 2);
                return Unit.INSTANCE;
            case 4:
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(contactDetailsActivity), CoroutineDispatchers.background, null, new ContactHistoryTask(contactDetailsActivity, null), 2);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(contactDetailsActivity), CoroutineDispatchers.background, null, new ContactStateTask(contactDetailsActivity, null), 2);
                return Unit.INSTANCE;
        }
    }
}
