/*
 * Gives each custom XML attribute of this module a fixed integer identifier, so code can name an
 * attribute by field instead of by raw number. Entries are listed in ASCII order of their names,
 * and the values rise strictly down the list, from 2130968782 to 2130969925. R$styleable stores
 * these same numbers inside its int arrays, and a lookup there finds an attribute only when the
 * numbers match, so a value changed here must be changed there too. Every field is a static final
 * int with a literal value, which Java copies into each class that reads it, so those classes must
 * be recompiled after any change.
 */
package com.xz.common;

public final class R$attr {
    /**
     * Sole entry of R$styleable.ClearableEditText, so ClearableEditText_clet_clearSrc is 0. The
     * similar pclet_clearSrc further down is a separate identifier with its own number, and it is
     * read through PwdClearableEditText instead.
     */
    public static final int clet_clearSrc = 2130968782;
    /**
     * minTextSize, precision and sizeToFit sit far apart in this list, yet together they form
     * R$styleable.AutofitTextView in rising order: 2130969346 at index 0, 2130969471 at index 1
     * and 2130969608 at index 2.
     */
    public static final int minTextSize = 2130969346;
    /**
     * The six mv_ values are consecutive, 2130969402 through 2130969407, and fill
     * R$styleable.MsgView in this same order, so each one's index there is its value minus
     * 2130969402.
     */
    public static final int mv_backgroundColor = 2130969402;
    public static final int mv_cornerRadius = 2130969403;
    public static final int mv_isRadiusHalfHeight = 2130969404;
    public static final int mv_isWidthHeightEqual = 2130969405;
    public static final int mv_strokeColor = 2130969406;
    public static final int mv_strokeWidth = 2130969407;
    /**
     * The pclet_ values 2130969447 to 2130969453 fill all seven slots of
     * R$styleable.PwdClearableEditText. The pet_ entries below use separate numbers, 2130969459
     * and 2130969460, for PwdEditText.
     */
    public static final int pclet_clearSrc = 2130969447;
    public static final int pclet_closeEyeSrc = 2130969448;
    public static final int pclet_eyeSrc = 2130969449;
    public static final int pclet_hint = 2130969450;
    public static final int pclet_textColor = 2130969451;
    public static final int pclet_textColorHint = 2130969452;
    public static final int pclet_textSize = 2130969453;
    public static final int pet_closeEyeSrc = 2130969459;
    public static final int pet_eyeSrc = 2130969460;
    public static final int precision = 2130969471;
    /**
     * The five rcv_ values are consecutive and map to RemoteControlView indices 0 to 4.
     * rcv_fan_end_color comes before rcv_fan_start_color because the names sort that way, so end
     * is index 3 and start is index 4.
     */
    public static final int rcv_background_color = 2130969491;
    public static final int rcv_direction_margin = 2130969492;
    public static final int rcv_direction_src = 2130969493;
    public static final int rcv_fan_end_color = 2130969494;
    public static final int rcv_fan_start_color = 2130969495;
    /**
     * rv_backgroundColor through rv_strokeWidth, 2130969511 to 2130969532, are the 22 shared slots
     * of every Round group in R$styleable. rv_textPressColor, 2130969533, is the one extra slot,
     * and it appears only in RoundTextView, RoundView, SkinRoundTextView and SkinRoundView.
     */
    public static final int rv_backgroundColor = 2130969511;
    public static final int rv_backgroundPressColor = 2130969512;
    public static final int rv_cornerRadius = 2130969513;
    public static final int rv_cornerRadius_BL = 2130969514;
    public static final int rv_cornerRadius_BR = 2130969515;
    public static final int rv_cornerRadius_TL = 2130969516;
    public static final int rv_cornerRadius_TR = 2130969517;
    public static final int rv_gradientAngle = 2130969518;
    public static final int rv_gradientCenterColor = 2130969519;
    public static final int rv_gradientCenterX = 2130969520;
    public static final int rv_gradientCenterY = 2130969521;
    public static final int rv_gradientEndColor = 2130969522;
    public static final int rv_gradientGradientRadius = 2130969523;
    public static final int rv_gradientStartColor = 2130969524;
    public static final int rv_gradientType = 2130969525;
    public static final int rv_gradientUseLevel = 2130969526;
    public static final int rv_isRadiusHalfHeight = 2130969527;
    public static final int rv_isRippleEnable = 2130969528;
    public static final int rv_isWidthHeightEqual = 2130969529;
    public static final int rv_strokeColor = 2130969530;
    public static final int rv_strokePressColor = 2130969531;
    public static final int rv_strokeWidth = 2130969532;
    public static final int rv_textPressColor = 2130969533;
    /**
     * The 27 s-prefixed values run without a gap from 2130969534 to 2130969560 and fill
     * R$styleable.SuperButton. A SuperButton index is therefore the value minus 2130969534; for
     * example, sGravity, 2130969548, gives 14.
     */
    public static final int sCornersBottomLeftRadius = 2130969534;
    public static final int sCornersBottomRightRadius = 2130969535;
    public static final int sCornersRadius = 2130969536;
    public static final int sCornersTopLeftRadius = 2130969537;
    public static final int sCornersTopRightRadius = 2130969538;
    public static final int sGradientAngle = 2130969539;
    public static final int sGradientCenterColor = 2130969540;
    public static final int sGradientCenterX = 2130969541;
    public static final int sGradientCenterY = 2130969542;
    public static final int sGradientEndColor = 2130969543;
    public static final int sGradientGradientRadius = 2130969544;
    public static final int sGradientStartColor = 2130969545;
    public static final int sGradientType = 2130969546;
    public static final int sGradientUseLevel = 2130969547;
    public static final int sGravity = 2130969548;
    public static final int sSelectorDisableColor = 2130969549;
    public static final int sSelectorNormalColor = 2130969550;
    public static final int sSelectorPressedColor = 2130969551;
    public static final int sShapeType = 2130969552;
    public static final int sSizeHeight = 2130969553;
    public static final int sSizeWidth = 2130969554;
    public static final int sSolidColor = 2130969555;
    public static final int sStrokeColor = 2130969556;
    public static final int sStrokeDashGap = 2130969557;
    public static final int sStrokeDashWidth = 2130969558;
    public static final int sStrokeWidth = 2130969559;
    public static final int sUseSelector = 2130969560;
    public static final int sizeToFit = 2130969608;
    /**
     * The sl_ values cover 2130969609 to 2130969620. sl_strokeColor and sl_strokeWidth, the two
     * just below sl_topShow, appear only in ShadowStrokeConstraintLayout, which is why sl_topShow
     * sits at index 9 in the other Shadow groups but at 11 there.
     */
    public static final int sl_bottomShow = 2130969609;
    public static final int sl_cornerRadius = 2130969610;
    public static final int sl_dx = 2130969611;
    public static final int sl_dy = 2130969612;
    public static final int sl_fillColor = 2130969613;
    public static final int sl_leftShow = 2130969614;
    public static final int sl_rightShow = 2130969615;
    public static final int sl_shadowColor = 2130969616;
    public static final int sl_shadowLimit = 2130969617;
    public static final int sl_strokeColor = 2130969618;
    public static final int sl_strokeWidth = 2130969619;
    public static final int sl_topShow = 2130969620;
    /**
     * The srl values feed R$styleable.LottieHeader, whose 19 slots follow this order.
     * srlLottieRes, 2130969681, is index 5 there and is also the only slot of SkinLottieHeader.
     */
    public static final int srlAccentColor = 2130969637;
    public static final int srlClassicsSpinnerStyle = 2130969638;
    public static final int srlEnableLastTime = 2130969656;
    public static final int srlFinishDuration = 2130969667;
    public static final int srlLottieMarginRight = 2130969680;
    public static final int srlLottieRes = 2130969681;
    public static final int srlLottieSize = 2130969682;
    public static final int srlPrimaryColor = 2130969683;
    public static final int srlTextFailed = 2130969686;
    public static final int srlTextFinish = 2130969687;
    public static final int srlTextLoading = 2130969688;
    public static final int srlTextPulling = 2130969690;
    public static final int srlTextRefreshing = 2130969691;
    public static final int srlTextRelease = 2130969692;
    public static final int srlTextSecondary = 2130969693;
    public static final int srlTextSizeTime = 2130969694;
    public static final int srlTextSizeTitle = 2130969695;
    public static final int srlTextTimeMarginTop = 2130969696;
    public static final int srlTextUpdate = 2130969697;
    /**
     * The tl_ values feed five tab groups, each taking a different subset. The seven tl_bg
     * entries, 2130969877 to 2130969883, appear only in SlidingTabLayout. tl_gif, the tl_icon
     * entries, the animation and bounce flags, and tl_is_center appear only in CommonTabLayout.
     */
    public static final int tl_bgSelectColor = 2130969877;
    public static final int tl_bgUnselectColor = 2130969878;
    public static final int tl_bg_margin_bottom = 2130969879;
    public static final int tl_bg_margin_left = 2130969880;
    public static final int tl_bg_margin_right = 2130969881;
    public static final int tl_bg_margin_top = 2130969882;
    public static final int tl_bg_radius = 2130969883;
    public static final int tl_divider_color = 2130969884;
    public static final int tl_divider_padding = 2130969885;
    public static final int tl_divider_width = 2130969886;
    public static final int tl_gif = 2130969887;
    public static final int tl_iconGravity = 2130969888;
    public static final int tl_iconHeight = 2130969889;
    public static final int tl_iconMargin = 2130969890;
    public static final int tl_iconVisible = 2130969891;
    public static final int tl_iconWidth = 2130969892;
    public static final int tl_indicator_anim_duration = 2130969893;
    public static final int tl_indicator_anim_enable = 2130969894;
    public static final int tl_indicator_bounce_enable = 2130969895;
    public static final int tl_indicator_color = 2130969896;
    public static final int tl_indicator_corner_radius = 2130969897;
    public static final int tl_indicator_gravity = 2130969898;
    public static final int tl_indicator_height = 2130969899;
    public static final int tl_indicator_margin_bottom = 2130969900;
    public static final int tl_indicator_margin_left = 2130969901;
    public static final int tl_indicator_margin_right = 2130969902;
    public static final int tl_indicator_margin_top = 2130969903;
    public static final int tl_indicator_other_color = 2130969904;
    public static final int tl_indicator_style = 2130969905;
    public static final int tl_indicator_width = 2130969906;
    public static final int tl_indicator_width_equal_title = 2130969907;
    public static final int tl_is_center = 2130969908;
    public static final int tl_is_singleLine = 2130969909;
    /**
     * tl_tab_layout, tl_tab_margin and tl_tab_smothScrollOnClick appear only in
     * CustomScrollTabLayout, at indices 0, 1 and 2. tl_tab_padding, which sits between them here,
     * belongs to the other tab groups instead.
     */
    public static final int tl_tab_layout = 2130969910;
    public static final int tl_tab_margin = 2130969911;
    public static final int tl_tab_padding = 2130969912;
    public static final int tl_tab_smothScrollOnClick = 2130969913;
    public static final int tl_tab_space_equal = 2130969914;
    public static final int tl_tab_width = 2130969915;
    public static final int tl_textAllCaps = 2130969916;
    public static final int tl_textBold = 2130969917;
    public static final int tl_textSelectColor = 2130969918;
    /**
     * tl_textSelectSize and tl_textUnselectSize are read only by CommonTabLayout and
     * SlidingTabLayout. ScrollTabLayout, SimpleScrollTabLayout and CustomScrollTabLayout step
     * straight from 2130969918 to 2130969920 to 2130969922.
     */
    public static final int tl_textSelectSize = 2130969919;
    public static final int tl_textUnselectColor = 2130969920;
    public static final int tl_textUnselectSize = 2130969921;
    public static final int tl_textsize = 2130969922;
    public static final int tl_underline_color = 2130969923;
    public static final int tl_underline_gravity = 2130969924;
    public static final int tl_underline_height = 2130969925;

    /**
     * Private, so no instance can be made; the class only holds static values.
     */
    private R$attr() {
    }
}
