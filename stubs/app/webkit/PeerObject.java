// Placeholder for an internal part of AndroidX WebKit (a JavaScript reply proxy) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.webkit;

public class PeerObject {
}
