package app.contacts2;

import K0.A_2;

import android.content.Context;
import android.text.TextUtils;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import sorting.ContactComparator;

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
public final class ContactSyncCoroutine extends G6.h implements M6.p_2 {
    public final M6.l_2 onSorted;
    public final String sortMode;
    public final Context context;
    public final List contacts;

    public ContactSyncCoroutine(M6.l_2 onSorted, String sortMode, Context context, List contacts, E6.d_2 continuation) {
        super(2, continuation);
        this.onSorted = onSorted;
        this.sortMode = sortMode;
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public final E6.d_2 create(Object value, E6.d_2 continuation) {
        return new ContactSyncCoroutine(onSorted, sortMode, context, contacts, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on a fresh copy and returns unit without suspending.
        ContactSyncCoroutine coroutine = (ContactSyncCoroutine) create(scope, (E6.d_2) continuation);
        A6.m_2 unit = A6.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {


        A_2.v(result);

        List sorted = this.contacts;
        // For DialerActivity the original list is passed on as it is, with no sorting and no
        // headers.
        if (!N6.i_2.a(this.sortMode, "DialerActivity")) {
            String sortOrder = (String) CallUtils.getSortingPreference().E;
            // The grouping below reads this.contacts by index after this call, so header placement
            // depends on the order it leaves.
            B6.k_2.G((Iterable) this.contacts, new ContactComparator(9));
            sorted = new ArrayList<>();
            int size = this.contacts.size();
            String previousLetter = "";
            int index;
            // Any sort order other than display_name and display_name_alt leaves sorted empty, so
            // onSorted receives an empty list.
            if (N6.i_2.a(sortOrder, "display_name")) {
                for (index = 0; index < size; ++index) {
                    ContactDetails contact = (ContactDetails) this.contacts.get(index);
                    Character firstChar = V6.d_2.C(contact.getName());
                    Character upperFirst = firstChar != null ? Character.valueOf(Character.toUpperCase(firstChar.charValue())) : null;
                    String letter;
                    if (upperFirst != null && Character.isLetter(upperFirst.charValue())) {
                        S6.a_2 letterRange = new S6.c_2('A', 'Z');
                        char upperValue = upperFirst.charValue();
                        // Only A to Z get their own header. Digits, empty names and letters
                        // outside that range, such as Cyrillic ones, go under #.
                        if (N6.i_2.h(65, upperValue) <= 0 && N6.i_2.h(upperValue, letterRange.F) <= 0) {
                            letter = upperFirst.toString();
                        } else {
                            letter = "#";
                        }
                    } else {
                        letter = "#";
                    }

                    // A header row is added only when the letter differs from the previous
                    // contact's, so a letter that reappears later gets a second header. Example:
                    // Anna, Alex, Boris gives A, Anna, Alex, B, Boris.
                    if (!TextUtils.equals(previousLetter, letter)) {
                        sorted.add(new ContactDetails(null, null, null, null, null, null, null, letter, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, true, false, false, 117440383, null));
                        previousLetter = letter;
                    }

                    sorted.add(contact);
                }
            } else if (N6.i_2.a(sortOrder, "display_name_alt")) {
                for (index = 0; index < size; ++index) {
                    ContactDetails contact = (ContactDetails) this.contacts.get(index);
                    Character firstChar = V6.d_2.C(contact.getSurname());
                    Character upperFirst = firstChar != null ? Character.valueOf(Character.toUpperCase(firstChar.charValue())) : null;
                    // Unlike display_name, surname letters are not limited to A to Z.
                    String letter = String.valueOf(upperFirst);
                    if (!TextUtils.equals(previousLetter, letter)) {
                        sorted.add(new ContactDetails(null, null, null, null, null, null, null, letter, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, true, false, false, 117440383, null));
                        previousLetter = letter;
                    }

                    sorted.add(contact);
                }
            }
        }

        this.onSorted.invoke(sorted);
        return A6.m_2.a;
    }

}
