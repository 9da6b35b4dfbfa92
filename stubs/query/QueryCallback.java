// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/ads/init/TaskRunnable.java names
// (its kind 6, the query-info request; nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package query;

public interface QueryCallback {
}
