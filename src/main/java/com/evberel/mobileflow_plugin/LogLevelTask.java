package com.evberel.mobileflow_plugin;

import android.os.AsyncTask;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Asks the plugin's server which log level to use: GET {baseUrl}/data/loglevel answers
 * {"logLevel": "INFO"} (a LogLevel name), or null on any failure: an exception thrown here would end the app (AsyncTask
 * rethrows it on its worker thread).
 */
public final class LogLevelTask extends AsyncTask<Void, Void, String> {

    public final Logger logger = Logger.create("LogLevelTask");

    @Override
    public String doInBackground(Void... voids) {
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) new URL(((PluginStateServiceImpl) PluginStateServiceImpl.getInstance()).baseUrl + "/data/loglevel").openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Authorization", "Bearer " + MobileFlowPlugin.getToken());
            connection.setRequestMethod("GET");
            JSONObject root = (JSONObject) new JSONParser().parse(StreamUtil.readString(connection.getInputStream()));
            return (String) root.get("logLevel");
        } catch (Exception e) {
            logger.e("Unable to fetch the log level");
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
