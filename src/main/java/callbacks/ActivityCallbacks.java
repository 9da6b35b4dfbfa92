package callbacks;

/**
 * Marks the activity that hosts the after-call pages (CallerInfoPagerAdapter.callback).
 */
public interface ActivityCallbacks {
}
