package app.dialer.collectors

import app.dialer.channels.OverflowPolicy
import app.dialer.collectors.support.IgnoringCollector
import app.dialer.collectors.support.LatestTransformFlow
import app.dialer.collectors.support.SharedFlowBase
import kotlin.coroutines.EmptyCoroutineContext

internal suspend fun sharedCollect(
    sharing: StartPolicy,
    collector: FlowSource,
    context: SharedBuffer,
    ex: Any?
) {
    // Eager sharing collects at once and ignores the subscription count.
    if (sharing === StartPolicies.eager) {
        collector.collect(context)
        return
    }
    if (sharing !== StartPolicies.lazy) {
        // Commands are derived from the subscription count, and repeated equal commands are
        // filtered out.
        val dispatchUpstreamNode = distinctChanges(sharing.command((context as SharedFlowBase).subscriptionCount()))
        // Command 0 starts collecting; command 2 resets or refills the replay cache.
        val onCommand: suspend (StartCommand) -> Unit = { state: StartCommand ->
            when (state.ordinal) {
                0 -> collector.collect(context)
                2 -> {
                    // NoValue means there is no initial value, so the replay cache is reset
                    // instead of emitted.
                    if (ex === NoValue) context.resetReplay() else context.tryEmit(ex)
                }
            }
        }
        val latest = LatestTransformFlow(
            LatestMapper(onCommand, null, 0),
            dispatchUpstreamNode,
            EmptyCoroutineContext,
            -2,
            OverflowPolicy.SUSPEND
        )
        // The discarding collector only drives the command flow; emitted values go nowhere.
        buffered(latest, 0).collect(IgnoringCollector)
        return
    }
    // Waits for the first subscriber before collecting.
    firstMatching((context as SharedFlowBase).subscriptionCount()) { count: Int -> count > 0 }
    collector.collect(context)
}
