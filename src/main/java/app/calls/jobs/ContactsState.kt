package app.calls.jobs

/**
 * State of the favourites list shown by FavoriteFragment: ContactsIdle, ContactsLoading,
 * ContactsSuccess, ContactsEmpty, ContactsCleared or ContactsError.
 */
abstract class ContactsState
