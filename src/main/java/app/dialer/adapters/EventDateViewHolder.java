/*
 * Holds an event-date row together with the date formats used to reformat stored dates. The
 * formats are created per holder with the default locale captured at construction.
 */
package app.dialer.adapters;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.databinding.EventItemBaseBinding;

public final class EventDateViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final List<SimpleDateFormat> dateParsers;
    public final SimpleDateFormat displayFormat;
    public final EventItemBaseBinding binding;

    public EventDateViewHolder(EventItemBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The two parsers accept the yyyy-MM-dd and the compact yyyyMMdd forms, and displayFormat
        // renders the result as dd-MM-yy. SimpleDateFormat is not thread-safe, and each holder
        // owns its own instances.
        this.dateParsers = kotlin.collections.CollectionsKt.listOf(new SimpleDateFormat[]{new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), new SimpleDateFormat("yyyyMMdd", Locale.getDefault())});
        this.displayFormat = new SimpleDateFormat("dd-MM-yy", Locale.getDefault());
    }
}
