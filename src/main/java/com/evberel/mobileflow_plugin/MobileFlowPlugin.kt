package com.evberel.mobileflow_plugin

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.evberel.mobileflow_plugin.callback.ErrorUpdateCallback
import com.evberel.mobileflow_plugin.callback.EventUpdateCallback
import com.evberel.mobileflow_plugin.callback.MobileFlowTicketDownloadCallback
import com.evberel.mobileflow_plugin.callback.StateUpdateCallback
import com.evberel.mobileflow_plugin.enums.MobileFlowState
import com.evberel.mobileflow_plugin.mock.MobileFlowMock
import com.evberel.mobileflow_plugin.`object`.MobileFlowTicket
import com.evberel.mobileflow_plugin.`object`.NotificationContents
import com.evberel.mobileflow_plugin.service.LocalizationBeaconServiceImpl

import java.util.Optional

import kotlin.jvm.JvmStatic

/**
 * The main entrypoint to the MobileFlow plugin.
 *
 * First step is to [init] the plugin. Register listeners as needed,
 * e.g. to listen to [MobileFlowState] change.
 *
 * Tickets can be downloaded with [downloadTicket] and activated using [startMobileFlow].
 */
object MobileFlowPlugin {

    private val logger = Logger("MF MobileFlowPlugin")

    /**
     * Stays null until init runs; every public member treats null here as "not initialized" and
     * throws through createDefaultError.
     */
    private var internalPlugin: MobileFlowPluginImpl? = null
    private var mockPlugin: MobileFlowMock? = null

    /**
     * A non-null value marks init as done, so later init calls keep the first context and token.
     */
    private var initData: MobileFlowInitData? = null
    private const val TAG: String = "MobileFlowPlugin"

    /**
     * Returns the activated tickets or [Optional.empty] if no ticket is activated.
     */
    @JvmStatic
    fun getActivatedTicket(): Optional<MobileFlowTicket> = internalPlugin?.getCurrentTicket() ?: createDefaultError()

    /**
     * Returns the plugin version.
     */
    @JvmStatic
    fun getPluginVersion(): String {
        // The version is fixed, but it is still refused before init, like every other call.
        return internalPlugin?.let { "4.1.7" } ?: createDefaultError()
    }

    /**
     * In-App library calls for downloading a ticket for future activation
     */
    @JvmStatic
    fun downloadTicket(downloadUrl: String, callback: MobileFlowTicketDownloadCallback?) = internalPlugin?.downloadTicketAsync(downloadUrl, callback ?: MobileFlowTicketDownloadCallback { }) ?: createDefaultError()
    /**
     * Downloads the ticket on the calling thread; empty when it is refused or fails.
     */
    @JvmStatic
    fun downloadTicket(downloadUrl: String): Optional<MobileFlowTicket> = internalPlugin?.downloadTicket(downloadUrl) ?: createDefaultError()

    @JvmStatic
    fun getPluginUUID(): String = internalPlugin?.let { PluginStateServiceImpl.getInstance().uuid } ?: createDefaultError()

    /**
     * Returns the current [MobileFlowState].
     */
    @JvmStatic
    fun getMobileFlowState(): MobileFlowState = internalPlugin?.let { (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).state } ?: createDefaultError()

    /**
     * This will allow to return whether the library is ready to be started or not.
     */
    @JvmStatic
    fun isPhoneSupported(): Boolean = (internalPlugin ?: createDefaultError()).isReadyToStart

    /**
     * Returns the context that the plugin was initialized with.
     */
    @JvmStatic
    fun getContext(): Context = initData?.applicationContext ?: createDefaultError()

    /**
     * Returns the access token that the plugin was initialized with.
     */
    @JvmStatic
    fun getToken(): String = initData?.accessToken ?: createDefaultError()

