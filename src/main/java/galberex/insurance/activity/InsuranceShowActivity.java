/*
 * Shows a read-only summary of an insurance application and lets the user either go back to edit
 * it or submit it. The data arrives as a sticky EventBus message: initData fills every row and the
 * invoice section, then computes the premium and stores it in fen on the shared InfoBean. Pressing
 * insure shows a loading dialog and starts a balance fetch. showPayDialog compares the balance
 * with that premium, and on confirm sends the bean's non-empty fields, flattened by reflection, to
 * the presenter. onPolicyAdded then opens a payment or a result page, and both exit paths return
 * the current applyId to the caller.
 */
package galberex.insurance.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;

import galberex.insurance.bean.BalanceBean;
import galberex.insurance.bean.InfoBean;
import galberex.insurance.bean.PolicyAddNewBean;
import galberex.insurance.bean.TakeInfoBean;
import galberex.insurance.clause.TextSpanUtils;
import galberex.insurance.data.InsuranceShowPresenter;
import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.ui.activity.WebActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.view.SelectDialogBig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 执行投保
 */

public class InsuranceShowActivity extends BaseActivity {

    /**
     * The view binder fills each field from the id in its annotation; the label-value rows are
     * KeyValueView, and their values are written with setValueString.
     */
    @Bind(R.id.kvv_goods_kind)
    KeyValueView mKvvGoodsKind;
    @Bind(R.id.kvv_ship_age)
    KeyValueView mKvvShipAge;
    @Bind(R.id.kvv_insurance_price)
    KeyValueView mKvvInsurancePrice;
    @Bind(R.id.kvv_insurance_people_name)
    KeyValueView mKvvInsurancePeopleName;
    @Bind(R.id.kvv_insurance_type)
    KeyValueView mKvvInsuranceType;
    @Bind(R.id.kvv_insurance_id_num)
    KeyValueView mKvvInsuranceIdNum;
    @Bind(R.id.kvv_by_people_name)
    KeyValueView mKvvByPeopleName;
    @Bind(R.id.kvv_ship_id_num)
    KeyValueView mKvvShipIdNum;
    @Bind(R.id.kvv_start_date)
    KeyValueView mKvvStartDate;
    @Bind(R.id.kvv_start_place)
    KeyValueView mKvvStartPlace;
    @Bind(R.id.kvv_end_place)
    KeyValueView mKvvEndPlace;
    @Bind(R.id.kvv_mid_place)
    KeyValueView mKvvMidPlace;
    @Bind(R.id.kvv_ship_age_detail)
    KeyValueView mKvvShipAgeDetail;
    @Bind(R.id.kvv_invoice_type)
    KeyValueView mKvvInvoiceType;
    @Bind(R.id.kvv_invoice_head)
    KeyValueView mKvvInvoiceHead;
    @Bind(R.id.kvv_place_name)
    KeyValueView mKvvPlaceName;
    @Bind(R.id.kvv_taxpayer_id_code)
    KeyValueView mKvvTaxpayerIdCode;
    @Bind(R.id.kvv_place_reg_address)
    KeyValueView mKvvPlaceRegAddress;
    @Bind(R.id.kvv_place_reg_phone)
    KeyValueView mKvvPlaceRegPhone;
    @Bind(R.id.kvv_reg_bank)
    KeyValueView mKvvRegBank;
    @Bind(R.id.kvv_bank_card_num)
    KeyValueView mKvvBankCardNum;
    @Bind(R.id.kvv_post_receive_name)
    KeyValueView mKvvPostReceiveName;
    @Bind(R.id.kvv_receive_phone)
    KeyValueView mKvvReceivePhone;
    @Bind(R.id.kvv_receive_address)
    KeyValueView mKvvReceiveAddress;
    @Bind(R.id.btn_back_edit)
    Button mBtnBackEdit;
    @Bind(R.id.btn_insure)
    Button mBtnInsure;
    @Bind(R.id.tv_clause)
    TextView mTvClause;
    @Bind(R.id.kvv_goods_kind_detail)
    KeyValueView mKvvGoodsKindDetail;
    @Bind(R.id.kvv_goods_name)
    KeyValueView mKvvGoodsName;
    @Bind(R.id.kvv_goods_num)
    KeyValueView mKvvGoodsNum;
    @Bind(R.id.ll_invoice_spec_container)
    LinearLayout mLlSpecContainer;
    @Bind(R.id.ll_invoice_container)
    LinearLayout mLlInvoiceContainer;
    @Bind(R.id.tv_insure_percent)
    TextView mTvInsurePercent;
    @Bind(R.id.tv_insure_price_sum)
    TextView mTvInsurePriceSum;

