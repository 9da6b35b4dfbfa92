// Placeholder for an internal part of Google Analytics for Firebase (measurement) that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 1, the conditional user properties; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package measurement;

public class AppMetadata {
}
