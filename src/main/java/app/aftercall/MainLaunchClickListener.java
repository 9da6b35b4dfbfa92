/*
 * Opens NewMainActivity in a new task when the view is clicked, whatever action value was given.
 */
package app.aftercall;

import android.content.Context;
import android.content.Intent;

import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;

public final class MainLaunchClickListener
        implements android.view.View.OnClickListener {
    public final int action;
    public final Context context;

    public MainLaunchClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(android.view.View view) {
        Context context = this.context;

        // Every action opens the main screen in a new task.
        switch (this.action) {
            case 0:
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity run from a
                // context that is not an Activity.
                context.startActivity(new Intent(context, NewMainActivity.class).setFlags(268435456));
                break;
            default:
                context.startActivity(new Intent(context, NewMainActivity.class).setFlags(268435456));
        }
    }
}
