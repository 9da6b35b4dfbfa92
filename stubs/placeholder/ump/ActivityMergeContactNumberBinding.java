// Placeholder for an internal part of the User Messaging Platform (consent) SDK (its consent-information service, which R8 gave the name of the tree's view binding app.ads.init.ActivityMergeContactNumberBinding; TaskRunnable and ServiceFactory import this one) that the copied, unreached code in app/ads/init/TaskRunnable.java and ServiceFactory.java names
// (nothing constructs either); only the members it names, so that it compiles; nothing runs it.
package placeholder.ump;

import android.app.Application;
import android.os.Handler;

import app.ads.init.ConsentRequest;
import app.ads.init.ConsentRequestData;
import app.ads.init.ConsentStateStore;
import app.ads.init.DialerRefreshCoroutine;
import app.ads.init.FormError;
import app.ads.init.HandlerHolder;
import app.ads.init.SharedPrefsHolder;
import shared.DependencyBundle;

public class ActivityMergeContactNumberBinding {
    public Object application;
    public Object handler;
    public Object sharedPrefs;
    public Object stateStore;
    public Object paramsSource;
    public Object bundle;
    public Object executorHolder;

    public ActivityMergeContactNumberBinding(Application application, Handler handler, HandlerHolder handlerHolder,
            SharedPrefsHolder sharedPrefs, ConsentStateStore stateStore, Object paramsSource, DependencyBundle bundle,
            DialerRefreshCoroutine executorHolder) {
        this.application = application;
        this.handler = handler;
        this.sharedPrefs = sharedPrefs;
        this.stateStore = stateStore;
        this.paramsSource = paramsSource;
        this.bundle = bundle;
        this.executorHolder = executorHolder;
    }

    public ConsentRequestData resolveRequest(ConsentRequest request) throws FormError {
        throw new UnsupportedOperationException();
    }
}
