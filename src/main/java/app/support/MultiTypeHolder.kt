/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on the constructor used,
 * with kind recording which role was built. Most instance methods cast the slots to the types
 * their role expects. Calling a method on an instance built for another role therefore fails with
 * a ClassCastException. The roles are node serialization, task-pool removal, name lookup, marker
 * files, remote-config rollout parsing, WorkManager preference access, consent-request building,
 * EditText watcher setup, permission requests, flow error handling and a "Name{key=value, …}"
 * string builder. The companion holds two stateless helpers that need no instance.
 */
package app.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.DisplayCutout
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao
import androidx.work.impl.model.PreferenceDao_Impl
import app.ads.init.ConsentRequest
import app.ads.init.DebugMessage
import app.ads.init.FormError
import app.ads.init.InsetRect
import app.ads.init.SharedPrefsHolder
import app.api.ApiChecks
import app.callbacks.CallbackResult
import app.callbacks.Runner2
import kotlin.jvm.internal.Intrinsics
import app.common.SdkInfo
import app.common.TaskPool
import org.jsoup.SerializationException
import app.config.ConfigContainer
import app.config.ConfigSource
import com.google.android.ump.ConsentRequestParameters
import app.contacts2.PermissionResultHandler
import androidx.activity.result.contract.ActivityResultContracts
import app.data2.AppHelper
import app.data2.ReminderDatabase
import app.device.DeviceInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import app.dialer.collectors.MathUtils
import app.info.AppInfo
import app.load.LoadCallback
import app.logging.Logger2
import app.lookup.NamedLookup
import app.model.NamedElement
import app.nodes.Node
import app.nodes.OutputSettings
import app.remote.RolloutParseException
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import app.rollouts.RolloutAssignmentBuilder
import app.rollouts.RolloutsState
import app.runners.Runner4
import app.select.NodeVisitor
import app.service.ServiceHost
import app.service.ServiceTask
import androidx.room.RoomSQLiteQuery
import app.storage.FileStore
import app.tasks.CallableTask
import app.tasks.Task
import app.tasks.TaskListener
import app.text.WatcherHolder
import app.text.WatcherRegistry
import com.google.android.gms.internal.ads.A3_2
import com.google.android.gms.internal.measurement.Ub
import com.google.android.gms.internal.ads.z3_2
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.o_2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each interface override reads primary and secondary as its own role needs, so only the override
 * that matches how the instance was constructed works.
 */
class MultiTypeHolder : TaskListener,NamedLookup,Flow<Any?>,C_2,z3_2,NodeVisitor{
    /**
     * primary and secondary are public mutable slots. The constructors fill them, and
     * requestPermissions later replaces secondary with the callback.
     */
    @JvmField
    var primary : Any?
    @JvmField
    var secondary : Any?
    @JvmField
    val kind : Int

