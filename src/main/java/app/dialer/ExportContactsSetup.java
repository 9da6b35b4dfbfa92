package app.dialer;

import androidx.lifecycle.ViewModelKt;

import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity;
import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel;

import app.calls.jobs.FetchExportContactsTask;

/**
 * Coroutine body for the export selector. It starts the five collector tasks for the activity,
 * then starts the contact fetch.
 */
public final class ExportContactsSetup extends G6.h implements M6.p_2 {

    public Object scope;

    public final String tag;

    public final String keyword;

    public final ExportContactSelectorActivity activity;

    public ExportContactsSetup(ExportContactSelectorActivity exportContactSelectorActivity, String str, String str2, E6.d_2 continuation) {
        super(2, continuation);
        this.activity = exportContactSelectorActivity;
        this.keyword = str;
        this.tag = str2;
    }

    @Override
    public final E6.d_2 create(Object value, E6.d_2 completion) {
        // Each start gets a fresh instance, so scope is never shared between runs.
        ExportContactsSetup setup = new ExportContactsSetup(activity, keyword, tag, completion);
        setup.scope = value;
        return setup;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((ExportContactsSetup) create((X6.x_2) value, (E6.d_2) completion)).invokeSuspend(A6.m_2.a);
        return A6.m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        K0.A_2.v(value);
        X6.x_2 coroutineScope = (X6.x_2) this.scope;
        ExportContactSelectorActivity exportContactSelectorActivity = this.activity;
        X6.z_2.q(coroutineScope, null, null, new ExportSelectorCollectorA(exportContactSelectorActivity, null), 3);
        X6.z_2.q(coroutineScope, null, null, new ExportSelectorCollectorB(exportContactSelectorActivity, null), 3);
        X6.z_2.q(coroutineScope, null, null, new ExportSelectorCollectorC(exportContactSelectorActivity, null), 3);
        X6.z_2.q(coroutineScope, null, null, new ExportSelectorCollectorD(exportContactSelectorActivity, null), 3);
        X6.z_2.q(coroutineScope, null, null, new ExportContactSelectorCollector(exportContactSelectorActivity, null), 3);
        int defaultIndex = ExportContactSelectorActivity.defaultIndex;
        String str = this.keyword;
        // A null keyword or tag is passed on as "", so the fetch never receives null.
        if (str == null) {
            str = "";
        }
        String str2 = this.tag;
        String str3 = str2 != null ? str2 : "";
        ExportContactViewModel viewModel = exportContactSelectorActivity.getViewModel();
        viewModel.getClass();
        // The fetch is started in the view model's scope, not in coroutineScope, so its lifetime
        // follows the view model.
        X6.z_2.q(ViewModelKt.getViewModelScope(viewModel), X6.I_2.b, null, new FetchExportContactsTask(viewModel, str, str3, null), 2);
        return A6.m_2.a;
    }
}
