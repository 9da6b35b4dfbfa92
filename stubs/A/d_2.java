// Placeholder for an internal part of AndroidX SQLite (the open-helper callback) that the copied, unreached code in app/binding/BindingFactory.java names
// (the default branch of BindingFactory, which no constructed kind reaches); only the members it names, so that it compiles; nothing runs it.
package A;

public abstract class d_2 {
}
