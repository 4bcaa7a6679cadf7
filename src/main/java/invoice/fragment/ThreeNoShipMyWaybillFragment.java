/*
 * Runs the waybill list screen: a search box with autocomplete, a start/end date filter panel and
 * a pager with one list page. The keyword and date range live in fields; setFragmentSearch copies
 * them into every page's argument Bundle, then refresh asks the current page to reload. The
 * presenter's autocomplete results come back through onAutoComplete, which fills a dropdown, and
 * picking an entry sets the search type and value. mIsRefresh records that an action has already
 * reloaded, so the next onDisplay skips its own reload. createView must run before initData, which
 * uses the bound views.
 */
package invoice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import invoice.presenter.ThreeNoShipMyWaybillPresenter;
import invoice.activity.InvoiceManagerActivity;
import invoice.activity.ThreeWaybillCompleteInfoActivity;
import invoice.util.TimePickerHelper;
import invoice.bean.InvoiceAutoCompleteBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.TitleLoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.pickerview.TimePickerView;

import noship.adapter.VPFragmentAdapter;
import noship.view.HistoryPopupMenu;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 我的发票 - 我的运单
 */
public class ThreeNoShipMyWaybillFragment extends TitleLoadFragment implements ViewPager.OnPageChangeListener, HistoryPopupMenu.OnMenuClickListener {

    @Bind(R.id.cet_search)
    ClearEditText mCetSearch;    // 查询编辑框
    @Bind(R.id.tl_tab)
    TabLayout mTlTab;    // Tab
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;    // viewPager
    @Bind(R.id.fl_search_container)
    FrameLayout mFlSearchContainer;
    @Bind(R.id.tv_message)
    TextView mTvMessage; // 信息
    @Bind(R.id.tv_btn_solve)
    TextView mTvBtnSlove; // 解决按钮
    @Bind(R.id.ivCalender)
    ImageView mIvCalender;  // 日历图标
    @Bind(R.id.clSearchContainer)
    ConstraintLayout mClSearchContainer;  // 搜索容器Layout
    @Bind(R.id.fl_Filter)
    FrameLayout mFlFilter;   // 日期筛选容器
    @Bind(R.id.kvv_select_start_date)
    KeyValueView mKvvSelectStartDate;
    @Bind(R.id.kvv_select_end_date)
    KeyValueView mKvvSelectEndDate;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    private TimePickerView mStartTimePicker;  // 开始日期选择器
    private TimePickerView mEndTimePicker;  //  结束日期选择器
    private ThreeNoShipMyWaybillPresenter mPresenter;
    private List<Fragment> mFragments;

    private HistoryPopupMenu mHistoryPopupMenu;
    /**
     * Last autocomplete results. The popup rows are built from this list in the same order, so a
     * row position indexes straight into it.
     */
    private List<InvoiceAutoCompleteBean.DataBean> mKeyWords;
    /**
     * Set just before the fragment writes text into the search box itself, so the text watcher
     * skips autocomplete for that change. The watcher clears it after every change.
     */
    private boolean mIsClick;
    /**
     * True when an action has just reloaded the current page. onDisplay consumes it once so the
     * page is not reloaded a second time.
     */
    private boolean mIsRefresh;

    private View mInflate;
    private LinearLayout mLayoutTips;

    private String mSearch_type = "";
    private String mSearch_value = "";

    /**
     * Seconds since the epoch (the picker's millis divided by 1000). 0 means no date chosen:
     * btnClear resets both dates to 0, and commitCalendarFilter treats an end of 0 as open-ended.
     */
    private long mStartDate;
    private long mEndDate;


    @Override
    protected String setTitle() {
        return "运单";
    }

