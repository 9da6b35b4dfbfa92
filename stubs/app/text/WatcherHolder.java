// Placeholder for an internal part of androidx.emoji2 (EmojiEditTextHelper) that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (the (EditText) constructor, kind 9, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class WatcherHolder implements TextWatcher {
    public WatcherHolder(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
