/*
 * Shows the recent-call list, mixing call-log rows with a native ad row, diffed by one shared
 * DiffCallbackAdapter(10). getItemViewType maps items to 0 or 1, and onCreateViewHolder builds a
 * RecentCallViewHolder or a NativeAdViewHolder to match. A full bind of a call row fills, in
 * order: a position-based avatar color, a relative date label, a SIM badge when the device has
 * several SIM accounts, and the photo. Partial binds handle two payloads. "SELECTION_CHANGED"
 * animates elevation and background by comparing the row with selectedPosition through
 * ElevationColorListener, and "PHOTO_UPDATE" redoes only the photo. Callers update
 * selectedPosition before notifying the affected rows.
 */
package app.dialer.adapters

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdSize
import app.ads3.AdsManager
import app.bridge.AppLog
import app.contacts2.CallUtils
import app.databinding.RecentCallItemBinding
import app.support.NativeAdBinding
import app.wrapper.MultiWrapper
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.modelClass.SimDetails
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Rows are CallLogItem or the SharedInstance ad object. Anything else throws when its view type is
 * requested.
 */
class RecentCallsAdapter(
    val context: Context,
    val fragmentWrapper: MultiWrapper,
    val onNumberClick: (String) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Built once and reused for every inflated row.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * -1 means no row is selected. The payload bind compares each row's position against this
     * value.
     */
    var selectedPosition = -1

    /**
     * The avatar palette, cycled by row position.
     */
    val colors = listOf(
        ContextCompat.getColor(context, R.color.pureWhite),
        ContextCompat.getColor(context, R.color.highlightTextColor1),
        ContextCompat.getColor(context, R.color.textColorToggler),
        ContextCompat.getColor(context, R.color.highlightTextColor2),
        ContextCompat.getColor(context, R.color.highlightTextColor5)
    )

    companion object {
        // Lives in the companion, so every adapter instance shares one diff callback object.
        private val diffCallback = DiffCallbackAdapter(10)
    }

    /** Public for the row listeners, which read the item at their holder's position. */
    public override fun getItem(position: Int): Any = super.getItem(position)

    /**
     * The ad row is matched by equality with SharedInstance.INSTANCE, not by type. The numbers
     * here must match the branches of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CallLogItem -> 0
        SharedInstance.INSTANCE -> 1
        else -> throw IllegalArgumentException("Invalid item type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecentCallViewHolder -> {
                val item = getItem(position) as CallLogItem
                val colors = holder.adapter.colors
                // Example: position 7 picks colors[7 % 5] = colors[2]. The color follows the
                // position, so a call changes color when rows above it are added or removed.
                val color = colors[position % colors.size]
                val binding = holder.binding
                binding.avatarBackground.setBackgroundColor(color)
                binding.letterBackground.setBackgroundColor(color)
                binding.setItem(item)

                // today shows only the time, this week the weekday, older calls the date
                val dateMillis = item.dateMillis
                // Both calendars use the default time zone, so "today" and "this week" are judged
                // on local calendar fields.
                val now = Calendar.getInstance()
                val callDate = Calendar.getInstance()
                callDate.timeInMillis = dateMillis
                // Formatters are created on every bind. The time is shown as, for example, "3:05
                // PM".
                val time = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(dateMillis))
                // A call on the same year and day of year takes the "Today" label built from the
                // time.
                val dateText = if (now.get(Calendar.YEAR) == callDate.get(Calendar.YEAR) &&
                    now.get(Calendar.DAY_OF_YEAR) == callDate.get(Calendar.DAY_OF_YEAR)
                ) {
                    AppLog.concat("Today, ", time)
                } else if (now.get(Calendar.YEAR) == callDate.get(Calendar.YEAR) &&
                    now.get(Calendar.WEEK_OF_YEAR) == callDate.get(Calendar.WEEK_OF_YEAR)
                ) {
                    // The same year and week of year gives the short weekday plus the time, such
                    // as "Mon, 3:05 PM". Week boundaries follow the locale's first day of week.
                    SimpleDateFormat("EEE", Locale.getDefault()).format(Date(dateMillis)) + ", " + time
                } else {
                    // Any older call shows day and month without the year, such as "05 Mar, 3:05
                    // PM".
                    SimpleDateFormat("dd MMM, h:mm a", Locale.getDefault()).format(Date(dateMillis))
                }
                binding.setDateTime(dateText)

                // shows the SIM the call went through when more than one is available
                val phoneAccountId = item.phoneAccountId
                val simAdapter = holder.adapter
                // The SIM badge is considered only when several SIM accounts exist. Otherwise it
                // is hidden.
                if (CallUtils.hasMultipleSimAccounts(simAdapter.context)) {
                    val adapterContext = simAdapter.context
                    val simList = ArrayList<SimDetails>()
                    // 0 is PERMISSION_GRANTED. Without READ_PHONE_STATE the list stays empty,
                    // indexOfFirst returns -1 and the badge is hidden.
                    if (ContextCompat.checkSelfPermission(adapterContext, "android.permission.READ_PHONE_STATE") == 0) {
                        // "telecom" is the Context.TELECOM_SERVICE name.
                        val telecomManager = adapterContext.getSystemService("telecom") as TelecomManager
                        val phoneAccounts = telecomManager.callCapablePhoneAccounts
                        // index counts every call-capable account. Accounts whose PhoneAccount is
                        // null are skipped, so SimDetails.index can have gaps while list positions
                        // stay dense.
                        phoneAccounts.forEachIndexed { index, handle ->
                            val phoneAccount = telecomManager.getPhoneAccount(handle)
                            if (phoneAccount != null) {
                                val label = phoneAccount.label?.toString() ?: ""
                                val number = phoneAccount.address?.schemeSpecificPart ?: ""
                                simList.add(SimDetails(index, handle, label, number))
                            }
                        }
                    }
                    // Matches the call's phoneAccountId against each handle's id. The badge is
                    // chosen by list position, not by SimDetails.index.
                    val simIndex = simList.indexOfFirst { it.accountHandle.id == phoneAccountId }
                    // Only the first two matched accounts get a badge. A third account, or no
                    // match, hides it.
                    when (simIndex) {
                        0 -> {
                            binding.simIcon.setImageResource(2131231168)
                            binding.simIcon.visibility = View.VISIBLE
                        }
                        1 -> {
                            binding.simIcon.setImageResource(2131231169)
                            binding.simIcon.visibility = View.VISIBLE
                        }
                        else -> binding.simIcon.visibility = View.GONE
                    }
                } else {
                    binding.simIcon.visibility = View.GONE
                }
                // The photo is bound separately so "PHOTO_UPDATE" can redo just this step.
                holder.bindPhoto(item)
                // Applies setItem and setDateTime right away, so a recycled row never shows the
                // previous call for a frame.
                binding.executePendingBindings()
            }

            is NativeAdViewHolder -> {
                // The ad view is placed inside this container.
                val frameLayout = holder.binding.run { nativeContainer as FrameLayout }
                // An ad is requested every time this row is bound, with the nativeRecentList id
                // from the loaded ads response.
                AdsManager.loadAdsResponse().run {
                    AdsManager.showNativeAd(
                        context = holder.adapter.context,
                        container = frameLayout,
                        adSize = AdSize.SMALL_NATIVE_BANNER,
                        adId = nativeRecentList,
                        uniqueKey = "RecentListNative", nativeDialog = null
                    )
                }
            }
        }
    }

    /**
     * Merged payloads are handled one by one. Ad rows ignore partial updates, and unknown payloads
     * do nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else when (holder) {
            is RecentCallViewHolder -> payloads.forEach { payload ->
                when (payload) {
                    "SELECTION_CHANGED" -> {
                        // The row works out its new state from selectedPosition. A row that is no
                        // longer selected animates back.
                        val newIsItemSelected = position == selectedPosition

                        // The animation always runs from 0 to 5 when selecting and from 5 to 0
                        // when deselecting, whatever the current elevation. Post this payload only
                        // to rows whose state actually changed.
                        val startElevation = if (newIsItemSelected) 0f else 5f
                        val endElevation = if (newIsItemSelected) 5f else 0f

                        // Runs for 150 ms. Mode 0 of the listener writes each float onto the row
                        // root's elevation.
                        val elevationAnimator = ValueAnimator.ofFloat(startElevation, endElevation)
                        elevationAnimator.duration = 150
                        elevationAnimator.addUpdateListener(ElevationColorListener(holder, 0))
                        elevationAnimator.start()


                        // Selecting fades from transparent to the background color, and
                        // deselecting fades back.
                        val startColor =
                            if (newIsItemSelected) Color.TRANSPARENT else ContextCompat.getColor(
                                holder.adapter.context,
                                R.color.background
                            )
                        val endColor =
                            if (newIsItemSelected) ContextCompat.getColor(
                                holder.adapter.context,
                                R.color.background
                            ) else Color.TRANSPARENT

                        // ofArgb interpolates the colors channel by channel. Mode 1 of the
                        // listener applies each value as the root background.
                        val backgroundColorAnimator = ValueAnimator.ofArgb(startColor, endColor)
                        backgroundColorAnimator.duration = 150
                        backgroundColorAnimator.addUpdateListener(ElevationColorListener(holder, 1))
                        backgroundColorAnimator.start()

                    }

                    "PHOTO_UPDATE" -> holder.bindPhoto(getItem(position) as CallLogItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = inflater
        return when (viewType) {
            0 -> RecentCallViewHolder(this, RecentCallItemBinding.inflate(inflater, parent, false))
            // View type 1 only arises for the shared ad object.
            1 -> NativeAdViewHolder(this, NativeAdBinding.inflate(inflater, parent))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
