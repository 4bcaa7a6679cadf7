/*
 * Lets the user choose ship mode or car mode, stores the choice under "ship_or_car" (0 for ship, 1
 * for car), and opens the matching main screen in place of this one. onCreate hands its work to
 * ScreenAspect's around advice. onCreateAdvice sets up the status bar, calls the superclass
 * onCreate, binds the views and creates the presenter that the car button needs. Car mode goes on
 * at once when the app context already marks the user as a car shipper; otherwise shipper info is
 * loaded first.
 */
package nocar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.AnimActivity;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.SharedPrefs;

import nocar.bean.NoCarShipperInfoBean;
import nocar.presenter.ChooseShipOrCarPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChooseShipOrCarActivity extends AnimActivity {

    private ChooseShipOrCarPresenter shipOrCarPresenter;

    @OnClick({R.id.btn_choose_ship, R.id.btn_choose_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_car:
                // 选择无车
                if (AppContext.getInstance().isCarShipper()) {
                    onCarSelected(null);
                    return;
                }
                DialogUtils.showLoading(this, "初始化中，请稍候");
                shipOrCarPresenter.loadShipperInfo();
                break;
            case R.id.btn_choose_ship:
                SharedPrefs.putLong("ship_or_car", 0L);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    // onCreate runs through ScreenAspect's around advice; the real body is onCreateAdvice
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The join point carries this activity and the saved state, and args passes the same
            // values on to the closure.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new ChooseShipOrCarAction(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The static initializer below fills this before any instance exists, which makeJP in onCreate
     * depends on.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChooseShipOrCarActivity.java", ChooseShipOrCarActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "nocar.activity.ChooseShipOrCarActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 34);
    }

    static final void onCreateAdvice(ChooseShipOrCarActivity chooseShipOrCarActivity, Bundle bundle, JoinPoint joinPoint) {
        // Runs before the superclass onCreate and setContentView, so the window flags are in place
        // when the layout is attached.
        chooseShipOrCarActivity.onClearHistory();
        chooseShipOrCarActivity.callSuperOnCreate(bundle);
        chooseShipOrCarActivity.setContentView(R.layout.activity_choose_type);
        ButterKnife.bind(chooseShipOrCarActivity);
        // The presenter is created last; the car button path calls it, so clicks rely on this
        // having run.
        chooseShipOrCarActivity.shipOrCarPresenter = new ChooseShipOrCarPresenter(chooseShipOrCarActivity);
    }

    private void callSuperOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so checked
        // throwables leave onCreate without a throws clause. The method never returns normally.
        throw (T) thrown;
    }

    private void onClearHistory() {
        Window window = getWindow();
        // Only on API 23 and up: the layout extends under the status bar, the window draws the
        // bar's background itself, and the bar is made transparent. The translucent flag added
        // first is cleared again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void onCarSelected(NoCarShipperInfoBean.DataBean dataBean) {
        // 跳转主界面
        SharedPrefs.putLong("ship_or_car", 1L);

        startActivity(new Intent(this, NoCarMainActivity.class));
        finish();

    }
}
