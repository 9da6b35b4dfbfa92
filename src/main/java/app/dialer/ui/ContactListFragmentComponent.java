package app.dialer.ui;

/**
 * The injector of ContactListFragment: its Hilt base casts the fragment component to this type when the
 * fragment is attached. ContactListFragment has no injected fields, so the interface has no members.
 */
public interface ContactListFragmentComponent {
}
