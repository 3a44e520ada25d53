/*
 * Runs both halves of an OAuth 1.0a login and then closes itself. When started with a
 * showLoginScreen extra, it fetches a request token off the main thread, saves it as JSON in
 * shared preferences and opens the authorization URL in a Custom Tab. The callback URI can come
 * back as a new intent or as the data of a fresh launch. Either way, the activity exchanges the
 * saved token and oauth_verifier for an access token and stores token, secret and raw response. It
 * then sets RESULT_OK and shows a dialog that finishes it when closed. The two lifecycle flags
 * finish it if the user returns from the tab without a callback.
 */
package com.fenbevio.iskilibrary.oauth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.github.scribejava.core.builder.ServiceBuilder;
import com.github.scribejava.core.exceptions.OAuthException;
import com.github.scribejava.core.model.OAuth1AccessToken;
import com.github.scribejava.core.model.OAuth1RequestToken;
import com.github.scribejava.core.oauth.OAuth10aService;
import com.google.gson.Gson;
import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.base.BaseActivity;
import com.fenbevio.iskilibrary.base.BaseApplication;
import com.fenbevio.iskilibrary.storage.SharedPreferencesModule;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class CallbackActivity extends BaseActivity {
    /**
     * Set once a callback intent reaches this instance, so that onResume does not finish the
     * activity while the token exchange runs.
     */
    private boolean onNewIntent;
    /**
     * Stays false until the first onResume. A later onResume without a new intent means the user
     * came back from the tab without completing login.
     */
    private boolean onResume;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private ActivityResultLauncher<String> mCustomTabLauncher = registerForActivityResult(
            new ActivityResultContract<String, Integer>() {
                @Override
                public Intent createIntent(Context context, String url) {
                    int actionBarBackgroundColor = ((BaseApplication) getApplication()).getActionBarBackgroundColor();

                    // An unset application colour of 0 falls back to white for the tab toolbar.
                    if (actionBarBackgroundColor == 0) {
                        actionBarBackgroundColor = Color.WHITE;
                    }

                    CustomTabsIntent customTabIntent = new CustomTabsIntent.Builder()
                            .setEphemeralBrowsingEnabled(true)
                            .setShowTitle(true)
                            .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                                    .setToolbarColor(actionBarBackgroundColor)
                                    .build())
                            .build();

                    // NO_HISTORY asks that the tab not stay in the back stack once the user leaves
                    // it.
                    customTabIntent.intent
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    customTabIntent.intent.setData(Uri.parse(url));
                    return customTabIntent.intent;
                }

                @Override
                public Integer parseResult(int resultCode, Intent intent) {
                    // Only the result code is passed on, and the callback below ignores it. The
                    // login outcome arrives through the callback URI instead.
                    return resultCode;
                }
            },
            result -> {
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callback);

        if (getIntent() != null) {
            // Extras without data mean a start request from the app. Only showLoginScreen set to
            // true starts the flow; otherwise the activity just stays open on its layout.
            if (getIntent().getExtras() != null && getIntent().getData() == null) {
                boolean showLoginScreen = getIntent().getExtras().getBoolean("showLoginScreen");

                if (showLoginScreen) {
                    showLoginScreenInCustomTab();
                }
            } else if (getIntent().getData() != null) {
                Uri uri = getIntent().getData();

                if (uri != null) {
                    // Data on a fresh launch means the callback URI started a new instance. This
                    // path passes true, which selects the second success message.
                    storeAuthenticationTokens(uri, true);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Set first because onNewIntent runs before the following onResume, which then sees the
        // flag and does not finish the activity.
        onNewIntent = true;

        if (intent == null) {
            finish();
            return;
        }

        Uri uri = intent.getData();

        // An intent without a callback URI has nothing to exchange, so the activity closes.
        if (uri == null) {
            finish();
            return;
        }

        storeAuthenticationTokens(uri, false);
    }

    /**
     * originatingFromMinimizedState only chooses which success message is shown; the exchange
     * itself is identical.
     */
    private void storeAuthenticationTokens(Uri uri, boolean originatingFromMinimizedState) {
        // Read on the main thread before the task starts, and null if the URI has no
        // oauth_verifier parameter.
        final String oauthVerifier = uri.getQueryParameter("oauth_verifier");
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            protected Boolean doInBackground(Void... voids) {
                try {
                    Gson gson = new Gson();
                    // Needs showLoginScreenInCustomTab to have stored the request token earlier,
                    // possibly in another instance, because the token and its secret sign the
                    // exchange.
                    OAuth1RequestToken oAuth1RequestToken = gson.fromJson(SharedPreferencesModule.getString(context, "sharedPreferencesCommunity", "oAuth1RequestToken"), OAuth1RequestToken.class);
                    // Built with the same key, secret and callback as in
                    // showLoginScreenInCustomTab, so it matches the service that issued the
                    // request token.
                    OAuth10aService service = new ServiceBuilder(resources.getString(R.string.oAuthKey))
                            .apiSecret(resources.getString(R.string.oAuthSecret))
                            .callback("oauth://delphi/" + resources.getInteger(R.integer.appId))
                            .build(DelphiApi.instance(context));
                    OAuth1AccessToken oAuth1AccessToken = service.getAccessToken(oAuth1RequestToken, oauthVerifier);

                    // These writes happen only after getAccessToken returns, so a failed exchange
                    // leaves any earlier stored token untouched.
                    SharedPreferencesModule.putString(context, "sharedPreferencesCommunity", "token", oAuth1AccessToken.getToken());
                    SharedPreferencesModule.putString(context, "sharedPreferencesCommunity", "tokenSecret", oAuth1AccessToken.getTokenSecret());
                    SharedPreferencesModule.putString(context, "sharedPreferencesCommunity", "rawResponse", oAuth1AccessToken.getRawResponse());
                    return true;
                } catch(IOException ioe) {
                    ioe.printStackTrace();
                } catch(InterruptedException ie) {
                    ie.printStackTrace();
                } catch(ExecutionException ee) {
                    ee.printStackTrace();
                } catch(OAuthException oe) {
                    oe.printStackTrace();
                }
                // Any failure stores nothing and shows no dialog; the activity finishes without
                // setResult.
                return false;
            }

            // Runs back on the main thread, where setResult and the dialog have to be called.
            protected void onPostExecute(Boolean success) {
                if (success) {
                    // The result is set before the dialog, so it is already in place when either
                    // dialog path calls finish.
                    setResult(RESULT_OK);

                    if (!originatingFromMinimizedState) {
                        showDialog(resources.getString(R.string.youHaveSuccessfullyLoggedIn));
                    } else {
                        showDialog(resources.getString(R.string.youHaveSuccessfullyLoggedInYouCanNowCloseTheLoginPage));
                    }
                } else {
                    finish();
                }
            }
        };

        // THREAD_POOL_EXECUTOR runs the exchange alongside other AsyncTasks instead of queuing it
        // behind them on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Both the Done button and any other dismissal, such as the back key or a tap outside, end the
     * activity.
     */
    private void showDialog(String text) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(text);
        alertDialogBuilder.setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void showLoginScreenInCustomTab() {
        // The service is built on the main thread; only the network calls run inside the task.
        final OAuth10aService service = new ServiceBuilder(resources.getString(R.string.oAuthKey))
                .apiSecret(resources.getString(R.string.oAuthSecret))
                .callback("oauth://delphi/" + resources.getInteger(R.integer.appId))
                .build(DelphiApi.instance(context));

        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            protected String doInBackground(Void... voids) {
                try {
                    // Get a request token via OAuth version 1a. The authorization URL will then be unique per request token.
                    OAuth1RequestToken oAuth1RequestToken = service.getRequestToken();
                    // Saved in shared preferences, so storeAuthenticationTokens can restore it
                    // even when the callback launches a new instance of this activity.
                    SharedPreferencesModule.putString(context, "sharedPreferencesCommunity", "oAuth1RequestToken", new Gson().toJson(oAuth1RequestToken));
                    return service.getAuthorizationUrl(oAuth1RequestToken);
                } catch(IOException ioe) {
                    ioe.printStackTrace();
                } catch(InterruptedException ie) {
                    ie.printStackTrace();
                } catch(ExecutionException ee) {
                    ee.printStackTrace();
                } catch(OAuthException oe) {
                    oe.printStackTrace();
                }
                return null;
            }

            protected void onPostExecute(String authorizationUrl) {
                int actionBarBackgroundColor = ((BaseApplication) getApplication()).getActionBarBackgroundColor();

                if (actionBarBackgroundColor == 0) {
                    actionBarBackgroundColor = Color.WHITE;
                }

                CustomTabsIntent customTabIntent = new CustomTabsIntent.Builder()
                        .setEphemeralBrowsingEnabled(true)
                        .setShowTitle(true)
                        .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(actionBarBackgroundColor)
                                .build())
                        .build();

                customTabIntent.intent
                        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // A null URL means the request token could not be obtained, so no tab opens and the
                // activity finishes.
                if (authorizationUrl == null) {
                    finish();
                    return;
                }
                // Opens the tab through the launcher registered above, whose createIntent builds
                // its own styled intent from this URL.
                mCustomTabLauncher.launch(authorizationUrl);
            }
        };

        // This runs on the thread pool as well, so the network calls do not wait behind other
        // queued AsyncTasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Example: after a launch with showLoginScreen, the first onResume only sets onResume to
        // true. If the user leaves the tab without logging in, the next onResume sees onNewIntent
        // false and onResume true, and finishes. If the callback arrives through onNewIntent
        // first, the flag is true and the activity stays for the dialog.
        if (!onNewIntent && onResume) {
            finish();
        }

        onResume = true;
    }
}
