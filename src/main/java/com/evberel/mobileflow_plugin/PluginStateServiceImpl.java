package com.evberel.mobileflow_plugin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evberel.mobileflow_plugin.enums.LogLevel;
import com.evberel.mobileflow_plugin.enums.MobileFlowError;
import com.evberel.mobileflow_plugin.enums.MobileFlowState;
import com.evberel.mobileflow_plugin.object.MobileFlowTicket;
import com.evberel.mobileflow_plugin.object.NotificationContents;
import com.evberel.mobileflow_plugin.object.dto.parameter.InitParameterDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"SpellCheckingInspection"})
public final class PluginStateServiceImpl implements ScanSession {
    public final ReaderSettings thresholdStore;
    public final HashMap<String, GateEvent> gateCache;
    public final Logger logger;
    public static PluginStateServiceImpl instance;
    public String baseUrl;
    public Long startTime;
    public Long endTime;
    public NotificationContents notificationContents;
    public InitParameterDto initParameters;
    public MobileFlowTicket ticket;

    public boolean loggingEnabled = false;
    public boolean logLevelFetched = false;
    public boolean active = true;
    public MobileFlowState state = MobileFlowState.OFF;
    public final ArrayList entries = new ArrayList<>();
    public String description = "";
    public volatile GateEvent defaultGate;
    public ScheduledExecutorService logLevelExecutor;
    public String sessionId = "";
    public long timeLastStartMs;
    /**
     * Whether the flow was started with vibration.
     */
    public boolean enabled;

    public PluginStateServiceImpl() {
        ProximitySensorListener.getInstance();

        thresholdStore = SettingsHolder.getInstance();
        gateCache = new HashMap<>();
        logger = Logger.create("PluginStateServiceImpl");

        startTime = null;
        endTime = null;
        baseUrl = serverUrl();
    }

