// Placeholder for an internal part of AndroidX DataStore (the single-process store's file guard) that the copied, unreached code in app/binding/BindingFactory.java names
// (BindingFactory case 1, which nothing constructs); only the members it names, so that it compiles; nothing runs it.
package U;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public class I_2 {
    public static final Set j = new LinkedHashSet();
    public static final Object k = new Object();
    public Function0 a;
}
