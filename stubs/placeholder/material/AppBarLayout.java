// Placeholder for Material Components' AppBarLayout, whose members that the copied, unreached code in app/wrapper/MultiWrapper.java
// names are not public (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the
// members it names, so that it compiles; nothing runs it.
package placeholder.material;

import androidx.core.view.WindowInsetsCompat;

public abstract class AppBarLayout {
    public abstract WindowInsetsCompat onWindowInsetChanged(WindowInsetsCompat insets);
}
