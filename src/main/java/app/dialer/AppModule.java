package app.dialer;

import android.content.Context;

public final class AppModule implements AppComponent, R5.a_2, U5.d_2, W5.a_2 {
    public final AppModule utilities = this;
    public final E1.o_2 store;

    public AppModule(E1.o_2 store) {
        this.store = store;
    }

    /**
     * Each call builds a new E1.o_2 from the held store's context, so callers never share the
     * returned instance.
     */
    public static E1.o_2 provideStore(AppModule appModuleImpl) {
        Context context = appModuleImpl.store.F;
        K0.A_2.c(context);
        return new E1.o_2(context, 4, false);
    }
}
