/*
 * Sorts contacts and puts a one-letter section header before each run of contacts, then delivers
 * the result to onSorted in one non-suspending step. When sortMode equals "DialerActivity", the
 * input list is passed on untouched. Otherwise the input is sorted in place and copied into a new
 * list, with CallUtils.sectionHeader rows inserted. The first component of the sorting preference
 * decides whether the letter comes from the name or the surname. With any other preference value,
 * the delivered list is empty.
 */
package app.contacts2;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.CharProgression;
import kotlin.ranges.CharRange;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

import android.content.Context;
import android.text.TextUtils;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import app.sorting.ContactComparator;

import java.util.ArrayList;
import java.util.List;

/**
 * Корутина, которая подготавливает список контактов для отображения: для всех экранов,
 * кроме "DialerActivity", вызывает сортировку и вставляет перед группами контактов
 * заголовки с первой буквой имени или фамилии (в зависимости от настройки сортировки).
 *
 * Итоговый список передаётся в функцию [onSorted].
 *
 * @param onSorted функция, которая получает итоговый список.
 * @param sortMode указывает, какой экран отправляет запрос.
 * @param context контекст приложения.
 * @param contacts исходный список контактов.
 * @param continuation продолжение, контролирующее выполнение корутины.
 */
public final class ContactSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onSorted;
    public final String sortMode;
    public final Context context;
    public final List contacts;

    public ContactSyncCoroutine(Function1 onSorted, String sortMode, Context context, List contacts, Continuation continuation) {
        super(2, continuation);
        this.onSorted = onSorted;
        this.sortMode = sortMode;
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ContactSyncCoroutine(onSorted, sortMode, context, contacts, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ContactSyncCoroutine coroutine = (ContactSyncCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {


        ResultKt.throwOnFailure(result);

        // Starts as the input list itself, so the "DialerActivity" path hands on the same list
        // object with no sorting and no headers.
        List sorted = this.contacts;
        if (!Intrinsics.areEqual(this.sortMode, "DialerActivity")) {
            String sortOrder = (String) CallUtils.getSortingPreference().getFirst();
            // Sorts this.contacts in place, so the caller's list is reordered too. Headers are
            // only added when the letter changes between neighbours, so this sort has to come
            // before the loops.
            CollectionsKt.sortWith(this.contacts, new ContactComparator(9));
            sorted = new ArrayList<>();
            int size = this.contacts.size();
            // Every computed letter is non-empty, so the first contact always differs from this
            // value and opens the first section.
            String previousLetter = "";
            int index;
            if (Intrinsics.areEqual(sortOrder, "display_name")) {
                for (index = 0; index < size; ++index) {
                    ContactDetails contact = (ContactDetails) this.contacts.get(index);
                    Character firstChar = StringsKt.firstOrNull(contact.getName());
                    Character upperFirst = firstChar != null ? Character.valueOf(Character.toUpperCase(firstChar.charValue())) : null;
                    String letter;
                    // For example, "émile" uppercases to 'É', which is a letter but lies above
                    // 'Z', so it falls under "#". A name starting with a digit, or an empty name,
                    // also falls under "#".
                    if (upperFirst != null && Character.isLetter(upperFirst.charValue())) {
                        CharProgression letterRange = new CharRange('A', 'Z');
                        char upperValue = upperFirst.charValue();
                        // 65 is the code of 'A', so only the 26 ASCII capitals get their own
                        // header.
                        if (Intrinsics.compare(65, upperValue) <= 0 && Intrinsics.compare(upperValue, letterRange.getLast()) <= 0) {
                            letter = upperFirst.toString();
                        } else {
                            letter = "#";
                        }
                    } else {
                        letter = "#";
                    }

                    // A header is added only on a change of letter. For example, contacts in the
                    // order Alex, Anna, Bob give header A, Alex, Anna, header B, Bob.
                    if (!TextUtils.equals(previousLetter, letter)) {
                        sorted.add(CallUtils.sectionHeader(letter));
                        previousLetter = letter;
                    }

                    sorted.add(contact);
                }
            } else if (Intrinsics.areEqual(sortOrder, "display_name_alt")) {
                for (index = 0; index < size; ++index) {
                    ContactDetails contact = (ContactDetails) this.contacts.get(index);
                    Character firstChar = StringsKt.firstOrNull(contact.getSurname());
                    Character upperFirst = firstChar != null ? Character.valueOf(Character.toUpperCase(firstChar.charValue())) : null;
                    // Here the uppercased first character of the surname is used as it is, and "#"
                    // appears only for an empty surname. Digits and accented letters therefore
                    // each get their own header.
                    String letter = upperFirst != null ? String.valueOf(upperFirst) : "#";
                    if (!TextUtils.equals(previousLetter, letter)) {
                        sorted.add(CallUtils.sectionHeader(letter));
                        previousLetter = letter;
                    }

                    sorted.add(contact);
                }
            }
        }

        this.onSorted.invoke(sorted);
        return Unit.INSTANCE;
    }

}
