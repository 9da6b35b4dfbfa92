/*
 * Decides what happens when an ad is clicked with a target URL. handleClick either passes the URL
 * to the ad response or, when there is no response, puts it into each click URL template and sends
 * one HTTP request per template. isClickEnabled returns the opposite of handleClick's entry test,
 * and setting clickOverride forces it to true.
 */
package ads.click;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.Yc;
import com.google.android.gms.internal.ads.ad;
import com.google.android.gms.internal.ads.dc;

import adsupport.NavigationTracker;
import adsupport.HttpRequestTask;

import java.util.Collections;
import java.util.List;

public final class AdClickHandler {

    public final Context context;
    public final ad adResponse;
    public final dc config;
    public boolean clickOverride;

    public AdClickHandler(Context context, ad adResponse) {
        this.context = context;
        this.adResponse = adResponse;
        this.config = new dc(Collections.emptyList(), false);
    }

    public final void handleClick(String url) {
        dc config = this.config;
        ad response = this.adResponse;
        // Nothing happens unless the response's g.J is set or config.E is set; isClickEnabled
        // negates this same test.
        if ((response != null && ((Yc) response).g.J) || config.E) {
            // A null target becomes an empty string, so the response call and the template
            // replacement always get a non-null string.
            if (url == null) url = "";
            if (response != null) {
                ((Yc) response).a(url, null, 3);
                return;
            }
            // Without a response, ping every configured click URL with the navigation target filled in
            if (config.E && config.F != null) {
                for (String template : (List<String>) config.F) {
                    if (!TextUtils.isEmpty(template)) {
                        // Uri.encode escapes reserved characters before the URL is inserted; for
                        // example, a target of "a b" goes into the template as "a%20b".
                        String clickUrl = template.replace("{NAVIGATION_URL}", Uri.encode(url));
                        NavigationTracker tracker = AdServices.instance.tracker;
                        new HttpRequestTask(context, "", clickUrl, null).start();
                    }
                }
            }
        }
    }

    public final boolean isClickEnabled() {
        ad response = adResponse;
        // && binds tighter than ||, so when clickOverride is true the result is true even when
        // handleClick would act on the click.
        return (response == null || !((Yc) response).g.J)
                && !config.E
                || clickOverride;
    }
}
