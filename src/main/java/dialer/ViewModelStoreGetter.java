package dialer;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The two sources a ViewModelLazy reads from an activity: an even kind gives the activity's
 * ViewModelStore, an odd kind its default CreationExtras.
 */
public final class ViewModelStoreGetter implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelStoreGetter(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind % 2 == 0) {
            return this.activity.getViewModelStore();
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
