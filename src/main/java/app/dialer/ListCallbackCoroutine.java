package app.dialer;

import java.util.List;

/**
 * Coroutine body that passes the stored list to callback exactly once. It keeps no scope, so
 * create ignores its value argument.
 */
public final class ListCallbackCoroutine extends G6.h implements M6.p_2 {

    public final M6.l_2 callback;
    public final List items;

    public ListCallbackCoroutine(M6.l_2 callback, List list, E6.d_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.items = list;
    }

    @Override
    public final E6.d_2 create(Object value, E6.d_2 continuation) {
        return new ListCallbackCoroutine(callback, items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ListCallbackCoroutine listCallbackCoroutine = (ListCallbackCoroutine) create((X6.x_2) scope, (E6.d_2) continuation);
        A6.m_2 unit = A6.m_2.a;
        listCallbackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        K0.A_2.v(result);
        // The callback receives the same list object that was given to the constructor.
        this.callback.invoke(this.items);
        return A6.m_2.a;
    }
}
