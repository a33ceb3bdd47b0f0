/*
 * Retrofit converter factory that claims only the exact type String in both directions and returns
 * null for anything else, so Retrofit moves on to the next factory.
 */
package ru.zalvero.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class PlainTextConverterFactory extends Converter.Factory {

    /**
     * With no charset given, OkHttp encodes request strings as UTF-8 and adds that charset to the
     * content type.
     */
    static final MediaType MEDIA_TYPE = MediaType.parse("text/plain");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return String.class.equals(type)
                ? StringResponseConverter.getInstance()
                : null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return String.class.equals(type)
                ? new Converter<String, RequestBody>() {

            @Override
            public RequestBody convert(String string) {
                return RequestBody.create(MEDIA_TYPE, string);
            }
        } : null;
    }
}
