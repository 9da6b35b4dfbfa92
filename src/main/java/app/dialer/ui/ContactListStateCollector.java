/*
 * Applies values from five different flows to a contact list fragment, picking the branch by the
 * kind number fixed at construction. Kind 0 takes a list state and switches the loading, content
 * and empty views, and it feeds loaded contacts to the adapter with ad placeholders mixed in. Kind
 * 1 writes a count into a label, kind 2 moves the screen and its host activity into or out of
 * selection mode, and kind 3 tints the selection icon. Any other kind pushes a search query into
 * the adapter. Three branches fail with an uninitialized-property error if the fragment's adapter
 * is not yet set.
 */
package app.dialer.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.VirtualLayout;

import app.ads3.AdsManager;
import app.calls.jobs.ContactListEmpty;
import app.calls.jobs.ContactListLoaded;
import app.calls.jobs.ContactListLoading;
import app.calls.jobs.ContactListState;
import app.calls.jobs.ContactListUnavailable;
import app.databinding.ContactBinding;
import app.dialer.adapters.ContactListAdapter;
import app.dialer.adapters.SharedInstance;
import listeners.MainCommunicator;

import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;

public final class ContactListStateCollector implements FlowCollector {
    /**
     * Selects which branch of emit runs; 0 to 3 pick a fixed branch and any other value falls to
     * the search-query branch.
     */
    public final int kind;
    /**
     * Fragment whose views, view model, adapter and host communicator the branches read and
     * update.
     */
    public final ContactFragment fragment;

