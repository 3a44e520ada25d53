/*
 * A foreground Android service that scans for Bluetooth LE beacons through the AltBeacon library
 * and turns each sighting into gate data held by GateResolveServiceImpl. onCreate registers the
 * Bluetooth and location-mode receivers, enters the foreground and builds a watchdog task.
 * onStartCommand configures the shared BeaconManager once, starts the watchdog and the wake lock,
 * handles the stop and notification-refresh extras, and then starts ranging one GATT-layout region
 * and six iBeacon regions. didRangeBeaconsInRegion sends GATT sightings to a thread pool that sets
 * gate types, and feeds iBeacon sightings into each gate's RSSI sample cache before recomputing
 * and saving its state. The ranging callback and the watchdog share lastBeaconTime, and onDestroy
 * undoes the setup and sets the plugin state to OFF.
 */
package com.evberel.mobileflow_plugin.service;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.evberel.mobileflow_plugin.MobileFlowPlugin;
import com.evberel.mobileflow_plugin.RssiSample;
import com.evberel.mobileflow_plugin.LocationModeReceiver;
import com.evberel.mobileflow_plugin.enums.GateType;
import com.evberel.mobileflow_plugin.enums.LogLevel;
import com.evberel.mobileflow_plugin.enums.MobileFlowState;
import com.evberel.mobileflow_plugin.BluetoothStateReceiver;
import com.evberel.mobileflow_plugin.AlgorithmResultCache;
import com.evberel.mobileflow_plugin.GateBeacon;
import com.evberel.mobileflow_plugin.Logger;
import com.evberel.mobileflow_plugin.DataLoggerServiceImpl;
import com.evberel.mobileflow_plugin.NotificationBroadcaster;
import com.evberel.mobileflow_plugin.GateEvent;
import com.evberel.mobileflow_plugin.NotificationHelper;
import com.evberel.mobileflow_plugin.PluginStateServiceImpl;
import com.evberel.mobileflow_plugin.WakeLockManager;
import com.evberel.mobileflow_plugin.GateResolveServiceImpl;
import com.evberel.mobileflow_plugin.GateResolution;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.scanner.ScanFilterUtils;

/**
 * The service is its own RangeNotifier: onStartCommand adds it to the BeaconManager, and onDestroy
 * removes it.
 */
public class LocalizationBeaconServiceImpl extends Service implements RangeNotifier {
    /**
     * This id is also a case label in didRangeBeaconsInRegion, so the region id and the switch
     * must stay in step.
     */
    private static final String GATT_BEACON_REGION_ID = "GATT_BEACON_REGION_ID";
    /**
     * Only the presence of this extra is checked; its value is never read.
     */
    private static final String EXTRA_KEY_UPDATE_NOTIFICATION_CONTENTS = "EXTRA_KEY_UPDATE_NOTIFICATION_CONTENTS";
    /**
     * AltBeacon layout: bytes 2-3 must equal 0215, three identifiers sit at bytes 4-19, 20-21 and
     * 22-23, and the power byte is 24.
     */
    private static final String IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    /**
     * The first identifier covers the same bytes 0-1 as the matcher, so every beacon this parser
     * accepts has id1 0x8504, which is the gattRegion filter.
     */
    private static final String BEACON_LAYOUT_GATT_FORCED = "m:0-1=8504,i:0-1,i:2-5,i:6-7";

