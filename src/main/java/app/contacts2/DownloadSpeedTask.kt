/*
 * Measures download throughput by fetching the URL given as the first execute argument on
 * AsyncTask's background thread and reading the whole body while counting bytes. The result, in
 * bytes per second, goes to the callback from onPostExecute on the UI thread. Any failure is
 * logged and reported as 0.
 */
package app.contacts2

import android.os.AsyncTask
import android.util.Log
import app.bridge.AppLog
import app.callbacks.CallbackLambda
import java.io.BufferedInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadSpeedTask(callback: (Any?) -> Any?) : AsyncTask<Any?, Any?, Any?>() {

    // Define a callback to communicate the result
    val callback: (Any?) -> Any?

    init {
        this.callback = callback
    }

    private var totalBytes = 0

    override fun doInBackground(vararg urls: Any?): Any? {
        val urlString = urls[0] as String
        var downloadSpeed = 0
        var inputStream: InputStream? = null

        try {
            val url = URL(urlString)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connectTimeout = 2500
            // Each limit is 2500 ms, so a stalled connect or read ends the test through the catch.
            urlConnection.readTimeout = 2500

            val startTime = System.currentTimeMillis()
            inputStream = BufferedInputStream(urlConnection.inputStream)

            // Read data to count the downloaded bytes
            inputStream.use { stream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int

                while (stream.read(buffer).also { bytesRead = it } != -1) {
                    totalBytes += bytesRead
                }
            }

            val endTime = System.currentTimeMillis()
            Log.d("TAG", "doInBackground: $startTime gfgfg $endTime")

            // Convert to download speed in bytes/second
            downloadSpeed = (totalBytes.toDouble() / ((endTime - startTime) / 1000.0)).toInt()

        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.warn(e, StringBuilder("doInBackground: "), "TAG")
        }

        return downloadSpeed
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result as Int)
        callback(result)
    }
}
