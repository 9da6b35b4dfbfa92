package app.ads3;

import C4.WebMessageData;

/**
 * Receives the WebMessageData when consent gathering completes.
 */
public interface OnConsentGatheringCompleteListener {
    void onConsentGathered(WebMessageData data);
}
