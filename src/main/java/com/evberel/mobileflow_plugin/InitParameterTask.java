package com.evberel.mobileflow_plugin;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.google.gson.Gson;
import com.evberel.mobileflow_plugin.object.dto.parameter.InitParameterDto;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Fetches the plugin's parameters for this phone from the plugin's server:
 * GET {baseUrl}/data/parameters?uuid=..&manufacturer=..&model=.. answers an InitParameterDto as JSON.
 * Null on any failure, and the caller falls back on the cached copy: an exception thrown here
 * would end the app (AsyncTask rethrows it on its worker thread).
 */
public final class InitParameterTask extends AsyncTask<Void, Void, InitParameterDto> {

    public final Logger logger = Logger.create("InitParameterTask");

    @Override
    public InitParameterDto doInBackground(Void... voids) {
        HttpsURLConnection connection = null;
        try {
            PluginStateServiceImpl state = (PluginStateServiceImpl) PluginStateServiceImpl.getInstance();
            String query = new Uri.Builder()
                    .appendQueryParameter("uuid", state.getUuid())
                    .appendQueryParameter("manufacturer", Build.MANUFACTURER)
                    .appendQueryParameter("model", Build.MODEL)
                    .build().getEncodedQuery();
            connection = (HttpsURLConnection) new URL(state.baseUrl + "/data/parameters?" + query).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Authorization", "Bearer " + MobileFlowPlugin.getToken());
            connection.setRequestMethod("GET");
            if (connection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                throw new IOException("parameters: HTTP " + connection.getResponseCode());
            }
            InitParameterDto parameters = new Gson().fromJson(StreamUtil.readString(connection.getInputStream()), InitParameterDto.class);
            if (parameters == null) {
                throw new IOException("parameters: empty answer");
            }
            return parameters;
        } catch (IOException | RuntimeException e) {
            logger.e("Unable to fetch the parameters");
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
