/*
 * Collects free-text feedback and hands it to FeedbackPresenter after three checks, in order: text
 * present according to checkString, no special characters according to FormatUtils, and a network
 * connection. Each failed check shows a toast and stops. onSelectionChanged reports success and
 * closes the screen.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.injection.FeedbackActivityInjector;
import net.talsatix.consignor.module.FeedbackActivityFactory;
import net.talsatix.consignor.presenter.FeedbackPresenter;
import net.talsatix.consignor.utils.ContentCountWatcher;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.NetworkUtils;

public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.edt_feedback_content)
    EditText mEdtFeedbackContent;
    @Bind(R.id.rl_submit)
    RelativeLayout mRlSubmit;
    @Bind(R.id.tv_tag)
    TextView mTvTag;

    @Inject
    FeedbackPresenter feedbackPresenter;


    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.activity_feedback, null);
    }

    @Override
    protected void initViews() {
        // Injected before anything else so that feedbackPresenter is set before the submit row can
        // be clicked.
        FeedbackActivityInjector.builder().module(new FeedbackActivityFactory(this)).build().inject(this);

        mEdtFeedbackContent.addTextChangedListener(new ContentCountWatcher(mTvTag));
    }

    @OnClick(R.id.rl_submit)
    public void onClick(View v){
        if (v.getId() == R.id.rl_submit) {
            submitFeedback();
        }
    }

    private void submitFeedback() {
        String feedbackContent = getTextOf(mEdtFeedbackContent);
        // Text for which checkString returns true is rejected here, before either the character
        // check or the network check runs.
        if (checkString(feedbackContent)) {
            showToast("反馈建议未输入!");
            return;
        }

        if (FormatUtils.hasSpecialChars(feedbackContent)) {
            showToast("请勿输入特殊字符");
            return;
        }

        // 网络监测
        if (!NetworkUtils.isNetworkConnected()) {
            showToast(getResString(R.string.network_connect_error));
            return;
        }
        feedbackPresenter.submitFeedback(feedbackContent);
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    /**
     * Public and not called in this class; it toasts the success string and then closes the
     * screen.
     */
    public void onSelectionChanged() {
        showToast(getResString(R.string.feedback_success));
        com.b.a.b_2.a(this, "45100");
        finish();
    }

    @Override
    protected String onClearHistory() {
        return "用户反馈";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause pass the same code, "45000", but call the two methods in swapped
        // order.
        com.b.a.b_2.a("45000");
        com.b.a.b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.b.a.b_2.b("45000");
        com.b.a.b_2.a(this);
    }
}
