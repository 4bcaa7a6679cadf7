// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk); the served 6.8.0 lacks isWXAppSupportAPI().
// Receives the requests and responses WeChat hands back through handleIntent.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
