/*
 * Insurance home screen: it inflates the insurance layout and turns two spans of the clause text
 * into links that open WebActivity with a title and url. It then marks loading as done. Its two
 * buttons lead to the insurance record list and the insure input form.
 */
package nocar.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galberex.insurance.activity.InsuranceInputActivity;
import galberex.insurance.activity.InsuranceRecordActivity;
import galberex.insurance.clause.TextSpanUtils;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.TitleLoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.WebActivity;

public class InsuranceFragment extends TitleLoadFragment {

    @Bind(R.id.tv_clause)
    TextView mTvClause;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout params are not resolved against a
        // container. ButterKnife.bind must follow, so mTvClause is set before initData uses it.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.activity_insurance_home, null);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void initData() {
        // The listener matches on the clicked span's text; a span whose text matches neither title
        // still starts WebActivity, with no title or url extras.
        TextSpanUtils.addClickableSpans(mTvClause, getResources().getColor(cn.leo.photopicker.R.color.colorPrimary), false,
                new TextSpanUtils.OnTextClickListener() {
                    @Override
                    public void onTextClick(String text) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        if ("《保险条款》".equals(text)) {
                            intent.putExtra("title", "保险条款");
                            intent.putExtra("url", "https://pages.cargo-app.example/static/app/insurance-terms");
                        } else if ("《投保须知》".equals(text)) {
                            intent.putExtra("title", "投保须知");
                            intent.putExtra("url", "https://pages.cargo-app.example/static/app/insurance-notice");
                        }
                        startActivity(intent);
                    }
                }, 5, 11, 12, 18);

        // No request is made here, so the state goes to SUCCESS at once.
        setState(LoadState.SUCCESS);
    }

    @OnClick({R.id.btn_my_insurance, R.id.btn_insure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_my_insurance:
                startActivity(new Intent(getActivity(), InsuranceRecordActivity.class));
                break;
            case R.id.btn_insure:
                startActivity(new Intent(getActivity(), InsuranceInputActivity.class));
                break;
        }
    }

    @Override
    protected String setTitle() {
        return "国内水陆货运险";
    }
}
