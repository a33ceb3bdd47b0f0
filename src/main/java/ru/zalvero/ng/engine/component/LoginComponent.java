/*
 * Shows an email sign-in form and checks its input before anything is sent: createView inflates
 * the form and attaches a LoginClickListener, which calls validate with the typed values and sends
 * a request only when it returns true.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.zalvero.optimization.R;

import com.app.databinding.ComponentAuthorizationEmailBinding;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.manager.SnackbarHelper;

public class LoginComponent extends BaseComponent {
  private Pattern emailPattern = Patterns.EMAIL_ADDRESS;
  /**
   * Requires at least one non-space character, so a password made only of spaces fails even when
   * it is long enough.
   */
  private Pattern passwordPattern = Pattern.compile("\\s*\\S.*");

  public LoginComponent(ComponentObject componentObject, BaseComponent parent) {
    super(componentObject, parent);
  }

  @Override public View createView(Context context, ViewGroup parent) {
    ComponentAuthorizationEmailBinding binding =
        ComponentAuthorizationEmailBinding.inflate(LayoutInflater.from(context), parent,
            false);

    binding.setClickListener(LoginClickListener.create(this,
        binding));

    return binding.getRoot();
  }

  /**
   * Checks run in order, both fields filled, then email format, then password pattern and at least
   * 6 characters, and only the first failure is reported; a valid email with password "abc" shows
   * the password message with 6 filled in.
   */
  final boolean validate(String email, String password, Resources rs) {
    String msg = "";
    boolean error = true;
    if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
      Matcher emailMatcher = emailPattern.matcher(email);
      Matcher passwordMatcher = passwordPattern.matcher(password);

      if (!emailMatcher.matches()) {
        msg = rs.getString(R.string.authorization_need_validate_email);
      } else if (!passwordMatcher.matches() || password.length() < 6) {
        msg = String.format(rs.getString(R.string.authorization_need_validate_password), 6);
      } else {
        error = false;
      }
    } else {
      msg = rs.getString(R.string.need_fill_all_fields);
    }

    if (error) {
      SnackbarHelper.showErrorText(msg);
    }

    return !error;
  }
}
