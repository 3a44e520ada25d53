/*
 * Tests starting and stopping the flow end to end under Robolectric, from the licence check
 * through the foreground LocalizationBeaconServiceImpl to the stop. setUp resets the plug-in's
 * singletons and starts a fresh PluginServerStub per test. It then inits the plug-in, points the
 * state service's baseUrl at that server and records errors and states from the registered
 * listeners. Tests that need the service go through runningService, which skips the licence
 * checks, waits for the plug-in's start intent and builds the service from it. The beacon
 * library's service binding returns a main-looper Messenger, so ranging requests are accepted with
 * no radio; tearDown destroys any built service and stops the server.
 */
package com.evberel.mobileflow_plugin

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.evberel.mobileflow_plugin.callback.ErrorUpdateCallback
import com.evberel.mobileflow_plugin.callback.EventUpdateCallback
import com.evberel.mobileflow_plugin.callback.StateUpdateCallback
import com.evberel.mobileflow_plugin.enums.MobileFlowError
import com.evberel.mobileflow_plugin.enums.MobileFlowState
import com.evberel.mobileflow_plugin.`object`.MobileFlowTicket
import com.evberel.mobileflow_plugin.`object`.NotificationContents
import com.evberel.mobileflow_plugin.service.LocalizationBeaconServiceImpl
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.service.BeaconService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.PluginServerStub
import java.io.File

