// Placeholder for an internal part of jsoup (its outer-HTML visitor) that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (writeTo, writeChildren and the (StringBuilder, OutputSettings) constructor, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.select;

import app.nodes.Node;

public interface NodeVisitor {
    void writeTo(Node node, int depth);

    void writeChildren(Node node, int depth);
}
