/*
 * Lists ship messages for the sid passed in the starting intent. createContentView2 reads sid,
 * injects the presenter and builds the adapter before returning the layout. That order lets
 * initViews attach the adapter and empty view, and lets loadData ask the presenter for messages.
 * Results come back through showShips, which appends them as a page and marks the load successful.
 * Tapping an MMSI in a row opens WebShipMessageActivity for that vessel, under the ship-position
 * title.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import java.util.List;

import javax.inject.Inject;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.ShipMessageAdapter;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.ShipDataBean;
import net.talsatix.consignor.holder.ShipMessageHolder;
import net.talsatix.consignor.injection.ShipMessageActivityInjector;
import net.talsatix.consignor.module.ShipMessageActivityFactory;
import net.talsatix.consignor.presenter.ShipMessagePresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

import com.b.a.b_2;

/**
 * 船舶消息列表
 */
public class ShipMessageActivity extends LoadActivity implements ShipMessageHolder.OnMmsiClickListener {

    @Bind(R.id.listview)
    XListView mListview;
    @Bind(R.id.emptyview)
    EmptyView mEmptyview;

    @Inject
    ShipMessagePresenter presenter;
    private ShipMessageAdapter adapter;
    private String sid;

    @Override
    protected View createContentView2() {
        // sid is read before injection so that loadData, which runs later, has the id. If the
        // extra is absent, sid is null and is handed to the presenter unchanged.
        sid = getIntent().getStringExtra("sid");
        ShipMessageActivityInjector.builder().setComponent(new ShipMessageActivityFactory(this)).build().inject(this);

        View view = View.inflate(this, R.layout.activity_ship_message, null);

        adapter = new ShipMessageAdapter(this);

        return view;
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh and load-more are both switched off, so the list holds only what
        // showShips appends.
        mListview.setEmptyView(mEmptyview);
        mListview.setPullLoadEnable(false);
        mListview.setPullRefreshEnable(false);

        mListview.setAdapter(adapter);
    }

    @Override
    public void exitPage() {
        finish();
    }

    @Override
    protected void loadData() {
        presenter.loadMessages(sid);
    }

    @Override
    protected String onClearHistory() {
        // A title extra from the caller takes precedence; without one, the default ship-messages
        // title is used.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "船舶消息";
        }
        return title;
    }

    public void showShips(List<ShipDataBean> ships) {
        adapter.appendPage(ships);
        setState(LoadState.SUCCESS);
    }

    @Override
    public void onMmsiClick(String mmsi) {
        Intent intent = new Intent(this, WebShipMessageActivity.class);
        intent.putExtra("mmsi", mmsi);
        intent.putExtra("title", "船位信息");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.a("31100");
        b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.b("31100");
        b_2.a(this);
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
