/*
 * Runs TicketWalletActivity and its TicketWalletFragment under Robolectric against a local
 * PluginServerStub, which refuses the licence, with TicketServerStub serving ticket JSON files
 * from a temporary folder. setUp resets the plug-in's static fields and singletons through
 * reflection, initialises it again for the test's application, points PluginStateServiceImpl at
 * the server and starts the activity. Tests then call the fragment directly (saveTicket,
 * showTicketWallet, showSavedTicket, onActivityResult) and click its views, setting location,
 * Bluetooth permissions and the Bluetooth adapter through shadows. The plug-in's own threads are
 * waited for with waitFor, while idle runs only the main looper.
 */
package com.fenbevio.iskilibrary.ticketwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberel.mobileflow_plugin.MobileFlowPlugin;
import com.evberel.mobileflow_plugin.MobileFlowPluginImpl;
import com.evberel.mobileflow_plugin.PluginStateServiceImpl;
import com.evberel.mobileflow_plugin.TicketServiceImpl;
import com.evberel.mobileflow_plugin.enums.MobileFlowError;
import com.evberel.mobileflow_plugin.enums.MobileFlowState;
import com.evberel.mobileflow_plugin.mock.DelayConfig;
import com.evberel.mobileflow_plugin.object.MobileFlowTicket;
import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.storage.InternalStorageModule;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stubs.PluginServerStub;
import stubs.TicketServerStub;

