/*
 * Points the plug-in state singleton at a local server stub, then builds and sets up the ticket
 * wallet activity, so that its first requests reach that stub. Next it runs the work queued on the
 * main looper and checks for a dialog that is still showing. Only after that does it capture the
 * screen. The server is stopped in the finally block even when setup or writing fails.
 */
package fenbevio.iskiischgl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberel.mobileflow_plugin.PluginStateServiceImpl;
import com.fenbevio.iskilibrary.ticketwallet.TicketWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.PluginServerStub;

/**
 * The README's start command (not a test of the normal run): starts the app's launcher under
 * Robolectric, with the plug-in's server stand-in on this machine, and writes what the screen
 * shows to target/screen.png and its visible text to target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        final PluginServerStub server = PluginServerStub.start(0);
        server.trustInThisJvm();
        ((PluginStateServiceImpl) PluginStateServiceImpl.getInstance()).baseUrl = server.baseUrl();
        try {
            final TicketWalletActivity activity = Robolectric.buildActivity(TicketWalletActivity.class).setup().get();
            // Runs tasks that were posted during setup, such as a dialog shown from a callback;
            // without this, getLatestDialog could still be null.
            shadowOf(Looper.getMainLooper()).idle();
            final View root = activity.getWindow().getDecorView();
            final Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog has its own window, so its decor view is not a child of the activity's root
            // and has to be walked on its own.
            final View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : root;

            // Only the activity window is drawn, so a showing dialog appears in screen.txt but not
            // in the PNG. With w360dp-h640dp at mdpi, where 1 dp is 1 px, the bitmap is about
            // 360×640.
            final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist, or this throws FileNotFoundException.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            final StringBuilder text = new StringBuilder();
            visibleText(root, text);
            // When there is no showing dialog, screen is root, so the activity's text is not
            // written twice.
            if (screen != root) {
                text.append("-- dialog --\n");
                visibleText(screen, text);
            }
            Files.write(Paths.get("target/screen.txt"), text.toString().getBytes(StandardCharsets.UTF_8));
            System.out.println("Screen (target/screen.png, target/screen.txt):\n" + text);
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first in child order. isShown is false if the view or any of its
     * ancestors is hidden, so a hidden subtree is skipped whole. A TextView with empty text falls
     * back to its content description, so an image labelled "Close" gives "[Close]".
     */
    private static void visibleText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view.getContentDescription() != null) {
            text.append('[').append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
