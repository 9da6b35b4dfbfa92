// Placeholder for an internal part of Gson (its object construction), its reflection helper that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.reflect;

import app.logging.GsonLogger;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    public static GsonLogger accessor;

    public static String describe(Constructor constructor) {
        throw new UnsupportedOperationException();
    }
}
