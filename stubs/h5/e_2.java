// Placeholder for an internal part of a JSON writer that the copied, unreached code in app/dialer/TypedDelegate.kt names
// (TypedDelegate is built only as (NewMainActivity, 0) and (ContactListFragment, 4); this role is never built); only the members it names, so that it compiles; nothing runs it.
package h5;

import java.io.IOException;
import java.io.Writer;

public class e_2 {
    public Writer b;

    public e_2(Writer writer, Object a, Object b, Object c, Object d) {
        throw new UnsupportedOperationException();
    }

    public void h(Object value) throws IOException {
        throw new UnsupportedOperationException();
    }

    public void j() throws IOException {
        throw new UnsupportedOperationException();
    }
}
