// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk); the served 6.8.0 lacks isWXAppSupportAPI().
// A WeChat Pay request, as filled in from the server's prepay answer.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
