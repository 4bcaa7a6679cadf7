/*
 * Shows the waybill list as five status tabs of MyWaybillFragment under a search box, with a
 * title-bar action that starts publishing goods. Typing feeds NoCarSearchPresenter's
 * auto-complete, and results shown through updateSuggestions fill a drop-down. Picking a row
 * writes search_type and search_value into every tab's arguments, then the visible tab reloads.
 * The flags unSearch and ignoreRefresh link these paths: the first keeps the text watcher from
 * re-querying after a pick, and the second keeps onDisplay from reloading again right after an
 * explicit refresh.
 */
package nocar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.TitleLoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.MessageActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.SelectDialog;

import nocar.activity.CompleteInfoActivity;
import nocar.activity.NoCarMainActivity;
import nocar.activity.NoCarPublishGoodsActivity;
import nocar.presenter.NoCarSearchPresenter;
import nocar.bean.NoCarAutoCompleteBean;

import noship.adapter.VPFragmentAdapter;
import noship.view.HistoryPopupMenu;

public class NoCarMyWaybillFragment extends TitleLoadFragment implements ViewPager.OnPageChangeListener, HistoryPopupMenu.OnMenuClickListener {

    @Bind(R.id.cet_search)
    ClearEditText mCetSearch;
    @Bind(R.id.fl_search_container)
    FrameLayout mFlSearchContainer;
    @Bind(R.id.tl_tab)
    TabLayout mTlTab;
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;
    private View rootView;
    /**
     * Tab pages in pager order, the same list handed to the pager adapter, so refreshCurrentPage
     * and onPageSelected index into it by pager position.
     */
    private List<Fragment> fragments;
    private NoCarSearchPresenter presenter;

    private HistoryPopupMenu historyPopupMenu;
    /**
     * Last auto-complete results; popup row pos maps to dataBeens.get(pos) because
     * updateSuggestions builds the rows in the same order.
     */
    private List<NoCarAutoCompleteBean.DataBean> dataBeens;
    /**
     * Set just before a picked suggestion is written into the box, so the afterTextChanged it
     * causes skips searching; the watcher resets it to false after every change.
     */
    private boolean unSearch;
    /**
     * True after a deliberate refresh; the next onDisplay clears it instead of refreshing the tab
     * a second time.
     */
    private boolean ignoreRefresh;
    /**
     * Banner shown while invoicing info is incomplete; onTvRightClick also reads its visibility as
     * the completeness flag.
     */
    private LinearLayout layout_tips;

