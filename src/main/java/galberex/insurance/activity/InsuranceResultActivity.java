/*
 * Shows the outcome of an insurance application whose id comes from the launching intent, and
 * polls for it while it is pending. initViews reads the starting status and hands it to
 * handleStatus, which maps server codes onto four display states applied by showState. State 1
 * starts a 15 second timer that drives the progress ring and asks the presenter for the status
 * every three seconds; a status passed to onCheckInfoLoaded goes through handleStatus again, and
 * if the timer runs out the page shows state 2. The last state shown, kept in resultState, decides
 * where the buttons and the back key lead.
 */
package galberex.insurance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import galberex.insurance.bean.CheckInfoBean;
import galberex.insurance.clause.TextSpanUtils;
import galberex.insurance.data.InsuranceResultPresenter;
import galberex.insurance.view.CircleProgressBar;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.entity.EventBusMsgEntity;

import org.greenrobot.eventbus.EventBus;

public class InsuranceResultActivity extends BaseActivity {

    private InsuranceResultPresenter presenter;

    @Bind(R.id.cpb_count_down)
    CircleProgressBar mCpbCountDown;
    @Bind(R.id.ll_container_count_down)
    LinearLayout mLlContainerCountDown;
    @Bind(R.id.iv_insurance_result_icon)
    ImageView mIvInsuranceResultIcon;
    @Bind(R.id.tv_insurance_result_tips)
    TextView mTvInsuranceResultTips;
    @Bind(R.id.ll_container_pass)
    LinearLayout mLlContainerPass;
    @Bind(R.id.ll_container_no_result)
    LinearLayout mLlContainerNoResult;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.btn_not_pass_edit)
    Button mBtnNotPassEdit;
    @Bind(R.id.btn_not_pass_show_record)
    Button mBtnNotPassShowRecord;

    private String applyId;
    private int initialState;

    @Override
    protected View createContentView() {
        presenter = new InsuranceResultPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_insurance_result, null);
    }

    @Override
    protected void initViews() {
        // The key read here is applyid, while the id is passed on to PDFInsuranceActivity under
        // apply_id.
        applyId = getIntent().getStringExtra("applyid");
        // A missing extra gives -100, which falls to handleStatus's default, so the page opens on
        // the countdown.
        initialState = getIntent().getIntExtra("state", -100);

        mCpbCountDown.setBackColor(Color.argb(136, 0x48, 0x89, 0xdb));
        mCpbCountDown.setColor(getResources().getColor(cn.leo.photopicker.R.color.colorPrimary));
        mCpbCountDown.setStrokeWidth(12);

        handleStatus(initialState);
    }

    @OnClick({R.id.btn_no_result_show_record, R.id.btn_not_pass_edit, R.id.btn_not_pass_show_record, R.id.btn_show_record})
    public void onViewClicked(View view) {
        // Every button closes this page first; the startActivity calls below still run because
        // finish only schedules the close.
        finish();
        EventBusMsgEntity messageEvent = new EventBusMsgEntity();
        // This message is posted for both record buttons and for btn_not_pass_show_record, but not
        // for btn_not_pass_edit.
        messageEvent.setMsgType(225);

        switch (view.getId()) {
            case R.id.btn_show_record:
            case R.id.btn_no_result_show_record:
                EventBus.getDefault().post(messageEvent);
                startActivity(new Intent(this, InsuranceRecordActivity.class));
                break;
            case R.id.btn_not_pass_edit:
                //record on success, otherwise just close
                if (resultState == 3) {
                    startActivity(new Intent(this, InsuranceRecordActivity.class));
                }
                break;
            case R.id.btn_not_pass_show_record:
                //go to record or pdf
                EventBus.getDefault().post(messageEvent);
                // In state 4 this button opens the record list; otherwise it opens
                // PDFInsuranceActivity for applyId.
                if (resultState == 4) {
                    startActivity(new Intent(this, InsuranceRecordActivity.class));
                } else {
                    Intent intent = new Intent(this, PDFInsuranceActivity.class);
                    intent.putExtra("apply_id", applyId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Last state passed to showState; initViews always sets it before any click can arrive.
     */
    private int resultState;

    /**
     * State 1 shows the countdown, 2 the no-result block, and 3 and 4 share the pass block whose
     * icon, title and button labels are filled in below; the tip text is hidden only for 3.
     */
    private void showState(int state) {
        resultState = state;

        mLlContainerCountDown.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        mLlContainerNoResult.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        mLlContainerPass.setVisibility(state >= 3 ? View.VISIBLE : View.GONE);

        mTvTips.setVisibility(state == 3 ? View.GONE : View.VISIBLE);

        if (state == 1) {//count down
            mTvTips.setText("温馨提示：\n处理结果返回前，若退出本页面，可前往“我的保单”页面查看系统处理结果");
            // Colours characters 24 to 30 of the tip just set, so the range must follow any change
            // to that text.
            TextSpanUtils.addClickableSpans(mTvTips, getResources().getColor(cn.leo.photopicker.R.color.colorPrimary), false, null,
                    24, 30);
            onSelectionChanged();
        } else if (state == 2) {//no result
            mTvTips.setText("温馨提示：\n请等待系统处理结果，无需重新提交保单，前往保单记录可查询保单状态");
        } else if (state == 4) {//insurance failed
            // A final answer cancels the timer so neither further status requests nor onFinish's
            // switch to state 2 can follow.
            cancelCountDown();
            mTvTips.setText("温馨提示：\n资金已返回您的账户余额中，再次投保可以直接支付");
            mTvInsuranceResultTips.setText("资料审核不通过");
            mIvInsuranceResultIcon.setImageResource(R.drawable.icon_insurance_not_pass);
            mBtnNotPassEdit.setText("重新编辑保单");
            mBtnNotPassShowRecord.setText("查看保单记录");
        } else if (state == 3) {//insurance success
            cancelCountDown();
            mTvInsuranceResultTips.setText("投保成功");
            mIvInsuranceResultIcon.setImageResource(R.drawable.icon_insurance_success);
            mBtnNotPassEdit.setText("查看保单记录");
            mBtnNotPassShowRecord.setText("查看电子保单");
        }
    }

    /**
     * Non-null from start until onFinish clears it; onSelectionChanged relies on that to avoid
     * running a second timer when state 1 is shown again.
     */
    private CountDownTimer countDownTimer;

    // Starts the 15s countdown and polls the status every 3 seconds.
    private void onSelectionChanged() {
        if (countDownTimer != null) {
            return;
        }
        countDownTimer = new CountDownTimer(15 * 1000, 30) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress falls from 1000 at 15000 ms left to 0; for example 7500 ms left gives
                // 500.
                mCpbCountDown.setProgressAndRotate((int) (millisUntilFinished / 15));
                long currentSecond = millisUntilFinished / 1000;
                // Only the first tick of each new whole second counts: 12999 ms gives second 12,
                // new and divisible by 3, so a request goes out, while 11999 ms (second 11) sends
                // nothing.
                if (currentSecond != lastSecond) {
                    lastSecond = currentSecond;
                    if (lastSecond % 3 == 0) {
                        requestStatus();
                    }
                }
            }

            @Override
            public void onFinish() {
                showState(2);
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    /**
     * Whole second seen by the previous tick, so each second value triggers at most one status
     * request.
     */
    private long lastSecond;

    private void requestStatus() {
        presenter.checkInsurance(applyId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountDown();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * A loaded status goes through the same mapping as the starting one, so 300 or 400 ends the
     * countdown and anything else keeps state 1.
     */
    public void onCheckInfoLoaded(CheckInfoBean.DataBean dataBean) {
        handleStatus(dataBean.status);
    }

    // 300: success, 400: not passed, anything else: still processing
    private void handleStatus(int status) {
        // 200 and the default both give the countdown, so an unknown code never ends polling
        // early.
        switch (status) {
            case 200:
                showState(1);
                break;
            case 300:
                showState(3);
                break;
            case 400:
                showState(4);
                break;
            default:
                showState(1);
                break;
        }
    }

    @Override
    public void exitPage() {
        super.exitPage();
        // Leaving the page opens InsuranceHomeActivity in every state except 4.
        if (resultState != 4) {
            startActivity(new Intent(this, InsuranceHomeActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    protected String onClearHistory() {
        return "投保结果";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
