/*
 * Shows one grid cell per entry in the menu list of a MenuAndADBean, each with a title and an icon
 * loaded by Glide. setMenuAndADBean replaces the whole bean and redraws the grid. getCount checks
 * every null level, so a missing bean, data part or menu list gives an empty grid. getView reads
 * the list with no checks and relies on getCount to keep the position in range.
 */
package net.talsatix.service.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.talsatix.service.R;
import net.talsatix.service.bean.MenuAndADBean;

public class GridAdapter extends BaseAdapter {

    private MenuAndADBean mMenuAndADBean;

    @Override
    public int getCount() {
        if (mMenuAndADBean != null && mMenuAndADBean.data != null && mMenuAndADBean.data.menus != null) {
            return mMenuAndADBean.data.menus.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        // A recycled cell is reused as it is, and its title and icon are overwritten below. Only a
        // new cell is inflated.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu, viewGroup, false);
        }
        ImageView mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);

        // The bean, data and menus are non-null here, since getCount returns 0 otherwise and no
        // cell is requested.
        MenuAndADBean.DataBean.MenusBean menusBean = mMenuAndADBean.data.menus.get(i);

        mTvTitle.setText(menusBean.menu_title);

        // Load the menu icon, showing the fallback drawable while loading and on failure
        Glide.with(viewGroup.getContext())
                .load(menusBean.menu_icon)
                .placeholder(R.drawable.menu_pic_load_failed)
                .error(R.drawable.menu_pic_load_failed)
                .centerCrop()
                .crossFade().into(mIvIcon);

        return view;
    }

    public void setMenuAndADBean(MenuAndADBean menuAndADBean) {
        // The bean is stored by reference, not copied.
        mMenuAndADBean = menuAndADBean;
        notifyDataSetChanged();
    }
}
