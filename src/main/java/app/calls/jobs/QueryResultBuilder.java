/*
 * Combining lambda that packs a list of items, a query string and a ContactFilter into one Triple,
 * in that order. Each invoke builds a new instance, stores the three inputs in its fields and runs
 * it at once.
 */
package app.calls.jobs;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;

public final class QueryResultBuilder extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public ContactFilter filter;
    public List items;
    public String query;

    public QueryResultBuilder(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Returns the Triple directly without suspending, with the inputs placed in it as given.
        return new Triple(this.items, this.query, this.filter);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        String str = (String) obj2;
        ContactFilter contactFilter = (ContactFilter) obj3;
        Continuation continuation = (Continuation) obj4;
        // Arity 4 counts the three inputs plus the continuation, which matches Function4.
        QueryResultBuilder queryResultBuilder = new QueryResultBuilder(4, continuation);
        queryResultBuilder.items = list;
        queryResultBuilder.query = str;
        queryResultBuilder.filter = contactFilter;
        return queryResultBuilder.invokeSuspend(Unit.INSTANCE);
    }
}
