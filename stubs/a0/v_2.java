// Placeholder for an internal part of AndroidX Emoji2 (an emoji rasterizer) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package a0;

public abstract class v_2 {
    public int c;
}
