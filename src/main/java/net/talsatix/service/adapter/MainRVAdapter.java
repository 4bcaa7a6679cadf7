/*
 * Feeds a RecyclerView two fixed header rows and then one row per article. Position 0 is the
 * banner, position 1 is the menu grid, and position 2 onward are articles. Menu and ad data and
 * article data arrive through separate setters, and each setter triggers a full refresh. The first
 * banner holder bound is kept so the fragment can switch its auto-scroll on or off.
 */
package net.talsatix.service.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.service.R;
import net.talsatix.service.bean.ArticleListBean;
import net.talsatix.service.bean.MenuAndADBean;
import net.talsatix.service.holder.ArticleViewHolder;
import net.talsatix.service.holder.BannerViewHolder;
import net.talsatix.service.holder.BaseHolder;
import net.talsatix.service.holder.MenuViewHolder;
import net.talsatix.service.presenter.ServiceFragmentPresenter;

public class MainRVAdapter extends RecyclerView.Adapter {

    private MenuAndADBean mMenuAndADBean;
    private List<ArticleListBean.DataBean> mArticleData = new ArrayList<>();
    private ServiceFragmentPresenter mPresenter;

    /**
     * Set once, on the first bind of a banner row. Auto-scroll requests before that are ignored.
     */
    private BannerViewHolder mBannerHolder;

    public void setPresenter(ServiceFragmentPresenter presenter) {
        mPresenter = presenter;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View types come from getItemViewType: 0 gives the banner layout, 1 the menu grid, and
        // any other value an article row.
        if (viewType == 0) {
            View bannerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_banner, viewGroup, false);
            viewHolder = new BannerViewHolder(bannerView);
        } else if (viewType == 1) {
            View grildView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid, viewGroup, false);
            viewHolder = new MenuViewHolder(grildView);
        } else {
            View articleView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_article, viewGroup, false);
            viewHolder = new ArticleViewHolder(articleView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        BaseHolder baseHolder = (BaseHolder) viewHolder;

        // Both header rows get the whole bean together with their position. Until the bean
        // arrives, they stay unbound.
        if (viewType <= 1) {
            if (mMenuAndADBean != null) {
                baseHolder.setData(mMenuAndADBean, position);
                if (baseHolder instanceof MenuViewHolder) {
                    ((MenuViewHolder) baseHolder).setPresenter(mPresenter);
                }
                // Only the first banner holder bound is remembered. A later, different banner
                // holder is not tracked.
                if (baseHolder instanceof BannerViewHolder && mBannerHolder==null) {
                    mBannerHolder = (BannerViewHolder) baseHolder;
                }
            }
        } else {
            if (mArticleData != null) {
                // Subtracting 2 skips the two header rows, so position 2 maps to article 0 and
                // position 6 to article 4.
                baseHolder.setData(mArticleData.get(position - 2), position);
            }
        }
    }

    /**
     * Does nothing until a banner row has been bound.
     */
    public void setBannerHolderAutoScroll(boolean isAutoScroll){
        if(mBannerHolder!=null)
            mBannerHolder.setAutoScroll(isAutoScroll);
    }

    @Override
    public int getItemCount() {
        if (mArticleData != null) {
            // The header rows are counted even before any article loads, because the list starts
            // empty. For example, 3 articles give 5 rows.
            return 2 + mArticleData.size();
        }
        return 0;
    }

    public void setArticleListBean(ArticleListBean articleListBean, boolean isAppend) {
        // A refresh replaces the list, while a load-more appends the new page after the existing
        // articles.
        if (!isAppend){
            mArticleData.clear();
        }
        mArticleData.addAll(articleListBean.data);
        notifyDataSetChanged();
    }

    public void setMenuAndADBean(MenuAndADBean menuAndADBean) {
        mMenuAndADBean = menuAndADBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 keep their own types, and every later position is type 2. For example,
        // position 7 gives 2.
        return position > 1 ? 2 : position;
    }

}
