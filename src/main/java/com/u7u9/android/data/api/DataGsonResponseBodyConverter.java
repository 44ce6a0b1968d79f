package com.u7u9.android.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads a JSON response body into the target type with the Gson adapter; trailing content fails.
 */
final class DataGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    /**
     * The type is already resolved into the adapter, so it is not kept.
     */
    DataGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        // The Gson instance is kept so the reader is created with the same Gson settings.
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // charStream decodes with the charset from the Content-Type, falling back to UTF-8.
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Lenient only for this look-ahead, so any trailing value shows as a token instead of
            // a syntax error.
            jsonReader.setLenient(true);
            // A body of two objects back to back fails here, while trailing whitespace alone
            // passes.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on parse failures too, so the connection is released.
            value.close();
        }
    }
}
