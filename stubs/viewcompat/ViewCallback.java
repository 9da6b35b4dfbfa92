// Placeholder for an internal part of AndroidX Core (a window-insets listener) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package viewcompat;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface ViewCallback {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
