/*
 * Binds the in-call screen layout activity_call_screen to typed fields. inflate creates the view
 * tree, then bind finds thirty-one required views under the root by id and passes them, with the
 * root, to the constructor. inflate attaches the layout to a parent itself, after inflation, and
 * only when asked. A missing view stops binding at once with an exception naming its resource id,
 * so a binding returned by bind has every field set. The class keeps no other state: every field
 * is final and set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentarel.phonecontacts.call.dialer.R;

/**
 * View binding of layout activity_call_screen: the in-call screen: caller, timer, held call, controls, keypad, conference list, end, incoming answer and decline.
 */
public final class CallScreenBinding implements ViewBinding {

    /**
     * The inflated layout root; bind casts the view it is given to this type, so
     * activity_call_screen must have a ConstraintLayout at its top.
     */
    public final ConstraintLayout root;
    public final LinearLayout layoutCallerInfo;
    public final ImageView ivCallerPhoto;
    public final TextView tvCallerName;
    public final TextView tvCallerNumber;
    public final TextView tvCallStatus;
    /**
     * A Chronometer, not a TextView, despite the tv prefix it shares with the text fields.
     */
    public final Chronometer tvCallTimer;
    public final TextView conferenceView;
    public final LinearLayout layoutHoldDetail;
    public final TextView tvHoldName;
    public final TextView tvResumeCall;
    public final FrameLayout layoutCallControls;
    public final GridLayout callControlsLayout;
    public final TextView tvMuteCall;
    public final TextView tvKeypad;
    public final TextView tvSpeakerCall;
    public final TextView tvAddCall;
    public final TextView tvHoldCall;
    public final TextView tvMergeCall;
    public final LinearLayout dialpadLayout;
    public final TextView tvDtmfDigits;
    public final GridLayout dialpadGrid;
    public final RecyclerView rvConferenceCalls;
    public final LinearLayout layoutBottomActions;
    public final ImageView ivEndCall;
    public final ConstraintLayout layoutIncomingCall;
    public final ImageView ivDeclineCall;
    public final ImageView ivAnswerCall;
    public final TextView swipeHintView;
    public final ImageView swipeHintIcon;
    public final FrameLayout layoutOverlay;
    public final ProgressBar progressBar;

    /**
     * Stores the views exactly as given, with no checks; bind is the path that guarantees none of
     * them is null.
     */
    public CallScreenBinding(ConstraintLayout root, LinearLayout layoutCallerInfo, ImageView ivCallerPhoto, TextView tvCallerName, TextView tvCallerNumber, TextView tvCallStatus, Chronometer tvCallTimer, TextView conferenceView, LinearLayout layoutHoldDetail, TextView tvHoldName, TextView tvResumeCall, FrameLayout layoutCallControls, GridLayout callControlsLayout, TextView tvMuteCall, TextView tvKeypad, TextView tvSpeakerCall, TextView tvAddCall, TextView tvHoldCall, TextView tvMergeCall, LinearLayout dialpadLayout, TextView tvDtmfDigits, GridLayout dialpadGrid, RecyclerView rvConferenceCalls, LinearLayout layoutBottomActions, ImageView ivEndCall, ConstraintLayout layoutIncomingCall, ImageView ivDeclineCall, ImageView ivAnswerCall, TextView swipeHintView, ImageView swipeHintIcon, FrameLayout layoutOverlay, ProgressBar progressBar) {
        this.root = root;
        this.layoutCallerInfo = layoutCallerInfo;
        this.ivCallerPhoto = ivCallerPhoto;
        this.tvCallerName = tvCallerName;
        this.tvCallerNumber = tvCallerNumber;
        this.tvCallStatus = tvCallStatus;
        this.tvCallTimer = tvCallTimer;
        this.conferenceView = conferenceView;
        this.layoutHoldDetail = layoutHoldDetail;
        this.tvHoldName = tvHoldName;
        this.tvResumeCall = tvResumeCall;
        this.layoutCallControls = layoutCallControls;
        this.callControlsLayout = callControlsLayout;
        this.tvMuteCall = tvMuteCall;
        this.tvKeypad = tvKeypad;
        this.tvSpeakerCall = tvSpeakerCall;
        this.tvAddCall = tvAddCall;
        this.tvHoldCall = tvHoldCall;
        this.tvMergeCall = tvMergeCall;
        this.dialpadLayout = dialpadLayout;
        this.tvDtmfDigits = tvDtmfDigits;
        this.dialpadGrid = dialpadGrid;
        this.rvConferenceCalls = rvConferenceCalls;
        this.layoutBottomActions = layoutBottomActions;
        this.ivEndCall = ivEndCall;
        this.layoutIncomingCall = layoutIncomingCall;
        this.ivDeclineCall = ivDeclineCall;
        this.ivAnswerCall = ivAnswerCall;
        this.swipeHintView = swipeHintView;
        this.swipeHintIcon = swipeHintIcon;
        this.layoutOverlay = layoutOverlay;
        this.progressBar = progressBar;
    }

