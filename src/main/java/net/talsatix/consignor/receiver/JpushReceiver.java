/*
 * Receives JPush broadcasts and branches on the intent action. Registration, rich-push callback,
 * connection-change and unknown actions are only logged. Custom messages are re-broadcast while
 * MainActivity is resumed. Received notifications are parsed into a PushBean and posted on the
 * default EventBus. For an opened notification, extra JSON with msg_type "100" starts one of two
 * main activities carrying the article fields, chosen by the stored "ship_or_car" value; any other
 * opened notification starts ShipRecommendActivity unless it is already the top activity.
 * printBundle only builds the log text.
 */
package net.talsatix.consignor.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import net.talsatix.consignor.bean.PushBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.ShipRecommendActivity;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.StringUtils;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.service.bean.ArticleListBean;

import nocar.activity.NoCarMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without extras nothing is logged or handled, so every branch below can read the bundle
        // without a null check.
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;
        // printBundle expands the EXTRA JSON into one log line per field.
        Logger.debug("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Logger.debug("JPush", "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            sendMessageBroadcast(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知");
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            String EXTRA = bundle.getString("cn.jpush.android.EXTRA");
            PushBean pushData = new Gson().fromJson(EXTRA, PushBean.class);
            EventBusMsgEntity event = new EventBusMsgEntity();
            // Subscribers get type 593 with the parsed PushBean as the message object.
            event.setMsgType(593);
            event.setMsgObj(pushData);
            EventBus.getDefault().post(event);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 用户点击打开了通知");
            try {
                // The "" default makes a missing EXTRA throw JSONException, as does a missing
                // msg_type in getString; both cases fall through to the ShipRecommendActivity path
                // below.
                JSONObject extra = new JSONObject(bundle.getString("cn.jpush.android.EXTRA", ""));
                String msg_type = extra.getString("msg_type");
                if ("100".equals(msg_type)) {// 文章推送数据
                    String data = extra.getString("data");
                    Gson gson = new Gson();
                    ArticleListBean.DataBean articleData = gson.fromJson(data, ArticleListBean.DataBean.class);

                    Intent articleIntent;
                    // The value 0, which is also the default when nothing is stored, picks
                    // MainActivity; any other value picks NoCarMainActivity.
                    if (SharedPrefs.getLong("ship_or_car", 0) == 0) {
                        articleIntent = new Intent(context, MainActivity.class);
                    } else {
                        articleIntent = new Intent(context, NoCarMainActivity.class);
                    }

                    articleIntent.putExtra("image_url", articleData.pic_url);
                    articleIntent.putExtra("article_title", articleData.article_title);
                    // The suffix is joined with "&", so an article URL ending "a?id=5" becomes
                    // "a?id=5&app=1".
                    articleIntent.putExtra("url", articleData.article_url + "&app=1");
                    articleIntent.putExtra("share", true);
                    // A receiver is not an activity, so the new activity has to be started in a
                    // new task.
                    articleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(articleIntent);
                    // Returning here skips the ShipRecommendActivity fallback.
                    return;
                }
            } catch (JSONException e) {
                // Malformed extra JSON is only printed, and control continues to the fallback.
                e.printStackTrace();
            }

            // 打开自定义的Activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the topmost task is requested, because only its top activity is compared.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo info = null;
            if (list != null && list.size() > 0) {
                info = list.get(0);
            }
            // Each step guards against null, so an empty task list leaves topActivityName null; it
            // then matches no class name and the activity is started.
            ComponentName component = info != null ? info.topActivity : null;
            String topActivityName = component != null ? component.getClassName() : null;
            // If ShipRecommendActivity is already on top, a second copy is not stacked.
            if (ShipRecommendActivity.class.getName().equals(topActivityName)) {
                return;
            }

            Intent i = new Intent(context, ShipRecommendActivity.class);
            // The whole JPush bundle is passed on, so the target sees the same extras keys.
            i.putExtras(bundle);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Logger.warn("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.debug("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        if (bundle == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Notification id and connection flag hold an int and a boolean, so they are read with
            // the matching getter instead of getString.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds nothing to the output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.info("JPush", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    // Each JSON field is listed under the EXTRA key; for example
                    // {"msg_type":"100"} becomes "key:cn.jpush.android.EXTRA, value: [msg_type -
                    // 100]".
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse error drops only the EXTRA lines; the loop goes on with the
                    // remaining keys.
                    Logger.error("JPush", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 转发自定义消息广播
    private void sendMessageBroadcast(Context context, Bundle bundle) {
        // While MainActivity is not resumed, the custom message is dropped.
        if (MainActivity.resumed) {
            String messge = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // The intent always carries "message"; "extras" is added only when EXTRA parses to a
            // JSON object with at least one field, so "{}" or invalid JSON are left out.
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", messge);
            if (!StringUtils.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            context.sendBroadcast(msgIntent);
        }
    }
}