    /**
     * The plugin server's address: the host app names it in its manifest, as the application's
     * meta-data "com.evberel.mobileflow.SERVER_URL". Null without it (or before init).
     */
    private static String serverUrl() {
        try {
            Context context = MobileFlowPlugin.getContext();
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("com.evberel.mobileflow.SERVER_URL");
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static ScanSession getInstance() {
        if (instance == null) {
            instance = new PluginStateServiceImpl();
        }

        return instance;
    }

    @Override
    public String getHostAppVersion() {
        try {
            return MobileFlowPlugin.getContext().getPackageManager().getPackageInfo(MobileFlowPlugin.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return "No Host App Version";
        }
    }

    @Override
    public String getUuid() {
        return ParameterPersistence.getInstance().getUuid();
    }

    @Override
    public NotificationContents getNotificationContents() {
        return notificationContents != null ? notificationContents : new NotificationContents();
    }

    @Override
    public void setNotificationContents(NotificationContents notificationContents) {
        this.notificationContents = notificationContents;
    }

    public MobileFlowTicket getTicket() {
        return ticket;
    }

    public boolean getIsVibrationEnabled() {
        return enabled;
    }

    /**
     * Starts a new session: no session id yet, and nothing left of the last session's gates.
     */
    public synchronized void prepareSession() {
        sessionId = "";
        entries.clear();
        gateCache.clear();
        defaultGate = null;
        active = true;
    }

    /**
     * Keeps the gate under its company and device id (as getGate looks it up); it also becomes
     * the gate returned for unknown ids.
     */
    public synchronized void setCache(GateEvent gate) {
        gateCache.put(gate.primaryValue + "-" + gate.secondaryValue, gate);
        defaultGate = gate;
    }

    @Override
    public String getHostAppName() {
        try {
            return MobileFlowPlugin.getContext().getApplicationInfo().loadLabel(MobileFlowPlugin.getContext().getPackageManager()).toString();
        } catch (NullPointerException e) {
            return "Host App info not available.";
        }
    }

    @Override
    public void startLogLevelPolling() {
        if (!logLevelFetched) {
            logLevelExecutor = Executors.newSingleThreadScheduledExecutor();
            // The fetch is awaited on the executor's thread, not on the main looper.
            logLevelExecutor.scheduleAtFixedRate(() -> {
                try {
                    String logLevel = this.initParameters.logLevel;
                    this.initParameters.logLevel = new LogLevelTask().execute().get();
                    if (this.initParameters.logLevel == null) {
                        this.initParameters.logLevel = logLevel;
                        throw new ExecutionException("No log level from the server", null);
                    }
                    logLevelFetched = true;
                    if (!Objects.equals(logLevel, this.initParameters.logLevel)) {
                        //@formatter:off
                        DataLoggerServiceImpl.getInstance().logMessage(LogLevel.INFO, "Change loglevel from: " + logLevel + " : " + this.initParameters.logLevel);
                        //@formatter:on
                    }
                } catch (ExecutionException | InterruptedException e) {
                    logger.e("Unable to receive LogLevel");
                    DataLoggerServiceImpl.getInstance().logObjects(MobileFlowError.DEVICE_OFFLINE, " Error fetching log level");
                }
            }, 0, 5, TimeUnit.MINUTES);
        }
    }

    /**********************************************************************
     * The plugin is 'RUNNING' if the init parameters contain a parameter group
     * and endTime is later than startTime (the last fetch of the parameters from the
     * server succeeded); otherwise 'RUNNING_WITH_ISSUES' is returned.
     * Empty init parameters are created if none are available yet.
     *
     * @return the current state
     *********************************************************************/
    @Override
    public MobileFlowState getState() {
        return (getInitParameters().pluginParameters.getParameterGroupId() != -1
                && (startTime != null && endTime != null && isValidState(startTime, endTime)))
                ? MobileFlowState.RUNNING : MobileFlowState.RUNNING_WITH_ISSUES;
    }

    private boolean isValidState(Long startTime, Long endTime) {
        return endTime > startTime;
    }

    /**********************************************************************
     * Returns the settings for the current plugin.
     * If no settings are loaded and a context is given, the settings are fetched
     * (see {@link #fetchThresholds()}). If no settings are loaded and no context
     * is given, a new instance is created.
     * If settings are already available in memory, they are returned.
     *
     * @param context The context of the call
     * @return An InitParameterDto object
     *********************************************************************/
    @Override
    public InitParameterDto getInitParameters(Context... context) {
        if (initParameters == null && context.length > 0) {
            fetchThresholds();
        } else if (initParameters == null) {
            initParameters = new InitParameterDto();
        }

        return initParameters;
    }

    /**********************************************************************
     * Checks whether the given system is enabled
     * @param SystemCode system to be checked
     * @return boolean if system is enabled, true if the check fails
     *********************************************************************/
    @Override
    public boolean checkFlag(String SystemCode) {
        try {
            return new FlagCheckTask(SystemCode).execute().get();
        } catch (ExecutionException | InterruptedException e) {
            logger.e("Unable to check activation flag");
            return true;
        }
    }

    /**********************************************************************
     * Fetches the init parameters from the server and stores them. The hylo2 threshold
     * is saved when it changed or none is stored yet. If fetching fails, the stored
     * parameters are used instead.
     *
     * <p>
     *     The MobileFlowError subtypes UNKNOWN_DEVICE, UNSUPPORTED_DEVICE and DEVICE_OFFLINE
     *     are reported depending on the result.
     * </p>
     *********************************************************************/
    public void fetchThresholds() {
        try {
            startTime = System.nanoTime();
            endTime = null;
            this.initParameters = new InitParameterTask().execute().get();
            if (initParameters == null) {
                throw new ExecutionException("No parameters from the server", null);
            }
            endTime = System.nanoTime();

            boolean thresholdChanged = ParameterPersistence.getInstance().loadParameters().pluginParameters.getHylo2Threshold() != initParameters.pluginParameters.getHylo2Threshold();
            ParameterPersistence.getInstance().saveParameters(initParameters);

            logger.i("stored " + initParameters);
            boolean emptyValue = ((SettingsHolder)thresholdStore).getHylo2Threshold() == null;
            if (thresholdChanged || emptyValue) {

                logger.i("saving threshold: " + initParameters.pluginParameters.getHylo2Threshold());
                ((SettingsHolder)(thresholdStore)).saveHylo2Threshold(initParameters.pluginParameters.getHylo2Threshold());
            }

            if (!initParameters.getPhoneDetails().isPhoneKnown()) {// Reports if the device is not known
                NotificationBroadcaster.broadcastMessage(MobileFlowError.UNKNOWN_DEVICE, MobileFlowPlugin.getContext(), "NO_LOG");
            }
        } catch (ExecutionException | InterruptedException e) {
            logger.e("Unable to receive Algorithm Thresholds, falling back on defaults");

            initParameters = ParameterPersistence.getInstance().loadParameters();
            SystemCheckServiceImpl.getInstance().issuePending = true;
            DataLoggerServiceImpl.getInstance().logObjects(MobileFlowError.DEVICE_OFFLINE, " Error fetching algorithm thresholds, using default");
        }
        if (!initParameters.getPhoneDetails().isSupported()) {
            NotificationBroadcaster.broadcastMessage(MobileFlowError.UNSUPPORTED_DEVICE, MobileFlowPlugin.getContext());
        }
    }

    @Override
    public synchronized GateEvent getGate(String companyId, String deviceId) {
        return gateCache.getOrDefault(companyId + "-" + deviceId, defaultGate);
    }
}