    public ContactListStateCollector(ContactFragment contactFragment, int i) {
        this.kind = i;
        this.fragment = contactFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object p1, Continuation $completion) {
        // Each emitted value is cast to the type its kind expects, so a flow of another type would
        // fail with ClassCastException; every branch returns Unit without suspending.
        switch (this.kind) {
            case 0:
                // Loading, loaded, empty and unavailable states are handled; any other subtype
                // falls through with no view change.
                ContactListState state = (ContactListState) p1;
                if (state instanceof ContactListLoading) {
                    // no view changes for this state
                } else if (state instanceof ContactListLoaded) {
                    ContactBinding binding = this.fragment.getBinding();

                    // Show content
                    binding.loadingView.setVisibility(View.GONE);
                    binding.contentView.setVisibility(View.VISIBLE);
                    binding.emptyStateView.setVisibility(View.GONE);
                    // The fast scroller is revealed only when selection mode is off, matching kind
                    // 2, which hides it while selecting, so a list reload during selection leaves
                    // it hidden.
                    if (!((Boolean) this.fragment.getViewModel().isSelectionMode.getValue()).booleanValue()) {
                        binding.fastScrollerView.setVisibility(View.VISIBLE);
                        binding.fastScrollerThumb.setVisibility(View.VISIBLE);
                    }

                    // With no adapter the branch throws before any list is submitted, but the
                    // visibility changes above have already taken effect.
                    ContactListAdapter adapter = this.fragment.contactAdapter;
                    if (adapter != null) {
                        List list = ((ContactListLoaded) state).contacts;
                        Intrinsics.checkNotNullParameter(list, "list");
                        // An ad placeholder goes in front of every contactAdPosition-th contact, never the first one
                        int intValue = AdsManager.loadAdsResponse().getContactAdPosition();
                        Iterable iterable = (Iterable) list;
                        ArrayList arrayList = new ArrayList();
                        int i = 0;
                        // With an interval of 3 and contacts A to G, indices 3 and 6 qualify,
                        // giving A, B, C, ad, D, E, F, ad, G: nine items for seven contacts.
                        for (Object obj : iterable) {
                            int i2 = i + 1;
                            // The index goes negative only after wrapping past the largest int,
                            // which is reported as an index overflow instead of producing wrong
                            // positions.
                            if (i >= 0) {
                                // Each contact becomes a one- or two-element list that is
                                // appended, so a placeholder lands directly before the contact at
                                // a qualifying index.
                                CollectionsKt.addAll(arrayList, (Iterable) ((i <= 0 || i % intValue != 0) ? CollectionsKt.listOf((ContactDetails) obj) : CollectionsKt.listOf(SharedInstance.INSTANCE, (ContactDetails) obj)));
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            i = i2;
                        }
                        // The adapter receives the mixed list, so adapter positions differ from
                        // contact indices once any placeholder is present.
                        adapter.submitList(arrayList);
                        ((Collection) ((ContactListLoaded) state).contacts).isEmpty();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else if (state instanceof ContactListEmpty) {
                    // The empty and unavailable states both go to the fragment's shared
                    // empty-state helper and differ only in the three resource ids passed.
                    ContactFragment.showEmptyState(this.fragment, 2131231105, 2131886396, 2131886534);
                } else if (state instanceof ContactListUnavailable) {
                    ContactFragment.showEmptyState(this.fragment, 2131231109, 2131886403, 2131886537);
                }
                return Unit.INSTANCE;
            case 1:
                // Kind 1: the number is formatted into the count label through a string resource
                // that takes one format argument.
                int intValue2 = ((Number) p1).intValue();
                TextView tvContactCount = this.fragment.getBinding().tvContactCount;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = new Integer(intValue2);
                tvContactCount.setText(this.fragment.requireContext().getResources().getString(2131886478, formatArgs));
                return Unit.INSTANCE;
            case 2:
                // Kind 2: every current item is rebound, then each toggled view is shown in one
                // mode and hidden in the other.
                boolean inSelectionMode = ((Boolean) p1).booleanValue();
                ContactListAdapter selectionAdapter = this.fragment.contactAdapter;
                if (selectionAdapter != null) {
                    // The selection_changed payload reaches the adapter's payload-aware bind, so
                    // it can tell this refresh apart from a query_changed one.
                    selectionAdapter.notifyItemRangeChanged(0, selectionAdapter.getCurrentList().size(), "selection_changed");
                    View tvAddNewContact = this.fragment.getBinding().tvAddNewContact;
                    Intrinsics.checkNotNullExpressionValue(tvAddNewContact, "tvAddNewContact");
                    // Add-contact and fast-scroll views show only outside selection, and the two
                    // multi-selection views show only inside it, so one set is visible at a time.
                    tvAddNewContact.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                    View multiSelectionOptionFlow = this.fragment.getBinding().multiSelectionOptionFlow;
                    Intrinsics.checkNotNullExpressionValue(multiSelectionOptionFlow, "multiSelectionOptionFlow");
                    multiSelectionOptionFlow.setVisibility(inSelectionMode ? View.VISIBLE : View.GONE);
                    VirtualLayout multiSelectionFlow = this.fragment.getBinding().multiSelectionFlow;
                    Intrinsics.checkNotNullExpressionValue(multiSelectionFlow, "multiSelectionFlow");
                    multiSelectionFlow.setVisibility(inSelectionMode ? View.VISIBLE : View.GONE);
                    View fastScrollerView = this.fragment.getBinding().fastScrollerView;
                    Intrinsics.checkNotNullExpressionValue(fastScrollerView, "fastScrollerView");
                    fastScrollerView.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                    View fastScrollerThumb = this.fragment.getBinding().fastScrollerThumb;
                    Intrinsics.checkNotNullExpressionValue(fastScrollerThumb, "fastScrollerThumb");
                    fastScrollerThumb.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                    // The host activity's floating button, bottom navigation and action bar flow
                    // are toggled the same way; the communicator is treated as the NewMainActivity
                    // so that its binding can be reached.
                    MainCommunicator mainCommunicator = this.fragment.getCommunicator();
                    if (mainCommunicator != null) {
                        NewMainActivity newMainActivity = (NewMainActivity) mainCommunicator;
                        FloatingActionButton floatingButton = newMainActivity.getBinding().floatingButton;
                        Intrinsics.checkNotNullExpressionValue(floatingButton, "floatingButton");
                        floatingButton.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                        View bottomNav = newMainActivity.getBinding().bottomNav;
                        Intrinsics.checkNotNullExpressionValue(bottomNav, "bottomNav");
                        bottomNav.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                        VirtualLayout actionBarFlow = newMainActivity.getBinding().actionBarFlow;
                        Intrinsics.checkNotNullExpressionValue(actionBarFlow, "actionBarFlow");
                        actionBarFlow.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                        return Unit.INSTANCE;
                    }
                    // Reached only when the communicator is null, after the adapter has been
                    // notified and the fragment's own views have been toggled.
                    Intrinsics.throwUninitializedPropertyAccessException("communicator");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 3:
                // Kind 3: true and false pick one of two color resources for the selection icon
                // tint, and the tint is set again on every emit even when the value repeats.
                if (((Boolean) p1).booleanValue()) {
                    this.fragment.getBinding().selectionIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.fragment.requireContext(), 2131100499)));
                } else {
                    this.fragment.getBinding().selectionIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.fragment.requireContext(), 2131100500)));
                }
                return Unit.INSTANCE;
            default:
                // Default kind: the value is cast to String, and a null query fails the not-null
                // check below only after the adapter check has passed.
                String query = (String) p1;
                ContactListAdapter queryAdapter = this.fragment.contactAdapter;
                if (queryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(query, "query");
                // The adapter refreshes only when the query differs from the stored one, so
                // repeated identical text causes no rebinding; areEqual also copes with a null
                // stored query.
                if (!Intrinsics.areEqual(queryAdapter.searchQuery, query)) {
                    queryAdapter.searchQuery = query;
                    // The range uses getItemCount rather than the current list size and rebinds
                    // every row with the query_changed payload.
                    queryAdapter.notifyItemRangeChanged(0, queryAdapter.getItemCount(), "query_changed");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
