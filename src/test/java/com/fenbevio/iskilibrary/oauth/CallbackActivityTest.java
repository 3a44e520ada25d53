/*
 * Runs CallbackActivity's OAuth sign-in against SignInServerStub, bound to the port of
 * R.string.oAuthBaseUrl and told R.string.oAuthKey. setUp starts a login with showLoginScreen; its
 * background request ends by starting a Custom Tab. The tests open that tab's URL as a browser
 * would, take the 302 redirect to the callback URI and hand it back to the activity as an intent.
 * They then check the dialog shown, the tokens stored in the sharedPreferencesCommunity
 * preferences and the result code. Background work is waited for by polling with await.
 */
package com.fenbevio.iskilibrary.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.fenbevio.iskilibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Supplier;

/** The sign-in against the stand-in server on the port of the setting R.string.oAuthBaseUrl. */
@RunWith(RobolectricTestRunner.class)
public class CallbackActivityTest {
    private Context context;
    /**
     * A new server per test, stopped in tearDown so the next test can bind the same port.
     */
    private SignInServerStub server;
    private ActivityController<CallbackActivity> controller;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The port comes from the configured URL, so the activity's requests reach this server
        // without a change to the setting.
        server = new SignInServerStub(Uri.parse(context.getString(R.string.oAuthBaseUrl)).getPort(),
                context.getString(R.string.oAuthKey));
        // setup() runs the activity through create, start and resume, which begins the login.
        controller = Robolectric.buildActivity(CallbackActivity.class,
                new Intent(context, CallbackActivity.class).putExtra("showLoginScreen", true)).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInThroughTheCustomTabStoresTheAccessToken() throws Exception {
        Intent callback = callbackFromTheAuthorisationPage();
        // The redirect must resolve to CallbackActivity, which requires the callback URI to be
        // registered for it.
        assertEquals(CallbackActivity.class.getName(),
                context.getPackageManager().resolveActivity(callback, 0).activityInfo.name);

        // The new intent, then restart and resume, is what the stopped activity gets when the
        // callback brings it back from the tab.
        controller.newIntent(callback).restart().resume();

        assertEquals(context.getString(R.string.youHaveSuccessfullyLoggedIn), awaitDialogMessage());
        SharedPreferences preferences = context.getSharedPreferences("sharedPreferencesCommunity", Context.MODE_PRIVATE);
        // The token and secret are the ones the server returns for the request token it issued;
        // rawResponse keeps the whole form-encoded body.
        assertEquals("access-token-request-token-1", preferences.getString("token", null));
        assertEquals("access-secret-request-token-1", preferences.getString("tokenSecret", null));
        assertEquals("oauth_token=access-token-request-token-1&oauth_token_secret=access-secret-request-token-1",
                preferences.getString("rawResponse", null));
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        // The activity stays open to show its success dialog.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void callbackStartingANewInstanceSignsIn() throws Exception {
        Intent callback = callbackFromTheAuthorisationPage();
        // With the first instance destroyed, the callback is handled by a new instance, which
        // shows the other success message.
        controller.destroy();

        Robolectric.buildActivity(CallbackActivity.class, callback).setup();

        assertEquals(context.getString(R.string.youHaveSuccessfullyLoggedInYouCanNowCloseTheLoginPage), awaitDialogMessage());
        assertEquals("access-token-request-token-1", context.getSharedPreferences("sharedPreferencesCommunity",
                Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void returnFromTheTabWithoutCallbackFinishes() throws Exception {
        // Brings the activity back from the tab without a callback intent.
        awaitCustomTab();

        controller.restart().resume();

        assertTrue(controller.get().isFinishing());
        assertNull(context.getSharedPreferences("sharedPreferencesCommunity", Context.MODE_PRIVATE).getString("token", null));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void aRefusedTokenExchangeFinishesWithoutSigningIn() throws Exception {
        Intent callback = callbackFromTheAuthorisationPage();
        // the service restarted and no longer knows the request token
        server.stop();
        // The new server has the same key but does not hold the request token the old one issued,
        // so the token exchange is refused.
        server = new SignInServerStub(Uri.parse(context.getString(R.string.oAuthBaseUrl)).getPort(), context.getString(R.string.oAuthKey));

        controller.newIntent(callback).restart().resume();

        // await waits for a non-null value, so false is turned into null to keep polling.
        await(() -> controller.get().isFinishing() ? true : null);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(context.getSharedPreferences("sharedPreferencesCommunity", Context.MODE_PRIVATE).getString("token", null));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void aRefusedRequestTokenFinishesWithoutATab() throws Exception {
        // Waits for setUp's login to finish first, so its request does not reach the server
        // started next.
        await(() -> shadowOf(controller.get()).getNextStartedActivity()); // the tab of the setUp's login
        server.stop();
        // With a key the server does not know, the request token is refused.
        server = new SignInServerStub(Uri.parse(context.getString(R.string.oAuthBaseUrl)).getPort(), "a key the service does not know");

        ActivityController<CallbackActivity> login = Robolectric.buildActivity(CallbackActivity.class,
                new Intent(context, CallbackActivity.class).putExtra("showLoginScreen", true)).setup();

        await(() -> login.get().isFinishing() ? true : null);
        // peekNextStartedActivity is null: no Custom Tab was opened.
        assertNull(shadowOf(login.get()).peekNextStartedActivity());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login.get()).getResultCode());
    }

    /** Opens the Custom Tab's URL as the browser would and returns the redirect to the callback URI as an intent. */
    private Intent callbackFromTheAuthorisationPage() throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(awaitCustomTab().getData().toString()).openConnection();
        // The redirect is not followed, so the Location header with the callback URI can be read.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        return new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")));
    }

    /** Waits for the request token and the Custom Tab that it opens; the tab then covers the activity. */
    private Intent awaitCustomTab() throws Exception {
        Intent tab = await(() -> shadowOf(controller.get()).peekNextStartedActivity());
        // The Custom Tabs session extra shows the URL was opened as a Custom Tab and not as a
        // plain view intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // The tab covers the activity, so it is paused and stopped here, as on a device; the tests
        // later restart it.
        controller.pause().stop();
        return tab;
    }

    private String awaitDialogMessage() throws Exception {
        // getLatestDialog is null until the activity shows a dialog.
        Dialog dialog = await(ShadowDialog::getLatestDialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper until the background task's result has arrived. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Up to 500 rounds with a 10 ms sleep each; the sleep lets background threads progress,
        // and idle() runs what they posted to the main thread.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
