package app.tracking

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Attribution tracking through the platform's ad-services measurement API: [repository] registers
 * sources (clicks) and triggers, and reads whether measurement is on. The coroutines of this
 * package forward to it.
 */
class EventTracker(context: Context) {
    val repository = Repository(MeasurementManager.get(context))

    class Repository(private val manager: MeasurementManager) {
        private val direct = Executor { it.run() }

        /** Registers [uri] as an attribution source from the click [event]. */
        suspend fun trackClick(uri: Uri, event: InputEvent?) {
            suspendCancellableCoroutine<Any> { manager.registerSource(uri, event, direct, it.asOutcomeReceiver()) }
        }

        /** Registers [uri] as an attribution trigger. */
        suspend fun trackUri(uri: Uri) {
            suspendCancellableCoroutine<Any> { manager.registerTrigger(uri, direct, it.asOutcomeReceiver()) }
        }

        /** Whether measurement is on (MeasurementManager.MEASUREMENT_API_STATE_*). */
        suspend fun initTracker(): Int =
            suspendCancellableCoroutine { manager.getMeasurementApiStatus(direct, it.asOutcomeReceiver()) }
    }
}
