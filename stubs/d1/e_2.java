// Placeholder for an internal part of Lottie (a key path) that the copied, unreached code in app/graphics/PathPointUtils.java names
// (buildPath and addMatchingPath, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package d1;

import java.util.List;

public final class e_2 {
    public List a;
    public Object b;

    public e_2(e_2 other) {
    }

    public boolean a(int depth, String key) {
        throw new UnsupportedOperationException();
    }
}
