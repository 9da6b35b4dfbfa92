/*
 * Click listener shared by the settings rows. The index given at construction decides which screen
 * the settings activity opens, and each click starts that activity with no extras.
 */
package app.dialer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zentarel.phonecontacts.call.dialer.activities.BlockedNumberActivity;
import com.zentarel.phonecontacts.call.dialer.activities.CallFeatureActivity;
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity;
import com.zentarel.phonecontacts.call.dialer.activities.MergeContactNumberActivity;
import com.zentarel.phonecontacts.call.dialer.activities.NoNumberActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SpeedDialActivity;
import com.zentarel.phonecontacts.call.dialer.activities.ThemeSetActivity;
import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemClickListener implements View.OnClickListener {
    /**
     * Index 0 opens the language screen, 1 theme, 2 call features, 3 blocked numbers, 4 speed
     * dial, 5 no-number contacts and 6 unnamed contacts. Any other value, negatives included,
     * opens the merge screen.
     */
    public final int index;
    public final SettingsActivity activity;

    /**
     * One instance is built per row with its own index. The index cannot change after
     * construction.
     */
    public SettingsItemClickListener(SettingsActivity a, int mode) {
        this.index = mode;
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        SettingsActivity this$0 = this.activity;
        switch (this.index) {
            case 0: {
                int defaultIndex = SettingsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The settings activity is the context for each start, so the opened screen sits
                // on top of it in the same task.
                this$0.startActivity(new Intent((Context) this$0, (Class<?>) LanguageActivity.class));
                break;
            }
            case 1: {
                int defaultIndex = SettingsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent((Context) this$0, (Class<?>) ThemeSetActivity.class));
                break;
            }
            case 2: {
                int defaultIndex = SettingsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent((Context) this$0, (Class<?>) CallFeatureActivity.class));
                break;
            }
            case 3: {
                int defaultIndex = SettingsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent((Context) this$0, (Class<?>) BlockedNumberActivity.class));
                break;
            }
            case 4: {
                int defaultIndex = SettingsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent((Context) this$0, (Class<?>) SpeedDialActivity.class));
                break;
            }
            case 5: {
                int defaultIndex = SettingsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent((Context) this$0, (Class<?>) NoNumberActivity.class));
                break;
            }
            case 6: {
                int defaultIndex = SettingsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent((Context) this$0, (Class<?>) UnnamedContactActivity.class));
                break;
            }
            default: {
                int defaultIndex = SettingsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Reached for every index outside 0 to 6, so a mistyped index silently opens the
                // merge screen.
                this$0.startActivity(new Intent((Context) this$0, (Class<?>) MergeContactNumberActivity.class));
                break;
            }
        }
    }
}