    @Override
    public View createView(LayoutInflater inflater) {
        pageName = "30000";
        mPresenter = new ThreeNoShipMyWaybillPresenter(this);
        // Inflated with no parent. The fragment base class uses the returned view as this screen's
        // content.
        mInflate = inflater.inflate(R.layout.fragment_noship_three_my_waybill, null);
        ButterKnife.bind(this, mInflate);
        // This view has no @Bind field, so it stays set after unbind. onDisplay still checks it
        // for null.
        mLayoutTips  = (LinearLayout) mInflate.findViewById(R.id.layout_tips);

        // Must follow ButterKnife.bind, because initTimePicker uses mAppBarLayout and mFlFilter.
        initTimePicker();

        return mInflate;
    }

    @Override
    public void initData() {
        // initTab creates mFragments. initSearch's watcher calls setFragmentSearch, which loops
        // over that list, so the tabs must exist first.
        initTab();
        initSearch();
        setTitleBarVisible(false);
    }

    @OnClick({R.id.btnClear, R.id.ivCalender, R.id.calenderCancel, R.id.tv_btn_solve, R.id.btnCommit, R.id.kvv_select_start_date, R.id.kvv_select_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears only the dates and leaves the keyword in place. The panel is toggled, the
            // empty range is pushed to the pages, and the current page reloads.
            case R.id.btnClear:
                DialogUtils.dismissLoading();
                mStartDate = 0;
                mEndDate = 0;
                mKvvSelectStartDate.setValueString("请选择");
                mKvvSelectEndDate.setValueString("请选择");
                switchCalendarFilter();
                setFragmentSearch();
                refresh(true);
                mIsRefresh = true;
                break;
            case R.id.ivCalender:
                switchCalendarFilter();
                break;
            case R.id.calenderCancel:
                hideDateFilter();
                break;
            case R.id.tv_btn_solve:
                // Opens the completion screen with isShip set to true. Nothing is returned to this
                // fragment.
                Intent intent = new Intent(getActivity(), ThreeWaybillCompleteInfoActivity.class);
                intent.putExtra("isShip", true);
                startActivity(intent);
                break;
            case R.id.btnCommit:
                commitCalendarFilter();
                break;
            case R.id.kvv_select_start_date:
                mStartTimePicker.show();
                break;
            case R.id.kvv_select_end_date:
                mEndTimePicker.show();
                break;
        }
    }

