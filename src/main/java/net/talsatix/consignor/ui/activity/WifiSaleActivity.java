/*
 * Drives a purchase form for shipboard WiFi packages. initViews creates a WifiSalePresenter and
 * asks it for package info; showHomeInfo then stores that info and fills the banner, and the
 * detail dialogs and submission depend on it. The user picks a quantity from 1 to 10, fills in
 * name, phone and address, ticks the acceptance box and submits. submitOrder checks real-name
 * authentication and then each field before passing the order parameters to the presenter.
 * onOrderCreated receives the created order and chooses between a recharge dialog and a direct
 * payment dialog, and onSelectionChanged shows a success prompt that leads to the record page.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.CallActivity;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.bean.WifiAddOrderBean;
import net.talsatix.consignor.bean.WifiHomeInfoBean;
import net.talsatix.consignor.presenter.WifiSalePresenter;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.ImageDialog;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.SelectDialogBig;
import net.talsatix.service.view.CarouselView;

/**
 * 船载WIFI购买页面
 */
public class WifiSaleActivity extends CallActivity {
    /**
     * These fields are filled by the generated ViewBinder and are null once it unbinds, so they
     * are only usable between bind and unbind.
     */
    @Bind(R.id.cv_banner)
    CarouselView mCvBanner;
    @Bind(R.id.edt_name)
    ClearEditText mEdtName;
    @Bind(R.id.edt_receiver_phone)
    ClearEditText mEdtReceiverPhone;
    @Bind(R.id.ll_idcard)
    LinearLayout mLlIdcard;
    @Bind(R.id.edt_address)
    ClearEditText mEdtAddress;
    @Bind(R.id.cb_accept)
    CheckBox mCbAccept;
    @Bind(R.id.tv_clause)
    TextView mTvClause;
    @Bind(R.id.iv_sub)
    ImageView mIvSub;
    @Bind(R.id.tv_buy_num)
    TextView mTvBuyNum;
    @Bind(R.id.iv_plus)
    ImageView mIvPlus;

    private WifiSalePresenter presenter;

    /**
     * Stays null until showHomeInfo runs. Both detail dialogs and submitOrder check it first,
     * because pkg_id and the image URLs come from it.
     */
    private WifiHomeInfoBean.DataBean homeInfo;

