/*
 * Runs one request off the main thread and returns whether the plugin may run. The server's base
 * URL comes from PluginStateServiceImpl, the bearer value is the code given at construction, and
 * the arguments passed to execute are ignored.
 */
package com.evberel.mobileflow_plugin;

import android.os.AsyncTask;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Asks the plugin's server whether the plugin is enabled for the given system code (the access
 * token): GET {baseUrl}/data/flag answers {"flag": true|false}. A failed request counts as enabled.
 */
public final class FlagCheckTask extends AsyncTask<String, Void, Boolean> {

    public final String systemCode;
    public final Logger logger;

    public FlagCheckTask(String systemCode) {
        this.logger = Logger.create("FlagCheckTask");
        this.systemCode = systemCode;
    }

    @Override
    public Boolean doInBackground(String[] objects) {
        HttpsURLConnection connection = null;
        try {
            URL url = new URL(((PluginStateServiceImpl) PluginStateServiceImpl.getInstance()).baseUrl + "/data/flag");
            connection = (HttpsURLConnection) url.openConnection();
            // Only the connect phase is bounded; no read timeout is set.
            connection.setConnectTimeout(2000);
            connection.setRequestProperty("Authorization", "Bearer " + systemCode);
            connection.setRequestMethod("GET");
            JSONObject root = (JSONObject) new JSONParser().parse(StreamUtil.readString(connection.getInputStream()));
            // Only an explicit false disables: a missing key, null or true all give true, e.g. {}
            // yields true.
            return !Boolean.FALSE.equals(root.get("flag"));
        } catch (Exception e) {
            logger.e("Unable to check the flag");
            return true;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
