/*
 * Screen where a shipper asks to open invoicing permission at one of two rates, with an optional
 * floating ad. initData marks the page loaded, labels the buttons and creates the presenter;
 * lazyInit asks the presenter for the ad, which arrives through showFloatAd. Either button shows a
 * loading dialog and asks the presenter to switch lists, and either success callback clears the
 * main activity's history and shows a notice dialog. mFloatAdContainer stays null until the ad
 * stub is inflated, which is why the hide animation checks it first.
 */
package invoice.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import invoice.presenter.WantInvoicePresenter;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.TitleLoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.service.activity.WebDetailActivity;

/**
 * 我要开票Fragment
 */

public class WantInvoiceFragment extends TitleLoadFragment implements WantInvoicePresenter.WantInvoiceView {

    @Bind(R.id.btnTen)
    Button mBtnTen;
    @Bind(R.id.btnThree)
    Button mBtnThree;
    @Bind(R.id.vsFloatAd)
    ViewStub mFloatAd;

    private WantInvoicePresenter mPresenter;

    /**
     * The layout inflated from mFloatAd; the ad image and close button are looked up inside it.
     */
    private View mFloatAdContainer;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_want_invoice, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // No request blocks this screen, so it goes straight to the loaded state.
        setState(LoadState.SUCCESS);
        mBtnTen.setText("我要开通9%的发票权限");
        mBtnThree.setText("我要开通3%的发票权限");

        mPresenter = new WantInvoicePresenter(this);
    }

    @Override
    public void lazyInit() {
        mPresenter.loadFloatAd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btnThree, R.id.btnTen})
    public void onViewClicked(View view) {
        // The loading dialog is shown for either button, before the matching presenter request.
        DialogUtils.showLoading(getActivity());
        switch (view.getId()) {
            case R.id.btnTen:
                createTen();
                break;

            case R.id.btnThree:
                createThree();
                break;
        }
    }

    public void createThree() {
        mPresenter.switchToThreeList();
    }

    public void createTen() {
        mPresenter.switchToTenList();
    }

    @Override
    protected String setTitle() {
        return "开票权限开通";
    }

    @Override
    public void onCreateTenSuccess() {
        showInfo();
    }

    @Override
    public void onCreateThreeSuccess() {
        showInfo();
    }

    /**
     * Assumes the host is MainActivity; when the fragment is detached, getActivity is null and the
     * step is skipped.
     */
    private void reCreateFragment() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainActivity) activity).onClearHistory();
        }
    }

    private void showInfo() {
        reCreateFragment();
        // The dialog has a single "确定" button and no confirm action, so it only informs.
        SelectDialog selectDialog = new SelectDialog(getActivity()
                , "开票提醒"
                , "若需要新建开票运单，请前往首页点击“发货”，发布成功后返回列表即可\n点击“我要开票”完成后续操作"
                , "确定"
                , null
                , null);
        selectDialog.show();
    }

    /**
     * Must run at most once per view, because a ViewStub can be inflated only once.
     */
    public void showFloatAd(String imageUrl, final String url) {
        mFloatAdContainer = mFloatAd.inflate();
        // Stays hidden until the image loads, so a failed load leaves no empty ad box on screen.
        mFloatAdContainer.setVisibility(View.GONE);
        ImageView floatAdImage = (ImageView) mFloatAdContainer.findViewById(R.id.ivFloatAd);
        floatAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        ImageView close = (ImageView) mFloatAdContainer.findViewById(R.id.ivBtnClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideFloatAd();
            }
        });

        ImageLoader.loadImageWithListener(imageUrl, floatAdImage, new ImageLoader.LoadListener() {
            @Override
            public void onSuccess() {
                mFloatAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onStartLoad() {

            }

        });

    }


    public void hideFloatAd() {
        animatorHide();
    }

    /**
     * Shrinks the ad by scaling it from 1.0 down to 0 over 300 ms, and does nothing if the ad was
     * never inflated.
     */
    private void animatorHide() {
        if (mFloatAdContainer == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float v = (float) valueAnimator.getAnimatedValue();
                mFloatAdContainer.setScaleX(v);
                mFloatAdContainer.setScaleY(v);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Once the stub has been inflated, ViewStub forwards this visibility change to the
                // inflated layout, which removes the shrunken ad.
                mFloatAd.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }
}
