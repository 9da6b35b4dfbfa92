// Placeholder for an internal part of a library that the copied, unreached code in app/binding/BindingFactory.java names
// (BindingFactory case 0, which nothing constructs); only the members it names, so that it compiles; nothing runs it.
package J0;

public class g_2 {
    public long E;
    public int F;
    public int G;
}