/** Start and stop of the flow as a host app calls them, against the plug-in server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class MobileFlowStartStopTest {
    private lateinit var app: Application
    private lateinit var server: PluginServerStub
    /**
     * Set by runningService and destroyed in tearDown. The stop test destroys it itself and clears
     * this field so it is not destroyed twice.
     */
    private var service: LocalizationBeaconServiceImpl? = null
    private val errors = mutableListOf<MobileFlowError>()
    private val states = mutableListOf<MobileFlowState>()
    private val ticket = MobileFlowTicket.Builder().productName("Day pass").build("TICKET-1", listOf("18"))

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Clears the static plug-in objects and every singleton the start touches, so nothing from
        // an earlier test carries over.
        for (name in listOf("initData", "internalPlugin", "mockPlugin")) {
            MobileFlowPlugin::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        MobileFlowPluginImpl.instance = null
        PluginStateServiceImpl.instance = null
        DataLoggerServiceImpl.instance = null
        SystemCheckServiceImpl.instance = null
        ParameterPersistence.instance = null
        GateResolveServiceImpl.instance = null
        // A new server for each test, so tests that stop it or change its answers cannot affect
        // the next one.
        server = PluginServerStub.start(0)
        server.trustInThisJvm()
        MobileFlowPlugin.init(app, "host-app-token")
        SettingsHolder.getInstance().sharedPreferences.value.edit().clear().commit() // no scan start kept from another test
        (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).baseUrl = server.baseUrl()
        MobileFlowPlugin.registerListeners(ErrorUpdateCallback { errors.add(it) }, EventUpdateCallback { }, StateUpdateCallback { states.add(it) })
        // Bluetooth LE is reported present and the default adapter enabled, so the Bluetooth
        // checks pass.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The library's scanning service, bound by the beacon manager: it takes the ranging requests (no radio here).
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BeaconService::class.java), Messenger(Handler(Looper.getMainLooper())).binder)
    }

    @After
    fun tearDown() {
        service?.onDestroy()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Throws if init did not create the implementation.
     */
    private val impl get() = MobileFlowPluginImpl.instance!!
    private val pluginState get() = PluginStateServiceImpl.getInstance() as PluginStateServiceImpl

    /** The device as the checks behind readiness want it; every permission but those named. */
    private fun readyDevice(vararg missing: String) {
        // GPS on and battery optimisation ignored for the app, alongside the permissions granted
        // below.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val all = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN)
        // Grants the four listed permissions minus any named in missing; for example,
        // readyDevice(BLUETOOTH_SCAN) grants the other three.
        shadowOf(app).grantPermissions(*(all - missing.toSet()).toTypedArray())
    }

    /**
     * Starts behind both licence checks (with the ticket, parameters and log-level polling that the start
     * sets up before them) and runs the foreground service with the intent the plug-in sent.
     */
    private fun runningService(): LocalizationBeaconServiceImpl {
        readyDevice()
        pluginState.ticket = ticket
        pluginState.fetchThresholds()
        pluginState.startLogLevelPolling()
        // A present result means readiness accepted the start.
        assertTrue(impl.startWhenReady(ticket, true).isPresent)
        Thread.sleep(1500) // resumeScanning starts the service after a second
        // The intent the plug-in sent to start its service; building the service from it gives
        // onStartCommand the same extras.
        val started = nextServiceIntent()!!
        // Runs create and then startCommand as the system would, and keeps the service for
        // tearDown.
        service = Robolectric.buildService(LocalizationBeaconServiceImpl::class.java, started).create().startCommand(0, 1).get()
        idle()
        return service!!
    }

    /** The next intent sent to the plug-in's service (the beacon library starts its own services too). */
    private fun nextServiceIntent(): Intent? = generateSequence { shadowOf(app).nextStartedService }
        .firstOrNull { it.component?.className == LocalizationBeaconServiceImpl::class.java.name }

    /**
     * Reads the title and text of the service's last foreground notification, joined by " / ".
     */
    private fun notificationText(service: LocalizationBeaconServiceImpl): String {
        val notification = shadowOf(service).lastForegroundNotification
        return notification.extras.getString(NotificationCompat.EXTRA_TITLE) + " / " + notification.extras.getString(NotificationCompat.EXTRA_TEXT)
    }

    @Test
    fun startThroughThePluginEndsAtTheLicenceRefusal() {
        // Through the public entry point, the licence check runs against the server, which
        // refuses. Nothing starts, the only error is INVALID_MOBILEFLOW_TOKEN and the only state
        // sent is OFF.
        val result = MobileFlowPlugin.startMobileFlow(ticket, NotificationContents(), true)
        idle()
        assertFalse(result.isPresent)
        assertEquals(listOf(MobileFlowError.INVALID_MOBILEFLOW_TOKEN), errors)
        assertEquals(listOf(MobileFlowState.OFF), states)
        assertEquals(MobileFlowState.OFF, MobileFlowPlugin.getMobileFlowState())
    }

    @Test
    fun behindTheLicenceParametersAreFetchedAndCachedUntilReadinessRefuses() {
        // Skips the licence check. Parameters are fetched and cached, then readiness refuses
        // because readyDevice was not called, so the state goes PREPARING and then OFF.
        val result = impl.startBehindLicenceCheck(ticket, true)
        idle()
        assertFalse(result.isPresent)
        assertEquals(listOf(MobileFlowState.PREPARING, MobileFlowState.OFF), states)
        // Read back from ParameterPersistence, so the server's answer was stored on the device.
        val cached = ParameterPersistence.getInstance().loadParameters()
        assertEquals(7L, cached.pluginParameters.parameterGroupId)
        assertEquals("Test phone", cached.phoneDetails.marketingName)
        // The HyLo2 threshold from the fetched parameters is carried into SettingsHolder.
        assertEquals(-25, SettingsHolder.getInstance().getHylo2Threshold())
        assertTrue(pluginState.logLevelExecutor.isShutdown) // polling ran and the stop ended it
    }

    @Test
    fun offlineTheCachedParametersServeAndDeviceOfflineIsLogged() {
        // The first fetch fills the cache while the server is still up.
        pluginState.fetchThresholds()
        server.stop()
        // With the in-memory parameters cleared and the server stopped, the second fetch can only
        // fall back to the cached copy.
        pluginState.initParameters = null
        pluginState.fetchThresholds()
        assertEquals(7L, pluginState.initParameters.pluginParameters.parameterGroupId)
        // The failed fetch leaves a pending issue, the state becomes RUNNING_WITH_ISSUES and a
        // DeviceOffline entry waits in the log queue.
        assertTrue(SystemCheckServiceImpl.getInstance().issuePending)
        assertEquals(MobileFlowState.RUNNING_WITH_ISSUES, pluginState.getState())
        assertTrue(DataLoggerServiceImpl.getInstance().pendingLogs.any { it.event.toString().contains("DeviceOffline") })
    }

    @Test
    fun anOutdatedPluginStaysRefused() {
        pluginState.fetchThresholds()
        // A deprecation date in the past must make isPluginOutdated report the plug-in as
        // outdated.
        pluginState.initParameters.deprecationDate = "2020-01-01"
        assertTrue(SystemCheckServiceImpl.getInstance().isPluginOutdated(pluginState.initParameters, app))
    }

    @Test
    fun theLogLevelIsPolledWhileTheMainLooperIsBusy() {
        // The server's log level is set to DEBUG; the loop below waits up to 5 s for
        // initParameters to carry it.
        server.logLevel = "DEBUG"
        pluginState.fetchThresholds()
        pluginState.startLogLevelPolling()
        // The main looper is not idled here, as while the host app's UI is at work.
        val deadline = System.currentTimeMillis() + 5000
        // Polls on the test thread without idling the main looper, so the update has to come from
        // polling that does not need that looper.
        while (pluginState.initParameters.logLevel != "DEBUG" && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // Shut down here because this test never stops the flow.
        pluginState.logLevelExecutor.shutdown()
        assertEquals("DEBUG", pluginState.initParameters.logLevel)
    }

    @Test
    fun whenReadyTheServiceRunsInTheForegroundAndRangesTheGates() {
        val service = runningService()
        // The ready notification's title and text from the default NotificationContents.
        assertEquals("MobileFlow active / Your ticket is sent to the gate as you walk through.", notificationText(service))
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        // Both channels must exist, whichever one the notification uses.
        assertTrue(channels.containsAll(listOf("default_ble_notification_channel", "silent_ble_notification_channel")))
        // The gatt beacon region plus six EVBEREL_V3 regions numbered 1 to 6, seven regions in
        // all.
        assertEquals(setOf("GATT_BEACON_REGION_ID") + (1..6).map { "EVBEREL_V3_$it" }.toSet(),
            service.beaconManager.rangedRegions.map { it.uniqueId }.toSet())
        assertEquals(MobileFlowState.RUNNING, states.last())
    }

    @Test
    fun aMissingPermissionIsReportedAndTheStartUndone() {
        // Every permission except BLUETOOTH_SCAN is granted.
        readyDevice(Manifest.permission.BLUETOOTH_SCAN)
        assertFalse(impl.startWhenReady(ticket, true).isPresent)
        idle()
        assertEquals(listOf(MobileFlowError.BLUETOOTH_PERMISSION_MISSING), errors)
        assertEquals(MobileFlowState.OFF, states.last())
        // No start intent reached the plug-in's service.
        assertEquals(null, nextServiceIntent())
    }

    @Test
    fun rangedBeaconsBecomeSamplesAndTheDecidedGateIsHandedOn() {
        val service = runningService()
        // Active gates are cleared so the checks below see only the gate from this ranging.
        val session = DownloadSession.getInstance().apply { activeGates.clear(); flag = true }
        val region = Region("EVBEREL_V3_1", null, null, null)
        // Every beacon has the same three ids, so both rangings feed one gate; only the RSSI
        // differs.
        fun beacon(rssi: Int) = Beacon.Builder().setId1("41a09617-8504-4111-a771-077d42ed5bc5").setId2("5").setId3("18").setRssi(rssi).build()
        service.didRangeBeaconsInRegion(listOf(beacon(-90)), region)
        // After the -90 reading, no gate is cached under the key made from id3 and id2.
        assertEquals(null, pluginState.gateCache["18-5"])
        service.didRangeBeaconsInRegion(listOf(beacon(-20)), region)
        // After the -20 reading, the gate exists, holds both samples, and its best-result check
        // passes with primary 18 and secondary 5.
        val gate = pluginState.getGate("18", "5") as GateResolution
        assertEquals(2, gate.algorithmCache.beacon1Samples.size)
        assertTrue(gate.checkForBestResult())
        assertEquals("18" to "5", gate.primaryValue to gate.secondaryValue)
        // Handed on to the gate passage: the session connects to the gate's antennas.
        assertTrue(session.activeGates.contains(GateId("18", "5")))
        // Not idle: a connection to antenna 0 of the gate is under way.
        assertFalse(session.bleManager.isIdle("18", "5", "0"))
        // No gate answers: the attempts close (and their disconnects are handled) while the gate is still known,
        // not after the next test has reset the plug-in state.
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for the session to drop the gate. The loop asserts nothing, so the test
        // passes either way.
        while (GateId("18", "5") in session.activeGates && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun logEntriesArePostedToTheCollectEndpoint() {
        pluginState.fetchThresholds()
        // Logs an error entry and flushes it; the loop below waits up to 5 s for the server to
        // receive it.
        DataLoggerServiceImpl.getInstance().logObjects(MobileFlowError.GATE_OUT_OF_OPERATION, "gate 18/5")
        DataLoggerServiceImpl.getInstance().flushLogs()
        val deadline = System.currentTimeMillis() + 5000
        while (server.receivedLogs.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val entry = server.receivedLogs.single()
        // Exactly one entry arrives, and its text joins the error's name and the message with " |
        // ".
        assertTrue(entry.toString(), entry.toString().contains("GateOutOfOperation | gate 18/5"))
    }

    @Test
    fun bluetoothOffTurnsTheNotificationAndReachesTheListeners() {
        val service = runningService()
        // Calls the service's Bluetooth receiver directly with STATE_OFF, as the system broadcast
        // would.
        service.bluetoothStateReceiver.onReceive(service, Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        idle()
        assertEquals("MobileFlow not ready / Turn on Bluetooth to pass the gates hands-free.", notificationText(service))
        assertEquals(MobileFlowError.BLUETOOTH_NOT_ACTIVE, errors.last())
    }

    @Test
    fun updatedContentsShowWhileRunning() {
        val service = runningService()
        // Overrides only the ready title and message; every other text keeps the
        // NotificationContents defaults.
        MobileFlowPlugin.updateNotificationContents(object : NotificationContents() {
            override fun getNotificationTitleMobileflowReady(context: Context) = "Lift pass active"
            override fun getNotificationMessageMobileflowReady(context: Context) = "Walk through the gate"
        })
        // The update reaches the running service as an intent carrying the update extra, and
        // onStartCommand applies it.
        val update = nextServiceIntent()!!
        assertTrue(update.getBooleanExtra("EXTRA_KEY_UPDATE_NOTIFICATION_CONTENTS", false))
        service.onStartCommand(update, 0, 2)
        assertEquals("Lift pass active / Walk through the gate", notificationText(service))
    }

    @Test
    fun stopEndsPollingScanningAndTheService() {
        val service = runningService()
        // Lists the plug-in's service as running, so the stop finds it there.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            this.service = ComponentName(app, LocalizationBeaconServiceImpl::class.java)
        }))
        MobileFlowPlugin.stopMobileFlow()
        idle()
        assertEquals(MobileFlowState.OFF, states.last())
        assertTrue(pluginState.logLevelExecutor.isShutdown)
        val stop = nextServiceIntent()!!
        assertTrue(stop.getBooleanExtra("stop", false))
        // Delivering the stop intent makes the service stop itself.
        service.onStartCommand(stop, 0, 3)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // onDestroy ends ranging: no regions remain and the service is no longer a ranging
        // notifier.
        service.onDestroy()
        // Cleared so tearDown does not destroy the service a second time.
        this.service = null
        assertTrue(service.beaconManager.rangedRegions.isEmpty())
        assertFalse(service.beaconManager.rangingNotifiers.contains(service))
        assertEquals(MobileFlowState.OFF, MobileFlowPlugin.getMobileFlowState())
    }
}
