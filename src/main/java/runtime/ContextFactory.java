package runtime;

import android.content.Context;

/* Used only by the unreached parts of app.databinding.CallWorker; the library classes these stand for are not served here. */
public final class ContextFactory {
    public final Module module;

    public ContextFactory(Module module) {
        this.module = module;
    }

    /** Holds the application context that the factory provides. */
    public static final class Module {
        public final Context context;

        public Module(Context context) {
            this.context = context;
        }
    }
}
