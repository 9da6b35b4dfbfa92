package ads.click;

import android.content.Context;
import android.os.Looper;

/**
 * Adds no behaviour. All constructor arguments go straight to RemoteServiceClient.
 */
public abstract class ServiceClientBase extends remote.RemoteServiceClient {

    public ServiceClientBase(Context context, Looper looper, int i, remote.ConnectionCallback connectionCallback, remote.ConnectionFailureCallback failureCallback) {
        super(context, looper, i, connectionCallback, failureCallback);
    }
}