    /**
     * onViewClicked keeps this between 1 and 10. exitPage also treats any value other than 1 as
     * user input worth confirming.
     */
    private int buyCount = 1;//购买数量

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_wifi_sale, null);
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    /**
     * 提示框退出
     */
    @Override
    public void exitPage() {
        // Each flag is true when that field holds text, so typing in any one field counts as
        // unsaved input.
        boolean isNameValid = FieldValidator.of(mEdtName).notEmpty().isValid();
        boolean isAddressValid = FieldValidator.of(mEdtAddress).notEmpty().isValid();
        boolean isPhoneValid = FieldValidator.of(mEdtReceiverPhone).notEmpty().isValid();
        // For example, an empty form with buyCount 3 still asks for confirmation, while an empty
        // form at 1 exits at once.
        if (isNameValid || isAddressValid || isPhoneValid || buyCount != 1) {
            new SelectDialog(this, "提示", "确定放弃申领流量卡，\n立即退出？", "留在本页", "退出", new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    // Calling the superclass method skips this override, so confirming does not
                    // re-run the checks and reopen the dialog.
                    WifiSaleActivity.super.exitPage();
                }
            });
        } else {
            super.exitPage();
        }
    }

    @Override
    public void onRightTextClick() {
        //进入消费记录页面
        Intent intent = new Intent(this, WifiRecordActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Runs before the data request so the count and icons show 1 from the start.
        refreshBuyNum();
        presenter = new WifiSalePresenter(this);
        // homeInfo remains null until showHomeInfo is called with the result, so taps on the
        // detail links before then only show a toast.
        presenter.loadWifiHomeInfo();
        mCvBanner.setRatio(1.067f);

        // Glide.with(this) ties each banner image load to this activity's lifecycle.
        mCvBanner.initImageLoader(new CarouselView.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, String uri) {
                Glide.with(WifiSaleActivity.this).load(uri).into(imageView);
            }
        });
    }

    @OnClick({R.id.tv_call_service, R.id.iv_sub, R.id.iv_plus, R.id.btn_commit, R.id.tv_clause, R.id.tv_charges_detail, R.id.tv_pkg_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sub://WIFI数量-1
                // At 1 the count stays put, but refreshBuyNum still runs and simply redraws the
                // same state.
                if (buyCount > 1) {
                    buyCount--;
                }
                refreshBuyNum();
                break;
            case R.id.iv_plus://WIFI数量+1
                // At 10 the count stays at 10; for example, ten taps from 1 reach 10 and the
                // eleventh changes nothing.
                if (buyCount < 10) {
                    buyCount++;
                }
                refreshBuyNum();
                break;
            case R.id.btn_commit://提交申请
                submitOrder();
                break;
            case R.id.tv_call_service://拨打客服电话
                // The fixed service number is passed to onReserveCancel, which comes from
                // CallActivity.
                onReserveCancel("0512-55500000");
                break;
            case R.id.tv_charges_detail://资费标准
                if (homeInfo != null) {
                    new ImageDialog(this, homeInfo.package_desc_img);
                } else {
                    showToast("获取详情失败");
                }
                break;
            case R.id.tv_clause://申购需知
                // WebActivity receives the page title and address as extras.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "申购需知");
                intent.putExtra("url", "http://www.cargo-portal.example/Agreement/purchase_notice.html");
                startActivity(intent);
                break;
            case R.id.tv_pkg_detail://套餐详情
                if (homeInfo != null) {
                    new ImageDialog(this, homeInfo.package_attach_img);
                } else {
                    showToast("获取详情失败");
                }

                break;
        }
    }

    @Override
    protected String onClearHistory() {
        return "船载WIFI";
    }

    /**
     * 刷新wifi预约数量
     */
    private void refreshBuyNum() {
        mTvBuyNum.setText(String.valueOf(buyCount));
        // The icons switch to their disabled images at the bounds: a count of 1 greys out minus,
        // and 10 greys out plus.
        mIvSub.setImageResource(buyCount <= 1 ? R.drawable.icon_sub_disenable : R.drawable.icon_sub_enable);
        mIvPlus.setImageResource(buyCount >= 10 ? R.drawable.icon_plus_disenable : R.drawable.icon_plus_enable);
    }

    /**
     * 表单正确性，提交申请
     */
    private void submitOrder() {
        // Only 1 or 2 (a verified person or company) lets submission continue. At -1 a toast has
        // already appeared, and at 0 the authentication dialog has already appeared.
        if (checkRealNameAuth() < 1) {
            return;
        }
        // Fields are checked in the order name, phone, address, and submission stops at the first
        // one whose isValid is false. The ranges are 2 to 6 Chinese characters for the name, 7 to
        // 15 digits for the phone and 5 to 40 characters for the address.
        FieldValidator nameValidator = FieldValidator.of(mEdtName).message("申请人姓名不能为空").notEmpty()
                .message("请输入正确的申请人姓名").lengthBetween(2, 6).chinese().notEmpty();
        if (!nameValidator.isValid()) {
            return;
        }

        FieldValidator phoneValidator = FieldValidator.of(mEdtReceiverPhone).message("收件电话不能为空").notEmpty()
                .message("请输入正确的收件电话").lengthBetween(7, 15).digits().notEmpty();
        if (!phoneValidator.isValid()) {
            return;
        }

        FieldValidator addressValidator = FieldValidator.of(mEdtAddress).message("邮寄地址不能为空").notEmpty()
                .message("请输入详细的邮寄地址").lengthBetween(5, 40)
                .notEmpty();
        if (!addressValidator.isValid()) {
            return;
        }


        if (!mCbAccept.isChecked()) {
            showToast("请查看并勾选《申购需知》");
            return;
        }

        // homeInfo is checked last because its pkgobj supplies the package ID sent with the order.
        if (homeInfo == null) {
            showToast("获取详情失败");
            return;
        }

        // LinkedHashMap keeps the keys in insertion order when the presenter reads them. For
        // example, a count of 3 is sent as order_num "3".
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("name", nameValidator.getText());
        params.put("mobile", phoneValidator.getText());//收件电话
        params.put("address", addressValidator.getText());
        params.put("pkg_id", homeInfo.pkgobj.pkg_id);
        params.put("order_num", String.valueOf(buyCount));//购买数量

        presenter.createWifiOrder(params);
        // The loading dialog opens after the request is handed off; closing it is left to whatever
        // handles the presenter's response.
        DialogUtils.showLoading(this);
    }

    /**
     * 判断是否实名认证
     *
     * @return -1获取用户信息失败，2公司认证，1个人认证，0未认证
     */
    private int checkRealNameAuth() {
        UserInfoBean userInfoBean = AppContext.getInstance().getUserInfo();
        if (userInfoBean == null) {
            showToast("获取用户信息失败");
            return -1;
        }
        UserInfoBean.DataBean userInfo = userInfoBean.getData();
        // Personal verification is checked first, so a user whose real-name and company flags are
        // both 2 gets 1.
        if (userInfo.getReal_name_flag() == 2) {
            return 1;
        } else if (userInfo.getCompany_flag() == 2) {
            return 2;
        } else {
            //弹出提示框，提示去填写个人证件信息
            new SelectDialogBig(this, "提示", "请完成身份认证后再进行操作", "稍后再说", "前往认证", new SelectDialogBig.ConfirmListener() {
                @Override
                public void onConfirm() {
                    openAuthActivity();
                }
            });
            return 0;
        }
    }

    /**
     * 打开实名认证页面
     */
    private void openAuthActivity() {
        // Reached only from the dialog in checkRealNameAuth, when neither flag is 2. A null data
        // object opens no page at all.
        UserInfoBean userInfoBean = AppContext.getInstance().getUserInfo();
        UserInfoBean.DataBean userInfo = userInfoBean.getData();
        if (userInfo == null) {
            return;
        }

        // ShowLtdAuthInfo is the default, so every branch that leaves intent unchanged opens the
        // company page.
        Intent intent = new Intent(this, ShowLtdAuthInfo.class);
        Intent intentPerson = new Intent(this, ShowPersonAuthInfo.class);
        Intent intentVerify = new Intent(this, IdVerifyActivity.class);
        // Both flags at 0 means no authentication was ever started, so the user is sent to
        // IdVerifyActivity.
        if (userInfo.getReal_name_flag() == 0 && userInfo.getCompany_flag() == 0) {
            intent = new Intent(this, IdVerifyActivity.class);
        } else if (userInfo.getReal_name_flag() == userInfo.getCompany_flag()) {
            // With equal flags, for example both 1, identification_type decides: 1 opens the
            // personal page, 2 keeps the company page, and any other value opens IdVerifyActivity.
            switch (userInfo.getIdentification_type()) {
                case 1:
                    intent = intentPerson;
                    break;
                case 2:
                    //公司认证信息页面
                    break;
                default:
                    intent = intentVerify;
                    break;
            }
        } else {
            if (userInfo.getCompany_flag() == 2) {
                //公司认证信息页面
            } else if (userInfo.getReal_name_flag() == 2) {
                intent = intentPerson;
            } else {
                boolean isFailed = false;
                // For each value in the order 1, 3, 0, the company flag is tested before the
                // real-name flag. For example, company 1 with real-name 3 matches the company flag
                // at i=1 and keeps the company page, while company 3 with real-name 1 matches the
                // real-name flag at i=1 and opens the personal page.
                int[] failed = new int[]{1, 3, 0};

                for (int i : failed) {
                    if (userInfo.getCompany_flag() == i) {
                        isFailed = true;
                        break;
                    } else if (userInfo.getReal_name_flag() == i) {
                        isFailed = true;
                        intent = intentPerson;
                        break;
                    }
                }

                // If neither flag is 1, 3 or 0, for example 4 and 5, the user goes to
                // IdVerifyActivity.
                if (!isFailed) {
                    intent = intentVerify;
                }
            }
        }

        startActivity(intent);
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public String getRightText() {
        return "消费记录";
    }

    /**
     * 订单创建后弹出支付提示
     */
    public void onOrderCreated(WifiAddOrderBean.DataBean orderBean) {
        // Any amount still owed leads to the recharge path; for example, pay_amount 30 opens the
        // recharge dialog, while 0 or less opens the payment dialog.
        if (orderBean.pay_amount > 0) {
            showRechargeDialog(orderBean);
        } else {
            showPaymentDialog(orderBean);
        }
    }

    public void showHomeInfo(WifiHomeInfoBean.DataBean homeInfo) {
        this.homeInfo = homeInfo;
        List<String> banners = new ArrayList<>();
        // The banner gets a one-element list holding only the package image.
        banners.add(homeInfo.package_img);
        mCvBanner.setImageList(banners);
    }

    /**
     * 余额不足，跳转充值页面付款
     */
    private void showRechargeDialog(final WifiAddOrderBean.DataBean order) {
        String desc = order.message;

        new SelectDialogBig(this, "支付提示", desc, "取消", "充值完成支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                //打开充值页面
                Intent intent = new Intent(WifiSaleActivity.this, RechargeActivity.class);
                // RechargeActivity receives the order total, the amount still due and the order
                // number, plus a fixed trade_type of 1.
                intent.putExtra("money", order.total_amount);
                intent.putExtra("pay_money", order.pay_amount);
                intent.putExtra("order_no", order.order_no);//支付订单号
                intent.putExtra("trade_type", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * 余额充足，确认后直接扣款支付
     */
    private void showPaymentDialog(final WifiAddOrderBean.DataBean order) {
        String desc = order.message;

        new SelectDialogBig(this, "支付提示", desc, "取消", "确认支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                //自动扣款支付
                DialogUtils.showLoading(WifiSaleActivity.this);
                presenter.cancelWifiOrder(order.order_no);
            }
        });
    }

    /**
     * 支付成功后跳转页面
     */
    public void onSelectionChanged() {
        // The left button text is null, so only the confirm action is offered.
        new SelectDialog(this, "提示", "支付成功，我们将尽快安排发货", null, "确定", new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // finish runs before the record page opens, so pressing back from the record page
                // does not return to this form.
                finish();
                Intent intent = new Intent(WifiSaleActivity.this, WifiRecordActivity.class);
                startActivity(intent);
            }
        });
    }
}
