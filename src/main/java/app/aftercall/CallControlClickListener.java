/*
 * Handles clicks on the call popup's controls held by a PhoneStateReceiver, where an integer
 * action picks one of three behaviours. Toggle actions swap between the horizontal panel and the
 * vertical rows with their divider, and save the new choice through SettingsSource. Launch actions
 * collapse the popup to the vertical rows, finish any running CallerInfoActivity, and start a new
 * one carrying the receiver's number and call type and a pos extra of 0, 1 or 2. Mute actions flip
 * the microphone mute through AudioManager and set or clear a background on two views. Every view
 * and value is read from the receiver when the click happens, so those fields must be set before
 * any click arrives.
 */
package app.aftercall;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;

import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.CallerInfoActivity;
import com.zentarel.phonecontacts.call.dialer.aftercall.callerInfo.workScheduler.PhoneStateReceiver;

import java.util.Date;

import settings.SettingsSource;

/**
 * One instance is made per control, and the action given to the constructor fixes the branch
 * onClick takes. Values 0 to 11 have their own case, and any other value falls to the default
 * launch branch.
 */
public final class CallControlClickListener
        implements android.view.View.OnClickListener {
    // Selects which control of the call popup this listener handles.
    public final int action;
    public final Context context;
    /**
     * The receiver supplies every popup view plus the phoneNumber and callType sent to
     * CallerInfoActivity. Its fields are read on each click rather than copied here, so changes
     * made to them later show up on the next click.
     */
    public final PhoneStateReceiver receiver;

    /**
     * Stores the values as given without checks. A null receiver or context is not rejected here:
     * onClick then throws from the toggle and mute branches, while the launch branches catch and
     * print the exception.
     */
    public CallControlClickListener(PhoneStateReceiver receiver, Context context, int action) {
        this.action = action;
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void onClick(android.view.View view) {
        Context context = this.context;
        PhoneStateReceiver phoneStateReceiver = receiver;

        // Actions 0, 3, 4, 9 and 10 toggle the layout, and 2 and 8 toggle the mute. Actions 1, 5,
        // 6, 7 and 11 and any other value launch CallerInfoActivity, with pos 2, 0, 1, 2, 0 and 1
        // respectively.
        switch (this.action) {
            case 0:
                // The horizontal panel's current visibility is the toggle's state. VISIBLE means
                // collapse to the vertical rows, and anything else, INVISIBLE or GONE, means
                // expand.
                if (phoneStateReceiver.horizontalPanel.getVisibility() == android.view.View.VISIBLE) {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.GONE);
                    // Collapsing hides speakerIcon, while the expanding branch hides muteIcon, and
                    // neither branch sets either icon back to visible.
                    phoneStateReceiver.speakerIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.VISIBLE);
                    // The saved flag is the panel's new visibility: false here and true in the
                    // expanding branch. Saving it keeps the choice beyond this click.
                    SettingsSource.getInstance(context).setHorizontalPanelVisible(false);
                } else {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.muteIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.GONE);
                    SettingsSource.getInstance(context).setHorizontalPanelVisible(true);
                }
                break;
            case 1:
                // Before launching, the popup is collapsed to the vertical rows without writing to
                // SettingsSource, so the saved layout keeps the value from the last toggle.
                try {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.speakerIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.VISIBLE);
                    // A CallerInfoActivity held in the static instance is finished first. When
                    // instance is null nothing is closed and the launch goes ahead.
                    if (CallerInfoActivity.instance != null) {
                        CallerInfoActivity.instance.finish();
                    }
                    android.content.Intent intent = new android.content.Intent(context, CallerInfoActivity.class);
                    intent.putExtra("mobile_number", phoneStateReceiver.phoneNumber);
                    // StartTime and EndTime are both the click time in epoch milliseconds, taken
                    // by two separate Date calls, so EndTime equals StartTime or is slightly
                    // later.
                    intent.putExtra("StartTime", new Date().getTime());
                    intent.putExtra("EndTime", new Date().getTime());
                    intent.putExtra("CallType", phoneStateReceiver.callType);
                    // Case 7 also sends pos 2, cases 5 and 11 send 0, and case 6 and the default
                    // send 1.
                    intent.putExtra("pos", 2);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                    // the context is not an Activity. setFlags replaces any flags already on the
                    // intent rather than adding to them.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2: {
                // The microphone is only switched while in a call (MODE_IN_CALL or MODE_IN_COMMUNICATION).
                android.media.AudioManager audioManager = (android.media.AudioManager) context.getSystemService("audio");
                // The current mute state sets the direction. If muted, the mic is unmuted and the
                // highlight cleared; if not, the mic is muted and the highlight set.
                if (audioManager.isMicrophoneMute()) {
                    android.media.AudioManager audioManager2 = (android.media.AudioManager) context.getSystemService("audio");
                    // Outside those two modes the mute state is left as it was, while the
                    // background updates below run in every mode.
                    if (audioManager2.getMode() == 2 || audioManager2.getMode() == 3) {
                        audioManager2.setMicrophoneMute(false);
                    }
                    // Passing null as the background removes the highlight from both shareIcon and
                    // recordButton.
                    phoneStateReceiver.shareIcon.setBackground(null);
                    phoneStateReceiver.recordButton.setBackground(null);
                    return;
                }
                android.media.AudioManager audioManager3 = (android.media.AudioManager) context.getSystemService("audio");
                if (audioManager3.getMode() == 2 || audioManager3.getMode() == 3) {
                    audioManager3.setMicrophoneMute(true);
                }
                // Both views get the same drawable, looked up from this context's resources with a
                // null theme.
                phoneStateReceiver.shareIcon.setBackground(ResourcesCompat.getDrawable(context.getResources(), 2131230918, null));
                phoneStateReceiver.recordButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), 2131230918, null));
                return;
            }
            // This is the same toggle as case 0. It ends with return instead of break, which has
            // the same effect because nothing follows the switch.
            case 3:
                if (phoneStateReceiver.horizontalPanel.getVisibility() == android.view.View.VISIBLE) {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.speakerIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.VISIBLE);
                    SettingsSource.getInstance(context).setHorizontalPanelVisible(false);
                    return;
                }
                phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.VISIBLE);
                phoneStateReceiver.muteIcon.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalRowA.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalRowB.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalDivider.setVisibility(android.view.View.GONE);
                SettingsSource.getInstance(context).setHorizontalPanelVisible(true);
                return;
            case 4:
                // Every toggle case reads the same horizontalPanel, so the controls wired to
                // actions 0, 3, 4, 9 and 10 share a single state, and clicking any of them flips
                // it.
                if (phoneStateReceiver.horizontalPanel.getVisibility() == android.view.View.VISIBLE) {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.speakerIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.VISIBLE);
                    SettingsSource.getInstance(context).setHorizontalPanelVisible(false);
                    return;
                }
                phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.VISIBLE);
                phoneStateReceiver.muteIcon.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalRowA.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalRowB.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalDivider.setVisibility(android.view.View.GONE);
                SettingsSource.getInstance(context).setHorizontalPanelVisible(true);
                return;
            // Same launch steps as case 1, but with pos 0.
            case 5:
                try {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.speakerIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.VISIBLE);
                    if (CallerInfoActivity.instance != null) {
                        CallerInfoActivity.instance.finish();
                    }
                    android.content.Intent intent2 = new android.content.Intent(context, CallerInfoActivity.class);
                    intent2.putExtra("mobile_number", phoneStateReceiver.phoneNumber);
                    intent2.putExtra("StartTime", new Date().getTime());
                    intent2.putExtra("EndTime", new Date().getTime());
                    intent2.putExtra("CallType", phoneStateReceiver.callType);
                    intent2.putExtra("pos", 0);
                    intent2.setFlags(268435456);
                    context.startActivity(intent2);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            // Same launch steps as case 1, but with pos 1.
            case 6:
                try {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.speakerIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.VISIBLE);
                    if (CallerInfoActivity.instance != null) {
                        CallerInfoActivity.instance.finish();
                    }
                    android.content.Intent intent3 = new android.content.Intent(context, CallerInfoActivity.class);
                    intent3.putExtra("mobile_number", phoneStateReceiver.phoneNumber);
                    intent3.putExtra("StartTime", new Date().getTime());
                    intent3.putExtra("EndTime", new Date().getTime());
                    intent3.putExtra("CallType", phoneStateReceiver.callType);
                    intent3.putExtra("pos", 1);
                    intent3.setFlags(268435456);
                    context.startActivity(intent3);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            // Same launch steps as case 1, including pos 2.
            case 7:
                try {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.speakerIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.VISIBLE);
                    if (CallerInfoActivity.instance != null) {
                        CallerInfoActivity.instance.finish();
                    }
                    android.content.Intent intent4 = new android.content.Intent(context, CallerInfoActivity.class);
                    intent4.putExtra("mobile_number", phoneStateReceiver.phoneNumber);
                    intent4.putExtra("StartTime", new Date().getTime());
                    intent4.putExtra("EndTime", new Date().getTime());
                    intent4.putExtra("CallType", phoneStateReceiver.callType);
                    intent4.putExtra("pos", 2);
                    intent4.setFlags(268435456);
                    context.startActivity(intent4);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            // Same mute toggle as case 2, acting on the same AudioManager state and the same two
            // views.
            case 8: {
                android.media.AudioManager audioManager4 = (android.media.AudioManager) context.getSystemService("audio");
                if (audioManager4.isMicrophoneMute()) {
                    android.media.AudioManager audioManager5 = (android.media.AudioManager) context.getSystemService("audio");
                    if (audioManager5.getMode() == 2 || audioManager5.getMode() == 3) {
                        audioManager5.setMicrophoneMute(false);
                    }
                    phoneStateReceiver.shareIcon.setBackground(null);
                    phoneStateReceiver.recordButton.setBackground(null);
                    return;
                }
                android.media.AudioManager audioManager6 = (android.media.AudioManager) context.getSystemService("audio");
                if (audioManager6.getMode() == 2 || audioManager6.getMode() == 3) {
                    audioManager6.setMicrophoneMute(true);
                }
                phoneStateReceiver.shareIcon.setBackground(ResourcesCompat.getDrawable(context.getResources(), 2131230918, null));
                phoneStateReceiver.recordButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), 2131230918, null));
                return;
            }
            // Same layout toggle as case 0.
            case 9:
                if (phoneStateReceiver.horizontalPanel.getVisibility() == android.view.View.VISIBLE) {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.speakerIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.VISIBLE);
                    SettingsSource.getInstance(context).setHorizontalPanelVisible(false);
                    return;
                }
                phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.VISIBLE);
                phoneStateReceiver.muteIcon.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalRowA.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalRowB.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalDivider.setVisibility(android.view.View.GONE);
                SettingsSource.getInstance(context).setHorizontalPanelVisible(true);
                return;
            // Same layout toggle as case 0.
            case 10:
                if (phoneStateReceiver.horizontalPanel.getVisibility() == android.view.View.VISIBLE) {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.speakerIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.VISIBLE);
                    SettingsSource.getInstance(context).setHorizontalPanelVisible(false);
                    return;
                }
                phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.VISIBLE);
                phoneStateReceiver.muteIcon.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalRowA.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalRowB.setVisibility(android.view.View.GONE);
                phoneStateReceiver.verticalDivider.setVisibility(android.view.View.GONE);
                SettingsSource.getInstance(context).setHorizontalPanelVisible(true);
                return;
            // Same launch steps as case 1, but with pos 0, matching case 5.
            case 11:
                try {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.speakerIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.VISIBLE);
                    if (CallerInfoActivity.instance != null) {
                        CallerInfoActivity.instance.finish();
                    }
                    android.content.Intent intent5 = new android.content.Intent(context, CallerInfoActivity.class);
                    intent5.putExtra("mobile_number", phoneStateReceiver.phoneNumber);
                    intent5.putExtra("StartTime", new Date().getTime());
                    intent5.putExtra("EndTime", new Date().getTime());
                    intent5.putExtra("CallType", phoneStateReceiver.callType);
                    intent5.putExtra("pos", 0);
                    intent5.setFlags(268435456);
                    context.startActivity(intent5);
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            // Every action not listed, including negative values and values above 11, lands here
            // and launches with pos 1, like case 6.
            default:
                try {
                    phoneStateReceiver.horizontalPanel.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.speakerIcon.setVisibility(android.view.View.GONE);
                    phoneStateReceiver.verticalRowA.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalRowB.setVisibility(android.view.View.VISIBLE);
                    phoneStateReceiver.verticalDivider.setVisibility(android.view.View.VISIBLE);
                    if (CallerInfoActivity.instance != null) {
                        CallerInfoActivity.instance.finish();
                    }
                    android.content.Intent intent6 = new android.content.Intent(context, CallerInfoActivity.class);
                    intent6.putExtra("mobile_number", phoneStateReceiver.phoneNumber);
                    intent6.putExtra("StartTime", new Date().getTime());
                    intent6.putExtra("EndTime", new Date().getTime());
                    intent6.putExtra("CallType", phoneStateReceiver.callType);
                    intent6.putExtra("pos", 1);
                    intent6.setFlags(268435456);
                    context.startActivity(intent6);
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
        }
    }
}
