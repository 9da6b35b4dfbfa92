// Placeholder for an internal part of the UMP consent SDK (not served here), a delegate provider that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built), and app/ads/init/ServiceFactory.java and
// ManagerFactory.java name as create() (nothing constructs either); only the members they name, so that they compile; nothing runs it.
package app.ads.init;

public interface Provider {
    Object createDelegate();

    default <T> T create() {
        throw new UnsupportedOperationException();
    }
}
