package app.sorting;

import com.zentarel.phonecontacts.call.dialer.modelClass.LanguageModel;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import java.util.Comparator;
import java.util.Locale;

import entities.ReminderItem;
import kotlin.comparisons.ComparisonsKt;

/**
 * One comparator for several lists, chosen by kind: 1 reminders, newest id first; 7 languages,
 * the selected one first; 9, 10 and 12 contacts by name, 11 and 13 by surname (10, 11 ascending,
 * 12, 13 descending). Names are compared lowercased, so case does not change the order.
 */
public final class ContactComparator implements Comparator {
    public final int kind;

    public ContactComparator(int kind) {
        this.kind = kind;
    }

    private static String key(String value) {
        return value == null ? "" : value.toLowerCase(Locale.ROOT);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                return Integer.compare(((ReminderItem) obj2).id, ((ReminderItem) obj).id);
            case 7:
                return Boolean.compare(((LanguageModel) obj2).isSelected(), ((LanguageModel) obj).isSelected());
            case 11:
                return ComparisonsKt.compareValues(key(((ContactDetails) obj).getSurname()), key(((ContactDetails) obj2).getSurname()));
            case 12:
                return ComparisonsKt.compareValues(key(((ContactDetails) obj2).getName()), key(((ContactDetails) obj).getName()));
            case 13:
                return ComparisonsKt.compareValues(key(((ContactDetails) obj2).getSurname()), key(((ContactDetails) obj).getSurname()));
            default:
                return ComparisonsKt.compareValues(key(((ContactDetails) obj).getName()), key(((ContactDetails) obj2).getName()));
        }
    }
}
