/*
 * Looks up a phone number through the contacts provider's PhoneLookup filter URI, with the number
 * URI-encoded, and builds a ContactInfo from the first row's id, name and photo URI. Only hits go
 * into contactCache, so a number with no match is queried again on each call. Blank or null
 * numbers return at once.
 */
package contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.HashMap;

import models.ContactInfo;

/**
 * Phone number to contact, for the after-call screen. Found contacts are kept in contactCache by
 * number; a number without a contact (or without permission to read contacts) gives null.
 */
public final class ContactLookup {
    /**
     * Keyed by the exact string passed in, so differently formatted forms of one number are
     * separate entries; each access synchronizes on the map.
     */
    public static final HashMap<String, ContactInfo> contactCache = new HashMap<>();

    private ContactLookup() {
    }

    public static ContactInfo lookupContact(Context context, String number) {
        if (number == null || number.trim().isEmpty()) {
            return null;
        }
        // The lock covers only the map access, not the query, so two threads that miss at the same
        // time both query, and the later put wins.
        synchronized (contactCache) {
            ContactInfo cached = contactCache.get(number);
            if (cached != null) {
                return cached;
            }
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI};
        // try-with-resources closes the cursor. Any failure, including a missing permission to
        // read contacts, is logged and ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Columns are read by index in projection order: _ID, DISPLAY_NAME, PHOTO_URI.
                ContactInfo info = new ContactInfo(cursor.getLong(0), cursor.getString(1), cursor.getString(2));
                synchronized (contactCache) {
                    contactCache.put(number, info);
                }
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
