/*
 * Map step from a DCInstance.Config.Update to its androidUpdate field. A null field empties the
 * Optional, so applySettingsJson clears the stored update info.
 */
package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.DCInstance;

final class UpdateInfoExtractor implements com.annimon.stream.function.Function {

    private static final UpdateInfoExtractor instance = new UpdateInfoExtractor();

    private UpdateInfoExtractor() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        return ((DCInstance.Config.Update) o).androidUpdate;
    }
}
