// Placeholder for an internal part of Glide (a fetcher-ready callback) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package r1;

import com.bumptech.glide.load.DataSource;

public interface f_2 {
    void a();

    void b(e_2 key, Exception e, com.bumptech.glide.load.data.e_2 fetcher, DataSource dataSource);

    void d(p1.e_2 sourceKey, Object data, com.bumptech.glide.load.data.e_2 fetcher, DataSource dataSource, e_2 attemptedKey);
}
