/*
 * Groups static helpers for a dialer and contacts app: keyboard and window setup, the
 * default-dialer role request, permission checks, language and sort preferences, and small view
 * effects. Contact data is read through ContentResolver queries on ContactsContract and
 * BlockedNumberContract, and fetchContactNumbers calls isNumberBlocked once per phone row. Live
 * calls come from the application's callService via getCalls2, and the root, active, holding and
 * conference finders pick calls out of such a list by state, parent and children. Outgoing calls
 * start in placeCall, which picks a phone account, asking the user through a bottom sheet when
 * there are several, and hands off to placeCallWithAccount. The object holds shared state:
 * preferences must be assigned before any helper that reads or writes it runs, and roleCallback
 * keeps the last callback given to requestDefaultDialerRole.
 */
package app.contacts2

import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.activity.result.ActivityResultLauncher
import app.reminder.DialogClickListener
import app.ads3.AdsManager
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.WindowInsetsControllerCompat

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.role.RoleManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.Settings
import android.telecom.Call
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.activities.MyApplication
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactNumber

import java.util.Locale

object CallUtils {

    /**
     * Uses the window token of editText, so the field must be attached to a window for the hide
     * request to match a window.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity, editText: EditText) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * SHOW_IMPLICIT marks the request as not directly asked for by the user, so the system may
     * treat it more loosely than an explicit show.
     */
    @JvmStatic
    fun showKeyboard(activity: Activity, editText: EditText) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Lets the activity draw under the status and navigation bars; views must then apply the
     * system bar insets themselves.
     */
    @JvmStatic
    fun Activity.setEdgeToEdge() {
        val window = window

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // The controller picks its implementation by API level: R and up, O to Q, and older.
        val windowInsetsHelper = WindowInsetsControllerCompat(window, window.decorView)
        // Bars that get hidden can be brought back briefly by a swipe, after which they hide
        // again.
        windowInsetsHelper.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)

        // Passing false stops the decor view from padding content for the system bars, which is
        // what makes the layout run edge to edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Holds the callback from the most recent requestDefaultDialerRole call; each new request
     * overwrites it.
     */
    @JvmField
    var roleCallback: ((Boolean) -> Unit)? = null

