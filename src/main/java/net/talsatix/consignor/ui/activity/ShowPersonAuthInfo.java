/*
 * Shows the logged-in user's personal identity verification: the review status, real name, a
 * masked ID number and the front and back ID card photos. initViews reads the user data once from
 * AppContext and fills the bound views. onClick reopens verification or opens one photo in a
 * full-screen viewer, using the links saved during that first read. A successful result from
 * verification closes the page, as nothing here reloads the data.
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
 * 个人认证信息查看
 */
public class ShowPersonAuthInfo extends BaseActivity {

    @Bind(R.id.tvRealName)
    TextView mTvRealName;
    @Bind(R.id.tvIDNumber)
    TextView mTvIDNumber;
    @Bind(R.id.ivIdVerifyState)
    ImageView mIvIdVerifyState;
    @Bind(R.id.btnSubmit)
    Button mBtnSubmit;
    @Bind(R.id.tv_auth_status)
    TextView mTvAuthStatus;
    @Bind(R.id.iv_card_font)
    ImageView mIvCardFont;
    @Bind(R.id.iv_card_back)
    ImageView mIvCardBack;
    @Bind(R.id.ll_card_font_container)
    LinearLayout mLlCardFontContainer;
    @Bind(R.id.ll_card_back_container)
    LinearLayout mLlCardBackContainer;
    /**
     * Front and back photo links, set in onSelectionChanged and read by onClick to open the
     * matching photo.
     */
    private String idFontUrl;
    private String idBackUrl;

    @Override
    protected View createContentView() {
        View contentView = View.inflate(this, R.layout.activity_show_person_auth, null);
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
        // Needs a logged-in user whose data is non-null; neither call is checked.
        UserInfoBean.DataBean userInfo = AppContext.getInstance().getUserInfo().getData();
        // Flag 1 is pending, 2 approved and 3 rejected. Any other value keeps the layout's own
        // status text, icon and button visibility. Only a rejection shows the button, relabelled
        // so the user can apply again.
        if (userInfo.getReal_name_flag() == 1) {// 待认证
            mTvAuthStatus.setText("身份信息认证审核中");
            mIvIdVerifyState.setImageDrawable(getResources().getDrawable(R.drawable.auth_review));
            mBtnSubmit.setVisibility(View.GONE);
            // 根据审核状态埋点
            AnalyticsAgent.onEvent(this, "43002");
        } else if (userInfo.getReal_name_flag() == 2) {// 认证成功
            mTvAuthStatus.setText("身份信息认证成功");
            mIvIdVerifyState.setImageDrawable(getResources().getDrawable(R.drawable.dialog_title_icon_success));
            mBtnSubmit.setVisibility(View.GONE);
            // 根据审核状态埋点
            AnalyticsAgent.onEvent(this, "43006");
        } else if (userInfo.getReal_name_flag() == 3) {// 认证失败
            mTvAuthStatus.setText("身份信息认证失败");
            mIvIdVerifyState.setImageDrawable(getResources().getDrawable(R.drawable.auth_review_failed));
            mBtnSubmit.setVisibility(View.VISIBLE);
            mBtnSubmit.setText("重新申请");
            // 根据审核状态埋点
            AnalyticsAgent.onEvent(this, "43004");
        }
        mTvRealName.setText(userInfo.getReal_name());
        String idCardNo = userInfo.getId_card_no();
        // Only 15- or 18-character ID numbers are masked; any other length is shown unmasked. A
        // null value is shown as empty.
        if (idCardNo != null && !idCardNo.isEmpty() && (idCardNo.length() == 15 || idCardNo.length() == 18)) {
            idCardNo = FormatUtils.maskIdNumber(idCardNo);
        }
        mTvIDNumber.setText(idCardNo);

        idFontUrl = userInfo.getId_pic1();
        idBackUrl = userInfo.getId_pic2();
        // Each container is hidden on its own, so a user with only a front photo still sees and
        // can tap that one.
        if (isEmpty(idFontUrl)) {
            mLlCardFontContainer.setVisibility(View.GONE);
        }
        if (isEmpty(idBackUrl)) {
            mLlCardBackContainer.setVisibility(View.GONE);
        }
        // Both images are loaded even when their container has just been hidden.
        loadImage(idFontUrl, mIvCardFont);
        loadImage(idBackUrl, mIvCardBack);
    }

    @OnClick({R.id.btnSubmit, R.id.iv_card_font, R.id.iv_card_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Request code 0 is not checked on return; any activity result of RESULT_OK closes
                // this page.
                startActivityForResult(new Intent(this, IdVerifyActivity.class), 0);
                break;
            case R.id.iv_card_back:
                openPhoto(idBackUrl);
                break;
            case R.id.iv_card_font:
                openPhoto(idFontUrl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or unsuccessful verification leaves the page showing the data read at start.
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
        return "个人认证";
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
        // The viewer receives the single link as a one-item list under the "imageList" extra.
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
        // The same drawable is the placeholder during loading and the image shown on failure; the
        // result is center-cropped and fades in.
        Glide.with(this)
                .load(imgUrl)
                .centerCrop()
                .placeholder(R.drawable.article_pic_load_failed)
                .error(R.drawable.article_pic_load_failed)
                .crossFade()
                .into(target);
    }
}
