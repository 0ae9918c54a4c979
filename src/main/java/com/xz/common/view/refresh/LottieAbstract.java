/*
 * Base for a SmartRefreshLayout component that shows a Lottie animation with a title line. A
 * subclass must set lottieView and titleView before the callbacks and setters run, since most of
 * them use these views without a null check. The layout drives the cycle: onInitialized keeps the
 * kernel and asks it to paint primaryColor behind the component, onReleased starts the animation,
 * and onFinish schedules it to stop and returns how long to hold the result. The type parameter
 * lets the fluent setters return the subclass through self.
 */
package com.xz.common.view.refresh;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public abstract class LottieAbstract<T extends LottieAbstract<?>> extends SimpleComponent {

    /**
     * Returned from onFinish as the number of milliseconds the finished state stays.
     */
    public int finishDuration = 500;//数据显示多久后消失
    public int paddingTop = 20;
    public int paddingBottom = 20;
    public boolean primaryColorSet;//特征色是否被设置
    public boolean accentColorSet;//强调色是否被设置
    public int primaryColor;//特征色，用于设置背景色
    public RefreshKernel kernel;
    /**
     * Zero means not yet measured; onMeasure reads and normalizes the padding only while it is
     * zero.
     */
    public int contentHeight = 0;//子视图中最大的测量高度

    public TextView titleView;
    public LottieAnimationView lottieView;

    public LottieAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets the inherited mSpinnerStyle. A subclass may replace it from XML attributes.
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The stop is delayed one second no matter what finishDuration is, so the animation keeps
        // running while the result text shows.
        lottieView.postDelayed(lottieView::cancelAnimation, 1000);
        return finishDuration;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        this.kernel = kernel;
        this.kernel.requestDrawBackgroundFor(this, this.primaryColor);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        onStartAnimator(refreshLayout, height, extendHeight);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int maxDragHeight, int extendHeight) {
        lottieView.playAnimation();
    }

    @SuppressWarnings("unchecked")
    public T self() {
        // The unchecked cast holds as long as each subclass passes itself as T, as LottieHeader
        // does.
        return (T) this;
    }

    /**
     * 设置标题文字颜色
     *
     * @param accentColor 强调色
     */
    public T setAccentColor(@ColorInt int accentColor) {
        this.accentColorSet = true;
        // titleView must already be set. The flag keeps setPrimaryColors from overwriting this
        // color.
        this.titleView.setTextColor(accentColor);
        return self();
    }

    /**
     * 设置lottie动画资源
     * @param rawRes a raw resource id
     * @return T
     */
    public T setAnimationRes(@RawRes int rawRes) {
        if (lottieView != null) {
            lottieView.setAnimation(rawRes);
        }
        return self();
    }

    /**
     * 设置首要的背景颜色色，如果要手动设置一定要在setPrimaryColors以前设置才会有效
     *
     * @param primaryColor 特征色
     */
    public T setPrimaryColor(@ColorInt int primaryColor) {
        primaryColorSet = true;
        this.primaryColor = primaryColor;
        // Before onInitialized the kernel is null, so the color is only stored, and onInitialized
        // requests it later.
        if (kernel != null) {
            kernel.requestDrawBackgroundFor(this, primaryColor);
        }
        return self();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lottieView.postDelayed(lottieView::cancelAnimation, 1000);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentHeight == 0) {//只有高度为零的时候才重新获取实际占据的高度
            paddingTop = getPaddingTop();//获取头部设置的Padding值
            paddingBottom = getPaddingBottom();//获取头部设置的Padding值
            // A padding of 0 on either side is replaced by SmartUtil.dp2px(20.0F). The result is saved
            // for non-exact measures.
            if (paddingTop == 0 || paddingBottom == 0) {//如果头部Padding有一个没被调整过,则沿用估算值
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                paddingTop = paddingTop == 0 ? SmartUtil.dp2px(20.0F) : paddingTop;
                paddingBottom = paddingBottom == 0 ? SmartUtil.dp2px(20.0F) : paddingBottom;
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            setClipToPadding(false);//允许在Padding区域内绘制
        }

        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            if (measuredHeight < contentHeight) {
                // For example, an exact height of 80 with content 120 gives -20 on each side;
                // otherwise both are cleared to 0.
                int padding = (measuredHeight - contentHeight) / 2;
                setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // Non-exact measures restore the padding saved on the first pass, undoing anything an
            // earlier exact pass set.
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first pass records the tallest child; once the value is non-zero, later passes
        // skip both this scan and the padding setup.
        if (contentHeight == 0) {
            for (int i = 0; i < getChildCount(); i++) {
                int measuredHeight = getChildAt(i).getMeasuredHeight();
                if (contentHeight < measuredHeight) {
                    contentHeight = measuredHeight;
                }
            }
        }
    }

    /**
     * Applies theme colors only where no explicit color was set: colors[0] becomes the background
     * unless the background is a BitmapDrawable, and colors[1] becomes the title color. Each flag
     * is cleared again afterwards, so these theme colors do not count as explicit and a later call
     * can replace them. An empty array changes nothing.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable) && !primaryColorSet) {
                setPrimaryColor(colors[0]);
                primaryColorSet = false;
            }
            if (!accentColorSet) {
                if (colors.length > 1) {
                    setAccentColor(colors[1]);
                }
                accentColorSet = false;
            }
        }
    }
}
