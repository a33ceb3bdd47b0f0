/*
 * Maps an error info object to its code, the last step of the chain in LoginErrorCallback that
 * turns an answer body into an integer error code.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.ng.model.server.DCResponse;

final class ErrorCodeMapper implements Function {
  private static final ErrorCodeMapper instance = new ErrorCodeMapper();

  private ErrorCodeMapper() {
  }

  public static Function getInstance() {
    return instance;
  }

  @Override public Object apply(Object o) {
    DCResponse.ErrorInfo info = (DCResponse.ErrorInfo) o;
    return info.code;
  }
}
