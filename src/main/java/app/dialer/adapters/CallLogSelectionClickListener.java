package app.dialer.adapters;

import android.view.View;

import com.zentarel.phonecontacts.call.dialer.activities.RecentCallDetailActivity;

/**
 * Clicks on a row of the call-detail selection list (RecentCallViewHolder2). Kind 0 is the row: it
 * toggles the row only while the screen is in selection mode. Any other kind is the check box,
 * which always toggles. After a toggle the screen's count is refreshed and the row redrawn.
 */
public final class CallLogSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecentCallViewHolder2 holder;
    public final CallLogAdapter adapter;

    public CallLogSelectionClickListener(RecentCallViewHolder2 holder, CallLogAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION: the row is detached or awaiting layout.
        if (position == -1) {
            return;
        }
        if (this.kind == 0 && !RecentCallDetailActivity.isSelectionMode) {
            return;
        }
        this.holder.toggleItemSelection();
        this.adapter.onSelectionChanged.invoke();
        this.adapter.notifyItemChanged(position);
    }
}
