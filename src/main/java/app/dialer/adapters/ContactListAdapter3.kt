/*
 * Shows an alphabetised contact list with letter headers, in one of two modes chosen by the
 * constructor: exportable or importable contacts. The mode, stored in listKind, fixes the diff
 * callback, the class each item is cast to and the holder classes. The view type then separates
 * header rows, flagged by isAlphabeticIndex, from contact rows. Contact rows get a cycling
 * background color, the name, its first letter and the holder's own bind, while header rows only
 * set their letter text. Payload updates skip the color and text setup and rerun only the holder's
 * bind or the header text.
 */
package app.dialer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.ActivityBinding
import app.databinding.ContactItemBinding
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact

class ContactListAdapter3 : ListAdapter<Any, RecyclerView.ViewHolder> {

    /** Public for the row listeners, which read the item at their holder's position. */
    public override fun getItem(position: Int): Any = super.getItem(position)

    /**
     * Set once by the chosen constructor and read in every view type, create and bind call, so one
     * instance never mixes the two item classes.
     */
    val listKind: Int // 0 = ExportableContacts, 1 = ImportableContact
    @JvmField
    val context: Context
    /**
     * Star-projected, so it can't be invoked without a cast.
     */
    val listener: Function1<*, *>
    val inflater: LayoutInflater
    /**
     * Five colors, cycled by row position, for the initial's background.
     */
    val colors: List<Int>

    /**
     * Export mode: every item must be ExportableContacts.
     */
    constructor(context: Context, listener: Function1<*, *>) : super(DiffCallbackAdapter(2)) {
        this.listKind = 0
        this.context = context
        this.listener = listener
        this.inflater = LayoutInflater.from(context)
        this.colors = listOf(
            ContextCompat.getColor(context, R.color.color_tab_selected),
            ContextCompat.getColor(context, R.color.selectedCallLog),
            ContextCompat.getColor(context, R.color.dojoChip),
            ContextCompat.getColor(context, R.color.dojoChip2),
            ContextCompat.getColor(context, R.color.ash_divider)
        )
    }

    /**
     * Import mode: every item must be ImportableContact. The Byte argument is never read; it only
     * gives this overload a signature different from the export one.
     */
    constructor(context: Context, listener: Function1<*, *>, dummy: Byte) : super(DiffCallbackAdapter(3)) {
        this.listKind = 1
        this.context = context
        this.listener = listener
        this.inflater = LayoutInflater.from(context)
        this.colors = listOf(
            ContextCompat.getColor(context, R.color.color_tab_selected),
            ContextCompat.getColor(context, R.color.selectedCallLog),
            ContextCompat.getColor(context, R.color.dojoChip),
            ContextCompat.getColor(context, R.color.dojoChip2),
            ContextCompat.getColor(context, R.color.ash_divider)
        )
    }

    /**
     * 0 marks a letter header row and 1 a contact row, the only values onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listKind) {
            0-> if ((getItem(position) as ExportableContacts).isAlphabeticIndex) 0 else 1
            else -> if ((getItem(position) as ImportableContact).isAlphabeticIndex) 0 else 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (listKind) {
            0 -> when (viewType) {
                0 -> {
                    val binding = ContactItemBinding.inflate(inflater, parent, false)
                    // Header rows in both modes use ContactItemBinding; only the holder class
                    // differs.
                    PlainViewHolder(binding)
                }
                1 -> {
                    val binding = ActivityBinding.inflate(inflater, parent)
                    ExportableContactHolder(this, binding)
                }
                else -> throw IllegalArgumentException("Invalid view type")
            }
            else -> when (viewType) {
                0 -> {
                    val binding = ContactItemBinding.inflate(inflater, parent, false)
                    ItemBindingHolder(binding)
                }
                1 -> {
                    val binding = ActivityBinding.inflate(inflater, parent)
                    ImportableContactHolder(this, binding)
                }
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (listKind) {
            0 -> {
                val contact = item as ExportableContacts
                if (holder is ExportableContactHolder) {
                    // The color index comes from the holder's current adapter position, e.g.
                    // position 12 gives 12 % 5 = 2.
                    val color = holder.adapter.colors[holder.bindingAdapterPosition % holder.adapter.colors.size]
                    val binding = holder.binding
                    binding.initialText.setBackgroundColor(color)
                    binding.nameText.text = contact.name
                    // First character uppercased, or "#" when the name is null or empty: "maria"
                    // gives "M".
                    binding.initialText.text = contact.name?.firstOrNull()?.toString()?.uppercase() ?: "#"
                    holder.bind(contact)
                } else if (holder is PlainViewHolder) {
                    val fullName = contact.name
                    // A null name leaves the header as it was.
                    if (fullName != null) {
                        holder.binding.apply {
                            setAlphabet(fullName)
                            executePendingBindings()
                        }
                    }
                }
            }
            else -> {
                val contact = item as ImportableContact
                if (holder is ImportableContactHolder) {
                    val color = holder.adapter.colors[holder.bindingAdapterPosition % holder.adapter.colors.size]
                    val binding = holder.binding
                    binding.initialText.setBackgroundColor(color)
                    binding.nameText.text = contact.fullName
                    // An empty fullName yields "#".
                    binding.initialText.text = contact.fullName.firstOrNull()?.toString()?.uppercase() ?: "#"
                    holder.bind(contact)
                } else if (holder is ItemBindingHolder) {
                    val fullName = contact.fullName
                    holder.binding.apply {
                        setAlphabet(fullName)
                        executePendingBindings()
                    }
                }
            }
        }
    }
    /**
     * Any non-empty payload list, whatever it holds, takes the lighter path below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        when (listKind) {
            0 -> {
                if (payloads.isNotEmpty()) {
                    val item = getItem(position) as ExportableContacts

                    // A holder matching neither type falls through and is left unchanged.
                    when (holder) {
                        is ExportableContactHolder -> {
                            // Only the holder's bind runs, so the color, name and initial stay as
                            // the last full bind set them.
                            holder.bind(item)
                            return
                        }
                        is PlainViewHolder -> {
                            item.name?.let { fullName ->
                                 holder.binding.apply {
                                    setAlphabet(fullName)
                                    executePendingBindings()
                                }
                            }
                            return
                        }
                    }
                } else {
                    // Empty payloads mean a full bind.
                    onBindViewHolder(holder, position)
                }
            }
            else -> {
                if (payloads.isNotEmpty()) {
                    val item = getItem(position) as ImportableContact

                    when (holder) {
                        is ImportableContactHolder -> {
                            holder.bind(item)
                            return
                        }
                        is ItemBindingHolder -> {
                            // Header rows rebuild their letter text as in the full bind.
                            val fullName = item.fullName
                            holder.binding.apply {
                                setAlphabet(fullName)
                                executePendingBindings()
                            }
                            return
                        }
                    }
                } else {
                    onBindViewHolder(holder, position)
                }
            }
        }
    }
}
