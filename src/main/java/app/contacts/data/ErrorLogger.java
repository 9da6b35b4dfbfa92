/*
 * Logs a throwable under one of two tags chosen by variant: 0 for the contact-export screen, and
 * any other value for the favourites view model. invoke receives a collector, a throwable and a
 * continuation. It copies the throwable into a fresh arity-3 instance of the same variant, runs
 * that instance's body at once and returns Unit; the collector is not used. The error field must
 * be set before invokeSuspend runs, because the body reads it in both branches.
 */
package app.contacts.data;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final int variant;

    public ErrorLogger(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // The two branches differ only in the variant passed to the new instance.
        switch (i) {
            case 0:
                ErrorLogger errorLogger = new ErrorLogger(3, continuation, 0);
                errorLogger.error = th;
                Unit unit = Unit.INSTANCE;
                errorLogger.invokeSuspend(unit);
                return unit;
            default:
                ErrorLogger errorLogger2 = new ErrorLogger(3, continuation, 1);
                errorLogger2.error = th;
                Unit unit2 = Unit.INSTANCE;
                errorLogger2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // getMessage may return null, which string concatenation renders as the text null.
                Log.e("ExportContactSelectorActivity", "exportContactsToVcf: " + this.error.getMessage());
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                Log.e("FavouriteViewModel", this.error.getMessage() + ": ");
                return Unit.INSTANCE;
        }
    }
}
