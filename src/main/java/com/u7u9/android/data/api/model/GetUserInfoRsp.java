/*
 * User-info response: an ApiResponse carrying a GetUserInfoRspData payload.
 */
package com.u7u9.android.data.api.model;

import com.u7u9.android.data.api.core.ApiResponse;

public class GetUserInfoRsp extends ApiResponse<GetUserInfoRspData> {
}
