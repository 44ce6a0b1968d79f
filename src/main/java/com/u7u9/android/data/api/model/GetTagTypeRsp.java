/*
 * Tag or type listing response: an ApiResponse carrying a GetTagTypeRspData payload.
 */
package com.u7u9.android.data.api.model;

import com.u7u9.android.data.api.core.ApiResponse;

public class GetTagTypeRsp extends ApiResponse<GetTagTypeRspData> {
}