    /**
     * Satisfies ViewBinding by returning the root captured at construction.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflated root gets no layout params from a parent and is not attached.
     */
    public static CallScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params; the view is not added to it.
     */
    public static CallScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Always inflates detached and adds the view itself when attachToParent is true, so the
     * binding is built from the layout root rather than from the parent that inflate returns when
     * it attaches.
     */
    public static CallScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_call_screen, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent set, so parent must be non-null here.
            parent.addView(view);
        }
        // bind throws if any of the thirty-one required views is missing.
        return bind(view);
    }

    /**
     * Looks up each required view by id in a fixed order and stops at the first one that is
     * absent; id always holds the id being looked up, so after a break it names the missing view.
     * Example: if tvCallTimer is absent, the five lookups before it succeed, id is
     * R.id.tvCallTimer, and the exception message ends with that id's resource name.
     */
    public static CallScreenBinding bind(View rootView) {
        int id = R.id.layoutCallerInfo;
        // A labelled block lets every failed lookup share the single throw after it instead of
        // repeating it.
        missing: {
            // findChildViewById searches below rootView and the result is cast to the declared
            // local type, so a view with the right id but another class fails with
            // ClassCastException rather than the missing-view error.
            LinearLayout layoutCallerInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutCallerInfo == null) {
                break missing;
            }
            id = R.id.ivCallerPhoto;
            ImageView ivCallerPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivCallerPhoto == null) {
                break missing;
            }
            id = R.id.tvCallerName;
            TextView tvCallerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCallerName == null) {
                break missing;
            }
            id = R.id.tvCallerNumber;
            TextView tvCallerNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCallerNumber == null) {
                break missing;
            }
            id = R.id.tvCallStatus;
            TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCallStatus == null) {
                break missing;
            }
            // Bound as a Chronometer; a plain TextView under this id would fail the assignment's
            // cast.
            id = R.id.tvCallTimer;
            Chronometer tvCallTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTimer == null) {
                break missing;
            }
            id = R.id.conferenceView;
            TextView conferenceView = ViewBindings.findChildViewById(rootView, id);
            if (conferenceView == null) {
                break missing;
            }
            id = R.id.layoutHoldDetail;
            LinearLayout layoutHoldDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutHoldDetail == null) {
                break missing;
            }
            id = R.id.tvHoldName;
            TextView tvHoldName = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldName == null) {
                break missing;
            }
            id = R.id.tvResumeCall;
            TextView tvResumeCall = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeCall == null) {
                break missing;
            }
            // layoutCallControls and callControlsLayout are two distinct ids with different types,
            // a FrameLayout and a GridLayout; swapping them in the layout would fail the casts.
            id = R.id.layoutCallControls;
            FrameLayout layoutCallControls = ViewBindings.findChildViewById(rootView, id);
            if (layoutCallControls == null) {
                break missing;
            }
            id = R.id.callControlsLayout;
            GridLayout callControlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (callControlsLayout == null) {
                break missing;
            }
            id = R.id.tvMuteCall;
            TextView tvMuteCall = ViewBindings.findChildViewById(rootView, id);
            if (tvMuteCall == null) {
                break missing;
            }
            id = R.id.tvKeypad;
            TextView tvKeypad = ViewBindings.findChildViewById(rootView, id);
            if (tvKeypad == null) {
                break missing;
            }
            id = R.id.tvSpeakerCall;
            TextView tvSpeakerCall = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeakerCall == null) {
                break missing;
            }
            id = R.id.tvAddCall;
            TextView tvAddCall = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCall == null) {
                break missing;
            }
            id = R.id.tvHoldCall;
            TextView tvHoldCall = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldCall == null) {
                break missing;
            }
            id = R.id.tvMergeCall;
            TextView tvMergeCall = ViewBindings.findChildViewById(rootView, id);
            if (tvMergeCall == null) {
                break missing;
            }
            // The order of lookups only decides which id is reported when several views are
            // missing: the first one in this sequence.
            id = R.id.dialpadLayout;
            LinearLayout dialpadLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialpadLayout == null) {
                break missing;
            }
            id = R.id.tvDtmfDigits;
            TextView tvDtmfDigits = ViewBindings.findChildViewById(rootView, id);
            if (tvDtmfDigits == null) {
                break missing;
            }
            id = R.id.dialpadGrid;
            GridLayout dialpadGrid = ViewBindings.findChildViewById(rootView, id);
            if (dialpadGrid == null) {
                break missing;
            }
            // rvConferenceCalls is only stored; no adapter or layout manager is set here.
            id = R.id.rvConferenceCalls;
            RecyclerView rvConferenceCalls = ViewBindings.findChildViewById(rootView, id);
            if (rvConferenceCalls == null) {
                break missing;
            }
            id = R.id.layoutBottomActions;
            LinearLayout layoutBottomActions = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomActions == null) {
                break missing;
            }
            id = R.id.ivEndCall;
            ImageView ivEndCall = ViewBindings.findChildViewById(rootView, id);
            if (ivEndCall == null) {
                break missing;
            }
            // The incoming-call views are required like the rest, so binding fails if the layout
            // drops them, whatever their visibility.
            id = R.id.layoutIncomingCall;
            ConstraintLayout layoutIncomingCall = ViewBindings.findChildViewById(rootView, id);
            if (layoutIncomingCall == null) {
                break missing;
            }
            id = R.id.ivDeclineCall;
            ImageView ivDeclineCall = ViewBindings.findChildViewById(rootView, id);
            if (ivDeclineCall == null) {
                break missing;
            }
            id = R.id.ivAnswerCall;
            ImageView ivAnswerCall = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswerCall == null) {
                break missing;
            }
            id = R.id.swipeHintView;
            TextView swipeHintView = ViewBindings.findChildViewById(rootView, id);
            if (swipeHintView == null) {
                break missing;
            }
            id = R.id.swipeHintIcon;
            ImageView swipeHintIcon = ViewBindings.findChildViewById(rootView, id);
            if (swipeHintIcon == null) {
                break missing;
            }
            id = R.id.layoutOverlay;
            FrameLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutOverlay == null) {
                break missing;
            }
            // progressBar is the last lookup; once it succeeds, no break can occur.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missing;
            }
            // Reached only when all thirty-one lookups succeeded; rootView itself must be a
            // ConstraintLayout or this cast throws.
            return new CallScreenBinding((ConstraintLayout) rootView, layoutCallerInfo, ivCallerPhoto, tvCallerName, tvCallerNumber, tvCallStatus, tvCallTimer, conferenceView, layoutHoldDetail, tvHoldName, tvResumeCall, layoutCallControls, callControlsLayout, tvMuteCall, tvKeypad, tvSpeakerCall, tvAddCall, tvHoldCall, tvMergeCall, dialpadLayout, tvDtmfDigits, dialpadGrid, rvConferenceCalls, layoutBottomActions, ivEndCall, layoutIncomingCall, ivDeclineCall, ivAnswerCall, swipeHintView, swipeHintIcon, layoutOverlay, progressBar);
        }
        // Runs only after a break; getResourceName gives the package:type/entry form of the
        // failing id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning a partial binding means bind never returns a binding
        // with a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
