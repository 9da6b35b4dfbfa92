/*
 * Holds one shared instance of a stateless class in a static field.
 */
package app.dialer.adapters;

public final class SharedInstance {

    public static final SharedInstance INSTANCE = new SharedInstance();

}
