/*
 * Writes a list of contacts to a temporary vCard file and reports progress as ResultState values.
 * collect converts each contact with AppHelper.toVCard and appends it as vCard 3.0 to one output
 * stream. After each contact it emits LoadingState with a time estimate. Once the stream is closed
 * it emits SuccessState with the file.
 */
package app.contacts.data

import android.util.Log
import app.calls.jobs.ErrorState
import app.calls.jobs.LoadingState
import app.calls.jobs.ResultState
import app.calls.jobs.SuccessState
import app.data2.AppHelper
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import kotlinx.coroutines.flow.FlowCollector
import java.io.FileOutputStream

class VcfExportFlow(
    private val contacts: List<ExportableContacts>,
    private val exporter: AppHelper
) {
    suspend fun collect(collector: FlowCollector<ResultState>) {
        try {
            val total = contacts.size
            var counter = 0
            val startTime = System.currentTimeMillis()
            val tempFile = AppHelper.createTempVcfFile(exporter)
            Log.e("ExportContactSelectorActivity", "tempFile $tempFile: ")
            FileOutputStream(tempFile).use { fos ->
                contacts.forEach { contact ->
                    Log.e("ExportContactSelectorActivity", "exportContactsToVcf: $contact")
                    val vCard: VCard = AppHelper.toVCard(exporter, contact)
                    Ezvcard.write(vCard).version(VCardVersion.V3_0).go(fos)

                    // Counter is raised before the estimate, so the divisor is at least 1. For
                    // example, with total 10, after 4 contacts in 2000 ms the average is 500 ms
                    // and 6 contacts remain, giving 3000 ms.
                    counter++
                    val elapsed = (System.currentTimeMillis() - startTime).toDouble()
                    // average time per exported contact times the contacts still left
                    val remaining = ((total - counter) * (elapsed / counter)).toLong()

                    collector.emit(
                        LoadingState(
                            counter,
                            total,
                            AppHelper.formatDuration(exporter,remaining)
                        )
                    )
                }
            }
            collector.emit(
                SuccessState(
                    total,
                    tempFile
                )
            )
        } catch (e: Exception) {
            Log.e("ExportContactSelectorActivity", "exportContactsToVcf: ", )
            // Any failure in creating the file, writing or emitting lands here, and a null message
            // falls back to a fixed text.
            collector.emit(ErrorState(e.localizedMessage ?: "Unknown error"))
        }
    }
}
