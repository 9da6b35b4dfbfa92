// Placeholder for an internal part of Firebase Remote Config (the realtime handler) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package u5;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class k_2 {
    public k_2(G4.g_2 app, m5.d_2 installations, f_2 fetchHandler, c_2 cacheClient, Context context, Set listeners, i_2 metadataClient,
            ScheduledExecutorService scheduledExecutorService) {
    }
}
