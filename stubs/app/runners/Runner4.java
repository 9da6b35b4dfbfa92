// Placeholder for an internal part of androidx.core (CallbackWithHandler) that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (postResult, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.runners;

public class Runner4 implements Runnable {
    public Runner4(int kind, Object target, Object value) {
    }

    @Override
    public void run() {
    }
}
