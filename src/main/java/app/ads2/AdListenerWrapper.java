/*
 * Adapts ad SDK callbacks in three ways chosen by kind, and the meaning of source, lock and target
 * changes with kind, so constructors must pass objects of matching types or the casts throw
 * ClassCastException. Kind 0 relays each callback to the AdListener held in target, reading it
 * under lock; on load or failure it first asks the holder's remote service for ad info and passes
 * the result to the holder's controller. Kind 1 attaches a banner view to its container once, and
 * other kinds clear a native container on failure, record the failure in a cache and post an
 * event.
 */
package app.ads2;

import android.os.RemoteException;
import android.util.Log;
import android.widget.FrameLayout;

import app.ads3.AdManager;
import app.ads3.AdsManager;
import kotlin.jvm.internal.Ref;
import app.ads2.AdLoaderHolder.AdInfo;
import app.ads2.AdLoaderHolder.RemoteAdService;
import app.dialer.dialogs.ContactDialog;
import com.zentarel.phonecontacts.call.dialer.myAds.NativeAdEvent;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// kind 0 forwards to a wrapped listener, kind 1 handles a banner ad, any other kind a native ad
public final class AdListenerWrapper extends AdListener
{
    public final int kind;
    /**
     * Kind 0: the AdLoaderHolder; kind 1: the AdView to attach; other kinds: the String cache key.
     */
    public final Object source;
    /**
     * Kind 0: the monitor guarding target; kind 1: a Ref.BooleanRef one-shot flag; other kinds: a
     * ContactDialog that may be null.
     */
    public final Object lock;
    /**
     * Kind 0: the AdListener to relay to, possibly null; other kinds: the FrameLayout container.
     * It is not final because the holder constructor leaves it null.
     */
    public Object target;

    public AdListenerWrapper(Object lock, FrameLayout target, Object source, int kind)
    {
        this.kind = kind;
        this.lock = lock;
        this.target = target;
        this.source = source;
    }
    /**
     * Always kind 0 with its own lock; target stays null, so no callback is relayed until target
     * is assigned.
     */
    public AdListenerWrapper(AdLoaderHolder adLoaderHolder)
    {
        this.kind = 0;
        source = adLoaderHolder;
        lock = new Object();
    }

   @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind)
        {
            case 0:
                AdLoaderHolder adLoaderHolder = (AdLoaderHolder) source;
                AdLoaderHolder.Controller controller = adLoaderHolder.controller;
                RemoteAdService remoteAdService = adLoaderHolder.service;
                AdInfo adInfo = null;
                // A null service leaves adInfo null, and controller.a is still called with null.
                if (remoteAdService != null) {
                    try
                    {
                        adInfo = remoteAdService.getAdInfo();
                    } catch (RemoteException exception)
                    {
                        Log.e("Ads", "#007 Could not call remote method.", exception);
                    }
                }
                controller.a(adInfo);
                // Code that swaps target must hold this same monitor for the read to be
                // consistent.
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.target;
                    if (listener != null) {
                        listener.onAdFailedToLoad(error);
                    }
                }
                break;
            case 1:
                Log.d("GAds2", "Banner onAdFailedToLoad: "+error.getMessage());

                break;
            default:

                Log.d("GAds2", "native onAdFailedToLoad: "+error.getMessage());
                // The dialog is dismissed only when one was given; target must be non-null here,
                // since removeAllViews is called without a check.
                ContactDialog contactDialog= (ContactDialog) lock;
                if(contactDialog !=null) contactDialog .dismiss();
                FrameLayout frameLayout= (FrameLayout) target;
                frameLayout.removeAllViews();
                // Cache and event share the source key: a key "home" yields the entry home to
                // FALSE and a NativeAdEvent(false, "home").
                AdManager.nativeAdsCache.put((String) source, Boolean.FALSE);
                org.greenrobot.eventbus.EventBus.getDefault().post(new NativeAdEvent(false, (String) source));


        }
    }


    @Override
    public final void onAdClicked() {
        switch (kind)
        {
            case 0:

                synchronized (lock) {
                    AdListener listener = (AdListener) target;
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
                break;
            case 1:
                // Banner and native clicks both set the shared AdsManager.appOpenAdShown flag to
                // true.
                AdsManager.appOpenAdShown=true;
                break;
            default:
                AdsManager.appOpenAdShown=true;

        }
    }

    @Override
    public void onAdLoaded() {
        switch (kind)
        {
            case 0:
                AdLoaderHolder adLoaderHolder = (AdLoaderHolder) source;
                AdLoaderHolder.Controller controller = adLoaderHolder.controller;
                RemoteAdService remoteAdService = adLoaderHolder.service;
                AdInfo adInfo = null;
                if (remoteAdService != null) {
                    try {
                        adInfo = remoteAdService.getAdInfo();
                    } catch (RemoteException exception) {
                        Log.e("Ads", "#007 Could not call remote method.", exception);
                    }
                }
                controller.a(adInfo);
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.target;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                break;
            case 1:

                // The flag is cleared before attaching, so a second onAdLoaded on the same
                // wrapper, for example a refresh, finds false and does not attach the view again.
                Ref.BooleanRef bannerState= (Ref.BooleanRef) lock;
               if(bannerState.element){
                   bannerState.element=false;
                   AdManager.attachAdView((FrameLayout)target,(AdView)source);
               }

                Log.d("GAds2", "Banner onAdLoaded: ");


                break;
            // Native loads are not handled in this callback.
            default:

        }
    }

    @Override
    public void onAdOpened() {
        switch (kind)
        {
            case 0:
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.target;
                    if (listener != null) {
                        listener.onAdOpened();
                    }
                }
                break;
            // Only kind 0 reacts to opened, impression and closed callbacks; banner and native
            // kinds ignore them.
            case 1:



                break;
            default:

        }
    }

    @Override
    public void onAdImpression() {
        switch (kind)
        {
            case 0:
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.target;
                    if (listener != null) {
                        listener.onAdImpression();
                    }
                }
                break;
            case 1:



                break;
            default:

        }
    }

    @Override
    public void onAdClosed() {
        switch (kind)
        {
            case 0:
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.target;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
                break;
            case 1:



                break;
            default:

        }
    }
}
