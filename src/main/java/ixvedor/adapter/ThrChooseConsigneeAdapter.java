/*
 * Lists name-bearing entries for picking a consignee and tracks one selected index, which holders
 * read through the adapter passed to them. Replacing the list resets the choice, except that a
 * one-entry list is picked automatically.
 */
package ixvedor.adapter;

import java.util.List;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

import ixvedor.bean.ThrChooseConsigneeBean;
import ixvedor.holder.ThrChooseConsigneeHolder;

/**
 * ==============================================================================
 *
 * <p>功能描述:选择收货人
 *
 * ==============================================================================
 */
public class ThrChooseConsigneeAdapter extends BinderListAdapter<ThrChooseConsigneeBean.NameBean> {

  /**
   * -1 means nothing is selected.
   */
  private int selectedPosition = -1;

  @Override
  protected ItemBinder createHolder(int type) {
    return new ThrChooseConsigneeHolder(this);
  }

  @Override
  public void replaceItems(List<? extends ThrChooseConsigneeBean.NameBean> items) {
    // With exactly one entry it is selected at once; zero or two and more entries clear the
    // choice.
    if (items.size() == 1) {
      selectedPosition = 0;
    } else {
      selectedPosition = -1;
    }
    super.replaceItems(items);
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  /**
   * No range check is made; every row is redrawn so the old and new choice both update.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    notifyDataSetChanged();
  }
}
