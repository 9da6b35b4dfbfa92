/*
 * Abstract base for a Play services client. Its constructor passes the context, looper, integer
 * argument and both callbacks to BaseGmsClient, with null for the last argument.
 */
package ads.click;

import android.content.Context;
import android.os.Looper;

public abstract class ServiceClientBase extends com.google.android.gms.common.internal.BaseGmsClient {

    public ServiceClientBase(Context context, Looper looper, int i, com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks connectionCallback, com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener failureCallback) {
        super(context, looper, i, connectionCallback, failureCallback, null);
    }
}
