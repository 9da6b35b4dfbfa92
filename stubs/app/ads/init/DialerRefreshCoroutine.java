// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/ads/init/TaskRunnable.java, ServiceFactory.java and ManagerFactory.java names
// (nothing constructs any of them); only the members it names, so that it compiles; nothing runs it.
package app.ads.init;

import java.util.concurrent.Executor;

public class DialerRefreshCoroutine {
    public Executor executor;
}
