package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

import ru.zalvero.ng.model.server.DCResponse;

final class ErrorCodeMapper implements d {
  private static final ErrorCodeMapper instance = new ErrorCodeMapper();

  private ErrorCodeMapper() {
  }

  public static d getInstance() {
    return instance;
  }

  @Override public Object apply(Object o) {
    DCResponse.ErrorInfo info = (DCResponse.ErrorInfo) o;
    // The caller casts this code to Integer.
    return info.code;
  }
}