/**
 * The ticket wallet as the launcher shows it, with the real plug-in and its server's stand-in
 * (which refuses the licence). The wallet behind that check is run by calling it directly
 * (showTicketWallet, saveTicket(MobileFlowTicket), showSavedTicket).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for HTTPS to the stand-in
public class TicketWalletFragmentTest {
    /**
     * One hour in milliseconds, used for validity windows and the reminder time.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private static PluginServerStub server;
    /**
     * A file <id>.json written here is what /ticket/<id> serves, as the 6002 test shows.
     */
    private static Path ticketDir;
    private Application app;
    private TicketWalletActivity activity;
    private TicketWalletFragment fragment;

    @BeforeClass
    public static void startServer() throws Exception {
        ticketDir = Files.createTempDirectory("tickets");
        // Set before the ticket handler is created and registered.
        System.setProperty("stubs.tickets", ticketDir.toString());
        server = PluginServerStub.start(0);
        server.trustInThisJvm();
        try {
            // HttpServer.createContext throws IllegalArgumentException for a path that already has
            // a handler; in that case the plug-in server's own handler serves the tickets.
            server.handle(TicketServerStub.PATH, new TicketServerStub());
        } catch (IllegalArgumentException alreadyServed) {
            // the stand-in serves tickets itself
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new process: the plug-in initialised (as BaseApplication does) for this test's application
        for (String name : new String[]{"initData", "internalPlugin", "mockPlugin"}) {
            final Field field = MobileFlowPlugin.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        MobileFlowPluginImpl.instance = null;
        PluginStateServiceImpl.instance = null;
        TicketServiceImpl.instance = null;
        // The token comes from the app's resources; the server refuses it, as
        // startShowsTheLicenceRefusal shows.
        MobileFlowPlugin.init(app, app.getString(R.string.mobileFlowAccessToken));
        ((PluginStateServiceImpl) PluginStateServiceImpl.getInstance()).baseUrl = server.baseUrl();
        // Started only after the plug-in is pointed at the server.
        activity = start(new Intent(app, TicketWalletActivity.class));
    }

    private TicketWalletActivity start(Intent intent) {
        final TicketWalletActivity started = Robolectric.buildActivity(TicketWalletActivity.class, intent).setup().get();
        idle();
        // start replaces the fragment field, so after a second start the tests work on the new
        // fragment.
        fragment = (TicketWalletFragment) started.getSupportFragmentManager().getFragments().get(0);
        return started;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until done (the plug-in works on its own threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms; after each sleep the main looper runs what the plug-in's
        // threads posted. If done never holds, the final assertTrue fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The plug-in's refusal shown, and its progress dialog closed. */
    private void waitForLicenceRefusal() throws InterruptedException {
        // Both must hold: the refusal dialog is showing, and the fragment with tag "" is gone.
        waitFor(() -> "New status message received: INVALID_MOBILEFLOW_TOKEN".equals(dialogText())
              && fragment.getParentFragmentManager().findFragmentByTag("") == null);
    }

    private static String dialogText() {
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dismissed dialog, so only a dialog that is showing
        // counts.
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /**
     * Valid for 9 hours from validFrom, in company 101, with a 4 by 4 icon and the barcode CODE-
     * followed by the psnr.
     */
    private static MobileFlowTicket ticket(String psnr, String productName, long validFrom) {
        return new MobileFlowTicket.Builder().psnr(psnr).productName(productName).validAreaName("Ski area")
              .validFrom(new Date(validFrom)).validTo(new Date(validFrom + 9 * HOUR))
              .icon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
              .build("CODE-" + psnr, Collections.singletonList("101"));
    }

    private RecyclerView showWallet() {
        // Shows the wallet directly, without the licence check that start runs into.
        fragment.showTicketWallet();
        idle();
        return laidOut();
    }

    private RecyclerView laidOut() {
        // Measured and laid out by hand at 360 by 640, so its rows exist as children at once and
        // getChildAt(0) finds the first row.
        final RecyclerView recyclerView = fragment.requireView().findViewById(fenbevio.iskiischgl.R.id.recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 360, 640);
        return recyclerView;
    }

    @Test
    public void startShowsTheLicenceRefusal() {
        // After the refusal the error frame shows and the loading frame is gone.
        assertEquals(View.VISIBLE, activity.findViewById(fenbevio.iskiischgl.R.id.frameLayoutError).getVisibility());
        assertEquals(View.GONE, activity.findViewById(fenbevio.iskiischgl.R.id.frameLayoutLoading).getVisibility());
        // the shipped screen configuration was put in place on the first start
        assertNotNull(InternalStorageModule.openFile(activity, "ticketWalletScreen", "ticketWalletScreen"));
    }

    @Test
    public void withoutTicketsTheWalletShowsTheNoTicketView() {
        showWallet();
        final View noTicket = activity.findViewById(fenbevio.iskiischgl.R.id.noTicketConfiguration);
        assertEquals(View.VISIBLE, noTicket.getVisibility());
        assertEquals("No ticket yet", ((TextView) noTicket.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals(View.GONE, noTicket.findViewById(R.id.frameLayoutCheck).getVisibility());
    }

    @Test
    public void savedTicketsAreListedOnceAndAnEmptyScanIsIgnored() {
        final long now = System.currentTimeMillis();
        // saveTicket returns non-null when it stores a ticket; one ticket is valid since an hour
        // ago and one starts in two days.
        assertNotNull(fragment.saveTicket(ticket("30-0001", "Day pass", now - HOUR)));
        assertNotNull(fragment.saveTicket(ticket("30-0002", "Season pass", now + 48 * HOUR)));
        // the same psnr again is not saved a second time
        assertNull(fragment.saveTicket(ticket("30-0002", "Season pass", now + 48 * HOUR)));
        // Request code 4 with an empty intent is a scan that returned nothing; it must add no
        // ticket.
        fragment.onActivityResult(4, Activity.RESULT_OK, new Intent());
        idle();

        final RecyclerView recyclerView = showWallet();
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        // One file per saved ticket in files/ticketWallet; the duplicate added none.
        assertEquals(2, new File(activity.getFilesDir(), "ticketWallet").list().length);
    }

    @Test
    public void parkingTicketOpensAndCloses() {
        fragment.saveTicket(ticket("30-0003", "Day pass", System.currentTimeMillis()));
        final RecyclerView recyclerView = showWallet();
        final View item = recyclerView.getChildAt(0);
        final TextView parking = item.findViewById(R.id.textViewParkingTicket);
        final View qr = item.findViewById(R.id.frameLayoutParkingTicketQR);

        // Each click toggles the parking QR between visible and invisible and swaps the button
        // text.
        parking.performClick();
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertEquals("Close parking ticket", parking.getText().toString());
        parking.performClick();
        assertEquals(View.INVISIBLE, qr.getVisibility());
        assertEquals("Open parking ticket", parking.getText().toString());
    }

    @Test
    public void ticketListDeletesATicketAndTheWalletReloads() {
        fragment.saveTicket(ticket("30-0004", "Day pass", System.currentTimeMillis()));
        fragment.saveTicket(ticket("30-0005", "Week pass", System.currentTimeMillis()));
        showWallet();

        // The More button opens a menu: item 1 starts the login with showLoginScreen, and item 0
        // starts TicketListActivity for a result.
        activity.findViewById(fenbevio.iskiischgl.R.id.imageButtonMore).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1); // "Sign in": DispatchModule
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("showLoginScreen", false));
        activity.findViewById(fenbevio.iskiischgl.R.id.imageButtonMore).performClick();
        final AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu.getListView()).performItemClick(0); // "Ticket list"
        final Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TicketListActivity.class.getName(), started.getComponent().getClassName());

        // The ticket list activity is built from the intent the wallet started and laid out by
        // hand like the wallet.
        final TicketListActivity list = Robolectric.buildActivity(TicketListActivity.class, started).setup().get();
        final RecyclerView recyclerView = (RecyclerView) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 360, 640);
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        // Clicking a row's ticket asks for confirmation, and the positive button deletes that
        // ticket's file.
        list.onClick(((com.fenbevio.iskilibrary.databinding.ListItemTicketRowBinding)
              androidx.databinding.DataBindingUtil.getBinding(recyclerView.getChildAt(0))).getTicket());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, new File(list.getFilesDir(), "ticketWallet").list().length);
        // The list's result says a ticket was deleted; handing it to the wallet with request code
        // 2 makes the wallet reload, leaving one row.
        final Intent result = shadowOf(list).getResultIntent();
        assertTrue(result.getBooleanExtra("ticketDeleted", false));
        fragment.onActivityResult(2, Activity.RESULT_OK, result);
        assertEquals(1, ((RecyclerView) activity.findViewById(fenbevio.iskiischgl.R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The user's switch click (pressed while it toggles); returns the message shown. */
    private static String click(SwitchCompat toggle) {
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
        idle();
        return dialogText();
    }

    private void requirements(boolean location, boolean bluetoothPermission, boolean bluetooth) {
        // Location is switched on or off for the service and for both the GPS and network
        // providers, so no provider stays enabled when location is off.
        final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(location);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, location);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, location);
        // The three Bluetooth runtime permissions are granted or denied together.
        final String[] permissions = {"android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT",
              "android.permission.BLUETOOTH_SCAN"};
        if (bluetoothPermission) {
            shadowOf(app).grantPermissions(permissions);
        } else {
            shadowOf(app).denyPermissions(permissions);
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
    }

    @Test
    public void aTicketUrlInTheExtrasMeetsTheLicenceRefusal() throws Exception {
        // A second start with the ticket URL in the extras; it replaces the activity and fragment
        // of setUp.
        activity = start(new Intent(app, TicketWalletActivity.class)
              .putExtra("mobileFlowTicketUrl", server.baseUrl() + "/ticket/6001"));
        assertEquals(View.VISIBLE, activity.findViewById(fenbevio.iskiischgl.R.id.frameLayoutError).getVisibility());
        // showTicketWallet runs the wallet without the check, and the pending URL is then
        // downloaded through the plug-in, which refuses the licence.
        fragment.showTicketWallet(); // behind the check, the URL goes the way of a scanned code
        waitForLicenceRefusal();
        // File.list() gives null when the folder does not exist, so no ticket was ever saved.
        assertNull(new File(app.getFilesDir(), "ticketWallet").list());
    }

    @Test
    public void aTicketDownloadedBehindTheCheckIsSavedShownAndActivated() throws Exception {
        // Formats in UTC with a literal Z, so the written times mean what their Z suffix says.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        final long now = System.currentTimeMillis();
        // Valid from three hours ago to nine hours ahead, so the ticket is valid now and is
        // activated when shown.
        Files.write(ticketDir.resolve("6002.json"), ("{\"psnr\":\"30-6002\",\"productName\":\"Morning pass\","
              + "\"consumerCategoryName\":\"Adult\",\"validityCategoryName\":\"1 day\",\"validAreaName\":\"Ski area\",\"validAreaId\":\"12\","
              + "\"validInCompanyIds\":\"101\",\"barcode\":\"TICKET-6002\",\"iconColor\":\"#1565C0\",\"validFrom\":\""
              + format.format(new Date(now - 3 * HOUR)) + "\",\"validTo\":\"" + format.format(new Date(now + 9 * HOUR)) + "\"}").getBytes());
        showWallet();
        final TicketServiceImpl download = new TicketServiceImpl();
        // a ticket the server does not hold
        assertFalse(download.fetchTicket(server.baseUrl() + "/ticket/6999").isPresent());
        waitFor(() -> "New status message received: INVALID_TICKET_URL".equals(dialogText()));

        // All requirements are off, so activation stops at the first check, the location service.
        requirements(false, false, false);
        // saveTicket returns the saved ticket, which showSavedTicket then shows in the list.
        fragment.showSavedTicket(fragment.saveTicket(download.fetchTicket(server.baseUrl() + "/ticket/6002").get()));
        idle();
        final View item = laidOut().getChildAt(0);
        assertEquals("Morning pass", ((TextView) item.findViewById(R.id.textViewProductName)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(fenbevio.iskiischgl.R.id.noTicketConfiguration).getVisibility());
        assertNotNull(InternalStorageModule.openFile(app, "ticketWallet", "30-6002"));
        // valid today: activated at once, which first asks for the location service
        idle();
        assertEquals("The location service needs to be enabled in the settings.", dialogText());
    }

    @Test
    public void theSwitchChecksTheRequirementsThenThePlugInRefusesTheLicence() throws Exception {
        // Valid since an hour ago, so the switch tries to activate it.
        fragment.saveTicket(ticket("30-0006", "Day pass", System.currentTimeMillis() - HOUR));
        final SwitchCompat toggle = showWallet().getChildAt(0).findViewById(R.id.switchTicketState);
        requirements(false, false, false);
        // Each click shows the first unmet requirement, checked in this order: location, Bluetooth
        // permission, Bluetooth switched on.
        assertEquals("The location service needs to be enabled in the settings.", click(toggle));
        requirements(true, false, false);
        assertEquals("The Bluetooth permission is required to pass the gates with your smartphone ticket.", click(toggle));
        requirements(true, true, false);
        assertEquals("Bluetooth is required to pass the gates with your smartphone ticket.", click(toggle));
        requirements(true, true, true);
        // With every requirement met, the click reaches the plug-in, which refuses the licence.
        click(toggle);
        waitForLicenceRefusal();
        // After the refusal the switch goes back off and the plug-in stays OFF.
        assertFalse(toggle.isChecked());
        assertEquals(MobileFlowState.OFF, MobileFlowPlugin.getMobileFlowState());
    }

    @Test
    public void statesFromTheMockActivateTheTicketAndTheSwitchDeactivatesIt() throws Exception {
        fragment.saveTicket(ticket("30-0007", "Day pass", System.currentTimeMillis() - HOUR));
        final View item = showWallet().getChildAt(0);
        final SwitchCompat toggle = item.findViewById(R.id.switchTicketState);
        final TextView state = item.findViewById(R.id.textViewTicketState);
        requirements(true, true, true);
        click(toggle);
        waitForLicenceRefusal();

        // what the plug-in reports once started behind the check
        MobileFlowPlugin.mock().startup(new DelayConfig(0L, 0L));
        idle();
        assertTrue(toggle.isChecked());
        assertEquals("Active", state.getText().toString());
        // An error from the plug-in is shown to the user as a dialog.
        MobileFlowPlugin.mock().customErrors(Arrays.asList(MobileFlowError.TICKET_CHECK_ERROR_DOUBLE_USAGE), new DelayConfig(0L, 0L));
        idle();
        assertEquals("Double usage of your ticket was detected.", dialogText());

        // With the state RUNNING, a click on the switch stops the flow: the state becomes OFF and
        // the row shows Inactive.
        MobileFlowPluginImpl.instance.updateState(MobileFlowState.RUNNING); // its state as the beacon service sets it
        idle();
        click(toggle);
        assertEquals(MobileFlowState.OFF, MobileFlowPlugin.getMobileFlowState());
        assertFalse(toggle.isChecked());
        assertEquals("Inactive", state.getText().toString());
    }

    @Test
    public void aSwitchStopsAFlowRunningWithNoActiveTicketStored() throws Exception {
        fragment.saveTicket(ticket("30-0008", "Day pass", System.currentTimeMillis() - HOUR));
        final View item = showWallet().getChildAt(0);
        final SwitchCompat toggle = item.findViewById(R.id.switchTicketState);
        // The flow runs although no ticket was stored as active; the click must still stop it.
        MobileFlowPluginImpl.instance.updateState(MobileFlowState.RUNNING); // no ticket stored as active yet
        idle();

        click(toggle);
        assertEquals(MobileFlowState.OFF, MobileFlowPlugin.getMobileFlowState());
        assertFalse(toggle.isChecked());
        assertEquals("Inactive", ((TextView) item.findViewById(R.id.textViewTicketState)).getText().toString());
    }

    @Test
    public void aFutureTicketGetsItsReminderThatOpensTheWalletAtIt() throws Exception {
        final long now = System.currentTimeMillis();
        fragment.saveTicket(ticket("30-0009", "Day pass", now));
        showWallet();
        // A ticket starting in 48 hours gets a reminder one hour before: now + 48 h - 1 h = now +
        // 47 h.
        fragment.showSavedTicket(fragment.saveTicket(ticket("30-0010", "Weekend pass", now + 48 * HOUR)));
        final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        final ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(now + 47 * HOUR, alarm.getTriggerAtMs());
        // Firing the alarm posts the notification whose content intent opens the wallet.
        alarms.fireAlarm(alarm);
        idle();
        final android.app.Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
              .getAllNotifications().get(0);
        assertEquals("Your ticket 30-0010 is valid in one hour.", shadowOf(notification).getContentText().toString());

        // a stored file that does not parse is dropped, so 30-0010 is the second ticket in the list
        InternalStorageModule.saveFile(app, "ticketWallet", "30-0000", "not json");
        final File folder = new File(app.getFilesDir(), "ticketWallet");
        // 30-0009 gets the later modification time, 60 s ago against 120 s ago for 30-0010.
        new File(folder, "30-0009").setLastModified(now - 60_000);
        new File(folder, "30-0010").setLastModified(now - 120_000);
        // Starts the wallet again with the notification's intent; this replaces the fragment
        // field.
        start(shadowOf(notification.contentIntent).getSavedIntent());
        final RecyclerView recyclerView = showWallet();
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        // The first visible position is 1: the wallet opened at 30-0010.
        assertEquals(1, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
