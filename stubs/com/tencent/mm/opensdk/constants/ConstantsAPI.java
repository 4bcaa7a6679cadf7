// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk); the served 6.8.0 lacks isWXAppSupportAPI().
// Request/response type codes.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;

    private ConstantsAPI() {
    }
}
