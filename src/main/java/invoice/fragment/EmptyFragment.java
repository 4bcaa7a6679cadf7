/*
 * Shows a placeholder screen: onCreateView builds an EmptyView in code instead of inflating a
 * layout, and fills it with the emptymsg drawable and the text 暂无记录, passing null for its last two
 * settings.
 */
package invoice.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.base.BaseFragment;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.service.R;

public class EmptyFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EmptyView emptyView = new EmptyView(getActivity(),null);
        emptyView.setEmptyInfo(R.drawable.emptymsg,"暂无记录",null,null);
        return emptyView;
    }
}
