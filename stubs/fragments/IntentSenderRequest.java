// Placeholder for an internal part of AndroidX Fragment (a launched intent-sender record) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package fragments;

public final class IntentSenderRequest {
    public String who;
    public int requestCode;
}
