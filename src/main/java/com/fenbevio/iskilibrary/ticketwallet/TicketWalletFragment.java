package com.fenbevio.iskilibrary.ticketwallet;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH_ADVERTISE;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static android.Manifest.permission.CAMERA;
import static android.app.Activity.RESULT_OK;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.base.BaseApplication;
import com.fenbevio.iskilibrary.base.BaseFragment;
import com.fenbevio.iskilibrary.custom.view.ProgressDialogFragment;
import com.fenbevio.iskilibrary.dispatch.DispatchModule;
import com.fenbevio.iskilibrary.helper.DateModule;
import com.fenbevio.iskilibrary.helper.HelperModule;
import com.fenbevio.iskilibrary.model.Dispatch;
import com.fenbevio.iskilibrary.model.ItemMenu;
import com.fenbevio.iskilibrary.start.model.TicketWalletScreen;
import com.fenbevio.iskilibrary.storage.InternalStorageModule;
import com.fenbevio.iskilibrary.storage.SharedPreferencesModule;
import com.fenbevio.iskilibrary.tickettutorial.ItemTicketTutorial;
import com.evberel.mobileflow_plugin.MobileFlowPlugin;
import com.evberel.mobileflow_plugin.callback.ErrorUpdateCallback;
import com.evberel.mobileflow_plugin.callback.EventUpdateCallback;
import com.evberel.mobileflow_plugin.callback.StateUpdateCallback;
import com.evberel.mobileflow_plugin.enums.MobileFlowError;
import com.evberel.mobileflow_plugin.enums.MobileFlowEvent;
import com.evberel.mobileflow_plugin.enums.MobileFlowState;
import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

import fenbevio.iskiischgl.databinding.FragmentTicketWalletBinding;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Displays MobileFlow tickets in form of an item in a List.
 * <p>
 * Tickets can be activated/deactivated manually, activated automatically or QR-Codes/street barcodes can be scanned.
 * There is a reminder to turn on Bluetooth if it's not active.
 * <p>
 * If {@link MobileFlowTicket} is scheduled for tomorrow or later a reminder is sent 1 hour before ticket validity.
 */
