/*
 * Shows recent call log rows, each with a colored avatar strip, a relative date label, an optional
 * SIM badge and a photo. At construction it reads the call-capable phone accounts once, if
 * READ_PHONE_STATE is granted, and records each account id's position, so bindItem can turn an
 * item's phoneAccountId into a slot. Full binds go through bindItem. The payload overload handles
 * selection changes with short elevation and background animations, and can reload only the photo.
 * selectedPosition must be updated before a SELECTION_CHANGED payload is dispatched, because the
 * animation direction is read from it.
 */
package app.dialer.adapters

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.telecom.TelecomManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.RecentCallClickAction
import app.contacts2.CallUtils
import app.databinding.RecentCallItemBinding
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AfterCallRecentAdapter(
    @JvmField
    val context: Context,
    @JvmField
    val listener: com.google.android.gms.ads.internal.overlay.n_2,
    @JvmField
    val onClick: RecentCallClickAction
) : ListAdapter<CallLogItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    val inflater = LayoutInflater.from(context)
    /**
     * Compared with the bound position when a SELECTION_CHANGED payload arrives; -1 matches no
     * row, so every row that gets that payload animates toward the unselected look.
     */
    var selectedPosition = -1 // Nothing selected initially

    /**
     * Maps each phone account id to its index in callCapablePhoneAccounts order. It is filled only
     * in init, so an account added later has no entry; an id missing here gives slot -1 and hides
     * the SIM icon.
     */
    val simSlotById = mutableMapOf<String, Int>()

    /**
     * Avatar colors cycle by row position: with five entries, position 7 uses index 7 % 5 = 2, the
     * dojoChip color. The cycle follows position, not the item, so a row's color changes when
     * items shift.
     */
    val slotColors: List<Int> = listOf(
        ContextCompat.getColor(context, R.color.color_tab_selected),
        ContextCompat.getColor(context, R.color.selectedCallLog),
        ContextCompat.getColor(context, R.color.dojoChip),
        ContextCompat.getColor(context, R.color.dojoChip2),
        ContextCompat.getColor(context, R.color.ash_divider)
    )

    init {
        // Without READ_PHONE_STATE the map stays empty and no row shows a SIM icon.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val telecomManager =
                context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            // A failure while listing accounts is logged and leaves only whatever entries were
            // already added.
            try {
                val handles = telecomManager.callCapablePhoneAccounts
                // Index 0 is the first account the platform returns; bindItem gives a badge only
                // to slots 0 and 1.
                handles.forEachIndexed { index, handle ->
                    simSlotById[handle.id] = index
                    Log.d("AfterCallRecentAdapter", "Mapped ${handle.id} \u2192 SIM$index")
                }
            } catch (e: Exception) {
                Log.e("AfterCallRecentAdapter", "SIM mapping failed", e)
            }
        } else {
            Log.e("AfterCallRecentAdapter", "Missing READ_PHONE_STATE permission")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // payloads signals (for partial updates such as selection)
        if (payloads.isEmpty()) {
            // No payload means a full rebind through the two-argument overload and bindItem.
            onBindViewHolder(holder, position)
        } else {
            // Payloads are handled in turn; strings other than the two handled below are ignored.
            payloads.forEach { payload ->
                when (payload) {
                    "SELECTION_CHANGED" -> {
                        val vh = holder as CallLogViewHolder
                        // Sets the direction: the selected row goes from elevation 0 to 5 and
                        // toward the highlight color, while any other row goes from the selected
                        // look back to flat and transparent.
                        val isSelected = (position == selectedPosition)

                        val normalElevation = 0f
                        val selectedElevation = 5f

                        val from = if (isSelected) normalElevation else selectedElevation
                        val to = if (isSelected) selectedElevation else normalElevation

                        // Elevation and background animate as two separate 150 ms animators that
                        // start together.
                        ValueAnimator.ofFloat(from, to).apply {
                            duration = 150
                            addUpdateListener { animator ->
                                vh.binding.root.elevation = animator.animatedValue as Float
                            }
                            start()
                        }

                        val context = vh.adapter.context

                        val normalColor = Color.TRANSPARENT
                        val selectedColor = ContextCompat.getColor(context, R.color.ash_selectedSimBg)

                        val startColor = if (isSelected) normalColor else selectedColor
                        val endColor = if (isSelected) selectedColor else normalColor

                        // ofArgb interpolates each color channel, including alpha, so the fade
                        // passes through partly transparent tints of the highlight color.
                        ValueAnimator.ofArgb(startColor, endColor).apply {
                            duration = 150L
                            addUpdateListener { animator ->
                                vh.binding.root.setBackgroundColor(animator.animatedValue as Int)
                            }
                            start()
                        }

                    }

                    "PHOTO_UPDATE" -> {
                        // Reloads only the photo, leaving text, colors and SIM icon as they are.
                        val item = getItem(position)
                        (holder as CallLogViewHolder).loadPhoto(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecentCallItemBinding.inflate(inflater, parent, false)
        // The holder gets this adapter, which bindItem and the payload path read back for context,
        // colors and the SIM map.
        return CallLogViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unconditional cast relies on onCreateViewHolder creating only CallLogViewHolder.
        bindItem(holder as CallLogViewHolder, position)
    }

    fun bindItem(holder: CallLogViewHolder, position: Int) {
        val item = getItem(position)
        val backgroundColor = holder.adapter.slotColors[position % holder.adapter.slotColors.size]
        // A null phoneAccountId, or an id missing from the map, gives -1.
        val simSlot =
            item.phoneAccountId?.let { holder.adapter.simSlotById[it] } ?: -1

        with(holder.binding) {
            // Set background color for the color strip
            avatarBackground.setBackgroundColor(backgroundColor)
            letterBackground.setBackgroundColor(backgroundColor)

            // Hands the item to the layout's data binding; the date text and SIM icon are set by
            // hand below.
            setItem(item)
            val dateMillis = item.dateMillis
            // Both calendars use the default time zone, and today is read at bind time, so a label
            // reflects the day the row was last bound.
            val today = Calendar.getInstance()
            val callCal = Calendar.getInstance().apply { timeInMillis = dateMillis }

            val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            val timeString = timeFormat.format(Date(dateMillis))

            // Checks run in order. Same year and day gives "Today, 3:05 PM"; otherwise same year
            // and week gives the weekday, e.g. "Wed, 3:05 PM"; anything else gives "05 Mar, 3:05
            // PM". WEEK_OF_YEAR follows the locale's first day of week, and a week that spans New
            // Year fails the year check and falls to the full date.
            val dateLabel = when {
                today.get(Calendar.YEAR) == callCal.get(Calendar.YEAR) &&
                        today.get(Calendar.DAY_OF_YEAR) == callCal.get(Calendar.DAY_OF_YEAR) ->
                    "Today, $timeString"

                today.get(Calendar.YEAR) == callCal.get(Calendar.YEAR) &&
                        today.get(Calendar.WEEK_OF_YEAR) == callCal.get(Calendar.WEEK_OF_YEAR) -> {
                    val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
                    val dayString = dayFormat.format(Date(dateMillis)) // Wed, Fri, etc.
                    "$dayString, $timeString"
                }

                else -> {
                    val dateFormat = SimpleDateFormat("dd MMM, h:mm a", Locale.getDefault())
                    dateFormat.format(Date(dateMillis))
                }
            }

            // Set dynamic date text
            setDateTime(dateLabel)

            // The badge shows only when multiple SIM accounts are reported and the item's slot is
            // 0 or 1; any other slot, including -1, hides it.
            if (CallUtils.hasMultipleSimAccounts(holder.adapter.context)) {
                Log.e("AfterCallRecentAdapter", "bindSimIcon: dual sim")
                simIcon.visibility = View.VISIBLE
                when (simSlot) {
                    0 -> {
                        simIcon.setImageResource(R.drawable.ic_sim1_noti_icon2)
                    }

                    1 -> {
                        simIcon.setImageResource(R.drawable.ic_sim0_noti_icon2)
                    }

                    else -> {
                        simIcon.visibility = View.GONE
                    }
                }
            } else {
                simIcon.visibility = View.GONE
            }

            // Photo loading stays in the holder, so the PHOTO_UPDATE payload can run it alone.
            holder.loadPhoto(item)
            // Flushes the pending data binding now, so the recycled row draws with this item's
            // values in the current frame.
            executePendingBindings()
        }
    }

    /** Public for the row listeners, which read the item at their holder's position. */
    public override fun getItem(position: Int): CallLogItem = super.getItem(position)

    /** The same item, for the Java listeners. */
    fun getItemAt(position: Int): CallLogItem = getItem(position)

    /**
     * One diff callback instance is shared by every adapter of this class.
     */
    companion object {
        val DIFF_CALLBACK = DiffCallbackAdapter(1) as androidx.recyclerview.widget.DiffUtil.ItemCallback<CallLogItem>
    }
}
