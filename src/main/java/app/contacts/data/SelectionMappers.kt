package app.contacts.data

/**
 * Transforms for joinToString that turn each contact id into one "?" placeholder of an SQL
 * selection, so the ids themselves go in as bound values.
 */
object SelectionMappers {
    @JvmField
    val formatEmail: (Any?) -> CharSequence = { "?" }

    @JvmField
    val formatPhone: (Any?) -> CharSequence = { "?" }
}
