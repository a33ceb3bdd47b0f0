/*
 * Map step from a DCInstance.Config to its update field. In UpdateInfoManager.applySettingsJson, a
 * null update leaves the Optional empty.
 */
package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.DCInstance;

final class SettingsExtractor implements com.annimon.stream.function.Function {

    private static final SettingsExtractor instance = new SettingsExtractor();

    private SettingsExtractor() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply (Object o) {
        return ((DCInstance.Config) o).update;
    }
}
