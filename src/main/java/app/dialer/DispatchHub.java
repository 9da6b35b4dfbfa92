/*
 * A multi-purpose callback whose behavior is fixed by kind at construction. It applies animator
 * values to views, passes activity results to CallUtils.roleCallback as TRUE or FALSE, builds
 * Firebase component instances from a DependencyContainer, continues a task with a null result,
 * and logs consent update failures. Each method uses its own range of kind values, so an instance
 * gives the intended behavior only in the methods its kind was chosen for.
 */
package app.dialer;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import components.ComponentKey;
import components.InstanceFactory;
import com.google.android.ump.FormError;
import com.google.android.ump.ConsentInformation;
import dependencies.DependencyContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import useragent.LibraryVersion;
import useragent.UserAgentPublisher;
import useragent.VersionRegistrar;
import app.contacts2.CallUtils;

import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.Set;

public final class DispatchHub
        implements ConsentInformation.OnConsentInfoUpdateFailureListener, ActivityResultCallback, InstanceFactory, SuccessContinuation {
    /**
     * Values handled: 2, 3, 4 and default in a; 1 and default in onActivityResult; 7, 9, 10, 12 to
     * 16 and default in create.
     */
    public final int kind;

    public DispatchHub(int kind) {
        this.kind = kind;
    }

    // Applies the animator's current value to the property chosen by kind.
    public void a(ValueAnimator animator, View view) {
        switch (this.kind) {
            case 2:
                view.setTranslationX((Float) animator.getAnimatedValue());
                return;
            case 3:
                view.setTranslationY((Float) animator.getAnimatedValue());
                return;
            case 4:
                // One value drives both axes, so scaling stays uniform; for example, 0.5 halves
                // the width and the height.
                Float animatedValue = (Float) animator.getAnimatedValue();
                view.setScaleX(animatedValue);
                view.setScaleY(animatedValue);
                return;
            default:
                // Every kind other than 2, 3 and 4 animates alpha. The Float cast requires the
                // animator to produce float values.
                view.setAlpha((Float) animator.getAnimatedValue());
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both branches behave the same: -1 (RESULT_OK) sends TRUE, and any other code sends
        // FALSE.
        switch (this.kind) {
            case 1:
                ActivityResult resultData = (ActivityResult) obj;
                int defaultCode = UpdatedHistoryActivity.defaultCode;
                Intrinsics.checkNotNullParameter(resultData, "it");
                if (resultData.getResultCode() == -1) {
                    // roleCallback is read when the result arrives; if it is null, the result is
                    // dropped without notice.
                    Function1 accountSelectCallback = CallUtils.roleCallback;
                    if (accountSelectCallback != null) {
                        accountSelectCallback.invoke(Boolean.TRUE);
                        break;
                    }
                } else {
                    Function1 accountSelectCallback2 = CallUtils.roleCallback;
                    if (accountSelectCallback2 != null) {
                        accountSelectCallback2.invoke(Boolean.FALSE);
                        break;
                    }
                }
                break;
            default:
                ActivityResult resultData2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(resultData2, "it");
                if (resultData2.getResultCode() == -1) {
                    Function1 accountSelectCallback3 = CallUtils.roleCallback;
                    if (accountSelectCallback3 != null) {
                        accountSelectCallback3.invoke(Boolean.TRUE);
                        break;
                    }
                } else {
                    Function1 accountSelectCallback4 = CallUtils.roleCallback;
                    if (accountSelectCallback4 != null) {
                        accountSelectCallback4.invoke(Boolean.FALSE);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final Object create(DependencyContainer container) {
        switch (this.kind) {
            case 7:
                return TransportRegistrar.a(container);
            case 9:
                return FirebaseInstallationsRegistrar.a(container);
            case 10:
                // Gathers every LibraryVersion registered in the container for the publisher.
                Set set = container.getAll(ComponentKey.of(LibraryVersion.class));
                // Lazily creates the shared registrar once.
                VersionRegistrar registrar = VersionRegistrar.instance;
                if (registrar == null) {
                    synchronized (VersionRegistrar.class) {
                        // Reading again inside the lock stops two threads that both saw null from
                        // each creating a registrar.
                        registrar = VersionRegistrar.instance;
                        if (registrar == null) {
                            registrar = new VersionRegistrar(0);
                            VersionRegistrar.instance = registrar;
                        }
                    }
                }
                return new UserAgentPublisher(set, registrar);
            case 12:
                return FirebaseSessionsRegistrar.e(container);
            case 13:
                return FirebaseSessionsRegistrar.f(container);
            case 14:
                return FirebaseSessionsRegistrar.a(container);
            case 15:
                return FirebaseSessionsRegistrar.b(container);
            case 16:
                return FirebaseSessionsRegistrar.d(container);
            // The default case also covers unlisted values such as 8 or 11.
            default:
                return FirebaseSessionsRegistrar.c(container);
        }
    }

    @Override
    public Task then(Object obj) {
        Object payload = obj;
        // Ignores the incoming value and completes at once with a null result, so a chained task
        // continues with no data.
        return Tasks.forResult(null);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // Only logs the failure; nothing is retried here.
        Log.e("SettingsActivity", "CONSENT: Consent info update failed: " + error.getMessage());
    }
}
