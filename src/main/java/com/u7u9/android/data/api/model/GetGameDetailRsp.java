/*
 * Game-detail response: an ApiResponse carrying a GetGameDetailRspData payload.
 */
package com.u7u9.android.data.api.model;

import com.u7u9.android.data.api.core.ApiResponse;

public class GetGameDetailRsp extends ApiResponse<GetGameDetailRspData> {
}
