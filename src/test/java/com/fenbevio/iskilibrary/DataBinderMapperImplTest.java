/*
 * Checks the generated data binding mapper against the app's layouts. For each R.layout field
 * whose tag layout/<name>_0 the mapper maps back to the same id, the layout is inflated and its
 * binding class name and root are checked, and the mapped layouts are counted. The test also
 * checks one binding's rendered ticket and the error raised when a view's tag belongs to another
 * layout.
 */
package com.fenbevio.iskilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberel.mobileflow_plugin.object.MobileFlowTicket;
import com.fenbevio.iskilibrary.databinding.ListItemTicketBinding;
import com.fenbevio.iskilibrary.ticketwallet.ListItemTicket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own started activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int layoutId = field.getInt(null);
            // Layouts the mapper does not map to this id are not data-binding layouts for it and
            // are skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            StringBuilder camel = new StringBuilder();
            // Snake case becomes camel case: list_item_ticket gives ListItemTicket, and the class
            // checked is ListItemTicketBindingImpl.
            for (String part : name.split("_")) {
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(camel + "BindingImpl", binding.getClass().getSimpleName());
            // The binding must be attached to its root, so the lookup from the view finds the same
            // object.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            mapped++;
        }
        // This count changes whenever a data-binding layout is added or removed.
        assertEquals(116, mapped);
        // The generated BR id 51 must name the ticket variable; adding or renaming binding
        // variables can move it.
        assertEquals("ticket", DataBindingUtil.convertBrIdToString(51));
        assertEquals(1, mapper.collectDependencies().size());

        // The wallet's ticket binding shows the plug-in ticket it is given.
        ListItemTicketBinding ticketBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_ticket, null, false);
        ticketBinding.setTicket(new ListItemTicket(new MobileFlowTicket.Builder().productName("Day pass")
                .validAreaName("Ischgl").build("4711", new ArrayList<>()), null, "Transfer"));
        // Applies the bindings at once; without it the text views would still hold their layout
        // text.
        ticketBinding.executePendingBindings();
        assertEquals("Day pass", ticketBinding.textViewProductName.getText().toString());
        assertEquals("Ischgl", ticketBinding.textViewValidAreaName.getText().toString());
        assertEquals(View.INVISIBLE, ticketBinding.textViewInfo.getVisibility());
    }

    @Test
    public void aViewOfAnotherLayoutIsRefused() {
        View chip = inflater.inflate(R.layout.chip, null);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, chip, R.layout.view_loading));
        // The message names the expected layout and the tag found on the chip layout's root.
        assertEquals("The tag for view_loading is invalid. Received: layout/chip_0", e.getMessage());
    }
}
