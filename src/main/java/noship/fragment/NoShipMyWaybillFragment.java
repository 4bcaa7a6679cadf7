/*
 * Shows five waybill list tabs in a ViewPager under a search box and a collapsible start/end date
 * panel, and passes whatever filter is set to every tab. A keyword filter comes from autocomplete:
 * the text watcher asks the presenter for suggestions, onAutoComplete shows them in a popup, and a
 * pick in onListMenuClick stores its type and value. setFragmentSearch copies the keyword pair and
 * both dates into each tab's arguments, and refresh then reloads only the tab on screen.
 * mIsRefresh lets an explicit reload make the next onDisplay skip its own, and mIsClick keeps a
 * picked suggestion's text from starting a new lookup.
 */
package noship.fragment;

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

import invoice.activity.ThreeWaybillCompleteInfoActivity;
import invoice.util.TimePickerHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.TitleLoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.pickerview.TimePickerView;

import noship.presenter.NoShipMyWaybillFragmentPresenter;
import noship.activity.NoShipPublishGoodsActivity;
import noship.adapter.VPFragmentAdapter;
import noship.bean.AutoCompleteBean;
import noship.view.HistoryPopupMenu;

import org.greenrobot.eventbus.EventBus;

public class NoShipMyWaybillFragment extends TitleLoadFragment implements ViewPager.OnPageChangeListener, HistoryPopupMenu.OnMenuClickListener {
    @Bind(R.id.cet_search)
    ClearEditText mCetSearch;
    @Bind(R.id.tl_tab)
    TabLayout mTlTab;
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;
    @Bind(R.id.fl_search_container)
    FrameLayout mFlSearchContainer;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.tv_btn_solve)
    TextView mTvBtnSolve;
    @Bind(R.id.ivCalender)
    ImageView mIvCalender;
    @Bind(R.id.clSearchContainer)
    ConstraintLayout mClSearchContainer;
    @Bind(R.id.fl_Filter)
    FrameLayout mFlFilter;
    @Bind(R.id.kvv_select_start_date)
    KeyValueView mKvvSelectStartDate;
    @Bind(R.id.kvv_select_end_date)
    KeyValueView mKvvSelectEndDate;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;

    /**
     * Tab fragments in tab order, so a ViewPager position indexes this list directly; refresh and
     * onPageSelected cast entries to MyWaybillFragment, which holds because initTab adds only
     * those.
     */
    private List<Fragment> mFragments;
    /**
     * Keyword filter from the last picked suggestion; the empty string means no keyword filter,
     * and the text watcher's else branch resets it to empty, including on the pass that a pick
     * itself triggers.
     */
    private String mSearch_type = "";
    private String mSearch_value = "";
    private NoShipMyWaybillFragmentPresenter mPresenter;
    private HistoryPopupMenu mHistoryPopupMenu;
    /**
     * Set only by onListMenuClick just before it writes the picked text, and cleared at the end of
     * every afterTextChanged, so it blocks the lookup for exactly the one text change that setText
     * causes.
     */
    private boolean mIsClick;
    /**
     * Last suggestion list; popup rows are built from it in the same order, so a row position
     * indexes it.
     */
    private List<AutoCompleteBean.DataBean> mKeyWords;
    /**
     * Set after each explicit reload and cleared by the next onDisplay, which then skips its own
     * refresh(false) so the tab on screen is not reloaded twice.
     */
    private boolean mIsRefresh;
    // 时间区间筛选
    private long mStartDate;
    /**
     * Both bounds are seconds since the epoch, with 0 meaning unset. mEndDate starts at the
     * current time when the pickers are built, so only the clear button sets it to 0.
     */
    private long mEndDate;
    private TimePickerView mStartTimePicker;
    private TimePickerView mEndTimePicker;

    private View mInflate;
    /**
     * Found with findViewById rather than bound, and null-checked before use in onDisplay.
     */
    private LinearLayout mLayoutTips;

    @Override
    public View createView(LayoutInflater inflater) {
        mInflate = inflater.inflate(R.layout.activity_noship_my_waybill, null);
        ButterKnife.bind(this, mInflate);
        mLayoutTips = (LinearLayout) mInflate.findViewById(R.id.layout_tips);
        // initTimePicker writes to the end-date view and registers on the app bar, so it has to
        // run after ButterKnife.bind has filled those fields.
        initTimePicker();
        return mInflate;
    }

    @Override
    public void initData() {
        pageName = "30000";
        mPresenter = new NoShipMyWaybillFragmentPresenter(this);
        // initTab fills mFragments before initSearch attaches the text watcher, whose branches
        // call setFragmentSearch and refresh on that list.
        initTab();
        initSearch();
        setTitleBarVisible(false);

    }

    @Override
    protected String setTitle() {
        return "运单";
    }

    @OnClick({R.id.ivCalender, R.id.btnClear, R.id.btnCommit, R.id.tv_btn_solve, R.id.calenderCancel, R.id.kvv_select_start_date, R.id.kvv_select_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCalender:
                switchCalendarFilter();
                break;
            // Clearing sets both bounds to 0, so the tabs drop the date range entirely. The panel
            // is open when this button is pressed, so switchCalendarFilter closes it before the
            // reload.
            case R.id.btnClear:
                DialogUtils.showLoading(getActivity());
                mStartDate = 0;
                mEndDate = 0;
                mKvvSelectStartDate.setValueString("请选择");
                mKvvSelectEndDate.setValueString("请选择");
                switchCalendarFilter();
                setFragmentSearch();
                refresh(true);
                mIsRefresh = true;

                break;
            case R.id.btnCommit:
                commitCalendarFilter();
                break;
            case R.id.calenderCancel:
                hideDateFilter();
                break;
            case R.id.tv_btn_solve:
                // The extra isShip is true here but absent when the same activity is opened from
                // the dialog in onTvRightClick.
                Intent intent = new Intent(getActivity(), ThreeWaybillCompleteInfoActivity.class);
                intent.putExtra("isShip", true);
                startActivity(intent);
                break;
            case R.id.kvv_select_start_date:
                // 选择起始时间
                mStartTimePicker.show();
                break;
            case R.id.kvv_select_end_date:
                // 选择结束时间
                mEndTimePicker.show();
                break;
        }
    }

    /**
     * 根据时间筛选
     */
    private void commitCalendarFilter() {
        // An end of 0 counts as open-ended, so the order check is skipped: start 200 with end 100
        // is rejected and nothing reloads, while start 200 with end 0 is accepted.
        if ((mStartDate > mEndDate) && (mEndDate != 0L)) {
            sT("起始时间不能大于结束时间!");
            return;
        }
        DialogUtils.showLoading(getActivity());
        // Called from the open panel, so this toggle closes it before the filters are written and
        // the visible tab reloads.
        switchCalendarFilter();
        setFragmentSearch();
        refresh(true);
        mIsRefresh = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the date panel whenever the fragment stops, so it comes back showing the search
        // box.
        hideDateFilter();
    }

    /**
     * 初始化选择时间控件
     */
    private void initTimePicker() {
        // 起始时间
        mStartTimePicker = TimePickerHelper.createTimePicker(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picker time is in milliseconds and integer division keeps whole seconds, so
                // 1,500 ms is stored as 1.
                mStartDate = (date.getTime()) / 1000;
                mKvvSelectStartDate.setValueString(FormatUtils.formatDate(date));
            }
        });
        // 结束时间
        mEndTimePicker = TimePickerHelper.createTimePicker(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndDate = (date.getTime()) / 1000;
                mKvvSelectEndDate.setValueString(FormatUtils.formatDate(date));
            }
        });
        Date date = new Date();
        mEndDate = (date.getTime()) / 1000;
        mKvvSelectEndDate.setValueString(FormatUtils.formatDate(date));
        // Any nonzero offset means the app bar has moved from fully expanded, which closes an open
        // date panel.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 收起时间选择器
                if (mFlFilter.getVisibility() == View.VISIBLE && verticalOffset != 0) {
                    hideDateFilter();
                }
            }
        });
    }

    /**
     * 切换显示日期筛选和隐藏日期筛选
     */
    private void switchCalendarFilter() {
        KeyboardUtils.hideKeyboard(mClSearchContainer);
        // Only GONE counts as hidden, so the panel opens from GONE and any other state closes it.
        if (mFlFilter.getVisibility() == View.GONE) {
            showDateFilter();
        } else {
            hideDateFilter();
        }
    }

    /**
     * 显示日期筛选
     */
    private void showDateFilter() {
        // 关闭搜索框
        KeyboardUtils.hideKeyboard(mClSearchContainer);
        // INVISIBLE keeps the search box's layout space, unlike the GONE used when the panel is
        // hidden.
        mCetSearch.setVisibility(View.INVISIBLE);
        mFlFilter.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏日期筛选
     */
    private void hideDateFilter() {
        // hideDateFilter runs from onStop and from the app bar listener, and after onDestroyView's
        // unbind these fields are null, so it then does nothing.
        if (mCetSearch != null && mFlFilter != null) {
            mCetSearch.setVisibility(View.VISIBLE);
            mFlFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTvRightClick() {
        // Without matching tax-owner info a dialog is shown first: its cancel callback opens the
        // info page instead of publishing, and its confirm callback publishes anyway.
        if (!AppContext.getInstance().isMatchTaxowner()) {
            new SelectDialog(getActivity(), "信息完善提醒", "您还未完善开票信息，系统无法为您开票", "立即完善", "暂不完善", new SelectDialog.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                    Intent intent = new Intent(getActivity(), ThreeWaybillCompleteInfoActivity.class);
                    startActivity(intent);
                }
            }, new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    publish();
                }
            });
        } else {
            publish();
        }
    }

    /**
     * 发布货源
     */
    private void publish() {
        // 清除所有粘性事件
        EventBus.getDefault().removeAllStickyEvents();
        // Request code 100 is what onActivityResult checks in order to reload after a successful
        // publish.
        startActivityForResult(new Intent(getActivity(), NoShipPublishGoodsActivity.class), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Jumping to the first tab first makes refresh reload that tab, since refresh reads
            // the pager's current item.
            mVpPager.setCurrentItem(0);
            refresh(true);
            mIsRefresh = true;
        }
    }

    /**
     * 初始化筛选控件
     */
    private void initSearch() {
        // 输入框输入内容变化监听
        mCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isDigitsOnly is true for an empty string, so cleared or blank input takes the
                // digit path and, being under four characters, ends in the else branch. For
                // example, "12" clears the filter without reloading, "12345" requests suggestions,
                // and a single letter requests suggestions.
                String string = editable.toString().trim();
                boolean isDigits = TextUtils.isDigitsOnly(string);
                // Digits-only input needs at least 4 characters before autocomplete is requested;
                // any other input needs 1. The length counts trimmed text.
                if (isDigits && string.length() >= 4 && !mIsClick) {
                    // 请求自动补齐
                    mPresenter.loadAutoComplete(string);
                } else if (!isDigits && editable.length() >= 1 && !mIsClick) {
                    // 请求自动补齐
                    mPresenter.loadAutoComplete(string);
                } else {
                    // 取消自动补齐
                    mPresenter.cancelSubscription();
                    // The keyword pair is cleared on every pass through this branch and pushed to
                    // all tabs at once.
                    mSearch_type = "";
                    mSearch_value = "";
                    setFragmentSearch();
                    // 隐藏自动补齐
                    if (mHistoryPopupMenu != null && mHistoryPopupMenu.isShowing()) {
                        mHistoryPopupMenu.dismiss();
                    }
                    // Only an empty or blank box reloads the list; short input just clears the filter.
                    if (string.length() == 0) {
                        DialogUtils.showLoading(getActivity());
                        refresh(true);
                        mIsRefresh = true;
                    }
                }
                // Reset on every pass, whichever branch ran.
                mIsClick = false;
            }
        });
        // 为搜索框设置输入校验
        FieldValidator.of(mCetSearch).isValid();
    }

    /**
     * 显示自动补齐
     *
     * @param words
     */
    private void showPopupResult(List<String> words) {
        // The popup is created once and reused for later suggestion lists.
        if (mHistoryPopupMenu == null) {
            mHistoryPopupMenu = new HistoryPopupMenu(getActivity(), this);
        }

        mHistoryPopupMenu.setItems(words);
        // 为空时，隐藏自动补齐
        if (words == null || words.size() == 0) {
            mHistoryPopupMenu.dismiss();
            return;
        }
        // 以输入框为标准布局弹出显示
        if (!mHistoryPopupMenu.isShowing()) {
            // Shown only when closed, so new suggestions replace the rows of an already open popup
            // without showing it again.
            mHistoryPopupMenu.showAsDropDown(mCetSearch);
        }
    }

    /**
     * 搜索条件类型和值回调
     *
     * @param position 点击第几项
     * @param text     点击的该项的内容
     */

    @Override
    public void onListMenuClick(int position, String text) {
        // This is the placeholder row onAutoComplete adds for an empty result; it has no matching
        // bean, so it is ignored.
        if ("无匹配结果".equals(text)) {
            return;
        }
        // setText runs the text watcher synchronously, and with this flag set the watcher takes
        // its else branch, cancelling lookups, clearing the keyword pair and closing the popup.
        // That is why the bean's type and value are assigned only after setText.
        mIsClick = true;
        // 点击某条记录并显示全部输入框内容
        mCetSearch.setText(text);
        // 把输入框光标移至最后一位
        mCetSearch.setSelection(mCetSearch.length());
        AutoCompleteBean.DataBean dataBean = mKeyWords.get(position);
        mSearch_type = dataBean.search_type;
        mSearch_value = dataBean.search_value;
        setFragmentSearch();
        DialogUtils.showLoading(getActivity());
        KeyboardUtils.hideKeyboard(mCetSearch);
        refresh(true);
        mIsRefresh = true;
        // When another tab was showing, refresh reloaded that tab, and this switch then fires
        // onPageSelected, which calls refreshData on the first tab.
        mVpPager.setCurrentItem(0);
    }

    /**
     * 把筛选条件传递给Fragment
     */
    private void setFragmentSearch() {
        // Every tab's own Bundle (from newInstance) gets the same filters, so tabs that are not
        // visible pick them up when they next load. Support library 25 refuses setArguments on an
        // added tab.
        for (Fragment fragment : mFragments) {
            // getArguments must be non-null here, which depends on newInstance having given each
            // tab a Bundle.
            Bundle bundle = fragment.getArguments();
            bundle.putString("search_type", mSearch_type);
            bundle.putString("search_value", mSearch_value);
            bundle.putLong("search_start_date", mStartDate);
            bundle.putLong("search_end_date", mEndDate);
        }
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        // With five tabs, a limit of five keeps every tab fragment attached, so the Bundles
        // written by setFragmentSearch stay on live fragments.
        mVpPager.setOffscreenPageLimit(5); // 设置页面缓存数量为5
        String[] titles = new String[]{"全部", "待装货", "运输中", "待卸货", "已完成"};
        mFragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // The loop index passed to newInstance is also the tab's position in the pager.
            mFragments.add(MyWaybillFragment.newInstance(i));
        }
        VPFragmentAdapter adapter = new VPFragmentAdapter(getChildFragmentManager(), mFragments);
        mVpPager.setAdapter(adapter);
        mTlTab.setupWithViewPager(mVpPager);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter.
        for (int i = 0; i < titles.length; i++) {
            mTlTab.getTabAt(i).setText(titles[i]);
        }
        mVpPager.addOnPageChangeListener(this);
        // 把loadLayout页面切换为主页面
        setState(LoadState.SUCCESS);
    }

    /**
     * Reloads only the tab currently on screen and does nothing before initTab has built the list.
     * isResetMultiState is passed through unchanged: explicit filter and publish actions pass
     * true, and onDisplay passes false.
     */
    public void refresh(boolean isResetMultiState) {
        if (mFragments != null && mFragments.size() > 0) {
            int currentItem = mVpPager.getCurrentItem();
            MyWaybillFragment myWaybillFragment = (MyWaybillFragment) mFragments.get(currentItem);
            myWaybillFragment.refresh(isResetMultiState);
        }
    }

    @Override
    public void onDisplay() {
        super.onDisplay();
        if (mIsRefresh) {
            mIsRefresh = false;
        } else {
            //刷新当前页面
            refresh(false);
        }
        if(mLayoutTips != null) {
            // The tips bar is shown whenever tax-owner info is not matched, and the check is
            // repeated on every onDisplay.
            if (AppContext.getInstance().isMatchTaxowner()) {
                mLayoutTips.setVisibility(View.GONE);
            } else {
                mLayoutTips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onHidden() {
        // Closes the suggestion popup when the fragment is hidden, since the popup is anchored to
        // the search box.
        if (mHistoryPopupMenu != null && mHistoryPopupMenu.isShowing()) {
            mHistoryPopupMenu.dismiss();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each newly selected tab is asked to reload through refreshData.
        if (mFragments != null && mFragments.size() > 0) {
            MyWaybillFragment myWaybillFragment = (MyWaybillFragment) mFragments.get(position);
            myWaybillFragment.refreshData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Builds one popup row per bean from its search_value and keeps the beans for index lookup on
     * a pick. An empty result gets the single placeholder row so the popup still opens.
     */
    public void onAutoComplete(List<AutoCompleteBean.DataBean> keyWords) {
        mKeyWords = keyWords;
        List<String> filterKeys = new ArrayList<String>();
        for (int i = 0; i < keyWords.size(); i++) {
            filterKeys.add(keyWords.get(i).search_value);
        }
        if (keyWords.size() == 0) {
            filterKeys.add("无匹配结果");
        }
        showPopupResult(filterKeys);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why hideDateFilter checks them for null.
        ButterKnife.unbind(this);
    }
}
