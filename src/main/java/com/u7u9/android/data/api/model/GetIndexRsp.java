/*
 * Home-screen response: an ApiResponse carrying a GetIndexRspData payload.
 */
package com.u7u9.android.data.api.model;

import com.u7u9.android.data.api.core.ApiResponse;

public class GetIndexRsp extends ApiResponse<GetIndexRspData> {
}
