// Stand-in for ShareSDK (MobSDK, served only from Mob's own repository):
// the base of the activity WeChat opens. WeChat is never installed here, so no message is ever
// handed to the two hooks below.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
