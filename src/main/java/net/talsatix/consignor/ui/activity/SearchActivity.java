/*
 * Lets the user type a search text, matches it against areas held in memory, and hands the chosen
 * area to other screens over EventBus. Past search texts are stored in a database table through
 * SearchDaoHolder and shown as a history list while the box is empty. allAreas is filled by
 * buildAreas; filterAreas copies substring matches into matchedAreas and the results adapter.
 * onAreaClick saves the text, posts message type 504 and closes the screen.
 */
package net.talsatix.consignor.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.AnalyticsAgent;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.AreaSearchAdapter;
import net.talsatix.consignor.adapter.SearchAdapter;
import net.talsatix.consignor.base.AnimActivity;
import net.talsatix.consignor.bean.Area;
import net.talsatix.consignor.bean.SearchBean;
import net.talsatix.consignor.bean.SearchBeanDao;
import net.talsatix.consignor.bean.SearchDataBean;
import net.talsatix.consignor.database.SearchDaoHolder;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.injection.SearchActivityInjector;
import net.talsatix.consignor.module.SearchActivityFactory;
import net.talsatix.consignor.presenter.SearchPresenter;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.EmptyView;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends AnimActivity implements SearchAdapter.SearchListener, AreaSearchAdapter.AreaClickListener {

    @Bind(R.id.listview)
    ListView mLogListview;
    @Bind(R.id.edtSearchContent)
    ClearEditText mEditText;
    @Bind(R.id.ivBack)
    ImageView mIvBack;
    @Bind(R.id.tvSearchTip)
    TextView mTvSearchTip;
    @Bind(R.id.ll_logsearch)
    LinearLayout mLlLogsearch;
    @Bind(R.id.slistview)
    ListView mSlistview;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.searchEmptyView)
    EmptyView mSearchEmptyView;

    SearchAdapter logAdapter;
    private AreaSearchAdapter searchAdapter;
    /**
     * Every area appended by buildAreas; filterAreas searches only this list, so it finds nothing
     * while the list is still empty.
     */
    List<Area> allAreas = new ArrayList<>();
    /**
     * Scratch list for the current matches, cleared at the start of each filter pass.
     */
    List<Area> matchedAreas = new ArrayList<>();

    SearchPresenter searchPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchactivity);
        ButterKnife.bind(this);
        SearchActivityInjector.builder()
                .setComponent(new SearchActivityFactory(this))
                .build()
                .inject(this);
        searchPresenter.loadSearchData();
        // Sorted by descending id, the same order used when the history is reloaded for an empty
        // box.
        List<SearchBean> searches = SearchDaoHolder.getSearchDao().queryBuilder().orderDesc(SearchBeanDao.Properties.Id).build().list();
        logAdapter = new SearchAdapter(this);
        searchAdapter = new AreaSearchAdapter(this);
        mSlistview.setAdapter(searchAdapter);
        logAdapter.addHistory(searches);
        mLogListview.setAdapter(logAdapter);
        // With no history, the history header is hidden and the empty view gets its no-record
        // text.
        if (logAdapter.getCount() == 0) {
            mLlLogsearch.setVisibility(View.GONE);
            mSearchEmptyView.setEmptyInfo(0, "暂无搜索记录", null, null);
        } else {
            mLlLogsearch.setVisibility(View.VISIBLE);
        }
        //创建和设置监听器
        TextWatcher watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the empty case is handled here: the results list is hidden and the history
                // is reloaded from the table.
                if (mEditText.getText().toString().length() == 0) {
                    mSlistview.setVisibility(View.GONE);
                    List<SearchBean> searches = SearchDaoHolder.getSearchDao().queryBuilder().orderDesc(SearchBeanDao.Properties.Id).build().list();
                    logAdapter.clearHistory();
                    logAdapter.addHistory(searches);
                    if (logAdapter.getCount() == 0) {
                        // Empty history hides both headers and leaves the no-record text on the
                        // empty view.
                        mLlSearch.setVisibility(View.GONE);
                        mLlLogsearch.setVisibility(View.GONE);
                        mLogListview.setVisibility(View.VISIBLE);
                        mSearchEmptyView.setEmptyInfo(0, "暂无搜索记录", null, null);
                    } else {
                        mLogListview.setVisibility(View.VISIBLE);
                        mLlLogsearch.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is filtered after every change. filterAreas returns at once for
                // blank text, so spaces alone leave the current lists as they are.
                filterAreas();
            }
        };
        mEditText.addTextChangedListener(watch);//添加监听事件
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key so the action is not handled further.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    filterAreas();
                    return true;
                }
                return false;
            }
        });

        KeyboardUtils.showKeyboard(mEditText);
    }

    @OnClick({R.id.ivBack})
    public void onClick(View v) {
        // Hides the keyboard through the clicked view before closing.
        KeyboardUtils.hideKeyboard(v);
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Appends one Area per bean without clearing allAreas, so each call adds to the areas from
     * earlier calls. The numeric area id becomes the code string (42 becomes "42"), area_name goes
     * into pcode, and display_text goes into name, which is the only field filterAreas matches
     * against.
     */
    public void buildAreas(List<SearchDataBean.DataBean> actualAreaBeans) {
        for (int i = 0; i < actualAreaBeans.size(); i++) {
            SearchDataBean.DataBean searchAreaBean = actualAreaBeans.get(i);
            int areaId = searchAreaBean.getArea_id();
            String displayText = searchAreaBean.getDisplay_text();
            Area area = new Area();
            area.setCode("" + areaId);
            area.setPcode(searchAreaBean.getArea_name());
            area.setName(displayText);
            allAreas.add(area);
        }
    }


    @Override
    public void onHistoryClick(String content) {
        // setText already fires the watcher, which filters once; the explicit call below filters
        // again with the same text. Moving the cursor to the end lets typing continue after the
        // chosen text.
        mEditText.setText(content);
        mEditText.setSelection(content.length());
        filterAreas();
    }

    @Override
    public void onClearHistory() {
        // Clears both the shown list and the stored table, so the history stays empty when the
        // screen is reopened.
        logAdapter.clearHistory();
        mLlLogsearch.setVisibility(View.GONE);
        SearchDaoHolder.getSearchDao().deleteAll();
        logAdapter.notifyDataSetChanged();
    }

    public void filterAreas() {
        String text = FormatUtils.getTrimmedText(mEditText);
        // Blank text returns before anything is cleared, so the previous results stay visible.
        if (FormatUtils.isBlank(text)) {
            return;
        }
        searchAdapter.clearAreas();
        matchedAreas.clear();
        mLogListview.setVisibility(View.GONE);
        for (Area area : allAreas) {
            // Case-sensitive substring match on the display name: "ab" matches "xaby" but not
            // "AB".
            if (area.getName().contains(text)) {
                matchedAreas.add(area);
            }
        }
        // With no match, both headers and the results list are hidden and the empty view gets its
        // no-result text.
        if (matchedAreas.size() == 0) {
            mLlSearch.setVisibility(View.GONE);
            mLlLogsearch.setVisibility(View.GONE);
            mSlistview.setVisibility(View.GONE);
            mSearchEmptyView.setEmptyInfo(0, "暂无符合条件的船期", null, null);
        } else {
            mLlSearch.setVisibility(View.VISIBLE);
            // The adapter's earlier rows were cleared above, so it holds only this pass's matches.
            searchAdapter.addAreas(matchedAreas);
            mSlistview.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onAreaClick(String agencyId, String name) {
        AnalyticsAgent.onEvent(this, "21110");
        String text = FormatUtils.getTrimmedText(mEditText);
        // Looks up stored searches whose text is exactly equal to the current text.
        List<SearchBean> list = SearchDaoHolder.getSearchDao().queryBuilder().where(SearchBeanDao.Properties.StrSearch.eq(text)).build().list();

        // remember the search text only once
        if (list.size() == 0) {
            SearchBean searchBean = new SearchBean();
            searchBean.setStrSearch(text);
            SearchDaoHolder.getSearchDao().insert(searchBean);
        }
        EventBusMsgEntity searchEntity = new EventBusMsgEntity();
        // Message type 504 carries the agency id as the object and the area name as the content.
        searchEntity.setMsgType(504);
        searchEntity.setMsgObj(agencyId);
        searchEntity.setMsgContent(name);
        EventBus.getDefault().post(searchEntity);
        // mIvBack only supplies a view for hiding the keyboard before the screen closes.
        KeyboardUtils.hideKeyboard(mIvBack);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are paired in onResume and onPause under the same page id.
        AnalyticsAgent.onPageStart("21000");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("21000");
        AnalyticsAgent.onPause(this);
    }

}
