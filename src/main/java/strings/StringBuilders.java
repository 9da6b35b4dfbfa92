/*
 * Both helpers append to the caller's builder, which keeps the added text, and return its whole
 * content; for a builder already holding "x", appendPair("a", "b", sb) returns "xab".
 */
package strings;

/**
 * StringBuilder chains shared by the fast-scroller classes.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendPair(String first, String second, StringBuilder sb) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
