/*
 * Function for the annimon-stream Optional chain that takes a DCResponse's error field. A single
 * shared instance is used, as the class has no state.
 */
package ru.zalvero.ui.dialogs;

import ru.zalvero.ng.model.server.DCResponse;

final class ErrorInfoMapper implements com.annimon.stream.function.Function<DCResponse, DCResponse.ErrorInfo> {

    private ErrorInfoMapper() {
    }

    private static final ErrorInfoMapper instance = new ErrorInfoMapper();

    public static com.annimon.stream.function.Function<DCResponse, DCResponse.ErrorInfo> getInstance() {
        return instance;
    }

    @Override
    public DCResponse.ErrorInfo apply(final DCResponse dcResponse) {
        // May return null, and Optional.map then yields an empty Optional, so the chain stops
        // without a null check.
        return dcResponse.error;
    }
}
