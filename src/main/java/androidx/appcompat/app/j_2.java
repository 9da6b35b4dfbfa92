/*
 * Runs the one-time component fetch for whichever Hilt activity base registered this listener.
 * onContextAvailable casts the stored activity to the base class that kind names. Only while that
 * base's injected flag is still false does it set the flag and call generatedComponent. A base
 * must therefore pass the kind of its own class, or the cast throws ClassCastException.
 */
package androidx.appcompat.app;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.dialer.ContactDetailsComponentActivity;
import app.dialer.DialerComponentActivity;
import app.dialer.ExportSelectorComponentActivity;
import app.dialer.ImportSelectorComponentActivity;
import app.dialer.NewMainActivityHiltBase;
import app.dialer.RecentCallDetailHiltBase;
import app.dialer.UpdatedHistoryHiltBase;

/**
 * The context-available listener that each Hilt activity base registers in its constructor. The
 * kind names the base: 1 ContactDetails, 2 Dialer, 3 ExportSelector, 4 ImportSelector, 5 NewMain,
 * 6 RecentCallDetail, 7 UpdatedHistory. The first time the activity gets its context, its
 * component is fetched (built through Hilt's ActivityComponentManager); the injected flag keeps
 * it to once.
 */
public final class j_2 implements OnContextAvailableListener {
    /**
     * Kept as ComponentActivity and cast only when the callback fires, so one listener class
     * serves all seven bases.
     */
    public final ComponentActivity activity;
    public final int kind;

    public j_2(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 1: {
                ContactDetailsComponentActivity base = (ContactDetailsComponentActivity) this.activity;
                // The flag is set before generatedComponent runs, so a second context callback for
                // the same activity does nothing, even if the first fetch threw.
                if (!base.injected) {
                    base.injected = true;
                    base.generatedComponent();
                }
                return;
            }
            case 2: {
                DialerComponentActivity base = (DialerComponentActivity) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    base.generatedComponent();
                }
                return;
            }
            case 3: {
                ExportSelectorComponentActivity base = (ExportSelectorComponentActivity) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    base.generatedComponent();
                }
                return;
            }
            case 4: {
                ImportSelectorComponentActivity base = (ImportSelectorComponentActivity) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    base.generatedComponent();
                }
                return;
            }
            case 5: {
                NewMainActivityHiltBase base = (NewMainActivityHiltBase) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    base.generatedComponent();
                }
                return;
            }
            case 6: {
                RecentCallDetailHiltBase base = (RecentCallDetailHiltBase) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    base.generatedComponent();
                }
                return;
            }
            case 7: {
                UpdatedHistoryHiltBase base = (UpdatedHistoryHiltBase) this.activity;
                if (!base.injected) {
                    base.injected = true;
                    base.generatedComponent();
                }
                return;
            }
            default:
                // Any kind outside 1 to 7, such as 0 or 8, fails here at the first context
                // callback instead of being ignored.
                throw new AssertionError(this.kind);
        }
    }
}