    /**
     * Updates the notification contents with the provided data while running. If not running, this will have no affect.
     */
    @JvmStatic
    fun updateNotificationContents (notificationContents: NotificationContents) {
        // Before init this throws rather than doing nothing. After init the contents are always
        // stored; the service is only poked while RUNNING.
        if (internalPlugin != null) {
            PluginStateServiceImpl.getInstance().notificationContents = notificationContents
            if ((PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).state == MobileFlowState.RUNNING) {
                // The extra tells the running service to refresh its notification. ContextCompat
                // chooses startForegroundService on platform levels that require it.
                val intent = Intent(getContext(), LocalizationBeaconServiceImpl::class.java)
                intent.putExtra("EXTRA_KEY_UPDATE_NOTIFICATION_CONTENTS", true)
                ContextCompat.startForegroundService(getContext(), intent)
            }
        } else {
            createDefaultError()
        }
    }

    /**
     * Add listeners to observe the plugins states
     *
     */
    @JvmStatic
    fun registerListeners(
        errorCallback: ErrorUpdateCallback,
        eventCallback: EventUpdateCallback,
        stateChangeCallback: StateUpdateCallback
    ) {
        (internalPlugin ?: createDefaultError()).apply {
            this.errorCallback = errorCallback
            this.eventCallback = eventCallback
            this.stateCallback = stateChangeCallback
        }
        // Listeners are also forwarded to the mock helpers so simulated cases reach the same
        // callbacks. A null mockPlugin throws here after the real callbacks are already set.
        mockPlugin?.registerListeners(errorCallback, eventCallback,stateChangeCallback) ?: createDefaultError()
    }

    /**
     * Remove listeners from observing the plugin states
     *
     */
    @JvmStatic
    fun removeListeners() {
        (internalPlugin ?: createDefaultError()).apply {
            this.errorCallback = null
            this.eventCallback = null
            this.stateCallback = null
        }
    }

    /**
     * Starts the mobile flow for the given ticket, using the given notification contents.
     */
    @JvmStatic
    fun startMobileFlow(
        ticket: MobileFlowTicket,
        notificationContents: NotificationContents,
        vibrate: Boolean = false
    ): Optional<String> =
        internalPlugin?.run {
            // The contents are stored before starting so they are in place when the flow begins.
            PluginStateServiceImpl.getInstance().notificationContents = notificationContents
            startMobileFlow(ticket, vibrate)
        }
            ?: createDefaultError()

    @JvmStatic
    fun startMobileFlow(ticket: MobileFlowTicket, vibrate: Boolean = false): Optional<String> =
        internalPlugin?.startMobileFlow(ticket,vibrate) ?: createDefaultError()

    /**
     * Stops the mobile flow.
     */
    @JvmStatic
    fun stopMobileFlow(): Unit = internalPlugin?.stopMobileFlow() ?: createDefaultError()

    /**
     * Returns test helpers that can be used to simulate specific cases.
     */
    @JvmStatic
    fun mock(): MobileFlowMock = mockPlugin ?: createDefaultError()

    /**
     * Returns the psnr of the ticket, or an empty string if the ticket has none.
     */
    @JvmStatic
    fun getTicketTransferInfo(ticket: MobileFlowTicket): String =
        internalPlugin?.let { ticket.psnr ?: "" } ?: createDefaultError()


    /**
     * Initializes the plugin.
     *
     * This creates a singleton plugin object. Subsequent calls will be
     * silently ignored.
     * It must be called before the plugin methods can be used normally.
     */
    @JvmStatic
    fun init(context: Context, accessToken: String) {
        // Only the first call initializes. Repeats are logged and ignored, even with a different
        // token.
        when (initData) {
            null -> {
                initData = MobileFlowInitData(
                    applicationContext = context,
                    accessToken = accessToken
                )
                // An existing MobileFlowPluginImpl instance is reused rather than replaced.
                if (MobileFlowPluginImpl.instance == null) {
                    MobileFlowPluginImpl.instance = MobileFlowPluginImpl()
                }
                internalPlugin = MobileFlowPluginImpl.instance
                mockPlugin = MockPluginHolder.instance
            }

            else -> {
                logger.w(TAG, "Plugin already initialized, silently ignoring")
            }
        }
    }

    /**
     * Returning Nothing lets this sit on the right of ?: for any return type.
     */
    private fun createDefaultError(): Nothing {
        error("Please call MobileFlowPlugin.init(context) before using the library.")
    }
}
