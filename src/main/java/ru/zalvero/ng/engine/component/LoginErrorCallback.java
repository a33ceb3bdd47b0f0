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

  /**
   * The error code is taken from the response body's error info. -1 is the fallback when no code
   * is found.
   */
  @Override public void onError(ApiSubscriber.ApiError apiError) {
    com.a.a.k optionalAnswer = com.a.a.k.aA(apiError.body);

    AuthorizationComponent.postErrorCode((Integer) optionalAnswer
        .b(AuthorizeErrorInfoMapper.getInstance())
        .b(ErrorCodeMapper.getInstance())
        .orElse(-1));

    if (apiError.cause != null) {
      a.a.a_2.H(apiError.cause);
    }
  }
}
