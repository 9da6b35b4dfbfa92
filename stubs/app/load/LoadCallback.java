// Placeholder for an internal part of Google Mobile Ads that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (w(A3_2), which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.load;

public interface LoadCallback {
    void setResult(Object result);
}
