// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk); the served 6.8.0 lacks isWXAppSupportAPI().
// Base of the requests sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
