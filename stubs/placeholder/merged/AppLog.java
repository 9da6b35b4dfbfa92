// Placeholder for an internal part of the User Messaging Platform (consent) SDK and of WorkManager (androidx.work) (two static helpers that R8 merged into the class the tree holds as app.bridge.AppLog; TaskRunnable imports this one) that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kinds 0 and 2; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package placeholder.merged;

public final class AppLog {
    public static String privacyRequirementName(int status) {
        throw new UnsupportedOperationException();
    }

    public static boolean isFinished(Object state) {
        throw new UnsupportedOperationException();
    }
}
