// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (buildConsentParams: only TaskRunnable kind 0 calls it, and nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package app.ads.init;

import app.support.DisplayInfo;
import app.device.DeviceInfo;
import app.info.AppInfo;
import app.common.SdkInfo;

import java.util.List;
import java.util.Map;

public class ConsentRequest {
    public Map<String, Object> storedValues;
    public List<DebugMessage> debugMessages;
    public String appId;
    public boolean enabled;
    public String languageTag;
    public DeviceInfo deviceInfo;
    public DisplayInfo displayInfo;
    public AppInfo appInfo;
    public SdkInfo sdkInfo;

    public ConsentRequest(int kind) {
    }
}
