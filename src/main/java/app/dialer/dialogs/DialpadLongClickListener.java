/*
 * Long-press handler chosen by action: 0 and 1 both run the stored Function0, while any other
 * value treats the stored object as a DialpadDialog and clears its number field.
 */
package app.dialer.dialogs;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialpadLongClickListener implements View.OnLongClickListener {
    /**
     * Must be a Function0 for actions 0 and 1 and a DialpadDialog for any other action, or the
     * cast in onLongClick fails.
     */
    public final Object clickListener;
    public final int action;

    public DialpadLongClickListener(Object clickListener, int action) {
        this.action = action;
        this.clickListener = clickListener;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Every branch returns true, marking the long press as consumed.
        switch (action) {
            case 0 -> {
                Function0 clickListener = (Function0) this.clickListener;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                clickListener.invoke();
                return true;
            }
            case 1 -> {
                Function0 clickListener = (Function0) this.clickListener;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                clickListener.invoke();
                return true;
            }
            default -> {
                DialpadDialog owner = (DialpadDialog) clickListener;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((EditText) owner.binding.secondary).setText(null);
                return true;
            }
        }
    }
}
