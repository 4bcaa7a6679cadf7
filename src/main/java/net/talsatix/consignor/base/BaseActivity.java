/*
 * Base activity that builds a shared title bar around a content view supplied by the subclass.
 * onCreate goes through ScreenAspect in the same way as AnimActivity, with BaseOnCreateClosure
 * calling onCreateAdvice. That advice runs the parent's create, inflates activity_base, and
 * configures the back button, title, right text and right icon from the overridable hooks. It then
 * adds createContentView's view to flContainer, binds it with ButterKnife, and calls initViews
 * last. onDestroy hides the keyboard and unbinds ButterKnife before the parent teardown.
 */
package net.talsatix.consignor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leo.magic.screen.ScreenAspect;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ResourceUtils;
import net.talsatix.consignor.utils.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *功能:作为继承项目中的activity的基类
 * <br>
 *描述:本类包含对通用标题栏的处理,设置头部左面按钮,中间标题,右面的按钮或者文字
 */
public abstract class BaseActivity extends AnimActivity {
    /**
     * Separate from AnimActivity's static part, because this onCreate is its own join point.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private RelativeLayout titleBar;
    //标题栏返回按钮
    public ImageView ivBack;
    //标题文本
    public TextView tvTitle;
    //标题右边图片按钮
    public ImageView ivRight;
    //标题右边的按钮
    public TextView tvRight;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "net.talsatix.consignor.base.BaseActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 38);
    }

    /**
     * onCreate的实际内容,由ScreenAspect环绕执行
     */
    static final void onCreateAdvice(final BaseActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // This reaches AnimActivity.onCreate, which runs its own advice through ScreenAspect, so
        // the enter animation is applied as well.
        activity.superOnCreate(savedInstanceState);
        // Must come before the findViewById calls below, which all look inside activity_base.
        activity.setContentView(R.layout.activity_base);
        activity.titleBar = (RelativeLayout) activity.findViewById(R.id.rl_titleBar);
        activity.ivBack = (ImageView) activity.findViewById(R.id.ivBack);
        activity.ivBack.setVisibility(activity.isShowBack() ? View.VISIBLE : View.GONE);
        activity.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.exitPage();
            }
        });
        activity.tvTitle = (TextView) activity.findViewById(R.id.tvTitle);
        // The initial title comes from the abstract onClearHistory hook and is not truncated;
        // setTitleText can change it later.
        activity.tvTitle.setText(activity.onClearHistory());
        activity.tvRight = (TextView) activity.findViewById(R.id.tvRight);
        // getRightText must not return null, since isEmpty is called on it; the default empty
        // string leaves tvRight untouched and without a listener.
        String text = activity.getRightText();
        if (!text.isEmpty()) {
            activity.tvRight.setVisibility(View.VISIBLE);
            activity.tvRight.setText(text);
            activity.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onRightTextClick();
                }
            });
        }
        activity.ivRight = (ImageView) activity.findViewById(R.id.ivRight);
        final int rightIconRes = activity.getRightIconRes();
        // Zero, the default, means no icon, so ivRight is left untouched.
        if (rightIconRes != 0) {
            activity.ivRight.setVisibility(View.VISIBLE);
            activity.ivRight.setImageResource(rightIconRes);
            activity.ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onRightIconClick();
                }
            });
        }
        //设置内容到container里
        FrameLayout flContainer = (FrameLayout) activity.findViewById(R.id.flContainer);
        View contentView = activity.createContentView();
        // A null content view is allowed: nothing is added or bound, yet initViews still runs.
        if (contentView != null) {
            flContainer.addView(contentView);

            //给View绑定事件
            ButterKnife.bind(activity, contentView);
        }
        // Runs last, so subclasses can use the title views and any fields bound by ButterKnife.
        activity.initViews();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new BaseOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw BaseActivity.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * 右边文字按钮点击
     */
    public void onRightTextClick() {
    }

    /**
     * 重写这个方法,设置按钮的右边文字
     */
    public String getRightText() {
        return "";
    }

    /**
     * 右边图标按钮点击
     */
    public void onRightIconClick() {
    }

    /**
     *重写这个方法,设置按钮的右边Icon图标
     */
    public int getRightIconRes() {
        return 0;
    }

    /**
     * tvRight is assigned during onCreate, so this must not be called before then.
     */
    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    /**
     * 重写这个方法,可以设置显示返回按钮
     */
    public boolean isShowBack() {
        return false;
    }

    /**
     * 退出页面
     */
    public void exitPage() {
        // finish resolves to AnimActivity.finish, so the exit slide applies here too.
        KeyboardUtils.hideKeyboard(ivBack);
        finish();
    }

    @Override
    protected void onDestroy() {
        // ivBack is passed only as the view that KeyboardUtils needs; unbind releases the views
        // bound in onCreate before the parent's onDestroy runs.
        KeyboardUtils.hideKeyboard(ivBack);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * 显示提示
     */
    public void showToast(String string) {
        ToastUtils.showShort(string);
    }

    /**
     * 获取字符串资源
     */
    public String getResString(int resId) {
        return ResourceUtils.getString(resId);
    }

    /**
     * 判断输入值是否为空
     */
    public boolean checkString(String text) {
        // Returns what FormatUtils.isBlank returns, so true means the text is blank.
        return FormatUtils.isBlank(text);
    }

    /**
     * 获取输入框中的值
     */
    public String getTextOf(TextView text) {
        return FormatUtils.getTrimmedText(text);
    }

    /**
     * 设置标题文字
     */
    public void setTitleText(String title) {
        // Limits the title with FormatUtils.truncateWithEllipsis and a length of 10.
        String s = FormatUtils.truncateWithEllipsis(title, 10);
        tvTitle.setText(s);
    }

    /**
     * 重写这个方法,返回标题文字
     */
    protected abstract String onClearHistory();

    /**
     * 子类覆写返回子类对应的视图
     */
    protected abstract View createContentView();

    /**
     * Called at the end of the onCreate advice, after the content view has been added and bound.
     */
    protected abstract void initViews();

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 不声明受检异常而直接重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static advice reach AnimActivity.onCreate, which a static method cannot call
     * through super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
