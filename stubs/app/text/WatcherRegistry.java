// Placeholder for an internal part of androidx.emoji2 (EmojiEditTextHelper) that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (the (EditText) constructor, kind 9, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.text;

import android.text.Editable;

public class WatcherRegistry extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatcherRegistry instance;
    public static Class<?> layoutClass;
}
