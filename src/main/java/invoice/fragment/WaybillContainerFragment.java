/*
 * Hosts two child waybill lists under the tags "3%" and "9%", switched by a two-button radio
 * group, with a title bar whose left text, right text and icon change with the chosen tab and the
 * user's permissions. A selection comes from the radio listener or from the one-off idle-time
 * autoSelect and goes to switchFragment, which sets the title texts, picks each tab's class
 * (EmptyFragment when the matching proportion is 0) and shows or adds the child. onDisplay and
 * onTvRightClick look up the checked tab's child by tag and forward to it. A presenter created in
 * onCreateView loads a floating ad, which showFloatAd displays and hideFloatAd shrinks away.
 */
package invoice.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import invoice.activity.PayManagerActivity;
import invoice.presenter.WaybillContainerPresenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.base.BaseFragment;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.view.BubbleNum;
import net.talsatix.service.activity.WebDetailActivity;
import net.talsatix.service.utils.ViewUtil;

import noship.fragment.NoShipMyWaybillFragment;

/**
 * description:运单容器
 */
public class WaybillContainerFragment extends BaseFragment {
    private RadioGroup mRadioGroup;
    /**
     * Fragment tags indexed by tab: index 0 is the left radio button and index 1 the right one;
     * switchFragment, onDisplay and onTvRightClick all find children by these.
     */
    private String[] mTags = {"3%", "9%"};
    public ImageView mIvBack;
    public TextView  mTvRight;
    private TextView mTvLeft;
    public ImageView mIvRight;
    private RelativeLayout mRlLeft;
    private BubbleNum mLeftBubble;
    private WaybillContainerPresenter mPresenter;
    /**
     * Inflated only in showFloatAd, whose result is kept in mFloatAdContainer; that field stays
     * null until then.
     */
    private ViewStub mFloatAd;
    private View mFloatAdContainer;

