package util;

/** String helpers the bindings and Topic use to build their texts. */
public final class MathUtils {

    private MathUtils() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
