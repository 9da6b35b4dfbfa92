package com.zentarel.phonecontacts.call.dialer.calls

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.telecom.Call
import android.telecom.InCallAdapter
import android.telecom.ParcelableCall
import android.telecom.Phone
import android.view.MotionEvent
import android.view.View
import com.android.internal.telecom.IInCallAdapter
import com.zentarel.phonecontacts.call.dialer.AppRunner
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity
import com.zentarel.phonecontacts.call.dialer.services.MyCustomCallService
import com.zentarel.phonecontacts.call.dialer.services.ServiceToHandleNotifications
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Plays Telecom's side for the app's InCallService: creates MyCustomCallService, hands it calls
 * through Robolectric's InCallService and Call shadows, updates them as Telecom does
 * (Call.internalUpdate), and records what the app asks of the calls ("answerCall c1 0", "holdCall c1").
 */
class Telecom {
    private val requests = mutableListOf<String>()
    val service: MyCustomCallService = Robolectric.buildService(MyCustomCallService::class.java).create().get()
    private val adapter = InCallAdapter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInCallAdapter::class.java)) { _, m, args ->
        if (m.name != "asBinder") synchronized(requests) { requests += (listOf(m.name) + args.orEmpty().map { "$it" }).joinToString(" ") }
        null
    } as IInCallAdapter)
    private val calls = linkedMapOf<String, Call>()
    private var screen: ActivityController<CallScreenActivity>? = null
    /** What the app's own threads threw: on a phone each would end the app (and the call screen). */
    private val crashes = mutableListOf<Throwable>()
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    private val phone get() = ReflectionHelpers.getField<Phone>(service, "mPhone")

    init {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
    }

    /** A new call from [number] in [state], given to the service as Telecom does (addCall, then onCallAdded). */
    fun add(id: String, number: String, state: Int, properties: Int = 0): Call {
        val call = ReflectionHelpers.callConstructor(Call::class.java, from(Phone::class.java, null), from(String::class.java, id),
            from(InCallAdapter::class.java, adapter), from(String::class.java, AppRunner.app.packageName), from(Int::class.javaPrimitiveType, 35))
        calls[id] = call
        update(id, number, state, properties)
        shadowOf(service).addCall(call)
        ReflectionHelpers.setField(call, "mPhone", phone)
        ReflectionHelpers.getField<MutableMap<String, Call>>(phone, "mCallByTelecomCallId")[id] = call
        service.onCallAdded(call)
        return call
    }

    /** Telecom reports the state of call [id]: its state, properties, parent, children and the calls it can merge with. */
    fun update(id: String, number: String, state: Int, properties: Int = 0, parent: String? = null,
               children: List<String> = listOf(), conferenceable: List<String> = listOf()) {
        val parcel = ParcelableCall.ParcelableCallBuilder().setId(id).setState(state).setHandle(Uri.fromParts("tel", number, null))
            .setProperties(properties).setConnectTimeMillis(if (state == Call.STATE_ACTIVE) System.currentTimeMillis() else 0L)
            .setParentCallId(parent).setChildCallIds(children).setConferenceableCallIds(conferenceable).createParcelableCall()
        ReflectionHelpers.callInstanceMethod<Any>(calls[id], "internalUpdate", from(ParcelableCall::class.java, parcel), from(Map::class.java, calls))
    }

    /** Telecom drops call [id]: it goes from the service's calls, then onCallRemoved. */
    fun remove(id: String) {
        val call = calls.remove(id)!!
        shadowOf(service).removeCall(call)
        service.onCallRemoved(call)
    }

    /** Opens the call screen that the app just started, or hands it to the open one (singleTask); fails if it started another one. */
    fun openScreen(): CallScreenActivity {
        val intent = AppRunner.settle(Duration.ofSeconds(3))!!
        assertEquals(CallScreenActivity::class.java.name, intent.component!!.className)
        screen?.let { it.newIntent(intent); idle(); return it.get() }
        AppRunner.open(intent)
        screen = AppRunner.screens.last() as ActivityController<CallScreenActivity>
        idle()
        return screen!!.get()
    }

    /** Closes the call screen, so that it hears no more of the app's events after the test; fails if an app thread crashed. */
    fun close() {
        screen?.pause()?.stop()?.destroy()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        synchronized(crashes) { crashes.firstOrNull()?.let { throw AssertionError("an app thread crashed", it) } }
    }

    fun sent(): List<String> = synchronized(requests) { requests.toList() }

    companion object {
        /** Runs the main looper until [done] holds (the app does part of its work on threads of its own); fails after 5 s. */
        fun <T : Any> awaitValue(done: () -> T?): T {
            val end = System.nanoTime() + Duration.ofSeconds(5).toNanos()
            while (System.nanoTime() < end) {
                done()?.let { return it }
                idle(60)
            }
            return done() ?: throw AssertionError("the app did not get there in 5 s")
        }

        /** Runs the main looper [ms] ahead, and for at least as long in real time for the app's background threads. */
        fun idle(ms: Long = 600) {
            val end = System.nanoTime() + Duration.ofMillis(ms).toNanos()
            var ran = 0L
            while (ran < ms || System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                ran += 50
                Thread.sleep(10)
            }
        }
    }
}

/** A finger drags [view] up 400 px and lets go (the call screen's swipe to answer or decline). */
fun swipeUp(view: View) {
    val t = SystemClock.uptimeMillis()
    for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 100f)) {
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
    }
    Telecom.idle()
}

val notifications: NotificationManager get() = AppRunner.app.getSystemService(NotificationManager::class.java)

/** Sends what a notification action's PendingIntent holds to ServiceToHandleNotifications. */
fun tap(action: Notification.Action) {
    Robolectric.buildService(ServiceToHandleNotifications::class.java, shadowOf(action.actionIntent).savedIntent).create().startCommand(0, 1)
    Telecom.idle()
}
