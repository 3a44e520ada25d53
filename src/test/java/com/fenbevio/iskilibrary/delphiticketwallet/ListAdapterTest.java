/*
 * Checks that ListAdapter picks its row holder and binding by R.integer.appId of the context it is
 * given. The same two tickets are shown for four app ids; for each id other than 0, a context
 * wrapping the activity returns that id from its resources. Each row's holder class, binding class
 * and texts are then read from a laid-out RecyclerView.
 */
package com.fenbevio.iskilibrary.delphiticketwallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {
    @Test
    public void showsTheTicketsInTheRowOfEachApp() {
        // 0 keeps the activity's own resources, so its appId decides the holder.
        assertRows(0, "ListItemTicketDelphiBindingImpl", TicketViewHolder.class);
        assertRows(2353, "ListItemTicketDelphiStuhleckBindingImpl", TicketViewHolderStuhleck.class);
        assertRows(2331, "ListItemTicketDelphiSkiArlbergBindingImpl", TicketViewHolderSkiArlberg.class);
        assertRows(2327, "ListItemTicketDelphiNaudersBindingImpl", TicketViewHolderNauders.class);
    }

    /** appId 0: this app's own R.integer.appId; else the resources of the app with that id. */
    private void assertRows(int appId, String binding, Class<?> holder) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the adapter gets the other context; the RecyclerView and its layout manager stay on
        // the activity.
        Context context = appId == 0 ? activity : otherApp(activity, appId);
        // The README's example.
        List<ListItemTicket> tickets = Arrays.asList(
                new ListItemTicket("Day pass", "Adult", "12.01.2025", "4711 0001", "Ischgl/Samnaun", "Zone A"),
                new ListItemTicket("6-day pass", "Youth", "12.01.2025 - 17.01.2025", "4711 0002", "Ischgl/Samnaun"));
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new ListAdapter(tickets, null, context));
        activity.setContentView(recyclerView);
        // Runs the main looper so the RecyclerView lays out and binds both rows before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // findViewHolderForAdapterPosition returns null for rows not laid out, so both rows must
        // be on screen.
        assertEquals(2, recyclerView.getChildCount());
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = recyclerView.findViewHolderForAdapterPosition(i);
            assertEquals(holder, row.getClass());
            // The row's item view is a data-binding root, so getBinding finds the binding class
            // used.
            assertEquals(binding, DataBindingUtil.getBinding(row.itemView).getClass().getSimpleName());
            assertEquals(tickets.get(i).getTitle(), text(row, R.id.textViewTitle));
            assertEquals(tickets.get(i).getValidityPeriod(), text(row, R.id.textViewValidityPeriod));
            assertEquals(tickets.get(i).getQrCode(), text(row, R.id.textViewQrCode));
        }
        assertEquals("Zone A", text(recyclerView.findViewHolderForAdapterPosition(0), R.id.textViewLabel1));
        assertEquals("", text(recyclerView.findViewHolderForAdapterPosition(1), R.id.textViewLabel1));
    }

    /**
     * Throws ClassCastException if the id is not a TextView in that row.
     */
    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** The same app with another app's R.integer.appId, as that app's build gives it. */
    private static Context otherApp(Context base, int appId) {
        Resources own = base.getResources();
        // Built on the activity's assets, display metrics and configuration, so every lookup
        // except appId gives the same result.
        Resources resources = new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public int getInteger(int id) {
                return id == R.integer.appId ? appId : super.getInteger(id);
            }
        };
        // Everything other than getResources passes through to the activity.
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }
}
