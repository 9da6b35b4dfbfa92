/*
 * A two-step coroutine whose label holds the step to resume at. Step 0 starts the ads SDK and then
 * awaits SplashAdsInitCoroutine on the main dispatcher. Step 1 only rethrows a failure from that
 * switch before finishing with Unit.
 */
package app.dialer;

import com.google.android.gms.ads.MobileAds;
import com.zentarel.phonecontacts.call.dialer.activities.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The splash's ads start, launched on the IO dispatcher by SplashConsentCallback once the remote
 * config is in (as the main screen's AdsInitContinuation): it starts the ads SDK, then runs
 * SplashAdsInitCoroutine on the main thread, where the app-open ad may be loaded.
 */
public final class SplashMobileAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    /**
     * 0 before the first run, 1 while the main-thread step is pending. Any other value throws.
     */
    public int label;

    public SplashMobileAdsCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SplashMobileAdsCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a new copy per launch, so the SDK start is reached once per invocation.
        return ((SplashMobileAdsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // InitStatus does nothing on completion, so the main-thread step below does not
                // wait for initialization to finish.
                MobileAds.initialize(this.activity, new InitStatus());
                // Set before withContext, so that resuming after it suspends enters case 1.
                this.label = 1;
                // SplashAdsInitCoroutine gets a null continuation here; withContext supplies one
                // when it starts the block.
                if (BuildersKt.withContext(Dispatchers.getMain(), new SplashAdsInitCoroutine(this.activity, null), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
