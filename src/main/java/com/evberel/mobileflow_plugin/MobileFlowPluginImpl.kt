/*
 * Starts and stops the plugin's beacon scanning and handles ticket downloads. A start runs through
 * startMobileFlow (the state must be OFF, then the licence is checked) and startBehindLicenceCheck
 * (battery and Bluetooth checks, PREPARING state, session and logging setup, outdated and
 * readiness checks). It then runs startWhenReady (location, battery optimisation and permission
 * checks), which ends in resumeScanning scheduling the foreground localization service on a
 * single-thread scheduler. stopMobileFlow undoes this: it cancels the pending start and stops
 * polling, the service, the wake lock and periodic checks, then clears the shared download
 * session, resumes every waiting continuation and sets the state to OFF. Plugin state lives in the
 * PluginStateServiceImpl singleton, and receiverRegistered tracks the broadcast receiver so that
 * the several registration paths do not register it twice.
 */
package com.evberel.mobileflow_plugin

import android.app.ActivityManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager

import androidx.core.content.ContextCompat

import com.evberel.mobileflow_plugin.callback.ErrorUpdateCallback
import com.evberel.mobileflow_plugin.callback.EventUpdateCallback
import com.evberel.mobileflow_plugin.callback.MobileFlowTicketDownloadCallback
import com.evberel.mobileflow_plugin.callback.StateUpdateCallback
import com.evberel.mobileflow_plugin.enums.InfoEvent
import com.evberel.mobileflow_plugin.enums.LogLevel
import com.evberel.mobileflow_plugin.enums.MobileFlowError
import com.evberel.mobileflow_plugin.enums.MobileFlowState
import com.evberel.mobileflow_plugin.`object`.MobileFlowTicket
import com.evberel.mobileflow_plugin.`object`.NotificationContents
import com.evberel.mobileflow_plugin.`object`.dto.logging.LogDto
import com.evberel.mobileflow_plugin.`object`.dto.parameter.InitParameterDto
import com.evberel.mobileflow_plugin.service.LocalizationBeaconServiceImpl

import java.util.Optional
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BleNotAvailableException

/**
 * Implements PluginObserver; one object holds the listener callbacks, the delayed-start scheduler
 * and the receiver registration flag that the methods below share.
 */
class MobileFlowPluginImpl : PluginObserver {
    /**
     * Cast to SettingsHolder wherever its shared preferences are read or written for the last scan
     * start time.
     */
    @JvmField
    val settingsHolder: ReaderSettings = SettingsHolder.getInstance()
    /**
     * Single thread that runs the delayed start of the localization service; it is not shut down
     * in this class, so every resumeScanning call reuses it.
     */
    @JvmField
    val scanExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * The start scheduled by resumeScanning; a later resumeScanning or stopMobileFlow cancels it.
     */
    @JvmField
    var scanFuture: ScheduledFuture<*>? = null
    /**
     * Optional listener; when null, licence errors on start are reported only through the data
     * logger.
     */
    @JvmField
    var errorCallback: ErrorUpdateCallback? = null
    @JvmField
    var eventCallback: EventUpdateCallback? = null
    /**
     * Told of every state change made through updateState, after the new state is stored.
     */
    @JvmField
    var stateCallback: StateUpdateCallback? = null
    /**
     * Receives the plugin's own MESSAGE broadcasts; it is always registered on
     * MobileFlowPlugin.getContext().
     */
    @JvmField
    val scanReceiver: ScanReceiver = ScanReceiver(this)
    /**
     * True while scanReceiver is registered, so the repeated registration blocks do not register
     * it twice; stopMobileFlow does not reset it.
     */
    @JvmField
    var receiverRegistered: Boolean = false
    @JvmField
    val logger = Logger.create("InternalMobileFlowPluginImpl")
    /**
     * Set by startLocalizationService; stopMobileFlow sends the stop request only when a start has
     * set it.
     */
    @JvmField
    var serviceIntent: Intent? = null

    /**
     * Registers the receiver as soon as the object is built, on the plugin context.
     */
    init {
        ensureReceiverRegistered(MobileFlowPlugin.getContext())
    }

