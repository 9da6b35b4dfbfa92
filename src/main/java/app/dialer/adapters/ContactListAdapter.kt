/*
 * Feeds a RecyclerView with three kinds of rows: section-letter headers, contact rows and a native
 * ad row. Items are diffed by DiffCallbackAdapter(9). getItemViewType sorts each item into type 0,
 * 1 or 2, and onCreateViewHolder builds the matching holder. onBindViewHolder then fills the
 * holder: headers show the item's name, contact rows go through ContactViewHolder2, and the ad row
 * asks AdsManager for a native banner. Partial refreshes travel as string payloads, so a contact
 * row can redraw only its selection or its name and number. Set searchQuery before posting
 * "query_changed".
 */
package app.dialer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdSize
import app.ads3.AdsManager
import app.dialer.databinding.ActivityBinding
import app.databinding.ContactItemBinding
import app.support.NativeAdBinding
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails

/**
 * Rows are either ContactDetails or the SharedInstance ad row. Any other item type throws as soon as its view
 * type is requested.
 */
class ContactListAdapter(
    val context: Context,
    val onItemClick: (ContactDetails) -> Unit,
    val onItemLongClick: (ContactDetails) -> Unit,
    val onAddClick: () -> Boolean
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallbackAdapter(9)) {

    /**
     * Created once from the adapter's context and reused by onCreateViewHolder for every row it
     * inflates.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField
    var searchQuery = ""
    /**
     * Five colors resolved once when the adapter is built, so binding a row needs no resource
     * lookups.
     */
    val highlightColors = listOf(
        ContextCompat.getColor(context, R.color.pureWhite),
        ContextCompat.getColor(context, R.color.highlightTextColor1),
        ContextCompat.getColor(context, R.color.textColorToggler),
        ContextCompat.getColor(context, R.color.highlightTextColor2),
        ContextCompat.getColor(context, R.color.highlightTextColor5)
    )

    /** A change of the selection redraws every row's selection state (the rows read the mode through onAddClick). */
    fun setHasSelection(hasSelection: Boolean) {
        // The payload rebind sends this to bindSelection on contact rows only. Header rows just
        // rebind their letter, and ad rows ignore it. When itemCount is 0 the range is empty and
        // nothing is redrawn.
        notifyItemRangeChanged(0, itemCount, "selection_changed")
    }

    /** Public for the row listeners, which read the item at their holder's position. */
    public override fun getItem(position: Int): Any = super.getItem(position)

    /**
     * Alphabetic-index contacts map to 0, other contacts to 1 and SharedInstance to 2. Type 2 is
     * inflated as the native ad row, and these numbers must match the branches in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // Reads from ListAdapter's current list, so the type always reflects the last list that
        // was submitted and diffed.
        return when (val item = getItem(position)) {
            is ContactDetails -> if (item.isAlphabeticIndex) 0 else 1
            is SharedInstance -> 2
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContactViewHolder2 -> {
                // The cast holds because ContactViewHolder2 is created only for type 1, which only
                // a non-index ContactDetails produces.
                val contactDetails = getItem(position) as ContactDetails
                holder.bind(contactDetails)
            }

            is ItemBindingHolderAlt -> {
                val item = getItem(position) as ContactDetails
                val sectionKey = item.name
                // For a header row the item's name is what the header shows as its section letter.
                holder.binding.setAlphabet(sectionKey)
                // Applies the new letter right away, not on the next frame, so a recycled header
                // never briefly shows its previous letter.
                holder.binding.executePendingBindings()
            }

            is FrameViewHolder -> {
                // The ad view is placed inside this container.
                val frameLayout = holder.binding.run { nativeContainer as FrameLayout }
                // An ad is requested every time this row is bound, using the nativeContactList id
                // from the loaded ads response.
                AdsManager.loadAdsResponse().run {
                    AdsManager.showNativeAd(
                        context = holder.adapter.context,
                        container = frameLayout,
                        adSize = AdSize.SMALL_NATIVE_BANNER,
                        adId = nativeContactList,
                        uniqueKey = "contactListNative", nativeDialog = null
                    )
                }
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind. RecyclerView passes one for a plain change
        // notification or for merged payloads.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else {
            // The ad row has no branch here, so partial updates leave it untouched.
            when (holder) {
                is ContactViewHolder2 -> {
                    val contactDetails = getItem(position) as ContactDetails
                    // Several payloads can arrive merged, and each is handled in turn. Unknown
                    // strings are ignored, and "name_display_changed" falls back to a full bind.
                    payloads.forEach { payload ->
                        when (payload) {
                            "selection_changed" -> holder.bindSelection(contactDetails)
                            "query_changed" -> holder.bindNumberAndName(contactDetails, searchQuery)
                            "name_display_changed" -> holder.bind(contactDetails)
                        }
                    }
                }

                is ItemBindingHolderAlt -> {
                    val item = getItem(position) as ContactDetails
                    val sectionKey = item.name
                    holder.binding.setAlphabet(sectionKey)
                    holder.binding.executePendingBindings()
                }

            }
        }
    }

    /**
     * viewType comes from getItemViewType, so every number returned there needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ItemBindingHolderAlt(
                ContactItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            // The holder receives the adapter itself, so it can reach the adapter's members.
            1 -> ContactViewHolder2(
                this,
                ActivityBinding.inflate(inflater, parent),
            )
            2 -> FrameViewHolder(
                this,
                NativeAdBinding.inflate(inflater, parent)
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
