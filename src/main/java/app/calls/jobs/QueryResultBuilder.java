package app.calls.jobs;

import java.util.List;

import base.Triple;
import base.Unit;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.SuspendFunction4;
import results.ResultUtils;

/**
 * Combines the latest list, query and filter into one Triple; the body never suspends.
 */
public final class QueryResultBuilder extends SuspendLambda implements SuspendFunction4 {
    public ContactFilter filter;
    public List items;
    public String query;

    public QueryResultBuilder(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed prior result is rethrown before anything is built.
        ResultUtils.throwOnFailure(obj);
        return new Triple(this.items, this.query, this.filter);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        String str = (String) obj2;
        ContactFilter contactFilter = (ContactFilter) obj3;
        Continuation continuation = (Continuation) obj4;
        // A fresh instance per call keeps the captured values of one call separate from another.
        QueryResultBuilder queryResultBuilder = new QueryResultBuilder(4, continuation);
        queryResultBuilder.items = list;
        queryResultBuilder.query = str;
        queryResultBuilder.filter = contactFilter;
        return queryResultBuilder.invokeSuspend(Unit.INSTANCE);
    }
}
