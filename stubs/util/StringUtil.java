// Placeholder for an internal part of jsoup (its string helpers) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package util;

public final class StringUtil {
    public static void appendNormalised(String text, StringBuilder builder, boolean stripLeading) {
        throw new UnsupportedOperationException();
    }
}
