/*
 * Routes clicks from many screens through one listener class. Each instance stores an integer kind
 * and two untyped objects, and onClick casts those objects to the types the chosen branch expects
 * before acting. Most list branches read the holder's current adapter position, ignore the click
 * when it is NO_POSITION, and pass the item at that position to a callback held by the adapter.
 * Other branches save a language or theme choice to shared preferences, open or dismiss popups, or
 * forward a star rating. Branches can also create new instances: the delete dialog sends its
 * confirm button through kind 15, so the action runs before the dialog closes.
 */
package app.dialer

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.Barrier
import androidx.recyclerview.widget.RecyclerView

import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity
import com.zentarel.phonecontacts.call.dialer.activities.SpeedContactSelectionActivity
import com.zentarel.phonecontacts.call.dialer.activities.SpeedDialActivity
import com.zentarel.phonecontacts.call.dialer.activities.ThemeSetActivity
import com.zentarel.phonecontacts.call.dialer.activities.UpdatedHistoryActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.BlockedNumbers
import com.zentarel.phonecontacts.call.dialer.modelClass.LanguageModel
import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactNumber
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact
import com.google.android.material.snackbar.Snackbar

import app.contacts2.CallUtils
import app.databinding.MainBinding
import app.dialer.adapters.BlockedNumberViewHolder
import app.dialer.adapters.ContactListAdapter
import app.dialer.adapters.ContactListAdapter3
import app.dialer.adapters.ContactNumberHolder
import app.dialer.adapters.ContactsAdapter
import app.dialer.adapters.ExportableContactHolder
import app.dialer.adapters.ImportableContactHolder
import app.dialer.adapters.LanguageTabAdapter
import app.dialer.adapters.LanguageViewHolder
import app.dialer.adapters.MultiTypeContactAdapter
import app.dialer.adapters.ClickableViewHolder
import app.dialer.adapters.ActionViewHolder
import app.dialer.adapters.TabViewHolder
import app.dialer.adapters.ContactViewHolder2
import app.dialer.adapters.ContactViewHolder3
import app.dialer.dialogs.StarRatingDialog
import app.dialer.dialogs.PlainDialog
import callerid.aftercall.adapters.DualModeAdapter
import app.reminder.DialogClickListener
import androidx.viewbinding.ViewBindings
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Click listener that runs one of several screen handlers, chosen by [kind],
 * on the captured [target] and [extra] objects.
 */
