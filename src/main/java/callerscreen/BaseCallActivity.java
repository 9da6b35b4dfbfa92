package callerscreen;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the after-call screen (CallerInfoActivity): an AppCompatActivity that keeps the screen
 * up over the lock screen, since it opens right after a call ends.
 */
public abstract class BaseCallActivity extends AppCompatActivity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
        }
    }
}
