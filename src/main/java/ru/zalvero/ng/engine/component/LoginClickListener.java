/*
 * Handles the sign-in button: it hides the keyboard, reads the email and password fields, lets
 * LoginComponent check them, and only when they pass sends an authorization request whose answer
 * goes to LoginResponseCallback and whose failures go to LoginErrorCallback.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

import com.app.databinding.ComponentAuthorizationEmailBinding;
import ru.zalvero.model.server.instance.AuthorizeRequest;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.util.ViewHelper;

final class LoginClickListener implements View.OnClickListener {
  private final LoginComponent component;
  private final ComponentAuthorizationEmailBinding binding;

  private LoginClickListener(LoginComponent component, ComponentAuthorizationEmailBinding binding) {
    this.component = component;
    this.binding = binding;
  }

  public static View.OnClickListener create(LoginComponent component,
                                            ComponentAuthorizationEmailBinding binding) {
    return new LoginClickListener(component, binding);
  }

  @Override public void onClick(View v) {
    ViewHelper.hideKeyboard(ActivityStackManager.getCurrentScreen());

    // The fields are read on each click, so the values checked are the ones on screen at that
    // moment.
    String email =
        binding.emailField.getText().toString();
    String password =
        binding.passwordField.getText().toString();

    // validate shows its own error message, so a false result just ends the click without any
    // request.
    boolean validate =
        component.validate(email, password, binding.getRoot().getResources());

    if (validate) {
        ZalveroApiManager.authorize(new AuthorizeRequest(null, null, email, password)).subscribe(
            new ApiSubscriber<>(LoginResponseCallback.create(component),
                LoginErrorCallback.getInstance()));
    }
  }
}
