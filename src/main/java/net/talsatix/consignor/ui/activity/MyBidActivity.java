/*
 * Hosts two bid fragments in a pager with a two-tab header, a sliding half-width indicator and a
 * right-hand action that opens the bid publishing screen for a result. While the activity lives, a
 * runnable on the shared main handler re-posts itself every second and asks both fragments to
 * refresh through notifyDataChanged; onDestroy cancels it. When the publishing screen returns
 * RESULT_OK under request code 300, only the first fragment reloads its data.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.BidPageAdapter;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.ui.fragment.JoinBidFragment;
import net.talsatix.consignor.ui.fragment.MyBidFragment;
import net.talsatix.consignor.view.NoScrollViewPager;

public class MyBidActivity extends BaseActivity {

    @Bind(R.id.tv_tab_1)
    TextView mTvTab1;
    @Bind(R.id.tv_tab_2)
    TextView mTvTab2;
    @Bind(R.id.ll_tab_container)
    LinearLayout mLlTabContainer;
    @Bind(R.id.indicator)
    View mIndicator;
    @Bind(R.id.nvp_pagers)
    NoScrollViewPager mNvpPagers;

    private List<Fragment> fragments;
    private MyBidFragment myBidFragment;
    private JoinBidFragment joinBidFragment;
    private int currentTab;

    @Override
    protected String onClearHistory() {
        return "我的竞标";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public String getRightText() {
        return "发布标书";
    }

    @Override
    public void onRightTextClick() {
        Intent intent = new Intent(this, BidPublishActivity.class);
        startActivityForResult(intent, 300);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300 && resultCode == RESULT_OK) {
            myBidFragment.initData();
        }
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_my_bid, null);
    }

    @Override
    protected void initViews() {
        initIndicator();
        fragments = new ArrayList<>();
        myBidFragment = new MyBidFragment();
        joinBidFragment = new JoinBidFragment();
        fragments.add(myBidFragment);
        fragments.add(joinBidFragment);
        BidPageAdapter adapter = new BidPageAdapter(getSupportFragmentManager(), fragments);
        mNvpPagers.setAdapter(adapter);
        // Starts the once-a-second refresh loop; both fragments must already exist because the
        // loop calls into them.
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        Handler mainHandler = AppContext.getMainHandler();
        // Removing any pending run first keeps at most one refreshTask queued, so repeated calls
        // do not stack into several loops.
        mainHandler.removeCallbacks(refreshTask);
        myBidFragment.notifyDataChanged();
        joinBidFragment.notifyDataChanged();
        mainHandler.postDelayed(refreshTask, 1000);
    }

    /**
     * Each run calls onSelectionChanged, which posts this task again after 1000 ms, so the cycle
     * only stops when its callbacks are removed.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            onSelectionChanged();
        }
    };

    private void initIndicator() {
        Point outSize = new Point();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        defaultDisplay.getSize(outSize);
        int width = outSize.x;
        //设置线条的宽度
        mIndicator.getLayoutParams().width = width / 2;
        mIndicator.requestLayout();
        selectTab(1);
    }

    private void selectTab(int position) {
        ViewPropertyAnimatorCompat animate = ViewCompat.animate(mIndicator);
        // Tabs are numbered from 1, so the offset is one indicator width per step: tab 1 slides to
        // 0 and tab 2 to 540 on that display; currentTab holds the zero-based pager index.
        animate.translationX(mIndicator.getLayoutParams().width * (position - 1));
        mTvTab1.setSelected(position == 1);
        mTvTab2.setSelected(position == 2);
        currentTab = position - 1;
        mNvpPagers.setCurrentItem(currentTab);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Handler mainHandler = AppContext.getMainHandler();
        // Without this the pending task would keep re-posting itself and calling into the
        // fragments after the activity is gone.
        mainHandler.removeCallbacks(refreshTask);
    }
}
