/*
 * Asks the user to choose between company and personal identity verification, and opens the
 * matching auth screen marked as new. It joins the event bus while its content is built and closes
 * itself when a type-10 message arrives. The back key does not close it; instead it brings up the
 * home screen.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.entity.EventBusMsgEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewIdVerifyActivity extends BaseActivity {

    @Bind(R.id.llLtd)
    LinearLayout mLlLtd;
    @Bind(R.id.llPerson)
    LinearLayout mLlPerson;


    @Override
    protected void initViews() {

    }

    @Override
    protected View createContentView() {
        // The bus is joined here rather than in initViews. The check stops a second registration
        // if content is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return View.inflate(this, R.layout.activity_new_id_verify, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsgEntity msg) {
        // 10: identity verification finished
        if (msg.getMsgType() == 10){
            finish();
        }
    }


    @OnClick({R.id.llLtd, R.id.llPerson})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llLtd:
                Intent intent1 = new Intent(this,NewLtdAuthActivity.class);
                // Both auth screens started from here receive isnew set to true.
                intent1.putExtra("isnew",true);
                startActivity(intent1);
                break;
            case R.id.llPerson:
                Intent intent2 = new Intent(this,NewPersonalAuthActivity.class);
                intent2.putExtra("isnew",true);
                startActivity(intent2);
                break;
        }
    }

    // Back sends the user to the home screen instead of leaving this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            // Returning true consumes the back key, so the base handling never finishes this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters without a check, to match the guarded registration in
        // createContentView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String onClearHistory() {
        // This is the screen's title text, meaning "choose type".
        return "选择类型";
    }
}
