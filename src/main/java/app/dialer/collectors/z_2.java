package app.dialer.collectors;

import app.calls.jobs.ContactPhoneSearchFilter;
import com.zentarel.phonecontacts.call.dialer.viewModel.DialerViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Suggestions of the dialer search (combine of DialerViewModel.dialerState and its input): the
 * contacts that ContactPhoneSearchFilter keeps for the input (name, number digits, or name spelled
 * on the keypad; a blank input keeps all). Computed at once, it never suspends.
 */
public final class z_2 implements Function3<Object, Object, Object, Object> {
    public final DialerViewModel viewModel;
    public final int arity;

    public z_2(DialerViewModel viewModel, Object continuation, int arity) {
        this.viewModel = viewModel;
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object contacts, Object input, Object continuation) {
        return new ContactPhoneSearchFilter(null, (String) input, (List) contacts).invokeSuspend(Unit.INSTANCE);
    }
}
