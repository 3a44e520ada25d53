package com.fenbevio.iskilibrary.ticketwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evberel.mobileflow_plugin.object.MobileFlowTicket;
import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.storage.InternalStorageModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;
import java.util.Date;

/**
 * The ticket wallet as the launcher shows it. The plug-in's licence is refused here, so the wallet
 * itself is run behind that check (showTicketWallet, saveTicket(MobileFlowTicket)).
 */
@RunWith(RobolectricTestRunner.class)
public class TicketWalletFragmentTest {
    private static final long HOUR = 60 * 60 * 1000L;
    private TicketWalletActivity activity;
    private TicketWalletFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TicketWalletActivity.class).setup().get();
        idle();
        fragment = (TicketWalletFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MobileFlowTicket ticket(String psnr, String productName, long validFrom) {
        return new MobileFlowTicket.Builder().psnr(psnr).productName(productName).validAreaName("Ski area")
              .validFrom(new Date(validFrom)).validTo(new Date(validFrom + 9 * HOUR))
              .icon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
              .build("CODE-" + psnr, Collections.singletonList("101"));
    }

    private RecyclerView showWallet() {
        fragment.showTicketWallet();
        idle();
        final RecyclerView recyclerView = activity.findViewById(fenbevio.iskiischgl.R.id.recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 360, 640);
        return recyclerView;
    }

    @Test
    public void startShowsTheLicenceRefusal() {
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
        assertNotNull(fragment.saveTicket(ticket("30-0001", "Day pass", now - HOUR)));
        assertNotNull(fragment.saveTicket(ticket("30-0002", "Season pass", now + 48 * HOUR)));
        // the same psnr again is not saved a second time
        assertNull(fragment.saveTicket(ticket("30-0002", "Season pass", now + 48 * HOUR)));
        fragment.onActivityResult(4, Activity.RESULT_OK, new Intent());
        idle();

        final RecyclerView recyclerView = showWallet();
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        assertEquals(2, new File(activity.getFilesDir(), "ticketWallet").list().length);
    }

    @Test
    public void parkingTicketOpensAndCloses() {
        fragment.saveTicket(ticket("30-0003", "Day pass", System.currentTimeMillis()));
        final RecyclerView recyclerView = showWallet();
        final View item = recyclerView.getChildAt(0);
        final TextView parking = item.findViewById(R.id.textViewParkingTicket);
        final View qr = item.findViewById(R.id.frameLayoutParkingTicketQR);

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

        activity.findViewById(fenbevio.iskiischgl.R.id.imageButtonMore).performClick();
        final AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu.getListView()).performItemClick(0); // "Ticket list"
        final Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TicketListActivity.class.getName(), started.getComponent().getClassName());

        final TicketListActivity list = Robolectric.buildActivity(TicketListActivity.class, started).setup().get();
        final RecyclerView recyclerView = (RecyclerView) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 360, 640);
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        list.onClick(((com.fenbevio.iskilibrary.databinding.ListItemTicketRowBinding)
              androidx.databinding.DataBindingUtil.getBinding(recyclerView.getChildAt(0))).getTicket());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, new File(list.getFilesDir(), "ticketWallet").list().length);
        final Intent result = shadowOf(list).getResultIntent();
        assertTrue(result.getBooleanExtra("ticketDeleted", false));
        fragment.onActivityResult(2, Activity.RESULT_OK, result);
        assertEquals(1, ((RecyclerView) activity.findViewById(fenbevio.iskiischgl.R.id.recyclerView)).getAdapter().getItemCount());
    }
}
