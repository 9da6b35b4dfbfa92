/*
 * Reads the whole system call log, newest first, and turns each row that has a number into a
 * CallLogItem for a recents list. One pass over the cursor builds CallLogEntry records and,
 * alongside them, two per-number maps that together yield a missed-call count. A second pass
 * converts each entry into a CallLogItem carrying its number's count. The coroutine body never
 * suspends, so all the reading happens inside one invokeSuspend call on the caller's dispatcher.
 * The CallWorker's data3 field is used as the Context.
 */
package app.contacts.data;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import app.databinding.CallWorker;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallLogLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallWorker repository;

    public CallLogLoader2(CallWorker callWorker, Continuation continuation) {
        super(2, continuation);
        this.repository = callWorker;
    }

    /**
     * Copies the captured CallWorker into a fresh instance bound to the given continuation; the
     * scope argument is not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CallWorker callWorker = this.repository;
        return new CallLogLoader2(callWorker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once with Unit, so the list comes back
        // directly as the return value.
        return ((CallLogLoader2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String[] strArr2 = {"_id", "number", "date", "type", "name", "subscription_id"};
        CallWorker callWorker = this.repository;
        // Sorting by date DESC is what the missed-call counting below relies on, because each
        // number's newest non-missed call is met before any older missed call.
        Cursor query = ((Context) callWorker.data3).getContentResolver().query(CallLog.Calls.CONTENT_URI, strArr2, null, null, "date DESC");
        // A null cursor yields an empty list rather than an error.
        if (query == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        // Most recent non-missed call date per number
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Count of missed calls newer than the most recent non-missed call, per number
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        try {
            int columnIndex = query.getColumnIndex("_id");
            int columnIndex2 = query.getColumnIndex("number");
            int columnIndex3 = query.getColumnIndex("date");
            int columnIndex4 = query.getColumnIndex("type");
            int columnIndex5 = query.getColumnIndex("name");
            int columnIndex6 = query.getColumnIndex("subscription_id");
            while (query.moveToNext()) {
                long j = query.getLong(columnIndex);
                String string = query.getString(columnIndex2);
                // Rows with a null number are skipped. Other numbers are trimmed, so the same
                // number with stray spaces shares one map key.
                if (string != null && (string = StringsKt.trim((CharSequence) string).toString()) != null) {
                    long j2 = query.getLong(columnIndex3);
                    int i2 = query.getInt(columnIndex4);
                    String string2 = query.getString(columnIndex5);
                    if (string2 == null) {
                        string2 = "";
                    }
                    String string3 = query.getString(columnIndex6);
                    // Type 3 is a missed call
                    if (i2 != 3) {
                        // putIfAbsent keeps only the first non-missed date met for the number,
                        // which is the newest one.
                        linkedHashMap.putIfAbsent(string, new Long(j2));
                    } else {
                        Long l = (Long) linkedHashMap.get(string);
                        // With no non-missed call seen yet, the bound is 0 and the missed call
                        // counts. For example, take one number whose rows, newest first, are
                        // missed at 300, missed at 200, outgoing at 100 and missed at 50. The
                        // first two count (300 > 0 and 200 > 0), the outgoing call stores 100, and
                        // 50 > 100 fails, giving 2. A missed call with the same date as the stored
                        // one is not counted.
                        if (j2 > (l != null ? l.longValue() : 0L)) {
                            linkedHashMap2.put(string, new Integer(((Number) linkedHashMap2.getOrDefault(string, new Integer(0))).intValue() + 1));
                        }
                    }
                    // Every row with a number is kept, missed or not; its count is attached in the
                    // second pass.
                    arrayList.add(new CallLogEntry(j, string, j2, i2, string2, string3));
                }
            }
        } catch (Throwable th) {
            // Close the cursor while keeping the original failure
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(query, th);
            }
        }
        CloseableKt.closeFinally(query, null);
        // In the second pass, every entry for a number gets the same count from the map, or 0 if
        // the number had no qualifying missed call.
        int sizeOf = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
        ArrayList arrayList2 = new ArrayList(sizeOf);
        for (CallLogEntry callLogEntry : (ArrayList<CallLogEntry>) arrayList) {
            String valueOf = String.valueOf(callLogEntry.id);
            String str = callLogEntry.number;
            Integer num = (Integer) linkedHashMap2.get(str);
            arrayList2.add(new CallLogItem(valueOf, "", callLogEntry.name, "", str, "", callLogEntry.type, "", "", callLogEntry.date, num != null ? num.intValue() : 0, false, false, 0, callLogEntry.subscriptionId));
        }
        return arrayList2;
    }
}