public class TicketWalletFragment extends BaseFragment implements OnClickListener, ErrorUpdateCallback,
      EventUpdateCallback, StateUpdateCallback {

    /**
     * Folder in the internal storage where the tickets are stored.
     */
    private static final String FOLDER_NAME = "ticketWallet";

    private static final int REQUEST_CODE_BLUETOOTH = 1;
    private static final int REQUEST_CODE_TICKET_LIST = 2;
    private static final int REQUEST_CODE_BLUETOOTH_DURING_TICKET_IS_ACTIVE = 3;
    /**
     * Request code for a scanned barcode.
     */
    private static final int REQUEST_CODE_BARCODE_SCANNER = 4;

    /**
     * Item in list that was clicked most recently.
     * The click can be to activate or deactivate the ticket.
     */
    private View viewThatShouldBeSetActive;
    /**
     * {@link MobileFlowTicket} item that was clicked most recently.
     * The click can be to activate or deactivate the ticket.
     */
    private MobileFlowTicket mobileFlowTicketThatShouldBeSetActive;
    /**
     * Broadcast receiver for Bluetooth and Location status changes.
     */
    private BluetoothLocationBroadcastReceiver bluetoothLocationBroadcastReceiver;
    /**
     * Set when the user has clicked the adjust button of the snackbar.
     */
    private boolean snackbarAdjustButtonClicked;
    /**
     * Posts UI updates to the main thread.
     */
    private Handler handler = new Handler();
    /**
     * {@link MobileFlowTicket} list items.
     */
    private List<ListItemTicket> tickets;
    /**
     * Ticket number of the ticket the list should scroll to, passed with the extras.
     */
    private String psnr;
    /**
     * Notification bar.
     */
    private Snackbar snackbar;
    /**
     * Barcode that was scanned while the fragment was not resumed; processed in {@link #onResume()}.
     */
    private String barcode;
    /**
     * Indicates if the fragment is currently resumed.
     */
    private boolean onResume;
    /**
     * Position of the ticket the list should scroll to.
     */
    private int scrollPosition;
    /**
     * Binding.
     */
    private FragmentTicketWalletBinding fragmentTicketWalletBinding;
    /**
     * Data.
     */
    private TicketWalletScreen ticketWalletScreen;
    /**
     * Set when the {@link MobileFlowPlugin} listeners have been registered.
     */
    private boolean listenersRegistered;
    /**
     * Progress dialog shown while a ticket is saved or activated.
     */
    private ProgressDialogFragment progressDialogFragment;
    /**
     * Collected while the flow starts and shown once the state becomes RUNNING.
     */
    private boolean showInsufficientBatteryMessage;
    private boolean showTicketIsValidInTheFutureMessage;
    /**
     * Setting the user was sent to, checked again in {@link #onResume()}.
     */
    private TicketWalletFragment.Check activeCheck;

    /**
     * Set when a psnr arrives with the extras and cleared after the list has scrolled there.
     */
    private boolean scrollToTicket;
    /**
     * Adapter of the ticket list.
     */
    private ListAdapter listAdapter;

    @Override
    public void onErrorUpdate(final MobileFlowError mobileFlowError) {
        // The plugin calls back off the main thread; its dialogs are shown on the main thread.
        handler.post(() -> showError(mobileFlowError));
    }

    private void showError(MobileFlowError mobileFlowError) {
        // Battery optimization is remembered as the active check. When the user returns from the
        // settings, onResume retries the activation only if optimization is now ignored.
        if (mobileFlowError.name().compareToIgnoreCase(MobileFlowError.BATTERY_OPTIMIZATION_ACTIVE.name()) == 0) {
            activeCheck = Check.BATTERY_OPTIMIZATION;
            showBatteryOptimizationMessage();
        } else if (mobileFlowError.name().compareToIgnoreCase(MobileFlowError.LOCATION_PERMISSION_MISSING.name()) == 0) {
            showLocationPermissionMessage();
        } else if (mobileFlowError.name().compareToIgnoreCase(MobileFlowError.BLUETOOTH_NOT_ACTIVE.name()) == 0
              || mobileFlowError.name().compareToIgnoreCase(MobileFlowError.LOCATION_SERVICES_DISABLED.name()) == 0
              || mobileFlowError == MobileFlowError.TICKET_TRANSMISSION_ERROR) {
            // nothing to do
        } else if (mobileFlowError == MobileFlowError.INSUFFICIENT_BATTERY) {
            // Not shown here; the message is kept until the state becomes RUNNING and then shown
            // together with the other collected messages.
            showInsufficientBatteryMessage = true;
        } else if (mobileFlowError == MobileFlowError.UNKNOWN_DEVICE) {
            // nothing to do
        } else if (mobileFlowError == MobileFlowError.TICKET_CHECK_ERROR_DOUBLE_USAGE) {
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                  .setTitle(R.string.pleaseNote)
                  .setMessage(R.string.doubleUsageWasDetected)
                  .setPositiveButton(android.R.string.ok, null)
                  .create();
            alertDialog.show();
        } else if (mobileFlowError == MobileFlowError.TICKET_CHECK_ERROR_EXPIRED) {
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                  .setTitle(R.string.pleaseNote)
                  .setMessage(R.string.yourTicketHasAlreadyExpired)
                  .setPositiveButton(android.R.string.ok, null)
                  .create();
            alertDialog.show();
        } else if (mobileFlowError == MobileFlowError.TICKET_INVALID) {
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                  .setTitle(R.string.pleaseNote)
                  .setMessage(R.string.yourTicketIsInvalid)
                  .setPositiveButton(android.R.string.ok, null)
                  .create();
            alertDialog.show();
        } else if (mobileFlowError == MobileFlowError.GATE_OUT_OF_OPERATION) {
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                  .setTitle(R.string.pleaseNote)
                  .setMessage(R.string.gateOutOfOperation)
                  .setPositiveButton(android.R.string.ok, null)
                  .create();
            alertDialog.show();
        } else if (mobileFlowError == MobileFlowError.PLUGIN_OUTDATED) {
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                  .setTitle(R.string.pleaseNote)
                  .setMessage(R.string.update)
                  .setPositiveButton(R.string.updatebutton, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int id) {
                          Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireActivity().getPackageName()));
                          startActivity(appIntent);
                      }
                  })
                  .create();
            alertDialog.show();
        } else {
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                  .setTitle(R.string.pleaseNote)
                  .setMessage(getString(R.string.newStatusMessageReceivedStatusCode, mobileFlowError.name()))
                  .setPositiveButton(android.R.string.ok, null)
                  .create();
            alertDialog.show();
        }

    }

    @Override
    public void onStateUpdate(final MobileFlowState mobileFlowState) {
        handler.post(() -> showState(mobileFlowState));
    }

    private void showState(MobileFlowState mobileFlowState) {
        Log.d("log", "onStateUpdate() mobileFlowState = " + mobileFlowState.name());

        if (mobileFlowState.name().compareToIgnoreCase(MobileFlowState.RUNNING.name()) == 0
              || mobileFlowState.name().compareToIgnoreCase(MobileFlowState.RUNNING_WITH_ISSUES.name()) == 0) {
            // Stores the pending ticket as active unless the same psnr (compared ignoring case) is
            // already stored. A repeated RUNNING or RUNNING_WITH_ISSUES update therefore does not
            // touch the view again.
            if (mobileFlowTicketThatShouldBeSetActive != null) {
                final String activeMobileFlowTicket = SharedPreferencesModule.getString(context, "sharedPreferencesGeneral", "activeMobileFlowTicket");
                if (activeMobileFlowTicket == null
                      || activeMobileFlowTicket.compareToIgnoreCase(mobileFlowTicketThatShouldBeSetActive.getPsnr()) != 0) {
                    storeActiveTicketAndUpdateView(mobileFlowTicketThatShouldBeSetActive.getPsnr(), viewThatShouldBeSetActive);
                }
            }

            hideProgressDialog();
            // show the messages collected while the mobile flow process was starting
            if (showTicketIsValidInTheFutureMessage && showInsufficientBatteryMessage) {
                // The runnable reads mobileFlowTicketThatShouldBeSetActive when it runs, not when
                // it is posted.
                handler.post(new Runnable() {
                    @Override
                        public void run() {
                        showBoth(mobileFlowTicketThatShouldBeSetActive.getValidFrom());
                    }
                });
            } else if (showTicketIsValidInTheFutureMessage) {
                handler.post(new Runnable() {
                    @Override
                        public void run() {
                        showTicketIsValidInTheFutureMessage(mobileFlowTicketThatShouldBeSetActive.getValidFrom());
                    }
                });
            } else if (showInsufficientBatteryMessage) {
                handler.post(new Runnable() {
                    @Override
                        public void run() {
                        showInsufficientBatteryMessage();
                    }
                });
            }
            // The flags are cleared right after posting, so each collected message is shown once
            // per start.
            showTicketIsValidInTheFutureMessage = false;
            showInsufficientBatteryMessage = false;
        } else if (mobileFlowState.name().compareToIgnoreCase(MobileFlowState.PREPARING.name()) != 0) {
            if (mobileFlowState.name().compareToIgnoreCase(MobileFlowState.OFF.name()) == 0) {
                hideProgressDialog();
                showTicketIsValidInTheFutureMessage = false;
                showInsufficientBatteryMessage = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bluetoothLocationBroadcastReceiver = new BluetoothLocationBroadcastReceiver();

        // A psnr in the extras makes onPrepared scroll to that ticket once the list is loaded.
        if (extras != null) {
            psnr = extras.getString("psnr");
            if (psnr != null) {
                scrollToTicket = true;
            }
        }
    }

    /**
     * Initialization.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so the loading view is styled only once.
        if (fragmentTicketWalletBinding == null) {
            fragmentTicketWalletBinding = DataBindingUtil.inflate(inflater, fenbevio.iskiischgl.R.layout.fragment_ticket_wallet, container, false);
            final BaseApplication baseApplication = (BaseApplication) getActivity().getApplication();
            HelperModule.styleLoadingView(fragmentTicketWalletBinding.frameLayoutLoading,
                  baseApplication.getIconLoading(), baseApplication.getBackgroundColorLoading(),
                  baseApplication.getIconLoadingWidth(), baseApplication.getIconLoadingHeight());
        }
        return fragmentTicketWalletBinding.getRoot();
    }

    /**
     * Prepare and register listeners for MobileFlow plugin process.
     */
    @Override
    public void onPrepared() {
        // On an unsupported phone only the error frame is shown and no listeners are registered,
        // so onDestroy skips removing them.
        if (MobileFlowPlugin.isPhoneSupported()) {
            showTicketWallet();
        } else {
            fragmentTicketWalletBinding.frameLayoutError.setVisibility(View.VISIBLE);
            fragmentTicketWalletBinding.frameLayoutLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The wallet of a supported phone (the plugin's licence confirmed): the menu, the stored tickets
     * and the snackbar for missing requirements.
     */
    void showTicketWallet() {
        final String json = InternalStorageModule.openFile(context, "ticketWalletScreen", "ticketWalletScreen");
        ticketWalletScreen = new Gson().fromJson(json, TicketWalletScreen.class);

        // Any earlier registration is removed before this fragment registers for error, event
        // and state callbacks.
        MobileFlowPlugin.removeListeners();
        MobileFlowPlugin.registerListeners(this, this, this);
        listenersRegistered = true;

        fragmentTicketWalletBinding.imageButtonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIfCameraPermissionIsGranted();
            }
        });

        final List<ItemMenu> menuItems;
        final String[] texts;
        // The stored ticketWalletScreen supplies the menu, the font and the no-ticket content
        // for this screen.
        menuItems = ticketWalletScreen.getDispatch().getMenuItems();
        // The more button stays hidden when the dispatch has no menu items.
        if (menuItems != null) {
            texts = new String[menuItems.size()];
            for (int i = 0; i < menuItems.size(); i++) {
                texts[i] = menuItems.get(i).getText();
            }

            fragmentTicketWalletBinding.imageButtonMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                          .setItems(texts, new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialog, int which) {
                                  final Dispatch dispatch = menuItems.get(which).getDispatch();
                                  if (dispatch != null) {
                                      // The ticket list opens for a result, so a deletion
                                      // there can trigger a reload. Other dispatches are
                                      // resolved by DispatchModule, and a null intent is
                                      // ignored.
                                      if (dispatch.getType().compareToIgnoreCase("ticketList") == 0) {
                                          final Intent intent = new Intent(context, TicketListActivity.class);
                                          intent.putExtra("font", ticketWalletScreen.getDispatch().getFont());
                                          startActivityForResult(intent, REQUEST_CODE_TICKET_LIST);
                                      } else {
                                          final Intent intent = DispatchModule.getInstance(context).getIntent(dispatch, null);
                                          if (intent != null) {
                                              startActivity(intent);
                                          }
                                      }
                                  }
                              }
                          })
                          .create();
                    alertDialog.show();
                }
            });
            fragmentTicketWalletBinding.imageButtonMore.setVisibility(View.VISIBLE);
        }

        // First load, so the snap helper is attached.
        showTickets(false);

        // The snackbar reports missing requirements only while the flow is running.
        if (isMobileFlowServiceActive()) {
            if (areAllRequirementsMet(false)) {
                if (snackbar != null) {
                    if (snackbar.isShown()) {
                        snackbar.dismiss();
                    }
                }
            } else {
                if (snackbar == null) {
                    showSnackbar();
                } else {
                    snackbar.show();
                }
            }
        }

        // scrollPosition comes from showTickets. The flag stays set until the list has
        // tickets.
        if (scrollToTicket) {
            if (tickets != null && tickets.size() > 0) {
                scrollToTicket = false;
                // scroll recycler view to ticket to see
                fragmentTicketWalletBinding.recyclerView.getLayoutManager().scrollToPosition(scrollPosition);
            }
        }

        fragmentTicketWalletBinding.frameLayoutLoading.setVisibility(View.GONE);

        // A ticket URL passed with the extras is handled exactly like a scanned barcode.
        if (extras != null && extras.getString("mobileFlowTicketUrl") != null) {
            final Intent intent = new Intent();
            intent.putExtra("displayValue", extras.getString("mobileFlowTicketUrl"));
            onActivityResult(REQUEST_CODE_BARCODE_SCANNER, RESULT_OK, intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume = true;

        // process a barcode that was scanned while the fragment was not resumed
        if (barcode != null) {
            final Intent intent = new Intent();
            intent.putExtra("displayValue", barcode);
            barcode = null;
            onActivityResult(REQUEST_CODE_BARCODE_SCANNER, RESULT_OK, intent);
        }

        final IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered here and unregistered in onPause; these calls must stay paired, or the
        // receiver leaks or the unregister throws.
        getActivity().registerReceiver(bluetoothLocationBroadcastReceiver, filter);

        if (isMobileFlowServiceActive()) {
            if (areAllRequirementsMet(false)) {
                // reset flag if user has turned on Bluetooth or location and switched back within the app
                snackbarAdjustButtonClicked = false;
                if (snackbar != null) {
                    if (snackbar.isShown()) {
                        snackbar.dismiss();
                    }
                }
            } else {
                if (snackbar == null) {
                    showSnackbar();
                } else {
                    snackbar.show();
                }
                // The user asked for the missing requirements to be fixed, so the next missing one
                // is reported.
                if (snackbarAdjustButtonClicked) {
                    // if user had instructions to enable Bluetooth and location, we can proceed with the activation after coming back to the app
                    areAllRequirementsMet(true);
                }
            }
        } else {
            // If the flow stopped while the snackbar was visible, the activity is restarted so it
            // is rebuilt from the current state.
            if (snackbar != null) {
                if (snackbar.isShown()) {
                    final Intent intent = new Intent(context, TicketWalletActivity.class);
                    getActivity().finish();
                    startActivity(intent);
                }
            }
        }

        // user might has switched to Settings to activate location services or ignore battery optimizations
        if (activeCheck != null) {
            if (activeCheck == Check.LOCATION_SERVICE) {
                activeCheck = null;
                if (isLocationEnabled()) {
                    // if user has turned on location services we can proceed
                    handleTicketStateClick(viewThatShouldBeSetActive, mobileFlowTicketThatShouldBeSetActive);
                }
            } else if (activeCheck == Check.BATTERY_OPTIMIZATION) {
                activeCheck = null;
                if (isBatteryOptimizationIgnored()) {
                    // if user has deactivated battery optimization we can proceed
                    handleTicketStateClick(viewThatShouldBeSetActive, mobileFlowTicketThatShouldBeSetActive);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onResume = false;
        getActivity().unregisterReceiver(bluetoothLocationBroadcastReceiver);
    }

    /**
     * Handles the result of the started activities.
     * <p>
     * Processes QR-Codes/street barcodes and turn on Bluetooth if requested.
     *
     * @param requestCode The integer code passed to the launched activity which returns the result.
     * @param resultCode  The resultCode which the activity returns to the calling activity.
     * @param data        The result data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Request code 0 goes to the superclass and is never treated as a scan.
        if (requestCode == 0) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // IntentIntegrator returns a result only for its own scanner request code and null for
        // every other code. A scan whose contents are null (cancelled) ends here. Otherwise the
        // result is rewritten into the common REQUEST_CODE_BARCODE_SCANNER path.
        final IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            if (intentResult.getContents() == null) {
                return;
            }
            data.putExtra("displayValue", intentResult.getContents());
            requestCode = REQUEST_CODE_BARCODE_SCANNER;
            resultCode = RESULT_OK;
        }

        if (requestCode == REQUEST_CODE_BARCODE_SCANNER && resultCode == RESULT_OK) {
            final String url = data.getStringExtra("displayValue");

            if (url == null) {
                return;
            }

            // The ticket download and file write run off the main thread. The progress dialog
            // opens before the work starts and is closed in onPostExecute, or later by the
            // automatic activation.
            new AsyncTask<Void, Void, ListItemTicket>() {
                @Override
                protected void onPreExecute() {
                    showProgressDialog();
                }

                @Override
                protected ListItemTicket doInBackground(Void... voids) {
                    return saveTicket(url);
                }

                @Override
                protected void onPostExecute(ListItemTicket listItemTicket) {
                    showSavedTicket(listItemTicket);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (requestCode == REQUEST_CODE_TICKET_LIST && resultCode == RESULT_OK) {
            // user has possibly deleted a ticket
            final boolean reload = data.getBooleanExtra("ticketDeleted", false);
            if (reload) {
                setResult();

                fragmentTicketWalletBinding.frameLayoutLoading.setVisibility(View.VISIBLE);
                showTickets(true);
                fragmentTicketWalletBinding.frameLayoutLoading.setVisibility(View.GONE);
            }
        } else if (requestCode == REQUEST_CODE_BLUETOOTH && resultCode == RESULT_OK) {
            handleTicketStateClick(viewThatShouldBeSetActive, mobileFlowTicketThatShouldBeSetActive);
        }
    }

    /**
     * Shows a saved ticket (null: none was saved) and sets the reminder of a ticket valid tomorrow or later.
     */
    void showSavedTicket(final ListItemTicket listItemTicket) {
        if (listItemTicket != null) {
            showTicketInList(listItemTicket);
        }

        // For an automatically activated ticket the progress dialog is left open here.
        // onClickSetActiveByCode hides it when the activation by code starts.
        if (listItemTicket != null && listItemTicket.getActivateAutomatically()) {
            // the progress dialog is dismissed by the automatic activation
        } else {
            if (listItemTicket != null && isTicketValidTomorrowOrLater(listItemTicket.getMobileFlowTicket())) {
                // alarm for ticket that is valid tomorrow or later
                final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                final Intent intent = new Intent(context, AlarmReceiver.class);
                intent.putExtra("ticketNumber", listItemTicket.getMobileFlowTicket().getPsnr());
                // Each reminder gets a new request code, which is stored so it keeps
                // counting across launches. AlarmManager.set with an equal
                // PendingIntent (same request code and intent) replaces the earlier
                // alarm, so a shared code would leave only the last ticket's reminder.
                int requestCode = SharedPreferencesModule.getInt(context, "sharedPreferencesGeneral", "reminderRequestCode");
                requestCode++;
                SharedPreferencesModule.putInt(context, "sharedPreferencesGeneral", "reminderRequestCode", requestCode);
                // a mutability flag is required on Android S and later
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The reminder fires one hour before validFrom. For example, a ticket
                // valid from 08:00 tomorrow gets an alarm at 07:00 tomorrow.
                alarmManager.set(AlarmManager.RTC_WAKEUP, listItemTicket.getMobileFlowTicket().getValidFrom().getTime() - DateUtils.HOUR_IN_MILLIS, pendingIntent);
            }

            hideProgressDialog();
        }
    }

    private void setResult() {
        final Intent intent = new Intent();
        // tells the calling activity to reload
        intent.putExtra("reload", true);
        getActivity().setResult(RESULT_OK, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request codes 11 (location) and 12 (Bluetooth) retry the pending activation only when
        // the first result is granted.
        if (requestCode == 12/*REQUEST_CODE_BLUETOOTH_ADVERTISE*/ || requestCode == 11/*REQUEST_CODE_LOCATION_PERMISSION*/) {
            if (grantResults.length > 0
                  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handleTicketStateClick(viewThatShouldBeSetActive, mobileFlowTicketThatShouldBeSetActive);
            }
        } else if (requestCode == 14/*REQUEST_CODE_CAMERA_PERMISSIONS*/) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openScanner();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Listeners are removed only if onPrepared registered them.
        if (listenersRegistered) {
            MobileFlowPlugin.removeListeners();
        }
    }


    /**
     * Shows the user list of all bought MobileFlow tickets.
     * <p>
     * Called in {@link TicketWalletFragment#onPrepared()} and {@link TicketWalletFragment#onActivityResult(int, int, Intent)}.
     *
     * @param reload Set to <code>true</code> when the list is shown again, so that no further snap helper is attached to the recycler view.
     */
    private void showTickets(final boolean reload) {
        // Each file holds one Ticket as JSON. A file that fails to parse is deleted, so it cannot
        // break the list on the next load.
        final String[] fileNames = InternalStorageModule.listFilesByLastModified(context, FOLDER_NAME);
        tickets = new ArrayList<ListItemTicket>();
        if (fileNames != null) {
            for (int i = 0; i < fileNames.length; i++) {
                try {
                    final String json = InternalStorageModule.openFile(context, FOLDER_NAME, fileNames[i]);
                    final Ticket ticket = new Gson().fromJson(json, Ticket.class);
                    // The stored icon is Base64 PNG data produced by saveTicket.
                    final byte[] decodedIcon = Base64.decode(ticket.getIcon(), Base64.DEFAULT);
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(decodedIcon, 0, decodedIcon.length);

                    final MobileFlowTicket mobileFlowTicket = new MobileFlowTicket.Builder()
                          .validFrom(ticket.getValidFrom())
                          .psnr(ticket.getPsnr())
                          .validTo(ticket.getValidTo())
                          .icon(bitmap)
                          .consumerCategoryName(ticket.getConsumerCategoryName())
                          .productName(ticket.getProductName())
                          .validAreaId(ticket.getValidAreaId())
                          .validAreaName(ticket.getValidAreaName())
                          .build(ticket.getBarcode(), ticket.getValidInCompanyIds());
                    // A ticket the builder cannot create is skipped and gets no list item.
                    if (mobileFlowTicket != null) {
                        // Remembers the list position of the ticket named in the extras. onPrepared
                        // scrolls there once.
                        if (psnr != null) {
                            if (mobileFlowTicket.getPsnr().compareToIgnoreCase(psnr) == 0) {
                                scrollPosition = tickets.size();
                            }
                        }

                        final String ticketTransferInfo = MobileFlowPlugin.getTicketTransferInfo(mobileFlowTicket);
                        final ListItemTicket listItemTicket = new ListItemTicket(mobileFlowTicket, null, ticketTransferInfo);

                        tickets.add(listItemTicket);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    InternalStorageModule.delete(context, FOLDER_NAME + "/" + fileNames[i]);
                }
            }
        }

        // A stored active psnr is dropped when the flow is no longer running, so the adapter never
        // marks a ticket active that the plugin is not using.
        String activePsnr = SharedPreferencesModule.getString(context, "sharedPreferencesGeneral", "activeMobileFlowTicket");
        if (activePsnr != null) {
            if (!isMobileFlowServiceActive()) {
                SharedPreferencesModule.removeKey(context, "sharedPreferencesGeneral", "activeMobileFlowTicket");
                activePsnr = null;
            }
        }
        listAdapter = new ListAdapter(tickets, this, activePsnr, resources, ticketWalletScreen.getDispatch().getFont(), context);
        fragmentTicketWalletBinding.recyclerView.setHasFixedSize(true);
        fragmentTicketWalletBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // A LinearSnapHelper may be attached only once per RecyclerView; attaching a second one
        // throws IllegalStateException because a fling listener is already set. A reload therefore
        // keeps the helper from the first call.
        if (!reload) {
            final LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
            linearSnapHelper.attachToRecyclerView(fragmentTicketWalletBinding.recyclerView);
        }
        fragmentTicketWalletBinding.recyclerView.setAdapter(listAdapter);

        fragmentTicketWalletBinding.indicator.attachToRecyclerView(fragmentTicketWalletBinding.recyclerView);

        // With no tickets the no-ticket tutorial is shown, with its check frame hidden.
        if (tickets.size() == 0) {
            final ItemTicketTutorial itemTicketTutorial = ticketWalletScreen.getDispatch().getNoTicketConfiguration();
            fragmentTicketWalletBinding.noTicketConfiguration.setItem(itemTicketTutorial);
            final View checkFrameLayout = fragmentTicketWalletBinding.noTicketConfiguration.getRoot().findViewById(R.id.frameLayoutCheck);
            checkFrameLayout.setVisibility(View.GONE);
            fragmentTicketWalletBinding.noTicketConfiguration.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on a background thread. It returns null when the download yields no ticket or when a
     * file with this psnr already exists; in both cases nothing is written.
     */
    private ListItemTicket saveTicket(final String url) {
        ListItemTicket listItemTicket = null;
        final Optional<MobileFlowTicket> optionalMobileFlowTicket = MobileFlowPlugin.downloadTicket(url);
        if (optionalMobileFlowTicket.isPresent()) {
            listItemTicket = saveTicket(optionalMobileFlowTicket.get());
        }
        return listItemTicket;
    }

    /**
     * Saves a downloaded ticket; null when a file with its psnr already exists.
     */
    ListItemTicket saveTicket(final MobileFlowTicket mobileFlowTicket) {
        // check if ticket was already saved before
        if (isTicketAlreadySaved(mobileFlowTicket.getPsnr())) {
            return null;
        }

        // convert bitmap to byte array
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
        mobileFlowTicket.getIcon().compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // must be saved as a String
        final String base64EncodedString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

        final Ticket ticket = new Ticket();
        ticket.setValidFrom(mobileFlowTicket.getValidFrom());
        ticket.setPsnr(mobileFlowTicket.getPsnr());
        ticket.setValidTo(mobileFlowTicket.getValidTo());
        ticket.setIcon(base64EncodedString);
        ticket.setBarcode(mobileFlowTicket.getBarcode());
        ticket.setConsumerCategoryName(mobileFlowTicket.getConsumerCategoryName());
        ticket.setDownloadedTimestamp(mobileFlowTicket.getDownloadedTimestamp());
        ticket.setProductName(mobileFlowTicket.getProductName());
        ticket.setValidAreaId(mobileFlowTicket.getValidAreaId());
        ticket.setValidAreaName(mobileFlowTicket.getValidAreaName());
        ticket.setValidInCompanies(mobileFlowTicket.getValidInCompanies());
        ticket.setValidInCompanyIds(mobileFlowTicket.getValidInCompanyIds());
        // The file is named by the psnr. isTicketAlreadySaved depends on this naming, and
        // showTickets reads the same JSON back.
        InternalStorageModule.saveFile(context, FOLDER_NAME, mobileFlowTicket.getPsnr(), new Gson().toJson(ticket));
        final String ticketTransferInfo = MobileFlowPlugin.getTicketTransferInfo(mobileFlowTicket);
        return new ListItemTicket(mobileFlowTicket, null, ticketTransferInfo);
    }

    /**
     * Checks if a QR-Code/street barcode is already saved in the ticket list.
     * <p>
     * Called in {@link TicketWalletFragment#saveTicket(String)}.
     *
     * @param psnr The psnr to search for in the locally stored ticket list.
     * @return Returns <code>true</code> if the ticket is contained in the ticket list,
     * <code>false</code> if the verified ticket is new.
     */
    private boolean isTicketAlreadySaved(String psnr) {
        boolean result = false;
        String[] fileNames = InternalStorageModule.listFiles(context, FOLDER_NAME);
        if (fileNames != null) {
            for (int i = 0; i < fileNames.length; i++) {
                if (fileNames[i].compareToIgnoreCase(psnr) == 0) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Inserts the item in a list.
     * <p>
     * Called after a ticket has been saved.
     *
     * @param listItemTicket The verified ticket.
     */
    public void showTicketInList(final ListItemTicket listItemTicket) {
        // When this is the first ticket, the tutorial shown by showTickets is hidden again.
        if (tickets.size() == 0) {
            fragmentTicketWalletBinding.noTicketConfiguration.getRoot().setVisibility(View.GONE);
        }
        // Must be set before onPostExecute reads it; it decides whether the progress dialog stays
        // open.
        listItemTicket.setActivateAutomatically(shouldTicketAutomaticallyActivated(listItemTicket.getMobileFlowTicket()));
        // The new ticket goes to the front, and the list scrolls to it.
        tickets.add(0, listItemTicket);
        listAdapter.notifyDataSetChanged();
        fragmentTicketWalletBinding.recyclerView.scrollToPosition(0);
        // Tells the calling activity to reload.
        setResult();
    }

    /**
     * Returns <code>true</code> if MobileFlow tickets can be activated automatically.
     * <p>
     * Does not take into account location, Bluetooth and battery optimization.
     * <p>
     * The {@link MobileFlowTicket} must be valid today.
     */
    private boolean shouldTicketAutomaticallyActivated(final MobileFlowTicket mobileFlowTicket) {
        boolean result = false;
        // only if no mobile flow process is running
        if (MobileFlowPlugin.getMobileFlowState() == MobileFlowState.OFF) {
            // ticket is currently valid or becomes valid today
            result = isTicketValidToday(mobileFlowTicket);
        }
        return result;
    }

    /**
     * Returns <code>true</code> if the {@link MobileFlowTicket} is currently valid for mobile flow.
     * <p>
     * TicketValidFrom is <= than the current date and TicketValidTo is > than the current date.
     */
    private boolean isTicketValidNow(MobileFlowTicket mobileFlowTicket) {
        boolean result = false;
        final long now = System.currentTimeMillis();
        // validFrom is inclusive and validTo exclusive. With validity 08:00–17:00, the method
        // returns true at 08:00 and false at 17:00.
        if (now >= mobileFlowTicket.getValidFrom().getTime() && now < mobileFlowTicket.getValidTo().getTime()) {
            result = true;
        }
        return result;
    }

    /**
     * Returns <code>true</code> if the {@link MobileFlowTicket} is valid for mobile flow.
     * <p>
     * The {@link MobileFlowTicket} is either valid today because it's currently valid. <br> or because it's valid in the future.
     * <p>
     * TicketValidFrom is <= than the current date and TicketValidTo is > than the current date. <br> or TicketValidFrom is later today.
     */
    private boolean isTicketValidToday(final MobileFlowTicket mobileFlowTicket) {
        boolean result = false;
        final long now = System.currentTimeMillis();
        if (now >= mobileFlowTicket.getValidFrom().getTime() && now < mobileFlowTicket.getValidTo().getTime()) {
            result = true;
        } else {
            // return true if ticket is valid today in the future
            if (now < mobileFlowTicket.getValidFrom().getTime() && DateUtils.isToday(mobileFlowTicket.getValidFrom().getTime())) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns <code>true</code> if the {@link MobileFlowTicket} is valid tomorrow or later.
     * <p>
     * The ticket is neither currently valid nor valid from today, and its validity starts in the future.
     */
    private boolean isTicketValidTomorrowOrLater(MobileFlowTicket mobileFlowTicket) {
        boolean result = false;
        final long now = System.currentTimeMillis();
        // True only when validFrom is in the future and not on today's date. At 23:30 a ticket
        // valid from 00:30 tomorrow returns true, and a ticket valid from 23:45 today returns
        // false.
        if (now >= mobileFlowTicket.getValidFrom().getTime() && now < mobileFlowTicket.getValidTo().getTime()) {
            // false if valid currently
            result = false;
        } else {
            // false if valid today
            if (DateUtils.isToday(mobileFlowTicket.getValidFrom().getTime())) {
                result = false;
            } else if (now < mobileFlowTicket.getValidFrom().getTime()) {
                // return true if ticket will be valid tomorrow or later
                result = true;
            }
        }
        return result;
    }

    private void showProgressDialog() {
        progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.setTargetFragment(this, REQUEST_CODE_TICKET_LIST);
        // The dialog cannot be dismissed by the user; only hideProgressDialog closes it.
        progressDialogFragment.setCancelable(false);
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    private void hideProgressDialog() {
        // Only the most recently shown dialog is dismissed. Each show creates a new one and
        // overwrites the reference, so every show must be matched by a hide before the next show.
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }

    /**
     * Occurs if the {@link SwitchCompat} has been pressed to activate or deactivate a MobileFlow ticket.
     *
     * @param view                The {@link SwitchCompat} that has been pressed.
     * @param mobileFlowTicket    The ticket to obtain the psnr.
     */
    @Override
    public void onClickSetActive(View view, MobileFlowTicket mobileFlowTicket) {
        // Only a real touch counts. Calls to setChecked made by code, here or in the adapter, also
        // fire this listener but leave isPressed false, so they are ignored.
        if (!((SwitchCompat) view).isPressed()) {
            return;
        }
        ticketActivation = TicketActivation.BY_USER;
        handleTicketStateClick(view, mobileFlowTicket);
    }

    /**
     * Occurs if the {@link MobileFlowTicket} is activated by code instead of by the user.
     *
     * @param view             The {@link SwitchCompat} of the ticket.
     * @param mobileFlowTicket The ticket to obtain the psnr.
     */
    @Override
    public void onClickSetActiveByCode(View view, MobileFlowTicket mobileFlowTicket) {
        // Hides the dialog that onPostExecute left open for automatic activation.
        ticketActivation = TicketActivation.BY_CODE;
        hideProgressDialog();
        handleTicketStateClick(view, mobileFlowTicket);
    }

    private TicketActivation ticketActivation;

    private enum TicketActivation {
        BY_CODE, BY_USER
    }

    /**
     * Called when user wants to activate or deactivate the {@link MobileFlowTicket}.
     * <p>
     * Checks if all requirements are fulfilled, that are necessary to proceed.
     *
     * @param view             The {@link View} that has been pressed to activate or deactivate the MobileFlow ticket.
     * @param mobileFlowTicket The MobileFlow ticket.
     */
    private void handleTicketStateClick(final View view, final MobileFlowTicket mobileFlowTicket) {
        // The switch is reset first and only set checked again by storeActiveTicketAndUpdateView,
        // after the active psnr has been stored. A failed or aborted activation therefore leaves
        // it unchecked.
        final SwitchCompat switchCompat = (SwitchCompat) view;

        // change to false
        switchCompat.setChecked(false);

        // While the flow is running a click means deactivate. Once a ticket is stored as active,
        // this is only allowed for that ticket; a click on any other ticket just shows a message.
        if (isMobileFlowServiceActive()) {
            final String activeMobileFlowTicket = SharedPreferencesModule.getString(context, "sharedPreferencesGeneral", "activeMobileFlowTicket");
            if (activeMobileFlowTicket != null && mobileFlowTicket.getPsnr().compareToIgnoreCase(activeMobileFlowTicket) != 0) {
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                      .setMessage(R.string.anotherTicketIsActivePleaseDeactivateThisTicketBeforeActivatingAnotherOne)
                      .setPositiveButton(android.R.string.ok, null)
                      .create();
                alertDialog.show();
                return;
            }

            MobileFlowPlugin.stopMobileFlow();

            SharedPreferencesModule.removeKey(context, "sharedPreferencesGeneral", "activeMobileFlowTicket");
            if (listAdapter != null) {
                listAdapter.updateTicketNumber(null);
            }
            // Relies on the switch's parent being a LinearLayout that also holds
            // textViewTicketState.
            final LinearLayout linearLayout = (LinearLayout) view.getParent();
            final TextView statusTextView = linearLayout.findViewById(fenbevio.iskiischgl.R.id.textViewTicketState);
            statusTextView.setText(R.string.inactive);

            if (snackbar != null) {
                if (snackbar.isShown()) {
                    snackbar.dismiss();
                }
            }

            // A ticket that is no longer valid keeps its switch disabled after deactivation.
            if (!MobileFlowHelperModule.isTicketValid(mobileFlowTicket)) {
                switchCompat.setEnabled(false);
            }
        } else {
            // A resource flag decides whether activation is limited to tickets valid today.
            if (resources.getBoolean(R.bool.checkIfMobileFlowTicketIsValidToday)) {
                if (!isTicketValidToday(mobileFlowTicket)) {
                    showTicketIsValidInTheFutureMessage(mobileFlowTicket.getValidFrom());
                    return;
                }
            }

            // Remembered so that every resume path can retry with the same switch and ticket
            // through handleTicketStateClick.
            mobileFlowTicketThatShouldBeSetActive = mobileFlowTicket;
            viewThatShouldBeSetActive = view;

            // The checks run in a fixed order: location service, Bluetooth permission, then
            // Bluetooth on. Each stops the activation and is resumed from onResume,
            // onRequestPermissionsResult or onActivityResult. Location permission and battery
            // optimization are not checked here; they come back from the plugin through
            // onErrorUpdate.
            if (!isLocationEnabled()) {
                activeCheck = Check.LOCATION_SERVICE;
                showLocationMessage();
                return;
            } else if (!isBluetoothPermissionGranted()) {
                showBluetoothPermissionMessage();
                return;
            } else if (!isBluetoothActive()) {
                showBluetoothMessage(REQUEST_CODE_BLUETOOTH);
                return;
            }

            showProgressDialog();

            // startMobileFlow runs on a worker thread. The future-validity flag is set before the
            // start, so it is already collected when onStateUpdate reports RUNNING and shows the
            // messages.
            final ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (resources.getBoolean(R.bool.checkIfMobileFlowTicketIsValidToday)) {
                        if (!isTicketValidNow(mobileFlowTicket)) {
                            showTicketIsValidInTheFutureMessage = true;
                        }
                    }
                    MobileFlowPlugin.startMobileFlow(mobileFlowTicket, false);
                }
            });
            executor.shutdown();

            // If the flow already reports running right after the start was queued, the ticket is
            // stored at once. Otherwise onStateUpdate stores it when RUNNING arrives.
            if (isMobileFlowServiceActive()) {
                storeActiveTicketAndUpdateView(mobileFlowTicket.getPsnr(), view);
            }
        }
    }

    /**
     * Called if user clicks on the parking ticket.
     * <p>
     * Opens/closes QR-Code
     */
    @Override
    public void onClickParking(View view) {
        // Relies on the item layout: three parents up is the item root holding
        // frameLayoutParkingTicketQR, and the direct parent holds textViewParkingTicket.
        final View constraintLayout = (View) view.getParent().getParent().getParent();
        final FrameLayout frameLayoutParkingQRCode = constraintLayout.findViewById(fenbevio.iskiischgl.R.id.frameLayoutParkingTicketQR);

        final View linearLayout = (View) view.getParent();
        final TextView parkingTicketTextView = linearLayout.findViewById(fenbevio.iskiischgl.R.id.textViewParkingTicket);
        if (frameLayoutParkingQRCode.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the space of the QR code, so the item does not change size when it
            // closes.
            frameLayoutParkingQRCode.setVisibility(View.INVISIBLE);
            parkingTicketTextView.setText(R.string.openParkingTicket);
        } else {
            frameLayoutParkingQRCode.setVisibility(View.VISIBLE);
            parkingTicketTextView.setText(R.string.closeParkingTicket);
        }
    }

    private boolean isMobileFlowServiceActive() {
        return MobileFlowHelperModule.isMobileFlowRunning();
    }

    /**
     * Returns <code>true</code> if the app has the permission to access the location.
     */
    private boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns <code>true</code> if the location services are active in the settings.
     */
    private boolean isLocationEnabled() {
        // Both the GPS and the network provider must be enabled. An exception from either query
        // counts as disabled.
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return gpsEnabled && networkEnabled;
    }

    /**
     * Inform user to activate location service in the settings.
     */
    private void showLocationMessage() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
              .setMessage(R.string.theLocationServiceNeedsToBeEnabledInTheSettings)
              .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int id) {
                      final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                      startActivity(intent);
                  }
              })
              .create();
        alertDialog.show();
    }

    /**
     * Inform user that we need his location.
     */
    private void showLocationPermissionMessage() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
              .setMessage(R.string.locationPermissionIsRequired)
              .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int id) {
                      // Request code 11 is handled in onRequestPermissionsResult.
                      requestPermissions(new String[]{ACCESS_FINE_LOCATION}, 11/*REQUEST_CODE_LOCATION_PERMISSION*/);
                  }
              })
              .create();
        alertDialog.show();
    }

    private boolean isBluetoothActive() {
        final BluetoothAdapter bluetoothadapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth.
        if (bluetoothadapter == null) {
            return false;
        }
        return bluetoothadapter.isEnabled();
    }

    /**
     * Inform user that Bluetooth is not active or the device does not support Bluetooth.
     */
    private void showBluetoothMessage(final int requestCode) {
        final AlertDialog alertDialog;
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            alertDialog = new AlertDialog.Builder(getActivity())
                  .setMessage(R.string.yourDeviceDoesNotSupportBluetooth)
                  .setPositiveButton(android.R.string.ok, null)
                  .create();
        } else {
            alertDialog = new AlertDialog.Builder(getActivity())
                  .setMessage(R.string.bluetoothIsRequired)
                  .setPositiveButton(R.string.turnOn, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int id) {
                          final Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                          // The request code is passed through, so only REQUEST_CODE_BLUETOOTH
                          // resumes the activation in onActivityResult.
                          startActivityForResult(intent, requestCode);
                      }
                  })
                  .create();
        }
        alertDialog.show();
    }

    /**
     * Inform user that we need him to grant the Bluetooth permission.
     */
    private void showBluetoothPermissionMessage() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
              .setMessage(R.string.bluetoothPermissionIsRequired)
              .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int id) {
                      requestBluetoothPermission();
                  }
              })
              .create();
        alertDialog.show();
    }

    /**
     * Inform user that we need him to ignore battery optimization to allow our mobile flow service to keep it alive.
     */
    private void showBatteryOptimizationMessage() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
              .setMessage(R.string.batteryOptimizationIsSwitchedOnForThisAppPleaseDeactivateTheBatteryOptimizationInTheSettings)
              .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int id) {
                      final Intent intent = new Intent();
                      intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                      // The package URI names this app in the battery optimization request.
                      intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                      startActivity(intent);
                  }
              })
              .create();
        alertDialog.show();
    }

    /**
     * Returns <code>true</code> if the Bluetooth permission is granted.
     */
    private boolean isBluetoothPermissionGranted() {
        // Runtime Bluetooth permissions exist only from Android 12 (S), so on R and below they
        // count as granted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            return true;
        }
        // All three permissions are needed. One that is missing makes the method return false.
        if (ContextCompat.checkSelfPermission(getActivity(), BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED
              && ContextCompat.checkSelfPermission(getActivity(), BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
              && ContextCompat.checkSelfPermission(getActivity(), BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Requests necessary permissions for Bluetooth to work over android menu .
     */
    private void requestBluetoothPermission() {
        try {
            requestPermissions(new String[]{BLUETOOTH_ADVERTISE, BLUETOOTH_CONNECT, BLUETOOTH_SCAN}, 12/*REQUEST_CODE_BLUETOOTH_ADVERTISE*/);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the active {@link MobileFlowTicket} and marks its switch as active.
     */
    private void storeActiveTicketAndUpdateView(String psnr, final View view) {
        // The active psnr is written at once. The switch and status text are updated later through
        // the handler, because this can be called from a plugin callback.
        SharedPreferencesModule.putString(context, "sharedPreferencesGeneral", "activeMobileFlowTicket", psnr);
        if (listAdapter != null) {
            listAdapter.updateTicketNumber(psnr);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                final SwitchCompat switchCompat = (SwitchCompat) view;
                switchCompat.setChecked(true);

                // Same layout rule as in handleTicketStateClick: the parent must hold
                // textViewTicketState.
                final LinearLayout linearLayout = (LinearLayout) view.getParent();
                final TextView statusTextView = linearLayout.findViewById(fenbevio.iskiischgl.R.id.textViewTicketState);
                statusTextView.setText(R.string.active);
            }
        });
    }

    /**
     * Returns <code>true</code> if the app ignores battery optimization,
     * which is a requirement for our mobile flow process to work.
     */
    private boolean isBatteryOptimizationIgnored() {
        final PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName());
    }

    /**
     * Checks if all requirements are fulfilled, that are necessary for our mobile flow process to work.
     * <p>
     * This is the case if
     * <ul>
     *    <li>Location service is enabled</li>
     *    <li>App can request the user's location</li>
     *    <li>Bluetooth permissions are granted</li>
     *    <li>Bluetooth is active</li>
     *    <li>Battery optimization is ignored</li>
     * </ul>
     *
     * @param showMessages Controls if to inform the user about missing requirements.
     * @return <code>true</code> if all requirements are met.
     */
    private boolean areAllRequirementsMet(boolean showMessages) {
        // The requirements are checked in order: location permission, location service, battery
        // optimization, Bluetooth permission, Bluetooth on. Only the first missing one is
        // reported.
        if (!isLocationPermissionGranted()) {
            if (showMessages) {
                showLocationPermissionMessage();
            }
            return false;
        }

        if (!isLocationEnabled()) {
            if (showMessages) {
                showLocationMessage();
            }
            return false;
        }

        if (!isBatteryOptimizationIgnored()) {
            if (showMessages) {
                showBatteryOptimizationMessage();
            }
            return false;
        }

        if (!isBluetoothPermissionGranted()) {
            if (showMessages) {
                showBluetoothPermissionMessage();
            }
            return false;
        }

        if (!isBluetoothActive()) {
            if (showMessages) {
                // Uses the request code that onActivityResult does not handle, so turning
                // Bluetooth on while a ticket is active does not start a new activation.
                showBluetoothMessage(REQUEST_CODE_BLUETOOTH_DURING_TICKET_IS_ACTIVE);
            }
            return false;
        }
        return true;
    }

    private void showSnackbar() {
        snackbar = Snackbar
              .make(fragmentTicketWalletBinding.linearLayoutRoot, R.string.missingPermissionsServicesAffectTheFunctionality, Snackbar.LENGTH_INDEFINITE);
        final View view = snackbar.getView();
        final TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setMaxLines(5);
        // The empty listener is still needed so that Snackbar shows the action button. The real
        // handler is put directly on the button view in onShown, which keeps a click from
        // dismissing the snackbar. onShown runs on every show, so the handler is set again each
        // time.
        snackbar.setAction(R.string.adjust, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the click is handled in the override method below; to ensure that the action button is not automatically dismissing the snackbar
            }
        });
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
                snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbarAdjustButtonClicked = true;
                        areAllRequirementsMet(true);
                    }
                });
            }
        });
        snackbar.show();
    }

    /**
     * Occurs when Bluetooth or location has been turned on or off.
     */
    private class BluetoothLocationBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same handling as in onResume, so Bluetooth or location changes update the snackbar
            // while the fragment is resumed.
            if (isMobileFlowServiceActive()) {
                // reset flag if user has turned on Bluetooth or location and switched back within the app
                if (areAllRequirementsMet(false)) {
                    snackbarAdjustButtonClicked = false;
                    if (snackbar != null) {
                        if (snackbar.isShown()) {
                            snackbar.dismiss();
                        }
                    }
                } else {
                    if (snackbar == null) {
                        showSnackbar();
                    } else {
                        snackbar.show();
                    }
                    if (snackbarAdjustButtonClicked) {
                        // if user had instructions to enable Bluetooth and location, we can proceed with the activation after coming back to the app
                        areAllRequirementsMet(true);
                    }
                }
            } else {
                // If the flow stopped while the snackbar was visible, the activity is restarted so
                // it is rebuilt from the current state.
                if (snackbar != null) {
                    if (snackbar.isShown()) {
                        final Intent walletIntent = new Intent(context, TicketWalletActivity.class);
                        getActivity().finish();
                        startActivity(walletIntent);
                    }
                }
            }
        }
    }

    private enum Check {
        LOCATION_SERVICE, BATTERY_OPTIMIZATION
    }

    /**
     * Informs the user if the {@link MobileFlowTicket} may only be used in the future.
     *
     * @param date Date when ticket is valid the first time.
     */
    private void showTicketIsValidInTheFutureMessage(final Date date) {
        final Object[] params = {
              DateModule.getDateTime(date, DateFormat.SHORT)
        };

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
              .setTitle(R.string.pleaseNote)
              .setMessage(getString(R.string.yourSmartphoneTicketIsValidFrom, params))
              .setPositiveButton(android.R.string.ok, null)
              .create();
        alertDialog.show();
    }

    private void showInsufficientBatteryMessage() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
              .setTitle(R.string.pleaseNote)
              .setMessage(R.string.yourBatteryLevelIsLow)
              .setPositiveButton(android.R.string.ok, null)
              .create();
        alertDialog.show();
    }

    private void showBoth(final Date date) {
        final Object[] params = {
              DateModule.getDateTime(date, DateFormat.SHORT)
        };

        // Battery warning first, a blank line, then the validity date.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
              .setTitle(R.string.pleaseNote)
              .setMessage(new StringBuilder()
                    .append(getString(R.string.yourBatteryLevelIsLow))
                    .append("\n\n")
                    .append(getString(R.string.yourSmartphoneTicketIsValidFrom, params)).toString())
              .setPositiveButton(android.R.string.ok, null)
              .create();
        alertDialog.show();
    }

    private void checkIfCameraPermissionIsGranted() {
        // Without the camera permission, the rationale dialog is shown before the permission is
        // requested.
        if (ContextCompat.checkSelfPermission(getActivity(), CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openScanner();
        } else {
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                  .setMessage(resources.getString(R.string.thisApplicationNeedsToAccessTheCameraToProcessBarcodes))
                  .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int id) {
                          requestCameraPermission();
                      }
                  })
                  .create();
            alertDialog.show();
        }
    }

    /**
     * Requests the camera permission needed to scan QR-Codes and street barcodes.
     */
    private void requestCameraPermission() {
        try {
            requestPermissions(new String[]{CAMERA}, 14/*REQUEST_CODE_CAMERA_PERMISSIONS*/);
        } catch (IllegalArgumentException e) {
            // If the request throws IllegalArgumentException, the rationale dialog is shown again.
            checkIfCameraPermissionIsGranted();
        }
    }

    /**
     * Scans a barcode with the ML Kit code scanner.
     */
    private void openScanner() {
        GmsBarcodeScannerOptions options = new GmsBarcodeScannerOptions.Builder()
              .enableAutoZoom()
              .build();
        GmsBarcodeScanner scanner = GmsBarcodeScanning.getClient(context, options);

        scanner.startScan()
              .addOnSuccessListener(barcode -> {
                  // While the fragment is not resumed, only the latest scanned value is kept, and
                  // onResume processes it.
                  if (onResume) {
                      final Intent intent = new Intent();
                      intent.putExtra("displayValue", barcode.getRawValue());
                      onActivityResult(REQUEST_CODE_BARCODE_SCANNER, RESULT_OK, intent);
                  } else {
                      // processed in onResume()
                      this.barcode = barcode.getRawValue();
                  }
              })
              .addOnCanceledListener(() -> {
              })
              .addOnFailureListener(e -> {
                  e.printStackTrace();
              });
    }

    @Override
    public void onEventUpdate(MobileFlowEvent mobileFlowEvent) {
        // not used
    }


}
