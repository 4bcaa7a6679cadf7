/*
 * Shows the logged-in user's company verification: the review status, company name, contact, a
 * masked phone number and a tappable licence image. initViews reads the user data once from
 * AppContext and fills the bound views. onClick either reopens verification or opens the licence
 * in a full-screen viewer, using the link saved during that read. A successful result from
 * verification closes the page, since nothing here reloads the data.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.analytics.agent.AnalyticsAgent;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.service.activity.PhotoShowActivity;

import static net.talsatix.consignor.utils.StringUtils.isEmpty;

/**
 * 企业认证实现页面
 */
public class ShowLtdAuthInfo extends BaseActivity {

    @Bind(R.id.tvLtdName)
    TextView mTvLtdName;
    @Bind(R.id.tvContactName)
    TextView mTvContactName;
    @Bind(R.id.iv_id_verify_state)
    ImageView mIvIdVerifyState;
    @Bind(R.id.btnSubmit)
    Button mBtnSubmit;
    @Bind(R.id.tv_auth_status)
    TextView mTvAuthStatus;
    @Bind(R.id.tvCallCode)
    TextView mTvCallCode;
    @Bind(R.id.iv_card_company)
    ImageView mIvCardCompany;
    @Bind(R.id.ll_card_company_container)
    LinearLayout mLlCardCompanyContainer;
    /**
     * Licence link saved by onSelectionChanged so that onClick later opens the same image that was
     * loaded.
     */
    private String licenceUrl;

    @Override
    protected View createContentView() {
        View contentView = View.inflate(this, R.layout.activity_show_ltd_auth, null);
        return contentView;
    }

    @Override
    protected void initViews() {
        onSelectionChanged();
    }

    /**
     * 加载数据
     */
    private void onSelectionChanged() {
        // Needs a logged-in user with non-null data, because both getUserInfo() and getData() are
        // dereferenced without checks.
        UserInfoBean.DataBean userInfo = AppContext.getInstance().getUserInfo().getData();
        // Flag 1 is under review, 2 approved and 3 rejected. Any other value leaves the status
        // text, icon and button as the layout defines them. Only the rejected state shows the
        // button, relabelled so the user can apply again.
        if (userInfo.getCompany_flag() == 1) {
            mTvAuthStatus.setText("身份信息认证审核中");
            mIvIdVerifyState.setImageDrawable(getResources().getDrawable(R.drawable.auth_review));
            mBtnSubmit.setVisibility(View.GONE);
            // Each status branch reports its own analytics event id.
            AnalyticsAgent.onEvent(this, "43001");
        } else if (userInfo.getCompany_flag() == 2) {// 认证成功
            mTvAuthStatus.setText("身份信息认证成功");
            mIvIdVerifyState.setImageDrawable(getResources().getDrawable(R.drawable.dialog_title_icon_success));
            mBtnSubmit.setVisibility(View.GONE);
            // 根据状态埋点
            AnalyticsAgent.onEvent(this, "43005");
        } else if (userInfo.getCompany_flag() == 3) {// 认证失败
            mTvAuthStatus.setText("身份信息认证失败");
            mIvIdVerifyState.setImageDrawable(getResources().getDrawable(R.drawable.auth_review_failed));
            mBtnSubmit.setVisibility(View.VISIBLE);
            mBtnSubmit.setText("重新申请");
            // 根据状态埋点
            AnalyticsAgent.onEvent(this, "43003");
        }
        mTvLtdName.setText(userInfo.getCompany_name());
        mTvContactName.setText(userInfo.getCorporate_contact());
        String companyTel = userInfo.getCompany_tel();
        // Only an 11-character number is masked; any other length is shown as stored. A null
        // value is shown as empty.
        if (companyTel != null && !companyTel.isEmpty() && companyTel.length() == 11) {
            companyTel = FormatUtils.maskPhoneNumber(companyTel);
        }
        mTvCallCode.setText(companyTel);
        // An empty licence link hides the whole image container, so there is no image left to tap.
        licenceUrl = userInfo.getCompany_licence1();
        loadImage(licenceUrl, mIvCardCompany);
        if (isEmpty(licenceUrl)) {
            mLlCardCompanyContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnSubmit, R.id.iv_card_company})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Request code 0 is never checked on return; any activity result of RESULT_OK
                // closes this page.
                startActivityForResult(new Intent(this, IdVerifyActivity.class), 0);
                break;
            case R.id.iv_card_company:
                openPhoto(licenceUrl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancelled verification, keeps the page open and still
        // showing the data read at start.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected String onClearHistory() {
        return "企业认证";
    }

    /**
     * 打开图片
     *
     * @param photoLink 图片链接
     */
    private void openPhoto(String photoLink) {
        // An empty link opens nothing.
        if (isEmpty(photoLink)) {
            return;
        }
        // PhotoShowActivity receives the single link as a one-item list under the "imageList"
        // extra.
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(photoLink);
        Intent intent = new Intent(this, PhotoShowActivity.class);
        intent.putStringArrayListExtra("imageList", imageList);
        startActivity(intent);
    }

    /**
     * 加载图片到指定控件上
     *
     * @param imgUrl 图片链接
     * @param target 指定控件
     */
    private void loadImage(String imgUrl, ImageView target) {
        // The same drawable is shown as the placeholder while loading and as the image when
        // loading fails; the result is center-cropped and fades in.
        Glide.with(this)
                .load(imgUrl)
                .centerCrop()
                .placeholder(R.drawable.article_pic_load_failed)
                .error(R.drawable.article_pic_load_failed)
                .crossFade()
                .into(target);
    }
}
