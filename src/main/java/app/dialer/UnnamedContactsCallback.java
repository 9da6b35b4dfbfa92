/*
 * Callback for the unnamed contacts screen, chosen by kind. Kinds 0 and 1 receive a contact list,
 * store it on the activity and either show it in the adapter or switch to the empty state. Any
 * other kind handles a back press by closing the activity. Every path returns Unit.
 */
package app.dialer;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import app.ads.init.ActivityMergeContactNumberBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dialer.adapters.ContactListAdapter2;
import androidx.activity.OnBackPressedCallback;

public final class UnnamedContactsCallback extends Lambda implements Function1 {

	public final int kind;
	public final UnnamedContactActivity activity;

	public UnnamedContactsCallback(UnnamedContactActivity unnamedContactActivity, int kind) {
		super(1);
		this.kind = kind;
		this.activity = unnamedContactActivity;
	}

	@Override
	public final Object invoke(Object obj) {
		Unit unit = Unit.INSTANCE;
		UnnamedContactActivity unnamedContactActivity = this.activity;
		switch (kind) {
			case 0:
				List list = (List) obj;
				// Kotlin's null check on the lambda argument: a null list throws before any state
				// changes.
				Intrinsics.checkNotNullParameter(list, "it");
				// The full list received is stored, including entries with an empty id.
				unnamedContactActivity.contacts = list;
				Iterable iterable = (Iterable) list;
				ArrayList arrayList = new ArrayList();
				for (Object obj2 : iterable) {
					if (((ContactDetails) obj2).getId().length() > 0) {
						arrayList.add(obj2);
					}
				}
				int size = arrayList.size();
				for (int i = 0; i < size; i++) {
					boolean z = UnnamedContactActivity.selectionMode;
				}
				// A non-empty list replaces the adapter contents, refreshes it and hides the empty
				// group. An empty list shows the empty group and hides the list and text view (0
				// VISIBLE, 8 GONE).
				if (!((Collection) list).isEmpty()) {
					ContactListAdapter2 contactListAdapter2 = unnamedContactActivity.adapter;
					// Throws if the adapter has not been created before the first list arrives.
					if (contactListAdapter2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("newAdapter");
						throw null;
					}
					// The adapter's items are replaced by the same list reference, not a copy, and
					// refresh then redraws it.
					contactListAdapter2.items = list;
					contactListAdapter2.refresh();
					((Group) unnamedContactActivity.binding.emptyGroup).setVisibility(8);
				} else {
					ActivityMergeContactNumberBinding activityMergeContactNumberBinding = unnamedContactActivity.binding;
					if (activityMergeContactNumberBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((Group) activityMergeContactNumberBinding.emptyGroup).setVisibility(0);
					ActivityMergeContactNumberBinding activityMergeContactNumberBinding2 = unnamedContactActivity.binding;
					if (activityMergeContactNumberBinding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((RecyclerView) activityMergeContactNumberBinding2.recyclerView).setVisibility(8);
					ActivityMergeContactNumberBinding activityMergeContactNumberBinding3 = unnamedContactActivity.binding;
					if (activityMergeContactNumberBinding3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((TextView) activityMergeContactNumberBinding3.textView).setVisibility(8);
				}
				return unit;
			case 1:
				List list2 = (List) obj;
				Intrinsics.checkNotNullParameter(list2, "it");
				// Kind 1 stores and displays the list the same way as kind 0.
				unnamedContactActivity.contacts = list2;
				Iterable iterable2 = (Iterable) list2;
				ArrayList arrayList2 = new ArrayList();
				for (Object obj3 : iterable2) {
					if (((ContactDetails) obj3).getId().length() > 0) {
						arrayList2.add(obj3);
					}
				}
				int size2 = arrayList2.size();
				for (int i = 0; i < size2; i++) {
					boolean z2 = UnnamedContactActivity.selectionMode;
				}
				// Same as kind 0, except that the empty case shows the empty group and hides the
				// list but leaves the text view's visibility unchanged.
				if (!((Collection) list2).isEmpty()) {
					ContactListAdapter2 contactListAdapter22 = unnamedContactActivity.adapter;
					if (contactListAdapter22 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("newAdapter");
						throw null;
					}
					contactListAdapter22.items = list2;
					contactListAdapter22.refresh();
					((Group) unnamedContactActivity.binding.emptyGroup).setVisibility(8);
				} else {
					ActivityMergeContactNumberBinding activityMergeContactNumberBinding4 = unnamedContactActivity.binding;
					if (activityMergeContactNumberBinding4 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((Group) activityMergeContactNumberBinding4.emptyGroup).setVisibility(0);
					ActivityMergeContactNumberBinding activityMergeContactNumberBinding5 = unnamedContactActivity.binding;
					if (activityMergeContactNumberBinding5 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((RecyclerView) activityMergeContactNumberBinding5.recyclerView).setVisibility(8);
				}
				return unit;
			default:
				// The argument is the OnBackPressedCallback that received the back press. It is
				// checked for null, and then the activity is closed instead of taking the default
				// back behaviour.
				Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
				unnamedContactActivity.finish();
				return unit;
		}
	}
}
