/*
 * Builds a readable failure message from an HTTP connection: 2xx responses yield null, and others
 * yield the URL, the status code and the error body. close disconnects the wrapped connection.
 */
package app.data2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ConnectionErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public ConnectionErrorReader(@NonNull HttpURLConnection connection) {
        this.connection = connection;
    }

    @Nullable
    public final String readErrorBody() {
        // If reading the code throws here, the method falls through and reads it again below,
        // where a second failure returns the exception message.
        try {
            if (connection.getResponseCode() / 100 == 2) {
                // Return non-null only when the HTTP code indicates an error
                return null;
            }
        } catch (IOException ignored) {}

        try {
            // A 404 with two error-body lines gives the header line "Unable to fetch <url>. Failed
            // with 404" and then both body lines, each line ending in a newline.
            StringBuilder body =
                    new StringBuilder()
                            .append(
                                    "Unable to fetch "
                                            + connection.getURL()
                                            + ". Failed with "
                                            + connection.getResponseCode()
                                            + "\n");

            InputStream errorStream = connection.getErrorStream();
            // With no error stream, only the header line is returned.
            if (errorStream == null) {
                return body.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            try {
                StringBuilder bodyBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    bodyBuilder.append(line).append('\n');
                }
                body.append(bodyBuilder.toString());
            } finally {
                // The reader is closed even when reading fails, and a failure while closing is
                // swallowed so it cannot replace the result.
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            return body.toString();
        } catch (IOException e) {
            com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
