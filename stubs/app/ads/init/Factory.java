// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/ads/init/ServiceFactory.java and ManagerFactory.java names
// (nothing constructs either); only the members it names, so that it compiles; nothing runs it.
package app.ads.init;

public interface Factory extends Provider {
    @Override
    default Object createDelegate() {
        return create();
    }
}
