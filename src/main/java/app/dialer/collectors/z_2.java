package app.dialer.collectors;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.zentarel.phonecontacts.call.dialer.viewModel.DialerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function3;

/**
 * Suggestions of the dialer search (combine of DialerViewModel.dialerState and its input): a
 * blank input lists every contact; otherwise the contacts whose name contains the input (case
 * ignored) or one of whose numbers contains its digits. Computed at once, it never suspends.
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
        List<?> all = (List<?>) contacts;
        String query = input == null ? "" : input.toString().trim();
        if (query.isEmpty()) {
            return all;
        }
        String lower = query.toLowerCase(Locale.ROOT);
        String digits = query.replaceAll("[^0-9+]", "");
        List<Object> matches = new ArrayList<>();
        for (Object item : all) {
            if (!(item instanceof ContactDetails)) {
                continue;
            }
            ContactDetails contact = (ContactDetails) item;
            boolean match = contact.getName().toLowerCase(Locale.ROOT).contains(lower);
            if (!match && !digits.isEmpty()) {
                List<String> numbers = new ArrayList<>(contact.getNumbers());
                numbers.add(contact.getNumber());
                for (String number : numbers) {
                    if (number != null && number.replaceAll("[^0-9+]", "").contains(digits)) {
                        match = true;
                        break;
                    }
                }
            }
            if (match) {
                matches.add(contact);
            }
        }
        return matches;
    }
}