    @JvmStatic
    fun requestDefaultDialerRole(
        activity: Activity,
        dialerRequestLauncher: ActivityResultLauncher<Intent>,
        callback: (Boolean) -> Unit
    ) {
        // Stored before branching, so roleCallback is set both when a request screen is launched
        // and when the answer is given at once.
        roleCallback = callback

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = activity.getSystemService(Context.ROLE_SERVICE) as RoleManager
            // A request is launched only when the role exists and is not yet held; otherwise the
            // callback gets true straight away, which also happens when the role is not available
            // at all.
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(
                    RoleManager.ROLE_DIALER
                )
            ) {
                val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                dialerRequestLauncher.launch(intent)
            } else {
                // Already default or not available
                callback.invoke(true)
            }
        } else {
            // Fallback for Android 9 and below
            val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply {
                // On releases before Q the change screen is told which package to offer as the new
                // default dialer.
                putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.packageName)
            }
            dialerRequestLauncher.launch(intent)
        }
    }

    /**
     * lateinit: reading it before assignment throws, so setAppLanguage, getSavedLanguageCode,
     * getSortingPreference and isAdFreeActive all need it set first.
     */
    @JvmStatic
    lateinit var preferences: SharedPreferences

    @JvmField
    var lastActionTime = 0L


    /**
     * Permission groups meant for hasAllPermissions: call log plus contacts, contacts alone, and
     * placing calls with reading phone state.
     */
    @JvmField
    val callLogAndContactPermissions = arrayOf(
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )

    @JvmField
    val contactPermissions = arrayOf(
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )

    @JvmField
    val callPermissions = arrayOf(
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_STATE,
    )

    @JvmStatic
    fun openAppSettings(context: Context) {
        AdsManager.appOpenAdShown = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package:" URI points the settings screen at this app's own details page.
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun hasAllPermissions(
        context: Context,
        permissions: Array<String>
    ): Boolean {
        // all returns true on an empty array, and stops at the first permission not granted.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Saves the code, then switches both the JVM default locale and the given context's resources,
     * so strings loaded from that context afterwards use the new language.
     */
    @JvmStatic
    fun setAppLanguage(context: Context, langCode: String) {
        preferences.edit {
            putString("selectedLangCode", langCode)
        }
        // Locale(langCode) takes a bare language code; for example "ar" gives an Arabic locale
        // with no country part.
        val locale = Locale(langCode)
        Locale.setDefault(locale)
        val resources: Resources = context.resources
        val config: Configuration = resources.configuration
        val dm = resources.displayMetrics
        // Layout direction follows the locale, so "ar" turns layouts right-to-left while "en"
        // keeps them left-to-right.
        config.setLayoutDirection(locale)
        config.locale = locale
        resources.updateConfiguration(config, dm)
    }

    /**
     * Wraps onSafeClick in a DebouncedClickListener built with 800L; any click listener already on
     * view is replaced.
     */
    @JvmStatic
    fun setDebouncedClickListener(
        view: View,
        onSafeClick: (View) -> Unit
    ) {
        view.setOnClickListener(DebouncedClickListener(800L, onSafeClick))
    }

    /**
     * Shows message as a short toast; showToastMessage further down does the same.
     */
    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Looks up the display name of the first contact whose phone matches number, using the
     * PhoneLookup filter that compares numbers rather than exact strings.
     */
    @JvmStatic
    fun getContactNameByNumber(context: Context, number: String): String {
        // Encoding keeps characters such as '+' or '#' from breaking the appended URI path
        // segment.
        val encodedNumber = Uri.encode(number)
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, encodedNumber)
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

        var contactName = ""

        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME)
                contactName = cursor.getString(nameIndex)
            }
        }

        // Stays "" when the cursor is null or no contact matches.
        return contactName
    }

    /**
     * Runs a 100 ms fade to alpha 0, swaps the image while it is invisible, then a 100 ms fade
     * back to 1, about 200 ms in all.
     */
    @JvmStatic
    fun crossfadeImage(imageView: ImageView, drawable: Int) {
        val fadeOut = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, 0f)
        val fadeIn = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f)

        fadeOut.duration = 100
        fadeIn.duration = 100

        // The new resource is set only from onAnimationEnd, so the swap never shows at full
        // opacity.
        fadeOut.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                imageView.setImageResource(drawable)
                fadeIn.start()
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {}
            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationStart(animation: android.animation.Animator) {}
        })

        fadeOut.start()
    }

    /**
     * Colours only the first occurrence of the highlight string; for full text "Read our Terms"
     * and highlight "Terms", start is 9 and end 14.
     */
    @JvmStatic
    fun highlightSubstring(context: Context, textView: TextView, fullTextId: Int, highlightTextId: Int) {
        val fullText = context.resources.getString(fullTextId)
        val highlightText = context.resources.getString(highlightTextId)

        val spannable = SpannableString(fullText)
        val start = fullText.indexOf(highlightText)
        val end = start + highlightText.length

        // indexOf returns -1 when the highlight is absent; the text is then shown plain with no
        // span.
        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_color)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannable
    }

    /**
     * Missed and voicemail share the missed icon, incoming and answered-elsewhere share the
     * incoming icon, rejected and blocked share the unknown icon.
     */
    @JvmStatic
    fun setIconForType(imageView: ImageView, type: Int) {
        val drawable = when (type) {
            CallLog.Calls.MISSED_TYPE -> imageView.context.getDrawable(R.drawable.ic_missed_call_filled_new)
            CallLog.Calls.INCOMING_TYPE, CallLog.Calls.ANSWERED_EXTERNALLY_TYPE -> imageView.context.getDrawable(R.drawable.ic_incoming_call_new)
            CallLog.Calls.OUTGOING_TYPE -> imageView.context.getDrawable(R.drawable.ic_outgoing_call_new)
            CallLog.Calls.REJECTED_TYPE, CallLog.Calls.BLOCKED_TYPE -> imageView.context.getDrawable(R.drawable.ic_unknown_call_new)
            CallLog.Calls.VOICEMAIL_TYPE -> imageView.context.getDrawable(R.drawable.ic_missed_call_filled_new)
            // Besides the CallLog.Calls types, 100 maps to the outgoing icon and 101 to the
            // incoming icon; any other value falls to the unknown icon.
            100 -> imageView.context.getDrawable(R.drawable.ic_outgoing_call_new)
            101 -> imageView.context.getDrawable(R.drawable.ic_incoming_call_new)
            else -> imageView.context.getDrawable(R.drawable.ic_unknown_call_new)
        }
        imageView.setImageDrawable(drawable)
    }

    @JvmStatic
    fun showToastMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Deletes each selected contact by its id under ContactsContract.Contacts, one delete call per
     * contact.
     */
    @JvmStatic
    fun deleteContacts(contentResolver: ContentResolver, selectedContacts: ArrayList<ContactDetails>) {
        val deletionStatus = mutableMapOf<String, Boolean>()
        selectedContacts.forEach { contact ->
            val contactId = contact.id
            val contactUri: Uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId)
            // delete returns the number of rows removed, so a result above zero counts as deleted.
            val deleted: Boolean = contentResolver.delete(contactUri, null, null) > 0
            deletionStatus[contact.name] = deleted
        }
    }

    /**
     * A null call is ignored.
     */
    @JvmStatic
    fun disconnectCall(call: Call?) {
        if (call != null) {
            // A ringing call is rejected with no text reply; any other state is ended with
            // disconnect.
            if (call.state == Call.STATE_RINGING) {
                call.reject(false, null)
            } else {
                call.disconnect()
            }
        }
    }

    /**
     * Returns every phone row of the given contact id, each with its type, super-primary flag,
     * blocked flag and cursor position; an empty list results when the query yields nothing.
     */
    @JvmStatic
    fun fetchContactNumbers(context: Context, contactId: String): ArrayList<ContactNumber> {
        val numbers = ArrayList<ContactNumber>()
        val contentResolver = context.contentResolver

        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY
        )

        val selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?"
        val selectionArgs = arrayOf(contactId)

        val phoneCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )
        try {
            phoneCursor?.use { cursor ->
                val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val typeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)

                while (cursor.moveToNext()) {
                    // A null number becomes "", which is also what isNumberBlocked is then asked
                    // about.
                    val number = cursor.getString(numberIndex) ?: ""
                    val type = cursor.getInt(typeIndex)
                    // IS_SUPER_PRIMARY is stored as an integer, so only the value 1 marks the
                    // primary number.
                    val isPrimary = cursor.getInt(
                        cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY)
                    ) == 1
                    // Runs one blocked-number query per phone row, and only gives true when this
                    // app is the default dialer.
                    val isBlocked = isNumberBlocked(context, number)
                    Log.d("fetchContactNumbers", "fetchContactNumbers: $isBlocked")

                    // position is the cursor's zero-based row index, so the first phone row gets
                    // 0.
                    numbers.add(ContactNumber(type,
                        number = number,
                        isPrimary = isPrimary,
                        isBlocked = isBlocked,
                        position = cursor.position
                    ))

                }
            }
        } catch (e: Exception) {
            Log.e("ContactHelper", "fetchContactNumbers: ${e.printStackTrace()}", )
        }

        // If a row throws, the rows added before it are still returned.
        return numbers
    }

    /**
     * The context must be the MyApplication instance, as the cast fails on any other context; a
     * null callService yields an empty list.
     */
    @JvmStatic
    fun getCalls2(context: Context): List<Call> {
        val service = (context as MyApplication).callService ?: return emptyList()
        return service.calls
    }

    /**
     * Returns null for an empty input but an empty list when calls exist and all have a parent, so
     * callers must handle both.
     */
    @JvmStatic
    fun getRootCalls(calls: List<Call>): ArrayList<Call>? {
        if (calls.isEmpty()) return null

        val rootCalls = arrayListOf<Call>()

        for (call in calls) {
            val parent = call.parent
            if (parent == null) {
                rootCalls.add(call)
            }
        }

        return rootCalls
    }

    /**
     * Returns the first call that is active and has no parent, meaning a conference child is never
     * returned even while active.
     */
    @JvmStatic
    fun findActiveRootCall(calls: List<Call>): Call? {
        if (calls.isEmpty()) return null

        for (call in calls) {
            val parent = call.parent
            if (call.state == Call.STATE_ACTIVE && parent == null) {
                return call
            }
        }

        return null
    }

    /**
     * Unlike findActiveRootCall, a holding child call with a parent can be returned.
     */
    @JvmStatic
    fun findHoldingCall(calls: List<Call>): Call? {
        if (calls.isEmpty()) return null

        for (call in calls) {
            if(call.state == Call.STATE_HOLDING){
                return call
            }
        }

        return null
    }

    /**
     * context must be non-null and be the MyApplication instance, because it is forced with !! and
     * passed to getCalls2.
     */
    @JvmStatic
    fun findConferenceCall(context: Context?): Call? {
        val calls = getCalls2(context!!)
        if (calls.isEmpty()) return null

        for (call in calls) {
            val details = call.details
            if (details.hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
                val children = call.children
                // A conference call with one child or none is skipped; at least two children are
                // needed.
                if (children.size > 1) {
                    return call
                }
            }
        }
        return null
    }

    /**
     * A stored choice wins; without one, the system language is used if it is in the supported
     * list, else "en".
     */
    @JvmStatic
    fun getSavedLanguageCode(): String? {
        // language gives only the language part, so a German system locale in any region yields
        // "de" and matches the list.
        val systemLangCode = Resources.getSystem().configuration.locale.language

        // List of supported language codes
        val supportedLangCodes = listOf(
            "en", "ar", "es", "fr", "pt", "hi", "ru", "vi", "de", "in", "fa", "tr"
        )

        // If system language is supported, use it. Otherwise, fallback to "en"
        val defaultLangCode = supportedLangCodes.find { it == systemLangCode } ?: "en"

        // For example a system language of "ja" with nothing stored returns "en".
        return preferences.getString("selectedLangCode", defaultLangCode)
    }

    /**
     * The letter row that heads a group of contacts in a sorted list.
     */
    @JvmStatic
    fun sectionHeader(letter: String): ContactDetails = ContactDetails(name = letter, isAlphabeticIndex = true)

    /**
     * The stored value is "field|direction"; the default "display_name|ASC" gives
     * Pair("display_name", "ASC").
     */
    @JvmStatic
    fun getSortingPreference() : Pair<String, String> {
        val sortData = preferences.getString("sorting_type", "display_name|ASC") ?: "display_name|ASC"
        val contactData = sortData.split("|")
        return Pair(contactData[0], contactData[1])
    }

    @JvmStatic
    fun placeCall(context: Context, phoneNumber: String) {
        // Without CALL_PHONE the user only sees a toast and no call is attempted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(context, "Please Grant The Necessary permissions!", Toast.LENGTH_SHORT).show()
            return
        }

        var targetAccount: PhoneAccountHandle? = null
        // Returns quietly if the telecom service is missing.
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager ?: return

        // Account selection and calling happen only when this app is the default dialer.
        if (isDefaultDialer(context)){
            val accounts = telecomManager.callCapablePhoneAccounts

            when {
                // With no call-capable accounts, the default "tel" outgoing account is tried; if
                // that is null, targetAccount?.let below skips the call.
                accounts.isEmpty() -> targetAccount = telecomManager.getDefaultOutgoingPhoneAccount("tel")
                // Several accounts open a bottom sheet and the method returns; the call is then
                // placed from the row the user taps.
                accounts.size > 1 -> {
                    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val dialog = BottomSheetDialog(context)
                    val dialogView = layoutInflater.inflate(R.layout.dialog_sheet_call_account_selection_layout, null)

                    // The sheet spans the full width at the bottom, with a transparent window
                    // background and a full dim behind it.
                    dialog.apply {
                        setContentView(dialogView)
                        setCanceledOnTouchOutside(true)
                        window?.apply {
                            setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            setGravity(Gravity.BOTTOM)
                            attributes.windowAnimations =
                                R.style.DialogAnimation
                            setBackgroundDrawableResource(
                                android.R.color.transparent
                            )
                            setNavigationBarColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.dimColor
                                )
                            )
                            addFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND
                            )
                            attributes.dimAmount = 1.0f
                        }
                    }
                    // The views are looked up on the dialog only after setContentView, since
                    // before that they are not part of it.
                    val simOne = dialog.findViewById<TextView>(R.id.sim_one_TV)
                    val simTwo = dialog.findViewById<TextView>(R.id.sim_two_TV)
                    val dialogCloseBtn = dialog.findViewById<ImageView>(R.id.dialog_close_btn)

                    dialogCloseBtn?.setOnClickListener(DialogClickListener(dialog, 13))

                    // The two rows pass indexes 0 and 1 into accounts, together with the number,
                    // telecom manager, context and dialog.
                    simOne?.setOnClickListener(
                        CallAccountClickListener(phoneNumber, accounts, telecomManager, context, dialog, 0)
                    )
                    simTwo?.setOnClickListener(
                        CallAccountClickListener(phoneNumber, accounts, telecomManager, context, dialog, 1)
                    )

                    dialog.show()

                    return
                }
                else -> targetAccount = accounts[0]
            }

            // Reached with exactly one account, which is used directly, or with the fallback
            // account from the empty case.
            targetAccount?.let {
                placeCallWithAccount(phoneNumber, it, telecomManager, context)
            }
        }
    }

    /**
     * True only within two days of the stored "adFreeTime"; a stored 0 means the window was never
     * started.
     */
    @JvmStatic
    fun isAdFreeActive(): Boolean {
        val windowTimestamp = preferences.getLong("adFreeTime", 0L)
        if (windowTimestamp == 0L) return false // never used
        // 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which fits in an Int; stored at time t, the
        // answer is true at t + 47 h and false at t + 49 h.
        val twoDaysInMillis = 2 * 24 * 60 * 60 * 1000
        return System.currentTimeMillis() - windowTimestamp < twoDaysInMillis
    }

    /**
     * Compares the system's default dialer package with this app's package name.
     */
    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        return telecomManager.defaultDialerPackage == context.packageName
    }

    /**
     * Makes the same comparison as isDefaultDialer.
     */
    @JvmStatic
    fun isDefaultDialerApp(context: Context): Boolean {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        return telecomManager.defaultDialerPackage == context.packageName
    }

    @JvmStatic
    fun isNumberBlocked(context: Context, phoneNumber: String): Boolean {
        // Blocked numbers are only queried while this app is the default dialer, the role Android
        // lets read that provider; otherwise the answer is false.
        if (isDefaultDialer(context)){
            return try {
                val cursor = context.contentResolver.query(
                    BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                    arrayOf(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER),
                    BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?",
                    arrayOf(phoneNumber),
                    null
                )
                // Matches the stored original number exactly as a string, so a differently
                // formatted number will not match; a null cursor yields false.
                cursor?.use { it.moveToFirst() } ?: false
            } catch (e: Exception) {
                // Any failure of the query counts as not blocked.
                false
            }
        }
        return false
    }

    /**
     * Gives false without CALL_PHONE or without a telecom service, and true only for two or more
     * call-capable accounts.
     */
    @JvmStatic
    fun hasMultipleSimAccounts(context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }

        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
        val accounts = telecomManager?.callCapablePhoneAccounts ?: listOf()
        return accounts.size > 1
    }

    @JvmStatic
    fun isSimReady(context: Context): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only SIM_STATE_READY counts; absent, locked or unknown SIM states all give false.
        return telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    }

    /**
     * Places a call to number through the given account, but only while this app is the default
     * dialer; otherwise nothing happens.
     */
    @JvmStatic
    fun placeCallWithAccount(
        number: String,
        handle: PhoneAccountHandle,
        telecomManager: TelecomManager,
        context: Context
    ) {
        // The account travels in the extras bundle read by TelecomManager.placeCall.
        val extras = Bundle().apply {
            putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle)
        }
        val uri = Uri.fromParts("tel", number, null)
        val isDefaultDialer = telecomManager.defaultDialerPackage == context.packageName

        if (isDefaultDialer) {
            // From Q on, the call goes through TelecomManager.placeCall and needs CALL_PHONE; if
            // the permission is missing, nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    telecomManager.placeCall(uri, extras)
                }
            } else {
                // Before Q, an ACTION_CALL intent limited to this app's own package carries the
                // account as an extra.
                Intent(Intent.ACTION_CALL, uri).apply {
                    setPackage(context.packageName)
                    putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle)
                    context.startActivity(this)
                }
            }
        }
    }
}
