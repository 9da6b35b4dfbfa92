/*
 * Shows a two-icon screen whose left icon mirrors the isAfterCallActive preference, and hands
 * clicks to CallFeatureClickListener with mode 0 for the right icon and 1 for the left. The
 * preference is set to true here in two places. One is when the role-request result comes back
 * RESULT_OK. The other is when onResume rechecks the default dialer role while
 * pendingDefaultDialerRequest is true.
 */
package com.zentarel.phonecontacts.call.dialer.activities

import android.os.Bundle
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.activity.addCallback
import app.contacts2.CallUtils
import app.databinding.ThumbnailPairBinding
import app.dialer.CallFeatureClickListener
import app.dialer.LocalizedBaseActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.BindingFactory

class CallFeatureActivity : LocalizedBaseActivity() {
    /**
     * Nothing in this class sets it to true. While it is true, each onResume re-runs
     * requestDefaultDialer, and both branches of that method clear it, so the recheck happens once
     * per request.
     */
    var pendingDefaultDialerRequest: Boolean = false
    private val binding by lazy { BindingFactory(this, 3).invoke() as ThumbnailPairBinding }


    /**
     * Reads isAfterCallActive, which is false when the key was never written, and picks one of two
     * images. Any write to that key must be followed by this call, or the icon shows stale state.
     */
    fun updateToggleIcon() {
        binding.leftIcon.setImageResource(
            if (CallUtils.preferences.getBoolean("isAfterCallActive", false)) 2131231113 else 2131231112
        )
    }

    val roleRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val editor = CallUtils.preferences.edit()
            editor.putBoolean("isAfterCallActive", true)
            editor.apply()
        }
        // Runs whatever the result code is, so a cancelled request still redraws the icon from the
        // stored value.
        updateToggleIcon()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rightIcon.setOnClickListener(CallFeatureClickListener(this,initialState))
        updateToggleIcon()
        binding.leftIcon.setOnClickListener(CallFeatureClickListener(this,1))

        onBackPressedDispatcher.addCallback(onBackPressed = B6.a_2(this, 5))
    }




    fun requestDefaultDialer() {
        val telecomManager = getSystemService(TELECOM_SERVICE) as TelecomManager
        // Any other package, or no default dialer at all, takes this branch and leaves the
        // preference untouched.
        if (telecomManager.defaultDialerPackage != packageName) {
            // Not default dialer, show message
            Toast.makeText(
                this,
                "Default dialer permission is required",
                Toast.LENGTH_SHORT
            ).show()
            pendingDefaultDialerRequest = false
            updateToggleIcon()
            return
        }
        // Already default dialer
        val editor = CallUtils.preferences.edit()
        editor.putBoolean("isAfterCallActive", true)
        editor.apply()
        updateToggleIcon()
        pendingDefaultDialerRequest = false
    }


    override fun onResume() {
        super.onResume()
        // Check if we have a pending default dialer request
        if (pendingDefaultDialerRequest) {
            requestDefaultDialer()
        }
    }

    companion object {
        const val initialState = 0
    }
}
