package app.dialer;

/**
 * Holds one provider per view model. Each id must match the case order in
 * ViewModelProvider2.get(): for example, 0 builds CallLogViewModel and 8 builds
 * ImportContactViewModel.
 */
public final class ViewModelComponent implements T5.g_2, W5.a_2 {
    public final AppModule module;
    public final ViewModelProvider2 callLogProvider;
    public final ViewModelProvider2 contactListProvider;
    public final ViewModelProvider2 contactProvider;
    public final ViewModelProvider2 contactsProvider;
    public final ViewModelProvider2 dialerProvider;
    public final ViewModelProvider2 exportContactProvider;
    public final ViewModelProvider2 favouriteProvider;
    public final ViewModelProvider2 historyProvider;
    public final ViewModelProvider2 importContactProvider;

    /**
     * activityModule is not kept. Providers receive this component so that case 2 can reach its
     * module.
     */
    public ViewModelComponent(AppModule appModule, ActivityModule activityModule) {
        this.module = appModule;
        this.callLogProvider = new ViewModelProvider2(appModule, this, 0);
        this.contactListProvider = new ViewModelProvider2(appModule, this, 1);
        this.contactProvider = new ViewModelProvider2(appModule, this, 2);
        this.contactsProvider = new ViewModelProvider2(appModule, this, 3);
        this.dialerProvider = new ViewModelProvider2(appModule, this, 4);
        this.exportContactProvider = new ViewModelProvider2(appModule, this, 5);
        this.favouriteProvider = new ViewModelProvider2(appModule, this, 6);
        this.historyProvider = new ViewModelProvider2(appModule, this, 7);
        this.importContactProvider = new ViewModelProvider2(appModule, this, 8);
    }
}
