/*
 * Abstract base screen with a title bar and a content frame that switches between error, loading
 * and success views. Creation inflates the shared layout, wires the title-bar texts to overridable
 * hooks, and stacks the three state views in the frame. It then calls init, applies the current
 * state and calls initData. Subclasses supply the success view, setup and data loading, and report
 * progress through setState. Creation runs inside ScreenAspect's around advice via
 * LoadActivity$AjcClosure1, and the superclass call goes through AnimActivity's own advised
 * onCreate.
 */
package net.talsatix.service.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.magic.screen.ScreenAspect;

import net.talsatix.service.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class LoadActivity extends AnimActivity {

    /**
     * Values for STATE_CURRENT. updateUi matches no view to STATE_FAILED, so that state hides the
     * error and loading views and leaves the success view INVISIBLE.
     */
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_ERROR = 4;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Starts as STATE_LOADING, so the loading view shows after creation until a subclass calls
     * setState.
     */
    int STATE_CURRENT = STATE_LOADING;
    private View mErrorView;
    private View mSuccessView;
    private View mLoadingView;
    /**
     * Every view field is filled during creation. The setters and title-bar methods below need
     * creation to have run first.
     */
    private TextView mTitle, mTvClose, mTvBack, mTvRight;
    private RelativeLayout mMLlTitleBar;
    private ImageView mIvRight;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LoadActivity.java", LoadActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "net.talsatix.service.activity.LoadActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 41);
    }

    /**
     * Order matters. The layout must be set before findViewById. createView must fill mSuccessView
     * before updateUi reads all three state views. init runs before the first updateUi and
     * initData.
     */
    static final void onCreate_aroundBody0(final LoadActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.callSuperOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_base_service);

        FrameLayout flContainer = (FrameLayout) activity.findViewById(R.id.flContainer);

        activity.mTitle = (TextView) activity.findViewById(R.id.tvTitle);
        activity.mMLlTitleBar = (RelativeLayout) activity.findViewById(R.id.titleBar);
        activity.mIvRight = (ImageView) activity.findViewById(R.id.ivRight);
        activity.mTvClose = (TextView) activity.findViewById(R.id.tvClose);
        activity.mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        activity.mTvBack = (TextView) activity.findViewById(R.id.tvBack);
        // hasBack is read only here, so the back text's visibility is fixed at creation. Its
        // default is false, which hides it.
        activity.mTvBack.setVisibility(activity.hasBack() ? View.VISIBLE : View.GONE);
        activity.mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackClick();
            }
        });
        activity.mTvRight = (TextView) activity.findViewById(R.id.tvRight);
        // setTvRightText is called twice. With the default empty string, the right text is hidden.
        activity.mTvRight.setText(activity.setTvRightText());
        activity.mTvRight.setVisibility(TextUtils.isEmpty(activity.setTvRightText()) ? View.GONE : View.VISIBLE);
        activity.mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onTvRightClick();
            }
        });

        // Calls the no-argument setTitle hook. setTitle(String) can replace the text later.
        activity.mTitle.setText(activity.setTitle());

        activity.mErrorView = View.inflate(activity, R.layout.pager_error, null);
        Button error_btn_retry = (Button) activity.mErrorView.findViewById(R.id.error_btn_retry);
        error_btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only calls initData again. The error view stays until the subclass calls
                // setState with another state.
                activity.initData();
            }
        });
        activity.mLoadingView = View.inflate(activity, R.layout.pager_loading, null);
        // Added in this order, the success view sits on top of the frame. Which view shows is
        // decided by visibility, not by order.
        flContainer.addView(activity.mErrorView);
        flContainer.addView(activity.mLoadingView);
        activity.mSuccessView = activity.createView();
        flContainer.addView(activity.mSuccessView);
        activity.init();
        activity.updateUi();
        activity.initData();
    }

    // Runs the onCreate body through ScreenAspect's around advice.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new LoadActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected abstract void init();

    protected abstract void initData();

    protected abstract View createView();

    public boolean hasBack(){
        return false;
    }
    protected String setTitle() {
        return "详情";
    }

    public int setIvRightDrawable() {
        return 0;
    }

    public String setTvRightText() {
        return "";
    }

    /**
     * Any int is stored. Example: setState(STATE_SUCCESS) makes error GONE, loading GONE and
     * success VISIBLE. setState(STATE_ERROR) shows only the error view, with success INVISIBLE.
     */
    public void setState(int STATE_CURRENT) {
        this.STATE_CURRENT = STATE_CURRENT;
        updateUi();
    }

    private void updateUi() {
        mErrorView.setVisibility(STATE_CURRENT == STATE_ERROR ? View.VISIBLE : View.GONE);
        mLoadingView.setVisibility(STATE_CURRENT == STATE_LOADING ? View.VISIBLE : View.GONE);
        // When not shown, the success view is INVISIBLE rather than GONE, so it still takes its
        // layout space.
        mSuccessView.setVisibility(STATE_CURRENT == STATE_SUCCESS ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setIvRightDrawable(int resDrawable) {
        // Zero leaves the image and its visibility as they were. This method never hides the
        // image.
        if (resDrawable != 0) {
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(resDrawable);
        }
    }

    public void setTvRightColor(int color) {
        mTvRight.setTextColor(color);
    }

    public void onBackClick() {
        finish();
    }

    public void onTvRightClick() {

    }

    public void onIvRightClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setTvCloseVisibility(boolean visibility) {
        mTvClose.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the title bar and the status bar. showTitleBar undoes both by resetting the system UI
     * flags.
     */
    public void fullScreen() {
        mMLlTitleBar.setVisibility(View.GONE);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void showTitleBar() {
        mMLlTitleBar.setVisibility(View.VISIBLE);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Unlike fullScreen, this leaves the system UI flags unchanged.
     */
    public void hideTitleBar() {
        mMLlTitleBar.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // As in the other activities, erasure lets a checked throwable pass undeclared, and the
        // return type allows throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Lets the static body call AnimActivity.onCreate, which runs AnimActivity's own advised
     * creation and opening slide.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