    /**
     * Registers the receiver, replaces any pending start with a new one, and picks the delay so
     * that service starts stay about 16 seconds apart.
     */
    fun resumeScanning(context: Context) {
        ensureReceiverRegistered(context)
        if (!receiverRegistered) {
            val filter = IntentFilter("com.evberel.mobileflow.MESSAGE")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MobileFlowPlugin.getContext().registerReceiver(scanReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                MobileFlowPlugin.getContext().registerReceiver(scanReceiver, filter)
            }
            receiverRegistered = true
        }
        // cancel(true) may interrupt the start if it is already running; cancelling a future that
        // has already completed has no effect.
        scanFuture?.let { future ->
            if (!future.isCancelled) {
                future.cancel(true)
            }
        }

        val localizationTask = Runnable {
            startLocalizationService()
        }

        // lastStart is the elapsed milliseconds since the last recorded start, not a timestamp;
        // with no stored value the default 0 makes it the whole current epoch time, so a first
        // start waits 1 second.
        val lastStart = System.currentTimeMillis() - (settingsHolder as SettingsHolder).sharedPreferences.value
            .getLong("SHARED_PREFERENCES_KEY_LAST_SCAN_START_TIME_UTC_MILLIS", 0L)
        // Example: 20000 ms since the last start gives a 1000 ms delay, and 5000 ms gives 16000 -
        // 5000 = 11000 ms; if the clock went back and lastStart is negative, the delay exceeds
        // 16000 ms.
        val nextStart = if (lastStart > 15000L) {
            1000L
        } else {
            // wait until 16 seconds have passed since the last scan start
            16000L - lastStart
        }

        // Only the newest scheduled start is kept, so it is the one a later call or stopMobileFlow
        // can cancel.
        scanFuture = scanExecutor.schedule(localizationTask, nextStart, TimeUnit.MILLISECONDS)
    }

