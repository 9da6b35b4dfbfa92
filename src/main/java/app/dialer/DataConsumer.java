package app.dialer;

import com.zentarel.phonecontacts.call.dialer.viewModel.ContactViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Rx consumer of a loaded result; kind fixes where it goes. Kind 18: the recent numbers that
 * ContactListFragment loads go to its view model's live data, which the fragment observes.
 */
public final class DataConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public DataConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            default:
                ((ContactViewModel) target).contactsLiveData.setValue(value);
        }
    }
}
