// Placeholder for an internal part of a numeric conversion table (one of its number types) that the copied, unreached code in app/contacts/JsonUtil.java names
// (only JsonUtil.formatMessage is called; nothing extends JsonUtil or calls this part); only the members it names, so that it compiles; nothing runs it.
package model;

public final class LongInteger {
}
