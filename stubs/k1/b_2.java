// Placeholder for an internal part of Lottie (its logger) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package k1;

public final class b_2 {
    public static void a() {
    }

    public static void b(String message) {
    }
}
