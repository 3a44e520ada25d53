package com.evberel.mobileflow_plugin;

import android.content.Context;

import com.evberel.mobileflow_plugin.enums.MobileFlowError;
import com.evberel.mobileflow_plugin.object.dto.parameter.InitParameterDto;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

/**
 * Checks that the plugin may run: the licence (the access token, confirmed by the plugin's server),
 * the plugin's deprecation date, and, while the flow runs, both again at intervals.
 */
public final class SystemCheckServiceImpl {
    public static SystemCheckServiceImpl instance;
    public final Logger logger = Logger.create("SystemCheckServiceImpl");
    public ScheduledExecutorService periodicCheckExecutor;
    /**
     * Set while the plugin's server could not be reached; logs are held back until it can.
     */
    public boolean issuePending = false;

    public static SystemCheckServiceImpl getInstance() {
        if (instance == null) {
            instance = new SystemCheckServiceImpl();
        }
        return instance;
    }

    /**
     * The licence check: the plugin's server must confirm the token. Refused, unreachable or
     * without a server address, the licence is not valid.
     */
    public boolean validateLicense(Context context, String token) {
        return Boolean.TRUE.equals(confirmToken(token));
    }

    /**
     * Asks the plugin's server to confirm the token: TRUE confirmed, FALSE refused, null when the
     * server could not be asked. Runs off the calling thread, which may be the main thread.
     */
    public Boolean confirmToken(String token) {
        String baseUrl = ((PluginStateServiceImpl) PluginStateServiceImpl.getInstance()).baseUrl;
        if (baseUrl == null || token == null) {
            return null;
        }
        try {
            return Executors.newSingleThreadExecutor().submit(() -> {
                HttpsURLConnection connection = (HttpsURLConnection) new URL(baseUrl + "/data/auth/validate").openConnection();
                try {
                    connection.setConnectTimeout(2000);
                    connection.setReadTimeout(5000);
                    connection.setRequestProperty("Authorization", "Bearer " + token);
                    connection.setRequestMethod("GET");
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return false;
                    }
                    JSONObject root = (JSONObject) new JSONParser().parse(StreamUtil.readString(connection.getInputStream()));
                    return root != null && "200".equals(String.valueOf(root.get("status")));
                } finally {
                    connection.disconnect();
                }
            }).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            logger.e("Unable to validate the licence");
            return null;
        }
    }

    /**
     * Every five minutes while the flow runs: a refused token is reported, and an answer from the
     * server clears a pending issue.
     */
    public void startPeriodicCheck(Context context) {
        if (periodicCheckExecutor != null && !periodicCheckExecutor.isShutdown()) {
            return;
        }
        periodicCheckExecutor = Executors.newSingleThreadScheduledExecutor();
        periodicCheckExecutor.scheduleAtFixedRate(() -> {
            Boolean confirmed = confirmToken(MobileFlowPlugin.getToken());
            if (confirmed != null) {
                issuePending = false;
            }
            if (Boolean.FALSE.equals(confirmed)) {
                NotificationBroadcaster.broadcastMessage(MobileFlowError.INVALID_MOBILEFLOW_TOKEN, context);
            }
        }, 5, 5, TimeUnit.MINUTES);
    }

    /**
     * The plugin is outdated from its deprecation date on.
     */
    public boolean isPluginOutdated(InitParameterDto initParameters, Context context) {
        return !LocalDate.now().isBefore(initParameters.getDeprecationDateAsDate());
    }
}
