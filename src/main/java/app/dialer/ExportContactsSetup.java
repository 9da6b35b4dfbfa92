/*
 * Coroutine body that starts the export contact selector screen's work. It launches five
 * collectors in its scope, each built on the activity. It then starts FetchExportContactsTask in
 * the view model's scope on the IO dispatcher, passing the keyword and tag with null replaced by
 * an empty string. The body itself never suspends and only launches jobs.
 */
package app.dialer;

import androidx.lifecycle.ViewModelKt;

import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity;
import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel;

import app.calls.jobs.FetchExportContactsTask;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ExportContactsSetup extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Coroutine scope handed to create, which invokeSuspend reads as the parent for the
     * collectors.
     */
    public Object scope;

    public final String tag;

    public final String keyword;

    public final ExportContactSelectorActivity activity;

    public ExportContactsSetup(ExportContactSelectorActivity exportContactSelectorActivity, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.activity = exportContactSelectorActivity;
        this.keyword = str;
        this.tag = str2;
    }

    /**
     * Each start gets a fresh instance carrying the same activity, keyword and tag.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        ExportContactsSetup setup = new ExportContactsSetup(activity, keyword, tag, completion);
        setup.scope = value;
        return setup;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((ExportContactsSetup) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows when the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(value);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ExportContactSelectorActivity exportContactSelectorActivity = this.activity;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ExportContactsCollector(exportContactSelectorActivity).collect((Continuation) continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ExportSelectorCollectorB(exportContactSelectorActivity).collect((Continuation) continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ExportSelectionCollector(exportContactSelectorActivity).collect((Continuation) continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ExportStatusCollector(exportContactSelectorActivity).collect((Continuation) continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ExportContactSelectorCollector(exportContactSelectorActivity).collect((Continuation) continuation));
        int defaultIndex = ExportContactSelectorActivity.DEFAULT_INDEX;
        String str = this.keyword;
        if (str == null) {
            str = "";
        }
        String str2 = this.tag;
        String str3 = str2 != null ? str2 : "";
        ExportContactViewModel viewModel = exportContactSelectorActivity.getViewModel();
        viewModel.getClass();
        String keyword = str;
        // The fetch is launched in viewModelScope, so its lifetime follows the view model rather
        // than this scope. The keyword and tag are passed in that order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new FetchExportContactsTask(viewModel, keyword, str3).invoke((Continuation) continuation));
        return Unit.INSTANCE;
    }
}
