/*
 * Holds one contact row and highlights search matches in it. The constructor sends clicks on the
 * row to the owning ContactsAdapter through a ViewClickDispatcher. bindSearchHighlight runs
 * highlight over the contact's name and its normalized number, coloring matches with a color read
 * through the adapter's context. A digits-only query is matched against the keypad-digit form of
 * the text, so typing on a dial pad finds names; any other query is matched case-insensitively.
 */
package app.dialer.adapters;

import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import java.util.Locale;

import app.databinding.ContactRowBaseBinding;
import app.dialer.ViewClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

public final class ContactViewHolder3 extends RecyclerView.ViewHolder {
    public final ContactsAdapter adapter;
    public final ContactRowBaseBinding binding;

    public ContactViewHolder3(ContactsAdapter contactsAdapter, ContactRowBaseBinding contactRowBaseBinding) {
        super(contactRowBaseBinding.getRoot());
        this.adapter = contactsAdapter;
        this.binding = contactRowBaseBinding;
        contactRowBaseBinding.getRoot().setOnClickListener(new ViewClickDispatcher(8, this, contactsAdapter));
    }

    /**
     * An empty query writes the plain text and returns without building spans. Example: for text
     * "Banana" and query "an", both are lowercased and a match is found at 1, giving a span from 1
     * to 3. The search resumes at 3 and spans 3 to 5, then the search from 5 returns -1.
     */
    public final void highlight(String text, String query, TextView textView) {
        if (query.length() == 0) {
            textView.setText(text);
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        String searchableText;
        // Keypad letters become digits, so the query "356" matches the name "Flo" over all three
        // characters.
        if (TextUtils.isDigitsOnly(query)) {
            searchableText = PhoneNumberUtils.convertKeypadLettersToDigits(text);
        } else {
            searchableText = text.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(searchableText, "toLowerCase(...)");
        }
        String searchableQuery;
        if (TextUtils.isDigitsOnly(query)) {
            searchableQuery = query;
        } else {
            searchableQuery = query.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(searchableQuery, "toLowerCase(...)");
        }
        Intrinsics.checkNotNull(searchableText);
        // Color every case-insensitive occurrence of the query
        int index = StringsKt.indexOf(searchableText, searchableQuery, 0, true);
        while (index != -1) {
            // Each span is set on the original text at the index found in the converted copy and
            // is as long as the query. The next search starts at the span's end, so matches never
            // overlap.
            int end = query.length() + index;
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.adapter.context, 2131100499)), index, end, 33);
            index = StringsKt.indexOf(searchableText, searchableQuery, end, true);
        }
        textView.setText(spannableString);
    }

    public final void bindSearchHighlight(ContactDetails contactDetails, String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        TextView nameText = this.binding.nameText;
        Intrinsics.checkNotNullExpressionValue(nameText, "tvContactName");
        highlight(contactDetails.getName(), query, nameText);
        // The number is shown in normalized form with formatting characters removed, so "(555)
        // 123-4567" becomes "5551234567" and a digit query can match across the removed
        // separators.
        String normalizeNumber = PhoneNumberUtils.normalizeNumber(contactDetails.getNumber());
        Intrinsics.checkNotNullExpressionValue(normalizeNumber, "normalizeNumber(...)");
        TextView textView = this.binding.numberText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvContactNumber");
        highlight(normalizeNumber, query, textView);
    }
}
