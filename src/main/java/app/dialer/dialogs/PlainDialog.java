/*
 * Dialog subclass that only passes its context on to Dialog and adds no behaviour.
 */
package app.dialer.dialogs;

import android.app.Dialog;
import android.content.Context;

public final class PlainDialog extends Dialog {
    public PlainDialog(Context context) {
        super(context);
    }
}
