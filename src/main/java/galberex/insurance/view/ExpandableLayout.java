/*
 * Shows a clickable header row and an expandable section below it, and toggles the section with a
 * height animation when the header is clicked. onFinishInflate binds the child views by id and
 * applies the initial state without animation. onMeasure caches the section's natural height,
 * which the click handler then hands to ExpandAnimation. ExpandAnimation resizes the section frame
 * by frame. An optional listener receives height values during the animation and the new expanded
 * state after each click.
 */
package galberex.insurance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.talsatix.consignor.R;

/**
 * ExpandableLayout 可展开隐藏的布局
 */
public class ExpandableLayout extends LinearLayout {

    /**
     * Natural heights cached by onMeasure; 0 means not measured yet, so a child that measures 0 is
     * measured again on the next pass.
     */
    int expandHeight = 0;           // 展开高度
    int collapseHeight = 0;         // 折叠高度
    private LinearLayout collapseView;
    private LinearLayout expandView;
    private ImageView iconView;    // 显示的图标
    private TextView expandTextView;
    private boolean expanded = false;   //  是否处于展开状态
    private int collapseViewId;
    private int expandViewId;
    private int iconViewId;
    private int textViewId;
    private ExpandableLayoutListener listener = null;   // 展开状态改变监听器
    private Animation expandAnimation;
    private Animation collapseAnimation;
    private Context context;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default ids from resources, which onFinishInflate passes to bindViews; textViewId is set
        // only here and is not a bindViews parameter.
        this.collapseViewId = R.id.collapse_value;
        this.expandViewId = R.id.expand_value;
        this.iconViewId = R.id.icon_value;
        this.textViewId = R.id.tv_expand;
        this.expanded = false;
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the section with an unspecified height to learn its full height even while it
        // is hidden. This needs the views bound first, which onFinishInflate does.
        if (expandHeight == 0) {
            expandView.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
            expandHeight = expandView.getMeasuredHeight();
        }
        if (collapseHeight == 0) {
            collapseView.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
            collapseHeight = collapseView.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews(collapseViewId, expandViewId, iconViewId, expanded);
    }

    /**
     * 布局绑定，设置监听器，展开隐藏显示的布局，初始化
     *
     * @param collapseViewId 折叠时显示的界面
     * @param expandViewId   展开的部分
     * @param iconViewId     显示图标
     * @param expanded       是否处于展开状态
     */
    public void bindViews(int collapseViewId, int expandViewId, int iconViewId, boolean expanded) {
        this.expanded = expanded;
        this.collapseViewId = collapseViewId;
        this.expandViewId = expandViewId;
        this.iconViewId = iconViewId;

        collapseView = (LinearLayout) this.findViewById(this.collapseViewId);
        expandView = (LinearLayout) this.findViewById(this.expandViewId);
        iconView = (ImageView) this.findViewById(this.iconViewId);
        expandTextView = (TextView) this.findViewById(textViewId);
        // Only the header row reacts to clicks, and each click runs ExpandClickListener to animate
        // and flip the state.
        this.collapseView.setOnClickListener(new ExpandClickListener());
        setShowExpand(expanded);
    }

    public void setExpandableLayoutOnChangedListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public void setShowExpand(boolean is_expand) {
        this.expanded = is_expand;
        if (is_expand) {  // 显示展开时候
            // Height goes back to WRAP_CONTENT because the height animation leaves a fixed pixel
            // height in the layout params, 0 after a collapse.
            ViewGroup.LayoutParams lp = expandView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            expandView.setLayoutParams(lp);
            expandView.setVisibility(VISIBLE);
            iconView.setImageResource(R.drawable.icon_expand_close);
            expandTextView.setText("收起");
            expandTextView.setTextColor(getResources().getColor(cn.leo.photopicker.R.color.colorPrimary));
        } else {
            expandView.setVisibility(GONE);
            iconView.setImageResource(R.drawable.icon_expand_open);
            expandTextView.setText("展开");
            expandTextView.setTextColor(getResources().getColor(cn.leo.photopicker.R.color.colorPrimary));
        }
    }

    /**
     * 展开/折叠时改变高度的动画
     */
    class ExpandAnimation extends Animation {
        private View  target;
        private int height;
        private boolean expanding;

        public ExpandAnimation(View target, int height, boolean expanding) {
            this.target = target;
            this.height = height;
            this.expanding = expanding;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Each frame sets the target's height to a share of the full height. With 300 px at
            // interpolated time 0.4, expanding gives 120 and collapsing gives 300*0.6 = 180. The
            // params are changed in place, and requestLayout applies them.
            int nowHeight;
            if (expanding) {
                nowHeight = (int) (height * interpolatedTime);
            } else {
                nowHeight = (int) (height * (1 - interpolatedTime));
            }
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            lp.height = nowHeight;
            target.requestLayout();
            // The first frame that finds the target GONE makes it visible and reports the height
            // as positive; every other frame reports it negated.
            if (target.getVisibility() == View.GONE) {
                target.setVisibility(View.VISIBLE);
                if (ExpandableLayout.this.listener != null) {
                    ExpandableLayout.this.listener.onHeightChanged(nowHeight);
                }
            } else {
                if (ExpandableLayout.this.listener != null) {
                    ExpandableLayout.this.listener.onHeightChanged(-nowHeight);
                }
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

    }

    private class ExpandClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            // Cancels a height animation still running on the layout, so a quick second click
            // replaces the first.
            ExpandableLayout.this.clearAnimation();
            if (!ExpandableLayout.this.expanded) {
                // Each animation is built on its first click with the expandHeight known then, and
                // is reused afterwards; a later change to expandHeight does not reach it. It is
                // started on this layout while it resizes expandView.
                if (ExpandableLayout.this.expandAnimation == null) {
                    ExpandableLayout.this.expandAnimation = new ExpandAnimation
                            (ExpandableLayout.this.expandView, ExpandableLayout.this.expandHeight, true);
                    ExpandableLayout.this.expandAnimation.setDuration(200L);
                }
                ExpandableLayout.this.startAnimation(ExpandableLayout.this.expandAnimation);
                // Plays R.anim.animalpha on the section itself alongside the height change.
                expandView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animalpha));
                iconView.setImageResource(R.drawable.icon_expand_close);
                expandTextView.setText("收起");
                expanded = true;
            } else {
                // The flag is flipped before the animation here but after it in the expand branch;
                // both branches hold the new state by the time the listener is told.
                ExpandableLayout.this.expanded = false;
                if (ExpandableLayout.this.collapseAnimation == null) {
                    ExpandableLayout.this.collapseAnimation = new ExpandAnimation(ExpandableLayout.this
                            .expandView, ExpandableLayout.this.expandHeight, false);
                    ExpandableLayout.this.collapseAnimation.setDuration(200L);
                }
                ExpandableLayout.this.startAnimation(ExpandableLayout.this.collapseAnimation);
                iconView.setImageResource(R.drawable.icon_expand_open);
                expandTextView.setText("展开");
            }
            if (ExpandableLayout.this.listener != null) {
                ExpandableLayout.this.listener.onExpandStateChanged(expanded);
            }
        }
    }
}
