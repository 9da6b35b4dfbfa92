// Placeholder for an internal part of AndroidX SQLite (the framework open helper) that the copied, unreached code in app/binding/BindingFactory.java names
// (the default branch of BindingFactory, which no constructed kind reaches); only the members it names, so that it compiles; nothing runs it.
package x0;

import android.content.Context;

public class g_2 {
    public Context E;
    public String F;
    public A.d_2 G;
    public boolean H;
    public boolean I;
    public boolean K;
}
