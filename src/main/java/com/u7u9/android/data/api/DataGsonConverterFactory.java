/*
 * Retrofit converter factory that builds Gson-based converters for request and response bodies.
 * For each endpoint's declared body type, it looks up a Gson TypeAdapter and hands it, with the
 * shared Gson, to the matching converter. Request converters also receive the DataConverterConfig
 * so they can fill in device fields before serializing.
 */
package com.u7u9.android.data.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class DataGsonConverterFactory extends Converter.Factory {

    /**
     * Rejects a null Gson up front. The config is not checked here, but it must be non-null
     * whenever a BaseRequest body is sent, because the request converter reads it then.
     */
    public static DataGsonConverterFactory create(Gson gson, DataConverterConfig config) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new DataGsonConverterFactory(gson, config);
    }


    private final Gson gson;
    private final DataConverterConfig config;

    private DataGsonConverterFactory(Gson gson, DataConverterConfig config) {
        this.gson = gson;
        this.config = config;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The adapter is resolved from the declared type, so each endpoint body type gets its own
        // converter; the response converter is given that Type as well.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new DataGsonResponseBodyConverter<>(gson, adapter, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit
    ) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Annotations are ignored, so every request body type, whether a BaseRequest or not, goes
        // through this one converter.
        return new DataGsonRequestBodyConverter<>(gson, adapter, config);
    }
}
