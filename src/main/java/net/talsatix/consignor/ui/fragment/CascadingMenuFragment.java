/*
 * Shows a cascading area menu inside a fragment and passes each area the user selects on to a
 * listener set by the host. The menu is given one AreaSelectForwarder, which reads selectListener
 * at the moment of selection, so the listener can be set or replaced before or after onCreate;
 * while it is null, selections are dropped.
 */
package net.talsatix.consignor.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.talsatix.consignor.bean.Area;
import net.talsatix.consignor.view.selectplace.MyCascadingMenuView;
import net.talsatix.consignor.watcher.AreaListener;

/**
 * Hosts one MyCascadingMenuView, created once in onCreate and handed back as the fragment's view.
 */
public class CascadingMenuFragment extends Fragment {
    private ArrayList<Area> areas = null;
    private static CascadingMenuFragment instance = null;
    private MyCascadingMenuView menuView;

    //用于在地址选择框中，当地址选择项改变时监听数据变化。
    private AreaListener selectListener;
    // 将地址选择监听对象在外部类中的接口暴露
    public void setMenuViewOnSelectListener(AreaListener selectListener) {
        // Can be called again at any time; the next selection goes to the most recent listener.
        this.selectListener = selectListener;
    }
    // 采用内部类，将内部类的对象作为中间监听器使用，连接原始监听器
    class AreaSelectForwarder implements AreaListener {
        @Override
        public void onAreaSelected(Area area) {
            if (selectListener != null) {
                selectListener.onAreaSelected(area);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // areas is still null here, since nothing shown assigns it, so the menu view receives
        // null.
        menuView = new MyCascadingMenuView(getActivity(), areas, null, null);
        AreaSelectForwarder areaSelectForwarder = new AreaSelectForwarder();
        menuView.setCascadingMenuViewOnSelectListener(areaSelectForwarder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same view instance is returned on each call, so it depends on onCreate having
        // already run.
        return menuView;
    }

}
