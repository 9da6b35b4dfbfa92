/*
 * Binder interface for an ad loader: load or report failure for given params, plus status queries.
 */
package app.ads2;

import android.os.IInterface;

public interface IAdLoader extends IInterface
{
    void loadAd(AdLoadParams adLoadParams);

    void onLoadFailed(AdLoadParams adLoadParams, int i);

    String getAdNetworkName();
    boolean isReady();
    String getAdRequestId();
}