    @Override
    public View createView(LayoutInflater inflater) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_noship_my_waybill, null);
        // Must follow inflation, because the binder's required lookups fail if any bound id is
        // missing from this layout.
        ButterKnife.bind(this, rootView);
        mCetSearch.setHint("运单编号、承运人姓名/手机、车牌号");
        // Not a bound field, so it is looked up by hand and is not cleared by ButterKnife.unbind.
        layout_tips =(LinearLayout)rootView.findViewById(R.id.layout_tips);
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Rechecked on every onStart, so coming back from CompleteInfoActivity hides the banner
        // once AppContext reports isTaxowner as true.
        if(AppContext.getInstance().isTaxowner()){//信息完善
            layout_tips.setVisibility(View.GONE);
        }else{//未完善
            layout_tips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String setTitle() {
        return "3%代开";
    }


    @Override
    public String setTvRightText() {
        return "发货";
    }

    @Override
    public void onTvLeftClick() {
        // The left title action opens the message list.
        startActivity(new Intent(getActivity(),MessageActivity.class));
    }


    @Override
    public void initData() {
        // Order matters: setupSearch's watcher calls applySearchArgs, which iterates fragments, so
        // initTabs must build the list first.
        presenter = new NoCarSearchPresenter(this);
        initTabs();
        setupSearch();
    }

    @Override
    public void onTvRightClick() {
        // Relies on onStart having set the banner visibility; with the banner hidden, publishing
        // starts without a dialog.
        if(layout_tips.getVisibility() == View.VISIBLE){
            new SelectDialog(getActivity(),"信息完善提醒","您还未完善开票信息，系统无法为您开票","立即完善", "暂不完善",new SelectDialog.OnCancelClickListener(){
                @Override
                public void onCancelClick() {
                    startActivity(new Intent(getActivity(), CompleteInfoActivity.class));
                }
            },new SelectDialog.OnConfirmClickListener(){

                @Override
                public void onConfirmClick() {
                    startPublish();
                }
            });

        }else{
            startPublish();
        }
    }

    private void startPublish() {
        // Request code 100 is the value onActivityResult matches to reload the list after a
        // successful publish.
        startActivityForResult(new Intent(getActivity(), NoCarPublishGoodsActivity.class),100);
    }
    @OnClick(R.id.tv_btn_solve)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), CompleteInfoActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Jumps to the first tab and reloads it; ignoreRefresh then stops the next onDisplay from
        // reloading it again.
        if(requestCode ==100 && resultCode == Activity.RESULT_OK){
            mVpPager.setCurrentItem(0);
            refreshCurrentPage(true);
            ignoreRefresh =true;
        }
    }


    private void setupSearch() {
        mCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String key = s.toString().trim();
                // TextUtils.isDigitsOnly is true for an empty string, so an empty box takes the
                // numeric test and, being shorter than 4, falls through to the else branch.
                boolean isNumeric = TextUtils.isDigitsOnly(key);
                // Digits query only from 4 characters and other text from 1, e.g. '12' clears
                // without querying while '1234' or 'ab' queries; any change made while unSearch is
                // set also lands in the clearing branch.
                if (isNumeric && key.length() >= 4 && !unSearch) {
                    presenter.searchAutoComplete(key);
                } else if (!isNumeric && s.length() >= 1 && !unSearch) {
                    presenter.searchAutoComplete(key);
                } else {
                    // Clearing sends type 0 and an empty value to every tab, so their arguments no
                    // longer carry the previous search.
                    presenter.cancelSearch();
                    applySearchArgs(0,"");
                    if (historyPopupMenu != null && historyPopupMenu.isShowing()) {
                        historyPopupMenu.dismiss();
                    }
                    // Only an empty or blank box reloads the current tab.
                    if (key.length() == 0) {
                        DialogUtils.dismissLoading();
                        refreshCurrentPage(true);
                        ignoreRefresh = true;
                    }
                }
                // Reset after every change, so unSearch suppresses exactly one watcher call.
                unSearch = false;

            }
        });

        FieldValidator.of(mCetSearch).isValid();
    }

    /**
     * The popup is created once and reused; its items are replaced on each call, and a null or
     * empty list hides it instead of showing it.
     */
    private void showSuggestions(List<String> historyList) {
        if (historyPopupMenu == null) {
            historyPopupMenu = new HistoryPopupMenu(getActivity(), this);
        }
        historyPopupMenu.setItems(historyList);

        if (historyList == null || historyList.size() == 0) {
            historyPopupMenu.dismiss();
            return;
        }
        // Only a hidden popup is shown again; one that is already open keeps its position.
        if (!historyPopupMenu.isShowing()) {
            //显示在editText的下方
            historyPopupMenu.showAsDropDown(mCetSearch);
        }
    }

    @Override
    public void onHidden() {
        // Closes the drop-down when this page is hidden so it does not stay over another screen.
        dismissSuggestions();
    }

    private void dismissSuggestions() {
        if (historyPopupMenu != null && historyPopupMenu.isShowing()) {
            historyPopupMenu.dismiss();
        }
    }

    @Override
    public void onListMenuClick(int pos, String val) {
        // The placeholder row that updateSuggestions adds for zero results has no matching
        // DataBean, so it must return before dataBeens.get(pos).
        if("无匹配结果".equals(val)){
            return;
        }
        // setText runs afterTextChanged at once, and with unSearch set that call takes the
        // clearing branch; that is why applySearchArgs with the picked values comes after setText
        // and overwrites the cleared ones.
        unSearch = true;
        mCetSearch.setText(val);
        mCetSearch.setSelection(mCetSearch.length());
        NoCarAutoCompleteBean.DataBean dataBean = dataBeens.get(pos);
        applySearchArgs(dataBean.type, dataBean.value);
        DialogUtils.dismissLoading();
        KeyboardUtils.hideKeyboard(mCetSearch);
        // Reloads the tab showing before the jump; setCurrentItem(0) then fires onPageSelected for
        // tab 0 if a different tab was showing.
        refreshCurrentPage(true);
        ignoreRefresh = true;
        mVpPager.setCurrentItem(0);
    }

    private void applySearchArgs(int type, String valString) {
        Bundle bundle;
        for (Fragment item: fragments){
            // Each tab's own Bundle (from newInstance) is filled, so no two fragments share one
            // arguments object. Support library 25 refuses setArguments on an added tab.
            bundle = item.getArguments();
            bundle.putInt("search_type",type);
            bundle.putString("search_value",valString);
        }

    }

    private void initTabs() {

        // A limit of 5 with five tabs keeps every page alive once created, so moving between tabs
        // destroys none of them.
        mVpPager.setOffscreenPageLimit(5);
        String[] stringArray = new String[]{"全部", "待装货", "运输中", "待卸货","已完成"};
        // Status codes paired by index with the titles above, each handed to
        // MyWaybillFragment.newInstance, e.g. tab 2 gets 20.
        int[] intArray = new int[]{-1, 0, 20, 50, 100};
        fragments = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            fragments.add(MyWaybillFragment.newInstance(intArray[i]));
        }
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(), fragments);
        mVpPager.setAdapter(vpFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are set after it.
        mTlTab.setupWithViewPager(mVpPager);
        for (int i = 0; i < stringArray.length; i++) {
            mTlTab.getTabAt(i).setText(stringArray[i]);
        }
        mVpPager.addOnPageChangeListener(this);

        // No data is fetched for the tab shell itself, so its state goes straight to SUCCESS.
        setState(LoadState.SUCCESS);

    }


    /**
     * Passes refresh straight to requestData of the tab at the pager's current position; does
     * nothing before initTabs has built the list.
     */
    public void refreshCurrentPage(boolean refresh) {
        if (fragments != null && fragments.size() > 0) {
            int index = mVpPager.getCurrentItem();
            MyWaybillFragment fragment = (MyWaybillFragment) fragments.get(index);
            fragment.requestData(refresh);
        }
    }

    @Override
    public void onDisplay() {
        super.onDisplay();

        // Skips one refresh after an explicit one; otherwise it reloads the visible tab with
        // refresh set to false.
        if (ignoreRefresh) {
            ignoreRefresh = false;
        } else {
            refreshCurrentPage(false);
        }

        FragmentActivity activity = getActivity();
        // The bubble count is updated only when the host is NoCarMainActivity.
        if(activity != null && activity instanceof NoCarMainActivity) {
            ((NoCarMainActivity) activity).updateBubbleNum();
        }

    }

    @Override
    public void onPageSelected(int position) {

        // Selecting a page calls loadData on that tab, not requestData.
        if (fragments != null && fragments.size() > 0) {
            MyWaybillFragment fragment = (MyWaybillFragment) fragments.get(position);
            fragment.loadData();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Rows are the values in result order; an empty result becomes a single placeholder row, which
     * onListMenuClick ignores, so the popup still opens to report no match.
     */
    public void updateSuggestions(List<NoCarAutoCompleteBean.DataBean> dataBeens) {
        this.dataBeens = dataBeens;
        List<String> itemList = new ArrayList<>();
        for (int i = 0; i < dataBeens.size(); i++) {
            itemList.add(dataBeens.get(i).value);
        }
        if(dataBeens.size() == 0){
            itemList.add("无匹配结果");
        }
        showSuggestions(itemList);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; layout_tips and the popup keep their references.
        ButterKnife.unbind(this);
    }

}
