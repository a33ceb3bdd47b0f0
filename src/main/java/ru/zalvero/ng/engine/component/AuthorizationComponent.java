/*
 * Builds the sign-in screen from its configuration data and sends every login route into one
 * completion path. createView inflates the binding, sets the title and the visible login options,
 * and wires a Digits phone-login callback; when "redirectLogin" is set it also loads a web login
 * page. Digits sessions are exchanged with the server in handleDigitsSession, and email-login
 * results come back through onActivityResult; both reach handleAnswer, which either saves the
 * authorization or shows an error. notifyAuthorized posts update events on the main handler, then
 * either completes a pending action or resets the activity stack to its root.
 */
package ru.zalvero.ng.engine.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.databinding.ComponentAuthorizationBinding;
import com.digits.sdk.android.AuthCallback;
import com.digits.sdk.android.DigitsException;
import com.digits.sdk.android.DigitsOAuthSigning;
import com.digits.sdk.android.DigitsSession;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;

import java.util.Map;

import org.zalvero.optimization.R;
import org.parceler.Parcels;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.model.server.instance.AuthorizeAnswer;
import ru.zalvero.model.server.instance.DigitsAuthRequest;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.PreferenceUtils;
import ru.zalvero.util.ViewHelper;

public class AuthorizationComponent extends BaseComponent {

    /**
     * Set in createView, and read by every other instance method, so none of them may run before
     * the view is created.
     */
    ComponentAuthorizationBinding binding;

    public AuthorizationComponent(final ComponentObject objectData, final BaseComponent parentComponent) {
        super(objectData, parentComponent);
    }

    /**
     * Static so network error callbacks can use it; posting to the main handler keeps the progress
     * hide and the snackbar on the UI thread.
     */
    public static void postError(final ViewDataBinding binding) {
        PreferenceUtils.mainHandler.post(() -> {
            ViewHelper.hideProgress(binding.getRoot());
            SnackbarHelper.showInfo(R.string.error_server_error);
        });
    }

    /**
     * Three known server codes each pick a specific message, and any other code keeps the generic
     * R.string.error. For example, 35860 shows login_or_password_not_match, while 12 shows error.
     */
    public static void postErrorCode(final int errorCode) {
        int resId = R.string.error;

        switch (errorCode) {
            case 35861:
                resId = R.string.email_is_already_exists;
                break;

            case 3837:
                resId = R.string.expert_with_this_phone_doesnt_exists;
                break;

            case 35860:
                resId = R.string.login_or_password_not_match;
                break;
        }

        // The lambda needs an effectively final copy, because the switch reassigns resId.
        final int finalResId = resId;
        PreferenceUtils.mainHandler.post(() -> SnackbarHelper.error(finalResId));
    }

    @Override
    public View createView(final Context context, final ViewGroup parent) {
        binding = ComponentAuthorizationBinding.inflate(LayoutInflater.from(context), parent, false);

        // A missing or empty "info" value falls back to the default authorization text.
        String title = data.getString("info");
        title = TextUtils.isEmpty(title) ? context.getString(R.string.authorization_info) : title;

        binding.setTitle(title);

        // Must come after the inflate call, because it writes the visibility flags into the
        // binding.
        applyLoginOptions();

        binding.setCallback(new AuthCallback() {
            @Override
            public void success(final DigitsSession session, final String phoneNumber) {
                handleDigitsSession(session);
            }

            @Override
            public void failure(final DigitsException exception) {
                SnackbarHelper.showInfo(R.string.error);
            }
        });

        // The button only records a screen action, built from the "pending" flag.
        binding.setButtonClickListener(v -> logRecord(ScreenActions.authorizationScreen(data.getBoolean("pending"))));

        // This is the same flag applyLoginOptions uses to show the web view, so the page loads
        // only when the web view is visible.
        if (data.getBoolean("redirectLogin", false)) {
            loadLoginPage();
        }

        return binding.getRoot();
    }

