// Placeholder for an internal part of jsoup (an element) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package nodes;

public abstract class Element extends Node {
    public Tag tag;

    public static boolean preserveWhitespace(Node node) {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isTag(String name);
}
