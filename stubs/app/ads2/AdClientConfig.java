// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 4, the click ping; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package app.ads2;

import java.util.Map;

public class AdClientConfig {
    public static AdClientConfig instance;
    public Map<Object, Object> flags;
}
