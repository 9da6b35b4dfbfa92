package app.ads3;

import C4.ReplyDispatcher;
import C4.WebMessageData;

/**
 * Forwards each dispatched WebMessageData to the consent listener unchanged.
 */
public final class ConsentCallbackAdapter implements ReplyDispatcher {

    public final OnConsentGatheringCompleteListener listener;

    public ConsentCallbackAdapter(OnConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void dispatch(WebMessageData data) {
        OnConsentGatheringCompleteListener listener = this.listener;
        N6.i_2.f("$onConsentGatheringCompleteListener", listener);
        listener.onConsentGathered(data);
    }
}
