/*
 * Builds a shareable goods card and lets the user send it to WeChat or save it. loadData injects
 * the presenter, requests a tip, groups the five route rows into arrays, registers on EventBus and
 * fills the header from AppContext's user info. A sticky EventBus message of type 891 carries the
 * goods list, which getGoodsEvent writes into the rows. Each button captures llSharePic as a
 * bitmap. Saving puts it in the gallery after a storage permission check; sharing writes it to a
 * temp file and opens OnekeyShare for a WeChat platform.
 */
package net.talsatix.consignor.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PermissionUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import net.talsatix.consignor.R;
import net.talsatix.consignor.injection.ShareGoodsActivityInjector;
import net.talsatix.consignor.module.ShareGoodsActivityFactory;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.entity.ShareGoodsEntity;
import net.talsatix.consignor.presenter.ShareGoodsPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.consignor.utils.ViewBitmapUtils;
import net.talsatix.consignor.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.analytics.agent.AnalyticsAgent;

public class ShareGoodsActivity extends LoadActivity {

    @Bind(R.id.ll_share_pic)
    LinearLayout llSharePic;
    @Bind(R.id.btn_send_friend)
    Button btnSendFriend;
    @Bind(R.id.btn_share_moments)
    Button btnShareMoments;
    @Bind(R.id.btn_save_photo)
    Button btnSavePhoto;
    @Bind(R.id.civ_head_img)
    CircleImageView civHeadImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_start1)
    TextView tvStart1;
    @Bind(R.id.tv_end1)
    TextView tvEnd1;
    @Bind(R.id.tv_detail1)
    TextView tvDetail1;
    @Bind(R.id.ll_item1)
    LinearLayout llItem1;
    @Bind(R.id.tv_start2)
    TextView tvStart2;
    @Bind(R.id.tv_end2)
    TextView tvEnd2;
    @Bind(R.id.tv_detail2)
    TextView tvDetail2;
    @Bind(R.id.ll_item2)
    LinearLayout llItem2;
    @Bind(R.id.tv_start3)
    TextView tvStart3;
    @Bind(R.id.tv_end3)
    TextView tvEnd3;
    @Bind(R.id.tv_detail3)
    TextView tvDetail3;
    @Bind(R.id.ll_item3)
    LinearLayout llItem3;
    @Bind(R.id.tv_start4)
    TextView tvStart4;
    @Bind(R.id.tv_end4)
    TextView tvEnd4;
    @Bind(R.id.tv_detail4)
    TextView tvDetail4;
    @Bind(R.id.ll_item4)
    LinearLayout llItem4;
    @Bind(R.id.tv_start5)
    TextView tvStart5;
    @Bind(R.id.tv_end5)
    TextView tvEnd5;
    @Bind(R.id.tv_detail5)
    TextView tvDetail5;
    @Bind(R.id.ll_item5)
    LinearLayout llItem5;
    @Bind(R.id.tv_tips)
    TextView mTvTips;

    @Inject
    ShareGoodsPresenter presenter;

    /**
     * Parallel arrays of five: index k of each holds row k+1's container, start text, end text and
     * detail text, so one index addresses a whole row.
     */
    private LinearLayout[] itemLayouts;
    private TextView[] startAreaViews;
    private TextView[] endAreaViews;
    private TextView[] detailViews;

    @Override
    protected View createContentView2() {
        return View.inflate(this, R.layout.activity_share_goods, null);
    }

    @Override
    protected void loadData() {
        // Injection comes first because presenter is null until inject runs, and the next call
        // uses it.
        ShareGoodsActivityInjector.builder()
                .setComponent(new ShareGoodsActivityFactory(this))
                .build()
                .inject(this);
        //获取小贴士
        presenter.loadShareTip();

        // The arrays are built before register because getGoodsEvent is a sticky subscriber.
        // EventBus can deliver an already posted event during register, and the handler indexes
        // these arrays.
        itemLayouts = new LinearLayout[]{llItem1, llItem2, llItem3, llItem4, llItem5};
        startAreaViews = new TextView[]{tvStart1, tvStart2, tvStart3, tvStart4, tvStart5};
        endAreaViews = new TextView[]{tvEnd1, tvEnd2, tvEnd3, tvEnd4, tvEnd5};
        detailViews = new TextView[]{tvDetail1, tvDetail2, tvDetail3, tvDetail4, tvDetail5};

        EventBus.getDefault().register(this);
        setState(LoadState.SUCCESS);

        UserInfoBean.DataBean userInfo = AppContext.getInstance().getUserInfo().getData();
        // A value of 2 in either flag shows the name, and the company flag takes priority: with
        // both flags at 2 the company name is shown. Either name is passed through FormatUtils
        // with a limit of 10.
        if (userInfo.getReal_name_flag() == 2 || userInfo.getCompany_flag() == 2) {
            //显示姓名
            tvName.setVisibility(View.VISIBLE);
            if (userInfo.getCompany_flag() == 2) {
                String company_name = FormatUtils.truncateWithEllipsis(userInfo.getCompany_name(), 10);
                tvName.setText(company_name);
            } else {
                String real_name = FormatUtils.truncateWithEllipsis(userInfo.getReal_name(), 10);
                tvName.setText(real_name);
            }
        } else {
            //不显示姓名
            tvName.setVisibility(View.GONE);
        }
        String mobile = userInfo.getMobile();
        tvPhone.setText(mobile);
        String icon_small = userInfo.getIcon_small();
        // Passes the default head drawable for both resource arguments, so whichever fallback
        // ImageLoader uses shows the same picture.
        ImageLoader.loadImageRes(icon_small, civHeadImg, R.drawable.pic_share_head_img, R.drawable.pic_share_head_img);
        // The publish time shown is the device's current time when the screen loads, not a value
        // taken from the goods.
        String currentDateTime = FormatUtils.currentDateTime();
        String time = "发布时间：" + currentDateTime;
        tvTime.setText(time);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getGoodsEvent(EventBusMsgEntity msgEntity) {
        if (msgEntity.getMsgType() == 891) {
            ArrayList<ShareGoodsEntity> shareGoodsList = (ArrayList<ShareGoodsEntity>) msgEntity.getMsgObj();
            String startArea;
            String endArea;
            String goodsNum;
            // Walks the list from the end but handles only indexes 0 to 4, writing them into slots
            // from 4 downward. The first five entries keep their order and fill the bottom slots.
            // With 7 entries, entries 4 to 0 go to slots 4 to 0, and entries 5 and 6 are skipped.
            // With 3 entries, entry 2 goes to slot 4, entry 1 to slot 3 and entry 0 to slot 2;
            // slots 0 and 1 are not made visible here.
            for (int i = shareGoodsList.size() - 1, j = 4; i >= 0; i--) {
                if (i <= 4) {
                    ShareGoodsEntity goodsEntity = shareGoodsList.get(i);
                    startArea = goodsEntity.start_area_name == null ? "" : goodsEntity.start_area_name;
                    startAreaViews[j].setText(startArea);
                    endArea = goodsEntity.end_area_name == null ? "" : goodsEntity.end_area_name;
                    endAreaViews[j].setText(endArea);
                    goodsNum = goodsEntity.goods_num;
                    // An empty or "0" quantity shows the fixed text "随船装". Otherwise the unit is
                    // appended, so "20" with unit "吨" becomes "20吨".
                    if (TextUtils.isEmpty(goodsNum) || "0".equals(goodsNum)) {
                        goodsNum = "随船装";
                    } else {
                        goodsNum = goodsNum.concat(goodsEntity.goods_unit_name);
                    }
                    //货物名称 / 货物数量 / 装货时间 + 装货周期(天）
                    String detail_goods_name = FormatUtils.truncateWithEllipsis(goodsEntity.goods_name,6);
                    // Example: name "钢材" (assuming it passes the limit of 6 unchanged), quantity
                    // "20吨", load time "明天" and period "3" give "钢材 / 20吨 / 明天+3天".
                    String detail = detail_goods_name.concat(" / ")
                            .concat(goodsNum).concat(" / ").concat(goodsEntity.load_time)
                            .concat("+").concat(goodsEntity.load_period).concat("天");
                    detailViews[j].setText(detail);
                    itemLayouts[j].setVisibility(View.VISIBLE);
                    j--;
                }
            }
        }
    }

    //显示小贴士内容
    public void showTips(String tip){
        // A blank tip leaves whatever text the view already shows.
        if (!FormatUtils.isBlank(tip)){
            mTvTips.setText(tip);
        }
    }


    @Override
    public void exitPage() {
        finish();
    }

    @OnClick({R.id.btn_save_photo, R.id.btn_share_moments, R.id.btn_send_friend})
    public void onViewClicked(View view) {
        Bitmap bitmap;
        String picPath;
        switch (view.getId()) {
            case R.id.btn_save_photo:
                // Saving needs external-storage write access, so the save itself runs only in
                // onSuccess; onFailed just shows a toast.
                AnalyticsAgent.onEvent(ShareGoodsActivity.this, "11315");
                //请求sdcard读写权限
                PermissionUtil.getInstance(this)
                        .request(PermissionUtil.permission.WRITE_EXTERNAL_STORAGE)
                        .execute(new PermissionUtil.Result() {
                            @Override
                            public void onSuccess() {
                                onSelectionChanged();
                            }

                            @Override
                            public void onFailed() {
                                showToast("获取权限失败,请重试");
                            }
                        });
                break;
            case R.id.btn_share_moments://分享到朋友圈
                // The capture is taken from llSharePic as currently drawn, so the rows filled by
                // getGoodsEvent and the tip text are part of the image.
                bitmap = ViewBitmapUtils.captureView(llSharePic);
                picPath = StorageDirs.getPicTempPath(this);
                StorageDirs.saveBitmap(bitmap, picPath);
                // The platform name is resolved through ShareSDK and passed on, so OnekeyShare is
                // pointed at WeChat Moments.
                shareToPlatform(ShareSDK.getPlatform(WechatMoments.NAME).getName(), picPath);
                AnalyticsAgent.onEvent(ShareGoodsActivity.this, "11313");
                break;
            case R.id.btn_send_friend://分享给微信好友
                bitmap = ViewBitmapUtils.captureView(llSharePic);
                picPath = StorageDirs.getPicTempPath(this);
                StorageDirs.saveBitmap(bitmap, picPath);
                shareToPlatform(ShareSDK.getPlatform(Wechat.NAME).getName(), picPath);
                AnalyticsAgent.onEvent(ShareGoodsActivity.this, "11311");
                break;

        }
    }

    /**
     * Captures llSharePic again and hands it to StorageDirs.saveToGallery, then shows the success
     * toast as soon as that call returns.
     */
    private void onSelectionChanged() {
        //保存到本地相册
        StorageDirs.saveToGallery(this, ViewBitmapUtils.captureView(llSharePic));
        showToast("保存到相册成功");
    }

    private void shareToPlatform(String platform, String imgPath) {
        OnekeyShare oks = new OnekeyShare();
        // A null platform leaves OnekeyShare's platform unset; both callers in this class pass a
        // name.
        if (null != platform) {
            oks.setPlatform(platform);
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToast("分享成功");
                // The analytics code depends on which platform finished: WeChat friends logs one
                // code, and anything else, here Moments, logs the other.
                if (platform.getName().equals(Wechat.NAME)) {
                    AnalyticsAgent.onEvent(net.talsatix.consignor.ui.activity.ShareGoodsActivity.this, "11312");
                } else {
                    AnalyticsAgent.onEvent(net.talsatix.consignor.ui.activity.ShareGoodsActivity.this, "11314");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // A missing WeChat client is detected by the exception's class name appearing in
                // its toString text; only that case gets the install prompt.
                String failMsg = throwable.toString();
                if (failMsg.contains("WechatClientNotExistException")) {
                    showToast("请先安装微信客户端");
                } else {
                    showToast("分享失败");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("分享已取消");
            }
        });
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("蓝帆物流平台");
        oks.setText("货等空船，请速联系");
        // The image is shared by file path, so the temp file the caller wrote must still be there
        // when the share runs.
        oks.setImagePath(imgPath);
        oks.show(this);
    }

    @Override
    protected String onClearHistory() {
        return "分享货源";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in loadData so the destroyed activity stops receiving bus
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.onPageStart("11310");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("11310");
        AnalyticsAgent.onPause(this);
    }

}
