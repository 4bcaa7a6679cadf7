/*
 * Fragment with its own title bar above the same error, empty, loading and content stack that
 * LoadFragment uses. onCreateView inflates fragment_titleload and sizes a divider to the status
 * bar height on KitKat and later. It wires the back button, title, left text with a number bubble,
 * right text and right icon from overridable hooks. It then builds the state stack in
 * flTitleContainer, applies the current STATE_CURRENT and calls initData. Subclasses report
 * progress through setState or showEmptyMsg, and the retry button calls initData again.
 */
package net.talsatix.consignor.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.view.BubbleNum;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.service.utils.ViewUtil;

public abstract class TitleLoadFragment extends BaseFragment {


    private View mErrorView;
    private View mLoadingView;
    private View mEmptyView;
    private View mSuccessView;
    private View mTitleBar;
    /**
     * Spacer for the status bar; it is sized only on API 19 and later and is shown or hidden
     * together with the title bar.
     */
    private View mFragmentDevide;
    private RelativeLayout mRlLeft;
    private BubbleNum mLeftBubble;
    public ImageView mIvRight;
    public ImageView mIvBack;
    public TextView mTvTitle;
    public TextView mTvRight;
    private TextView mTvLeft;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View titleView = inflater.inflate(R.layout.fragment_titleload, null);
        mTitleBar = titleView.findViewById(R.id.titleBar);
        mFragmentDevide = titleView.findViewById(R.id.fragment_devide);
        // On older versions the divider keeps the size from its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mFragmentDevide.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.getStatuBarHeight(getActivity())));
        }
        mIvBack = (ImageView) titleView.findViewById(R.id.ivBack);
        // hasBack defaults to false; a click calls onBackClick, which finishes the host activity
        // unless a subclass overrides it.
        mIvBack.setVisibility(hasBack() ? View.VISIBLE : View.GONE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        mTvTitle = (TextView) titleView.findViewById(R.id.tvTitle);
        // Calls the abstract setTitle() hook; setTitle(String) changes the title later.
        mTvTitle.setText(setTitle());
        mTvLeft = (TextView) titleView.findViewById(R.id.tvLeft);
        mRlLeft = (RelativeLayout) titleView.findViewById(R.id.rlLeft);
        mLeftBubble = (BubbleNum) titleView.findViewById(R.id.bubble);
        // The bubble is set up and given 0 before the text hooks run.
        mLeftBubble.setJustBubble(true);
        setLeftBubbleNum(0);
        mTvLeft = (TextView) titleView.findViewById(R.id.tvLeft);
        mTvRight = (TextView) titleView.findViewById(R.id.tvRight);
        String leftText = setTvLeftText();
        // An empty string, the default, leaves the left group without text or a listener; when
        // there is text, the click listener goes on the rlLeft container rather than on the text.
        if (!leftText.isEmpty()) {
            mRlLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText(leftText);
            mRlLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TitleLoadFragment.this.onTvLeftClick();
                }
            });
        }

        // Same pattern as the left text; neither hook may return null, since isEmpty is called on
        // the result.
        String rightText = setTvRightText();
        if (!rightText.isEmpty()) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(rightText);
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TitleLoadFragment.this.onTvRightClick();
                }
            });
        }
        mIvRight = (ImageView) titleView.findViewById(R.id.ivRight);
        final int rightIconRes = setIvRightDrawable();
        // Zero, the default, means no right icon.
        if (rightIconRes != 0) {
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(rightIconRes);
            mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TitleLoadFragment.this.onIvRightClick();
                }
            });
        }
        // The state views go inside flTitleContainer, under the title bar in the same root.
        FrameLayout flLoad = (FrameLayout) titleView.findViewById(R.id.flTitleContainer);
        mErrorView = View.inflate(getContext(), R.layout.pager_error, null);
        Button errorBtnRetry = (Button) mErrorView.findViewById(R.id.error_btn_retry);

        errorBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        mLoadingView = View.inflate(getContext(), R.layout.pager_loading, null);
        mEmptyView = View.inflate(getContext(), R.layout.pager_empty, null);
        flLoad.addView(mErrorView);
        flLoad.addView(mEmptyView);
        flLoad.addView(mLoadingView);
        mSuccessView = createView(inflater);
        flLoad.addView(mSuccessView);
        // Visibility comes from STATE_CURRENT, which starts at 690, so at first only the loading
        // view shows; a recreated view of this retained fragment gets the last state that was set.
        updateUi();
        // Runs after updateUi, so a setState made inside initData overrides the first view shown.
        initData();
        return titleView;
    }

    protected abstract String setTitle();

    /**
     * Overload that changes the title text after creation, unlike the abstract no-argument hook
     * that supplies the first title.
     */
    protected void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public String setTvLeftText() {
        return "";
    }

    public void onIvRightClick() {
    }

    public void onTvRightClick() {
    }

    public void onTvLeftClick() {
    }

    public String setTvRightText() {
        return "";
    }

    public int setIvRightDrawable() {
        return 0;
    }

    public abstract void initData();

    public boolean hasBack() {
        return false;
    }

    public void setLeftBubbleNum(int number) {
        // Null until onCreateView runs, so earlier calls are dropped.
        if (mLeftBubble != null) {
            mLeftBubble.setNum(number);
        }
    }

    /**
     * Back按钮点击事件,如需更改为其他功能,见设置是否存在Back按钮{@link #hasBack()}
     */
    public void onBackClick() {
        // Needs the fragment to be attached, since getActivity is used directly.
        getActivity().finish();
    }

    public abstract View createView(LayoutInflater inflater);


    /**
     * 传入空数据描述
     */
    public void showEmptyMsg(String emptyMessage) {
        // The text is set before setState so the empty view shows the new message; onCreateView
        // must already have run.
        EmptyView emptyView = (EmptyView) mEmptyView.findViewById(R.id.emptyView);
        emptyView.setTvTipText(emptyMessage);
        setState(LoadState.EMPTY);
    }

    private void updateUi() {
        mErrorView.setVisibility(STATE_CURRENT == 410 ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(STATE_CURRENT == 606 ? View.VISIBLE : View.GONE);
        mLoadingView.setVisibility(STATE_CURRENT == 690 ? View.VISIBLE : View.GONE);
        mSuccessView.setVisibility(STATE_CURRENT == 189 ? View.VISIBLE : View.GONE);
    }


    public void setState(LoadState state) {
        STATE_CURRENT = state.getState();
        updateUi();
    }

    /**
     * 返回当前状态
     */
    public int getState() {
        return STATE_CURRENT;
    }

    /**
     * 设置标题栏的是否显示
     */
    public void setTitleBarVisible(boolean visible) {
        // The divider follows the title bar, so hiding the bar also removes the status bar spacer.
        mTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mFragmentDevide.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
