// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 0, the consent-info update; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package tasks;

import app.ads.init.ConsentResult;
import consent.ConsentSuccessListener;
import placeholder.ump.ActivityMergeContactNumberBinding;

public class ConsentUpdateTask implements Runnable {
    public ConsentUpdateTask(ActivityMergeContactNumberBinding service, ConsentSuccessListener listener, ConsentResult result, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
