/*
 * Shows transaction records in three tabs, each backed by a TransactionRecordPager inside a view
 * pager, with an indicator that slides under the selected tab label. initViews builds the pagers
 * around one shared TransactionRecordPresenter, sizes the indicator and selects the first tab. Tab
 * clicks go through selectTab, which keeps the labels, the indicator and the pager page in step.
 * showRecords and showPageLoading take a 1-based record type and forward it to the pager at index
 * type - 1, so any type outside 1..3 throws.
 */
package net.talsatix.consignor.ui.activity;

import android.graphics.Point;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.TransactionRecordPager;
import net.talsatix.consignor.adapter.ViewPagerAdapter;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.TransactionRecordBean;
import net.talsatix.consignor.presenter.TransactionRecordPresenter;
import net.talsatix.consignor.view.NoScrollViewPager;

public class TransactionRecordActivity extends BaseActivity {
    @Bind(R.id.tv_tab_1) TextView mTvTab1;
    @Bind(R.id.tv_tab_2) TextView mTvTab2;
    @Bind(R.id.tv_tab_3) TextView mTvTab3;
    @Bind(R.id.ll_tab_container) LinearLayout mLlTabContainer;
    @Bind(R.id.indicator) View mIndicator;
    @Bind(R.id.nvp_records) NoScrollViewPager mViewPager;

    /**
     * Holds one pager per record type at index type - 1; it is filled in initViews, so showRecords
     * and showPageLoading must not run before that.
     */
    private ArrayList<TransactionRecordPager> pagers;
    /**
     * Zero-based page index of the selected tab, always one less than the tabIndex passed to
     * selectTab.
     */
    private int currentIndex;
    private TransactionRecordPresenter recordLoader;

    @Override protected View createContentView() {
        View content = LayoutInflater.from(this).inflate(R.layout.activity_transaction_record, null);
        ButterKnife.bind(content);
        return content;
    }

    @Override protected void initViews() {
        recordLoader = new TransactionRecordPresenter(this);
        pagers = new ArrayList<>();
        // Types 1, 2 and 3 go to indexes 0, 1 and 2, and all three pagers share recordLoader.
        for (int i = 0; i < 3; i++) {
            int type = i + 1;
            pagers.add(new TransactionRecordPager(this, type, recordLoader));
        }
        mViewPager.setAdapter(new ViewPagerAdapter(pagers));
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int screenWidth = size.x;
        // The indicator spans one of the three tabs
        ViewGroup.LayoutParams params = mIndicator.getLayoutParams();
        // For example, a 1080-pixel-wide display gives a 360-pixel indicator, and selectTab uses
        // this same width as the step for sliding it. requestLayout is needed for the new width to
        // take effect.
        params.width = screenWidth / 3;
        mIndicator.requestLayout();
        selectTab(1);
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_1:
                selectTab(1);
                break;
            case R.id.tv_tab_2:
                selectTab(2);
                break;
            case R.id.tv_tab_3:
                selectTab(3);
                break;
        }
    }

    private void selectTab(int tabIndex) {
        // Translation is the width times the zero-based index: with a 360-pixel width, tab 3 moves
        // the indicator 720 pixels and tab 1 moves it back to 0.
        ViewCompat.animate(mIndicator).translationX(mIndicator.getLayoutParams().width * (tabIndex - 1));
        // Exactly one label is marked selected, so only the chosen tab shows its selected state.
        mTvTab1.setSelected(tabIndex == 1);
        mTvTab2.setSelected(tabIndex == 2);
        mTvTab3.setSelected(tabIndex == 3);
        currentIndex = tabIndex - 1;
        // Switching the pager page here keeps the shown pager matched to the highlighted label.
        mViewPager.setCurrentItem(currentIndex);
    }

    //==============================显示业务功能================================================

    public void showRecords(int type, List<TransactionRecordBean.DataBean> data, boolean isLoadMore) {
        TransactionRecordPager pager = pagers.get(type - 1);
        pager.showResult(data, isLoadMore);
    }

    public void showPageLoading(int type) {
        TransactionRecordPager pager = pagers.get(type - 1);
        pager.setState(1);
    }

    //==============================覆写抽象方法================================================

    @Override protected String onClearHistory() {
        return "交易记录";
    }

    @Override public boolean isShowBack() {
        return true;
    }
}
