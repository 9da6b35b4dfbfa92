/*
 * Collects the contacts of an account, filtered by account type and/or account name, and builds
 * one ExportableContacts per contact from its data rows. A first query on raw contacts gathers the
 * distinct contact ids. A second query on the data table fetches every row of those contacts, and
 * each row is routed by its MIME type into the record for its contact. Records are kept in a map
 * keyed by contact id, so the returned list follows the order in which contacts first appear in
 * the data cursor. The ContentResolver is read from the AppHelper's secondary field.
 */
package app.contacts.data;

import kotlin.collections.CollectionsKt;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import app.bridge.AppLog;
import app.data2.AppHelper;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContactExporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * An empty accountType or accountName leaves that filter out of the raw-contact query.
     */
    public final String accountName;
    public final String accountType;
    public final AppHelper source;

    public ContactExporter(AppHelper appHelper, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.source = appHelper;
        this.accountType = str;
        this.accountName = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.accountType;
        String str2 = this.accountName;
        return new ContactExporter(this.source, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactExporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Maps each contact id to the record being built; it is filled only inside the data-query
        // loop.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList arrayList = new ArrayList();
        String str = this.accountType;
        // Clauses and their arguments are added in the same order, type first, so each ? lines up
        // with its value. With type T alone the selection is "account_type = ?" with args [T];
        // with both set it is "account_type = ? AND account_name = ?" with args [T, N].
        if (str.length() > 0) {
            arrayList.add("account_type = ?");
        }
        String str2 = this.accountName;
        if (str2.length() > 0) {
            arrayList.add("account_name = ?");
        }
        ArrayList arrayList2 = new ArrayList();
        if (str.length() > 0) {
            arrayList2.add(str);
        }
        if (str2.length() > 0) {
            arrayList2.add(str2);
        }
        AppHelper appHelper = this.source;
        // Only contact_id is projected, and one contact can own several raw contacts, which is why
        // a set is used below.
        Cursor query = ((ContentResolver) appHelper.secondary).query(ContactsContract.RawContacts.CONTENT_URI, new String[]{"contact_id"}, CollectionsKt.joinToString(arrayList, " AND ", "", "", -1, "...", null), (String[]) arrayList2.toArray(new String[0]), null);
        // LinkedHashSet drops repeated contact ids while keeping the order in which they were
        // first seen.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (query != null) {
            try {
                while (query.moveToNext()) {
                    linkedHashSet.add(new Long(query.getLong(query.getColumnIndexOrThrow("contact_id"))));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            CloseableKt.closeFinally(query, null);
        }
        // When no raw contact matches, the data query is skipped and an empty list is returned.
        if (linkedHashSet.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // The ids are numbers read from the provider and joined with commas into the IN list; the
        // data query passes no selection arguments.
        String sb = AppLog.buildSelection(new StringBuilder("contact_id IN ("), CollectionsKt.joinToString(linkedHashSet, ",", "", "", -1, "...", null), ')');
        Uri uri = ContactsContract.Data.CONTENT_URI;
        String[] strArr = {"contact_id", "display_name", "mimetype", "data1", "data1", "data1", "data4", "data1", "data1", "data15", "data2"};
        Cursor query2 = ((ContentResolver) appHelper.secondary).query(uri, strArr, sb, null, null);
        if (query2 != null) {
            try {
                while (query2.moveToNext()) {
                    long j = query2.getLong(query2.getColumnIndexOrThrow("contact_id"));
                    String string = query2.getString(query2.getColumnIndexOrThrow("display_name"));
                    String string2 = query2.getString(query2.getColumnIndexOrThrow("mimetype"));
                    Long l = new Long(j);
                    LinkedHashMap linkedHashMap2 = linkedHashMap;
                    ExportableContacts exportContacts = (ExportableContacts) linkedHashMap2.get(l);
                    if (exportContacts == null) {
                        // A contact's first data row creates its record with the id and with the
                        // display name from that row; later rows only add to the record.
                        ExportableContacts exportableContacts = new ExportableContacts(j, string, null, null, null, null, null, null, null, false, false, 2044, null);
                        linkedHashMap2.put(l, exportableContacts);
                        exportContacts = exportableContacts;
                    }
                    // Rows with a null MIME type, and rows of types not listed below, only make
                    // sure the record exists.
                    if (string2 != null) {
                        switch (string2) {
                            case "vnd.android.cursor.item/contact_event":
                                // Events, emails and phone numbers accumulate across rows. Note,
                                // organization, job title and photo are overwritten, so the last
                                // matching row wins. Only birthdays are taken, as each event is
                                // written as the card's birthday.
                                if (query2.getInt(query2.getColumnIndexOrThrow("data2")) == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
                                    // plus returns a new list, so the record's event list is
                                    // replaced by the old list with this row's date appended.
                                    exportContacts.setEvents(CollectionsKt.plus((Collection) exportContacts.getEvents(), query2.getString(query2.getColumnIndexOrThrow("data1"))));
                                }
                                break;
                            case "vnd.android.cursor.item/email_v2":
                                exportContacts.setEmails(CollectionsKt.plus((Collection) exportContacts.getEmails(), query2.getString(query2.getColumnIndexOrThrow("data1"))));
                                break;
                            case "vnd.android.cursor.item/note":
                                exportContacts.setNotes(query2.getString(query2.getColumnIndexOrThrow("data1")));
                                break;
                            case "vnd.android.cursor.item/organization":
                                exportContacts.setOrganization(query2.getString(query2.getColumnIndexOrThrow("data1")));
                                exportContacts.setJobTitle(query2.getString(query2.getColumnIndexOrThrow("data4")));
                                break;
                            case "vnd.android.cursor.item/phone_v2":
                                exportContacts.setPhoneNumbers(CollectionsKt.plus((Collection) exportContacts.getPhoneNumbers(), query2.getString(query2.getColumnIndexOrThrow("data1"))));
                                break;
                            case "vnd.android.cursor.item/photo":
                                // The photo is read as raw bytes from the data15 blob column, not
                                // as a string.
                                exportContacts.setPhoto(query2.getBlob(query2.getColumnIndexOrThrow("data15")));
                                break;
                        }
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query2, th);
                }
            }
            CloseableKt.closeFinally(query2, null);
        }
        // Only contacts that had at least one data row appear in the result, because records are
        // created inside the data loop.
        return CollectionsKt.toList((Iterable) linkedHashMap.values());
    }
}
