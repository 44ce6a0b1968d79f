/*
 * Calls the API service that MApp builds against the test backend and checks envelope parsing,
 * device headers and how failures reach callers. Calls use blockingFirst on RxJava Result values,
 * so HTTP errors and call failures arrive as values, not as thrown exceptions. The Gson converter
 * factory is then tested on its own: it fills device fields into request bodies and rejects
 * response bodies with trailing JSON.
 */
package com.u7u9.android.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.u7u9.android.AppTestBase;
import com.u7u9.android.app.MApp;
import com.u7u9.android.data.api.model.CheckUpdateReq;
import com.u7u9.android.data.api.model.GetIndexRsp;
import com.u7u9.android.data.api.model.GetIndexRspData;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;
import retrofit2.adapter.rxjava3.Result;

/** The API client as MApp builds it against the backend stand-in, and its Gson converters. */
public class RemoteApiClientTest extends AppTestBase {
    private static final Annotation[] NONE = new Annotation[0];

    @Test
    public void getIndexParsesEnvelopeAndSendsDeviceHeaders() {
        // blockingFirst waits on the test thread for the single emission. The Result holds the
        // full retrofit Response.
        Result<GetIndexRsp> result = MApp.API.getService().GetIndex().blockingFirst();
        GetIndexRsp body = result.response().body();
        assertTrue(body.isSuccess());
        GetIndexRspData data = body.getData();
        assertFalse(data.getSwiper().isEmpty() || data.getCategory().isEmpty() || data.getHotlist().isEmpty());
        assertFalse(data.getRecommendgame().isEmpty() || data.getNewgames().isEmpty());
        assertEquals("休闲益智", data.getMenulist().get(0).getText());
        // The DeviceID header equals the ANDROID_ID that TestMApp sets before MApp starts.
        assertEquals("9774d56d682e549c", server.lastRequestHeaders.getFirst("DeviceID"));
        assertEquals("1", server.lastRequestHeaders.getFirst("DeviceAppVersionCode"));
    }

    @Test
    public void errorsArriveAsResults() {
        // Status 1 with a message is a failure inside a 200 response: the body is parsed as usual
        // and isSuccess is false.
        server.answer("getindex", 200, 1, "系统维护中");
        GetIndexRsp body = MApp.API.getService().GetIndex().blockingFirst().response().body();
        assertFalse(body.isSuccess());
        assertEquals("系统维护中", body.getMsg());

        server.fail("getindex", 500);
        Result<GetIndexRsp> http = MApp.API.getService().GetIndex().blockingFirst();
        // An HTTP 500 is still a response, not an error Result.
        assertFalse(http.isError());
        assertEquals(500, http.response().code());
        assertFalse(http.response().isSuccessful());

        server.fail("getindex", 0);
        // With code 0 the call gives an error Result, which holds a throwable instead of a
        // response.
        assertTrue(MApp.API.getService().GetIndex().blockingFirst().isError());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestBodyGetsConfiguredDeviceFieldsOnlyWhenUnset() throws IOException {
        DataConverterConfig config = new DataConverterConfig();
        config.setDeviceID("dev-1");
        config.setDeviceAppVersionCode(7);
        Converter<CheckUpdateReq, RequestBody> converter = (Converter<CheckUpdateReq, RequestBody>)
                DataGsonConverterFactory.create(new Gson(), config).requestBodyConverter(CheckUpdateReq.class, NONE, NONE, null);

        CheckUpdateReq unset = new CheckUpdateReq();
        // Fields left unset take the config's values, and "" and -1 count as unset as well.
        assertEquals("{\"DeviceID\":\"dev-1\",\"DeviceAppVersionCode\":7}", json(converter.convert(unset)));
        CheckUpdateReq blank = new CheckUpdateReq();
        blank.setDeviceID("");
        blank.setDeviceAppVersionCode(-1);
        assertEquals("{\"DeviceID\":\"dev-1\",\"DeviceAppVersionCode\":7}", json(converter.convert(blank)));
        CheckUpdateReq own = new CheckUpdateReq();
        own.setDeviceID("own");
        own.setDeviceAppVersionCode(3);
        RequestBody body = converter.convert(own);
        // Values the request sets itself are kept over the config's values.
        assertEquals("{\"DeviceID\":\"own\",\"DeviceAppVersionCode\":3}", json(body));
        // The body is sent as JSON with UTF-8 declared.
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
    }

    @Test
    public void responseBodyWithTrailingContentIsRejected() {
        Converter<ResponseBody, ?> converter = DataGsonConverterFactory.create(new Gson(), new DataConverterConfig())
                .responseBodyConverter(GetIndexRsp.class, NONE, null);
        // A second JSON value after the first makes the converter throw instead of ignoring the
        // rest.
        assertThrows(JsonIOException.class, () -> converter.convert(ResponseBody.create("{\"status\":200} {}", null)));
    }

    private static String json(RequestBody body) throws IOException {
        // The body is written into an okio Buffer so it can be read back as text.
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
