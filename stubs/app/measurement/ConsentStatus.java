// Placeholder for an internal part of Firebase Analytics (app measurement), a consent source that the copied, unreached code in app/bridge/TypedHolder.java names
// (TypedHolder is built only with kind 28, the contact-details actions; this role is never built); only the members it names, so that it compiles; nothing runs it.
package app.measurement;

public enum ConsentStatus {
    UNSET('-'),
    API('0'),
    TCF('1'),
    MANIFEST('2'),
    INITIALIZATION('3');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
