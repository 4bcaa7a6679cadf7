/*
 * Sets the JPush alias from the intent's "name" extra, turning null into an empty string. The
 * callback logs success for code 0 and failure for other codes. For code 6002 it schedules
 * setAlias again after 10 seconds through a Handler, which repeats for as long as 6002 keeps
 * coming back.
 */
package net.talsatix.consignor.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

import net.talsatix.consignor.utils.Logger;

/**
 * 设置极光推送别名，超时后重试
 */
public class JpushIntentService extends IntentService {

    private String alias;
    private Handler handler;

    public JpushIntentService() {
        super("JpushSetAlias");
        // The Handler is bound to the looper of the thread that constructs the service, so retries
        // are posted there rather than to the worker thread.
        handler = new Handler(Looper.myLooper());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        alias = intent.getStringExtra("name");
        if (alias == null) {
            alias = "";
        }

        setAlias();
    }

    // 设置别名
    private void setAlias() {
        JPushInterface.setAlias(this, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String s, Set<String> set) {
                if (code == 0) {
                    Logger.log("极光推送注册成功:别名 " + s);
                } else if (code == 6002) {
                    Logger.log("极光推送注册超时:别名 " + s);
                    // Clearing pending callbacks first keeps at most one retry queued.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAlias();
                        }
                    }, 10 * 1000l);
                } else {
                    Logger.log("极光推送注册失败:别名-" + s + " 错误码:" + code);
                }
            }
        });
    }
}
