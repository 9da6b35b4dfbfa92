// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/ads/init/TaskRunnable.java and ServiceFactory.java names
// (nothing constructs either); only the members it names, so that it compiles; nothing runs it.
package app.ads.init;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentStateStore {
    public final AtomicReference<Object> listenerRef = new AtomicReference<>();
}
