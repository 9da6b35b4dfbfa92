package app.dialer

import app.databinding.PhotoGridBinding
import com.zentarel.phonecontacts.call.dialer.R

/**
 * Main-thread part of [callLogCheckCoroutine]: the spam (block) icon of the number-history screen
 * shows the unblock icon (2131231178, as in the unblock confirmations) while the number is blocked,
 * and the layout's block icon otherwise.
 */
fun callLogStatusBlock(binding: PhotoGridBinding, isBlocked: Boolean) {
    binding.firstIcon.setImageResource(if (isBlocked) 2131231178 else R.drawable.block_contact)
}
