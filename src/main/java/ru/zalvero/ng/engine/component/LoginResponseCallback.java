package ru.zalvero.ng.engine.component;

import android.content.Intent;

import org.parceler.Parcels;

import org.zalvero.optimization.R;

import ru.zalvero.model.server.instance.AuthorizeAnswer;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.util.PreferenceUtils;

final class LoginResponseCallback
    implements ApiSubscriber.ApiNextListener {
  private final LoginComponent component;

  private LoginResponseCallback(LoginComponent component) {
    this.component = component;
  }

  public static ApiSubscriber.ApiNextListener create(LoginComponent component) {
    return new LoginResponseCallback(component);
  }

  /**
   * A reply can succeed over the network and still carry an error, so data.error is checked first.
   */
  @Override public void onNext(Object o) {
    final AuthorizeAnswer data = (AuthorizeAnswer) o;
    if (data.error == null) {
      // The session is kept here, also when no sign-in screen below reads the result.
      ZalveroApiManager.saveAuthorization(data);
      // The reader of this result must use the same "answer_key" extra.
      Intent answerIntent =
          component.createIntent().putExtra("answer_key", Parcels.wrap(data));
      ActivityStackManager.getScreenState().finishWithIntent(answerIntent);
      // A sign-in screen below gives the form "pending" and tells the screens itself. Without one they are
      // told here; the message waits until the screen below is back, as the web sign-in waits for its page.
      if (!component.data.hasParam("pending")) {
        ActivityStackManager.getInstance().postEvent(EventFactory.listUpdate());
        PreferenceUtils.mainHandler.postDelayed(() -> SnackbarHelper.showInfo(R.string.authorization_success), 1000L);
      }
    } else {
      AuthorizationComponent.postErrorCode(data.error.code);
    }
  }
}
