// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (buildConsentParams: only TaskRunnable kind 0 calls it, and nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package app.info;

public class AppInfo {
    public String packageName;
    public String label;
    public String version;

    public AppInfo(int kind, boolean flag) {
    }
}