    /**
     * The application being shown. It stays null until the sticky message arrives; the premium
     * computation writes to this same object, and the submitted field map reads from it.
     */
    private InfoBean insuranceInfo;
    /**
     * Created in initViews with this activity; it handles the balance lookup and the policy
     * submission.
     */
    private InsuranceShowPresenter submitter;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_insurance_show, null);
    }

    @Override
    protected void initViews() {
        submitter = new InsuranceShowPresenter(this);
        // Registering delivers any sticky message that was already posted straight to initData,
        // which writes to the bound views, so this must happen in initViews and not earlier.
        EventBus.getDefault().register(this);
        // Makes parts of the clause text clickable in the primary colour; the handler receives the
        // clicked text, which openTermsPage matches against the two bracketed titles.
        TextSpanUtils.addClickableSpans(mTvClause, getResources().getColor(cn.leo.photopicker.R.color.colorPrimary),
                false, s -> openTermsPage(s), 9, 15, 16, 22);
    }

    /**
     * Picks the page title and address by exact match on the clicked text; text matching neither
     * title still starts WebActivity, just without extras.
     */
    private void openTermsPage(String text) {
        Intent intent = new Intent(this, WebActivity.class);
        if ("《保险条款》".equals(text)) {
            intent.putExtra("title", "保险条款");
            intent.putExtra("url", "https://pages.cargo-app.example/static/app/terms");
        } else if ("《投保须知》".equals(text)) {
            intent.putExtra("title", "投保须知");
            intent.putExtra("url", "https://pages.cargo-app.example/static/app/notice");
        }
        startActivity(intent);
    }

    /**
     * Both buttons route here; the back button leaves through exitPage so the result intent is set
     * first.
     */
    @OnClick({R.id.btn_back_edit, R.id.btn_insure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_edit:
                exitPage();
                break;
            // Only starts the balance fetch; the actual submission happens later, from the confirm
            // button in showPayDialog.
            case R.id.btn_insure:
                DialogUtils.showLoading(this, "正在提交请稍候...");
                submitter.loadBalance();
                break;
        }
    }

    /**
     * sticky = true delivers a message posted before registration as soon as the activity
     * registers; MAIN keeps the view updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void initData(EventBusMsgEntity msg) {
        // closeActivity receives every EventBusMsgEntity too, so each handler filters on its own
        // message type and ignores the rest.
        if (msg.getMsgType() == 333) {
            TakeInfoBean showBean = (TakeInfoBean) msg.getMsgObj();
            showInsuranceInfo(showBean);
        }
    }

    /**
     * Starts as the shown application's id and is replaced by the id from a successful submission;
     * setApplyIdResult returns whichever value is current.
     */
    private String applyId;

    private void showInsuranceInfo(TakeInfoBean showBean) {
        insuranceInfo = showBean.data;
        applyId = insuranceInfo.applyid;
        // Vessel age type 1 selects the first label; any other value, including 0, selects the
        // second.
        String shipAge = insuranceInfo.vesselagetype == 1
                ? getResources().getString(R.string.below_25) : getResources().getString(R.string.below_30);
        mKvvGoodsKind.setValueString(insuranceInfo.cargoname);
        mKvvShipAge.setValueString(shipAge);
        // suminsured is held in fen and converted to yuan only for display.
        mKvvInsurancePrice.setValueString(FormatUtils.fenToYuan(insuranceInfo.suminsured) + "元");
        mKvvInsurancePeopleName.setValueString(insuranceInfo.tb_insuredname);
        mKvvInsuranceType.setValueString(insuranceInfo.tb_type == 1 ? "个人" : "企业");
        mKvvInsuranceIdNum.setValueString(insuranceInfo.tb_identifynumber);
        mKvvByPeopleName.setValueString(insuranceInfo.bx_insuredname);
        mKvvGoodsKindDetail.setValueString(insuranceInfo.cargoname);
        mKvvGoodsName.setValueString(insuranceInfo.itemdetailname);
        // Number and unit are joined with no separator, so 5 with unit "t" shows as "5t".
        mKvvGoodsNum.setValueString(String.valueOf(insuranceInfo.goods_num) + insuranceInfo.goods_unit);
        mKvvShipIdNum.setValueString(insuranceInfo.vesselcname);
        mKvvStartDate.setValueString(FormatUtils.formatDay(String.valueOf(insuranceInfo.startdate)));
        mKvvStartPlace.setValueString(insuranceInfo.startsitename);
        mKvvEndPlace.setValueString(insuranceInfo.targetsitename);
        mKvvMidPlace.setValueString(insuranceInfo.viasitename);
        mKvvShipAgeDetail.setValueString(shipAge);

        onSelectionChanged();

        // An invoice_type outside 0 to 2 leaves the type row untouched.
        switch (insuranceInfo.invoice_type) {
            case 0:
                mKvvInvoiceType.setValueString("无需发票");
                break;
            case 1:
                mKvvInvoiceType.setValueString("增值税普票");
                break;
            case 2:
                mKvvInvoiceType.setValueString("增值税专票");
                break;
        }
        mKvvInvoiceHead.setValueString(insuranceInfo.invoice_title);
        mKvvPlaceName.setValueString(insuranceInfo.ltd_name);

        // Chooses between the bx_ and tb_ tax fields based on checkString of tb_taxnum; both
        // branches fill the same five rows.
        if (checkString(insuranceInfo.tb_taxnum)) {
            mKvvTaxpayerIdCode.setValueString(insuranceInfo.bx_taxnum);
            mKvvPlaceRegAddress.setValueString(insuranceInfo.bx_taxaddress);
            mKvvPlaceRegPhone.setValueString(insuranceInfo.bx_taxphone);
            mKvvRegBank.setValueString(insuranceInfo.bx_taxpaybig);
            mKvvBankCardNum.setValueString(insuranceInfo.bx_taxbankaccount);
        } else {
            mKvvTaxpayerIdCode.setValueString(insuranceInfo.tb_taxnum);
            mKvvPlaceRegAddress.setValueString(insuranceInfo.tb_taxaddress);
            mKvvPlaceRegPhone.setValueString(insuranceInfo.tb_taxphone);
            mKvvRegBank.setValueString(insuranceInfo.tb_taxpaybig);
            mKvvBankCardNum.setValueString(insuranceInfo.tb_taxbankaccount);
        }

        mKvvPostReceiveName.setValueString(insuranceInfo.consigneename);
        mKvvReceivePhone.setValueString(insuranceInfo.mobile);
        mKvvReceiveAddress.setValueString(insuranceInfo.address);

        //保险价格支付
        mTvInsurePercent.setText(String.format("费率：%.3f‰", insuranceInfo.rate));
        // Premium in yuan is suminsured in fen times the per-mille rate, divided by 1000 for per
        // mille and 100 for fen to yuan, rounded half-up to two places; 1,000,000 fen at rate 0.3
        // gives 300,000 / 100,000 = 3.00 yuan.
        double premiumYuan = BigDecimal.valueOf(insuranceInfo.suminsured)
                .multiply(BigDecimal.valueOf(insuranceInfo.rate))
                .divide(BigDecimal.valueOf(1000 * 100), 2, RoundingMode.HALF_UP).doubleValue();
        // Stored back as whole fen, so 3.00 yuan becomes 300; showPayDialog compares this with a
        // balance in fen, and the submitted field map includes it.
        insuranceInfo.premium = BigDecimal.valueOf(premiumYuan)
                .multiply(BigDecimal.valueOf(100)).longValue();
        mTvInsurePriceSum.setText(String.format("%.2f元", premiumYuan));
    }


    /**
     * Type 0 hides the whole invoice block; 1 shows the header row but hides the company and
     * special-invoice rows; 2 does the reverse. Other values leave visibility unchanged.
     */
    private void onSelectionChanged() {
        int invoiceType = insuranceInfo.invoice_type;
        if (invoiceType == 0) {
            mLlInvoiceContainer.setVisibility(View.GONE);
        } else if (invoiceType == 1) {
            mLlInvoiceContainer.setVisibility(View.VISIBLE);
            mLlSpecContainer.setVisibility(View.GONE);
            mKvvInvoiceHead.setVisibility(View.VISIBLE);
            mKvvPlaceName.setVisibility(View.GONE);
        } else if (invoiceType == 2) {
            mLlInvoiceContainer.setVisibility(View.VISIBLE);
            mLlSpecContainer.setVisibility(View.VISIBLE);
            mKvvInvoiceHead.setVisibility(View.GONE);
            mKvvPlaceName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flattens an object into name-to-string pairs in the order getDeclaredFields returns them;
     * only the class's own fields are read, not inherited ones.
     */
    private LinkedHashMap<String, String> toFieldMap(Object object) {
        Class<?> clazz = object.getClass();
        Field[] fields = clazz.getDeclaredFields();
        LinkedHashMap<String, String> fieldMap = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Lets get read each field whatever its access modifier.
            field.setAccessible(true);
            String fieldName = field.getName();
            String fieldValue = "";
            try {
                // A null value becomes the string "null" here and is dropped by the filter below;
                // zero numbers are kept, so premium 0 becomes "0".
                fieldValue = String.valueOf(field.get(object));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (fieldValue != null && !fieldValue.isEmpty() && !("null".equals(fieldValue))) {
                fieldMap.put(fieldName, fieldValue);
            }
        }
        Logger.log(fieldMap.toString());
        return fieldMap;
    }

    @Override
    protected String onClearHistory() {
        return "国内水陆货运险";
    }

    /**
     * Both exitPage and onBackPressed set the result before leaving, so the caller receives
     * applyid by either route.
     */
    @Override
    public void exitPage() {
        setApplyIdResult();
        super.exitPage();
    }

    @Override
    public void onBackPressed() {
        setApplyIdResult();
        super.onBackPressed();
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops both subscriptions, so no further messages reach this activity.
        EventBus.getDefault().unregister(this);
    }

    private void setApplyIdResult() {
        Intent data = new Intent();
        data.putExtra("applyid", applyId);
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * need_pay 1 opens the payment page and keeps this activity open; any other value finishes it
     * and opens the result page.
     */
    public void onPolicyAdded(PolicyAddNewBean.DataBean bean) {
        applyId = bean.apply_id;
        if (bean.need_pay == 1) {
            openPayPage(bean);
        } else {
            openResultPage(bean);
        }
    }

    private void openPayPage(PolicyAddNewBean.DataBean bean) {
        Intent intent = new Intent(this, InsurancePayWebActivity.class);
        intent.putExtra("url", bean.app_pay_url);
        intent.putExtra("applyid", applyId);
        intent.putExtra("state", bean.status);
        startActivity(intent);
    }

    private void openResultPage(PolicyAddNewBean.DataBean bean) {
        // finish only marks the activity for closing, so the startActivity that follows still runs
        // from it.
        finish();
        Intent intent = new Intent(this, InsuranceResultActivity.class);
        intent.putExtra("applyid", bean.apply_id);
        intent.putExtra("state", bean.status);
        startActivity(intent);
    }

    /**
     * Not sticky, so only a message posted while this activity is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(EventBusMsgEntity msg) {
        if (msg.getMsgType() == 225) {
            finish();
        }
    }

    /**
     * Reads the premium computed in showInsuranceInfo, so it must run after the data has been
     * shown.
     */
    public void showPayDialog(BalanceBean.DataBean balanceInfo) {
        long balance = balanceInfo.balance_fen;
        long need = insuranceInfo.premium;

        // Equal amounts count as enough: a need of 300 fen with a balance of 300 fen takes the pay
        // branch.
        boolean needRecharge = need > balance;

        String message;
        String buttonString;

        if (!needRecharge) {
            buttonString = "确认支付";
            message = "需付保费%1$s元\r\n示例保险可用余额:%2$s元\r\n确定使用余额进行支付?\r\n(数据可能延时,以实际支付为准)";
        } else {
            buttonString = "充值完成支付";
            message = "需付保费%1$s元\r\n示例保险可用余额:%2$s元\r\n还需支付金额:%3$s元\r\n(数据可能延时,以实际支付为准)";
        }
        // All three amounts are always passed; the first template uses only two, and String.format
        // ignores the extra one. With a need of 500 fen and a balance of 200 fen, the shortfall
        // shown is 300 fen.
        String content = String.format(message, FormatUtils.fenToYuan(need), FormatUtils.fenToYuan(balance),
                FormatUtils.fenToYuan(need - balance));

        new SelectDialogBig(this, "确认订单", content,
                "取消", buttonString, new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                DialogUtils.showLoading(InsuranceShowActivity.this, "正在提交请稍候...");
                // Sends the whole InfoBean as a field map, including the premium written in
                // showInsuranceInfo.
                submitter.addPolicy(toFieldMap(insuranceInfo));
            }
        });
    }
}
