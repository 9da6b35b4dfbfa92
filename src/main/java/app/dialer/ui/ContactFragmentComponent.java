package app.dialer.ui;

/**
 * The injector of ContactFragment: its Hilt base casts the fragment component to this type when the
 * fragment is attached. ContactFragment has no injected fields, so the interface has no members.
 */
public interface ContactFragmentComponent {
}
