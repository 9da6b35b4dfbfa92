package g1;

/**
 * Small static helpers that several classes share (string joins and linear interpolation).
 */
public final class e_2 {
    private e_2() {
    }

    /** Joins the three strings in order. */
    public static String o(String first, String second, String third) {
        return first + second + third;
    }

    /** (x - y) * t + base: with y == base, the value t of the way from base to x. */
    public static float h(float x, float y, float t, float base) {
        return (x - y) * t + base;
    }
}
