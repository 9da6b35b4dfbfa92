// Placeholder for an internal part of Lottie (shape data) that the copied, unreached code in app/graphics/PathPointUtils.java names
// (buildPath and addMatchingPath, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package f1;

import android.graphics.PointF;

import java.util.List;

public final class k_2 {
    public List a;
    public PointF b;
    public boolean c;
}
