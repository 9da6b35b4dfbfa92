/*
 * Row holder for a note. bind hands the Notes item to the data binding, marks it as changed and
 * makes the bindings run at once.
 */
package app.dialer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.Notes;

import app.databinding.NoteItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NotesHolder extends RecyclerView.ViewHolder {
    public final NoteItemBinding binding;

    public NotesHolder(NoteItemBinding noteItemBinding) {
        super(noteItemBinding.getRoot());
        this.binding = noteItemBinding;
    }

    public final void bind(Notes notes) {
        Intrinsics.checkNotNullParameter(notes, "item");
        NoteItemBinding binding = this.binding;
        binding.notes = notes;
        // Mark the bound item as changed before rebinding
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.invalidateAll();
        // Running the bindings now makes the row show this note before RecyclerView measures it,
        // rather than one frame later.
        this.binding.executePendingBindings();
    }
}