    /**
     * Loads the configured login URL with JavaScript on and watches navigation. Any URL that
     * contains the "loginLinkSuccess" string triggers notifyAuthorized.
     */
    private void loadLoginPage() {
        final String link = data.getString("loginLink");
        final String success = data.getString("loginLinkSuccess");

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Reaching the success link counts as a completed login
                if (url.contains(success)) {
                    // Notifies after one second. Each matching navigation schedules its own
                    // notification.
                    PreferenceUtils.mainHandler.postDelayed(() -> notifyAuthorized(), 1000L);
                }
                // Returns the default result, so the WebView keeps loading the URL itself instead
                // of the navigation being cancelled.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        binding.webView.loadUrl(link);
    }

    /**
     * Turns a Digits session into OAuth Echo credentials. The verify-credentials headers give the
     * provider and the authorization value, which are sent to the server. The answer goes to
     * handleAnswer and a failure goes to postError. The progress shown here is hidden either by
     * handleAnswer on an error answer or by postError.
     */
    private void handleDigitsSession(final DigitsSession session) {
        final TwitterAuthConfig authConfig = TwitterCore.getInstance().getAuthConfig();
        final TwitterAuthToken authToken = (TwitterAuthToken) session.getAuthToken();
        final DigitsOAuthSigning authInfo = new DigitsOAuthSigning(authConfig, authToken);

        final Map<String, String> authHeaders = authInfo.getOAuthEchoHeadersForVerifyCredentials();
        final String provider = authHeaders.get("X-Auth-Service-Provider");
        final String credentials = authHeaders.get("X-Verify-Credentials-Authorization");

        final DigitsAuthRequest request = new DigitsAuthRequest(credentials, provider);

        ViewHelper.showProgress(binding.getRoot());
        ZalveroApiManager.authorizeByDigits(request).subscribe(new ApiSubscriber<>(
                (AuthorizeAnswer answer) -> CommonUtils.subscribeOn(answer, this::handleAnswer),
                e -> postError(binding)
        ));
    }

    /**
     * Saves the authorization first, then runs the shared completion step.
     */
    public void onAuthorized(final AuthorizeAnswer answer) {
        ZalveroApiManager.saveAuthorization(answer);
        notifyAuthorized();
    }

    /**
     * Also reached from the web login path with no server answer, so it saves nothing itself. On
     * the main handler it always posts a list update, then either the "auth" pending-action
     * completion or a reset to the root activity.
     */
    final void notifyAuthorized() {
        final ActivityStackManager stackManager = ActivityStackManager.getInstance();
        PreferenceUtils.mainHandler.post(() -> {
            stackManager.postEvent(EventFactory.listUpdate());
            if (data.getBoolean("pending")) {
                stackManager.postEvent(EventFactory.pendingActionComplete("auth"));
            } else {
                stackManager.resetToRoot();
            }
            SnackbarHelper.showInfo(R.string.authorization_success);
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data, final String tag) {
        super.onActivityResult(requestCode, resultCode, data, tag);
        if ("authorizationByEmail".equals(tag) && resultCode == Activity.RESULT_OK) {
            handleAnswer(Parcels.unwrap(data.getParcelableExtra("answer_key")));
        }
    }

    /**
     * A null error means success. Otherwise the progress is hidden here and the code goes to
     * postErrorCode.
     */
    private void handleAnswer(final AuthorizeAnswer answer) {
        if (answer.error == null) {
            onAuthorized(answer);
        } else {
            ViewHelper.hideProgress(binding.getRoot());
            postErrorCode(answer.error.code);
        }
    }

    /**
     * An option whose flag is absent stays hidden.
     */
    private void applyLoginOptions() {
        final boolean showPhonePassword = this.data.getBoolean("phoneLogin", false);
        final boolean showEmailPassword = this.data.getBoolean("emailLogin", false);
        final boolean showRedirectPassword = this.data.getBoolean("redirectLogin", false);
        binding.setPhoneHidden(!showPhonePassword);
        binding.setEmailHidden(!showEmailPassword);
        binding.setWebViewShown(showRedirectPassword);
    }
}
