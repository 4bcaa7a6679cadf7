/*
 * Shows the insurance landing screen. It inflates its layout and turns two bracketed titles in the
 * clause text into tappable spans. Tapping a span opens WebActivity with a title and url. The two
 * buttons lead to the policy list or to the input form. initViews reads mTvClause, so the view
 * binding must already have run.
 */
package galberex.insurance.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import galberex.insurance.clause.TextSpanUtils;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.ui.activity.WebActivity;

public class InsuranceHomeActivity extends BaseActivity {
    @Bind(R.id.tv_clause)
    TextView mTvClause;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_insurance_home, null);
    }

    @Override
    protected void initViews() {
        TextSpanUtils.addClickableSpans(mTvClause, getResources().getColor(cn.leo.photopicker.R.color.colorPrimary), false,
                new TextSpanUtils.OnTextClickListener() {
                    @Override
                    public void onTextClick(String content) {
                        Intent intent = new Intent(InsuranceHomeActivity.this, WebActivity.class);
                        if ("《保险条款》".equals(content)) {
                            intent.putExtra("title", "保险条款");
                            intent.putExtra("url", "https://pages.consignor.example/static/app/insuranceterms");
                        } else if ("《投保须知》".equals(content)) {
                            intent.putExtra("title", "投保须知");
                            intent.putExtra("url", "https://pages.consignor.example/static/app/insurancenotice");
                        }
                        startActivity(intent);
                    }
                }, 5, 11, 12, 18);
    }

    @OnClick({R.id.btn_my_insurance, R.id.btn_insure})
    public void onViewClicked(View view) {
        // Ids other than the two buttons fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.btn_my_insurance:
                startActivity(new Intent(this, InsuranceRecordActivity.class));
                break;
            case R.id.btn_insure:
                startActivity(new Intent(this, InsuranceInputActivity.class));
                break;
        }
    }

    @Override
    protected String onClearHistory() {
        return "国内水陆货运险";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
