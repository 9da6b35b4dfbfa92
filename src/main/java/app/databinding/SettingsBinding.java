/*
 * Adds no fields or behaviour; it only forwards its constructor arguments, in the same order, to
 * ActivitySettingsBinding.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ActivitySettingsBinding;

/**
 * The binding that BindingFactory kind 11 builds for SettingsActivity; SettingsActivity reads it as
 * ActivitySettingsBinding. Arguments: root, banner, back, the fifteen rows, version.
 */
public final class SettingsBinding extends ActivitySettingsBinding {

    /**
     * Takes nineteen views in order: root, banner container, back icon, the fifteen LinearLayout
     * rows and the version text. Any reordering must match the superclass constructor, because
     * most rows share the LinearLayout type and a swap would still compile.
     */
    public SettingsBinding(ConstraintLayout root, FrameLayout bannerContainer, ImageView ivBack, LinearLayout row0,
            LinearLayout row1, LinearLayout exportContacts, LinearLayout row2, LinearLayout importContacts, LinearLayout row3,
            LinearLayout privacy, LinearLayout privacySettings, LinearLayout rateUs, LinearLayout row4, LinearLayout shareApp,
            LinearLayout row5, LinearLayout row6, LinearLayout nameOrder, LinearLayout row7, TextView versionText) {
        super(root, bannerContainer, ivBack, row0, row1, exportContacts, row2, importContacts, row3, privacy, privacySettings,
                rateUs, row4, shareApp, row5, row6, nameOrder, row7, versionText);
    }
}
