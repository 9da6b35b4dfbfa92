// Placeholder for an internal part of jsoup (its outer-HTML visitor) that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (writeTo, writeChildren and the (StringBuilder, OutputSettings) constructor, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.nodes;

import java.io.IOException;

public abstract class Node {
    public abstract String nodeName();

    public abstract void appendHead(Appendable accum, int depth, OutputSettings out) throws IOException;

    public abstract void appendTail(Appendable accum, int depth, OutputSettings out) throws IOException;
}
