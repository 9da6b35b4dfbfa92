package app.dialer

import app.databinding.PhotoGridBinding

/**
 * Main-thread part of [callLogCheckCoroutine]: the spam (block) icon of the number-history screen
 * shows the unblock icon (2131231178, as in the unblock confirmations) while the number is blocked;
 * otherwise it keeps the block icon from the layout.
 */
fun callLogStatusBlock(binding: PhotoGridBinding, isBlocked: Boolean) {
    if (isBlocked) {
        binding.firstIcon.setImageResource(2131231178)
    }
}
