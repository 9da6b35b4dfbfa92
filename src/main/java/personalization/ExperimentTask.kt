package personalization

/**
 * An experiment assignment to log (MultiTaskRunnable's experiment-logging branch): the logger
 * provider and the choice ids already logged, by key. A Firebase internal that cannot be had here.
 * MultiTaskRunnable is only built with task types 2 and 3 (CallScreenActivity), so nothing creates this.
 */
class ExperimentTask(val assignments: Assignments) {
    class Assignments(val analyticsLoggerProvider: Any, val assignmentMap: MutableMap<String, String>)
}
