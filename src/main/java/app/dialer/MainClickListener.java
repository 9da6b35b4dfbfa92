package app.dialer;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several views. The index picks the action, so each click site must
 * pass the index that matches its button.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int index;

    public MainClickListener(NewMainActivity NewMainActivity, int i) {
        this.index = i;
        this.activity = NewMainActivity;
    }

    public final NewMainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        NewMainActivity NewMainActivity = this.activity;
        // Indexes 0 and 1 both open search and 2 opens the dialer. Every other value takes the
        // update path.
        switch (i) {
            case 0:
                boolean z = NewMainActivity.flag;
                Intrinsics.checkNotNullParameter(NewMainActivity, "this$0");
                NewMainActivity.openSearch();
                return;
            case 1:
                boolean z2 = NewMainActivity.flag;
                Intrinsics.checkNotNullParameter(NewMainActivity, "this$0");
                NewMainActivity.openSearch();
                return;
            case 2:
                boolean z3 = NewMainActivity.flag;
                Intrinsics.checkNotNullParameter(NewMainActivity, "this$0");
                NewMainActivity.startActivity(new Intent(NewMainActivity, DialerActivity.class));
                return;
            default:
                boolean z4 = NewMainActivity.flag;
                Intrinsics.checkNotNullParameter(NewMainActivity, "this$0");
                u4.e_2 appUpdateManager = NewMainActivity.appUpdateManager;
                // When there is no update manager, the click does nothing.
                if (appUpdateManager != null) {
                    String packageName = appUpdateManager.c.getPackageName();
                    u4.k_2 playCoreManager = appUpdateManager.a;
                    v4.m_2 task = playCoreManager.a;
                    // A null task means no update is started. Error -9 is logged, but only if
                    // PlayCore error logging is enabled, and is then passed to V4.m0_2.j.
                    if (task == null) {
                        Object[] objArr = {-9};
                        A4.f_2 logger = u4.k_2.e;
                        logger.getClass();
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", A4.f_2.e(logger.b, "onError(%d)", objArr));
                        }
                        V4.m0_2.j(new w3.j_2(-9));
                        return;
                    }
                    Object[] objArr2 = {packageName};
                    u4.k_2.e.c("completeUpdate(%s)", objArr2);
                    R3.i_2 taskCompletionSource = new R3.i_2();
                    // The inner runnable carries the package name. The outer one wraps it and is
                    // posted through task.a(), so the completion work runs wherever that target
                    // executes it.
                    u4.g_2 innerRunnable = new u4.g_2(playCoreManager, taskCompletionSource, taskCompletionSource, packageName, 1);
                    u4.g_2 outerRunnable = new u4.g_2(task, taskCompletionSource, taskCompletionSource, innerRunnable, 2);
                    task.a().post(outerRunnable);
                    return;
                }
                return;
        }
    }
}
