/*
 * Retrofit endpoint definitions for the app backend, all plain GET calls with arguments passed as
 * query or path parameters. Each call returns an RxJava Observable of Result, so HTTP and network
 * failures arrive as Result values instead of stream errors. Relative paths are resolved against
 * the client's base URL.
 */
package com.u7u9.android.data.api;

import com.u7u9.android.data.api.model.CheckUpdateRsp;
import com.u7u9.android.data.api.model.GetAdsRsp;
import com.u7u9.android.data.api.model.GetGameDetailRsp;
import com.u7u9.android.data.api.model.GetIndexRsp;
import com.u7u9.android.data.api.model.GetTagTypeRsp;
import com.u7u9.android.data.api.model.GetUserInfoRsp;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.adapter.rxjava3.Result;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IRemoteApiService {
    @GET("api.app/getindex")
    Observable<Result<GetIndexRsp>>
    GetIndex();

    @GET("api.app/canplaygame")
    Observable<Result<GetUserInfoRsp>>
    CanPlayGame(@Query("uid") String uid);

    /**
     * An absolute URL overrides the configured base URL, so this call always goes to this host.
     */
    @GET("https://h5.appserver.example/game/api.app/getads")
    Observable<Result<GetAdsRsp>>
    GetAds();

    @GET("api.app/getdetail/{id}")
    Observable<Result<GetGameDetailRsp>>
    GetGameDetail(@Path("id") int id);

    /**
     * The first path segment is chosen by the caller; for example, type "abc", id 5 and page 2
     * request api.app/abc/5/2.
     */
    @GET("api.app/{type}/{id}/{page}")
    Observable<Result<GetTagTypeRsp>>
    GetTagTypePage(@Path("type") String type, @Path("id") int id, @Path("page") int page);

    @GET("api.app/getuserinfo")
    Observable<Result<GetUserInfoRsp>>
    GetUserInfo(@Query("at") String at, @Query("oi") String oi);

    @GET("api.app/updateuseridcard")
    Observable<Result<GetUserInfoRsp>>
    UpdateUserIdCard(@Query("uid") String uid, @Query("name") String name, @Query("idcard") String idcard);

    @GET("api.app/checkupdate")
    Observable<Result<CheckUpdateRsp>>
    CheckUpdate();
}
