/*
 * Builds the Retrofit converters around one shared Gson. Every reply type is decoded by
 * CustomResponseBodyConverter, and every request body is serialized with Gson and sent with a JSON
 * content type. Instances come only from create(), so the factory always holds a default Gson.
 */
package com.melvirel.app.special.http.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Replies go through CustomResponseBodyConverter (status check, then Gson); @Body parameters are
 * written as JSON.
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returned for every reply type and never null, so no factory registered after this one is
        // asked about reply bodies.
        return new CustomResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // Serializes with the declared parameter type rather than the runtime class, so
                // generic fields follow the method signature.
                return RequestBody.create(gson.toJson(value, type), MEDIA_TYPE);
            }
        };
    }
}
