package app.contacts.data

import android.content.ContentValues
import ezvcard.property.Nickname
import ezvcard.property.Note
import kotlin.jvm.internal.Lambda

/**
 * Fills the values of one imported Data row; kind 0 takes a nickname, any other kind a note.
 */
class DataLambda(val kind: Int, val value: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val values = p1 as ContentValues
        when (kind) {
            0 -> values.put("data1", (value as Nickname).values.firstOrNull())
            else -> values.put("data1", (value as Note).value)
        }
        return Unit
    }
}
