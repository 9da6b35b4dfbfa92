// Placeholder for an internal part of a library (a printer of throwables) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package printing;

public interface PaddingProvider {
    void printErrorTo(Throwable throwable);

    void printNewLine();

    void printLine(String line);

    void printText(String text);
}
