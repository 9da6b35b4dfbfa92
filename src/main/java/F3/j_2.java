package F3;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Per-thread scratch objects of PathUtils, chosen by kind: 11 a PathMeasure, 12 and 13 a Path,
 * 14 a float[4].
 */
public final class j_2 extends ThreadLocal {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        switch (this.kind) {
            case 11:
                return new PathMeasure();
            case 12:
            case 13:
                return new Path();
            default:
                return new float[4];
        }
    }
}
