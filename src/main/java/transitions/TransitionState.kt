package transitions

/**
 * A view transition being removed (MultiTaskRunnable task 4): the task ends it on the parent and
 * then tells the transition's callback. The fragment library keeps these internal, hence these
 * shapes. MultiTaskRunnable is only built with task types 2 and 3 (CallScreenActivity), so nothing creates this.
 */
class TransitionState(val transition: Transition) {
    class Transition(val callback: TransitionCallback?)
}

interface TransitionCallback {
    fun onTransitionEnd(state: TransitionState)
}
