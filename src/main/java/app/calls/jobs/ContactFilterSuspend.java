/*
 * Filters a contact list by a search query and interleaves alphabetic heading entries. kind picks
 * the mode: 0 handles ExportableContacts with an ExportContactViewModel, and any other value
 * handles ImportableContact with an ImportContactViewModel. invoke casts the view model for the
 * mode, copies the list and query into a new instance and runs invokeSuspend directly. Both modes
 * take the same steps: an optional query filter, a sort with a SortingComparator, then a pass that
 * emits a heading each time the first-letter key changes.
 */
package app.calls.jobs;

import androidx.lifecycle.ViewModel;

import kotlin.ResultKt;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ImportableContact;
import com.zentarel.phonecontacts.call.dialer.viewModel.ExportContactViewModel;
import com.zentarel.phonecontacts.call.dialer.viewModel.ImportContactViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ContactFilterSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Read by both invoke and invokeSuspend. The value given to the constructor must fit the view
     * model's type, or the cast in invoke fails.
     */
    public final int kind;
    public final ViewModel viewModel;
    public List contacts;
    public String query;

    public ContactFilterSuspend(ViewModel viewModel, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive as list, query, continuation. The new instance keeps this kind, so the
        // mode carries over.
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ContactFilterSuspend continuation = new ContactFilterSuspend((ExportContactViewModel) viewModel, (Continuation) obj3, 0);
                continuation.contacts = list;
                continuation.query = (String) obj2;
                return continuation.invokeSuspend(Unit.INSTANCE);
            default:
                List list2 = (List) obj;
                ContactFilterSuspend continuation2 = new ContactFilterSuspend((ImportContactViewModel) viewModel, (Continuation) obj3, 1);
                continuation2.contacts = list2;
                continuation2.query = (String) obj2;
                return continuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        String targetHeader;

        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                List currentContacts = contacts;
                String searchQuery = query;

                // Keep contacts whose name or one of whose numbers contains the query; selected contacts with numbers stay
                if (!StringsKt.isBlank(searchQuery)) {
                    ArrayList matching = new ArrayList();
                    for (Object element : (Iterable) currentContacts) {
                        ExportableContacts it = (ExportableContacts) element;
                        // While a query is active, heading entries already in the input are
                        // dropped, so only real contacts are searched and fresh headings are built
                        // below.
                        if (it.isAlphabeticIndex()) {
                            continue;
                        }
                        String name = it.getName();
                        // A null name counts as no match and the search falls through to the phone
                        // numbers. Passing true to contains ignores case.
                        if (!(name != null ? StringsKt.contains(name, searchQuery, true) : false)) {
                            Iterable phoneNumbers = (Iterable) it.getPhoneNumbers();
                            boolean anyMatch = false;
                            // An empty collection skips the loop and leaves anyMatch false.
                            if (!((phoneNumbers instanceof Collection) && ((Collection) phoneNumbers).isEmpty())) {
                                for (Object number : phoneNumbers) {
                                    // isSelected is tested inside the number loop, so a selected
                                    // contact with an empty number list still has to match by
                                    // name.
                                    if (StringsKt.contains((String) number, searchQuery, true) || it.isSelected()) {
                                        anyMatch = true;
                                        break;
                                    }
                                }
                            }
                            if (!anyMatch) {
                                continue;
                            }
                        }
                        matching.add(element);
                    }
                    currentContacts = matching;
                }

                List processedList = currentContacts;

                List builder = new ArrayList();
                // Starting from an empty key means the first contact always gets a heading, since
                // every key is either a single letter or "#".
                String lastHeader = "";

                // Insert an alphabetic index entry before each new first letter
                for (ExportableContacts contact : (List<ExportableContacts>) CollectionsKt.sortedWith(processedList, new SortingComparator(1))) {
                    String name = contact.getName();
                    Character first = name != null ? StringsKt.firstOrNull(name) : null;
                    Character letter = null;
                    if (first != null) {
                        char firstLetter = Character.toUpperCase(first.charValue());
                        // The key is the uppercased first character when it is a letter, else "#":
                        // "bob" gives "B", while "3rd" or a null or empty name gives "#".
                        letter = !Character.isLetter(firstLetter) ? null : Character.valueOf(firstLetter);
                    }
                    String nameKey = letter != null ? letter.toString() : null;
                    if (nameKey == null) {
                        nameKey = "#";
                    }

                    String nameHeading = nameKey;
                    // A heading is added each time the key differs from the previous contact's. A
                    // letter therefore gets a single heading only if the comparator places its
                    // contacts next to each other: keys A, A, B, # yield headings A, B, #.
                    if (!Intrinsics.areEqual(nameHeading, lastHeader)) {
                        EmptyList emptyList = EmptyList.INSTANCE;
                        // The heading is a placeholder ExportableContacts that carries the key and
                        // empty lists.
                        builder.add(new ExportableContacts(
                                1L, nameHeading, emptyList,
                                emptyList, null, null,
                                null, null, null, false, true, 1008, null));
                        lastHeader = nameHeading;
                    }

                    builder.add(contact);
                }

                // Returns a plain List that mixes headings and contacts, not wrapped in a state
                // object.
                return builder;

            default:
                // Import mode repeats the export steps on ImportableContact, matching and keying
                // on getFullName and sorting with SortingComparator(2).
                ResultKt.throwOnFailure(result);
                List currentContacts2 = contacts;
                String searchQuery2 = query;

                if (!StringsKt.isBlank(searchQuery2)) {
                    ArrayList matching2 = new ArrayList();
                    for (Object element : (Iterable) currentContacts2) {
                        ImportableContact it = (ImportableContact) element;
                        if (it.isAlphabeticIndex()) {
                            continue;
                        }
                        // A full-name match ignores case. Otherwise the contact stays if a number
                        // contains the query, or if it is selected and has at least one number.
                        if (!StringsKt.contains(it.getFullName(), searchQuery2, true)) {
                            Iterable phoneNumbers = (Iterable) it.getPhoneNumbers();
                            boolean anyMatch = false;
                            if (!((phoneNumbers instanceof Collection) && ((Collection) phoneNumbers).isEmpty())) {
                                for (Object number : phoneNumbers) {
                                    if (StringsKt.contains((String) number, searchQuery2, true) || it.isSelected()) {
                                        anyMatch = true;
                                        break;
                                    }
                                }
                            }
                            if (!anyMatch) {
                                continue;
                            }
                        }
                        matching2.add(element);
                    }
                    currentContacts2 = matching2;
                }

                List sortedContacts = currentContacts2;

                List mergedList = new ArrayList();
                // Same empty start key as in export mode, so the first imported contact is
                // preceded by a heading.
                targetHeader = "";

                for (ImportableContact contact : (List<ImportableContact>) CollectionsKt.sortedWith(sortedContacts, new SortingComparator(2))) {
                    Character first = StringsKt.firstOrNull(contact.getFullName());
                    Character letter = null;
                    if (first != null) {
                        char firstLetter = Character.toUpperCase(first.charValue());
                        letter = !Character.isLetter(firstLetter) ? null : Character.valueOf(firstLetter);
                    }
                    String nameKey = letter != null ? letter.toString() : null;
                    if (nameKey == null) {
                        nameKey = "#";
                    }

                    String check = nameKey;
                    if (!Intrinsics.areEqual(check, targetHeader)) {
                        EmptyList emptyList = EmptyList.INSTANCE;
                        // Import heading: an ImportableContact carrying the key and empty lists,
                        // added before the contact that starts a new key.
                        mergedList.add(new ImportableContact(null, null, check, emptyList, emptyList, false, true, 33, null));
                        targetHeader = check;
                    }

                    mergedList.add(contact);
                }

                return mergedList;
        }
    }
}
