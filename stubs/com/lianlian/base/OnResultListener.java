// Stand-in for the LianLian Pay secure-pay SDK (not public), com.lianlian.base.OnResultListener:
// receives the payment result as JSON (ret_code, ret_msg).
package com.lianlian.base;

import org.json.JSONObject;

public interface OnResultListener {
    void onResult(JSONObject result);
}
