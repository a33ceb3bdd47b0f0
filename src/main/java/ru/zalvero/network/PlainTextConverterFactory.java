package ru.zalvero.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.aa;
import okhttp3.t;
import okhttp3.y;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Handles only String bodies. For any other type it returns null, so Retrofit tries the next
 * converter factory.
 */
public class PlainTextConverterFactory extends Converter.Factory {

    /**
     * Every String request body is sent with this media type.
     */
    static final t MEDIA_TYPE = t.dB("text/plain");

    @Override
    public Converter<aa, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return String.class.equals(type)
                ? StringResponseConverter.getInstance()
                : null;
    }

    @Override
    public Converter<?, y> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return String.class.equals(type)
                ? new Converter<String, y>() {

            @Override
            public y convert(String string) {
                return y.create(MEDIA_TYPE, string);
            }
        } : null;
    }
}
