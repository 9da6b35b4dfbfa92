// Placeholder for an internal part of the User Messaging Platform (consent) SDK (its debug settings) that the copied, unreached code in app/support/MultiTypeHolder.kt and app/data2/AppHelper.java names
// (buildConsentParams and AppHelper.buildState: only TaskRunnable kind 0 reaches them, and nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package C4;

public class a_2 {
    public final boolean enabled;

    public a_2(boolean enabled, Object helper) {
        this.enabled = enabled;
    }
}
