// Placeholder for an internal part of kotlinx.coroutines (starting a block undispatched in a scope) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package launch;

public final class ContextCompat {
    public static Object execute(Object scope, Object receiver, Object block) {
        throw new UnsupportedOperationException();
    }
}
