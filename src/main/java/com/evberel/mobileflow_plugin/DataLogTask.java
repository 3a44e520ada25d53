package com.evberel.mobileflow_plugin;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evberel.mobileflow_plugin.object.dto.logging.LogDto;
import com.evberel.mobileflow_plugin.util.LogDtoSerializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

/**
 * Async task for sending app logs.
 *
 * <p>This task sends a list of {@link LogDto} through a {@link HttpsURLConnection}.
 * It will disconnect the connection after executing on <code>onPostExecute()</code><br>
 * The {@link LogDto} are serialized and sent to the log collection endpoint.
 */
public final class DataLogTask extends AsyncTask<String, Void, Void> {
    /**
     * Tagged "DataLogTask" so this task's warnings and debug lines can be told apart in the plugin
     * log.
     */
    public final Logger logger = Logger.create("DataLogTask");
    /**
     * The {@link List<LogDto>} to collect and send to the server.
     */
    public final List<LogDto> logs;
    /**
     * The {@link HttpsURLConnection} to use.
     */
    public HttpsURLConnection connection;

    /**
     * Instantiates a new Data log task.
     *
     * @param logs the log list
     */
    public DataLogTask(final ArrayList<LogDto> logs) {
        // The list is kept as passed, not copied; flushLogs hands in a fresh copy so clearing the
        // pending list later does not empty this batch.
        this.logs = logs;
    }

    /**
     * Background thread work.
     *
     * @param strings unused parameter
     * @return no result
     */
    @Override
    public final Void doInBackground(final String... strings) {
        // Runs on an AsyncTask worker thread; the string arguments are ignored.
        sendLogs();
        return null;
    }

    /**
     * Called after the background work has finished.
     * <br>Will disconnect the <code>connection</code>.
     *
     * @param aVoid no result
     */
    @Override
    public final void onPostExecute(final Void aVoid) {
        // Runs on the main thread after sendLogs returns, so the connection opened in the
        // background is released here.
        super.onPostExecute(aVoid);
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Send logs.
     * <p>Will do a POST request sending the available logs.
     * <br>Requires authentication.
     */
    public final void sendLogs() {

        // Nothing is sent when the list is null or empty, or when any entry lacks a phone or an
        // event; the whole batch is then dropped, not just the incomplete entries.
        if (logs != null && !logs.isEmpty()
            && logs.stream().noneMatch(p -> p.getPhone() == null)
            && logs.stream().noneMatch(t -> t.getEvent() == null)) {

            final String msg;
            // LogDto entries are written by LogDtoSerializer, so the request body follows that
            // serializer rather than default field mapping.
            final Gson gson = new GsonBuilder()
                .registerTypeAdapter(LogDto.class, new LogDtoSerializer())
                .create();
            msg = gson.toJson(logs);

            try {
                final URL url = new URL(((PluginStateServiceImpl) PluginStateServiceImpl.getInstance()).baseUrl
                    + "/log/v2/collectarray/");
                // Stored in the field so onPostExecute can disconnect it.
                connection = (HttpsURLConnection) url.openConnection();
                // Only the connect phase is bounded, at 2000 ms; no read timeout is set.
                connection.setConnectTimeout(2000);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Authorization",
                    "Bearer " + MobileFlowPlugin.getToken());
                connection.setRequestMethod("POST");

                // Must be set before getOutputStream so the request can carry a body.
                connection.setDoOutput(true);
                // Send request
                try (final OutputStream os = connection.getOutputStream();) {
                    // May throw IO exception/connect exception
                    byte[] input = msg.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                } catch (final IOException e) {
                    // A failed write is only logged; execution still goes on to ask for the
                    // response code.
                    logger.warn(StackTraceUtil.formatStackTrace(e));
                }
                // Get Response
                if (connection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                    /** post log failed */
                    final int result = connection.getResponseCode();
                    // A non-200 reply only logs its code and the URL; the batch is not sent again.
                    logger.debug(String.valueOf(result));

                    final String response = "";
                    logger.debug(response);

                    logger.debug(url.toString());

                    @SuppressWarnings("unused")
                    final BufferedReader br =
                        new BufferedReader(
                            new InputStreamReader(connection.getErrorStream()));
                }
            } catch (final Exception ex) {
                // Any failure, including a malformed base URL or an unreachable host, ends here,
                // and nothing re-queues the batch.
                logger.debug(ex.getMessage());
            }

        }
    }
}
