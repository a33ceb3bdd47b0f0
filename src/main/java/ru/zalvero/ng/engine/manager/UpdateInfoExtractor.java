package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.DCInstance;

/**
 * Reads androidUpdate from a DCInstance.Config.Update; UpdateInfoManager runs it after
 * SettingsExtractor.
 */
final class UpdateInfoExtractor implements com.a.a.a.d {

    private static final UpdateInfoExtractor instance = new UpdateInfoExtractor();

    private UpdateInfoExtractor() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        return ((DCInstance.Config.Update) o).androidUpdate;
    }
}
