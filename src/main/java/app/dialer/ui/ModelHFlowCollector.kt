/*
 * Shows the progress bar while loading emits true and removes it from layout otherwise.
 */
package app.dialer.ui

import android.view.View

private suspend fun ContactFragment.collectLoading() {
    viewModel.loading.collect { isLoading ->
        binding!!.progressBar.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
