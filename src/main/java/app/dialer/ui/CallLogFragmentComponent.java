package app.dialer.ui;

/**
 * The injector of CallLogFragment: its Hilt base casts the fragment component to this type when the
 * fragment is attached. CallLogFragment has no injected fields, so the interface has no members.
 */
public interface CallLogFragmentComponent {
}
