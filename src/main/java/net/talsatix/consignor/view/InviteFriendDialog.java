/*
 * Bottom share sheet offering WeChat chat, WeChat Moments, SMS and cancel; it shows itself on
 * construction, and every button dismisses it after its action. The two WeChat options go through
 * share, which fills a ShareSDK OnekeyShare with a title, text, icon image and link and reports
 * the outcome as a toast. SMS opens the system composer with a prefilled body.
 */
package net.talsatix.consignor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.ToastUtils;

public class InviteFriendDialog extends Dialog {
    @Bind(R.id.tv_share_wechat)
    TextView mTvShareWechat;
    @Bind(R.id.tv_share_moments)
    TextView mTvShareMoments;
    @Bind(R.id.tv_share_message)
    TextView mTvShareMessage;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    /**
     * Kept so a click handler can start the SMS activity.
     */
    Context context;

    public InviteFriendDialog(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_invite_friend);
        ButterKnife.bind(this);
        this.context = context;
        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        // Gravity is written into the window's attributes object; the setAttributes call below
        // applies it together with the size.
        dialogWindow.getAttributes().gravity = Gravity.BOTTOM;
        // Removing the decor view's padding lets the match-parent width reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        show();
    }

    @OnClick({R.id.tv_share_wechat, R.id.tv_share_moments, R.id.tv_share_message, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wechat:
                // The two WeChat options differ only in platform name and in the title and text
                // they share.
                share(ShareSDK.getPlatform(Wechat.NAME).getName(), "推荐货船宝给你", "注册即享一键揽货、一键找船的服务");
                break;
            case R.id.tv_share_moments:
                share(ShareSDK.getPlatform(WechatMoments.NAME).getName(), "推荐货船宝给你-享受一键揽货、一键找船的服务", "推荐货船宝给你-享受一键揽货、一键找船的服务");
                break;
            case R.id.tv_share_message:
                // 初始化短信
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                intent.putExtra("sms_body", "推荐货船宝给你-享受一键揽货、一键找船的服务；点击链接即可下载：http://app.freight-portal.example/");
                context.startActivity(intent);
                break;
            case R.id.tv_cancel:
                // Cancel has no action of its own and only needs the dismiss below.
                break;
        }
        dismiss();
    }

    /**
     * 分享
     *
     * @param platformToShare 平台名称
     */
    private void share(String platformToShare, String title, String content) {
        // A null platform name skips setPlatform; both callers pass a name taken from
        // ShareSDK.getPlatform.
        String urlImage = "https://pages.freight-portal.example/img/app_share_icon.png";
        String titleUrl = "http://app.freight-portal.example/";
        OnekeyShare oks = new OnekeyShare();
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // A missing WeChat client is detected by the exception text containing that class
                // name and gets its own prompt; any other error shows a generic failure toast.
                if (throwable.toString().contains("WechatClientNotExistException")) {
                    ToastUtils.showShort("请先安装微信客户端");
                } else {
                    ToastUtils.showShort("分享失败");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShort("分享已取消");
            }
        });
        // 关闭SSO授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(title);
        // 分享文本
        oks.setText(content);
        oks.setImageUrl(urlImage);
        oks.setUrl(titleUrl);
        // 启动分享GUI
        oks.show(getContext());
    }
}
