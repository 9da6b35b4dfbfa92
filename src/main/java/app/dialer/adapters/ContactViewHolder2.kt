/*
 * Fills one contact row in a RecyclerView: either a photo loaded through Glide or a placeholder
 * icon, an initial letter whose background color cycles with the row position, the selection
 * state, and the name and number texts with query matches colored red. bind sets the plain name
 * first, then calls bindSelection and bindNumberAndName; the latter replaces the name text with
 * its highlighted version. The number line appears only while the search query is all digits. The
 * click and long-click listeners are attached once, when the holder is built.
 */
package app.dialer.adapters

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.contacts2.CallUtils
import app.dialer.ViewClickDispatcher
import app.dialer.databinding.ActivityBinding
import com.bumptech.glide.Glide
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import java.util.Locale

class ContactViewHolder2(private val adapter: ContactListAdapter, private val binding: ActivityBinding) : RecyclerView.ViewHolder(binding.root) {
     fun bind(contact: ContactDetails) {


        val displayText = displayName(contact.name, contact.surname)
        Log.e("NewContactListAdapter", "final text bind: $displayText")

        // Binding Image or Initial Letter
        if (contact.photo.isNotEmpty()) {
            binding.ivContactPhoto.setPadding(0, 0, 0, 0)
            binding.ivContactPhoto.apply {
                visibility = View.VISIBLE
                binding.tvContactInitial.visibility = View.GONE

                // Glide loads the image asynchronously; the clear call in the else branch cancels
                // any pending request so a reused row does not later show another contact's photo.
                Glide.with(adapter.context).load(contact.photo).centerCrop().into(this)
                imageTintList = null
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        } else {
            binding.ivContactPhoto.setPadding(20, 20, 20, 20)
            binding.ivContactPhoto.apply {
                Glide.with(adapter.context).clear(this)
                setImageResource(R.drawable.ic_contact_icon)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }

        // Set background color for the initial letter TextView
        val highlightColor = adapter.highlightColors[bindingAdapterPosition % adapter.highlightColors.size]
        // The color index wraps around the list, so with 5 colors the row at position 7 uses index
        // 2; highlightColors must not be empty.
        binding.tvContactInitial.setBackgroundColor(highlightColor)

        // Bind name and initial letter
        binding.tvContactName.text = displayText // Always bind the text
        val hasPhoto = contact.photo.isNotEmpty() && contact.name.isNotEmpty()
        // A photo with an empty name still shows the initial view, and it then reads "#".
        binding.tvContactInitial.visibility = if (hasPhoto) View.GONE else View.VISIBLE
        binding.tvContactInitial.text = contact.name.firstOrNull()?.toString()?.uppercase() ?: "#"

        // Binding Contact Selection
        bindSelection(contact)

        // Bind Number and Highlight Matched Text
        bindNumberAndName(contact, adapter.searchQuery)
    }

    fun bindNumberAndName(contact: ContactDetails, searchQuery: String) {
        // The isNotEmpty check is needed because TextUtils.isDigitsOnly returns true for an empty
        // string.
        val isSearching = searchQuery.isNotEmpty() && TextUtils.isDigitsOnly(searchQuery)
        binding.tvContactNumber.visibility = if (isSearching) View.VISIBLE else View.GONE

        val displayText = displayName(contact.name, contact.surname)
        highlightMatches(displayText, searchQuery, binding.tvContactName)

        if (isSearching) {
            // Uses the first number containing the query, otherwise the last number, otherwise an
            // empty string. For numbers ["111", "234"] and query "23", this gives "234".
            val matchingNumber = contact.numbers.firstOrNull { it.contains(searchQuery) }
                ?: contact.numbers.lastOrNull()
                ?: ""
            highlightMatches(matchingNumber, searchQuery, binding.tvContactNumber)
        }
    }

    fun highlightMatches(fullText: String, searchQuery: String, textView: TextView) {
        if (searchQuery.isEmpty()) {
            textView.text = fullText
            return
        }

        val spannable = SpannableString(fullText)
        val lowerCaseText = fullText.lowercase(Locale.ROOT)
        val lowerCaseQuery = if (TextUtils.isDigitsOnly(searchQuery)) {
            searchQuery
        } else {
            searchQuery.lowercase(Locale.ROOT)
        }

        // Matching ignores case, and the span indices from the lowercased text are applied to the
        // original text. For "Anna" and query "an", the span covers 0..2, and the next search from
        // 2 finds nothing.
        var startIndex = lowerCaseText.indexOf(lowerCaseQuery, ignoreCase = true)

        while (startIndex != -1) {
            val endIndex = startIndex + searchQuery.length
            val color = ContextCompat.getColor(adapter.context, R.color.red)

            spannable.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Searching again from endIndex keeps matches from overlapping. Without the early
            // return for an empty query, this loop would never end.
            startIndex = lowerCaseText.indexOf(lowerCaseQuery, endIndex, ignoreCase = true)
        }

        textView.text = spannable
    }

    fun bindSelection(contact: ContactDetails) {
        binding.itemSelectionBox.visibility = if (adapter.onAddClick()) View.VISIBLE else View.GONE
        binding.itemSelectionBox.isChecked = contact.isSelected
        // Setting the tint to null when the contact is not selected stops a reused row from
        // keeping the selected tint.
        binding.contactItemLayout.backgroundTintList =
            if (contact.isSelected) ContextCompat.getColorStateList(adapter.context, R.color.blueLight)
            else null
    }

    init {
        binding.root.setOnClickListener(
            ViewClickDispatcher(10, this, adapter)
        )
        binding.root.setOnLongClickListener(ItemLongClickListener(this, adapter, 2))
    }
    companion object {
        // Returns the surname (without commas) when the user prefers surname-first ordering
        @JvmStatic
        fun displayName(name: String, name2: String): String {
            // Any stored value other than "surnameFirst" returns the name unchanged. With
            // surname-first ordering, an empty surname gives an empty display text.
            if (CallUtils.preferences.getString("nameDisplayOrder", "firstNameFirst")!! == "surnameFirst") {
                return name2.replace(",", "")
            }
            return name
        }
    }
}
