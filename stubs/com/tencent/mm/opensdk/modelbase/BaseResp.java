// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk); the served 6.8.0 lacks isWXAppSupportAPI().
// Base of the responses WeChat sends back.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;

    public abstract int getType();
}
