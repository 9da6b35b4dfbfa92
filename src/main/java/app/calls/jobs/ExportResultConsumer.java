/*
 * Coroutine lambda that takes the ResultState it is given and stores it in the export view model's
 * exportState.
 */
package app.calls.jobs;

import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ExportResultConsumer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final ExportContactViewModel viewModel;

    public ExportResultConsumer(ExportContactViewModel exportContactViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = exportContactViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExportResultConsumer exportResultConsumer = new ExportResultConsumer(this.viewModel, continuation);
        // The state passed to create travels in the result field and invokeSuspend reads it from
        // there, so each value needs its own instance.
        exportResultConsumer.result = obj;
        return exportResultConsumer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExportResultConsumer exportResultConsumer = (ExportResultConsumer) create((ResultState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke ignores the return of invokeSuspend and always gives
        // Unit.
        exportResultConsumer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failed resumption, so in that case exportState is left
        // unchanged.
        ResultKt.throwOnFailure(obj);
        ResultState resultState = (ResultState) this.result;
        this.viewModel.exportState.setValue(resultState);
        return Unit.INSTANCE;
    }
}
