/*
 * Concrete Lottie refresh header. The constructor inflates its layout, takes the animation and
 * title views from it, and applies the XML attributes for size, margin, finish duration, spinner
 * style, animation, text size, colors and texts. Each text comes from its attribute, else from the
 * matching non-null static default, else from a string resource. At runtime onStateChanged swaps
 * the title to match the refresh state, and onFinish shows the finish or failure text. A
 * preferences store and key are prepared unless the context is a FragmentActivity already holding
 * fragments.
 */
package com.xz.common.view.refresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.xz.common.R;

public class LottieHeader extends LottieAbstract<LottieHeader> implements RefreshHeader {

    public String textPulling;//"下拉开始刷新"
    public String textLoading;//"正在刷新"
    public String textRelease;//"释放立即刷新"
    public String textFinish;//"刷新完成"
    public String textFailed;//"刷新失败"
    public String textSecondary;//"释放进入二楼"
    public String textRefreshing;

    /**
     * The constructor appends the context's class name, giving one key per hosting class within
     * the "ClassicsHeader" preferences.
     */
    public String lastUpdateKey = "LAST_UPDATE_TIME";
    public SharedPreferences preferences;

    public LottieHeader(Context context) {
        this(context, null);
    }

    public LottieHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating attaches the layout to this view, so the findViewById calls below search it.
        View.inflate(context, R.layout.srl_lottie_header, this);

        lottieView = findViewById(R.id.srl_lottie_view);
        titleView = findViewById(R.id.srl_lottie_title);


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LottieHeader);
        // The cast requires the animation view's parent to be a LinearLayout.
        LinearLayout.LayoutParams lpArrow = (LinearLayout.LayoutParams) lottieView.getLayoutParams();
        lpArrow.rightMargin = ta.getDimensionPixelSize(R.styleable.LottieHeader_srlLottieMarginRight, SmartUtil.dp2px(8.0F));
        // A single srlLottieSize attribute sets both width and height; getLayoutDimension also
        // accepts match_parent and wrap_content, and the layout's own values stay when the
        // attribute is absent.
        lpArrow.width = ta.getLayoutDimension(R.styleable.LottieHeader_srlLottieSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.LottieHeader_srlLottieSize, lpArrow.height);

        finishDuration = ta.getInt(R.styleable.LottieHeader_srlFinishDuration, finishDuration);
        // The attribute is used as an index into SpinnerStyle.values, so it must be within that
        // array. The default is the current mSpinnerStyle.ordinal.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.LottieHeader_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        if (ta.hasValue(R.styleable.LottieHeader_srlLottieRes)) {//不一定有值，所以要判断
            int rawResource = ta.getResourceId(R.styleable.LottieHeader_srlLottieRes, 0);
            // An id of 0 names no resource, so whatever animation the layout set is kept.
            if (rawResource != 0) {
                lottieView.setAnimation(rawResource);
            }
        }
        if (ta.hasValue(R.styleable.LottieHeader_srlTextSizeTitle)) {//不一定有值，所以要判断
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.LottieHeader_srlTextSizeTitle, SmartUtil.dp2px(12.0F)));
        }

        if (ta.hasValue(R.styleable.LottieHeader_srlPrimaryColor)) {//不一定有值，所以要判断
            // The kernel is still null here, so this only stores the color and sets
            // primaryColorSet, which stops setPrimaryColors from replacing it with a theme color;
            // setAccentColor below likewise sets accentColorSet.
            super.setPrimaryColor(ta.getColor(R.styleable.LottieHeader_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.LottieHeader_srlAccentColor)) {//不一定有值，所以要判断
            setAccentColor(ta.getColor(R.styleable.LottieHeader_srlAccentColor, 0));
        }

        if (ta.hasValue(R.styleable.LottieHeader_srlTextPulling)) {
            textPulling = ta.getString(R.styleable.LottieHeader_srlTextPulling);
        } else {
            // Static defaults affect only headers constructed after they are assigned; a null
            // default falls through to the string resource.
            textPulling = defaultTextPulling != null ? defaultTextPulling : context.getString(R.string.srl_header_pulling);

        }
        if (ta.hasValue(R.styleable.LottieHeader_srlTextLoading)) {
            textLoading = ta.getString(R.styleable.LottieHeader_srlTextLoading);
        } else {
            textLoading = defaultTextLoading != null ? defaultTextLoading : context.getString(R.string.srl_header_loading);
        }
        if (ta.hasValue(R.styleable.LottieHeader_srlTextRelease)) {
            textRelease = ta.getString(R.styleable.LottieHeader_srlTextRelease);
        } else {
            textRelease = defaultTextRelease != null ? defaultTextRelease : context.getString(R.string.srl_header_release);
        }
        if (ta.hasValue(R.styleable.LottieHeader_srlTextFinish)) {
            textFinish = ta.getString(R.styleable.LottieHeader_srlTextFinish);
        } else {
            textFinish = defaultTextFinish != null ? defaultTextFinish : context.getString(R.string.srl_header_finish);
        }
        if (ta.hasValue(R.styleable.LottieHeader_srlTextFailed)) {
            textFailed = ta.getString(R.styleable.LottieHeader_srlTextFailed);
        } else {
            textFailed = defaultTextFailed != null ? defaultTextFailed : context.getString(R.string.srl_header_failed);
        }
        if (ta.hasValue(R.styleable.LottieHeader_srlTextSecondary)) {
            textSecondary = ta.getString(R.styleable.LottieHeader_srlTextSecondary);
        } else {
            textSecondary = defaultTextSecondary != null ? defaultTextSecondary : context.getString(R.string.srl_header_secondary);
        }

        if (ta.hasValue(R.styleable.LottieHeader_srlTextRefreshing)) {
            textRefreshing = ta.getString(R.styleable.LottieHeader_srlTextRefreshing);
        } else {
            textRefreshing = defaultTextRefreshing != null ? defaultTextRefreshing : context.getString(R.string.srl_header_refreshing);
        }

        // The TypedArray is released here, so every attribute read must come before this call.
        ta.recycle();

        // The layout editor preview shows the refreshing text; at runtime the pulling text shows.
        titleView.setText(isInEditMode() ? textRefreshing : textPulling);

        try {
            // Any Throwable from this check is printed and the setup below still runs; returning
            // early leaves preferences null and lastUpdateKey unchanged.
            if (context instanceof FragmentActivity && ((FragmentActivity) context).getSupportFragmentManager().getFragments().size() > 0) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        lastUpdateKey += context.getClass().getName();
        preferences = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);

    }

    /**
     * Assign these before constructing headers to change the text of every header that lacks the
     * matching attribute.
     */
    public static String defaultTextPulling;
    public static String defaultTextLoading;
    public static String defaultTextRelease;
    public static String defaultTextFinish;
    public static String defaultTextFailed;
    public static String defaultTextSecondary;
    public static String defaultTextRefreshing;

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success) {
            // The text is set before super.onFinish schedules the animation to stop.
            titleView.setText(textFinish);
        } else {
            titleView.setText(textFailed);
        }
        // The base returns finishDuration, which sets how long this text stays visible.
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed leave the title as it is; RefreshReleased shares the refreshing text,
        // so that text appears as soon as the user lets go.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText(textPulling);
                break;
            case Refreshing:
            case RefreshReleased:
                titleView.setText(textRefreshing);
                break;
            case ReleaseToRefresh:
                titleView.setText(textRelease);
                break;
            case ReleaseToTwoLevel:
                titleView.setText(textSecondary);
                break;
            case Loading:
                titleView.setText(textLoading);
                break;
        }
    }

}
