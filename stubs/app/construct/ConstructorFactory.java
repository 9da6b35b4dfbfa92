// Placeholder for an internal part of Gson (its unsafe allocator) that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.construct;

public abstract class ConstructorFactory {
    public static ConstructorFactory instance;

    public abstract Object create(Class cls) throws Exception;
}
