/*
 * Maps an authorization answer to its error field, so LoginErrorCallback can chain it into
 * ErrorCodeMapper; one shared instance serves every call since it holds no state.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.model.server.instance.AuthorizeAnswer;

final class AuthorizeErrorInfoMapper implements Function {
  private static final AuthorizeErrorInfoMapper
      instance = new AuthorizeErrorInfoMapper();

  private AuthorizeErrorInfoMapper() {
  }

  public static Function getInstance() {
    return instance;
  }

  @Override public Object apply(Object o) {
    final AuthorizeAnswer data = (AuthorizeAnswer) o;
    return data.error;
  }
}
