/*
 * Collects two flows for the contact details screen, chosen by kind. Kind 0 receives a
 * ContactDetails: it starts a favourite-state update in the view model, caches the details on the
 * activity and rebuilds the adapter's row list. Any other kind receives a (contactId, starred)
 * pair and updates only the cached starred flag and the star icon. Null emissions are ignored, and
 * every path returns Unit.
 */
package app.dialer;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import com.zentarel.phonecontacts.call.dialer.activities.ContactDetailsActivity;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.Address;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactNumber;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EmailAddress;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.EventDate;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.Notes;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.RelatedPerson;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.WebsiteData;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactsViewModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import app.calls.jobs.UpdateFavouriteTask;
import kotlin.collections.CollectionsKt;
import app.dialer.adapters.AddressItem;
import app.dialer.adapters.ContactNumberItem;
import app.dialer.adapters.EmailAddressItem;
import app.dialer.adapters.EmptyEntry;
import app.dialer.adapters.EmptyEntryItem;
import app.dialer.adapters.EventDateItem;
import app.dialer.adapters.MixedListAdapter;
import app.dialer.adapters.NotesItem;
import app.dialer.adapters.RelatedPersonItem;
import app.dialer.adapters.RingtoneEntry;
import app.dialer.adapters.WebsiteItem;

public final class ContactDetailsObserver implements FlowCollector {

	public final int kind;
	public final ContactDetailsActivity activity;

	public ContactDetailsObserver(ContactDetailsActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		Unit unit = Unit.INSTANCE;
		ContactDetailsActivity activity = this.activity;
		switch (kind) {
			case 0:
				ContactDetails contactDetails = (ContactDetails) obj;
				if (contactDetails != null) {
					Log.e("NewContactDetailsAdapter", "setupObserver: data changes");
					int stability = ContactDetailsActivity.DEFAULT_INDEX;
					ContactsViewModel viewModel = activity.getViewModel();
					String id = contactDetails.getId();
					String starred = contactDetails.getStarred();
					viewModel.getClass();
					Intrinsics.checkNotNullParameter(id, "contactId");
					Intrinsics.checkNotNullParameter(starred, "isFavourite");
					// The update runs in the view model's scope, so it is not tied to this
					// collector and this call does not wait for it.
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new UpdateFavouriteTask(viewModel, id, starred).invoke(c));
					activity.contactDetails = contactDetails;
					MixedListAdapter mixedListAdapter = activity.detailsAdapter;
					// Throws if the activity has not yet set up its details adapter when the first
					// contact arrives.
					if (mixedListAdapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}
					mixedListAdapter.styleResources = contactDetails;
					// The list order is the display order: a header entry built from the details,
					// a fixed separator item, then numbers, emails, addresses, related people,
					// event dates, websites and notes. A ringtone row comes last only when the
					// ringtone string is non-empty.
					ArrayList arrayList = new ArrayList();
					arrayList.add(new EmptyEntry(contactDetails));
					arrayList.add(EmptyEntryItem.INSTANCE);
					Iterable<ContactNumber> contactNumber = contactDetails.getContactNumber();
					// collectionSizeOrDefault presizes each list with the source's size when it is
					// a Collection, or with 10 otherwise. Example: three numbers give three
					// ContactNumberItem rows right after the separator.
					ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(contactNumber, 10));
					for (ContactNumber contactNumber2 : contactNumber) {
						arrayList2.add(new ContactNumberItem(contactNumber2));
					}
					arrayList.addAll(arrayList2);
					Iterable<EmailAddress> emailAddress = contactDetails.getEmailAddress();
					ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(emailAddress, 10));
					for (EmailAddress emailAddress2 : emailAddress) {
						arrayList3.add(new EmailAddressItem(emailAddress2));
					}
					arrayList.addAll(arrayList3);
					Iterable<Address> address = contactDetails.getAddress();
					ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(address, 10));
					for (Address address2 : address) {
						arrayList4.add(new AddressItem(address2));
					}
					arrayList.addAll(arrayList4);
					Iterable<RelatedPerson> relatedPerson = contactDetails.getRelatedPerson();
					ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(relatedPerson, 10));
					for (RelatedPerson relatedPerson2 : relatedPerson) {
						arrayList5.add(new RelatedPersonItem(relatedPerson2));
					}
					arrayList.addAll(arrayList5);
					Iterable<EventDate> eventDate = contactDetails.getEventDate();
					ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(eventDate, 10));
					for (EventDate eventDate2 : eventDate) {
						arrayList6.add(new EventDateItem(eventDate2));
					}
					arrayList.addAll(arrayList6);
					Iterable<WebsiteData> website = contactDetails.getWebsite();
					ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(website, 10));
					for (WebsiteData website2 : website) {
						arrayList7.add(new WebsiteItem(website2));
					}
					arrayList.addAll(arrayList7);
					Iterable<Notes> notes = contactDetails.getNotes();
					ArrayList arrayList8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(notes, 10));
					for (Notes notes2 : notes) {
						arrayList8.add(new NotesItem(notes2));
					}
					arrayList.addAll(arrayList8);
					if (contactDetails.getRingtone().length() > 0) {
						arrayList.add(new RingtoneEntry(contactDetails));
					}
					// Submitting a new list replaces the previous rows. After that the content
					// view is shown (0, VISIBLE) and the loading view is hidden (8, GONE).
					mixedListAdapter.submitList(arrayList);
					activity.getBinding().contentView.setVisibility(0);
					activity.getBinding().loadingView.setVisibility(8);
				}
				return unit;
			default:
				Pair pair = (Pair) obj;
				if (pair != null) {
					String str = (String) pair.getFirst();
					String str2 = (String) pair.getSecond();
					// A pair for a different contact id is ignored, so only the contact on screen
					// is updated.
					if (Intrinsics.areEqual(str, activity.contactId)) {
						ContactDetails contactDetails2 = activity.contactDetails;
						if (contactDetails2 != null) {
							contactDetails2.setStarred(str2);
						}
						// Chooses one of two image resources depending on whether the starred
						// value equals "1".
						activity.getBinding().starIcon.setImageResource(Intrinsics.areEqual(str2, "1") ? 2131231054 : 2131231055);
					}
				}
				return unit;
		}
	}
}
