// Placeholder for an internal part of Glide (a model loader's load data) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package v1;

import com.bumptech.glide.load.data.e_2;

public final class o_2 {
    public p1.e_2 a;
    public e_2 c;
}
