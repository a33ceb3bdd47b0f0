package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

import ru.zalvero.model.server.instance.AuthorizeAnswer;

final class AuthorizeErrorInfoMapper implements d {
  private static final AuthorizeErrorInfoMapper
      instance = new AuthorizeErrorInfoMapper();

  private AuthorizeErrorInfoMapper() {
  }

  public static d getInstance() {
    return instance;
  }

  @Override public Object apply(Object o) {
    final AuthorizeAnswer data = (AuthorizeAnswer) o;
    // The result may be null when the answer carries no error.
    return data.error;
  }
}
