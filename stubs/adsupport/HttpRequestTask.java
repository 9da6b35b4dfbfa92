// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in ads/click/AdClickHandler.java names
// (nothing constructs AdClickHandler); only the members it names, so that it compiles; nothing runs it.
package adsupport;

import android.content.Context;

public class HttpRequestTask {
    public HttpRequestTask(Context context, String userAgent, String url, Object headers) {
    }

    public void start() {
        throw new UnsupportedOperationException();
    }
}
