// Placeholder for Material Components' ExtendedFloatingActionButton, whose members that the copied, unreached code in app/wrapper/MultiWrapper.java
// names are not public (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the
// members it names, so that it compiles; nothing runs it.
package placeholder.material;

import android.view.ViewGroup;

public abstract class ExtendedFloatingActionButton {
    public int extendedPaddingStart;
    public int extendedPaddingEnd;

    public abstract int getMeasuredWidth();

    public abstract int getMeasuredHeight();

    public abstract int getCollapsedPadding();

    public interface Size {
        int getWidth();

        int getHeight();

        int getPaddingStart();

        int getPaddingEnd();

        ViewGroup.LayoutParams getLayoutParams();
    }
}
