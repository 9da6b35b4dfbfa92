package runtime;

import android.content.Context;

/* Used only by the unreached parts of app.databinding.CallWorker; the library classes these stand for are not served here. */
public final class RuntimeComponent {
    public final RuntimeStore store;
    public final RuntimeConfig config;
    public final Context context;

    public RuntimeComponent(RuntimeStore store, RuntimeConfig config, Context context) {
        this.store = store;
        this.config = config;
        this.context = context;
    }
}
