/*
 * Runs one of five background jobs chosen by the integer kind, treating target as the object that
 * job needs and returning that job's result from call. Kind 0 hands out a rolling integer id kept
 * in WorkDatabase preferences. Kind 1 writes changed cache entries through an activity binding.
 * Kind 2 builds a short recent-calls list from the system call log. Kind 3 forwards to a Supplier,
 * and any other kind loads a stored remote-config JSON file. The target must have the type its
 * kind casts to, or the cast throws ClassCastException.
 */
package app.data

import android.database.Cursor
import android.provider.CallLog
import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.work.impl.model.Preference
import androidx.work.impl.WorkDatabase
import app.cache.ActivityBinding
import app.cache.CacheHolder
import app.cache.CacheValue
import app.calls.jobs.SortingComparator
import app.bridge.AppLog
import app.contacts.ContactRepository
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import app.util.Supplier
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

/**
 * Pairs an untyped target with a job selector, so one Callable class can be passed wherever a
 * Callable is accepted for several unrelated tasks.
 */
class WorkCallable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Callable<Any?> {

    /**
     * An IOException reaches the caller only from the default branch, when reading or closing the
     * config file fails with anything other than FileNotFoundException.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (kind) {

            0 -> {
                val workDatabase = target as WorkDatabase

                val storedIndex: Long? =
                    workDatabase.preferenceDao().getLongValue("next_alarm_manager_id")

                // A missing preference counts as 0, so the first caller gets 0 and 1 is stored for
                // the next caller.
                val currentIndex = storedIndex?.toInt() ?: 0

                val nextIndex: Int
                // Wraps at Int.MAX_VALUE, so a stored 2147483647 is returned once and 0 is stored
                // instead of an overflowing increment.
                if (currentIndex == Int.MAX_VALUE) {
                    nextIndex = 0
                } else {
                    nextIndex = currentIndex + 1
                }
                val preferenceDao = workDatabase.preferenceDao()

                preferenceDao.insertPreference(
                    Preference("next_alarm_manager_id", nextIndex.toLong())
                )
                // The value read is returned, not the one stored: for example, a stored 5 returns
                // 5 and leaves 6 for the next call.
                currentIndex
            }

            1 -> {
                val cacheHolder = (target as CacheHolder)
                // Clears the pending reference before taking the snapshot, so anything set there
                // after this point is not cleared by this run.
                cacheHolder.pending.set(null)
                // Copy the entries only when they were marked as changed, then clear the mark
                val state: Map<String, Any?>? = synchronized(cacheHolder) {
                    if (cacheHolder.current.isMarked) {
                        val value: CacheValue = cacheHolder.current.reference
                        // Copying under the value's own lock gives a consistent snapshot against
                        // writers that take the same lock, and the caller gets a read-only copy.
                        val copy = synchronized(value) {
                            Collections.unmodifiableMap(HashMap(value.data))
                        }
                        // Keeps the same reference but drops the mark, so a second run writes
                        // nothing until the entries are marked again.
                        cacheHolder.current.set(cacheHolder.current.reference, false)
                        copy
                    } else {
                        null
                    }
                }
                if (state != null) {
                    val binding: ActivityBinding = cacheHolder.binding
                    // The write happens after both locks are released and is tagged with the
                    // holder's stamp. An unmarked holder skips it, and the job returns null either
                    // way.
                    binding.cache.set(binding.id, state, cacheHolder.stamp)
                }
                null
            }

            2 -> {
                // Shared empty result returned by every failure path below.
                val callLogList = emptyList<CallLogItem>()
                val repository = target as ContactRepository
                val countMap = mutableMapOf<String, Int>()
                // Track the most recent non-missed call timestamp for each number
                val latestCallMap = mutableMapOf<String, Long>()
                val tempCallLogMap = mutableMapOf<String, CallLogItem>()
                val projection = arrayOf(
                    CallLog.Calls._ID,
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.TYPE,
                    CallLog.Calls.DATE
                )
                var tempCursor: Cursor? = null
                try {
                    // Rows come newest first. The per-number maps below rely on this, because the
                    // first row seen for a number is its latest call.
                    tempCursor =
                        repository.context.getContentResolver()
                            .query(
                                CallLog.Calls.CONTENT_URI,
                                projection,
                                null,
                                null,
                                CallLog.Calls.DATE + " DESC"
                            )
                    if (tempCursor != null) {
                        // use closes the cursor even if the loop exits through an exception.
                        tempCursor.use { cursor ->
                            val idIndex: Int = cursor.getColumnIndexOrThrow(CallLog.Calls._ID)
                            val numberIndex: Int = cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER)
                            val typeIndex: Int = cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE)
                            val timestampIndex: Int =
                                cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)
                            var itemCount = 0
                            // The loop stops after 20 counted rows. Rows skipped for a null number
                            // or dropped by an exception do not count. Because only one item is
                            // kept per distinct number, 20 rows can still yield fewer than 20
                            // items.
                            while (cursor.moveToNext() && itemCount < 20) {
                                try {
                                    val callLogId = cursor.getString(idIndex)
                                    val number = cursor.getString(numberIndex) ?: continue
                                    val formattedNumber =
                                        PhoneNumberUtils.normalizeNumber(number)
                                    val callType = cursor.getInt(typeIndex)
                                    val timestamp = cursor.getLong(timestampIndex)

                                    if (callType != CallLog.Calls.MISSED_TYPE) {
                                        // putIfAbsent keeps the first, and therefore newest,
                                        // non-missed timestamp for each number.
                                        latestCallMap.putIfAbsent(formattedNumber, timestamp)
                                    } else {
                                        // Count missed calls newer than the latest non-missed call
                                        val previousTimestamp =
                                            latestCallMap.getOrDefault(formattedNumber, 0L)
                                        // Example for one number, newest first: missed at 300,
                                        // missed at 200, answered at 100, missed at 50. The first
                                        // two rows compare against 0 and are counted. The answered
                                        // row records 100. The row at 50 is not newer, so
                                        // missedCount becomes 2.
                                        if (timestamp > previousTimestamp) {
                                            countMap[formattedNumber] =
                                                countMap.getOrDefault(formattedNumber, 0) + 1
                                        }
                                    }

                                    // Store the first occurrence (most recent) for each number
                                    if (!tempCallLogMap.containsKey(formattedNumber)) {
                                        tempCallLogMap[formattedNumber] = CallLogItem(
                                            id = callLogId,
                                            name = "",
                                            photoUri = "",
                                            number = formattedNumber,
                                            callType = callType,
                                            dateMillis = timestamp,
                                            missedCount = 0
                                        )
                                    }
                                    itemCount++
                                } catch (e: IllegalArgumentException) {
                                    Log.d(
                                        "CallLogRepository",
                                        "Error parsing call log entry: " + e.message
                                    )
                                } catch (e: Exception) {
                                    Log.d(
                                        "CallLogRepository",
                                        "Unexpected error processing call log: " + e.message
                                    )
                                }
                            }
                        }
                    }
                    val numbers = tempCallLogMap.keys.toList()
                    // Looks up all distinct numbers in one call. If the lookup fails, items keep
                    // empty names instead of the whole list being lost.
                    val contactInfoMap: Map<String, Pair<String, String?>> = try {
                        repository.lookupContactInfo(numbers)
                    } catch (e: Exception) {
                        Log.d("CallLogRepository", "Error fetching contact info: " + e.message)
                        emptyMap()
                    }
                    val result =
                        ArrayList<CallLogItem>(tempCallLogMap.values.size)
                    for (item in tempCallLogMap.values) {
                        val contact =
                            contactInfoMap.get(item.number)
                        val contactName = contact?.first ?: ""
                        // The second value of the contact pair is stored as photoUri. An unmatched
                        // number gets empty strings for both name and photoUri.
                        val lookupKey = contact?.second ?: ""
                        val frequency =
                            countMap.getOrDefault(item.number, 0)
                        val updatedItem = item.copy(
                            name = contactName,
                            photoUri = lookupKey,
                            missedCount = frequency
                        )
                        result.add(updatedItem)
                    }
                    // Only the first 10 items after ordering by SortingComparator(0) are returned.
                    result.sortedWith(SortingComparator(0)).take(10)
                } catch (e: SecurityException) {
                    Log.d(
                        "CallLogRepository",
                        "Permission denied for accessing call logs: " + e.message
                    )
                    callLogList
                } catch (e: IllegalArgumentException) {
                    Log.d(
                        "CallLogRepository",
                        "Invalid argument in call log query: " + e.message
                    )
                    callLogList
                } catch (e: Exception) {
                    // Errors other than permission and argument problems are logged as warnings
                    // through AppLog. All three catch paths return the empty list.
                    AppLog.w(e, StringBuilder("Unexpected error fetching call logs: "), "CallLogRepository")
                    callLogList
                }
            }

            // Returns whatever dispatchUpdate returns.
            3 -> {
                (target as Supplier).dispatchUpdate()
            }

            else -> {
                val loader = target as ConfigStorageClient

                // Locking on the storage client serializes this read with other code that locks
                // the same client.
                synchronized(loader) {
                    var stream: FileInputStream? = null
                    try {
                        stream = loader.context.openFileInput(loader.fileName)
                        // available() is taken as the file length, and a buffer of that size is
                        // decoded as UTF-8 JSON.
                        val size = stream.available()
                        val data = ByteArray(size)
                        stream.read(data, 0, size)
                        val jsonString = String(data, Charsets.UTF_8)
                        ConfigContainer.copyOf(JSONObject(jsonString))
                    } catch (e: JSONException) {
                        // Malformed JSON and a missing file both yield null, so the result does
                        // not tell them apart.
                        null
                    } catch (e: FileNotFoundException) {
                        null
                    } finally {
                        // Runs on every exit, including the catches that return null, so the
                        // stream is closed whenever it was opened.
                        stream?.close()
                    }
                }
            }

        }
    }
}
