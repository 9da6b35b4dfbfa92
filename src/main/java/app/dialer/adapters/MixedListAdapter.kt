package app.dialer.adapters

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zentarel.phonecontacts.call.dialer.modelClass.ContactAccount
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.google.android.gms.internal.ads.CallButtonsBinding
import app.bridge2.AppBridge
import androidx.core.content.ContextCompat as ColorResolver
import app.databinding.AddressBinding
import app.databinding.CallWorker
import app.databinding.CallLogItemBinding
import app.databinding.ContactCardBaseBinding
import app.databinding.ContactNumberRowBinding
import app.databinding.EmailAddressBinding
import app.databinding.EventItemBaseBinding
import app.databinding.NoteItemBinding
import app.databinding.RelatedPersonItemBinding
import app.databinding.SectionHeaderBinding
import app.databinding.WebsiteItemBinding
import app.dialer.ui.HomeClickHandler
import app.dialer.ui.NoOpContactClickListener
import app.profile.EmptyContactItemBinding
import app.support.ContactRowBinding
import app.support.MultiTypeHolder
import androidx.viewbinding.ViewBindings as ViewFinder
import androidx.core.content.ContextCompat as ThemeColors
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One adapter, several view types, chosen by [kind]. [Kind.ACCOUNT_PICKER] mixes
 * section headers with accounts. [Kind.CONTACT_DETAILS] renders one contact's profile,
 * phone numbers, emails, websites, and the rest of that subtree.
 */
