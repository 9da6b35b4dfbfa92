// Placeholder for an internal part of androidx.core (CallbackWithHandler) that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (postResult, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.callbacks;

public class CallbackResult {
    public int code;
    public Object value;
}
