/*
 * Comparator whose ordering depends on kind. Kind 0 sorts CallLogItem by date with the newest
 * first, kind 1 sorts ExportableContacts by lowercased name, and any other kind sorts
 * ImportableContact by lowercased full name. Elements must be of the type the kind expects, or the
 * casts fail.
 */
package app.calls.jobs;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class SortingComparator implements Comparator {
    public final int kind;

    public SortingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // newest call first
                return ComparisonsKt.compareValues(((CallLogItem) obj2).getDateMillis(), ((CallLogItem) obj).getDateMillis());
            case 1:
                String name = ((ExportableContacts) obj).getName();
                // Export names may be null. compareValues orders a null name before any non-null
                // one, so unnamed contacts come first.
                if (name != null) {
                    // Lowercasing with Locale.ROOT makes the order case-insensitive, so "alice"
                    // sorts before "Bob".
                    name = name.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                }
                String name2 = ((ExportableContacts) obj2).getName();
                if (name2 != null) {
                    name2 = name2.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(name2, "toLowerCase(...)");
                }
                return ComparisonsKt.compareValues(name, name2);
            default:
                String fullName = ((ImportableContact) obj).getFullName();
                Locale locale = Locale.ROOT;
                // Full names are lowercased without a null check, so this kind needs every full
                // name to be non-null.
                String lowerCase = fullName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((ImportableContact) obj2).getFullName().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
        }
    }
}
