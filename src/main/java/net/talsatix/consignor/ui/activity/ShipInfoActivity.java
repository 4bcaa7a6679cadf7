/*
 * Screen that inflates activity_ship_info as its content, with a fixed title and a back button.
 * exitPage simply finishes the activity.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;

public class ShipInfoActivity  extends LoadActivity {

    @Bind(R.id.wv_shipinfo)
    WebView wvShipinfo;


    @Override
    protected View createContentView2() {
        View contentview = View.inflate(this, R.layout.activity_ship_info, null);
        return contentview;
    }

    @Override
    public void exitPage() {
     finish();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String onClearHistory() {
        // This fixed title is returned to LoadActivity, and ShipMessageActivity passes the same
        // text as the title extra when it opens the web ship view.
        return "船位信息";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