    public BeaconManager beaconManager;
    public Handler handler;
    /**
     * Built in onCreate and first posted in onStartCommand; it reposts itself every 3000 ms until
     * onDestroy removes it.
     */
    public Runnable beaconWatchdog;
    public Notification notification;
    public Region gattRegion;
    /**
     * The unique ids given to these regions in startRanging must match the string case labels in
     * didRangeBeaconsInRegion.
     */
    public Region evberelRegion1, evberelRegion2, evberelRegion3, evberelRegion4, evberelRegion5, evberelRegion6;
    /**
     * Stops a repeated onStartCommand from adding the notifier and starting ranging twice;
     * onDestroy resets it.
     */
    public boolean rangingStarted = false;
    /**
     * Makes the watchdog log each lost or regained transition once, not on every 3-second tick.
     */
    public boolean beaconsLost = false;
    /**
     * Starts at construction time, so if no beacon ever arrives the watchdog reports the loss
     * about 3 s after it first runs.
     */
    public long lastBeaconTime = System.currentTimeMillis();
    /**
     * Runs processBeacons for GATT sightings away from the ranging callback; onDestroy shuts it
     * down.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public final Logger logger = Logger.create("LocalizationBeaconServiceImpl");
    public final NotificationHelper notificationFactory = NotificationHelper.getInstance();
    public final WakeLockManager wakeLockManager = WakeLockManager.getInstance();
    public final LocationModeReceiver locationModeReceiver = new LocationModeReceiver();
    /**
     * Unlike the location receiver, this receiver is given the service itself.
     */
    public final BluetoothStateReceiver bluetoothStateReceiver = new BluetoothStateReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        logger.d("the service was created");
        super.onCreate();
        // Both receivers are registered here and unregistered in onDestroy, where a failed
        // unregister is only logged.
        registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registerReceiver(locationModeReceiver, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
        // The first foreground notification always shows the ready title and message in black,
        // whatever the Bluetooth state is.
        notification = notificationFactory.buildNotification(
                this.getApplicationContext(),
                PluginStateServiceImpl.getInstance().getNotificationContents().getNotificationTitleMobileflowReady(this.getApplicationContext()),
                PluginStateServiceImpl.getInstance().getNotificationContents().getNotificationMessageMobileflowReady(this.getApplicationContext()),
                Color.BLACK, PluginStateServiceImpl.getInstance().getNotificationContents().getClickDestination());
        // From Android Q the location foreground-service type is passed. The id is
        // this.hashCode(), the same id that showNotification uses, so later calls replace this
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(this.hashCode(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(this.hashCode(), notification);
        }
        // The no-argument Handler binds to the looper of the thread running onCreate, so the
        // watchdog runs on that thread.
        handler = new Handler();
        // Define the beaconWatchdog runnable task
        beaconWatchdog = () -> {
            // Check if the last beacon was received more than 3 seconds ago
            if (System.currentTimeMillis() - lastBeaconTime >= 3000 && !beaconsLost) {
                // Example: the last beacon came 3200 ms ago and beaconsLost is false, so a warning
                // is logged and the flag is set; later ticks log nothing until beacons resume.
                DataLoggerServiceImpl.getInstance().logGate(LogLevel.WARNING, "Not receiving beacons", null);
                beaconsLost = true;
            } else if (System.currentTimeMillis() - lastBeaconTime < 3000 && beaconsLost) {
                DataLoggerServiceImpl.getInstance().logGate(LogLevel.WARNING, "Receiving beacons again", null);
                beaconsLost = false;
            }
            // Reposting from inside the task keeps it going at a fixed 3 s interval.
            handler.postDelayed(beaconWatchdog, 3000);
        };
    }

    @Override
    public void onDestroy() {
        logger.d("destroying the service");
        // unregisterReceiver throws if the receiver is not registered, so each call is wrapped and
        // a failure is only logged.
        try {
            unregisterReceiver(bluetoothStateReceiver);
        } catch (Exception ex) {
            logger.w("receiver wasn't registered");
        }
        try {
            unregisterReceiver(locationModeReceiver);

        } catch (Exception ex) {
            logger.w("receiver wasn't registered");
        }

        // Ranging is stopped for all seven regions before the notifier is removed, so no more
        // callbacks reach this instance.
        if (beaconManager != null) {
            beaconManager.stopRangingBeacons(gattRegion);
            beaconManager.stopRangingBeacons(evberelRegion1);
            beaconManager.stopRangingBeacons(evberelRegion2);
            beaconManager.stopRangingBeacons(evberelRegion3);
            beaconManager.stopRangingBeacons(evberelRegion4);
            beaconManager.stopRangingBeacons(evberelRegion5);
            beaconManager.stopRangingBeacons(evberelRegion6);
            beaconManager.removeRangeNotifier(this);
        }
        // shutdown lets queued applyGateType tasks finish but accepts no new ones.
        executor.shutdown();

        rangingStarted = false;
        if (handler != null) {
            handler.removeCallbacks(beaconWatchdog);
        }
        // The wake lock is released only if it is still held; it was acquired in onStartCommand.
        if (wakeLockManager != null && wakeLockManager.wakeLock != null && wakeLockManager.wakeLock.isHeld()) {
            wakeLockManager.wakeLock.release();
        }
        // After teardown, gate data is refreshed and the plugin state is set straight to OFF.
        GateResolveServiceImpl.getInstance().refreshAll();
        ((PluginStateServiceImpl) PluginStateServiceImpl.getInstance()).state = MobileFlowState.OFF;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.d("onStartCommand invoked");
        // A null manager marks the first start; the configuration, watchdog start and wake-lock
        // acquire run only once per service instance.
        if (beaconManager == null) {
            try {
                beaconManager = BeaconManager.getInstanceForApplication(this);
                // Clearing the parsers leaves only the two layouts added below, so other beacon
                // formats are not decoded.
                beaconManager.getBeaconParsers().clear();
                BeaconParser iBeaconParser = new BeaconParser().setBeaconLayout(IBEACON_LAYOUT);
                // Hardware-assisted scan filtering for the iBeacon layout is limited to
                // manufacturer code 0x004c.
                iBeaconParser.setHardwareAssistManufacturerCodes(new int[] { 0x004c });
                // Advertisements whose data runs past the end of the layout are still accepted.
                iBeaconParser.setAllowPduOverflow(true);
                BeaconParser gattProxyBeaconParser = new BeaconParser().setBeaconLayout(BEACON_LAYOUT_GATT_FORCED);
                gattProxyBeaconParser.setAllowPduOverflow(true);
                beaconManager.getBeaconParsers().add(iBeaconParser);
                beaconManager.getBeaconParsers().add(gattProxyBeaconParser);
                // With 250 ms scans and 50 ms gaps, a ranging cycle lasts about 300 ms in both
                // foreground and background.
                beaconManager.setForegroundScanPeriod(250L);
                beaconManager.setForegroundBetweenScanPeriod(50L);
                beaconManager.setBackgroundScanPeriod(250L);
                beaconManager.setBackgroundBetweenScanPeriod(50L);
                beaconManager.updateScanPeriods();
                // Beacons with equal identifiers but different hardware addresses are treated as
                // separate beacons.
                Beacon.setHardwareEqualityEnforced(true);
                // Scheduled scan jobs are turned off only while no consumer is bound to the
                // manager.
                if (!beaconManager.isAnyConsumerBound()) {
                    beaconManager.setEnableScheduledScanJobs(false);
                }
                ScanFilterUtils scanFilterUtils = new ScanFilterUtils();
                scanFilterUtils.createScanFiltersForBeaconParsers(beaconManager.getBeaconParsers());
                // applySettings pushes the parser and scan-period changes to the running scanner.
                beaconManager.applySettings();
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
            handler.post(beaconWatchdog);
            wakeLockManager.acquireWakeLock(this);
        }

        if (intent != null) {
            // A stop intent is handled after the one-time setup above but before ranging starts
            // below.
            final boolean stop = intent.getBooleanExtra("stop", false);
            logger.d("trying to stop: " + stop);

            // On a refresh request the Bluetooth adapter state picks the content: STATE_ON gives
            // the black ready notification, and any other state gives the red not-ready one.
            if (intent.hasExtra(EXTRA_KEY_UPDATE_NOTIFICATION_CONTENTS) && !stop) {
                if (((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getState() == BluetoothAdapter.STATE_ON) {
                    showNotification(buildNotification());
                } else {
                    showNotification(notificationFactory.buildNotification(
                            this,
                            PluginStateServiceImpl.getInstance().getNotificationContents().getNotificationTitleMobileflowNotReady(),
                            PluginStateServiceImpl.getInstance().getNotificationContents().getNotificationMessageMobileflowNotReady(),
                            Color.RED,
                            PluginStateServiceImpl.getInstance().getNotificationContents().getClickDestination()));
                }
            }
            // Returning here skips the ranging start below, so a stop request never starts
            // ranging.
            if (stop) {
                stopForeground(true);
                stopSelf();
                return START_NOT_STICKY;
            }
        }

        // Ranging starts only when no consumer is bound and it has not already been started by
        // this instance.
        if (!beaconManager.isAnyConsumerBound() && !rangingStarted) {
            rangingStarted = true;
            beaconManager.addRangeNotifier(this);
            startRanging();
        } else {
            logger.d("seems beaconManager is already bound");
        }
        // START_NOT_STICKY: if the system kills the process, it does not recreate the service.
        return START_NOT_STICKY;
    }

    /**
     * Builds the same ready content as onCreate, using this service as the context for the title
     * and message.
     */
    public final Notification buildNotification() {
        return notificationFactory.buildNotification(
                this.getApplicationContext(),
                PluginStateServiceImpl.getInstance().getNotificationContents().getNotificationTitleMobileflowReady(this),
                PluginStateServiceImpl.getInstance().getNotificationContents().getNotificationMessageMobileflowReady(this),
                Color.BLACK,
                PluginStateServiceImpl.getInstance().getNotificationContents().getClickDestination());
    }

    public final void startRanging() {
        // One region per layout: this one matches the GATT parser through id1 0x8504, and each one
        // below filters iBeacons on a single UUID.
        gattRegion = new Region(GATT_BEACON_REGION_ID,
                Identifier.parse("0x8504"),
                null,
                null);


        // Set up the region UUIDs
        evberelRegion1 = new Region("EVBEREL_V3_1",
                Identifier.fromUuid(UUID.fromString("41a09617-8504-4111-a771-077d42ed5bc5")),
                null,
                null);
        evberelRegion2 = new Region("EVBEREL_V3_2",
                Identifier.fromUuid(UUID.fromString("41a09617-8504-4112-a771-077d42ed5bc5")),
                null,
                null);
        evberelRegion3 = new Region("EVBEREL_V3_3",
                Identifier.fromUuid(UUID.fromString("41a09617-8504-4113-a771-077d42ed5bc5")),
                null,
                null);
        evberelRegion4 = new Region("EVBEREL_V3_4",
                Identifier.fromUuid(UUID.fromString("41a09617-8504-4114-a771-077d42ed5bc5")),
                null,
                null);
        evberelRegion5 = new Region("EVBEREL_V3_5",
                Identifier.fromUuid(UUID.fromString("41a09617-8504-4115-a771-077d42ed5bc5")),
                null,
                null);
        evberelRegion6 = new Region("EVBEREL_V3_6",
                Identifier.fromUuid(UUID.fromString("41a09617-8504-4116-a771-077d42ed5bc5")),
                null,
                null);

        // Start ranging for both the GATT region and the V3 regions
        beaconManager.startRangingBeacons(gattRegion);
        // Each region is ranged separately, so didRangeBeaconsInRegion is called once per region
        // per cycle with that region's beacons.
        beaconManager.startRangingBeacons(evberelRegion1);
        beaconManager.startRangingBeacons(evberelRegion2);
        beaconManager.startRangingBeacons(evberelRegion3);
        beaconManager.startRangingBeacons(evberelRegion4);
        beaconManager.startRangingBeacons(evberelRegion5);
        beaconManager.startRangingBeacons(evberelRegion6);
        // Broadcasts the current plugin state with a scan-started message once all seven regions
        // are ranging.
        NotificationBroadcaster.broadcastMessage(PluginStateServiceImpl.getInstance().getState(), this, "BT GATT Scan started");



    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        // Empty batches leave lastBeaconTime alone, so the watchdog still sees a loss while scans
        // return nothing.
        if (beacons.isEmpty()) return;
        // This timestamp is the only link between ranging and the watchdog, which compares it
        // against 3000 ms.
        lastBeaconTime = System.currentTimeMillis(); // Reset the timer

        // Handle different regions
        switch (region.getUniqueId()) {
            // Only gate types are set for GATT sightings, and that work runs on the executor pool.
            case GATT_BEACON_REGION_ID -> {
                executor.execute(() -> processBeacons(beacons));
            }
            case "EVBEREL_V3_1", "EVBEREL_V3_2", "EVBEREL_V3_3", "EVBEREL_V3_4", "EVBEREL_V3_5", "EVBEREL_V3_6" -> {

                // Each wrapper starts with GateType.UNKNOWN, and that type is passed to
                // getOrCreate below.
                List<GateBeacon> gateBeacons = toGateBeacons(beacons);

                // The 16th hex digit of id1 chooses the sample slot. For the EVBEREL_V3_6 UUID
                // with dashes removed, index 15 is '6', so beaconLocalNumber is 6; a single hex
                // digit can only give 0 to 15.
                for (GateBeacon beacon : gateBeacons) {
                    GateResolveServiceImpl gate = GateResolveServiceImpl.getInstance();
                    MobileFlowPlugin.getContext();

                    //id1 is the beacon number, without special characters
                    String beaconNumberStr = beacon.getId1().toString().replace("-", "");

                    // Extract the 16th character of hexadecimal number, we don't need the rest of the string
                    beaconNumberStr = beaconNumberStr.substring(15,16);

                    // Convert the single hex character to integer
                    BigInteger beaconNumber = new BigInteger(beaconNumberStr, 16);

                    // Convert to a decimal string
                    beaconNumberStr = beaconNumber.toString(10);

                    //extract values of the beacon:
                    int beaconLocalNumber = Integer.parseInt(beaconNumberStr);
                    // id2 and id3 print as decimal strings, which is why both are parsed in base
                    // 10.
                    String uuid = beacon.getId2().toString();
                    BigInteger uuidBigInt = new BigInteger(uuid, 10);

                    // Convert to a binary string representation
                    String uuidBinary = uuidBigInt.toString(2);

                    // The padding adds leading zeros only, so converting back to decimal gives the
                    // same number.
                    if (uuidBinary.length() < 16) {
                        // Pad the binary string to length 16
                        StringBuilder paddedBinary = new StringBuilder(uuidBinary);
                        for (int i = 0; i < 16 - uuidBinary.length(); i++) {
                            paddedBinary.insert(0, "0");
                        }
                        uuidBinary = paddedBinary.toString();
                    }
                    String major = beacon.getId3().toString();
                    BigInteger majorBigInt = new BigInteger(major, 10);

                    // Convert to a binary string representation
                    String majorBinary = majorBigInt.toString(2);

                    if (majorBinary.length() < 16) {
                        // Pad the binary string to length 16
                        StringBuilder paddedBinary = new StringBuilder(majorBinary);
                        for (int i = 0; i < 16 - majorBinary.length(); i++) {
                            paddedBinary.insert(0, "0");
                        }
                        majorBinary = paddedBinary.toString();
                    }
                    // Example: major "513" becomes binary "1000000001", is padded to
                    // "0000001000000001" and converts back to "513", so idmajor is id3 in decimal
                    // and uuidmajor is id2 in decimal.
                    String idmajor = new BigInteger(majorBinary, 2).toString(10);
                    String uuidmajor = new BigInteger(uuidBinary, 2).toString(10);

                    //pass this info into getOrCreate to save it in a GateEvent class
                    GateResolution gateResolution = (GateResolution) gate.getOrCreate(beacon.gateType, idmajor, uuidmajor);
                    // Beacons for which getOrCreate returns null are skipped entirely.
                    if (gateResolution != null) {
                        // Only negative RSSI readings add a sample and overwrite primaryValue and
                        // secondaryValue.
                        if(beacon.getRssi() < 0) {
                            AlgorithmResultCache algorithmCache = gateResolution.algorithmCache;
                            RssiSample sample = new RssiSample(beacon.getRssi(), beacon.getFirstCycleDetectionTimestamp());
                            // Keep only the latest five samples per beacon number
                            switch (beaconLocalNumber) {
                                // Example for the eviction: a list holding 5 samples drops index 0
                                // to hold 4, then the add brings it back to 5. Locking the list
                                // makes the remove and add one step for any code that locks the
                                // same list.
                                case 1 -> {
                                    synchronized (algorithmCache.beacon1Samples) {
                                        if (algorithmCache.beacon1Samples.size() > 4) {
                                            algorithmCache.beacon1Samples.remove(0);
                                        }
                                        algorithmCache.beacon1Samples.add(sample);
                                    }
                                }
                                case 2 -> {
                                    synchronized (algorithmCache.beacon2Samples) {
                                        if (algorithmCache.beacon2Samples.size() > 4) {
                                            algorithmCache.beacon2Samples.remove(0);
                                        }
                                        algorithmCache.beacon2Samples.add(sample);
                                    }
                                }
                                case 3 -> {
                                    synchronized (algorithmCache.beacon3Samples) {
                                        if (algorithmCache.beacon3Samples.size() > 4) {
                                            algorithmCache.beacon3Samples.remove(0);
                                        }
                                        algorithmCache.beacon3Samples.add(sample);
                                    }
                                }
                                case 4 -> {
                                    synchronized (algorithmCache.beacon4Samples) {
                                        if (algorithmCache.beacon4Samples.size() > 4) {
                                            algorithmCache.beacon4Samples.remove(0);
                                        }
                                        algorithmCache.beacon4Samples.add(sample);
                                    }
                                }
                                case 5 -> {
                                    synchronized (algorithmCache.beacon5Samples) {
                                        if (algorithmCache.beacon5Samples.size() > 4) {
                                            algorithmCache.beacon5Samples.remove(0);
                                        }
                                        algorithmCache.beacon5Samples.add(sample);
                                    }
                                }
                                case 6 -> {
                                    synchronized (algorithmCache.beacon6Samples) {
                                        if (algorithmCache.beacon6Samples.size() > 4) {
                                            algorithmCache.beacon6Samples.remove(0);
                                        }
                                        algorithmCache.beacon6Samples.add(sample);
                                    }
                                }
                                // Digits 0 and 7 to 15 record no sample, but the values below are
                                // still updated.
                                default -> {
                                }
                            }
                            // These are the decimal forms of the iBeacon major and minor
                            // identifiers: the device id and the company id.
                            gateResolution.secondaryValue = beacon.getId2().toString();
                            gateResolution.primaryValue = beacon.getId3().toString();
                        }
                        // The state is recomputed and saved on every sighting, including ones
                        // whose RSSI added no sample.
                        boolean state = gateResolution.algorithmCache.computeState();
                        gateResolution.algorithmCache.state = state;
                        gateResolution.saveAndSend();
                    }
                }

            }
            // Only the seven region ids set up in startRanging are handled; any other region is
            // logged and ignored.
            default -> logger.d("Unknown region: " + region.getUniqueId());
        }
    }

    /**
     * Wraps every beacon with an UNKNOWN gate type and keeps the input order.
     */
    public static List<GateBeacon> toGateBeacons(Collection<Beacon> beacons) {
        return beacons.stream().map(beacon -> new GateBeacon(beacon, GateType.UNKNOWN)).collect(Collectors.toList());
    }

    /**
     * Runs on the executor thread, one applyGateType call per beacon.
     */
    public static void processBeacons(Collection<Beacon> beacons) {
        beacons.forEach(LocalizationBeaconServiceImpl::applyGateType);
    }

    public static void applyGateType(Beacon beacon) {
        // Extract type from ID3
        byte[] id3Bytes = beacon.getId3().toByteArray();
        // The empty check keeps the last-byte index below from becoming -1.
        if (id3Bytes.length == 0) {
            return; // Skip if ID3 is empty
        }

        // The last byte of the two-byte id3 gives the gate type, through GateType.fromValue.
        byte lastId3Byte = id3Bytes[id3Bytes.length - 1];
        GateType gateType = GateType.fromValue(lastId3Byte);

        // Extract and validate ID2
        String id2Hex = beacon.getId2().toHexString().substring(2);

        // Example: id2 "0x00120034" strips to "00120034", giving uuidLocalNumber 0x0012 = 18 and
        // GVA2 0x0034 = 52. Any other hex length is skipped.
        if (id2Hex.length() == 8) {
            int uuidLocalNumber = Integer.parseInt(id2Hex.substring(0, 4), 16);
            int GVA2 = Integer.parseInt(id2Hex.substring(4), 16);

            GateResolveServiceImpl gate = GateResolveServiceImpl.getInstance();
            // A null type is passed, and the gate type is set directly on the event that comes
            // back.
            GateEvent gateEvent = gate.getOrCreate(null, String.valueOf(GVA2), String.valueOf(uuidLocalNumber));
            if(gateEvent != null) {
                gateEvent.gateType = gateType; // Set the type
            }
        }
    }

    /**
     * Reuses the this.hashCode() id from onCreate, so calling startForeground again replaces the
     * shown notification.
     */
    public final void showNotification(final Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(this.hashCode(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(this.hashCode(), notification);
        }
    }
}
