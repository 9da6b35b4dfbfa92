// Placeholder for an internal part of Dagger-generated code (a component holder) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package binding;

public final class ActivityBinding {
    public Object provider1;
    public Object provider2;
    public Object provider3;
    public Object provider4;
    public Object service;
    public Object config;
    public Object handler;
}
