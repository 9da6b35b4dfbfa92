/*
 * Routes each value emitted by a flow to one receiver, chosen by the integer kind given at
 * construction. Kinds 0 and 1 feed a producer channel or a reference cell that ends collection
 * after one value. Kinds 2 and 3 update the call log and favourites screens. Kinds 4 to 8 write
 * results into view model state, and any other kind stores the value in an AtomicReference. The
 * target is cast again on every emission, so it must match the kind or the first emit throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dialer.collectors

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialer.adapters.SharedInstance
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactListViewModel
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactsViewModel
import com.zentarel.phonecontacts.call.dialer.viewModel.DialerViewModel
import com.zentarel.phonecontacts.call.dialer.viewModel.FavouriteViewModel
import app.calls.jobs.ContactsLoading
import app.calls.jobs.ContactsEmpty
import app.calls.jobs.ContactsIdle
import app.calls.jobs.ContactsCleared
import app.calls.jobs.ContactsSuccess
import app.calls.jobs.ContactsState
import app.calls.jobs.ContactsRefresh
import app.calls.jobs.EmptyResult
import app.calls.jobs.ExportError
import app.calls.jobs.ExportSuccess
import app.calls.jobs.NoNumberFound
import app.calls.jobs.NoPermission
import app.calls.jobs.NoResults
import app.calls.jobs.LogsSuccess
import app.calls.jobs.SearchResult
import app.calls.jobs.UpdateCallLogPhotoTask
import app.calls.jobs.ReloadRequest
import app.contacts2.Error
import app.contacts2.Loading
import app.contacts2.NotLoaded
import app.contacts2.Success
import app.contacts2.UiResult
import app.dialer.ui.CallLogFragment
import app.dialer.ui.FavoriteFragment
import app.ads3.AdsManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

// Collector shared by several flows; kind selects which target receives the emitted values.

class UiStateCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    /**
     * Called once per upstream value, in emission order; each branch handles the value fully
     * before the next one arrives.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null value is sent as the NULL marker object, so the receiving side has to turn
            // that marker back into null.
            0 -> (target as ProducerScope<Any?>).channel.send(value ?: NULL)
            1 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing an AbortFlowException that carries this collector stops the upstream
                // flow right after the first value has been stored in the reference cell.
                throw AbortFlowException(this)
            }
            2 -> {
                val result = value as SearchResult
                val target = target as CallLogFragment

                when (result) {
                    is NoResults -> {
                        // When there are no results, the current list is left on screen; a log
                        // line is written only if the adapter is already empty.
                        if (target.adapter.currentList.isEmpty()) {
                            Log.e("CallLogFragment", "updateEmptyState: ")
                        }
                    }

                    is LogsSuccess -> {
                        // A successful load shows the list and hides the empty layout, the
                        // progress indicator and both stubs.
                        with(target.viewBinding) {
                            recentList.visibility = View.VISIBLE
                            emptyLayout.visibility = View.GONE
                            progress.visibility = View.GONE
                            permissionStub.visibility = View.GONE
                            defaultDialerStub.visibility = View.GONE
                        }
                        val adPosition = AdsManager.loadAdsResponse().recentAdPosition
                        // An ad item goes in front of every adPosition-th log entry.
                        val items = ArrayList<Any?>()
                        // Index 0 is skipped, so no ad ever comes first. For example, with
                        // adPosition 3 and logs a to g, the list becomes a, b, c, ad, d, e, f, ad,
                        // g.
                        result.logs.forEachIndexed { index, item ->
                            items.addAll(
                                if (index > 0 && index % adPosition == 0) listOf(SharedInstance.INSTANCE, item)
                                else listOf(item)
                            )
                        }
                        // The combined list, with ad items mixed in, replaces the adapter's whole
                        // list.
                        target.adapter.submitList(items)
                    }

                    is EmptyResult -> target.showState(2131231108, 2131886402, 2131886536)

                    is NoNumberFound -> target.showState(2131231109, 2131886403, 2131886537)

                    is NoPermission -> target.handleNoPermission(3)

                    else -> Unit
                }
            }

            // Any ContactsState subtype not matched here falls to else and is ignored, as is
            // ContactsEmpty.
            3 -> when (val state = value as ContactsState) {
                is ContactsEmpty -> Unit
                is ContactsSuccess -> {
                    val target = target as FavoriteFragment
                    // Contacts arrived, so the favourites list is shown and both empty-state views
                    // are hidden before the adapter gets the new list.
                    with(target.binding) {
                        layoutEmpty.visibility = View.GONE
                        rvFavourite.visibility = View.VISIBLE
                        emptyStateStub.visibility = View.GONE
                    }
                    target.favouriteAdapter.submitList(state.contacts)
                }

                is ContactsLoading -> (target as FavoriteFragment).showEmptyState(2131231107, 2131886399, 2131886535)

                is ContactsCleared -> (target as FavoriteFragment).showEmptyState(2131231109, 2131886403, 2131886537)

                is ContactsIdle -> (target as FavoriteFragment).showEmptyStateLayout()
                else -> Unit
            }

            4 -> {
                // Only Success is acted on. Loading, error and other results leave the view model
                // unchanged.
                when (val result = value as UiResult) {
                    is Success -> {
                        val target = target as CallLogViewModel
                        target.selectedAccount.value = result.data
                        Log.e("CallLogViewModel", "loadContactPhotos called:")
                        for (callLog in result.data as List<CallLogItem>) {
                            // Each call log item gets its own IO coroutine running
                            // UpdateCallLogPhotoTask, so photo loads run concurrently and can
                            // finish in any order. They are cancelled along with viewModelScope.
                            target.viewModelScope.launch(
                                Dispatchers.IO,
                                block = { UpdateCallLogPhotoTask(target, callLog)() }
                            )
                        }
                    }

                    else -> Unit
                }
            }

            5 -> {
                val result = value as UiResult
                val target = target as ContactListViewModel

                // Each UiResult is mapped to a sortOrderState value. Loading becomes
                // ReloadRequest, NotLoaded becomes ContactsRefresh, and Error keeps its message.
                when (result) {
                    is Loading -> target.sortOrderState.value = ReloadRequest
                    is NotLoaded -> target.sortOrderState.value = ContactsRefresh
                    is Error -> target.sortOrderState.value = ExportError(result.message)
                    is Success -> {
                        // contactsState is written before sortOrderState reports ExportSuccess, so
                        // the list is set by the time that success value is published.
                        target.contactsState.value = result.data as List<ContactDetails>
                        target.sortOrderState.value = ExportSuccess(result.data as List<Nothing>)
                    }

                    else -> Unit
                }
            }

            // Kinds 6 to 8 copy the value straight into one state field after a cast, with no
            // check on its content.
            6 -> (target as ContactsViewModel).selectedContactState.value = value as ContactDetails
            7 -> (target as DialerViewModel).dialerState.value = value as List<Nothing>
            8 -> (target as FavouriteViewModel).favourites.value = value as UiResult
            else -> (target as AtomicReference<Any?>).set(value)
        }
    }

}
