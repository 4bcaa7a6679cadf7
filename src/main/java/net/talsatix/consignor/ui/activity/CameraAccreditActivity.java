/*
 * Manages authorisation records for one camera. The records sit on two pages of a
 * NoScrollViewPager, switched by two tabs and a sliding indicator bar. The right-hand title text
 * opens an add dialog, and its onAccredit reaches CameraAccreditPresenter with the camera id taken
 * from the intent. After a successful grant or cancellation, both pages refresh. Record results
 * and errors arrive with a pager index, which is mapped onto the list of pages.
 */
package net.talsatix.consignor.ui.activity;

import android.graphics.Point;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.CameraAccreditPager;
import net.talsatix.consignor.adapter.ViewPagerAdapter;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.CameraAccreditAddBean;
import net.talsatix.consignor.bean.CameraAccreditListBean;
import net.talsatix.consignor.presenter.CameraAccreditPresenter;
import net.talsatix.consignor.view.CameraAccreditAddDialog;
import net.talsatix.consignor.view.NoScrollViewPager;
import net.talsatix.consignor.view.SelectDialog;

public class CameraAccreditActivity extends BaseActivity implements CameraAccreditAddDialog.AccreditListener {
    @Bind(R.id.tv_tab_1)
    TextView mTvTab1;
    @Bind(R.id.tv_tab_2)
    TextView mTvTab2;
    @Bind(R.id.ll_tab_container)
    LinearLayout mLlTabContainer;
    @Bind(R.id.nvp_records)
    NoScrollViewPager mViewPager;
    @Bind(R.id.indicator)
    View mIndicator;

    private ArrayList<CameraAccreditPager> pagers;
    private CameraAccreditPresenter presenter;
    /**
     * Read from the camera_id extra, or 0 when absent; each pager and each addAccredit call uses
     * it.
     */
    private int cameraId;

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(CameraAccreditActivity.this).inflate(R.layout.activity_camera_accredit, null);
        ButterKnife.bind(view);
        return view;
    }

    @Override
    public void onRightTextClick() {
        new CameraAccreditAddDialog(CameraAccreditActivity.this, CameraAccreditActivity.this);
    }

    @Override
    public void onAccredit(String mobile, int validityType) {
        // The presenter takes the arguments in a different order: validity type first, then camera
        // id, then mobile.
        presenter.addAccredit(validityType, cameraId, mobile);
    }

    public void showAccreditSuccess(CameraAccreditAddBean.DataBean data) {
        // accredit_days 0 shows a permanent label and 30 shows a one-month label. Any other count
        // shows the number with a day suffix, so 7 gives "7天".
        String validity = data.accredit_days + "天";
        if (data.accredit_days == 0) {
            validity = "永久";
        } else if (data.accredit_days == 30) {
            validity = "一个月";
        }

        new SelectDialog(CameraAccreditActivity.this,
                "提示",
                "已成功授权" + data.mobile + "用户查看监控视频，有效期" + validity
                , null
                , "确定"
                , null);

        // Both pages reload so the new grant appears on whichever page lists it.
        pagers.get(0).refresh();
        pagers.get(1).refresh();
    }

    public void onSelectionChanged() {
        pagers.get(0).refresh();
        pagers.get(1).refresh();
        showToast("取消授权成功");
    }

    @Override
    protected void initViews() {
        cameraId = getIntent().getIntExtra("camera_id", 0);
        presenter = new CameraAccreditPresenter(CameraAccreditActivity.this);
        pagers = new ArrayList<>();
        // Page 0 is built with type 1 and page 1 with type 0; showRecords and showPagerError rely
        // on this reversed order.
        pagers.add(new CameraAccreditPager(CameraAccreditActivity.this, 1, cameraId, presenter));
        pagers.add(new CameraAccreditPager(CameraAccreditActivity.this, 0, cameraId, presenter));
        mViewPager.setAdapter(new ViewPagerAdapter(pagers));
        initIndicator();
    }

    private void initIndicator() {
        Point point = new Point();
        // getSize gives the display width in pixels, and the indicator takes half of it, the width
        // of one tab.
        getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        mIndicator.getLayoutParams().width = width / 2;
        mIndicator.requestLayout();
        // selectTab reads the width from the layout params rather than the measured width, so it
        // works before any layout pass has run.
        selectTab(1);
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_1:
                selectTab(1);
                break;
            case R.id.tv_tab_2:
                selectTab(2);
                break;
        }
    }

    private int currentTab;

    /**
     * tab is 1 or 2. The indicator slides by (tab - 1) times its width, so on a 1080-pixel display
     * tab 2 moves it 540 pixels. currentTab becomes the 0-based pager page.
     */
    private void selectTab(int tab) {
        ViewCompat.animate(mIndicator)
                .translationX((tab - 1) * mIndicator.getLayoutParams().width);

        mTvTab1.setSelected(tab == 1);
        mTvTab2.setSelected(tab == 2);
        currentTab = tab - 1;
        mViewPager.setCurrentItem(currentTab);
    }

    public void showRecords(int pagerIndex, List<CameraAccreditListBean.DataBean> data, boolean isLastPage) {
        // 1 - pagerIndex maps index 1 to page 0 and index 0 to page 1, matching the types given in
        // initViews. Any other index falls outside the two-element list and throws.
        CameraAccreditPager pager = pagers.get(1 - pagerIndex);
        pager.showResult(data, isLastPage);
    }

    public void showPagerError(int pagerIndex) {
        // Uses the same reversed index mapping as showRecords.
        CameraAccreditPager pager = pagers.get(1 - pagerIndex);
        pager.setState(1);
    }

    @Override
    protected String onClearHistory() {
        return "管理授权";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public String getRightText() {
        return "添加授权";
    }
}