    /**
     * Returns false here, so the back icon is hidden; an override returning true shows it, and its
     * click runs onBackClick.
     */
    public boolean hasBack() {
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_waybill_container, null);
        View devide = rootView.findViewById(R.id.fragment_devide);
        //4.4以上用状态栏高度占位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below API 19 the divider keeps the height given in the layout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.getStatuBarHeight(getActivity()));
            devide.setLayoutParams(layoutParams);
        }

        // The presenter is created here, so the idle task from lazyInit, which calls loadFloatAd,
        // depends on onCreateView having run first.
        mPresenter = new WaybillContainerPresenter(this);
        mFloatAd = (ViewStub) rootView.findViewById(R.id.vsFloatAd);

        //返回
        mIvBack = ((ImageView) rootView.findViewById(R.id.ivBack));
        mIvBack.setVisibility(hasBack() ? View.VISIBLE : View.GONE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });

        //左边文字和气泡
        mTvLeft  = (TextView) rootView.findViewById(R.id.tvLeft);
        mRlLeft  = (RelativeLayout) rootView.findViewById(R.id.rlLeft);
        mLeftBubble = ((BubbleNum) rootView.findViewById(R.id.bubble));
        mLeftBubble.setJustBubble(true);
        // Only now is mLeftBubble assigned; before this point setLeftBubbleNum does nothing.
        setLeftBubbleNum(0);

        mTvLeft  = (TextView) rootView.findViewById(R.id.tvLeft);
        mTvRight = (TextView) rootView.findViewById(R.id.tvRight);
        // Both texts start out empty; switchFragment fills them once a tab is chosen.
        mTvLeft.setText("");
        mTvRight.setText("");
        //左右点击
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTvLeftClick();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTvRightClick();
            }
        });

        //右边图标
        mIvRight = ((ImageView) rootView.findViewById(R.id.ivRight));
        //默认没有
        int res = setIvRightDrawable();
        // A result of 0 means no icon: the view keeps its layout visibility and gets no listener.
        if (res != 0) {//如果有
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(res);
            mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onIvRightClick();
                }
            });
        }

        mRadioGroup = ((RadioGroup) rootView.findViewById(R.id.radioGroup));
        // User taps and the check() calls made in switchFragment both reach this listener. check()
        // on the id that is already checked does not fire it again, so the nesting stops after one
        // level.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioLeft) {
                    switchFragment(0);
                } else if (checkedId == R.id.radioRight) {
                    switchFragment(1);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onDisplay() {
        super.onDisplay();
        FragmentManager fm = getChildFragmentManager();

        // The event is forwarded only to the checked tab's child, and only when that child is the
        // real list type. An EmptyFragment or a child that has not been added is skipped, and with
        // no button checked nothing is forwarded.
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.radioLeft) {
            Fragment fragment = fm.findFragmentByTag(mTags[0]);
            if (fragment != null && fragment instanceof ThreeNoShipMyWaybillFragment) {
                ((ThreeNoShipMyWaybillFragment) fragment).onDisplay();
            }
        } else if (mRadioGroup.getCheckedRadioButtonId() == R.id.radioRight) {
            Fragment fragment = fm.findFragmentByTag(mTags[1]);
            if (fragment != null && fragment instanceof NoShipMyWaybillFragment) {
                ((NoShipMyWaybillFragment) fragment).onDisplay();
            }
        }
    }

    @Override
    public void lazyInit() {
        // The work runs the first time this thread's queue has nothing else to do; returning false
        // removes the handler, so each lazyInit call runs it once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                autoSelect();
                mPresenter.loadFloatAd();
                return false;
            }
        });
    }

    /**
     * The left tab wins when both proportions are 1. If neither is 1, or if user info is null, no
     * tab is checked and no child is added until the user taps a button.
     */
    private void autoSelect() {
        UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo != null) {
            int p1 = userInfo.getData().getProportion_3();
            int p2 = userInfo.getData().getProportion_10();
            if (p1 == 1) {
                switchFragment(0);
            } else if (p2 == 1) {
                switchFragment(1);
            }
        }
    }

    /**
     * Index 0 is the left tab and 1 the right, matching mTags. Title texts are set first, then the
     * class overrides clear them for empty tabs, and only then is the child shown.
     */
    private void switchFragment(int index) {
        try {

            // The controller is used here only for its hasAuth3200 and hasAuth4100 checks.
            BaseController controller = new BaseController();
            //设置按钮


            if (index == 0) {
                // Checking the button keeps the radio state in step when the switch comes from
                // autoSelect rather than a tap.
                mRadioGroup.check(R.id.radioLeft);
                if (controller.hasAuth3200()) {
                    setTvRightText("发票管理");
                } else {
                    setTvRightText("");
                }
                if (controller.hasAuth4100()) {
                    setTvLeftText("付款审批");
                } else {
                    setTvLeftText("");
                }
            } else if (index == 1) {
                mRadioGroup.check(R.id.radioRight);
                if (AppContext.getInstance().canCreateWaybill()) {
                    setTvRightText("新增运单");
                } else {
                    setTvRightText("");
                }
                setTvLeftText("");
            }

            // Default class for each tab; an entry is replaced by EmptyFragment below when the
            // matching proportion is 0. The class is used only when no child with that tag exists
            // yet, so a child that has already been added keeps its type.
            Class[] css = {ThreeNoShipMyWaybillFragment.class, NoShipMyWaybillFragment.class};
            UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
            //判断 发票权限
            if (userInfo.getData().getProportion_3() == 0) {
                css[0] = EmptyFragment.class;
                if (index == 0) {//如果空的Fragment被选中 则不显示文字
                    setTvLeftText("");
                    setTvRightText("");
                }
            }
            // The left text was already cleared for index 1 above, so only the right text needs
            // clearing here.
            if (userInfo.getData().getProportion_10() == 0) {
                css[1] = EmptyFragment.class;
                if (index == 1) {//如果空的Fragment被选中 则不显示文字
                    setTvRightText("");
                }
            }

            String tag = mTags[index];
            FragmentManager fm = getChildFragmentManager();
            Fragment fragment = fm.findFragmentByTag(tag);

            FragmentTransaction transaction = fm.beginTransaction();

            // Hide every visible child so that only the selected one stays on screen.
            // Support library 25's getFragments() is null until a first child is added.
            List<Fragment> list = fm.getFragments();
            for (Fragment f : list == null ? java.util.Collections.<Fragment>emptyList() : list) {
                if (f.isVisible()) {
                    transaction.hide(f);
                }
            }

            // An existing child is shown again rather than recreated, so its list state survives
            // switching tabs.
            if (fragment != null) {
                transaction.show(fragment);
            } else {
                // newInstance calls the class's no-argument constructor; a reflection failure ends
                // in the catch below and the tab stays blank.
                transaction.add(R.id.flTitleContainer, (Fragment) css[index].newInstance(), tag);
            }

            // Unlike commit(), this does not throw when state has already been saved, for example
            // when the idle handler runs late. The change may then be lost on restore. It runs at
            // once, so the nested call made by check() above has added the child before this call
            // looks for it; a second add under the same tag would stack a copy.
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            // Any exception is only printed, and title texts already set above stay as they are.
            e.printStackTrace();
        }
    }

    public void onTvLeftClick() {
        startActivity(new Intent(getContext(), PayManagerActivity.class));
    }

    /**
     * Does nothing until onCreateView has found the bubble view.
     */
    public void setLeftBubbleNum(int num) {
        if (mLeftBubble != null) {
            mLeftBubble.setNum(num);
        }
    }

    /**
     * Uses the same lookup as onDisplay: the right text's action belongs to the active child, so
     * on an EmptyFragment tab the tap does nothing.
     */
    public void onTvRightClick() {
        FragmentManager fm = getChildFragmentManager();

        if (mRadioGroup.getCheckedRadioButtonId() == R.id.radioLeft) {
            Fragment fragment = fm.findFragmentByTag(mTags[0]);
            if (fragment != null && fragment instanceof ThreeNoShipMyWaybillFragment) {
                ((ThreeNoShipMyWaybillFragment) fragment).onTvRightClick();
            }
        } else if (mRadioGroup.getCheckedRadioButtonId() == R.id.radioRight) {
            Fragment fragment = fm.findFragmentByTag(mTags[1]);
            if (fragment != null && fragment instanceof NoShipMyWaybillFragment) {
                ((NoShipMyWaybillFragment) fragment).onTvRightClick();
            }
        }
    }

    public void setTvLeftText(String text) {
        mTvLeft.setText(text);
        // An empty or null text hides the view with GONE so it takes no space; any other text
        // shows it.
        mTvLeft.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setTvRightText(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * 右边图标的点击事件
     */
    public void onIvRightClick() {

    }

    /**
     * 默认右边Drawable的ID
     *
     * @return 返回0代表不设置值
     */
    public int setIvRightDrawable() {
        return 0;
    }

    public void onBackClick() {
        getActivity().finish();
    }

    public void showFloatAd(final String pictureUrl, final String url) {
        // A ViewStub can be inflated only once, so this is meant to run at most once per view. The
        // container stays GONE until the picture has loaded.
        mFloatAdContainer = mFloatAd.inflate();
        mFloatAdContainer.setVisibility(View.GONE);
        ImageView ivFloatAd = (ImageView) mFloatAdContainer.findViewById(R.id.ivFloatAd);
        ivFloatAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                // The link is passed to the web page under the key "url".
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        ImageView ivClose = (ImageView) mFloatAdContainer.findViewById(R.id.ivBtnClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatAd();
            }
        });
        ImageLoader.loadImageWithListener(pictureUrl, ivFloatAd, new ImageLoader.LoadListener() {
            @Override
            public void onStartLoad() {

            }

            @Override
            public void onSuccess() {
                mFloatAdContainer.setVisibility(View.VISIBLE);
            }

            // On failure the container stays hidden.
            @Override
            public void onFailed() {

            }
        });
    }

    public void hideFloatAd() {
        animatorHide();
    }

    private void animatorHide() {
        // A null container means showFloatAd has not run, so there is nothing to hide.
        if (mFloatAdContainer == null) {
            return;
        }

        // Scales from 1 down to 0 over 300 ms, shrinking the ad about its pivot; the scale is not
        // reset afterwards.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mFloatAdContainer.setScaleX(value);
                mFloatAdContainer.setScaleY(value);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The stub is set GONE only when the shrink has finished, so the animation is seen
                // first.
                mFloatAd.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }
}
