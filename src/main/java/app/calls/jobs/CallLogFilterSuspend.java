/*
 * Turns a call-log list, a CallFilter and a search query into one SearchResult state. invoke
 * copies the three inputs into a fresh instance and runs invokeSuspend at once, so each call works
 * on its own snapshot and no state is shared between calls. A null list gives UnloadedResult and
 * an empty list gives EmptyResult. Otherwise the list is narrowed by the filter, then by the
 * query, and is wrapped in LogsSuccess, or in NoResults when a non-blank query leaves nothing.
 */
package app.calls.jobs;

import app.calls.model.CallFilter;
import kotlin.ResultKt;
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem;
import com.zentarel.phonecontacts.call.dialer.viewModel.CallLogViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CallLogFilterSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final CallLogViewModel viewModel;
    /**
     * Set only by invoke before invokeSuspend runs; a null value leads to UnloadedResult.
     */
    public List logs;
    public CallFilter filter;
    public String query;

    public CallLogFilterSuspend(CallLogViewModel viewModel, Continuation continuation) {
        super(4, continuation);
        this.viewModel = viewModel;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object result) {
        // Rethrows if the resumption carried a failure, before any filtering starts.
        ResultKt.throwOnFailure(result);
        List callLogs = logs;
        CallFilter currentFilter = filter;
        String query = this.query;
        SearchResult result2;
        if (callLogs == null) {
            result2 = UnloadedResult.INSTANCE;
        } else if (callLogs.isEmpty()) {
            result2 = EmptyResult.INSTANCE;
        } else {
            // CallFilterSwitchMap maps only ordinal 0 to branch 1, so every other filter falls
            // into the default branch.
            int branch = CallFilterSwitchMap.$SwitchMap$app$calls$model$CallFilter[currentFilter.ordinal()];
            Iterable allLogs = (Iterable) callLogs;
            ArrayList filteredLogs;
            switch (branch) {
                case 1: {
                    // Keep the first entry of each number
                    HashSet uniqueNumbers = new HashSet();
                    filteredLogs = new ArrayList();
                    for (Object element : allLogs) {
                        // HashSet.add returns false for a number already seen, so input order
                        // decides which entry survives: for numbers A, B, A the result is the
                        // first A, then B.
                        if (uniqueNumbers.add(((CallLogItem) element).getNumber())) {
                            filteredLogs.add(element);
                        }
                    }
                    break;
                }
                // Default branch: keep only the call type tied to the filter, then reduce each
                // number to its most recent call.
                default: {
                    ArrayList typedLogs = new ArrayList();
                    for (Object element : allLogs) {
                        int callType = ((CallLogItem) element).getCallType();
                        int ordinal = currentFilter.ordinal();
                        // Filter ordinals 1 to 4 select call types 1, 2, 3 and 5
                        int expectedType;
                        // Ordinal 3 fails the tests for 1 and 2 and stops at type 3. An ordinal
                        // above 4 gets -1, which matches only items whose call type is -1.
                        if (ordinal != 1) {
                            expectedType = 2;
                            if (ordinal != 2) {
                                expectedType = 3;
                                if (ordinal != 3) {
                                    expectedType = ordinal != 4 ? -1 : 5;
                                }
                            }
                        } else {
                            expectedType = 1;
                        }
                        if (callType == expectedType) {
                            typedLogs.add(element);
                        }
                    }

                    // Group by number and keep the most recent call of each group
                    LinkedHashMap groupedLogs = new LinkedHashMap();
                    for (Object element : typedLogs) {
                        String number = ((CallLogItem) element).getNumber();
                        Object group = groupedLogs.get(number);
                        if (group == null) {
                            group = new ArrayList();
                            groupedLogs.put(number, group);
                        }
                        ((List) group).add(element);
                    }

                    filteredLogs = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) groupedLogs.entrySet()) {
                        Iterator groupIterator = ((Iterable) (List) entry.getValue()).iterator();
                        Object latest;
                        if (!groupIterator.hasNext()) {
                            latest = null;
                        } else {
                            latest = groupIterator.next();
                            if (groupIterator.hasNext()) {
                                long maxDate = ((CallLogItem) latest).getDateMillis();
                                do {
                                    Object next = groupIterator.next();
                                    long date = ((CallLogItem) next).getDateMillis();
                                    // The strict comparison keeps the earlier item on equal
                                    // timestamps: for dates 100, 300, 300 the first 300 wins.
                                    if (maxDate < date) {
                                        latest = next;
                                        maxDate = date;
                                    }
                                } while (groupIterator.hasNext());
                            }
                        }
                        CallLogItem latestCall = (CallLogItem) latest;
                        if (latestCall != null) {
                            filteredLogs.add(latestCall);
                        }
                    }
                    break;
                }
            }

            // An item stays if its lowercased name or its unchanged number contains the lowercased
            // query. A blank query skips this step and keeps every filtered item.
            if (!StringsKt.isBlank(query)) {
                String lowerCaseQuery = query.toLowerCase(Locale.ROOT);
                ArrayList matchingLogs = new ArrayList();
                Iterator iterator = filteredLogs.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    CallLogItem item = (CallLogItem) element;
                    String name = item.getName().toLowerCase(Locale.ROOT);
                    if (!StringsKt.contains(name, lowerCaseQuery, false) && !StringsKt.contains(item.getNumber(), lowerCaseQuery, false)) {
                        continue;
                    }
                    matchingLogs.add(element);
                }
                filteredLogs = matchingLogs;
            }

            // NoResults is chosen only when a non-blank query empties the list; a filter alone
            // that matches nothing still gives LogsSuccess with an empty list.
            result2 = filteredLogs.isEmpty() && !StringsKt.isBlank(query) ? NoResults.INSTANCE : new LogsSuccess(filteredLogs);
        }

        return result2;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments arrive as logs, filter, query, then the continuation. Each call builds a new
        // instance and runs invokeSuspend directly with Unit, so the state is returned without
        // suspending.
        List callLogs = (List) obj;
        CallFilter callFilter = (CallFilter) obj2;
        String searchQuery = (String) obj3;
        CallLogFilterSuspend continuation = new CallLogFilterSuspend(viewModel, (Continuation) obj4);
        continuation.logs = callLogs;
        continuation.filter = callFilter;
        continuation.query = searchQuery;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }
}
