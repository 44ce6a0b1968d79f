/*
 * Serializes a Retrofit request body to UTF-8 JSON with Gson. Before writing, a BaseRequest with
 * an empty device ID or a non-positive version code is filled from the shared DataConverterConfig.
 * Values the caller set explicitly therefore win over the configured defaults. The two fields are
 * checked independently.
 */
package com.u7u9.android.data.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.u7u9.android.data.api.core.BaseRequest;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class DataGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final DataConverterConfig config;

    DataGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, DataConverterConfig config) {
        this.gson = gson;
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // The fill-in changes the caller's own request object, so the defaults stay on it after
        // the call returns.
        if (value instanceof BaseRequest) {
            BaseRequest requestBase = (BaseRequest) value;
            if (TextUtils.isEmpty(requestBase.getDeviceID())) {
                requestBase.setDeviceID(this.config.getDeviceID());
            }
            // Zero or negative counts as unset; for example, a fresh BaseRequest still holding the
            // default 0 gets the configured code.
            if (requestBase.getDeviceAppVersionCode() <= 0) {
                requestBase.setDeviceAppVersionCode(this.config.getDeviceAppVersionCode());
            }
        }

        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
        // buffer before this could miss buffered characters.
        jsonWriter.close();
        return RequestBody.create(buffer.readByteString(), MEDIA_TYPE);
    }
}
