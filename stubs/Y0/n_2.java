// Placeholder for an internal part of Lottie (the composition factory) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package Y0;

import android.content.Context;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

public final class n_2 {
    public static E f(Context context, ZipInputStream inputStream, String cacheKey) {
        throw new UnsupportedOperationException();
    }

    public static E c(InputStream inputStream, String cacheKey) {
        throw new UnsupportedOperationException();
    }
}
