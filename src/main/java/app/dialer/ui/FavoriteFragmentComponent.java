package app.dialer.ui;

/**
 * The injector of FavoriteFragment: its Hilt base casts the fragment component to this type when the
 * fragment is attached. FavoriteFragment has no injected fields, so the interface has no members.
 */
public interface FavoriteFragmentComponent {
}
