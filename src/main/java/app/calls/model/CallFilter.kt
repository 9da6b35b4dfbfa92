package app.calls.model

/**
 * Filter of the call-log tabs. The order is read by CallWorker.filterCallLog: ALL keeps the newest
 * call of each number; the others keep the call types 1 (incoming), 2 (outgoing), 3 (missed) and
 * 5 (rejected).
 */
enum class CallFilter {
    ALL,
    INCOMING,
    OUTGOING,
    MISSED,
    REJECTED
}
