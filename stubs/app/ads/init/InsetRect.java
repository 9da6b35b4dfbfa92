// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (buildConsentParams: only TaskRunnable kind 0 calls it, and nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package app.ads.init;

public class InsetRect {
    public int left;
    public int right;
    public int top;
    public int bottom;
}
