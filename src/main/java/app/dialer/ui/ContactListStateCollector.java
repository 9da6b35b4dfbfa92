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
import app.dialer.communication.MainCommunicator;

import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One collector class serves several flows, and kind picks the branch and the type emit expects: 0
 * takes a ContactListState, 1 a Number, 2 and 3 a Boolean, and any other kind a String query.
 * Passing the wrong type fails the cast.
 */
public final class ContactListStateCollector implements FlowCollector {
    public final int kind;
    public final ContactFragment fragment;

    public ContactListStateCollector(ContactFragment contactFragment, int i) {
        this.kind = i;
        this.fragment = contactFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object p1, Continuation $completion) {
        switch (this.kind) {
            case 0:
                ContactListState state = (ContactListState) p1;
                if (state instanceof ContactListLoading) {
                    // no view changes for this state
                } else if (state instanceof ContactListLoaded) {
                    ContactBinding binding = this.fragment.getBinding();

                    // Show content
                    binding.loadingView.setVisibility(View.GONE);
                    binding.contentView.setVisibility(View.VISIBLE);
                    binding.emptyStateView.setVisibility(View.GONE);
                    // The fast scroller is shown only outside selection mode, which matches kind 2
                    // hiding it while selecting.
                    if (!((Boolean) this.fragment.getViewModel().isSelectionMode.getValue()).booleanValue()) {
                        binding.fastScrollerView.setVisibility(View.VISIBLE);
                        binding.fastScrollerThumb.setVisibility(View.VISIBLE);
                    }

                    ContactListAdapter adapter = this.fragment.adapter;
                    // The adapter must be set before the first Loaded state. If it is null, this
                    // branch throws after the visibility changes above have already been applied.
                    if (adapter != null) {
                        List list = ((ContactListLoaded) state).contacts;
                        N6.i_2.f("list", list);
                        // An ad placeholder goes in front of every contactAdPosition-th contact, never the first one
                        int intValue = AdsManager.loadAdsResponse().getContactAdPosition();
                        Iterable iterable = (Iterable) list;
                        // The whole list is rebuilt on every Loaded emission and handed to the
                        // adapter in a single call.
                        ArrayList arrayList = new ArrayList();
                        int i = 0;
                        for (Object obj : iterable) {
                            int i2 = i + 1;
                            // i goes negative only if the counter overflows, so the else branch is
                            // not reached for lists under Integer.MAX_VALUE entries.
                            if (i >= 0) {
                                B6.q_2.y((Iterable) ((i <= 0 || i % intValue != 0) ? B6.l_2.m((ContactDetails) obj) : B6.l_2.n(SharedInstance.INSTANCE, (ContactDetails) obj)), arrayList);
                            } else {
                                B6.l_2.v();
                                throw null;
                            }
                            i = i2;
                        }
                        adapter.r(arrayList);
                        ((Collection) ((ContactListLoaded) state).contacts).isEmpty();
                    } else {
                        N6.i_2.m("adapter");
                        throw null;
                    }
                } else if (state instanceof ContactListEmpty) {
                    // Empty and Unavailable share one empty-state display and differ only in the
                    // three resource ids passed.
                    ContactFragment.showEmptyState(this.fragment, 2131231105, 2131886396, 2131886534);
                } else if (state instanceof ContactListUnavailable) {
                    ContactFragment.showEmptyState(this.fragment, 2131231109, 2131886403, 2131886537);
                }
                return Unit.INSTANCE;
            case 1:
                // The count fills the single placeholder of the string resource, resolved through
                // the context from S().
                int intValue2 = ((Number) p1).intValue();
                TextView tvContactCount = this.fragment.getBinding().tvContactCount;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = new Integer(intValue2);
                tvContactCount.setText(this.fragment.S().getResources().getString(2131886478, formatArgs));
                return Unit.INSTANCE;
            case 2:
                boolean inSelectionMode = ((Boolean) p1).booleanValue();
                // Both the adapter and the communicator must be set. The adapter notify and the
                // fragment view changes run before the communicator check, so a null communicator
                // throws after those changes.
                ContactListAdapter selectionAdapter = this.fragment.adapter;
                if (selectionAdapter != null) {
                    selectionAdapter.a.d(0, selectionAdapter.d.f.size(), "selection_changed");
                    View tvAddNewContact = this.fragment.getBinding().tvAddNewContact;
                    N6.i_2.e("tvAddNewContact", tvAddNewContact);
                    // Normal controls and selection controls always get opposite visibility, so
                    // only one set shows at a time.
                    tvAddNewContact.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                    View multiSelectionOptionFlow = this.fragment.getBinding().multiSelectionOptionFlow;
                    N6.i_2.e("multiSelectionOptionFlow", multiSelectionOptionFlow);
                    multiSelectionOptionFlow.setVisibility(inSelectionMode ? View.VISIBLE : View.GONE);
                    VirtualLayout multiSelectionFlow = this.fragment.getBinding().multiSelectionFlow;
                    N6.i_2.e("multiSelectionFlow", multiSelectionFlow);
                    multiSelectionFlow.setVisibility(inSelectionMode ? View.VISIBLE : View.GONE);
                    View fastScrollerView = this.fragment.getBinding().fastScrollerView;
                    N6.i_2.e("fastScrollerView", fastScrollerView);
                    fastScrollerView.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                    View fastScrollerThumb = this.fragment.getBinding().fastScrollerThumb;
                    N6.i_2.e("fastScrollerThumb", fastScrollerThumb);
                    fastScrollerThumb.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                    MainCommunicator mainCommunicator = this.fragment.communicator;
                    if (mainCommunicator != null) {
                        // The communicator must be a NewMainActivity. Its floating button, bottom
                        // nav and action bar flow are hidden while selecting.
                        NewMainActivity newMainActivity = (NewMainActivity) mainCommunicator;
                        FloatingActionButton floatingButton = newMainActivity.getBinding().floatingButton;
                        N6.i_2.e("floatingButton", floatingButton);
                        floatingButton.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                        View bottomNav = newMainActivity.getBinding().bottomNav;
                        N6.i_2.e("bottomNav", bottomNav);
                        bottomNav.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                        VirtualLayout actionBarFlow = newMainActivity.getBinding().actionBarFlow;
                        N6.i_2.e("actionBarFlow", actionBarFlow);
                        actionBarFlow.setVisibility(!inSelectionMode ? View.VISIBLE : View.GONE);
                        return Unit.INSTANCE;
                    }
                    N6.i_2.m("communicator");
                    throw null;
                }
                N6.i_2.m("adapter");
                throw null;
            case 3:
                // True and false pick between two tint colour resources for the selection icon.
                if (((Boolean) p1).booleanValue()) {
                    this.fragment.getBinding().selectionIcon.setImageTintList(ColorStateList.valueOf(y.b_2.a(this.fragment.S(), 2131100499)));
                } else {
                    this.fragment.getBinding().selectionIcon.setImageTintList(ColorStateList.valueOf(y.b_2.a(this.fragment.S(), 2131100500)));
                }
                return Unit.INSTANCE;
            default:
                String query = (String) p1;
                ContactListAdapter queryAdapter = this.fragment.adapter;
                if (queryAdapter == null) {
                    N6.i_2.m("adapter");
                    throw null;
                }
                N6.i_2.f("query", query);
                // When the comparison finds the query unchanged, neither the store nor the notify
                // happens.
                if (!N6.i_2.a(queryAdapter.searchQuery, query)) {
                    // The query is stored before the notify, so rows rebound by it can read the
                    // new value.
                    queryAdapter.searchQuery = query;
                    queryAdapter.a.d(0, queryAdapter.a(), "query_changed");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
