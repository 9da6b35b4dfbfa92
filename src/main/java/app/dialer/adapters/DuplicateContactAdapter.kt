package app.dialer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zentarel.phonecontacts.call.dialer.R
import com.zentarel.phonecontacts.call.dialer.modelClass.ContactGroup

/**
 * Groups of contacts that share a name (MergeContactNumberActivity). Each row shows the name, the
 * numbers of every contact in the group and a check box; a tap on the row or the box toggles the
 * group's selection through GroupClickListener.
 */
class DuplicateContactAdapter : ListAdapter<ContactGroup, DuplicateContactAdapter.GroupViewHolder>(DIFF_CALLBACK) {

    class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.duplicateGroupName)
        val numbersText: TextView = view.findViewById(R.id.duplicateGroupNumbers)
        val checkBox: CheckBox = view.findViewById(R.id.duplicateGroupCheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_duplicate_group, parent, false))

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = getItem(position)
        holder.nameText.text = group.name
        // One line per contact of the group: its numbers, comma separated.
        holder.numbersText.text = group.contacts.joinToString("\n") { it.numbers.joinToString(", ") }
        holder.checkBox.isChecked = group.isSelected
        val listener = GroupClickListener(group, this, position)
        holder.itemView.setOnClickListener(listener)
        holder.checkBox.setOnClickListener(listener)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContactGroup>() {
            override fun areItemsTheSame(oldItem: ContactGroup, newItem: ContactGroup) = oldItem.name == newItem.name
            override fun areContentsTheSame(oldItem: ContactGroup, newItem: ContactGroup) = oldItem == newItem
        }
    }
}
