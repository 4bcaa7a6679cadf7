/*
 * Shows the service menu grid and routes taps on its cells. setData hands the menu bean to
 * GridAdapter and asks the grid to lay out again. onItemClick looks up the tapped menu by position
 * and signs its URL when login is needed. It then calls a presenter action chosen by the menu
 * title, or opens the URL in WebDetailActivity. setPresenter must be called before the named menus
 * are tapped, since those branches call the presenter without a null check.
 */
package net.talsatix.service.holder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.talsatix.service.R;
import net.talsatix.service.activity.WebDetailActivity;
import net.talsatix.service.adapter.GridAdapter;
import net.talsatix.service.bean.MenuAndADBean;
import net.talsatix.service.presenter.ServiceFragmentPresenter;
import net.talsatix.service.view.DrawLineGridView;

/**
 * 服务界面的九宫格界面
 */
public class MenuViewHolder extends BaseHolder<MenuAndADBean> implements AdapterView.OnItemClickListener {
    private final DrawLineGridView mGridView;
    private final GridAdapter mAdapter;
    private MenuAndADBean mMenuAndADBean;
    private ServiceFragmentPresenter mPresenter;

    public MenuViewHolder(View itemView) {
        super(itemView);
        // 初始化九宫格界面
        mGridView = (DrawLineGridView) itemView.findViewById(R.id.grid);
        mAdapter = new GridAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public void setData(MenuAndADBean data, int position) {
        mMenuAndADBean = data;
        mAdapter.setMenuAndADBean(mMenuAndADBean);
        mGridView.requestLayout();
    }

    public void setPresenter(ServiceFragmentPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 九宫格item的点击事件
     * <p>
     * 根据menu_title决定打开的界面，其余的用网页打开
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuAndADBean.DataBean.MenusBean menusBean = mMenuAndADBean.data.menus.get(position);
        String menu_url = menusBean.menu_url;
        String base_url = menusBean.base_url;

        // 是否需要登录
        if (menusBean.need_login > 0) {
            if (mPresenter != null) {
                menu_url = base_url + mPresenter.getSigedUrl(menu_url);
            }
        }

        String menu_title = menusBean.menu_title;

        // 判断点击的是哪个menu
        if ("船舶动态".equals(menu_title)) {
            mPresenter.openShipLocation(menu_url);
            return;
        }

        // The title is lower-cased before the comparison, so "船载WiFi" also matches.
        if ("船载wifi".equals(menu_title.toLowerCase())) {
            mPresenter.openShipWifi();
            return;
        }

        if ("船载视频".equals(menu_title.toLowerCase())) {
            mPresenter.openCameraList();
            return;
        }

        if ("航运保险".equals(menu_title.toLowerCase())) {
            mPresenter.openInsurance();
            return;
        }

        // Three spellings of the invoice title all lead to the same presenter action.
        if ("3%代开".equals(menu_title.toLowerCase()) ||
                "3%代开发票".equals(menu_title.toLowerCase()) ||
                "3%发票代开".equals(menu_title.toLowerCase())) {
            mPresenter.threePercentInvoice();
            return;
        }

        // Any other title falls through to a web page, with menu_title passed as the "title"
        // extra.
        Intent intent = new Intent(itemView.getContext(), WebDetailActivity.class);
        intent.putExtra("url", menu_url);
        intent.putExtra("title", menu_title);
        itemView.getContext().startActivity(intent);
    }
}
