// Placeholder for an internal part of Lottie (the network cache) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package app.data2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class c_2 {
    public static String v(String cacheKey, Object format, boolean temp) {
        throw new UnsupportedOperationException();
    }

    public abstract File E(String cacheKey, InputStream stream, Object format) throws IOException;

    public abstract File A();
}