    /**
     * When the argument differs from the plugin context, the current registration is dropped and
     * redone; in both cases registerReceiver is called on MobileFlowPlugin.getContext(), not on
     * the argument.
     */
    fun ensureReceiverRegistered(context: Context) {
        if (!MobileFlowPlugin.getContext().equals(context)) {
            if (scanReceiver != null && receiverRegistered) {
                receiverRegistered = false
                try {
                    MobileFlowPlugin.getContext().unregisterReceiver(scanReceiver)
                } catch (e: Exception) {
                    // receiver was not registered with the current context
                }
            }
        }

        if (!receiverRegistered) {
            val filter = IntentFilter("com.evberel.mobileflow.MESSAGE")

            // The flag overload exists from API 33; RECEIVER_NOT_EXPORTED keeps other apps from
            // delivering to the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MobileFlowPlugin.getContext().registerReceiver(scanReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                MobileFlowPlugin.getContext().registerReceiver(scanReceiver, filter)
            }
            receiverRegistered = true
        }
    }

    /**
     * Runs on scanExecutor's thread. Creates the notification channels before starting the
     * service, sends stop=false to mark the intent as a start request, then records the start
     * time.
     */
    fun startLocalizationService() {
        val notificationHelper = NotificationHelper.getInstance()
        notificationHelper.createChannels()

        serviceIntent = Intent(MobileFlowPlugin.getContext(), LocalizationBeaconServiceImpl::class.java)
        serviceIntent?.putExtra("stop", false)
        // On API 26 and above, startForegroundService requires the started service to call
        // startForeground shortly afterwards.
        ContextCompat.startForegroundService(MobileFlowPlugin.getContext(), serviceIntent!!)
        // The time that resumeScanning spaces the next start from.
        (settingsHolder as SettingsHolder).sharedPreferences.value.edit()
            .putLong("SHARED_PREFERENCES_KEY_LAST_SCAN_START_TIME_UTC_MILLIS", System.currentTimeMillis()).apply()
    }

    /**
     * Tears down everything a start set up and always ends in state OFF; the start path also calls
     * it on failure, while the state is still PREPARING.
     */
    override fun stopMobileFlow() {
        // cancel any pending startMobileFlow() early if it is still able to, i.e. not already scanning
        scanFuture?.let { future ->
            if (!future.isCancelled) {
                future.cancel(true)
            }
        }

        val ticket = (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).ticket
        // An empty barcode is logged when no ticket is held.
        val ticketString = if (ticket == null) "" else ticket.barcode
        // A stop during PREPARING comes from a failed start and is not logged as STOP_MOBILE_FLOW.
        if ((PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).state != MobileFlowState.PREPARING) {
            DataLoggerServiceImpl.getInstance().logObjects(InfoEvent.STOP_MOBILE_FLOW, "ticket.id: $ticketString")
        }

        val pluginState = PluginStateServiceImpl.getInstance() as PluginStateServiceImpl
        // Shuts down the log level polling begun by startLogLevelPolling; shutdown lets a poll
        // that is already running finish but accepts no new ones.
        pluginState.entries.clear()
        val pollingExecutor = pluginState.logLevelExecutor
        if (pollingExecutor != null && !pollingExecutor.isShutdown) {
            pollingExecutor.shutdown()
        }
        pluginState.active = false

        // Stop the foreground service if it is running
        serviceIntent?.let {
            val manager = MobileFlowPlugin.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // getRunningServices is deprecated from API 26 but still returns the caller's own
            // services, which is all this check needs; the stop intent is sent once for each
            // matching entry.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                val serviceName = LocalizationBeaconServiceImpl::class.java.name

                // The service is matched by class-name suffix and asked to stop by resending the
                // same intent with stop=true, not by calling stopService.
                if (service.service.className.endsWith(serviceName)) {
                    it.putExtra("stop", true)
                    ContextCompat.startForegroundService(MobileFlowPlugin.getContext(), it)
                }
            }
        }

        // Release the wake lock
        val wakeLockManager = WakeLockManager.getInstance()
        val wakeLock = wakeLockManager.wakeLock
        // The isHeld check matters because releasing a wake lock that is not held throws.
        if (wakeLock != null && wakeLock.isHeld) {
            wakeLock.release()
        }

        // Stop periodic check
        val periodicCheckExecutor = (SystemCheckServiceImpl.getInstance() as SystemCheckServiceImpl).periodicCheckExecutor
        // Null when startPeriodicCheck never ran; shutdown lets a check that is in progress
        // finish.
        periodicCheckExecutor?.shutdown()

        // Reset the download session and release everything still waiting on it
        val session = DownloadSession.instance.value as DownloadSession
        session.bleManager.disconnectAll()
        session.pendingAntennas.clear()
        session.sendCounter.set(0)
        session.receivedEventsPerGateSet.clear()
        session.deviceConnectionMap.clear()
        session.possibleSlowPassagesCountMap.clear()
        session.antennaSet.clear()
        session.activeGates.clear()
        session.hylo3Manager.hylo3InputsPerGateMutableMap.clear()
        session.bleManager.pendingWrites.clear()
        session.flag = true
        // Both maps are drained while scheduler.lock is held, so code that takes the same lock
        // never sees them half cleared; unlock is in finally so an exception from cancel or resume
        // does not leave the lock held.
        val scheduler = session.timeoutManager as TimeoutManager
        val lock = scheduler.lock
        lock.lock()
        try {
            // Removing through the iterator avoids ConcurrentModificationException while walking
            // the map.
            val futureIterator = scheduler.idToFutureMap.entries.iterator()
            while (futureIterator.hasNext()) {
                val future = futureIterator.next().value
                future?.cancel(true)
                futureIterator.remove()
            }
            val continuationIterator = scheduler.idToContinuationMap.entries.iterator()
            while (continuationIterator.hasNext()) {
                val continuation = continuationIterator.next().value
                // Resuming with Unit lets each suspended waiter go on as if its wait had ended
                // normally; removing the entry keeps it from being resumed again from this map.
                continuation?.resume(Unit)
                continuationIterator.remove()
            }
        } finally {
            lock.unlock()
        }

        // The state is set last, so the state listener hears OFF only after everything above has
        // been stopped.
        updateState(MobileFlowState.OFF)
    }

    /**
     * A getter with side effects. It returns false on an invalid licence, registers the receiver
     * if needed, then returns the plugin state's flag check for the token; every read validates
     * the licence again.
     */
    override val isReadyToStart: Boolean
        get() {
            if (!(SystemCheckServiceImpl.getInstance() as SystemCheckServiceImpl)
                    .validateLicense(MobileFlowPlugin.getContext(), MobileFlowPlugin.getToken())) {
                return false
            }

            if (!receiverRegistered) {
                val filter = IntentFilter("com.evberel.mobileflow.MESSAGE")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    MobileFlowPlugin.getContext().registerReceiver(scanReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    MobileFlowPlugin.getContext().registerReceiver(scanReceiver, filter)
                }
                receiverRegistered = true
            }

            return (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).checkFlag(MobileFlowPlugin.getToken())
        }

    /**
     * Downloads on the caller's thread; a licence or readiness failure is broadcast and returned
     * as empty without calling the ticket service. The licence is checked here and again inside
     * isReadyToStart.
     */
    fun downloadTicket(code: String): Optional<MobileFlowTicket> {
        if (!(SystemCheckServiceImpl.getInstance() as SystemCheckServiceImpl)
                .validateLicense(MobileFlowPlugin.getContext(), MobileFlowPlugin.getToken())) {
            NotificationBroadcaster.broadcastMessage(MobileFlowError.INVALID_MOBILEFLOW_TOKEN, MobileFlowPlugin.getContext())
            return Optional.empty()
        }
        if (!isReadyToStart) {
            NotificationBroadcaster.broadcastMessage(MobileFlowError.UNSUPPORTED_DEVICE, MobileFlowPlugin.getContext())
            return Optional.empty()
        }
        // Creates the shared TicketServiceImpl on first use; later calls reuse it.
        if (TicketServiceImpl.instance == null) {
            TicketServiceImpl.instance = TicketServiceImpl()
        }
        return TicketServiceImpl.instance!!.fetchTicket(code)
    }

    /**
     * Same checks as downloadTicket. A failure calls the callback with empty at once on the
     * caller's thread, while a download that goes ahead reports from a background thread.
     */
    fun downloadTicketAsync(code: String, mobileFlowTicketDownloadCallback: MobileFlowTicketDownloadCallback) {
        if (!(SystemCheckServiceImpl.getInstance() as SystemCheckServiceImpl)
                .validateLicense(MobileFlowPlugin.getContext(), MobileFlowPlugin.getToken())) {
            NotificationBroadcaster.broadcastMessage(MobileFlowError.INVALID_MOBILEFLOW_TOKEN, MobileFlowPlugin.getContext())
            mobileFlowTicketDownloadCallback.onTicketProcessed(Optional.empty())
            return
        }
        if (!isReadyToStart) {
            NotificationBroadcaster.broadcastMessage(MobileFlowError.UNSUPPORTED_DEVICE, MobileFlowPlugin.getContext())
            mobileFlowTicketDownloadCallback.onTicketProcessed(Optional.empty())
            return
        }
        // Each call creates a new one-thread pool, and the callback runs on that pool's thread; the
        // pool is shut down once its one task is queued, so its thread ends after the task has run.
        val downloadExecutor = Executors.newScheduledThreadPool(1)
        downloadExecutor.schedule(Runnable {
            fetchTicketForCallback(code, mobileFlowTicketDownloadCallback)
        }, 0L, TimeUnit.MILLISECONDS)
        downloadExecutor.shutdown()
    }

    /**
     * Empty when plugin state holds no ticket, otherwise the stored ticket.
     */
    override fun getCurrentTicket(): Optional<MobileFlowTicket> {
        if ((PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).ticket == null) {
            return Optional.empty()
        }
        return Optional.of((PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).ticket)
    }

    /**
     * The state is written before the listener is called, so a listener that reads the state sees
     * the new value.
     */
    override fun updateState(newState: MobileFlowState) {
        (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).state = newState
        stateCallback?.onStateUpdate(newState)
    }

    /**
     * Only starts from OFF; a call while PREPARING or running returns empty and changes nothing.
     * The start time is recorded and periodic system checks begin before the licence check, so
     * they are already running when a licence failure returns.
     */
    override fun startMobileFlow(ticket: MobileFlowTicket, vararg enabled: Boolean?): Optional<String> {
        if ((PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).state != MobileFlowState.OFF) {
            return Optional.empty()
        }

        val pluginState = PluginStateServiceImpl.getInstance() as PluginStateServiceImpl
        pluginState.timeLastStartMs = System.currentTimeMillis()

        (SystemCheckServiceImpl.getInstance() as SystemCheckServiceImpl).startPeriodicCheck(MobileFlowPlugin.getContext())

        // Default notification contents are created only when none were set.
        if (pluginState.getNotificationContents() == null) {
            pluginState.notificationContents = NotificationContents()
        }

        val systemCheck = SystemCheckServiceImpl.getInstance() as SystemCheckServiceImpl
        val isLicenseValid = systemCheck.validateLicense(
            MobileFlowPlugin.getContext(), MobileFlowPlugin.getToken()
        )

        // A licence failure goes to errorCallback and the data logger, not to a broadcast, and the
        // state is set to OFF without calling stopMobileFlow.
        if (!isLicenseValid) {
            val error = MobileFlowError.INVALID_MOBILEFLOW_TOKEN
            errorCallback?.onErrorUpdate(error)
            DataLoggerServiceImpl.getInstance().logObjects(error)
            updateState(MobileFlowState.OFF)
            return Optional.empty()
        }
        // The spread passes the caller's flags on, so the first one still reaches the enablement
        // step.
        return startBehindLicenceCheck(ticket, *enabled)
    }

    /**
     * The start after the licence check: battery, Bluetooth, PREPARING, parameters, log level, the
     * outdated check and readiness (which checks the licence again), then the device checks.
     */
    internal fun startBehindLicenceCheck(ticket: MobileFlowTicket, vararg enabled: Boolean?): Optional<String> {
        // Continues after the licence check: battery, Bluetooth, the PREPARING state, session
        // parameters and log level, then the outdated and readiness checks; a failure in the last
        // two ends in stopMobileFlow.
        val pluginState = PluginStateServiceImpl.getInstance() as PluginStateServiceImpl
        val batteryManager = MobileFlowPlugin.getContext()
            .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // At 30 percent capacity or less the plugin only broadcasts a warning; the start goes on.
        if (batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) <= 30) {
            NotificationBroadcaster.broadcastMessage(
                MobileFlowError.INSUFFICIENT_BATTERY,
                MobileFlowPlugin.getContext()
            )
        }

        val bleContext = MobileFlowPlugin.getContext()
        var bleAvailable = false
        try {
            // checkAvailability throws BleNotAvailableException when the device has no BLE, and
            // that case is broadcast below; any other RuntimeException is dropped. In both cases
            // bleAvailable stays false.
            if (BeaconManager.getInstanceForApplication(bleContext).checkAvailability()) {
                val adapter = (bleContext
                    .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                // loggingEnabled is false only when the adapter is on but has no LE scanner, and
                // true in every other case.
                if (adapter.isEnabled && adapter.bluetoothLeScanner == null) {
                    (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).loggingEnabled = false
                } else {
                    (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).loggingEnabled = true
                }
                bleAvailable = true
            } else {
                NotificationBroadcaster.broadcastMessage(
                    MobileFlowError.BLUETOOTH_NOT_ACTIVE,
                    bleContext,
                    "Bluetooth state is off"
                )
            }
        } catch (e: RuntimeException) {
            if (e is BleNotAvailableException) {
                NotificationBroadcaster.broadcastMessage(
                    MobileFlowError.BLE_NOT_AVAILABLE,
                    bleContext,
                    "No BLE hardware"
                )
            }
        }

        // PREPARING is set whether or not Bluetooth is available; a later failure returns the
        // state to OFF through stopMobileFlow.
        updateState(MobileFlowState.PREPARING)

        // Only the first flag is read, and it must not be null because of !!; with no arguments
        // the ticket is enabled.
        val isEnabled = if (enabled.isNotEmpty()) enabled[0]!! else true

        // Store the ticket and enablement flag and start a new session
        pluginState.ticket = ticket
        pluginState.enabled = isEnabled
        pluginState.prepareSession()
        // Each start gets a fresh session id, set after prepareSession.
        pluginState.sessionId = UUID.randomUUID().toString()

        // Explicitly fetch thresholds
        pluginState.fetchThresholds()

        pluginState.startLogLevelPolling()

        val dataLogger = DataLoggerServiceImpl.getInstance()
        // The start entry is built by hand and queued in pendingLogs instead of going through
        // logObjects, so it can carry the ticket details.
        if (dataLogger.isLoggable(LogLevel.INFO)) {
            try {
                dataLogger.refreshState()
                val event = InfoEvent.START_MOBILE_FLOW
                val logDto = LogDto(
                    dataLogger.createPhoneDto(),
                    dataLogger.createGateEvent(
                        event.logLevel,
                        event.formattedString + " | ticket.id: " + ticket.barcode,
                        null, null, null
                    )
                )
                val loggerState = dataLogger.settings as PluginStateServiceImpl
                logDto.ticket = DataLoggerServiceImpl.toTicketDto(ticket, loggerState.getInitParameters().companies)
                dataLogger.pendingLogs.add(logDto)
            } catch (e: Exception) {
                // logging must never prevent the start
            }
        }

        val initParameters: InitParameterDto =
            (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).getInitParameters(MobileFlowPlugin.getContext())
        // An outdated plugin ends the start through stopMobileFlow, which moves the state from
        // PREPARING to OFF without logging a stop.
        if ((SystemCheckServiceImpl.getInstance() as SystemCheckServiceImpl).isPluginOutdated(initParameters, MobileFlowPlugin.getContext())) {
            NotificationBroadcaster.broadcastMessage(
                MobileFlowError.PLUGIN_OUTDATED,
                MobileFlowPlugin.getContext(),
                "Plugin outdated."
            )
            stopMobileFlow()
            return Optional.empty()
        }

        // isReadyToStart validates the licence again and may register the receiver.
        if (!isReadyToStart) {
            stopMobileFlow()
            return Optional.empty()
        }
        return startWhenReady(ticket, bleAvailable)
    }

    /**
     * The start once the plugin is ready: location, battery optimisation and permissions (only the
     * first failing check is reported), then scanning.
     */
    internal fun startWhenReady(ticket: MobileFlowTicket, bleAvailable: Boolean): Optional<String> {
        // Returns the session id only when location is on, battery optimisation is off, location
        // and Bluetooth permissions are granted and BLE is available. Every other path broadcasts
        // at most one error here, then stops. Until then the settings provider is created here if
        // it does not exist.
        if (SettingsProvider.instance == null) {
            SettingsProvider.instance = SettingsProvider()
        }

        val context = MobileFlowPlugin.getContext()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Any exception from the provider query counts as location disabled.
        val isLocationEnabled = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
        if (!isLocationEnabled) {
            NotificationBroadcaster.broadcastMessage(
                MobileFlowError.LOCATION_SERVICES_DISABLED,
                context
            )
        } else if (!(context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .isIgnoringBatteryOptimizations(context.packageName)) {
            NotificationBroadcaster.broadcastMessage(
                MobileFlowError.BATTERY_OPTIMIZATION_ACTIVE,
                context
            )
        } else if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // BLUETOOTH_ADMIN is checked on every version; BLUETOOTH_SCAN only above API 30, since
            // it is a runtime permission from API 31.
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_ADMIN") != PackageManager.PERMISSION_GRANTED) {
                NotificationBroadcaster.broadcastMessage(
                    MobileFlowError.BLUETOOTH_PERMISSION_MISSING,
                    context
                )
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R
                && ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED) {
                NotificationBroadcaster.broadcastMessage(
                    MobileFlowError.BLUETOOTH_PERMISSION_MISSING,
                    context
                )
            } else if (bleAvailable) {
                // Only schedules the start, so success is returned before the service has started.
                resumeScanning(MobileFlowPlugin.getContext())

                DataLoggerServiceImpl.getInstance()
                    .logObjects(InfoEvent.START_MOBILE_FLOW_SUCCEEDED, "ticket.id: " + ticket.barcode)

                val running = PluginStateServiceImpl.getInstance() as PluginStateServiceImpl
                // An empty id is replaced with a new UUID so the caller never receives an empty
                // string.
                if (running.sessionId == "") {
                    running.sessionId = UUID.randomUUID().toString()
                }
                val sessionId = running.sessionId
                return Optional.of(sessionId)
            }
        } else {
            NotificationBroadcaster.broadcastMessage(
                MobileFlowError.LOCATION_PERMISSION_MISSING,
                context
            )
        }

        // Both branches stop and return empty; stopMobileFlow returns the state from PREPARING to
        // OFF.
        if (!bleAvailable) {
            stopMobileFlow()
            return Optional.empty()
        }
        stopMobileFlow()
        return Optional.empty()
    }

    /**
     * The instance slot is shared storage for the plugin object; nothing in this class assigns it.
     */
    companion object {
        @JvmField
        var instance: MobileFlowPluginImpl? = null

        /**
         * Runs on the download thread. It creates the ticket service if needed, fetches the ticket
         * and passes the Optional to the callback, empty or not; if fetchTicket throws, the
         * callback is never called.
         */
        @JvmStatic
        fun fetchTicketForCallback(code: String, mobileFlowTicketDownloadCallback: MobileFlowTicketDownloadCallback) {
            if (TicketServiceImpl.instance == null) {
                TicketServiceImpl.instance = TicketServiceImpl()
            }
            val result = TicketServiceImpl.instance!!.fetchTicket(code)

            mobileFlowTicketDownloadCallback.onTicketProcessed(result)
        }
    }
}
