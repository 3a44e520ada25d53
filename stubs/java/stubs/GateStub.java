package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A stand-in for one antenna (reader) of a gate, played under Robolectric's Bluetooth shadows: the
 * remote device at the given MAC address ("E1:gatt:company:device"), the gate service with its
 * write and notify characteristics. Once the phone enables notifications it sends the challenge
 * (0x6B with the salt, repeated until the ticket comes); on the ticket write ('t') it answers with a ticket response (0x6C) and a
 * reader packet: ticket passed (0x72 05), or, when refused, a status code (0x65 refusalCode).
 */
public final class GateStub {
    public static final UUID SERVICE = UUID.fromString("70de11e0-8504-4108-b387-6ceb6ea8886e");
    public static final UUID WRITE = UUID.fromString("70de11e1-8504-4108-b387-6ceb6ea8886e");
    public static final UUID NOTIFY = UUID.fromString("70de11e2-8504-4108-b387-6ceb6ea8886e");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** The four bytes the challenge carries; the phone keys the ticket with them. */
    public final byte[] salt = {0x11, 0x22, 0x33, 0x44};
    /** Every write the phone made, in order. */
    public final List<byte[]> written = Collections.synchronizedList(new ArrayList<>());

    public volatile boolean sendsChallenge = true;
    public volatile boolean passes = true;
    public volatile byte refusalCode = 0x07;
    /** The status of the ticket response: 00 passed, 01 failed, 02 force disconnect. */
    public volatile byte responseStatus = 0x00;
    /** The signal the reader measured for the phone, sent with the ticket response. */
    public volatile byte threshold = (byte) -50;

    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor();

    public GateStub(String macAddress) {
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress))
                .setGattConnectionInterceptor(this::connected);
    }

    private void connected(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);

        BluetoothGattCallback phone = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                phone.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                phone.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                phone.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                phone.onDescriptorWrite(g, descriptor, status);
                // Repeated every 100 ms until the ticket comes, as the phone may not listen yet.
                for (int i = 0; sendsChallenge && i < 5; i++) {
                    radio.schedule(() -> {
                        if (written.stream().noneMatch(w -> w[0] == 't')) {
                            phone.onCharacteristicChanged(g, notify, new byte[]{0x6B, 0, 0, 0, 0, salt[0], salt[1], salt[2], salt[3], 1, 2, 3});
                        }
                    }, 20 + 100L * i, TimeUnit.MILLISECONDS);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] value = c.getValue().clone();
                written.add(value);
                phone.onCharacteristicWrite(g, c, status);
                if (value[0] == 't') {
                    send(phone, g, notify, new byte[]{0x6C, 0, 0, 0, 0, 0, responseStatus, threshold});
                    send(phone, g, notify, passes ? new byte[]{0x72, 0, 0, 0, 0, 0, 0x05, 1}
                            : new byte[]{0x65, 0, 0, 0, 0, 0, refusalCode, 1});
                }
            }
        });
        radio.schedule(() -> shadow.notifyConnection(gatt.getDevice().getAddress()), 20, TimeUnit.MILLISECONDS);
    }

    private void send(BluetoothGattCallback phone, BluetoothGatt gatt, BluetoothGattCharacteristic notify, byte[] value) {
        radio.schedule(() -> phone.onCharacteristicChanged(gatt, notify, value),
                50, TimeUnit.MILLISECONDS);
    }
}