    private void commitCalendarFilter() {
        // Example: start 200 and end 100 are rejected. Start 200 and end 0 pass, because an unset
        // end does not limit the range.
        if (mStartDate > mEndDate && mEndDate != 0) {
            sT("起始时间不能大于结束时间!");
            return;
        }
        DialogUtils.dismissLoading();
        // Toggles the panel. When the panel is open, as it is when Commit is tapped, this closes
        // it.
        switchCalendarFilter();
        setFragmentSearch();

        refresh(true);
        mIsRefresh = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the date panel so the screen shows the search box again when the user comes back.
        hideDateFilter();
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        mStartTimePicker = TimePickerHelper.createTimePicker(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Stored in seconds; see mStartDate. Only the label shows the formatted date.
                mStartDate = date.getTime() / 1000;
                mKvvSelectStartDate.setValueString(FormatUtils.formatDate(date));
            }
        });
        mEndTimePicker = TimePickerHelper.createTimePicker(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                mEndDate = date.getTime() / 1000;
                mKvvSelectEndDate.setValueString(FormatUtils.formatDate(date));
            }
        });

        // Any nonzero offset, meaning the app bar has moved away from fully expanded, closes an
        // open date panel.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (mFlFilter.getVisibility() == View.VISIBLE && verticalOffset != 0) {
                    hideDateFilter();
                }
            }
        });
    }

    /**
     * 切换日历筛选界面显示和隐藏
     */
    private void switchCalendarFilter() {
        // Hides the keyboard before the state check, so it goes away whether the panel opens or
        // closes.
        KeyboardUtils.hideKeyboard(mClSearchContainer);
        if (mFlFilter.getVisibility() == View.GONE) {
            showDateFilter();
        } else {
            hideDateFilter();
        }
    }

    private void showDateFilter() {
        KeyboardUtils.hideKeyboard(mClSearchContainer);
        // INVISIBLE instead of GONE keeps the search box's space in the layout, so the panel takes
        // its place without the row shifting.
        mCetSearch.setVisibility(View.INVISIBLE);
        mFlFilter.setVisibility(View.VISIBLE);
    }

    private void hideDateFilter() {
        // The fields are null after ButterKnife.unbind in onDestroyView. Callers such as the app
        // bar listener or onStop then return quietly.
        if (mCetSearch == null || mFlFilter == null) {
            return;
        }
        mCetSearch.setVisibility(View.VISIBLE);
        mFlFilter.setVisibility(View.GONE);
    }

    /**
     * 打开发票管理
     */
    @Override
    public void onTvRightClick() {
        editInfo();
    }

    @Override
    public void onTvLeftClick() {

    }

    private void editInfo() {
        // 清空粘性消息
        EventBus.getDefault().removeAllStickyEvents();
        Intent intent = new Intent(getActivity(), InvoiceManagerActivity.class);
        // Request code 100 is the code that onActivityResult checks for.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the invoice manager returns OK, the pager goes back to the first page and it
        // reloads.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mVpPager.setCurrentItem(0);
            refresh(true);
            mIsRefresh = true;
        }
    }

    /**
     * 初始化 搜索栏
     */
    private void initSearch() {
        mCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "12" (digits, fewer than 4) falls to the else branch and drops the
                // filter without a reload. "1234" or "ab" start autocomplete. Spaces only trim to
                // "", which TextUtils counts as digits-only, so they reach the else branch and
                // reload.
                String content = s.toString().trim();
                boolean digitsOnly = TextUtils.isDigitsOnly(content);
                if (digitsOnly && content.length() >= 4 && !mIsClick) {
                    // 纯数字至少 4 位才自动匹配
                    mPresenter.autoCompleteWaybill(content);
                } else if (!digitsOnly && s.length() >= 1 && !mIsClick) {
                    // 自动匹配
                    mPresenter.autoCompleteWaybill(content);
                } else {
                    // 不去匹配
                    mPresenter.cancelRequest();
                    // This branch also runs when mIsClick is set. onListMenuClick therefore
                    // assigns its type and value only after setText returns; otherwise this reset
                    // would wipe them.
                    mSearch_type = "";
                    mSearch_value = "";
                    setFragmentSearch();
                    if (mHistoryPopupMenu != null && mHistoryPopupMenu.isShowing()) {
                        mHistoryPopupMenu.dismiss();
                    }

                    // Only an empty or blank box reloads the list. Short digit input just drops the
                    // filter without refreshing.
                    if (content.length() == 0) {
                        DialogUtils.dismissLoading();
                        refresh(true);
                        mIsRefresh = true;
                    }
                }
                // Reset on every change, so only the one setText from a menu pick skips matching.
                mIsClick = false;
            }
        });
        FieldValidator.of(mCetSearch).isValid();
    }

    private void showPopupResult(List<String> info) {
        // Created once and reused, with this fragment as its click listener.
        if (mHistoryPopupMenu == null) {
            mHistoryPopupMenu = new HistoryPopupMenu(getActivity(), this);
        }
        mHistoryPopupMenu.setItems(info);
        // Lists from onAutoComplete are never empty, because a placeholder row is added. The
        // dismiss here covers other callers.
        if (info == null || info.size() == 0) {
            mHistoryPopupMenu.dismiss();
        } else if (!mHistoryPopupMenu.isShowing()) {
            mHistoryPopupMenu.showAsDropDown(mCetSearch);
        }
    }

    @Override
    public void onListMenuClick(int position, String info) {

        // The no-match placeholder has no matching entry in mKeyWords, so selecting it does
        // nothing.
        if ("无匹配结果".equals(info)) {
            return;
        }
        mIsClick = true;
        mCetSearch.setText(info);
        // 设置光标
        mCetSearch.setSelection(mCetSearch.length());
        // Read after setText on purpose; see the watcher's else branch. The row position matches
        // mKeyWords because onAutoComplete built the rows from it in order.
        InvoiceAutoCompleteBean.DataBean dataBean = mKeyWords.get(position);
        mSearch_type = dataBean.search_type;
        mSearch_value = dataBean.search_value;
        setFragmentSearch();
        DialogUtils.dismissLoading();
        KeyboardUtils.hideKeyboard(mCetSearch);

        // Reloads whichever page is current before the pager jumps to the first page.
        refresh(true);
        mIsRefresh = true;
        //回到第一页搜索结果
        mVpPager.setCurrentItem(0);
    }

    /**
     * 给 ViewPager的fragment 穿参
     */
    private void setFragmentSearch() {
        // Every page gets the same keyword and date range in its arguments. The new values
        // reach a page only when it reads its arguments again during its refresh. Each page's own
        // Bundle (from newInstance) is filled: support library 25 refuses setArguments on an added page.
        for (Fragment fragment : mFragments) {
            Bundle bundle = fragment.getArguments();
            bundle.putString("search_type", mSearch_type);
            bundle.putString("search_value", mSearch_value);
            bundle.putLong("search_start_date", mStartDate);
            bundle.putLong("search_end_date",mEndDate);
        }
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        mVpPager.setOffscreenPageLimit(5);
        // Only one tab exists, so mFragments holds a single page and each newInstance gets its
        // position.
        String[] tabTitles = {"全部"};
        mFragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            mFragments.add(ThreeMyWaybillFragment.newInstance(i));
        }
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(), mFragments);
        mVpPager.setAdapter(vpFragmentAdapter);
        mTlTab.setupWithViewPager(mVpPager);
        for (int i = 0; i < tabTitles.length; i++) {
            // Runs after setupWithViewPager, which creates the tabs from the adapter, so these
            // titles replace the adapter's.
            mTlTab.getTabAt(i).setText(tabTitles[i]);
        }

        mVpPager.addOnPageChangeListener(this);
        // Switches the base fragment out of its loading state so the content shows.
        setState(LoadState.SUCCESS);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages that were not current got new arguments from setFragmentSearch but were not
        // reloaded. Selecting one calls its refreshData.
        if (mFragments != null && mFragments.size() > 0) {
            ((ThreeMyWaybillFragment) (mFragments.get(position))).refreshData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Only the current page is reloaded. isRefresh is passed through unchanged: actions pass true,
     * onDisplay passes false.
     */
    public void refresh(boolean isRefresh) {
        if (mFragments != null && mFragments.size() > 0) {
            int position = mVpPager.getCurrentItem();
            ((ThreeMyWaybillFragment) (mFragments.get(position))).refresh(isRefresh);
        }
    }

    @Override
    public void onDisplay() {
        super.onDisplay();
        // If an action has just reloaded, the flag is consumed and this reload is skipped.
        // Otherwise the current page reloads with false.
        if (mIsRefresh) {
            mIsRefresh = false;
        } else {
            refresh(false);
        }

        if(null != mLayoutTips) {
            // The tips banner shows only when AppContext reports the account is not matched.
            if (AppContext.getInstance().isMatchTaxowner()) {
                mLayoutTips.setVisibility(View.GONE);
            } else {
                mLayoutTips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onHidden() {
        // Closes the autocomplete dropdown so it does not stay on screen while this fragment is
        // hidden.
        if (mHistoryPopupMenu != null && mHistoryPopupMenu.isShowing()) {
            mHistoryPopupMenu.dismiss();
        }
    }

    /**
     * 自动匹配结果回调
     */
    public void onAutoComplete(List<InvoiceAutoCompleteBean.DataBean> dataBean) {
        mKeyWords = dataBean;
        List<String> info = new ArrayList<>();
        // Null or empty results become a single placeholder row, so the dropdown still opens to
        // report no match.
        if (dataBean == null || dataBean.size() == 0) {
            info.add("无匹配结果");
        } else {
            for (int i = 0; i < dataBean.size(); i++) {
                String value = dataBean.get(i).search_value;
                info.add(value);
            }
        }
        showPopupResult(info);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. Later calls such as hideDateFilter must check them for null.
        ButterKnife.unbind(this);
    }
}