class MixedListAdapter private constructor(
    @JvmField
    val kind: Kind,
    diffCallback: DiffCallbackAdapter,
    @JvmField
    val context: Any,
    @JvmField
    val inflater: LayoutInflater,
    @JvmField
    var listener: Any?,
    // Per kind: a list of tints, a list of colors, the date format, or the shown contact's details.
    @JvmField
    var styleResources: Any?,
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Each instance keeps one kind for its whole life, and getItemViewType, onCreateViewHolder and
     * both onBindViewHolder overloads branch on it before doing anything else. Each kind also
     * fixes how the untyped context, listener and styleResources fields must be read.
     */
    enum class Kind { ACCOUNT_PICKER, ALL_CONTACTS, CALL_LOG_DETAILS, CONTACT_DETAILS }

    /**
     * Contact-details adapter: listener and styleResources both start null. styleResources must be
     * assigned the shown ContactDetails before any EmptyEntry row binds, or that bind throws.
     */
    constructor(activity: Activity) : this(
        Kind.CONTACT_DETAILS,
        DiffCallbackAdapter(8),
        activity,
        LayoutInflater.from(activity),
        null,
        null,
    )

    /**
     * Account-picker adapter: the callback is kept as the listener, and styleResources holds five
     * ColorStateList tints. Account rows cycle through the tints by position.
     */
    constructor(context: Context, selectionCallback: ContactAccountListener) : this(
        Kind.ACCOUNT_PICKER,
        DiffCallbackAdapter(0),
        context,
        LayoutInflater.from(context),
        selectionCallback,
        listOf(
            ThemeColors.getColorStateList(context, 2131099716),
            ThemeColors.getColorStateList(context, 2131099714),
            ThemeColors.getColorStateList(context, 2131099717),
            ThemeColors.getColorStateList(context, 2131099715),
            ThemeColors.getColorStateList(context, 2131099718),
        ),
    )

    /**
     * All-contacts adapter: styleResources holds five resolved color ints, which bindCardItem
     * cycles through. The context slot holds NoOpContactClickListener.INSTANCE, not the passed
     * Context, which is used only to build the inflater and resolve colors.
     */
    constructor(context: Context, homeClickHandler: HomeClickHandler) : this(
        Kind.ALL_CONTACTS,
        DiffCallbackAdapter(5),
        NoOpContactClickListener.INSTANCE,
        LayoutInflater.from(context),
        homeClickHandler,
        listOf(
            ColorResolver.getColor(context, 2131099714),
            ColorResolver.getColor(context, 2131099715),
            ColorResolver.getColor(context, 2131099716),
            ColorResolver.getColor(context, 2131099717),
            ColorResolver.getColor(context, 2131099718),
        ),
    )

    /**
     * Call-log-details adapter: the AppBridge is the listener, and styleResources is a date
     * format. The format gives day, abbreviated month and 12-hour time with an AM/PM marker in the
     * device's default locale; call-log entry rows use it for their timestamp.
     */
    constructor(context: Context, appBridge: AppBridge) : this(
        Kind.CALL_LOG_DETAILS,
        DiffCallbackAdapter(6),
        context,
        LayoutInflater.from(context),
        appBridge,
        SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()),
    )

    /**
     * Maps the item at a position to a view type by its runtime class. For every kind except
     * ALL_CONTACTS, an item of the wrong family fails the cast with ClassCastException. Type
     * numbers repeat across kinds, so a number only has meaning together with the kind.
     */
    override fun getItemViewType(position: Int): Int = when (kind) {
        // All-contacts rows share one layout, so the default type from the superclass is returned,
        // and onCreateViewHolder ignores it for this kind.
        Kind.ALL_CONTACTS -> super.getItemViewType(position)

        Kind.CONTACT_DETAILS -> when (getItem(position) as ContactDetailItem) {
            is EmptyEntry -> TYPE_EMPTY
            is EmptyEntryItem -> TYPE_PASS_THROUGH
            is ContactNumberItem -> TYPE_CONTACT_NUMBER
            is EmailAddressItem -> TYPE_EMAIL_ADDRESS
            is AddressItem -> TYPE_ADDRESS
            is RelatedPersonItem -> TYPE_RELATED_PERSON
            is EventDateItem -> TYPE_EVENT_DATE
            is WebsiteItem -> TYPE_WEBSITE
            is NotesItem -> TYPE_NOTE
            is RingtoneEntry -> TYPE_RINGTONE
        }

        Kind.CALL_LOG_DETAILS -> when (getItem(position) as CallDetailItem) {
            is CallLogProfileItem -> TYPE_CALL_LOG_PROFILE
            is CallDetailTextItem -> TYPE_REASON
            is CallDetailSubItem -> TYPE_CALL_ACTIONS
            is CallLogEntryItem -> TYPE_CALL_LOG_ENTRY
        }

        Kind.ACCOUNT_PICKER -> when (getItem(position) as AccountListItem) {
            is HeaderItem -> TYPE_HEADER
            is AccountItem -> TYPE_CONTACT
        }
    }

    /**
     * Builds a holder from the kind and view type. Where a layout is inflated by hand, each
     * required child is looked up first, and an NPE naming the missing resource is thrown before
     * any holder exists. A view type outside the kind's set throws IllegalArgumentException, or
     * IllegalStateException for the account picker.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val i = inflater
        return when (kind) {
            Kind.ALL_CONTACTS -> {
                // Inflated with attachToRoot false; RecyclerView attaches the item view itself.
                val binding = ContactCardBaseBinding.inflate(i, parent, false)
                ContactCardViewHolder(this, binding)
            }

            Kind.CONTACT_DETAILS -> {
                when (viewType) {
                    // The returned holder must be ContactActionViewHolder2, because both the full
                    // bind and the ClearSelectionEvent payload path cast to it.
                    TYPE_EMPTY -> ContactActionViewHolder2(this, EmptyContactItemBinding.inflate(i, parent))
                    TYPE_PASS_THROUGH -> {
                        // The child lookup below only checks that the layout has the required
                        // TextView; the holder keeps just the root ConstraintLayout.
                        val view = i.inflate(2131558460, parent, false)
                        val layout = view as ConstraintLayout
                        if ((ViewFinder.findChildViewById(view, 2131362772) as TextView?) == null) {
                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362772)}")
                        }
                        PassThroughViewHolder(layout)
                    }
                    TYPE_CONTACT_NUMBER -> ContactNumberViewHolder(this, ContactNumberRowBinding.inflate(i, parent, false))
                    TYPE_EMAIL_ADDRESS -> ClickableViewHolder2(this, EmailAddressBinding.inflate(i, parent, false))
                    TYPE_ADDRESS -> BindingViewHolder(AddressBinding.inflate(i, parent, false))
                    TYPE_RELATED_PERSON -> BaseBindingHolder(RelatedPersonItemBinding.inflate(i, parent, false))
                    TYPE_EVENT_DATE -> EventDateViewHolder(EventItemBaseBinding.inflate(i, parent, false))
                    TYPE_WEBSITE -> WebsiteHolder(WebsiteItemBinding.inflate(i, parent, false))
                    TYPE_NOTE -> NotesHolder(NoteItemBinding.inflate(i, parent, false))
                    TYPE_RINGTONE -> RingtoneHolder(this, SectionHeaderBinding.inflate(i, parent, false))
                    else -> throw IllegalArgumentException("Invalid view type")
                }
            }

            Kind.CALL_LOG_DETAILS -> {
                when (viewType) {
                    // The holder for the first call-history row; updateProfileImage's payload
                    // reaches it through the payload overload.
                    TYPE_CALL_LOG_PROFILE -> ContactActionViewHolder(
                        this,
                        EmptyContactItemBinding.inflate(i, parent),
                    )

                    TYPE_REASON -> {
                        // The title and action views are both required; the holder's binding
                        // exposes them as data1 and data2, which the CallDetailTextItem bind
                        // fills.
                        val view = i.inflate(2131558521, parent, false)
                        val title = ViewFinder.findChildViewById(view, 2131362772) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362772)}")
                        val action = ViewFinder.findChildViewById(view, 2131362815) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362815)}")
                        SeeAllViewHolder(
                            this,
                            CallWorker(view as ConstraintLayout, title, action, 4),
                        )
                    }

                    TYPE_CALL_ACTIONS -> {
                        // Both icons and the label must exist; the bind step only writes the label
                        // text, through numberText.
                        val view = i.inflate(2131558522, parent, false)
                        val leftIcon = ViewFinder.findChildViewById(view, 2131362165) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362165)}")
                        val rightIcon = ViewFinder.findChildViewById(view, 2131362198) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362198)}")
                        val label = ViewFinder.findChildViewById(view, 2131362804) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362804)}")
                        CallButtonsViewHolder(
                            this,
                            CallButtonsBinding(view as ConstraintLayout, leftIcon, rightIcon, label),
                        )
                    }

                    TYPE_CALL_LOG_ENTRY -> PlainCallLogViewHolder(
                        this,
                        CallLogItemBinding.inflate(i, parent, false),
                    )

                    else -> throw IllegalArgumentException("Invalid view type")
                }
            }

            Kind.ACCOUNT_PICKER -> {
                when (viewType) {
                    TYPE_HEADER -> {
                        // Header rows keep only the label, exposed to the bind step as
                        // binding.secondary.
                        val view = i.inflate(2131558526, parent, false)
                        val label = ViewFinder.findChildViewById(view, 2131362781) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362781)}")
                        EmptyViewHolder(
                            MultiTypeHolder(12, view as ConstraintLayout, label),
                        )
                    }

                    TYPE_CONTACT -> {
                        // The three TextViews found here back the account row's initial badge,
                        // display name and account type.
                        val view = i.inflate(2131558428, parent, false)
                        val initial = ViewFinder.findChildViewById(view, 2131362745) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362745)}")
                        val displayName = ViewFinder.findChildViewById(view, 2131362746) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362746)}")
                        val type = ViewFinder.findChildViewById(view, 2131362785) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362785)}")
                        ContactItemViewHolder(
                            this,
                            ContactRowBinding(view as ConstraintLayout, initial, displayName, type, false),
                        )
                    }

                    else -> throw IllegalStateException("Invalid view type")
                }
            }
        }
    }

    /**
     * All-contacts bind: picks a card color by position, paints both the card and its color strip
     * with it, then hands the ContactDetails to the data binding.
     */
    private fun bindCardItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume this adapter was built with the HomeClickHandler constructor, so its
        // items are ContactDetails and styleResources is a list of color ints.
        val cardHolder = holder as ContactCardViewHolder
        val details = getItem(position) as ContactDetails
        val colors = cardHolder.adapter.styleResources as List<*>
        // Uses bindingAdapterPosition modulo the list size. With the five colors given by the
        // constructor, position 7 takes index 2, so the colors repeat every five rows.
        val color = (colors[cardHolder.bindingAdapterPosition % colors.size] as Number).toInt()
        cardHolder.binding.cardView.setCardBackgroundColor(color)
        cardHolder.binding.colorView.setBackgroundColor(color)
        cardHolder.binding.setContactDetails(details)
        // Forces the binding to apply now instead of on the next frame, so a recycled card never
        // shows the previous contact.
        cardHolder.binding.executePendingBindings()
    }

    /**
     * Full bind for every kind: reads the item, casts the holder to the class onCreateViewHolder
     * made for that view type, and fills its views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            Kind.ALL_CONTACTS -> this.bindCardItem(holder, position)

            Kind.CONTACT_DETAILS -> when (val item = getItem(position) as ContactDetailItem) {
                is EmptyEntry -> {
                    // The name, phonetic name and company come from the adapter-wide contact in
                    // styleResources. The photo comes from the item's own contactDetails.
                    val holder = holder as ContactActionViewHolder2
                    val details = item.contactDetails
                    val binding = holder.binding
                    // Here the adapter's styleResources holds the shown contact; it must be set before binding.
                    val contactDetails = holder.adapter.styleResources as ContactDetails?
                        ?: throw UninitializedPropertyAccessException("lateinit property contactDetails has not been initialized")
                    (binding.name as TextView).text = contactDetails.name
                    val phonetic = contactDetails.phoneticName
                    val phoneticText = binding.phonetic as TextView
                    phoneticText.text = phonetic
                    // Joins company name and job title with one space. With company "Acme" and an
                    // empty job title, the text is "Acme ", ending in a space.
                    StringBuilder().let { builder ->
                        builder.append(contactDetails.company.companyName)
                        builder.append(' ')
                        builder.append(contactDetails.company.jobTitle)
                        val companyName = builder.toString()
                        val company = binding.company as TextView
                        company.text = companyName
                        // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE. An empty phonetic name
                        // keeps its space in the layout. An empty company name removes the row
                        // even if a job title exists.
                        phoneticText.visibility = if (contactDetails.phoneticName.length > 0) 0 else 4
                        company.visibility = if (contactDetails.company.companyName.length > 0) 0 else 8
                        holder.bindPhotoUri(details.photo)
                    }
                }

                is EmptyEntryItem -> {
                    // Nothing is bound; the cast only checks that the holder type matches.
                    holder as PassThroughViewHolder
                }

                is ContactNumberItem -> {
                    val holder = holder as ContactNumberViewHolder
                    val contactNumber = item.contactNumber
                    val binding = holder.binding
                    binding.setContactNumber(contactNumber)
                    // The same call is repeated by the BlockedStatusChanged payload path, so a
                    // status change needs no full rebind.
                    holder.updateStatusText(contactNumber)
                    binding.executePendingBindings()
                }

                is EmailAddressItem -> {
                    val holder = holder as ClickableViewHolder2
                    val email = item.email
                    val binding = holder.binding
                    binding.setEmail(email)
                    binding.executePendingBindings()
                }

                is AddressItem -> {
                    val holder = holder as BindingViewHolder
                    val address = item.address
                    val binding = holder.binding
                    binding.setAddress(address)
                    binding.executePendingBindings()
                }

                is RelatedPersonItem -> {
                    val holder = holder as BaseBindingHolder
                    val relatedPerson = item.relation
                    val binding = holder.binding
                    binding.setRelatedPerson(relatedPerson)
                    binding.executePendingBindings()
                }

                is EventDateItem -> {
                    val holder = holder as EventDateViewHolder
                    val event = item.event
                    // The first of the holder's formats that can read the stored date wins.
                    val parsedDate = holder.dateParsers.asSequence()
                        .mapNotNull { format -> runCatching { format.parse(event.date) }.getOrNull() }
                        .firstOrNull()
                    // A null parse result means no format matched. The raw stored string is then
                    // shown unchanged.
                    val formattedDate = parsedDate?.let { holder.displayFormat.format(it) }
                    val dateText = formattedDate ?: event.date
                    holder.binding.dateText.text = dateText
                    val binding = holder.binding
                    binding.setEvent(event)
                    binding.executePendingBindings()
                }

                is WebsiteItem -> {
                    val holder = holder as WebsiteHolder
                    holder.bind(item.website)
                }

                is NotesItem -> {
                    val holder = holder as NotesHolder
                    holder.bind(item.note)
                }

                is RingtoneEntry -> {
                    val holder = holder as RingtoneHolder
                    holder.bind(item.contactDetails)
                }
            }

            Kind.CALL_LOG_DETAILS -> when (val item = getItem(position) as CallDetailItem) {
                is CallLogProfileItem -> {
                    val holder = holder as ContactActionViewHolder
                    // Passes null where the payload overload passes its first payload; this is the
                    // full-bind call for the profile row.
                    holder.bind(item.callLog, null)
                }

                is CallDetailTextItem -> {
                    val holder = holder as SeeAllViewHolder
                    val binding = holder.binding
                    (binding.data1 as TextView).text = item.text
                    // The action view is GONE, not INVISIBLE, when the item is not visible, so the
                    // title has the row to itself.
                    val visibility = if (item.visible) 0 else 8
                    (binding.data2 as TextView).visibility = visibility
                }

                is CallDetailSubItem -> {
                    val holder = holder as CallButtonsViewHolder
                    (holder.binding.numberText as TextView).text = item.title
                }

                is CallLogEntryItem -> {
                    val holder = holder as PlainCallLogViewHolder
                    val callLog = item.callLog
                    val binding = holder.binding
                    binding.setCallLog(callLog)
                    Log.d("CallLogViewHolder", "bind: ${callLog.callType}")
                    // The duration is in whole seconds. It becomes "45s" under a minute and "2
                    // min" for 125 (whole minutes, remainder dropped).
                    val duration = callLog.duration.toInt()
                    val durationText = if (duration < 60) {
                        "${duration}${'s'}"
                    } else if (duration < 3600) {
                        "${duration / 60}${" min"}"
                    } else {
                        // For 3725 seconds: 3725 / 3600 = 1 hour and (3725 % 3600) / 60 = 2,
                        // giving "1 h 2 m". Exactly 3600 gives "1 h " with no minute part.
                        val extraMinutes = (duration % 3600) / 60
                        "${duration / 3600}${" h "}${if (extraMinutes > 0) "$extraMinutes m" else ""}"
                    }
                    binding.detailView.text = durationText
                    // Reads the adapter's date format, which only the AppBridge constructor
                    // supplies.
                    val date = (holder.host.styleResources as SimpleDateFormat).format(callLog.dateMillis)
                    binding.nameView.text = date
                    binding.executePendingBindings()
                }
            }

            Kind.ACCOUNT_PICKER -> when (val item = getItem(position) as AccountListItem) {
                is HeaderItem -> {
                    val holder = holder as EmptyViewHolder
                    val title = item.title
                    val binding = holder.binding
                    val label = binding.secondary as TextView
                    label.text = title
                }

                is AccountItem -> {
                    val holder = holder as ContactItemViewHolder
                    val accountItem = item.account
                    val colors = holder.callbacks.styleResources as List<*>
                    // Cycles the five tints by bindingAdapterPosition, so account rows 0 and 5
                    // share a color.
                    val tint = colors[holder.bindingAdapterPosition % colors.size] as ColorStateList
                    val binding = holder.binding
                    (binding.initial as TextView).backgroundTintList = tint
                    // A null name gives "P". Otherwise the first character is uppercased with
                    // Locale.ROOT, so the result does not vary by locale. substring(0, 1) needs at
                    // least one character.
                    val firstLetter = accountItem.name?.substring(0, 1)?.uppercase(Locale.ROOT) ?: "P"
                    (binding.initial as TextView).text = firstLetter
                    (binding.displayName as TextView).text = accountItem.displayName
                    // A null account type is shown as "Phone Storage".
                    val typeText = accountItem.type ?: "Phone Storage"
                    (binding.type as TextView).text = typeText
                }
            }
        }
    }

    /**
     * Partial rebinds. Payloads arrive when an item changed with a change payload, for example
     * from notifyItemChanged with a payload. An empty list means a full bind is required.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        when (kind) {
            Kind.CONTACT_DETAILS -> {
                // With no payloads, it falls back to the full bind. With payloads, only the three
                // holder types below react, and only to their own payload class. Any other holder,
                // or any other payload, leaves the row as it was.
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position)
                } else if (holder is ContactActionViewHolder2) {
                    for (payload in payloads) {
                        if (payload is ClearSelectionEvent) {
                            val item = getItem(position) as EmptyEntry
                            holder.bindPhotoUri(item.contactDetails.photo)
                        }
                    }
                } else if (holder is ContactNumberViewHolder) {
                    for (payload in payloads) {
                        // BlockedStatusChanged refreshes only the status text, using the same call
                        // as the full bind.
                        if (payload is BlockedStatusChanged) {
                            val item = getItem(position) as ContactNumberItem
                            holder.updateStatusText(item.contactNumber)
                        }
                    }
                } else if (holder is RingtoneHolder) {
                    // Logs each payload at error level before checking for DismissEvent; only
                    // DismissEvent redraws the ringtone row.
                    Log.e("NewContactDetailsAdapter", "getChangePayload: Payload Called")
                    for (payload in payloads) {
                        Log.e("NewContactDetailsAdapter", "getChangePayload: Payload $payload")
                        if (payload is DismissEvent) {
                            Log.e("NewContactDetailsAdapter", "getChangePayload: Payload item updates")
                            val item = getItem(position) as RingtoneEntry
                            holder.showRingtone(item.contactDetails)
                        }
                    }
                }
            }

            Kind.CALL_LOG_DETAILS -> {
                // Only the profile holder handles payloads here, and it receives just the first
                // one. A String photo from updateProfileImage arrives this way. Every other row
                // gets a full rebind even when payloads are present.
                if (payloads.isNotEmpty() && holder is ContactActionViewHolder) {
                    val item = getItem(position) as CallLogProfileItem
                    holder.bind(item.callLog, payloads[0])
                } else {
                    onBindViewHolder(holder, position)
                }
            }

            // These kinds leave payload handling to the superclass, whose default is the full
            // bind.
            Kind.ALL_CONTACTS -> super.onBindViewHolder(holder, position, payloads)
            Kind.ACCOUNT_PICKER -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Orders accounts for the picker: selected ones first, then unselected ones. Each group keeps
     * its input order, and duplicates are kept. No HeaderItem is inserted, so every row becomes an
     * account row, and an empty input submits an empty list.
     */
    fun setAccounts(items: ArrayList<ContactAccount>) {
        val selectedAccounts = ArrayList<ContactAccount>()
        val iterator0 = items.iterator()
        while (iterator0.hasNext()) {
            val element = iterator0.next()
            if (element.isSelected) {
                selectedAccounts.add(element)
            }
        }
        val unselectedAccounts = ArrayList<ContactAccount>()
        val iterator1 = items.iterator()
        while (iterator1.hasNext()) {
            val element = iterator1.next()
            if (!element.isSelected) {
                unselectedAccounts.add(element)
            }
        }
        // Each account is wrapped in an AccountItem so that getItemViewType and onBindViewHolder
        // see the AccountListItem family.
        val combinedAccounts = ArrayList<AccountListItem>()
        val mappedSelected = ArrayList<AccountListItem>(selectedAccounts.size)
        val iterator2 = selectedAccounts.iterator()
        while (iterator2.hasNext()) {
            mappedSelected.add(AccountItem(iterator2.next()))
        }
        combinedAccounts.addAll(mappedSelected)
        val mappedUnselected = ArrayList<AccountListItem>(unselectedAccounts.size)
        val iterator3 = unselectedAccounts.iterator()
        while (iterator3.hasNext()) {
            mappedUnselected.add(AccountItem(iterator3.next()))
        }
        combinedAccounts.addAll(mappedUnselected)
        // submitList diffs against the current list in the background through the supplied
        // DiffCallbackAdapter; rows update when the diff is applied, not when this call returns.
        submitList(combinedAccounts as List<Any>)
    }
    /** Public for the row listeners, which read the item at their holder's position. */
    public override fun getItem(position: Int): Any = super.getItem(position)

    /** Reloads only the profile photo of the call-history header row (a String payload). */
    fun updateProfileImage(photo: String) {
        // Position 0 is fixed, so this expects the call-history profile row to be first. The photo
        // string becomes the single payload that the payload overload hands to that holder.
        notifyItemChanged(0, photo)
    }


    /**
     * Type numbers only need to differ within one kind. The header, empty-contact and call-log
     * profile types all share 0 without conflict, because each instance has one fixed kind and
     * branches on it first.
     */
    companion object {
        private const val TYPE_PASS_THROUGH = 1
        private const val TYPE_CONTACT_NUMBER = 2
        private const val TYPE_ADDRESS = 4
        private const val TYPE_EVENT_DATE = 6
        private const val TYPE_NOTE = 8
        private const val TYPE_HEADER = 0
        private const val TYPE_EMPTY = 0
        private const val TYPE_CONTACT = 1
        private const val TYPE_EMAIL_ADDRESS = 3
        private const val TYPE_WEBSITE = 7
        private const val TYPE_RELATED_PERSON = 5
        private const val TYPE_RINGTONE = 9
        private const val TYPE_REASON = 1
        private const val TYPE_CALL_LOG_ENTRY = 3
        private const val TYPE_CALL_LOG_PROFILE = 0
        private const val TYPE_CALL_ACTIONS = 2
    }

}
