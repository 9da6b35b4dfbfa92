package androidx.databinding;

/**
 * The app's binding-adapter component. The app declares no binding adapter, so it has no members;
 * ViewDataBinding and DataBindingUtil take it as a parameter.
 */
public interface DataBindingComponent {
}
