// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads2/AdResultListener.java names
// (an interface nothing implements or calls); only the members it names, so that it compiles; nothing runs it.
package app.ads2;

public class AdResponse {
}
