/*
 * Starts a recharge on the server and carries it through one of two payment paths, and also loads
 * the account figures and bank list for RechargeActivity. submitRecharge reads the raw JSON reply.
 * A pay_type of "Y" builds a PayReq for WxPayHandler; any other value opens the returned
 * gateway_url through SecurePayHelper, whose string result handlePayResult parses. Both paths call
 * the activity's onSelectionChanged after a successful payment. Requests run on the io scheduler,
 * are bound to the activity's lifecycle and deliver on the main thread.
 */
package net.talsatix.consignor.presenter;

import com.tencent.mm.opensdk.modelpay.PayReq;

import jalrevio.securepay.SecurePayHelper;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.CountinBean;
import net.talsatix.consignor.bean.RechargeBankListBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.pay.WxPayCallback;
import net.talsatix.consignor.pay.WxPayHandler;
import net.talsatix.consignor.ui.activity.RechargeActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.Logger;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargePresenter extends BaseController {

    RechargeActivity activity;

    public RechargePresenter(RechargeActivity activity) {
        this.activity = activity;
    }

    /**
     * Neither checks the network nor shows a loading dialog. Both the reply handler and error()
     * call dismissLoading, so the dialog closes whether the request succeeds or fails.
     */
    public void submitRecharge(long amount, String accountType, String payType, String card, String accountMoney, String orderType, int cardId) {

        api.startPay(amount, accountType, payType, "", accountMoney, card, orderType, cardId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {

                        handleRechargeResponse((ResponseBody) bean);
                    }

                    @Override
                    public void error(Throwable e) {
                        DialogUtils.dismissLoading();
                    }

                    public void handleRechargeResponse(ResponseBody responseBody) {

                        // Dismissed before parsing, so a parse failure below still leaves no
                        // dialog open.
                        DialogUtils.dismissLoading();
                        // Everything from reading the body to launching payment sits in one try. A
                        // failed read, malformed JSON or a missing key such as weixin_data all end
                        // in the same generic retry toast.
                        try {
                            String str = responseBody.string();

                            JSONObject jb = new JSONObject(str);

                            int code = jb.getInt("code");

                            if (code == 0) {
                                JSONObject data = jb.getJSONObject("data");

                                String pay_type = data.getString("pay_type");

                                // Only the exact string "Y" takes the PayReq path. Any other
                                // pay_type, including "y", goes to the gateway URL.
                                if ("Y".equals(pay_type)) {
                                    JSONObject wx_data = data.getJSONObject("weixin_data");
                                    // Each PayReq field is copied verbatim from the matching
                                    // weixin_data key, for example package into packageValue. None
                                    // is computed on the device.
                                    PayReq req = new PayReq();

                                    req.appId = wx_data.getString("appid");
                                    req.partnerId = wx_data.getString("partnerid");
                                    req.prepayId = wx_data.getString("prepayid");
                                    req.packageValue = wx_data.getString("package");
                                    req.nonceStr = wx_data.getString("noncestr");
                                    req.timeStamp = wx_data.getString("timestamp");
                                    req.sign = wx_data.getString("sign");

                                    // The callback reports the outcome in three ways. Only
                                    // onSuccess notifies the activity; the error and cancel cases
                                    // just show a toast.
                                    WxPayHandler.pay(activity, req, new WxPayCallback() {
                                        @Override
                                        public void onSuccess() {
                                            showToast("充值成功");
                                            activity.onSelectionChanged();
                                        }

                                        @Override
                                        public void onError() {
                                            showToast("充值失败");
                                        }

                                        @Override
                                        public void onCancel() {
                                            showToast("取消支付");
                                        }
                                    });
                                } else {

                                    String pay_url = data.getString("gateway_url");
                                    // The gateway result arrives later as a string and is handed
                                    // to handlePayResult.
                                    SecurePayHelper.startSecurePay(pay_url, activity, result -> handlePayResult(result));
                                }
                            } else {

                                String msg = jb.getString("msg");
                                showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据异常请稍后重试");
                        }
                    }

                    // Expects JSON with ret_code and ret_msg. A ret_code of "0" swaps the message
                    // for the success text and notifies the activity; any other code shows ret_msg
                    // as sent. If parsing fails no toast is shown, but the raw result is still
                    // logged because the log call sits after the try.
                    private void handlePayResult(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String result_code = jsonObject.getString("ret_code");
                            String result_msg = jsonObject.getString("ret_msg");
                            if (result_code.equals("0")) {
                                result_msg = "充值成功";
                                activity.onSelectionChanged();
                            }
                            showToast(result_msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Logger.log("pay", result);
                    }
                });
    }

    /**
     * Fetches the account figures. Code 0 hands bean.data to the activity and any other code shows
     * bean.msg. Like the other loaders here, it makes no network check.
     */
    public void loadAccountInfo() {
        api.getCountToday()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleAccountInfo((CountinBean) bean);
                    }

                    public void handleAccountInfo(CountinBean bean) {

                        if (bean.code == 0) {

                            activity.onCountinLoaded(bean.data);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * Follows the same pattern for the bank list: on code 0 the data goes to onBankListLoaded,
     * otherwise bean.msg is shown.
     */
    public void loadBankList() {

        api.getRechargeBankList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleBankList((RechargeBankListBean) bean);
                    }

                    public void handleBankList(RechargeBankListBean bean) {

                        if (bean.code == 0) {

                            activity.onBankListLoaded(bean.data);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

}
