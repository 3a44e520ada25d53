/*
 * Tests the public MobileFlowPlugin calls as a host app makes them, before and after init and
 * across a simulated process restart. One PluginServerStub server runs for the whole class. Before
 * each test, its URL is written into the app's manifest metadata and restart() clears the static
 * plug-in objects, so every test begins as a new process would, with device storage left as it
 * was. Some checks reach past the public API into PluginStateServiceImpl and
 * NotificationBroadcaster to drive state directly.
 */
package com.evberel.mobileflow_plugin

import android.content.Context
import android.os.Looper
import com.evberel.mobileflow_plugin.callback.ErrorUpdateCallback
import com.evberel.mobileflow_plugin.callback.EventUpdateCallback
import com.evberel.mobileflow_plugin.callback.StateUpdateCallback
import com.evberel.mobileflow_plugin.enums.MobileFlowError
import com.evberel.mobileflow_plugin.enums.MobileFlowEvent
import com.evberel.mobileflow_plugin.enums.MobileFlowState
import com.evberel.mobileflow_plugin.`object`.MobileFlowTicket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import stubs.PluginServerStub
import java.util.Optional

/** The plug-in's public calls as a host app makes them, with its server setting pointed at the stand-in. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS for the HTTPS stand-in
class MobileFlowPluginTest {
    companion object {
        /**
         * Shared by all tests. It starts once on a free port (0) and is trusted in this JVM so the
         * plug-in's HTTPS calls to it succeed.
         */
        private lateinit var server: PluginServerStub

        @BeforeClass @JvmStatic
        fun startServer() {
            server = PluginServerStub.start(0)
            server.trustInThisJvm()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun newProcess() {
        // Writes the server URL into the application's metadata under the plug-in's server-setting
        // key before each test, so the next init picks it up.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData.putString("com.evberel.mobileflow.SERVER_URL", server.baseUrl())
        restart()
    }

    /** What a new process of the host app starts with: no plug-in objects, the device's storage kept. */
    private fun restart() {
        // Nulls these static fields by reflection so the next init counts as the first. Storage is
        // not touched, which is what lets the UUID survive a restart.
        for (name in listOf("initData", "internalPlugin", "mockPlugin")) {
            MobileFlowPlugin::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        MobileFlowPluginImpl.instance = null
        PluginStateServiceImpl.instance = null
        ParameterPersistence.instance = null
    }

    /**
     * psnr may be null; getTicketTransferInfo then returns an empty string.
     */
    private fun ticket(psnr: String?) = MobileFlowTicket.Builder().psnr(psnr).build("4711", listOf("1"))

    @Test
    fun callsBeforeInitFailAndOnlyTheFirstInitCounts() {
        // Each of these calls must throw IllegalStateException with the init hint while the
        // plug-in is uninitialised.
        val calls = listOf<() -> Any?>(
            { MobileFlowPlugin.getPluginVersion() }, { MobileFlowPlugin.getMobileFlowState() },
            { MobileFlowPlugin.getToken() }, { MobileFlowPlugin.isPhoneSupported() }, { MobileFlowPlugin.removeListeners() })
        for (call in calls) {
            val error = assertThrows(IllegalStateException::class.java) { call() }
            assertTrue(error.message!!.startsWith("Please call MobileFlowPlugin.init"))
        }
        MobileFlowPlugin.init(context, "token-A")
        // A second init with another context and token changes nothing: the token and context stay
        // those of the first call.
        MobileFlowPlugin.init(context.createDeviceProtectedStorageContext(), "token-B")
        assertEquals("token-A", MobileFlowPlugin.getToken())
        assertSame(context, MobileFlowPlugin.getContext())
    }

    @Test
    fun stateAndTicketGetters() {
        MobileFlowPlugin.init(context, "token-A")
        assertEquals("4.1.7", MobileFlowPlugin.getPluginVersion())
        assertEquals(MobileFlowState.OFF, MobileFlowPlugin.getMobileFlowState())
        assertEquals(Optional.empty<MobileFlowTicket>(), MobileFlowPlugin.getActivatedTicket())
        val ticket = ticket("PSNR-1")
        (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).ticket = ticket
        assertSame(ticket, MobileFlowPlugin.getActivatedTicket().get())
        assertEquals("PSNR-1", MobileFlowPlugin.getTicketTransferInfo(ticket))
        assertEquals("", MobileFlowPlugin.getTicketTransferInfo(ticket(null)))
        // The state getter follows broadcasts: once the main looper delivers PREPARING,
        // getMobileFlowState returns it.
        NotificationBroadcaster.broadcastMessage(MobileFlowState.PREPARING, context)
        ShadowLooper.idleMainLooper()
        assertEquals(MobileFlowState.PREPARING, MobileFlowPlugin.getMobileFlowState())
    }

    @Test
    fun pluginUuidIsKeptAcrossRestarts() {
        MobileFlowPlugin.init(context, "token-A")
        val uuid = MobileFlowPlugin.getPluginUUID()
        // 36 characters, the length of a UUID in its usual hyphenated text form.
        assertEquals(36, uuid.length)
        restart()
        MobileFlowPlugin.init(context, "token-A")
        assertEquals(uuid, MobileFlowPlugin.getPluginUUID())
    }

    @Test
    fun broadcastsReachTheListenersOnTheMainThreadUntilRemoved() {
        MobileFlowPlugin.init(context, "token-A")
        val seen = mutableListOf<Any>()
        val listener = object : ErrorUpdateCallback, EventUpdateCallback, StateUpdateCallback {
            // Also records whether the callback runs on the main looper, because the broadcasts
            // below come from another thread.
            override fun onErrorUpdate(error: MobileFlowError) { seen += error; seen += Looper.myLooper() == Looper.getMainLooper() }
            override fun onEventUpdate(event: MobileFlowEvent) { seen += event }
            override fun onStateUpdate(state: MobileFlowState) { seen += state }
        }
        MobileFlowPlugin.registerListeners(listener, listener, listener)
        val sent = listOf(MobileFlowError.DEVICE_OFFLINE, MobileFlowEvent.GATE_IN_USE, MobileFlowState.RUNNING)
        // Broadcasts from a background thread, which is joined before the looper is idled, so all
        // three messages are queued by then.
        Thread { sent.forEach { NotificationBroadcaster.broadcastMessage(it, context, "NO_LOG") } }.apply { start(); join() }
        ShadowLooper.idleMainLooper()
        // Delivery keeps the sending order, and the true shows the error callback ran on the main
        // thread.
        assertEquals(listOf(MobileFlowError.DEVICE_OFFLINE, true, MobileFlowEvent.GATE_IN_USE, MobileFlowState.RUNNING), seen)
        MobileFlowPlugin.removeListeners()
        sent.forEach { NotificationBroadcaster.broadcastMessage(it, context, "NO_LOG") }
        ShadowLooper.idleMainLooper()
        // Still four: after removeListeners, none of the second round reaches the listener.
        assertEquals(4, seen.size)
    }

    @Test
    fun phoneSupportIsTheLicenceThenTheServersFlag() {
        MobileFlowPlugin.init(context, "token-A")
        // The stand-in refuses every licence: the phone is never supported through it.
        assertFalse(MobileFlowPlugin.isPhoneSupported())
        // What follows the licence check: the flag check against the plug-in's server, failing open.
        val state = PluginStateServiceImpl.getInstance() as PluginStateServiceImpl
        // With the server's flag at its default, checkFlag returns true.
        assertTrue(state.checkFlag("token-A"))
        server.flag = false
        try {
            assertFalse(state.checkFlag("token-A"))
        } finally {
            // Restored so later tests on the shared server see the flag set again.
            server.flag = true
        }
        // The request to this address cannot succeed, and checkFlag fails open by answering true.
        state.baseUrl = "https://localhost:1"
        assertTrue(state.checkFlag("token-A"))
    }
}
