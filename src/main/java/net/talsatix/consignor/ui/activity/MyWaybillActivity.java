/*
 * Shows the user's waybills on three pages (in transit, completed, expired) inside a pager that a
 * radio group controls, and can label each tab with a count. initViews injects the presenter,
 * joins the event bus, attaches the radio group listener and installs a three-page adapter. Each
 * tab change switches the page and asks the presenter to reload counts, and a bus message of type
 * 22 does the same reload. updateCounts writes totals onto the tab labels. onDestroy leaves the
 * bus and clears the fragment factory's cache.
 */
package net.talsatix.consignor.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.WayBillCountBean;
import net.talsatix.consignor.injection.MyWaybillActivityInjector;
import net.talsatix.consignor.module.MyWaybillActivityFactory;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.factory.WayBillFragmentFactory;
import net.talsatix.consignor.presenter.WaybillPresenter;
import net.talsatix.consignor.view.CacheViewPager;

import com.analytics.agent.AnalyticsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的运单
 */
public class MyWaybillActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.radioTrans)
    RadioButton mRadioTrans;
    @Bind(R.id.radioComplete)
    RadioButton mRadioComplete;
    @Bind(R.id.radioCancel)
    RadioButton mRadioCancel;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.fl_waybill_container)
    CacheViewPager mFlWaybillContainer;

    /**
     * This is filled by the injection in initViews. Both onCheckedChanged and the event handler
     * call it, so it must be set before either can run.
     */
    WaybillPresenter loader;

    @Override
    protected View createContentView() {


        return View.inflate(this, R.layout.activity_mywaybiil, null);
    }


    @Override
    protected String onClearHistory() {
        return "我的运单";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected void initViews() {
        AnalyticsAgent.onEvent(this, "42300");
        // Injection has to happen before mRadioTrans is checked below, because checking it can
        // fire onCheckedChanged, and that method uses loader.
        MyWaybillActivityInjector.builder().setComponent(new MyWaybillActivityFactory(this)).build().inject(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mRadioGroup.setOnCheckedChangeListener(this);

        // The listener is already attached, so if this button was not checked before, this fires
        // onCheckedChanged. That reloads counts and selects page 0.
        mRadioTrans.setChecked(true);

        // A limit of 3 is at least the page count of 3, so switching tabs does not drop any of the
        // three pages.
        mFlWaybillContainer.setOffscreenPageLimit(3);
        mFlWaybillContainer.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0, 1 and 2 match the pages that onCheckedChanged selects for the
                // in-transit, completed and expired buttons.
                return WayBillFragmentFactory.getFragment(position);
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        mFlWaybillContainer.setCurrentItem(0);

    }

    /**
     * Each total arrives as a string. Null or exactly "0" shows the bare label, and any other text
     * is put in parentheses. For example, total2 "5" gives 已完成(5), while "00" would show as
     * 已完成(00).
     */
    public void updateCounts(WayBillCountBean.DataBean data) {
        String total1 = data.getTotal1();
        String total2 = data.getTotal2();
        String total3 = data.getTotal3();
        if (total1!=null&&!total1.equals("0")){
            mRadioTrans.setText("运输中(" + total1 + ")");
        }else mRadioTrans.setText("运输中");
        if (total2!=null&&!total2.equals("0")){
            mRadioComplete.setText("已完成(" + total2 + ")");
        }else mRadioComplete.setText("已完成");
        if (total3!=null&&!total3.equals("0")){
            mRadioCancel.setText("已失效(" + total3 + ")");
        }else mRadioCancel.setText("已失效");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Counts are reloaded on every tab change, before the page switches.
        loader.loadWaybillCount(false);

        // An id that is not one of the three buttons leaves the page unchanged but still reloads
        // the counts.
        switch (checkedId) {
            case R.id.radioTrans:
                mFlWaybillContainer.setCurrentItem(0);
                AnalyticsAgent.onEvent(this, "42300");
                break;
            case R.id.radioComplete:
                mFlWaybillContainer.setCurrentItem(1);
                AnalyticsAgent.onEvent(this, "42100");
                break;
            case R.id.radioCancel:
                mFlWaybillContainer.setCurrentItem(2);
                AnalyticsAgent.onEvent(this, "42200");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsgEntity msg) {
        // 22: waybill counts need reloading
        if (msg.getMsgType() == 22) {
            loader.loadWaybillCount(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // The factory's fragment cache is dropped together with this screen.
        WayBillFragmentFactory.clearCache();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsAgent.onPageStart("42000");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the onPageStart call in onResume, using the same page id.
        AnalyticsAgent.onPageEnd("42000");
        AnalyticsAgent.onPause(this);

    }

}
