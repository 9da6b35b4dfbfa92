// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/ads/init/TaskRunnable.java, ServiceFactory.java and ManagerFactory.java names
// (nothing constructs any of them); only the members it names, so that it compiles; nothing runs it.
package shared;

import app.ads.init.DialerRefreshCoroutine;
import app.ads.init.SharedPrefsHolder;

public class DependencyBundle {
    public DependencyBundle(DialerRefreshCoroutine executorHolder, DependencyBundle nested, SharedPrefsHolder prefs, int kind) {
    }
}
