/*
 * Ad-list response: an ApiResponse whose payload type is GetAdsRspData.
 */
package com.u7u9.android.data.api.model;

import com.u7u9.android.data.api.core.ApiResponse;

public class GetAdsRsp extends ApiResponse<GetAdsRspData> {
}
