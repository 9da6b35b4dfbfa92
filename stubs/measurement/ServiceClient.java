// Placeholder for an internal part of Google Analytics for Firebase (measurement) that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 1, the conditional user properties; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package measurement;

import com.google.android.gms.internal.measurement.W_2;

import java.util.ArrayList;

public abstract class ServiceClient {
    public MeasurementService service;

    public abstract Log logger();

    public abstract Utils utils();

    public abstract void markServiceUsed();

    public static class Log {
        public Channel error;
    }

    public static class Channel {
        public void logWithArgs(String origin, String message, Object arg) {
        }

        public void logWithThrowable(String message, Object origin, Object arg, Throwable error) {
        }
    }

    public interface Utils {
        void sendBundleList(W_2 receiver, ArrayList bundles);
    }
}