class ViewClickDispatcher(
    val kind: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {

    /**
     * Dispatches on kind. If target and extra are not the runtime types a branch expects, its
     * casts throw ClassCastException. Any kind outside 0 to 15 falls into the rating branch at the
     * end.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Saves the chosen language code, then applies it to the process-wide default locale
            // and to the activity's resources. The ref must hold a non-null code, or the !! throws
            // before anything is saved, though completeOnboarding has already run by then. Setting
            // the layout direction from the locale makes right-to-left languages mirror the
            // layout.
            0 -> {
                val act = target as LanguageActivity
                val ref = extra as Ref.ObjectRef<String?>
                act.completeOnboarding()
                val langCode: String = ref.element!!
                CallUtils.preferences.edit().putString("selectedLangCode", langCode).apply()
                val locale = Locale(langCode)
                Locale.setDefault(locale)
                val resources = act.getResources()
                val dm: DisplayMetrics = resources.getDisplayMetrics()
                val config: Configuration = resources.getConfiguration()
                config.setLayoutDirection(locale)
                config.locale = locale
                resources.updateConfiguration(config, dm)
                return
            }

            // The search button toggles. If search is open, it is closed and nothing else happens.
            // Otherwise the search fragment's popup menu is anchored to the more icon. A null
            // fragment skips the menu, and any exception from showing it is logged instead of
            // ending the click with a crash.
            1 -> {
                val act = target as NewMainActivity
                val binding = extra as MainBinding
                if (act.searchOpen) {
                    act.closeSearch(true)
                    return
                }
                try {
                    val fragment = act.searchFragment
                    fragment?.showPopupMenu(binding.ivSearchMore)
                } catch (e: Exception) {
                    android.util.Log.e("NewMainActivity", "onCreate: " + e.message)
                }
                return
            }

            // Stores the chosen night-mode value under currentAppTheme, applies it to AppCompat
            // globally and to this activity, then starts the main screen. The IntRef's value goes
            // straight to setDefaultNightMode, so it must be one of AppCompatDelegate's MODE_NIGHT
            // constants.
            2 -> {
                val currentAppTheme = target as Ref.IntRef
                val themeSet = extra as ThemeSetActivity
                val currentThemeId = currentAppTheme.element
                CallUtils.preferences.edit().putInt("currentAppTheme", currentThemeId).apply()
                AppCompatDelegate.setDefaultNightMode(currentAppTheme.element)
                themeSet.delegate.applyDayNight()
                themeSet.startActivity(Intent(themeSet, NewMainActivity::class.java))
                return
            }

            // Replaces the open popup with a centred confirmation dialog. The inflated layout is
            // checked for six required child views before any popup is shown. If one is missing, a
            // NullPointerException naming its resource is thrown.
            3 -> {
                val popup = target as PopupWindow
                val act = extra as UpdatedHistoryActivity
                popup.dismiss()
                val anchor: ImageView = act.getBinding().fourthIcon
                // Built now but run only when the delete button is tapped. Kind 15 casts it to a
                // no-argument function, so the handler object must be one.
                val cb = HistoryActionHandler(act, 5)
                val root = LayoutInflater.from(act).inflate(2131558468, null as ViewGroup?, false)
                ViewBindings.findChildViewById<View>(root, 2131361917) as Barrier?
                    ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131361917))
                val icon = ViewBindings.findChildViewById<View>(root, 2131362177) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362177))
                val cancelBtn = ViewBindings.findChildViewById<View>(root, 2131362761) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362761))
                val deleteBtn = ViewBindings.findChildViewById<View>(root, 2131362769) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362769))
                val message = ViewBindings.findChildViewById<View>(root, 2131362771) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362771))
                val title = ViewBindings.findChildViewById<View>(root, 2131362834) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362834))
                val holder = root as FrameLayout
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The trailing true
                // makes the popup focusable, so it takes key and touch input ahead of the screen
                // behind it.
                val dialog = PopupWindow(holder, -1, -2, true)
                dialog.isOutsideTouchable = true
                dialog.isFocusable = true
                dialog.showAtLocation(anchor, Gravity.CENTER, 0, 0)
                // The dim settings live in the layout params of the popup's parent window view.
                // That view exists only once showAtLocation has attached the popup, so this step
                // must come after it.
                val container = (dialog.contentView.parent as View)
                val wm = act.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val lp = container.layoutParams as WindowManager.LayoutParams
                // Dim-behind is added to the existing flags; 0.3 dims the
                // screen behind to 30%.
                lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                lp.dimAmount = 0.3f
                wm.updateViewLayout(container, lp)
                title.text = act.getString(2131886205)
                message.text = act.getString(2131886129)
                deleteBtn.text = act.getString(2131886204)
                icon.setImageResource(2131231040)
                deleteBtn.backgroundTintList = act.getColorStateList(2131099750)
                // Cancel only closes the dialog. Delete goes through kind 15, which runs the
                // handler first and then dismisses the dialog.
                cancelBtn.setOnClickListener(DialogClickListener(dialog, 9))
                deleteBtn.setOnClickListener(ViewClickDispatcher(15, cb, dialog))
                return
            }

            // bindingAdapterPosition is NO_POSITION (-1) while a row is being removed or rebound.
            // Returning early keeps items from being indexed with -1. Every list branch below
            // applies the same check.
            4 -> {
                val vh = target as BlockedNumberViewHolder
                val adp = extra as MultiTypeContactAdapter
                val pos = vh.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                // The adapter's listener is cast to a one-argument function of BlockedNumbers and
                // called with the tapped row's item.
                val item = adp.items[pos] as BlockedNumbers
                (adp.listener as (BlockedNumbers) -> Unit).invoke(item)
                return
            }

            // Passes the row's item to the adapter's host function, then redraws only that row.
            // Any change the host makes to the item therefore shows at once without rebinding the
            // whole list.
            5 -> {
                val adp = target as DualModeAdapter
                val vh = extra as ActionViewHolder
                val pos = vh.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val wasSelected = adp.items[pos]
                (adp.host as (Any?) -> Unit).invoke(wasSelected)
                adp.notifyItemChanged(pos)
                return
            }

            // Export rows and import rows both use ContactListAdapter3. Each branch casts the item
            // to its own row type, so a mismatched item throws ClassCastException before the
            // listener is called.
            6 -> {
                val vh = target as ExportableContactHolder
                val adp = extra as ContactListAdapter3
                val pos = vh.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val item = adp.getItem(pos) as ExportableContacts
                (adp.listener as (Any?) -> Unit).invoke(item)
                return
            }

            7 -> {
                val vh = target as ImportableContactHolder
                val adp = extra as ContactListAdapter3
                val pos = vh.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val item = adp.getItem(pos) as ImportableContact
                (adp.listener as (Any?) -> Unit).invoke(item)
                return
            }

            // Calls a contact only when CallUtils reports the SIM as ready. Otherwise a short No
            // SIM Card toast is shown. If accountSelectCallback is null, a tap with a ready SIM
            // does nothing.
            8 -> {
                val vh = target as ContactViewHolder3
                val adp = extra as ContactsAdapter
                val pos = vh.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val ctx = adp.context
                if (CallUtils.isSimReady(ctx)) {
                    val cb = adp.accountSelectCallback
                    if (cb != null) {
                        val number = (adp.currentList[pos] as ContactDetails).number
                        cb.invoke(number)
                    }
                } else {
                    Toast.makeText(ctx, "No SIM Card", Toast.LENGTH_SHORT).show()
                }
                return
            }

            // Language rows and tab rows both use LanguageTabAdapter's callback. Kind 9 passes the
            // LanguageModel at the position, while kind 13 passes the position itself.
            9 -> {
                val vh = target as LanguageViewHolder
                val adp = extra as LanguageTabAdapter
                val pos = vh.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val model: LanguageModel = adp.currentList[pos] as LanguageModel
                adp.callback.invoke(model)
                return
            }

            // Looks the row up with getItem, which reads the adapter's current list, and hands the
            // ContactDetails to onItemClick.
            10 -> {
                val vh = target as ContactViewHolder2
                val adp = extra as ContactListAdapter
                val pos = vh.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val item = adp.getItem(pos) as ContactDetails
                adp.onItemClick.invoke(item)
                return
            }

            // Hands the row's number on first and dismisses the dialog afterwards. If the number
            // handler throws, the dialog stays open.
            11 -> {
                val vh = target as ContactNumberHolder
                val adp = extra as MultiTypeContactAdapter
                val pos = vh.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val number = (adp.items[pos] as ContactNumber).number
                val listener = adp.listener as com.google.android.gms.internal.measurement.K1_2
                (listener.F as (String) -> Unit).invoke(number)
                (listener.G as PlainDialog).dismiss()
                return
            }

            // A speed-dial slot that has a number opens a dimmed options popup whose two buttons
            // are wired to SpeedDialPopupListener. An empty slot is stored in selectedDial, and
            // the contact picker is launched with from set to speedDial.
            12 -> {
                val vh = target as ClickableViewHolder
                val adp = extra as MultiTypeContactAdapter
                val pos = vh.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val item = adp.items[pos] as SpeedDial
                val ctx = adp.listener as SpeedDialActivity
                if (item.number.isNotEmpty()) {
                    val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val contentView = inflater.inflate(2131558601, null)
                    val popup = PopupWindow(contentView, -2, -2, true)
                    popup.showAtLocation(contentView, Gravity.CENTER, 0, 0)
                    val container = (popup.contentView.parent as View)
                    val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val lp = container.layoutParams as WindowManager.LayoutParams
                    lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    lp.dimAmount = 0.3f
                    wm.updateViewLayout(container, lp)
                    val removeBtn = contentView.findViewById<TextView>(2131362760)
                    val rename = contentView.findViewById<TextView>(2131362834)
                    val edit = contentView.findViewById<TextView>(2131362780)
                    rename.text = ctx.getString(2131886475)
                    removeBtn.text = ctx.getString(2131886455)
                    // Clears any compound drawables the layout gives both buttons, so only the new
                    // texts show.
                    removeBtn.setCompoundDrawables(null, null, null, null)
                    edit.setCompoundDrawables(null, null, null, null)
                    edit.text = ctx.getString(2131886131)
                    // The two listeners are told apart only by the order of their arguments: popup
                    // then item for remove, item then popup for edit.
                    removeBtn.setOnClickListener(SpeedDialPopupListener(ctx, popup, item))
                    edit.setOnClickListener(SpeedDialPopupListener(ctx, item, popup))
                } else {
                    ctx.selectedDial = item
                    val intent = Intent(ctx, SpeedContactSelectionActivity::class.java)
                        .putExtra("from", "speedDial")
                    ctx.contactPicker.launch(intent)
                }
                return
            }

            13 -> {
                // Passes only the tapped position to the callback, not an item from the list.
                val vh = target as TabViewHolder
                val adp = extra as LanguageTabAdapter
                val pos = vh.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                val pos2 = pos
                adp.callback.invoke(pos2)
                return
            }

            // Runs the wrapped listener with the same clicked view, then dismisses the snackbar.
            // If the listener throws, the snackbar stays visible.
            14 -> {
                val snack = target as Snackbar
                val act = extra as View.OnClickListener
                act.onClick(v)
                snack.dismiss()
                return
            }

            // The action runs before the popup is dismissed. If the action throws, the popup
            // remains open.
            15 -> {
                val cb = target as () -> Unit
                val popup = extra as PopupWindow
                cb.invoke()
                popup.dismiss()
                return
            }

            else -> {
                // Reports the AtomicInteger's current rating to the dialog's listener and logs it.
                // The dialog closes only for a non-zero rating. For example, a rating of 4 is
                // reported, logged and the dialog dismissed, while 0 is reported and logged but
                // leaves the dialog open.
                val ref = target as AtomicInteger
                val dlg = extra as StarRatingDialog
                val rating = ref.get()
                dlg.listener.handleRatingResult(rating, true)
                android.util.Log.d("RatingDialog", "Rating given: $rating")
                if (rating != 0) {
                    dlg.dismiss()
                }
                return
            }
        }
    }
}
