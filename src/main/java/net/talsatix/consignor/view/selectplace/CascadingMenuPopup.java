/*
 * Shows the area picker as a popup that fills its parent, and passes on to an outside listener
 * whatever area the user picks. The constructor builds the picker view at once, handing it the
 * area list, the location data and the popup itself as the view's click listener. Picks made
 * inside the view reach the outside listener through an inner forwarder, which then closes the
 * popup. A click on the view itself reports an Area with code "-1".
 */
package net.talsatix.consignor.view.selectplace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.bean.Area;
import net.talsatix.consignor.bean.Update_location_result.Data;
import net.talsatix.consignor.watcher.AreaListener;

public class CascadingMenuPopup extends PopupWindow implements View.OnClickListener{
	private MyCascadingMenuView cascadingMenuView;
	private Context context;
	private AreaListener selectListener;
	private ArrayList<Area> areas = null;
	List<Data> locationData;
	
	/**
	 * setupMenu runs here, so the areas and locationData must already be filled when the popup is
	 * built.
	 */
	public CascadingMenuPopup(Context context,ArrayList<Area> areas,List<Data> locationData) {
		this.context = context;
		this.areas = areas;
		this.locationData=locationData;
		setupMenu();
	}
	
	/**
	 * 设置联动菜单的选择监听器
	 * */
	public void setMenuViewOnSelectListener(AreaListener l) {
		this.selectListener = l;
	}
	
	public void setupMenu() {
		cascadingMenuView = new MyCascadingMenuView(context,areas,locationData,this);
		setContentView(cascadingMenuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		
		// Picks go through the forwarder instead of straight to selectListener, so the popup can
		// close itself after each one.
		cascadingMenuView.setCascadingMenuViewOnSelectListener(new MenuSelectForwarder());
	}
	
	/**
	 * 将从menuview收到的消息转发给菜单的监听器
	 */
	class MenuSelectForwarder implements AreaListener {

		@Override
		public void onAreaSelected(Area selectedItem) {
			// With no outside listener set, a pick is dropped and the popup stays open.
			if(selectListener != null) {
				selectListener.onAreaSelected(selectedItem);
				dismiss();
			}
		}
	}

	/**
	 * Runs when the content view is clicked, because the view was given this popup as its click
	 * listener; "-1" marks that no real place was chosen.
	 */
	@Override
	public void onClick(View v) {
		Area area = new Area();
		area.setCode("-1");
		selectListener.onAreaSelected(area);
		dismiss();
	}

	public void loadHistory() {
		cascadingMenuView.loadHistory();
	}
}
