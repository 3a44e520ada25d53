/*
 * Checks a bearer token off the main thread by calling the validate endpoint under the plugin's
 * base URL and reading the JSON status field. The connection is kept in a field so onPostExecute
 * can close it afterwards.
 */
package com.evberel.mobileflow_plugin;

import android.os.AsyncTask;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import java.net.URL;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

@SuppressWarnings("SpellCheckingInspection")
public final class TokenValidityTask extends AsyncTask<String, Void, Boolean> {

    public final String token;
    public HttpsURLConnection connection;
    public final Logger logger;

    public TokenValidityTask(String token) {
        this.logger = Logger.create("TokenValidityTask");
        this.token = token;
    }

    @Override
    public Boolean doInBackground(String[] objects) {
        try {
            URL url = new URL(((PluginStateServiceImpl) PluginStateServiceImpl.getInstance()).baseUrl + "/data/auth/validate");
            connection = (HttpsURLConnection) url.openConnection();

            connection.setConnectTimeout(2000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Bearer " + token);
            connection.setRequestMethod("GET");
            String content = StreamUtil.readString(connection.getInputStream());

            JSONObject root = (JSONObject) new JSONParser().parse(content);

            // Parsing the root
            int statusCode = Integer.parseInt(Objects.requireNonNull(root.get("status")).toString());

            // A body status of 200 means valid; any other parsed number, such as 401, returns
            // false.
            return statusCode == 200;
        } catch (Exception e) {
            logger.e("Unable to validate the Token");
            // Any failure, such as a null base URL, a timeout, bad JSON or an absent status,
            // yields true, so callers treat the token as valid.
            return true;
        }
    }

    @Override
    public void onPostExecute(Boolean valid) {
        super.onPostExecute(valid);
        if (connection != null) connection.disconnect();
    }
}
