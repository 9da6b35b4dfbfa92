/*
 * Maps the checked button of the message-type radio group to a localized label and stores it in
 * the owning fragment's selectedType.
 */
package app.ui;

import android.widget.RadioGroup;

import com.zentarel.phonecontacts.call.dialer.R;

public final class MessageTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final MessageFragment messageFragment;

    public MessageTypeListener(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        MessageFragment messageFragment = this.messageFragment;
        if (checkedId == R.id.rdMessage) {
            // Resources are read through getActivity(), so the fragment must still be attached
            // when the selection changes.
            messageFragment.selectedType = messageFragment.getActivity().getResources().getString(R.string.type_text_message);
            return;
        }
        if (checkedId == R.id.rdEmail) {
            messageFragment.selectedType = messageFragment.getActivity().getResources().getString(R.string.type_email);
            return;
        }

        if (checkedId == R.id.rdMMS) {
            messageFragment.selectedType = messageFragment.getActivity().getResources().getString(R.string.type_message_picture);
        } else if (checkedId == R.id.rdVideo) {
            messageFragment.selectedType = messageFragment.getActivity().getResources().getString(R.string.type_message_video);
        }
    }
}
