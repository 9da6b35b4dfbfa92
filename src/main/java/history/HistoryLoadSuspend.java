package history;

import calllog.CallLogRepository;
import kotlin.jvm.functions.Function2;

/**
 * Block of HistoryViewModel.loadHistory, run by withContext on the IO dispatcher: the call
 * history of one number from the call-log repository. It does not suspend.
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
        return this.repository.getCallHistory(this.number);
    }
}
