// Placeholder for an internal part of AndroidX Emoji2 (the emoji processing callback) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package a0;

public interface o_2 {
    Object a();

    boolean b(CharSequence text, int start, int end, v_2 rasterizer);
}
