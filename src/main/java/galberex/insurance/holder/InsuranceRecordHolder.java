/*
 * Renders one insurance record row: ship and goods names, time, policy number, premium, an icon
 * loaded with Glide or a placeholder, and a status badge with an action button. bindData maps the
 * numeric status to a label with statusFromCode and stores it in currentStatus; that label then
 * picks the badge color, button text and button color. A tap on the button switches on the stored
 * label, opening the PDF screen for a live policy or the input screen for an unpaid or voided one,
 * so bindData must run before any click.
 */
package galberex.insurance.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import galberex.insurance.activity.InsuranceInputActivity;
import galberex.insurance.activity.PDFInsuranceActivity;
import galberex.insurance.bean.InsuranceRecordBean;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.utils.DisplayUtils;
import net.talsatix.consignor.utils.FormatUtils;

public class InsuranceRecordHolder extends ViewHolder<InsuranceRecordBean.DataBean> {

    @Bind(R.id.iv_insure_log)
    ImageView mIvInsureLog;
    @Bind(R.id.tv_state)
    TextView mTvState;
    @Bind(R.id.tv_ship_name)
    TextView mTvShipName;
    @Bind(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @Bind(R.id.tv_update_time)
    TextView mTvUpdateTime;
    @Bind(R.id.tv_insure_num)
    TextView mTvInsureNum;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.btn_todo)
    TextView mBtnTodo;

    /**
     * The row last passed to bindData; onViewClicked reads its apply_id.
     */
    private InsuranceRecordBean.DataBean bean;
    /**
     * Kept so that the click handler branches on the same label the row shows.
     */
    private String currentStatus;

    @Override
    protected View createItemView(Context context) {
        // Inflating with a null parent leaves the root layout params of the layout unapplied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_insurance_record, null);
        return view;
    }

    @Override
    public void bindData(InsuranceRecordBean.DataBean bean) {
        this.bean = bean;
        mTvShipName.setText(bean.ship_name);
        mTvGoodsName.setText(bean.goods_name);
        mTvUpdateTime.setText(FormatUtils.formatSecondTime(bean.create_time));
        // isEmpty() is called directly, so policy_no must not be null.
        mTvInsureNum.setText(bean.policy_no.isEmpty() ? "-" : bean.policy_no);
        mTvMoney.setText("¥" + FormatUtils.fenToYuan(bean.premium_text));
        if (!TextUtils.isEmpty(bean.insure_pic)) {
            Glide.with(getRootView().getContext())
                    .load(bean.insure_pic)
                    .crossFade()
                    .into(mIvInsureLog);
        } else {
            // Rows are reused, so clearing the Glide request before setting the placeholder keeps
            // an earlier row's image from landing here later.
            Glide.clear(mIvInsureLog);
            mIvInsureLog.setImageResource(R.drawable.placeholder_icon);
        }
        // The label comes first because the color, button text and button color all derive from
        // it.
        currentStatus = statusFromCode(bean.status);
        int statusColor = colorForStatus(currentStatus);
        String buttonText = buttonTextForStatus(currentStatus);
        // The background must be a GradientDrawable or this cast throws. mutate() gives this row
        // its own state, so changing the stroke does not recolor other views that share the
        // drawable.
        GradientDrawable bg = (GradientDrawable) mTvState.getBackground().mutate();
        // The stroke is 1dp, converted to pixels for the screen density.
        bg.setStroke(DisplayUtils.dpToPx(getRootView().getContext(), 1.0F), statusColor);
        mTvState.setTextColor(statusColor);
        mTvState.setText(currentStatus);
        mBtnTodo.setText(buttonText);
        // Only "待签发" gets the muted button color; every other label uses colorPrimary.
        mBtnTodo.setTextColor(
                "待签发".equals(currentStatus)
                        ? getRootView().getResources().getColor(R.color.text_light_dark)
                        : getRootView().getResources().getColor(R.color.colorPrimary)
        );
    }

    @OnClick(R.id.btn_todo)
    public void onViewClicked() {
        String apply_id = bean.apply_id;
        // currentStatus is null until bindData runs, and a switch on a null String throws. "待签发",
        // "支付中" and "" match no case, so a tap on them does nothing.
        switch (currentStatus) {
            case "保单生效":
                Intent i = new Intent(getRootView().getContext(), PDFInsuranceActivity.class);
                // The PDF screen gets the id under "apply_id", while both input-screen cases use
                // "applyid".
                i.putExtra("apply_id", bean.apply_id);
                getRootView().getContext().startActivity(i);
                break;
            case "未付款":
                Intent n = new Intent(getRootView().getContext(), InsuranceInputActivity.class);
                n.putExtra("applyid", apply_id);
                getRootView().getContext().startActivity(n);
                break;
            case "保单作废":
                Intent j = new Intent(getRootView().getContext(), InsuranceInputActivity.class);
                j.putExtra("applyid", apply_id);
                // flag=true is the only difference between the voided case and the unpaid one.
                j.putExtra("flag", true);
                getRootView().getContext().startActivity(j);
                break;
        }
    }


    /**
     * The code is divided by 100, wrapped modulo 5 with 0 mapped to 1, and the result is used as a
     * 1-based index; 101 alone is special-cased. So 100 gives "未付款", 250 "待签发", 300 "保单生效", 400
     * "保单作废", and 500 wraps to 0 and gives "未付款", as do 0 to 99. A code such as -100 gives index
     * -2 and throws.
     */
    private String statusFromCode(int rawStatusCode) {
        String[] statusArr = new String[]{"未付款", "待签发", "保单生效", "保单作废", ""};
        String verboseStatus;
        int statusCode = rawStatusCode / 100;
        statusCode = statusCode % 5;
        statusCode = statusCode == 0 ? 1 : statusCode;
        if (rawStatusCode == 101) {
            verboseStatus = "支付中";
        } else {
            verboseStatus = statusArr[statusCode - 1];
        }
        return verboseStatus;
    }

    private String buttonTextForStatus(String statusText) {
        // "待签发" and "保单生效" share the same text; any other label, such as "支付中", gets an empty
        // string.
        String[] buttonTextArr = new String[]{"继续操作", "查看电子保单", "查看电子保单", "重新编辑", "重新编辑"};
        switch (statusText) {
            case "未付款":
                return buttonTextArr[0];
            case "待签发":
                return buttonTextArr[1];
            case "保单生效":
                return buttonTextArr[2];
            case "保单作废":
                return buttonTextArr[3];
            default:
                return "";
        }
    }

    private int colorForStatus(String statusText) {
        int[] colorArr = new int[]{R.color.text_light_dark, R.color.colorPrimary,
                R.color.colorAccent, R.color.text_light_dark, R.color.text_light_dark};
        // The default is colorArr[1], so labels outside the four cases, such as "支付中", show
        // colorPrimary.
        int colorID = colorArr[1];
        switch (statusText) {
            case "未付款":
                colorID = colorArr[0];
                break;
            case "待签发":
                colorID = colorArr[1];
                break;
            case "保单生效":
                colorID = colorArr[2];
                break;
            case "保单作废":
                colorID = colorArr[3];
                break;
        }
        // Resolves the resource id to a color int, which bindData uses for both the stroke and the
        // text.
        return getRootView().getResources().getColor(colorID);
    }
}
