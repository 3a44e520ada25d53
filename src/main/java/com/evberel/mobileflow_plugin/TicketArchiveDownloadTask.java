package com.evberel.mobileflow_plugin;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * Downloads a ticket archive. The result is a ZipInputStream over the response body, or the HTTP
 * status as an Integer when it is not 200, or 600 when the server cannot be reached.
 */
public final class TicketArchiveDownloadTask extends AsyncTask<String, Void, Object> {
    @Override
    public Object doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(2000);
            connection.setRequestMethod("GET");
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return status;
            }
            // The caller reads and closes the stream, which ends the connection
            return new ZipInputStream(connection.getInputStream());
        } catch (IOException e) {
            // No connection to the server: the device counts as offline
            return 600;
        }
    }
}
