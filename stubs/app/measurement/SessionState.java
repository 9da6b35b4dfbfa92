// Placeholder for an internal part of Firebase Analytics (app measurement), its stored session values that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.measurement;

public class SessionState {
    public Flag newSession;
    public Value lastActivity;
    public Value sessionId;
    public Text firstReferrer;

    public boolean isSessionExpired(long timeMillis) {
        throw new UnsupportedOperationException();
    }

    public static class Flag {
        public void set(boolean value) {
            throw new UnsupportedOperationException();
        }

        public boolean get() {
            throw new UnsupportedOperationException();
        }
    }

    public static class Value {
        public void set(long value) {
            throw new UnsupportedOperationException();
        }
    }

    public static class Text {
        public String value() {
            throw new UnsupportedOperationException();
        }
    }
}
