// Placeholder for an internal part of Dagger-generated code (a module factory) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package modules;

import v4.Provider;

public final class ContactFactory implements Provider {
    public ContactFactory(ContactModule module, int kind) {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
