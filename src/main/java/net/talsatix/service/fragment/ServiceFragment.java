/*
 * Runs a pull-to-refresh, load-more article list through a static presenter and shows the replies
 * with MainRVAdapter. initData restarts from page 1 and asks for the menu and ad data and the
 * first article page. The presenter answers through onMenuAd, onArticleList, onArticleListLoadMore
 * or onFailed. These update the adapter, end the refresh, and switch LoadFragment's state. A
 * presenter must be set before the view is created, or the first initData only shows a toast.
 * Scrolling fades in the title bar, and scroll depth and visibility changes switch the banner's
 * auto-scroll.
 */
package net.talsatix.service.fragment;

import android.animation.FloatEvaluator;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.talsatix.service.R;
import net.talsatix.service.adapter.MainRVAdapter;
import net.talsatix.service.bean.ArticleListBean;
import net.talsatix.service.bean.MenuAndADBean;
import net.talsatix.service.presenter.ServiceFragmentPresenter;
import net.talsatix.service.utils.ViewUtil;
import net.talsatix.service.view.RefreshHeader;

public class ServiceFragment extends LoadFragment {

    /**
     * Static, so it is shared by every instance and outlives any single fragment. getmPresenter
     * exposes it to other classes.
     */
    public static ServiceFragmentPresenter mPresenter;
    private MainRVAdapter mMainRVAdapter;
    private LRecyclerView mRecyclerView;
    /**
     * Current article page, counted from 1. initData resets it, and load-more increments it before
     * requesting.
     */
    private int mPage;
    /**
     * Page size. A reply shorter than this marks the end of the list.
     */
    private static final int PAGE_NUM = 5;

    private FloatEvaluator mFloatEvaluator;

    private LinearLayout mTitleBar;

    @Override
    public View createView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_service, null);

        // The adapter may already exist from setPresenter. It is kept, so data survives a
        // recreated view.
        if (mMainRVAdapter == null) {
            mMainRVAdapter = new MainRVAdapter();
        }

        // From KitKat up, the spacer view is given the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View fragment_devide = root.findViewById(R.id.fragment_devide);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.getStatuBarHeight(getActivity()));
            fragment_devide.setLayoutParams(layoutParams);
        }

        mTitleBar = (LinearLayout) root.findViewById(R.id.titleBar);
        // Setting a listener, even null, makes the title bar clickable, so taps on it are consumed
        // instead of reaching the list underneath.
        mTitleBar.setOnClickListener(null);

        mRecyclerView = (LRecyclerView) root.findViewById(R.id.rv_main);
        initView();

        return root;
    }

    public void setPresenter(ServiceFragmentPresenter presenter) {
        mPresenter = presenter;
        if (mMainRVAdapter == null) {
            mMainRVAdapter = new MainRVAdapter();
            // The presenter reaches the adapter, and through it the menu holder, only when this
            // call creates the adapter.
            mMainRVAdapter.setPresenter(presenter);
        }
    }

    public static ServiceFragmentPresenter getmPresenter() {
        return mPresenter;
    }

    @Override
    public void initData() {
        if (mPresenter != null) {
            // Refreshing turns load-more back on and restarts paging from page 1.
            if (mRecyclerView != null)
                mRecyclerView.setLoadMoreEnabled(true);

            mPage = 1;

            mPresenter.getMenuAD();
            mPresenter.getArticleList(1, mPage, PAGE_NUM, false);
        } else {
            Toast.makeText(getActivity(), "presenter lose", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The menu and ad reply alone is enough to switch to the content view.
     */
    public void onMenuAd(MenuAndADBean menuAndADBean) {
        mMainRVAdapter.setMenuAndADBean(menuAndADBean);
        stopLoad();
        setState(LoadFragment.STATE_SUCCESS);
    }

    public void onArticleList(ArticleListBean articleListBean) {
        mMainRVAdapter.setArticleListBean(articleListBean, false);
        // With PAGE_NUM at 5, a reply of 3 articles ends paging. A full reply of 5 keeps load-more
        // on, and the next page may come back empty.
        if (articleListBean.data.size() < PAGE_NUM) {
            mRecyclerView.setNoMore(true);
        }
        stopLoad();
        setState(LoadFragment.STATE_SUCCESS);
    }

    public void onArticleListLoadMore(ArticleListBean articleListBean) {
        mMainRVAdapter.setArticleListBean(articleListBean, true);
        if (articleListBean.data.size() < PAGE_NUM) {
            mRecyclerView.setNoMore(true);
        }
        stopLoad();
    }

    public void stopLoad() {
        mRecyclerView.refreshComplete(mPage);
    }

    public void onFailed() {
        setState(LoadFragment.STATE_ERROR);
    }

    private void initView() {
        // Starts fully transparent, which matches a scroll distance of 0.
        mTitleBar.setAlpha(0.0f);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setRefreshHeader(new RefreshHeader(getActivity()));
        mRecyclerView.setAdapter(new LRecyclerViewAdapter(mMainRVAdapter));

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                // Retries the current page without incrementing, so the page that failed is
                // requested again and appended.
                mPresenter.getArticleList(1, mPage, PAGE_NUM, true);
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setFooterViewColor(R.color.colorAccent,R.color.text_dark,R.color.view_background);
        mRecyclerView.setFooterViewHint("拼命加载中", "没有更多了", "网络不给力啊，点击再试一次吧");
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increment means the page is advanced before the request. For example, after
                // page 1 this asks for page 2.
                mPresenter.getArticleList(1, ++mPage, PAGE_NUM, true);
            }
        });

        // Fades the title bar in over the first 300px of scrolling
        mFloatEvaluator = new FloatEvaluator();
        mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // Past 300 the bar is fully opaque. Below that, alpha rises linearly: a distance
                // of 150 gives 150/300 = 0.5.
                if (distanceY > 300) {
                    mTitleBar.setAlpha(1.0f);
                } else {
                    Float scale = mFloatEvaluator.evaluate((float) distanceY / 300, 0.0f, 1.0f);
                    mTitleBar.setAlpha(scale);
                }

                // The banner auto-scrolls only while the list is scrolled less than 300.
                mMainRVAdapter.setBannerHolderAutoScroll(distanceY<300);
            }

            @Override
            public void onScrollStateChanged(int state) {
            }

            @Override
            public void onScrollUp() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts only when the fragment is both the page shown to the user and not hidden, so
        // off-screen fragments report nothing.
        if (getUserVisibleHint() && !isHidden())
            onVisibilityChangedToUser(true, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden())
            onVisibilityChangedToUser(false, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment reports itself invisible, and a shown fragment reports itself visible.
        onVisibilityChangedToUser(!hidden, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the fragment resumes. In that case onResume reports the
        // visibility instead.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod) {
        if(mPresenter!=null){
            // Page visibility goes to the presenter, and the banner stops auto-scrolling while the
            // page is not visible.
            mPresenter.umengPageEvent(isVisibleToUser);

            mMainRVAdapter.setBannerHolderAutoScroll(isVisibleToUser);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No reply of a request still running may reach the destroyed fragment.
        if (mPresenter != null) {
            mPresenter.cancelSubscription();
        }
    }

    public void backTop(){
        if(mRecyclerView!=null){
            // Scrolls smoothly back to the banner row at position 0.
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

}
