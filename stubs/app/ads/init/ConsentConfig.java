// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/ads/init/ServiceFactory.java names
// (nothing constructs ServiceFactory); only the members it names, so that it compiles; nothing runs it.
package app.ads.init;

public class ConsentConfig {
}
