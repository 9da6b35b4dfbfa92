// Placeholder for an internal part of AndroidX WorkManager (a work request builder) that the copied, unreached code in app/binding/BindingFactory.java names
// (BindingFactory case 16, which nothing constructs); only the members it names, so that it compiles; nothing runs it.
package K0;

public abstract class B_2 {
    public abstract Object m();
}
