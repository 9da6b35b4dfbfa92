/*
 * Holds typed references to the views of layout activity_settings. The inflate overloads inflate
 * the layout and pass it to bind. bind looks up each required view by id in a fixed order and
 * builds the binding, or throws an exception naming the first id it could not find. bind calls the
 * constructor only after every lookup has succeeded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout activity_settings: the settings screen: one row per setting, the version and the banner.
 */
public class ActivitySettingsBinding implements ViewBinding {

    /**
     * The layout's root view, also returned by getRoot.
     */
    public final ConstraintLayout root;
    public final FrameLayout bannerContainer;
    public final ImageView ivBack;
    /**
     * Bound from R.id.llLanguage.
     */
    public final LinearLayout settingsRow0;
    /**
     * Bound from R.id.llTheme.
     */
    public final LinearLayout settingsRow1;
    public final LinearLayout llExportContacts;
    /**
     * Bound from R.id.llAfterCall.
     */
    public final LinearLayout settingsRow2;
    public final LinearLayout llImportContacts;
    /**
     * Bound from R.id.llBlockedNumbers.
     */
    public final LinearLayout settingsRow3;
    public final LinearLayout llPrivacy;
    public final LinearLayout llPrivacySettings;
    public final LinearLayout llRateUs;
    /**
     * Bound from R.id.llSpeedDial.
     */
    public final LinearLayout settingsRow4;
    public final LinearLayout llShareApp;
    /**
     * Bound from R.id.llNoNumber.
     */
    public final LinearLayout settingsRow5;
    /**
     * Bound from R.id.llUnnamed.
     */
    public final LinearLayout settingsRow6;
    public final LinearLayout nameOrderLL;
    /**
     * Bound from R.id.rlMergeContacts.
     */
    public final LinearLayout settingsRow7;
    /**
     * Bound from R.id.tvVersion.
     */
    public final TextView versionText;

    /**
     * Stores the views exactly as given, with no checks; the non-null guarantee comes from bind.
     */
    public ActivitySettingsBinding(ConstraintLayout root, FrameLayout bannerContainer, ImageView ivBack, LinearLayout settingsRow0, LinearLayout settingsRow1, LinearLayout llExportContacts, LinearLayout settingsRow2, LinearLayout llImportContacts, LinearLayout settingsRow3, LinearLayout llPrivacy, LinearLayout llPrivacySettings, LinearLayout llRateUs, LinearLayout settingsRow4, LinearLayout llShareApp, LinearLayout settingsRow5, LinearLayout settingsRow6, LinearLayout nameOrderLL, LinearLayout settingsRow7, TextView versionText) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.ivBack = ivBack;
        this.settingsRow0 = settingsRow0;
        this.settingsRow1 = settingsRow1;
        this.llExportContacts = llExportContacts;
        this.settingsRow2 = settingsRow2;
        this.llImportContacts = llImportContacts;
        this.settingsRow3 = settingsRow3;
        this.llPrivacy = llPrivacy;
        this.llPrivacySettings = llPrivacySettings;
        this.llRateUs = llRateUs;
        this.settingsRow4 = settingsRow4;
        this.llShareApp = llShareApp;
        this.settingsRow5 = settingsRow5;
        this.settingsRow6 = settingsRow6;
        this.nameOrderLL = nameOrderLL;
        this.settingsRow7 = settingsRow7;
        this.versionText = versionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not applied, and the view
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent to get its layout params but does not attach there. Attaching is
        // done by hand below, so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivitySettingsBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id = R.id.bannerContainer;
        // A labelled block: any break skips the constructor call and falls through to the
        // exception below.
        missing: {
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself.
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missing;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missing;
            }
            // Lookups follow the constructor's parameter order, so if ivBack and tvVersion are
            // both missing, ivBack is the one reported.
            id = R.id.llLanguage;
            LinearLayout settingsRow0 = ViewBindings.findChildViewById(rootView, id);
            if (settingsRow0 == null) {
                break missing;
            }
            id = R.id.llTheme;
            LinearLayout settingsRow1 = ViewBindings.findChildViewById(rootView, id);
            if (settingsRow1 == null) {
                break missing;
            }
            id = R.id.llExportContacts;
            LinearLayout llExportContacts = ViewBindings.findChildViewById(rootView, id);
            if (llExportContacts == null) {
                break missing;
            }
            id = R.id.llAfterCall;
            LinearLayout settingsRow2 = ViewBindings.findChildViewById(rootView, id);
            if (settingsRow2 == null) {
                break missing;
            }
            id = R.id.llImportContacts;
            LinearLayout llImportContacts = ViewBindings.findChildViewById(rootView, id);
            if (llImportContacts == null) {
                break missing;
            }
            id = R.id.llBlockedNumbers;
            LinearLayout settingsRow3 = ViewBindings.findChildViewById(rootView, id);
            if (settingsRow3 == null) {
                break missing;
            }
            id = R.id.llPrivacy;
            LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacy == null) {
                break missing;
            }
            id = R.id.llPrivacySettings;
            LinearLayout llPrivacySettings = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacySettings == null) {
                break missing;
            }
            id = R.id.llRateUs;
            LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
            if (llRateUs == null) {
                break missing;
            }
            id = R.id.llSpeedDial;
            LinearLayout settingsRow4 = ViewBindings.findChildViewById(rootView, id);
            if (settingsRow4 == null) {
                break missing;
            }
            id = R.id.llShareApp;
            LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
            if (llShareApp == null) {
                break missing;
            }
            id = R.id.llNoNumber;
            LinearLayout settingsRow5 = ViewBindings.findChildViewById(rootView, id);
            if (settingsRow5 == null) {
                break missing;
            }
            id = R.id.llUnnamed;
            LinearLayout settingsRow6 = ViewBindings.findChildViewById(rootView, id);
            if (settingsRow6 == null) {
                break missing;
            }
            id = R.id.nameOrderLL;
            LinearLayout nameOrderLL = ViewBindings.findChildViewById(rootView, id);
            if (nameOrderLL == null) {
                break missing;
            }
            id = R.id.rlMergeContacts;
            LinearLayout settingsRow7 = ViewBindings.findChildViewById(rootView, id);
            if (settingsRow7 == null) {
                break missing;
            }
            id = R.id.tvVersion;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missing;
            }
            // rootView must be a ConstraintLayout, the layout's root; any other type throws
            // ClassCastException.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, bannerContainer, ivBack, settingsRow0, settingsRow1, llExportContacts, settingsRow2, llImportContacts, settingsRow3, llPrivacy, llPrivacySettings, llRateUs, settingsRow4, llShareApp, settingsRow5, settingsRow6, nameOrderLL, settingsRow7, versionText);
        }
        // getResourceName gives the package-qualified name, such as
        // com.zentarel.phonecontacts.call.dialer:id/ivBack, so the message points at the exact
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
