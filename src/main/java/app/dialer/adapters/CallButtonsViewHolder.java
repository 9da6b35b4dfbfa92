/*
 * Row holder for the call and message buttons. Its constructor attaches one CallActionClickHandler
 * to each ImageView through CallUtils.setDebouncedClickListener, using action 0 for the call
 * button and 1 for the message button.
 */
package app.dialer.adapters;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts2.CallUtils;

import com.google.android.gms.internal.ads.CallButtonsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CallButtonsViewHolder extends RecyclerView.ViewHolder {
    public final CallButtonsBinding binding;

    public CallButtonsViewHolder(MixedListAdapter adapter, CallButtonsBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        ImageView ivCallBtn = (ImageView) binding.callButton;
        Intrinsics.checkNotNullExpressionValue(ivCallBtn, "ivCallBtn");
        // Passing this holder lets the handler read the number text when the click happens instead
        // of capturing it now.
        CallUtils.setDebouncedClickListener(ivCallBtn, new CallActionClickHandler(adapter, this, 0));
        ImageView ivMsgBtn = (ImageView) binding.messageButton;
        Intrinsics.checkNotNullExpressionValue(ivMsgBtn, "ivMsgBtn");
        CallUtils.setDebouncedClickListener(ivMsgBtn, new CallActionClickHandler(adapter, this, 1));
    }
}
