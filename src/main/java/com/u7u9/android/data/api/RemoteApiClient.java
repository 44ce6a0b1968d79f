/*
 * Builds and holds the Retrofit stack used to call the backend. The constructor only stores
 * settings; init() must then be called to create the converter config, the OkHttp client and the
 * Retrofit service, and until then getRetrofit() and getService() return null. The device ID and
 * version code travel two ways: as headers added to every request by a network interceptor, and as
 * defaults copied into BaseRequest bodies by the Gson request converter. Calls made through the
 * service are subscribed on RxJava's IO scheduler.
 */
package com.u7u9.android.data.api;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import timber.log.Timber;

public class RemoteApiClient {
    private static final String TAG = "RemoteApiClient";
    private boolean mLogDebug;
    /**
     * Held weakly so that this client does not keep the context alive.
     */
    private WeakReference<Context> weakContext = null;

    private String BaseUrl;
    private String DeviceId;
    private String ClientName = "MobPOS";
    private int DeviceAppVersionCode;
    /**
     * Stays 0 until setPlatformApiAppVersionCode is called.
     */
    int platformApiAppVersionCode;
    private DataConverterConfig DataConverterConfig;
    private Retrofit Retrofit;
    private IRemoteApiService Service;

    public RemoteApiClient(Context context,
                           String deviceId,
                           String baseUrl,
                           boolean isDebug,
                           int deviceAppVersionCode) {
        this.mLogDebug = isDebug;
        if (mLogDebug)
            Timber.tag(TAG).d("RemoteApiClient .ctor");
        weakContext = new WeakReference<>(context);
        this.BaseUrl = baseUrl;
        this.DeviceAppVersionCode = deviceAppVersionCode;
        this.DeviceId = deviceId;
    }

    public String getBaseUrl() {
        return BaseUrl;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getClientName() {
        return ClientName;
    }

    public int getDeviceAppVersionCode() {
        return DeviceAppVersionCode;
    }

    public int getPlatformApiAppVersionCode() {
        return platformApiAppVersionCode;
    }

    public void setPlatformApiAppVersionCode(int platformApiAppVersionCode) {
        this.platformApiAppVersionCode = platformApiAppVersionCode;
    }

    public Retrofit getRetrofit() {
        return Retrofit;
    }

    public IRemoteApiService getService() {
        return Service;
    }

    /**
     * The converter config is built first because the converter factory captures it. Calling init
     * again replaces the Retrofit instance and service with new ones built from the same settings.
     */
    public void init() {
        this.DataConverterConfig = new DataConverterConfig();
        this.DataConverterConfig.setDeviceID(DeviceId);
        this.DataConverterConfig.setDeviceAppVersionCode(DeviceAppVersionCode);

        // Retrofit requires the base URL to be valid and end with '/', otherwise build setup
        // throws; relative paths such as api.app/getindex are resolved against it.
        Retrofit = new Retrofit.Builder()
                .client(createHttpClient())
                .addConverterFactory(CreateConverterFactory(this.DataConverterConfig))
                .addCallAdapterFactory(CreateCallAdapterFactory())
                .baseUrl(BaseUrl)
                .build();

        Service = Retrofit.create(IRemoteApiService.class);
    }

    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Debug only: BODY level logs the full headers and bodies of every call, and Stetho
        // exposes network traffic to developer tools.
        if (mLogDebug) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
            builder.addNetworkInterceptor(new StethoInterceptor());
        }
        // The 15-second limits apply separately to connecting, to each read and to each write.
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        // Added as a network interceptor, so it runs on every network attempt, including retries;
        // the debug logger, an application interceptor, does not show these headers.
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Sends Cache-Control: no-cache to the server on every request.
                CacheControl cacheControl = new CacheControl.Builder().noCache().build();
                // addHeader appends instead of replacing, and OkHttp rejects a null header value,
                // so DeviceId must be non-null for any call to go out.
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("DeviceID", DeviceId)
                        .addHeader("DeviceAppVersionCode", String.valueOf(DeviceAppVersionCode))
                        .cacheControl(cacheControl)
                        .build();
                return chain.proceed(request);
            }
        }).build();


        return builder.build();
    }

    /**
     * Dates are read and written as year-month-day, 'T', hour:minute:second, with no zone or
     * milliseconds, in the device's default time zone.
     */
    private Gson CreateGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();
    }


    private DataGsonConverterFactory CreateConverterFactory(DataConverterConfig config) {
        return DataGsonConverterFactory.create(CreateGson(), config);
    }

    private CallAdapter.Factory CreateCallAdapterFactory() {
        // Calls subscribe on the IO scheduler, so callers need no subscribeOn but must switch
        // threads themselves before touching UI.
        return RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io());
    }
}