    companion object {

        // Counts the complete groups of padderSize within chunkSize steps.
        @JvmStatic
        fun countChunks(chunkSize: Int, padderSize: Int): Int {
            // filled counts the steps since the last full group closed, and chunkCount counts the
            // closed groups.
            var filled = 0
            var chunkCount = 0
            // For a positive padderSize the loop yields chunkSize / padderSize rounded down: for
            // (7, 3), filled goes 1,2,3→0,1,2,3→0,1, giving 2 with 1 left over.
            for (step in 0 until chunkSize) {
                filled++
                if (filled == padderSize) {
                    chunkCount++
                    filled = 0
                } else if (filled > padderSize) {
                    chunkCount++
                    filled = 1
                }
            }

            // For a positive padderSize, filled ends below padderSize, so nothing is added. For
            // zero or negative padderSize every step counted, and this adds one more: (4, 0)
            // returns 5.
            return if (filled + 1 > padderSize) chunkCount + 1 else chunkCount
        }

        @JvmStatic
        fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
            // 0 is PackageManager.PERMISSION_GRANTED. The first permission not granted returns
            // false, and an empty array returns true.
            for (permission in permissions) if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false
            }
            return true
        }
    }

    /**
     * The same check, for callers that ask it of the helper they hold (DialerActivity).
     */
    @JvmName("hasPermissionsOf")
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        Companion.hasPermissions(context, permissions)

    /**
     * Writes the node's opening output into the Appendable in primary, using the OutputSettings in
     * secondary. An IOException is rethrown as jsoup's unchecked SerializationException.
     */
    override fun writeTo(node: Node, depth: Int) {
        try {
            node.appendHead(primary as Appendable, depth, secondary as OutputSettings)
        } catch (e: IOException) {
            throw SerializationException(e)
        }
    }

    /**
     * Adds "key=value" to the list in primary; a null key or value becomes the text "null". These
     * entries are what toString joins for kind 17, e.g. addParam("id", 5) gives "Name{id=5}".
     */
    fun addParam(key: String?, value: Any?) {
        val sb = StringBuilder()
        sb.append(key)
        sb.append('=')
        sb.append(value.toString())

        (primary as ArrayList<Any>).add(sb.toString())
    }

    /**
     * Removes the task held in secondary, not the argument, from the pool in primary, holding the
     * pool's lock so it cannot race other users of that list.
     */
    override fun unregister(callableTask: CallableTask) {
        val taskPool : TaskPool = primary as TaskPool
        val task: Task = secondary as Task
        synchronized(taskPool.lock) {
            taskPool.tasks.remove(task)
        }
    }

    /**
     * primary is a list of names parallel to the element array in secondary. For primary
     * ["a","b"], "b" gives index 1 and returns the second element. An absent name gives null, and
     * a duplicate name matches its first position.
     */
    override fun findByName(str: String): NamedElement? {
        val i: Int = (primary as List<*>).indexOf(str)
        return if (i != -1) (secondary as Array<NamedElement>)[i] else null
    }

    /**
     * Applies the key stored in secondary with the given value through q, then returns the same Ub
     * instance held in primary.
     */
    override fun f(value: o_2): Ub {
        val str : String = secondary as String
        val ub : Ub = primary as Ub
        ub.q(str,value)
        return ub
    }

    /**
     * Creates an empty file named by primary inside the FileStore's directory. If the file already
     * exists, createNewFile just returns false. An IOException is logged and not rethrown.
     */
    fun createMarkerFile() {
        val str = primary as String
        try {
            val fileStore = secondary as FileStore
            File(fileStore.directory as File, str).createNewFile()
        } catch (e : IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $str", e)
        }
    }


    /**
     * Turns each entry of the config's rollouts array into one assignment, tagged with the
     * config's version. Parameter values are resolved against the current container of primary
     * first, then secondary.
     */
    @Throws(RolloutParseException::class)
    fun parseRollouts(experimentConfig: ConfigContainer): RolloutsState {
        val jsonArray: JSONArray = experimentConfig.rollouts
        val version: Long = experimentConfig.version

        val hashSet = HashSet<Any>()
        var i = 0
        // i only advances at the end of a successful iteration. Any JSONException leaves the loop
        // by being rethrown as RolloutParseException, so a single bad entry fails the whole parse.
        while (i < jsonArray.length()) {
            try {
                val rollout: JSONObject = jsonArray.getJSONObject(i)
                val rolloutId: String? = rollout.getString("rolloutId")
                val parameterKeys: JSONArray = rollout.getJSONArray("affectedParameterKeys")
                // Extra keys are only logged; the assignment is built from the first key alone.
                if (parameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            parameterKeys
                        )
                    )
                }
                // optString returns the default rather than throwing when the key array is empty.
                val parameterKey: String? = parameterKeys.optString(0, "")
                var parameterValue: String? = null
                // getString throws JSONException when the key is absent. That exception is
                // swallowed here so the lookup can fall through to the secondary source.
                val container: ConfigContainer? = (primary as ConfigSource).current()
                if (container != null) {
                    try {
                        parameterValue = container.configs.getString(parameterKey)
                    } catch (ignored: JSONException) {
                    }
                }
                if (parameterValue == null) {
                    val fallback: ConfigContainer? = (secondary as ConfigSource).current()
                    if (fallback != null) {
                        try {
                            parameterValue = fallback.configs.getString(parameterKey)
                        } catch (ignored: JSONException) {
                        }
                    }

                    // A key found in neither source still yields an assignment, with an empty
                    // value instead of a failure.
                    if (parameterValue == null) {
                        parameterValue = ""
                    }
                }

                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId

                val variantId: String? = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                builder.version = version
                // The lowest bit of setFlags is set after version is assigned and before build()
                // is called.
                builder.setFlags = builder.setFlags or 1
                hashSet.add(builder.build())
                i++
            } catch (e: JSONException) {
                throw RolloutParseException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutsState(hashSet)
    }

    fun getLongPreference(str : String): Long? {
        // A pooled query with one bind slot is acquired. It must be released, which the finally
        // block does on every exit path.
        val query : RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        query.bindString(1, str)
        val database : WorkDatabase = primary as WorkDatabase
        // Throws when called on the main thread, so callers must run this on a background thread.
        database.assertNotMainThread()
        var l : Long? = null
        val cursor: Cursor = database.query(query,null)
        try {
            // Returns null both when no row matches and when the stored long_value is SQL NULL.
            if(cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0)
            }
            return l
        }finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Uses the DAO and database pair set by the WorkDatabase constructor.
     */
    fun insertInTransaction(entry: Preference) {
        val preferenceDao : PreferenceDao = secondary as PreferenceDao
        val prereferenceDb : WorkDatabase = primary as WorkDatabase
        prereferenceDb.assertNotMainThread()
        prereferenceDb.beginTransaction()
        try {
            // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the insert back.
            preferenceDao.insertPreference(entry)
            prereferenceDb.setTransactionSuccessful()
            // Commit the transaction only if no exception is thrown.
        } finally {
            prereferenceDb.endTransaction()
        }
    }

    /**
     * Only valid when primary is the SparseIntArray made by the Int constructor for any kind other
     * than 16.
     */
    fun clearValues() {
        val objectArr: SparseIntArray = primary as SparseIntArray
        objectArr.clear()
    }

    fun postResult(result: CallbackResult) {
        val code: Int = result.code
        val handler : Handler = secondary as Handler
        val db : ReminderDatabase = primary as ReminderDatabase
        // A code of 0 posts a Runner4 carrying the result value. Any other code posts a Runner2
        // carrying that code. Both run on the handler's thread against the database in primary.
        if (code == 0) {
            handler.post(Runner4(1, db, result.value))
        } else {
            handler.post(Runner2(code, 0, db))
        }
    }

    /**
     * The callback is stored before launch and replaces any previous one. If no launcher was
     * registered, nothing is launched, but the callback is still stored.
     */
    fun requestPermissions(permissions: Array<String>, permissionCallback: Function1<*, *>) {
        secondary = permissionCallback
        (primary as ActivityResultLauncher<Array<String>>?)?.launch(permissions)
    }

    /**
     * Kind 16 leaves both slots null. Every other kind gets two empty SparseIntArrays.
     */
    constructor(kind: Int) :this(kind,null,null){
        when (kind){
            16 -> {
            }
            else -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
        }
    }

    /**
     * Every other constructor delegates here, so kind is fixed once and never changes afterwards.
     */
    constructor(kind: Int,primary: Any?,secondary: Any?){
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The task goes into primary and the host into secondary, the reverse of the parameter order.
     */
    constructor(host: ServiceHost, task: ServiceTask) : this(4, task, host)

    /**
     * Kind 15 pairs the context with a fixed string in secondary.
     */
    constructor(context : Context): this(15,context,"image_manager_disk_cache"){

    }

    /**
     * Builds the DAO on the same database, so getLongPreference and insertInTransaction share one
     * WorkDatabase.
     */
    constructor(database: WorkDatabase): this(0,database,PreferenceDao_Impl(database)){

    }

    /**
     * Expects primary to hold an Application and secondary a SharedPrefsHolder. It fills a
     * ConsentRequest with the app ID, debug flag, stored values, device, display, app and SDK
     * details.
     */
    @Throws(FormError::class)
    fun buildConsentParams(activity: Activity?, consentSettings: ConsentRequestParameters?): ConsentRequest {
        val context : Application = primary as Application
        val debugPrefs: C4.a_2 = AppHelper(context,1).buildState()

        // The empty map and list set here are placeholders that later steps overwrite.
        val builder = ConsentRequest(0)
        builder.storedValues = Collections.emptyMap()

        builder.debugMessages = Collections.emptyList()
        val string: String?
        if (!TextUtils.isEmpty(null)) {
            string = null
        } else {
            var bundle: BaseBundle? = null
            try {
                bundle = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                ).metaData
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
            string = if (bundle != null) bundle.getString(
                "com.google.android.gms.ads.APPLICATION_ID"
            ) else null
            // A missing or empty APPLICATION_ID throws FormError with code 3 before any later
            // field is filled.
            if (TextUtils.isEmpty(string)) {
                throw FormError(
                    3,
                    "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">"
                )
            }
        }


        builder.appId = string
        val list: List<DebugMessage>
        // When the debug state is enabled, the request carries only the PREVIEWING_DEBUG_MESSAGES
        // entry.
        if (!debugPrefs.enabled) {
            list = emptyList()
        } else {
            val debugList = ArrayList<DebugMessage>()
            debugList.add(DebugMessage.PREVIEWING_DEBUG_MESSAGES)
            list = debugList
        }
        builder.debugMessages = list

        builder.storedValues = (secondary as SharedPrefsHolder).readAll()


        // consentSettings must not be null; the !! throws a NullPointerException otherwise.
        builder.enabled = consentSettings!!.isTagForUnderAgeOfConsent

        builder.languageTag = Locale.getDefault().toLanguageTag()

        val deviceInfo = DeviceInfo(0)
        deviceInfo.platform = 1
        deviceInfo.sdkVersion = Build.VERSION.SDK_INT
        deviceInfo.model = Build.MODEL
        deviceInfo.platform = 2
        builder.deviceInfo = deviceInfo

        val configuration: Configuration? = context.resources.configuration
        context.resources.configuration
        val displayInfo = DisplayInfo(0)
        displayInfo.cutouts = emptyList()
        // Screen size comes from the configuration in dp, and density from the display metrics.
        displayInfo.widthDp = configuration!!.screenWidthDp
        displayInfo.heightDp = configuration.screenHeightDp
        displayInfo.density = context.resources.displayMetrics.density.toDouble()

        // Cutout rectangles are gathered only on API 28 and above, and only when an activity with
        // attached window insets reports a cutout. Otherwise, including with a null activity, the
        // list is empty. Null rectangles are skipped.
        val list2: List<InsetRect> = if (Build.VERSION.SDK_INT >= 28) {
            val window: Window? = activity?.window
            val view: View? = window?.decorView
            val insets: WindowInsets? = view?.rootWindowInsets
            val cutout: DisplayCutout? = insets?.displayCutout
            if (cutout != null) {
                ApiChecks.verify(cutout)
                val rects = ArrayList<InsetRect>()
                for (rect: Rect? in cutout.boundingRects) {
                    if (rect != null) {
                        val insetRect = InsetRect()
                        insetRect.left = rect.left
                        insetRect.right = rect.right
                        insetRect.top = rect.top
                        insetRect.bottom = rect.bottom
                        rects.add(insetRect)
                    }
                }
                rects
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
        displayInfo.cutouts = list2

        builder.displayInfo = displayInfo

        // If the package cannot be found, packageInfo is null and the version below stays unset.
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (ignored : PackageManager.NameNotFoundException) {
            null
        }

        builder.appInfo = AppInfo(8, false).also {
            it.packageName = context.packageName
            it.label = context.packageManager.getApplicationLabel(context.applicationInfo)?.toString()
            if (packageInfo != null) {
                // On API 28 and above the long version code is used; older versions fall back to
                // the int versionCode.
                it.version = java.lang.Long.toString(
                    if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
                )
            }
        }

        builder.sdkInfo = SdkInfo().also {
            it.version = "3.0.0"
        }

        return builder
    }

    /**
     * Nodes named "#text" get no closing output. Every other node has its tail appended with the
     * same Appendable and settings as writeTo.
     */
    override fun writeChildren(node: Node, depth: Int) {
        if(node.nodeName() == "#text"){
            return
        }
        try {
            node.appendTail(primary as Appendable,depth, secondary as OutputSettings)
        } catch (e : IOException) {
            throw SerializationException(e)
        }
    }

    override fun toString(): String {
        when (kind) {
            17 -> {
                // Kind 17 renders as the simple class name of secondary, then the entries added by
                // addParam joined by ", " in braces. For example, two entries give "Foo{a=1,
                // b=2}".
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val list = primary as ArrayList<*>
                val size = list.size
                for (i in 0 until size) {
                    builder.append(list[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * The WatcherHolder is attached as a text listener before the EditText's editable factory is
     * replaced.
     */
    constructor(editText: EditText):this(9,editText,WatcherHolder(editText)){
        editText.addTextChangedListener(secondary as WatcherHolder)

        // Double-checked locking creates one shared WatcherRegistry. The inner check stops two
        // threads that both saw null from each creating one.
        if (WatcherRegistry.instance == null) {
            synchronized(WatcherRegistry.lock){
                if(WatcherRegistry.instance == null){
                    val registry : WatcherRegistry = WatcherRegistry();

                    // If the hidden DynamicLayout$ChangeWatcher class cannot be loaded,
                    // runCatching swallows the failure and layoutClass is left unchanged. The
                    // registry is still published.
                    kotlin.runCatching {
                        val clz: Class<*> = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherRegistry::class.java.classLoader)
                        WatcherRegistry.layoutClass = clz
                    }

                    WatcherRegistry.instance = registry
                }
            }
        }

        // Every EditText passed here ends up sharing the same registry as its editable factory.
        editText.setEditableFactory(WatcherRegistry.instance)
    }

    /**
     * The settings are prepared before this instance uses them for writing.
     */
    constructor(builder : StringBuilder,outputSettings : OutputSettings) : this(14,builder,outputSettings) {
        outputSettings.prepare()
    }

    /**
     * Kind 17 starts with an empty parameter list. A null instance is rejected here, which keeps
     * toString's secondary!! from failing.
     */
    constructor(instance : Any?) : this(17,ArrayList<Any>(),instance) {
        Intrinsics.checkNotNull(instance)
    }

    constructor(fragmentCaller : ActivityResultCaller): this(13, null, null){
        // Both launchers must be registered before the caller is started, as the Activity Result
        // API requires. Only the multiple-permissions launcher is kept, in primary, for
        // requestPermissions to launch.
        fragmentCaller.registerForActivityResult(ActivityResultContracts.RequestPermission(),PermissionResultHandler(this, 0) as ActivityResultCallback<Boolean>)
        primary = fragmentCaller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),PermissionResultHandler(this, 1) as ActivityResultCallback<Map<String, Boolean>>)
    }

    /**
     * An activity is both a Context and an ActivityResultCaller; this picks the permission-helper
     * role (kind 13) for it.
     */
    constructor(activity: ComponentActivity) : this(activity as ActivityResultCaller)

    /**
     * Logs the URL from primary together with the ad error, then completes the LoadCallback in
     * secondary with a null result.
     */
    override fun w(adError: A3_2) {
        val sb: java.lang.StringBuilder = java.lang.StringBuilder()
        sb.append(adError)
        Logger2.i("Failed to load URL: " + primary as String + "\n" + sb.toString())
        (secondary as LoadCallback).setResult(null)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Collects the upstream flow and hands any failure to the error action.
        val cause: Throwable? = MathUtils.collectCatching(primary as Flow<Any?>, collector)

        // A non-null cause from collectCatching is passed to the suspend action in secondary, with
        // the same collector as its receiver. Otherwise collect returns normally.
        if (cause != null) {
            val action = secondary as suspend FlowCollector<Any?>.(Throwable) -> Unit
            action(collector, cause)
        }
    }
}
