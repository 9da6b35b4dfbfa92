// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads2/AdLoaderStub.java and AdLoaderProxy.java names
// (the ad-loader binder; nothing constructs either, and IAdLoader has no other user); only the members it names, so that it compiles; nothing runs it.
package app.ads2;

import android.os.Parcelable;

public class AdLoadParams {
    public static Parcelable.Creator<AdLoadParams> CREATOR;
}
