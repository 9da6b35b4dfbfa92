// Placeholder for an internal part of the User Messaging Platform (consent) SDK that the copied, unreached code in app/ads/init/TaskRunnable.java and ErrorReportRunnable.java names
// (TaskRunnable kind 0 alone builds ErrorReportRunnable, and nothing constructs TaskRunnable); only the members it names, so that it compiles; nothing runs it.
package consent;

import com.google.android.ump.FormError;

public interface ConsentFailureListener {
    void onFailure(FormError error);
}
