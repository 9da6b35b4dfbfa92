/*
 * Checks that speed-dial slots written to preferences as Gson JSON read back equal, using the
 * anonymous type class the bottom-sheet dialer declares for its list. A slot with an empty number
 * and name must survive the round trip as well.
 */
package com.zentarel.phonecontacts.call.dialer

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zentarel.phonecontacts.call.dialer.dialogs.`BottomSheetDialer$getSpeedDialList$speedDialType$1`
import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedDialStoreTest {
    @Test
    fun speedDialSlotsKeptAsJsonReadBackWithTheirType() {
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("contact_app_pref", Context.MODE_PRIVATE)
        val slots = listOf(SpeedDial(1, "+15550101", "Ann"), SpeedDial(2, "", ""))
        prefs.edit().putString("speedDial", Gson().toJson(slots)).apply()

        // The anonymous class carries the list's generic element type, so Gson builds SpeedDial
        // objects rather than plain maps.
        val type = `BottomSheetDialer$getSpeedDialList$speedDialType$1`().type
        val read: List<SpeedDial> = Gson().fromJson(prefs.getString("speedDial", null), type)

        assertEquals(slots, read)
        assertEquals("Ann", read[0].displayName)
    }
}
