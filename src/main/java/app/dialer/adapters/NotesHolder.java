package app.dialer.adapters;

import androidx.recyclerview.widget.t0_2;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.Notes;

import app.databinding.NoteItemBinding;
import N6.i_2;

public final class NotesHolder extends t0_2 {
    public final NoteItemBinding binding;

    public NotesHolder(NoteItemBinding noteItemBinding) {
        super(noteItemBinding.f);
        this.binding = noteItemBinding;
    }

    /**
     * The note is stored on the binding before the dirty flag and rebind calls, so the rebind
     * reads this note and not one left from an earlier use of the holder.
     */
    public final void bind(Notes notes) {
        i_2.f("item", notes);
        NoteItemBinding binding = this.binding;
        binding.note = notes;
        // Mark the bound item as changed before rebinding
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.j();
        binding.x();
        this.binding.r();
    }
}
