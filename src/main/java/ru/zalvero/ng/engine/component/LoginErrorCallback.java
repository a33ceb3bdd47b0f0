/*
 * Reports a failed authorization: the error code is pulled from the answer body when one came back
 * and posted through AuthorizationComponent, and the cause, if there is one, is logged.
 */
package ru.zalvero.ng.engine.component;

import ru.zalvero.network.ApiSubscriber;

final class LoginErrorCallback implements ApiSubscriber.ErrorCallback {
  private static final LoginErrorCallback
      instance = new LoginErrorCallback();

  private LoginErrorCallback() {
  }

  public static ApiSubscriber.ErrorCallback getInstance() {
    return instance;
  }

  @Override public void onError(ApiSubscriber.ApiError apiError) {
    com.annimon.stream.Optional optionalAnswer = com.annimon.stream.Optional.ofNullable(apiError.body);

    // A missing body, or a body whose error is null, leaves the Optional empty, so -1 is posted
    // instead.
    AuthorizationComponent.postErrorCode((Integer) optionalAnswer
        .map(AuthorizeErrorInfoMapper.getInstance())
        .map(ErrorCodeMapper.getInstance())
        .orElse(-1));

    if (apiError.cause != null) {
      timber.log.Timber.e(apiError.cause);
    }
  }
}
