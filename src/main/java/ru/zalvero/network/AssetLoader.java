/*
 * Reads a bundled asset file and parses it with a fresh Gson into the given class, as an Rx map
 * function. ZalveroApiManager.loadAsset maps a single emitted value through it, so the input
 * argument is ignored. Any failure is rethrown as a RuntimeException wrapping a SERVER_ERROR
 * ServerException.
 */
package ru.zalvero.network;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.ng.engine.manager.DCLifecycleManager;

import rx.functions.Func1;

final class AssetLoader implements Func1<Object, Object> {

    private final String fileName;
    private final Class type;

    private AssetLoader(String fileName, Class type) {
        this.fileName = fileName;
        this.type = type;
    }

    public static Func1 create(String fileName, Class type) {
        return new AssetLoader(fileName, type);
    }

    @Override
    public Object call(Object o) {
        try {
            AssetManager manager = ZalveroApplication.getInstance().getAssets();
            InputStream stream = manager.open(fileName);
            // read the data
            int size = stream.available();
            byte[] buffer = new byte[size];
            //noinspection ResultOfMethodCallIgnored
            stream.read(buffer);
            stream.close();

            String resultString = new String(buffer, "UTF-8");
            Gson gson = new GsonBuilder().create();
            // The JSON is decoded as UTF-8 and mapped onto the class stored at creation time.
            return gson.fromJson(resultString, type);
        } catch (Exception e) {
            // A missing file, an IO error and malformed JSON all produce this same wrapped
            // exception, which Rx delivers through onError.
            throw new RuntimeException(new DCLifecycleManager.ServerException(DCLifecycleManager.ErrorType.SERVER_ERROR));
        }
    }
}
