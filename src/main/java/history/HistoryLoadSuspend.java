package history;

import calllog.CallLogRepository;
import kotlin.jvm.functions.Function2;

/**
 * Block of HistoryViewModel.loadHistory, run by withContext on the IO dispatcher: whether the
 * number is in the system's blocked-number list (its Kotlin callers read the result as a Boolean:
 * CallLogCheckCoroutine, CallLogSyncCoroutine, HistoryBlockStateLoader). It does not suspend.
 */
public final class HistoryLoadSuspend implements Function2<Object, Object, Object> {
    public final CallLogRepository repository;
    public final String number;

    public HistoryLoadSuspend(CallLogRepository repository, Object continuation, String number) {
        this.repository = repository;
        this.number = number;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return this.repository.isNumberBlocked(this.number);
    }
}
