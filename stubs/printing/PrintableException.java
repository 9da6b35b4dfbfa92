// Placeholder for an internal part of a library (a throwable that prints itself) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package printing;

import java.io.PrintWriter;

public abstract class PrintableException extends RuntimeException {
    public abstract void printTo(PrintWriter writer);
}
