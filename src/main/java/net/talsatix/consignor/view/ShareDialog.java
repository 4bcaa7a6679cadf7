/*
 * Shows a full-width bottom dialog that shares a title, text, image URL and link through
 * ShareSDK's OnekeyShare to the Wechat or WechatMoments platform. The constructor lays out and
 * binds the view, pins the window and shows it. The five-argument form stores the share content
 * afterwards, which works because that content is read only on a click. onViewClicked picks the
 * platform, shareTo builds the share and reports the outcome as toasts, and every click closes the
 * dialog.
 */
package net.talsatix.consignor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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

public class ShareDialog extends Dialog {

    Context context;
    private String title;
    private String text;
    private String imageUrl;
    private String url;

    public ShareDialog(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_share);
        // This needs setContentView first, since the three buttons are looked up in this dialog's
        // content.
        ButterKnife.bind(this);
        this.context = context;

        // Gravity goes on the window's live attributes object, which is fetched again below and
        // applied by setAttributes along with full width and content height.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Window window =  getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams params= window.getAttributes();
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        show();
    }

    /**
     * With the one-argument constructor these fields stay null and reach OnekeyShare as null.
     */
    public ShareDialog(Context context, String title, String text, String imageUrl, String
            url) {
        this(context);
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;

    }

    @OnClick({R.id.tv_share_moments, R.id.tv_share_wechat, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_moments://点击分享到朋友圈
                Platform platform = ShareSDK.getPlatform
                        (WechatMoments.NAME);
                String name = platform.getName();
                shareTo(name);
                break;
            case R.id.tv_share_wechat://点击分享到微信
                Platform wechat = ShareSDK.getPlatform
                        (Wechat.NAME);
                String name1 = wechat.getName();
                shareTo(name1);
                break;
            case R.id.tv_cancel://点击取消按钮
                break;
        }
        // Every branch ends here, so the share starts and the dialog closes on the same click.
        dismiss();

    }

    //根据平台名称分享
    private void shareTo(String name) {
        //1.实例化
        OnekeyShare onekeyShare = new OnekeyShare();
        //2.指定分享平台
        if (name != null) {
            //直接分享到指定平台
            onekeyShare.setPlatform(name);
        }
        //3.分享回调
        onekeyShare.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShort("分享成功");
            }

            // Throwable.toString() starts with the class name, so the client-missing case is found
            // by that text. Every other failure gets the generic message.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //未安装微信客户端时，判断异常信息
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
        //禁用掉SSO授权
        onekeyShare.disableSSOWhenAuthorize();
        //配置你的信息
        //title标题
        onekeyShare.setTitle(title);
        //text是分享文本
        onekeyShare.setText(text);

        //imageUrl是网络图片的url
        onekeyShare.setImageUrl(imageUrl);

        //分享url。
        onekeyShare.setUrl(url);

        //配置平台，进行分享
        onekeyShare.show(getContext());

    }
}
