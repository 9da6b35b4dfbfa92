package app.contacts2;

import K0.A_2;

import java.util.List;

public final class BlockedNumbersSaveCoroutine extends G6.h implements M6.p_2 {
    public final M6.l_2 onDone;
    public final List items;

    public BlockedNumbersSaveCoroutine(M6.l_2 onDone, List items, E6.d_2 continuation) {
        super(2, continuation);
        this.onDone = onDone;
        this.items = items;
    }

    @Override
    public final E6.d_2 create(Object value, E6.d_2 continuation) {
        return new BlockedNumbersSaveCoroutine(onDone, items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on the calling thread and returns unit. The body only hands items,
        // unchanged, to onDone.
        BlockedNumbersSaveCoroutine coroutine = (BlockedNumbersSaveCoroutine) create(scope, (E6.d_2) continuation);
        A6.m_2 unit = A6.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        A_2.v(result);

        onDone.invoke(items);
        return A6.m_2.a;
    }
}
