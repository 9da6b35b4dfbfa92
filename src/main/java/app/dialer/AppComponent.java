package app.dialer;

/**
 * The application's injector: AppBaseApplication casts its component to this type the first time
 * it is created. The application has no injected fields, so the interface has no members;
 * AppModule, the application-wide component, implements it.
 */
public interface AppComponent {
}
