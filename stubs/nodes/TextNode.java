// Placeholder for an internal part of jsoup (a text node) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package nodes;

public abstract class TextNode extends Node {
    public static boolean lastCharIsWhitespace(StringBuilder builder) {
        throw new UnsupportedOperationException();
    }

    public abstract String text();
}
