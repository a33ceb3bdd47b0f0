/*
 * Function that reads the message text from a DCResponse.ErrorInfo, for the Optional chain in
 * EmailFragment. It has no state, so one shared instance serves every caller.
 */
package ru.zalvero.ui.dialogs;

import ru.zalvero.ng.model.server.DCResponse;

final class ErrorMessageMapper implements com.annimon.stream.function.Function<DCResponse.ErrorInfo, String> {

    private ErrorMessageMapper() {
    }

    private static final ErrorMessageMapper instance = new ErrorMessageMapper();

    public static com.annimon.stream.function.Function<DCResponse.ErrorInfo, String> getInstance() {
        return instance;
    }

    @Override
    public String apply(final DCResponse.ErrorInfo errorInfo) {
        // A null message gives an empty Optional and makes the caller fall back to its generic
        // error text.
        return errorInfo.message;
    }
}
