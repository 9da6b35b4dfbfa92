// Placeholder for an internal part of a copied library (a lookup of named constants) that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (findByName, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.model;

public interface NamedElement {
}
