package app.ads2;

import android.os.RemoteException;

/**
 * What a kind-0 AdListenerWrapper forwards for: the ad's video controller and the remote service
 * that reports the ad's video state (as in the ads SDK's own listener wrapper). Nothing in the app
 * constructs one.
 */
public final class AdLoaderHolder {
    /** Takes the video state read from the remote service (null when it could not be read). */
    public interface Controller {
        void a(AdInfo adInfo);
    }

    /** The remote side of a loaded ad. */
    public interface RemoteAdService {
        AdInfo getAdInfo() throws RemoteException;
    }

    /** The video state of a loaded ad. */
    public interface AdInfo {
    }

    public final Controller controller;
    public RemoteAdService service;

    public AdLoaderHolder(Controller controller) {
        this.controller = controller;
    }
}
