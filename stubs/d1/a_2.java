// Placeholder for an internal part of Lottie (cubic curve data) that the copied, unreached code in app/graphics/PathPointUtils.java names
// (buildPath and addMatchingPath, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package d1;

import android.graphics.PointF;

public final class a_2 {
    public PointF a;
    public PointF b;
    public PointF c;
}
