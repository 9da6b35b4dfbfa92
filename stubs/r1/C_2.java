// Placeholder for an internal part of Glide (the source generator) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package r1;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class C_2 {
    public Helper E;
    public f_2 F;
    public Object I;
    public v1.o_2 J;
    public e_2 K;

    public static final class Helper {
        public DiskCacheStrategy p;
    }
}
