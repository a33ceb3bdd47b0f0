/*
 * Success action for the instance request. When the body has data, it stores the data as a
 * temporary instance and saves the response's ETag. Unless local JSON is in use, it then lets
 * ActivityStackManager relaunch if needed. The requesting flag is cleared whether or not data
 * arrived.
 */
package ru.zalvero.ng.engine.manager;

import retrofit2.Response;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.DCInstance;

final class UpdateSuccessCallback implements rx.functions.Action1 {

    private final UpdateInfoManager manager;

    private UpdateSuccessCallback(UpdateInfoManager manager) {
        this.manager = manager;
    }

    public static rx.functions.Action1 create(UpdateInfoManager manager) {
        return new UpdateSuccessCallback(manager);
    }

    @Override
    public void call(Object o) {
        Response<DCInstance> response = (Response<DCInstance>) o;
        DCInstance dcInstance = response.body();
        if(dcInstance != null && dcInstance.data != null) {
                NoteDataManager.saveTemporaryInstance(dcInstance);
                // The relaunch applies the stored copy, which has no headers, so the ETag is kept now.
                ApiSubscriber.saveEtag(response);
                if(!SettingsManager.getInstance().isLocalJson()) ActivityStackManager.relaunchIfNeeded();
        }
        manager.requesting = false;
    }
}
