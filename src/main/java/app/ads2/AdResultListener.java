/*
 * Binder interface for receiving an ad response and a completion notice.
 */
package app.ads2;

import android.os.IInterface;

public interface AdResultListener extends IInterface
{
    void onAdResult(AdResponse adResponse);
    void notifyComplete();
}
