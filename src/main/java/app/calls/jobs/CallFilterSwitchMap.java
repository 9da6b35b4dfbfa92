package app.calls.jobs;

import app.calls.model.CallFilter;

public abstract class CallFilterSwitchMap {
    public static final int[] $SwitchMap$app$calls$model$CallFilter;

    static {
        // Only the first filter has its own branch in CallLogFilterSuspend
        int[] mapping = new int[CallFilter.values().length];
        // Every other slot stays 0, which sends those filters to the default case.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$calls$model$CallFilter = mapping;
    }
}
