/*
 * Bundles attribute identifiers into named int arrays and gives each array one constant per slot,
 * so a view passes the array to obtainStyledAttributes and reads each value from the returned
 * TypedArray at that constant. The constants are positions, not identifiers:
 * AutofitTextView_precision is 1 because AutofitTextView[1] is 2130969471, the number
 * R$attr.precision holds. Entries in every array rise in numeric order and the constants follow
 * that order, so adding or removing an identifier shifts every later index in that group. Many
 * groups share identifiers at different positions, so an index is valid only with its own array.
 */
package com.xz.common;

public final class R$styleable {
    /**
     * minTextSize, precision and sizeToFit take slots 0, 1 and 2 because their identifiers rise in
     * that order. Reading index 2 from a TypedArray built with this array returns the sizeToFit
     * value.
     */
    public static final int AutofitTextView_minTextSize = 0;
    public static final int AutofitTextView_precision = 1;
    public static final int AutofitTextView_sizeToFit = 2;
    /**
     * Three slots, so a TypedArray obtained with this array has length 3 and valid indices 0 to 2.
     */
    public static final int[] AutofitTextView = {2130969346, 2130969471, 2130969608};
    /**
     * Only one attribute, so the group's only valid index is 0.
     */
    public static final int ClearableEditText_clet_clearSrc = 0;
    public static final int[] ClearableEditText = {2130968782};
    /**
     * CommonTabLayout is the widest tab group, with 38 slots. tl_divider_color opens it at 0,
     * tl_underline_height closes it at 37, and the indicator entries occupy 9 to 22.
     */
    public static final int CommonTabLayout_tl_divider_color = 0;
    public static final int CommonTabLayout_tl_divider_padding = 1;
    public static final int CommonTabLayout_tl_divider_width = 2;
    public static final int CommonTabLayout_tl_gif = 3;
    public static final int CommonTabLayout_tl_iconGravity = 4;
    public static final int CommonTabLayout_tl_iconHeight = 5;
    public static final int CommonTabLayout_tl_iconMargin = 6;
    public static final int CommonTabLayout_tl_iconVisible = 7;
    public static final int CommonTabLayout_tl_iconWidth = 8;
    public static final int CommonTabLayout_tl_indicator_anim_duration = 9;
    public static final int CommonTabLayout_tl_indicator_anim_enable = 10;
    public static final int CommonTabLayout_tl_indicator_bounce_enable = 11;
    public static final int CommonTabLayout_tl_indicator_color = 12;
    public static final int CommonTabLayout_tl_indicator_corner_radius = 13;
    public static final int CommonTabLayout_tl_indicator_gravity = 14;
    public static final int CommonTabLayout_tl_indicator_height = 15;
    public static final int CommonTabLayout_tl_indicator_margin_bottom = 16;
    public static final int CommonTabLayout_tl_indicator_margin_left = 17;
    public static final int CommonTabLayout_tl_indicator_margin_right = 18;
    public static final int CommonTabLayout_tl_indicator_margin_top = 19;
    /**
     * Index 20 holds 2130969905 because the array steps from 2130969903 at 19 straight to
     * 2130969905. The same attribute is 18 in SlidingTabLayout and 11 in ScrollTabLayout.
     */
    public static final int CommonTabLayout_tl_indicator_style = 20;
    public static final int CommonTabLayout_tl_indicator_width = 21;
    public static final int CommonTabLayout_tl_indicator_width_equal_title = 22;
    public static final int CommonTabLayout_tl_is_center = 23;
    public static final int CommonTabLayout_tl_is_singleLine = 24;
    public static final int CommonTabLayout_tl_tab_padding = 25;
    public static final int CommonTabLayout_tl_tab_space_equal = 26;
    public static final int CommonTabLayout_tl_tab_width = 27;
    public static final int CommonTabLayout_tl_textAllCaps = 28;
    public static final int CommonTabLayout_tl_textBold = 29;
    public static final int CommonTabLayout_tl_textSelectColor = 30;
    public static final int CommonTabLayout_tl_textSelectSize = 31;
    public static final int CommonTabLayout_tl_textUnselectColor = 32;
    public static final int CommonTabLayout_tl_textUnselectSize = 33;
    public static final int CommonTabLayout_tl_textsize = 34;
    public static final int CommonTabLayout_tl_underline_color = 35;
    public static final int CommonTabLayout_tl_underline_gravity = 36;
    public static final int CommonTabLayout_tl_underline_height = 37;
    /**
     * The array has five entries per row, so row r, counting from 0, starts at index 5r; for
     * example, the fifth row begins with index 20, 2130969905.
     */
    public static final int[] CommonTabLayout = {
            2130969884, 2130969885, 2130969886, 2130969887, 2130969888,
            2130969889, 2130969890, 2130969891, 2130969892, 2130969893,
            2130969894, 2130969895, 2130969896, 2130969897, 2130969898,
            2130969899, 2130969900, 2130969901, 2130969902, 2130969903,
            2130969905, 2130969906, 2130969907, 2130969908, 2130969909,
            2130969912, 2130969914, 2130969915, 2130969916, 2130969917,
            2130969918, 2130969919, 2130969920, 2130969921, 2130969922,
            2130969923, 2130969924, 2130969925};
    /**
     * CustomScrollTabLayout reuses only the colour and size text attributes of the other tab
     * groups, plus three of its own at indices 0 to 2. tl_textsize is 7 here against 34 in
     * CommonTabLayout.
     */
    public static final int CustomScrollTabLayout_tl_tab_layout = 0;
    public static final int CustomScrollTabLayout_tl_tab_margin = 1;
    public static final int CustomScrollTabLayout_tl_tab_smothScrollOnClick = 2;
    public static final int CustomScrollTabLayout_tl_textAllCaps = 3;
    public static final int CustomScrollTabLayout_tl_textBold = 4;
    public static final int CustomScrollTabLayout_tl_textSelectColor = 5;
    public static final int CustomScrollTabLayout_tl_textUnselectColor = 6;
    public static final int CustomScrollTabLayout_tl_textsize = 7;
    /**
     * Eight slots. The array goes from 2130969911 directly to 2130969913, so
     * tl_tab_smothScrollOnClick lands at index 2.
     */
    public static final int[] CustomScrollTabLayout = {
            2130969910, 2130969911, 2130969913, 2130969916, 2130969917,
            2130969918, 2130969920, 2130969922};
    /**
     * All 19 srl attributes appear in ascending order. The srlText entries run from index 8,
     * srlTextFailed, to 18, srlTextUpdate, with the size and margin entries at 15 to 17 placed
     * between them by name order.
     */
    public static final int LottieHeader_srlAccentColor = 0;
    public static final int LottieHeader_srlClassicsSpinnerStyle = 1;
    public static final int LottieHeader_srlEnableLastTime = 2;
    public static final int LottieHeader_srlFinishDuration = 3;
    public static final int LottieHeader_srlLottieMarginRight = 4;
    public static final int LottieHeader_srlLottieRes = 5;
    public static final int LottieHeader_srlLottieSize = 6;
    public static final int LottieHeader_srlPrimaryColor = 7;
    public static final int LottieHeader_srlTextFailed = 8;
    public static final int LottieHeader_srlTextFinish = 9;
    public static final int LottieHeader_srlTextLoading = 10;
    public static final int LottieHeader_srlTextPulling = 11;
    public static final int LottieHeader_srlTextRefreshing = 12;
    public static final int LottieHeader_srlTextRelease = 13;
    public static final int LottieHeader_srlTextSecondary = 14;
    public static final int LottieHeader_srlTextSizeTime = 15;
    public static final int LottieHeader_srlTextSizeTitle = 16;
    public static final int LottieHeader_srlTextTimeMarginTop = 17;
    public static final int LottieHeader_srlTextUpdate = 18;
    /**
     * Four rows make 19 slots, so valid indices are 0 to 18, ending at 2130969697.
     */
    public static final int[] LottieHeader = {
            2130969637, 2130969638, 2130969656, 2130969667, 2130969680,
            2130969681, 2130969682, 2130969683, 2130969686, 2130969687,
            2130969688, 2130969690, 2130969691, 2130969692, 2130969693,
            2130969694, 2130969695, 2130969696, 2130969697};
    /**
     * MsgView's six slots match the six mv_ identifiers one to one, so mv_strokeWidth, the
     * highest, is index 5.
     */
    public static final int MsgView_mv_backgroundColor = 0;
    public static final int MsgView_mv_cornerRadius = 1;
    public static final int MsgView_mv_isRadiusHalfHeight = 2;
    public static final int MsgView_mv_isWidthHeightEqual = 3;
    public static final int MsgView_mv_strokeColor = 4;
    public static final int MsgView_mv_strokeWidth = 5;
    public static final int[] MsgView = {
            2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407};
    /**
     * Seven slots starting at 2130969447. Each index equals the identifier minus that base; for
     * example, pclet_textSize, 2130969453, gives 6.
     */
    public static final int PwdClearableEditText_pclet_clearSrc = 0;
    public static final int PwdClearableEditText_pclet_closeEyeSrc = 1;
    public static final int PwdClearableEditText_pclet_eyeSrc = 2;
    public static final int PwdClearableEditText_pclet_hint = 3;
    public static final int PwdClearableEditText_pclet_textColor = 4;
    public static final int PwdClearableEditText_pclet_textColorHint = 5;
    public static final int PwdClearableEditText_pclet_textSize = 6;
    public static final int[] PwdClearableEditText = {
            2130969447, 2130969448, 2130969449, 2130969450, 2130969451,
            2130969452, 2130969453};
    /**
     * Two slots. The close-eye entry comes first because 2130969459 is smaller than 2130969460, so
     * it is read at index 0 and the eye entry at 1.
     */
    public static final int PwdEditText_pet_closeEyeSrc = 0;
    public static final int PwdEditText_pet_eyeSrc = 1;
    public static final int[] PwdEditText = {2130969459, 2130969460};
    /**
     * rcv_fan_end_color is 3 and rcv_fan_start_color is 4 because indices follow the identifiers,
     * not a start-then-end reading order.
     */
    public static final int RemoteControlView_rcv_background_color = 0;
    public static final int RemoteControlView_rcv_direction_margin = 1;
    public static final int RemoteControlView_rcv_direction_src = 2;
    public static final int RemoteControlView_rcv_fan_end_color = 3;
    public static final int RemoteControlView_rcv_fan_start_color = 4;
    public static final int[] RemoteControlView = {
            2130969491, 2130969492, 2130969493, 2130969494, 2130969495};
    /**
     * RoundConstraintLayout has 22 slots: colours first, then the five corner-radius entries at 2
     * to 6 (rv_cornerRadius_TL is 5), gradient settings at 7 to 15, and finally the flags and
     * stroke settings.
     */
    public static final int RoundConstraintLayout_rv_backgroundColor = 0;
    public static final int RoundConstraintLayout_rv_backgroundPressColor = 1;
    public static final int RoundConstraintLayout_rv_cornerRadius = 2;
    public static final int RoundConstraintLayout_rv_cornerRadius_BL = 3;
    public static final int RoundConstraintLayout_rv_cornerRadius_BR = 4;
    public static final int RoundConstraintLayout_rv_cornerRadius_TL = 5;
    public static final int RoundConstraintLayout_rv_cornerRadius_TR = 6;
    public static final int RoundConstraintLayout_rv_gradientAngle = 7;
    public static final int RoundConstraintLayout_rv_gradientCenterColor = 8;
    public static final int RoundConstraintLayout_rv_gradientCenterX = 9;
    public static final int RoundConstraintLayout_rv_gradientCenterY = 10;
    public static final int RoundConstraintLayout_rv_gradientEndColor = 11;
    public static final int RoundConstraintLayout_rv_gradientGradientRadius = 12;
    public static final int RoundConstraintLayout_rv_gradientStartColor = 13;
    public static final int RoundConstraintLayout_rv_gradientType = 14;
    public static final int RoundConstraintLayout_rv_gradientUseLevel = 15;
    public static final int RoundConstraintLayout_rv_isRadiusHalfHeight = 16;
    public static final int RoundConstraintLayout_rv_isRippleEnable = 17;
    public static final int RoundConstraintLayout_rv_isWidthHeightEqual = 18;
    public static final int RoundConstraintLayout_rv_strokeColor = 19;
    public static final int RoundConstraintLayout_rv_strokePressColor = 20;
    public static final int RoundConstraintLayout_rv_strokeWidth = 21;
    /**
     * Same 22 identifiers as RoundFrameLayout, RoundLinearLayout and RoundRelativeLayout, so an
     * index taken from any of these four groups reads the same attribute in the others.
     */
    public static final int[] RoundConstraintLayout = {
            2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
            2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
            2130969521, 2130969522, 2130969523, 2130969524, 2130969525,
            2130969526, 2130969527, 2130969528, 2130969529, 2130969530,
            2130969531, 2130969532};
    /**
     * Index values here equal RoundConstraintLayout's one for one; for example, rv_isRippleEnable
     * is 17 in both.
     */
    public static final int RoundFrameLayout_rv_backgroundColor = 0;
    public static final int RoundFrameLayout_rv_backgroundPressColor = 1;
    public static final int RoundFrameLayout_rv_cornerRadius = 2;
    public static final int RoundFrameLayout_rv_cornerRadius_BL = 3;
    public static final int RoundFrameLayout_rv_cornerRadius_BR = 4;
    public static final int RoundFrameLayout_rv_cornerRadius_TL = 5;
    public static final int RoundFrameLayout_rv_cornerRadius_TR = 6;
    public static final int RoundFrameLayout_rv_gradientAngle = 7;
    public static final int RoundFrameLayout_rv_gradientCenterColor = 8;
    public static final int RoundFrameLayout_rv_gradientCenterX = 9;
    public static final int RoundFrameLayout_rv_gradientCenterY = 10;
    public static final int RoundFrameLayout_rv_gradientEndColor = 11;
    public static final int RoundFrameLayout_rv_gradientGradientRadius = 12;
    public static final int RoundFrameLayout_rv_gradientStartColor = 13;
    public static final int RoundFrameLayout_rv_gradientType = 14;
    public static final int RoundFrameLayout_rv_gradientUseLevel = 15;
    public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 16;
    public static final int RoundFrameLayout_rv_isRippleEnable = 17;
    public static final int RoundFrameLayout_rv_isWidthHeightEqual = 18;
    public static final int RoundFrameLayout_rv_strokeColor = 19;
    public static final int RoundFrameLayout_rv_strokePressColor = 20;
    public static final int RoundFrameLayout_rv_strokeWidth = 21;
    /**
     * Identical identifier list to RoundConstraintLayout's array.
     */
    public static final int[] RoundFrameLayout = {
            2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
            2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
            2130969521, 2130969522, 2130969523, 2130969524, 2130969525,
            2130969526, 2130969527, 2130969528, 2130969529, 2130969530,
            2130969531, 2130969532};
    /**
     * RoundLinearLayout repeats the 22-slot layout. rv_strokeWidth, the highest identifier in it
     * at 2130969532, is the last index, 21.
     */
    public static final int RoundLinearLayout_rv_backgroundColor = 0;
    public static final int RoundLinearLayout_rv_backgroundPressColor = 1;
    public static final int RoundLinearLayout_rv_cornerRadius = 2;
    public static final int RoundLinearLayout_rv_cornerRadius_BL = 3;
    public static final int RoundLinearLayout_rv_cornerRadius_BR = 4;
    public static final int RoundLinearLayout_rv_cornerRadius_TL = 5;
    public static final int RoundLinearLayout_rv_cornerRadius_TR = 6;
    public static final int RoundLinearLayout_rv_gradientAngle = 7;
    public static final int RoundLinearLayout_rv_gradientCenterColor = 8;
    public static final int RoundLinearLayout_rv_gradientCenterX = 9;
    public static final int RoundLinearLayout_rv_gradientCenterY = 10;
    public static final int RoundLinearLayout_rv_gradientEndColor = 11;
    public static final int RoundLinearLayout_rv_gradientGradientRadius = 12;
    public static final int RoundLinearLayout_rv_gradientStartColor = 13;
    public static final int RoundLinearLayout_rv_gradientType = 14;
    public static final int RoundLinearLayout_rv_gradientUseLevel = 15;
    public static final int RoundLinearLayout_rv_isRadiusHalfHeight = 16;
    public static final int RoundLinearLayout_rv_isRippleEnable = 17;
    public static final int RoundLinearLayout_rv_isWidthHeightEqual = 18;
    public static final int RoundLinearLayout_rv_strokeColor = 19;
    public static final int RoundLinearLayout_rv_strokePressColor = 20;
    public static final int RoundLinearLayout_rv_strokeWidth = 21;
    public static final int[] RoundLinearLayout = {
            2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
            2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
            2130969521, 2130969522, 2130969523, 2130969524, 2130969525,
            2130969526, 2130969527, 2130969528, 2130969529, 2130969530,
            2130969531, 2130969532};
    /**
     * RoundRelativeLayout keeps the same numbering, so rv_gradientType is 14, as in the other
     * Round layout groups.
     */
    public static final int RoundRelativeLayout_rv_backgroundColor = 0;
    public static final int RoundRelativeLayout_rv_backgroundPressColor = 1;
    public static final int RoundRelativeLayout_rv_cornerRadius = 2;
    public static final int RoundRelativeLayout_rv_cornerRadius_BL = 3;
    public static final int RoundRelativeLayout_rv_cornerRadius_BR = 4;
    public static final int RoundRelativeLayout_rv_cornerRadius_TL = 5;
    public static final int RoundRelativeLayout_rv_cornerRadius_TR = 6;
    public static final int RoundRelativeLayout_rv_gradientAngle = 7;
    public static final int RoundRelativeLayout_rv_gradientCenterColor = 8;
    public static final int RoundRelativeLayout_rv_gradientCenterX = 9;
    public static final int RoundRelativeLayout_rv_gradientCenterY = 10;
    public static final int RoundRelativeLayout_rv_gradientEndColor = 11;
    public static final int RoundRelativeLayout_rv_gradientGradientRadius = 12;
    public static final int RoundRelativeLayout_rv_gradientStartColor = 13;
    public static final int RoundRelativeLayout_rv_gradientType = 14;
    public static final int RoundRelativeLayout_rv_gradientUseLevel = 15;
    public static final int RoundRelativeLayout_rv_isRadiusHalfHeight = 16;
    public static final int RoundRelativeLayout_rv_isRippleEnable = 17;
    public static final int RoundRelativeLayout_rv_isWidthHeightEqual = 18;
    public static final int RoundRelativeLayout_rv_strokeColor = 19;
    public static final int RoundRelativeLayout_rv_strokePressColor = 20;
    public static final int RoundRelativeLayout_rv_strokeWidth = 21;
    public static final int[] RoundRelativeLayout = {
            2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
            2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
            2130969521, 2130969522, 2130969523, 2130969524, 2130969525,
            2130969526, 2130969527, 2130969528, 2130969529, 2130969530,
            2130969531, 2130969532};
    /**
     * RoundTextView extends the 22 layout slots with rv_textPressColor at 22. It comes last
     * because 2130969533 is the largest identifier in the group.
     */
    public static final int RoundTextView_rv_backgroundColor = 0;
    public static final int RoundTextView_rv_backgroundPressColor = 1;
    public static final int RoundTextView_rv_cornerRadius = 2;
    public static final int RoundTextView_rv_cornerRadius_BL = 3;
    public static final int RoundTextView_rv_cornerRadius_BR = 4;
    public static final int RoundTextView_rv_cornerRadius_TL = 5;
    public static final int RoundTextView_rv_cornerRadius_TR = 6;
    public static final int RoundTextView_rv_gradientAngle = 7;
    public static final int RoundTextView_rv_gradientCenterColor = 8;
    public static final int RoundTextView_rv_gradientCenterX = 9;
    public static final int RoundTextView_rv_gradientCenterY = 10;
    public static final int RoundTextView_rv_gradientEndColor = 11;
    public static final int RoundTextView_rv_gradientGradientRadius = 12;
    public static final int RoundTextView_rv_gradientStartColor = 13;
    public static final int RoundTextView_rv_gradientType = 14;
    public static final int RoundTextView_rv_gradientUseLevel = 15;
    public static final int RoundTextView_rv_isRadiusHalfHeight = 16;
    public static final int RoundTextView_rv_isRippleEnable = 17;
    public static final int RoundTextView_rv_isWidthHeightEqual = 18;
    public static final int RoundTextView_rv_strokeColor = 19;
    public static final int RoundTextView_rv_strokePressColor = 20;
    public static final int RoundTextView_rv_strokeWidth = 21;
    public static final int RoundTextView_rv_textPressColor = 22;
    /**
     * 23 slots. Indices 0 to 21 match the Round layout groups exactly, so only index 22 differs.
     */
    public static final int[] RoundTextView = {
            2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
            2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
            2130969521, 2130969522, 2130969523, 2130969524, 2130969525,
            2130969526, 2130969527, 2130969528, 2130969529, 2130969530,
            2130969531, 2130969532, 2130969533};
    /**
     * RoundView has the same 23 slots as RoundTextView, including rv_textPressColor at 22.
     */
    public static final int RoundView_rv_backgroundColor = 0;
    public static final int RoundView_rv_backgroundPressColor = 1;
    public static final int RoundView_rv_cornerRadius = 2;
    public static final int RoundView_rv_cornerRadius_BL = 3;
    public static final int RoundView_rv_cornerRadius_BR = 4;
    public static final int RoundView_rv_cornerRadius_TL = 5;
    public static final int RoundView_rv_cornerRadius_TR = 6;
    public static final int RoundView_rv_gradientAngle = 7;
    public static final int RoundView_rv_gradientCenterColor = 8;
    public static final int RoundView_rv_gradientCenterX = 9;
    public static final int RoundView_rv_gradientCenterY = 10;
    public static final int RoundView_rv_gradientEndColor = 11;
    public static final int RoundView_rv_gradientGradientRadius = 12;
    public static final int RoundView_rv_gradientStartColor = 13;
    public static final int RoundView_rv_gradientType = 14;
    public static final int RoundView_rv_gradientUseLevel = 15;
    public static final int RoundView_rv_isRadiusHalfHeight = 16;
    public static final int RoundView_rv_isRippleEnable = 17;
    public static final int RoundView_rv_isWidthHeightEqual = 18;
    public static final int RoundView_rv_strokeColor = 19;
    public static final int RoundView_rv_strokePressColor = 20;
    public static final int RoundView_rv_strokeWidth = 21;
    public static final int RoundView_rv_textPressColor = 22;
    public static final int[] RoundView = {
            2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
            2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
            2130969521, 2130969522, 2130969523, 2130969524, 2130969525,
            2130969526, 2130969527, 2130969528, 2130969529, 2130969530,
            2130969531, 2130969532, 2130969533};
    /**
     * ScrollTabLayout leaves out CommonTabLayout's icon, gif, animation, tl_is_center and select
     * or unselect size entries, keeping 26 slots. As a result, tl_indicator_color moves from 12
     * there to 3 here.
     */
    public static final int ScrollTabLayout_tl_divider_color = 0;
    public static final int ScrollTabLayout_tl_divider_padding = 1;
    public static final int ScrollTabLayout_tl_divider_width = 2;
    public static final int ScrollTabLayout_tl_indicator_color = 3;
    public static final int ScrollTabLayout_tl_indicator_corner_radius = 4;
    public static final int ScrollTabLayout_tl_indicator_gravity = 5;
    public static final int ScrollTabLayout_tl_indicator_height = 6;
    public static final int ScrollTabLayout_tl_indicator_margin_bottom = 7;
    public static final int ScrollTabLayout_tl_indicator_margin_left = 8;
    public static final int ScrollTabLayout_tl_indicator_margin_right = 9;
    public static final int ScrollTabLayout_tl_indicator_margin_top = 10;
    public static final int ScrollTabLayout_tl_indicator_style = 11;
    public static final int ScrollTabLayout_tl_indicator_width = 12;
    public static final int ScrollTabLayout_tl_indicator_width_equal_title = 13;
    public static final int ScrollTabLayout_tl_is_singleLine = 14;
    public static final int ScrollTabLayout_tl_tab_padding = 15;
    public static final int ScrollTabLayout_tl_tab_space_equal = 16;
    public static final int ScrollTabLayout_tl_tab_width = 17;
    public static final int ScrollTabLayout_tl_textAllCaps = 18;
    public static final int ScrollTabLayout_tl_textBold = 19;
    public static final int ScrollTabLayout_tl_textSelectColor = 20;
    public static final int ScrollTabLayout_tl_textUnselectColor = 21;
    public static final int ScrollTabLayout_tl_textsize = 22;
    public static final int ScrollTabLayout_tl_underline_color = 23;
    public static final int ScrollTabLayout_tl_underline_gravity = 24;
    public static final int ScrollTabLayout_tl_underline_height = 25;
    /**
     * The sixth row holds only index 25, 2130969925, which is tl_underline_height.
     */
    public static final int[] ScrollTabLayout = {
            2130969884, 2130969885, 2130969886, 2130969896, 2130969897,
            2130969898, 2130969899, 2130969900, 2130969901, 2130969902,
            2130969903, 2130969905, 2130969906, 2130969907, 2130969909,
            2130969912, 2130969914, 2130969915, 2130969916, 2130969917,
            2130969918, 2130969920, 2130969922, 2130969923, 2130969924,
            2130969925};
    /**
     * Ten slots. sl_topShow is index 9 because 2130969620 follows sl_shadowLimit directly once the
     * two stroke identifiers are not part of this group.
     */
    public static final int ShadowConstraintLayout_sl_bottomShow = 0;
    public static final int ShadowConstraintLayout_sl_cornerRadius = 1;
    public static final int ShadowConstraintLayout_sl_dx = 2;
    public static final int ShadowConstraintLayout_sl_dy = 3;
    public static final int ShadowConstraintLayout_sl_fillColor = 4;
    public static final int ShadowConstraintLayout_sl_leftShow = 5;
    public static final int ShadowConstraintLayout_sl_rightShow = 6;
    public static final int ShadowConstraintLayout_sl_shadowColor = 7;
    public static final int ShadowConstraintLayout_sl_shadowLimit = 8;
    public static final int ShadowConstraintLayout_sl_topShow = 9;
    /**
     * Same ten identifiers as ShadowFrameLayout and ShadowLinearLayout, so the three groups share
     * every index.
     */
    public static final int[] ShadowConstraintLayout = {
            2130969609, 2130969610, 2130969611, 2130969612, 2130969613,
            2130969614, 2130969615, 2130969616, 2130969617, 2130969620};
    /**
     * ShadowFrameLayout's numbering matches ShadowConstraintLayout: sl_cornerRadius is 1, sl_dx is
     * 2 and sl_dy is 3.
     */
    public static final int ShadowFrameLayout_sl_bottomShow = 0;
    public static final int ShadowFrameLayout_sl_cornerRadius = 1;
    public static final int ShadowFrameLayout_sl_dx = 2;
    public static final int ShadowFrameLayout_sl_dy = 3;
    public static final int ShadowFrameLayout_sl_fillColor = 4;
    public static final int ShadowFrameLayout_sl_leftShow = 5;
    public static final int ShadowFrameLayout_sl_rightShow = 6;
    public static final int ShadowFrameLayout_sl_shadowColor = 7;
    public static final int ShadowFrameLayout_sl_shadowLimit = 8;
    public static final int ShadowFrameLayout_sl_topShow = 9;
    public static final int[] ShadowFrameLayout = {
            2130969609, 2130969610, 2130969611, 2130969612, 2130969613,
            2130969614, 2130969615, 2130969616, 2130969617, 2130969620};
    /**
     * ShadowLinearLayout follows the same numbering. sl_shadowLimit is index 8 in all three plain
     * Shadow groups and also in ShadowStrokeConstraintLayout.
     */
    public static final int ShadowLinearLayout_sl_bottomShow = 0;
    public static final int ShadowLinearLayout_sl_cornerRadius = 1;
    public static final int ShadowLinearLayout_sl_dx = 2;
    public static final int ShadowLinearLayout_sl_dy = 3;
    public static final int ShadowLinearLayout_sl_fillColor = 4;
    public static final int ShadowLinearLayout_sl_leftShow = 5;
    public static final int ShadowLinearLayout_sl_rightShow = 6;
    public static final int ShadowLinearLayout_sl_shadowColor = 7;
    public static final int ShadowLinearLayout_sl_shadowLimit = 8;
    public static final int ShadowLinearLayout_sl_topShow = 9;
    public static final int[] ShadowLinearLayout = {
            2130969609, 2130969610, 2130969611, 2130969612, 2130969613,
            2130969614, 2130969615, 2130969616, 2130969617, 2130969620};
    /**
     * Adding sl_strokeColor and sl_strokeWidth at 9 and 10 pushes sl_topShow from 9 to 11, so an
     * index from a plain Shadow group must not be used with this array.
     */
    public static final int ShadowStrokeConstraintLayout_sl_bottomShow = 0;
    public static final int ShadowStrokeConstraintLayout_sl_cornerRadius = 1;
    public static final int ShadowStrokeConstraintLayout_sl_dx = 2;
    public static final int ShadowStrokeConstraintLayout_sl_dy = 3;
    public static final int ShadowStrokeConstraintLayout_sl_fillColor = 4;
    public static final int ShadowStrokeConstraintLayout_sl_leftShow = 5;
    public static final int ShadowStrokeConstraintLayout_sl_rightShow = 6;
    public static final int ShadowStrokeConstraintLayout_sl_shadowColor = 7;
    public static final int ShadowStrokeConstraintLayout_sl_shadowLimit = 8;
    public static final int ShadowStrokeConstraintLayout_sl_strokeColor = 9;
    public static final int ShadowStrokeConstraintLayout_sl_strokeWidth = 10;
    public static final int ShadowStrokeConstraintLayout_sl_topShow = 11;
    /**
     * 12 slots, a gap-free run from 2130969609 to 2130969620.
     */
    public static final int[] ShadowStrokeConstraintLayout = {
            2130969609, 2130969610, 2130969611, 2130969612, 2130969613,
            2130969614, 2130969615, 2130969616, 2130969617, 2130969618,
            2130969619, 2130969620};
    /**
     * SimpleScrollTabLayout has exactly the identifiers and indices of ScrollTabLayout, 26 slots;
     * for example, tl_tab_space_equal is 16 in both.
     */
    public static final int SimpleScrollTabLayout_tl_divider_color = 0;
    public static final int SimpleScrollTabLayout_tl_divider_padding = 1;
    public static final int SimpleScrollTabLayout_tl_divider_width = 2;
    public static final int SimpleScrollTabLayout_tl_indicator_color = 3;
    public static final int SimpleScrollTabLayout_tl_indicator_corner_radius = 4;
    public static final int SimpleScrollTabLayout_tl_indicator_gravity = 5;
    public static final int SimpleScrollTabLayout_tl_indicator_height = 6;
    public static final int SimpleScrollTabLayout_tl_indicator_margin_bottom = 7;
    public static final int SimpleScrollTabLayout_tl_indicator_margin_left = 8;
    public static final int SimpleScrollTabLayout_tl_indicator_margin_right = 9;
    public static final int SimpleScrollTabLayout_tl_indicator_margin_top = 10;
    public static final int SimpleScrollTabLayout_tl_indicator_style = 11;
    public static final int SimpleScrollTabLayout_tl_indicator_width = 12;
    public static final int SimpleScrollTabLayout_tl_indicator_width_equal_title = 13;
    public static final int SimpleScrollTabLayout_tl_is_singleLine = 14;
    public static final int SimpleScrollTabLayout_tl_tab_padding = 15;
    public static final int SimpleScrollTabLayout_tl_tab_space_equal = 16;
    public static final int SimpleScrollTabLayout_tl_tab_width = 17;
    public static final int SimpleScrollTabLayout_tl_textAllCaps = 18;
    public static final int SimpleScrollTabLayout_tl_textBold = 19;
    public static final int SimpleScrollTabLayout_tl_textSelectColor = 20;
    public static final int SimpleScrollTabLayout_tl_textUnselectColor = 21;
    public static final int SimpleScrollTabLayout_tl_textsize = 22;
    public static final int SimpleScrollTabLayout_tl_underline_color = 23;
    public static final int SimpleScrollTabLayout_tl_underline_gravity = 24;
    public static final int SimpleScrollTabLayout_tl_underline_height = 25;
    /**
     * Same 26 identifiers as ScrollTabLayout's array, in the same order.
     */
    public static final int[] SimpleScrollTabLayout = {
            2130969884, 2130969885, 2130969886, 2130969896, 2130969897,
            2130969898, 2130969899, 2130969900, 2130969901, 2130969902,
            2130969903, 2130969905, 2130969906, 2130969907, 2130969909,
            2130969912, 2130969914, 2130969915, 2130969916, 2130969917,
            2130969918, 2130969920, 2130969922, 2130969923, 2130969924,
            2130969925};
    /**
     * The android_ entries here, background and src, are 16842964 and 16843033. Both are smaller
     * than every R$attr value, so such entries sort to the front of any array that mixes the two
     * kinds.
     */
    public static final int SkinAppCompatImageView_android_background = 0;
    public static final int SkinAppCompatImageView_android_src = 1;
    public static final int[] SkinAppCompatImageView = {
            16842964, 16843033};
    /**
     * The constants are declared out of index order. Each index follows its identifier's position
     * in the array, giving textColor 0, textColorHint 1, background 2, drawableStart 3 and
     * drawableEnd 4.
     */
    public static final int SkinAppCompatTextView_android_background = 2;
    public static final int SkinAppCompatTextView_android_drawableEnd = 4;
    public static final int SkinAppCompatTextView_android_drawableStart = 3;
    public static final int SkinAppCompatTextView_android_textColor = 0;
    public static final int SkinAppCompatTextView_android_textColorHint = 1;
    /**
     * Five ascending identifiers, from 16842904 to 16843667.
     */
    public static final int[] SkinAppCompatTextView = {
            16842904, 16842906, 16842964, 16843666, 16843667};
    /**
     * textColor, 16842904, sorts before background, 16842964, so background is index 1 here but 2
     * in SkinAppCompatTextView.
     */
    public static final int SkinAutofitTextView_android_background = 1;
    public static final int SkinAutofitTextView_android_textColor = 0;
    public static final int[] SkinAutofitTextView = {
            16842904, 16842964};
    /**
     * This group and SkinFrameLayout, SkinLinearLayout, SkinNestedScrollView, SkinRecyclerView,
     * SkinSmartRefreshLayout and SkinView each hold only 16842964, background, at index 0.
     */
    public static final int SkinConstraintLayout_android_background = 0;
    public static final int[] SkinConstraintLayout = {
            16842964};
    /**
     * Only the two text colours of the tab attributes: tl_textSelectColor at 0 and
     * tl_textUnselectColor at 1, against 27 and 29 in SlidingTabLayout.
     */
    public static final int SkinCustomScrollTabLayout_tl_textSelectColor = 0;
    public static final int SkinCustomScrollTabLayout_tl_textUnselectColor = 1;
    public static final int[] SkinCustomScrollTabLayout = {
            2130969918, 2130969920};
    public static final int SkinFrameLayout_android_background = 0;
    public static final int[] SkinFrameLayout = {
            16842964};
    public static final int SkinLinearLayout_android_background = 0;
    public static final int[] SkinLinearLayout = {
            16842964};
    /**
     * srlLottieRes is index 5 in LottieHeader but 0 here, because this group holds nothing else.
     */
    public static final int SkinLottieHeader_srlLottieRes = 0;
    public static final int[] SkinLottieHeader = {
            2130969681};
    public static final int SkinNestedScrollView_android_background = 0;
    public static final int[] SkinNestedScrollView = {
            16842964};
    public static final int SkinRecyclerView_android_background = 0;
    public static final int[] SkinRecyclerView = {
            16842964};
    /**
     * Seven colour attributes taken from the Round set and renumbered from 0, so
     * rv_gradientCenterColor is 8 in RoundConstraintLayout but 2 here. rv_gradientEndColor,
     * 2130969522, comes before rv_gradientStartColor, 2130969524, so end is 3 and start is 4.
     */
    public static final int SkinRoundConstraintLayout_rv_backgroundColor = 0;
    public static final int SkinRoundConstraintLayout_rv_backgroundPressColor = 1;
    public static final int SkinRoundConstraintLayout_rv_gradientCenterColor = 2;
    public static final int SkinRoundConstraintLayout_rv_gradientEndColor = 3;
    public static final int SkinRoundConstraintLayout_rv_gradientStartColor = 4;
    public static final int SkinRoundConstraintLayout_rv_strokeColor = 5;
    public static final int SkinRoundConstraintLayout_rv_strokePressColor = 6;
    public static final int[] SkinRoundConstraintLayout = {
            2130969511, 2130969512, 2130969519, 2130969522, 2130969524,
            2130969530, 2130969531};
    /**
     * SkinRoundTextView adds rv_textPressColor at 7 to the seven colour slots of
     * SkinRoundConstraintLayout.
     */
    public static final int SkinRoundTextView_rv_backgroundColor = 0;
    public static final int SkinRoundTextView_rv_backgroundPressColor = 1;
    public static final int SkinRoundTextView_rv_gradientCenterColor = 2;
    public static final int SkinRoundTextView_rv_gradientEndColor = 3;
    public static final int SkinRoundTextView_rv_gradientStartColor = 4;
    public static final int SkinRoundTextView_rv_strokeColor = 5;
    public static final int SkinRoundTextView_rv_strokePressColor = 6;
    public static final int SkinRoundTextView_rv_textPressColor = 7;
    public static final int[] SkinRoundTextView = {
            2130969511, 2130969512, 2130969519, 2130969522, 2130969524,
            2130969530, 2130969531, 2130969533};
    /**
     * SkinRoundView holds the same eight identifiers as SkinRoundTextView, so their indices agree.
     */
    public static final int SkinRoundView_rv_backgroundColor = 0;
    public static final int SkinRoundView_rv_backgroundPressColor = 1;
    public static final int SkinRoundView_rv_gradientCenterColor = 2;
    public static final int SkinRoundView_rv_gradientEndColor = 3;
    public static final int SkinRoundView_rv_gradientStartColor = 4;
    public static final int SkinRoundView_rv_strokeColor = 5;
    public static final int SkinRoundView_rv_strokePressColor = 6;
    public static final int SkinRoundView_rv_textPressColor = 7;
    public static final int[] SkinRoundView = {
            2130969511, 2130969512, 2130969519, 2130969522, 2130969524,
            2130969530, 2130969531, 2130969533};
    public static final int SkinSmartRefreshLayout_android_background = 0;
    public static final int[] SkinSmartRefreshLayout = {
            16842964};
    /**
     * android_textColor, 16842904, is the smallest identifier and so takes index 0, ahead of the
     * eight SuperButton colour entries at 1 to 8. For example, sSolidColor is 21 in SuperButton
     * but 7 here.
     */
    public static final int SkinSuperButton_android_textColor = 0;
    public static final int SkinSuperButton_sGradientCenterColor = 1;
    public static final int SkinSuperButton_sGradientEndColor = 2;
    public static final int SkinSuperButton_sGradientStartColor = 3;
    public static final int SkinSuperButton_sSelectorDisableColor = 4;
    public static final int SkinSuperButton_sSelectorNormalColor = 5;
    public static final int SkinSuperButton_sSelectorPressedColor = 6;
    public static final int SkinSuperButton_sSolidColor = 7;
    public static final int SkinSuperButton_sStrokeColor = 8;
    /**
     * Nine slots: one android_ identifier followed by eight drawn from the SuperButton set.
     */
    public static final int[] SkinSuperButton = {
            16842904, 2130969540, 2130969543, 2130969545, 2130969549,
            2130969550, 2130969551, 2130969555, 2130969556};
    public static final int SkinView_android_background = 0;
    public static final int[] SkinView = {
            16842964};
    /**
     * SlidingTabLayout is the only group with the tl_bg entries, at indices 0 to 6, which shifts
     * every shared tab attribute. tl_divider_color, for example, is 7 here but 0 in
     * CommonTabLayout and ScrollTabLayout.
     */
    public static final int SlidingTabLayout_tl_bgSelectColor = 0;
    public static final int SlidingTabLayout_tl_bgUnselectColor = 1;
    public static final int SlidingTabLayout_tl_bg_margin_bottom = 2;
    public static final int SlidingTabLayout_tl_bg_margin_left = 3;
    public static final int SlidingTabLayout_tl_bg_margin_right = 4;
    public static final int SlidingTabLayout_tl_bg_margin_top = 5;
    public static final int SlidingTabLayout_tl_bg_radius = 6;
    public static final int SlidingTabLayout_tl_divider_color = 7;
    public static final int SlidingTabLayout_tl_divider_padding = 8;
    public static final int SlidingTabLayout_tl_divider_width = 9;
    public static final int SlidingTabLayout_tl_indicator_color = 10;
    public static final int SlidingTabLayout_tl_indicator_corner_radius = 11;
    public static final int SlidingTabLayout_tl_indicator_gravity = 12;
    public static final int SlidingTabLayout_tl_indicator_height = 13;
    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 14;
    public static final int SlidingTabLayout_tl_indicator_margin_left = 15;
    public static final int SlidingTabLayout_tl_indicator_margin_right = 16;
    public static final int SlidingTabLayout_tl_indicator_margin_top = 17;
    public static final int SlidingTabLayout_tl_indicator_style = 18;
    public static final int SlidingTabLayout_tl_indicator_width = 19;
    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 20;
    public static final int SlidingTabLayout_tl_is_singleLine = 21;
    public static final int SlidingTabLayout_tl_tab_padding = 22;
    public static final int SlidingTabLayout_tl_tab_space_equal = 23;
    public static final int SlidingTabLayout_tl_tab_width = 24;
    public static final int SlidingTabLayout_tl_textAllCaps = 25;
    public static final int SlidingTabLayout_tl_textBold = 26;
    public static final int SlidingTabLayout_tl_textSelectColor = 27;
    public static final int SlidingTabLayout_tl_textSelectSize = 28;
    public static final int SlidingTabLayout_tl_textUnselectColor = 29;
    public static final int SlidingTabLayout_tl_textUnselectSize = 30;
    public static final int SlidingTabLayout_tl_textsize = 31;
    public static final int SlidingTabLayout_tl_underline_color = 32;
    public static final int SlidingTabLayout_tl_underline_gravity = 33;
    public static final int SlidingTabLayout_tl_underline_height = 34;
    /**
     * 35 slots in seven rows of five. tl_textSelectSize and tl_textUnselectSize are 28 and 30,
     * interleaved with the colour entries by identifier order.
     */
    public static final int[] SlidingTabLayout = {
            2130969877, 2130969878, 2130969879, 2130969880, 2130969881,
            2130969882, 2130969883, 2130969884, 2130969885, 2130969886,
            2130969896, 2130969897, 2130969898, 2130969899, 2130969900,
            2130969901, 2130969902, 2130969903, 2130969905, 2130969906,
            2130969907, 2130969909, 2130969912, 2130969914, 2130969915,
            2130969916, 2130969917, 2130969918, 2130969919, 2130969920,
            2130969921, 2130969922, 2130969923, 2130969924, 2130969925};
    /**
     * SuperButton's 27 slots are the consecutive s-prefixed identifiers, so each index equals the
     * identifier minus 2130969534; sUseSelector, the last, is 26.
     */
    public static final int SuperButton_sCornersBottomLeftRadius = 0;
    public static final int SuperButton_sCornersBottomRightRadius = 1;
    public static final int SuperButton_sCornersRadius = 2;
    public static final int SuperButton_sCornersTopLeftRadius = 3;
    public static final int SuperButton_sCornersTopRightRadius = 4;
    public static final int SuperButton_sGradientAngle = 5;
    public static final int SuperButton_sGradientCenterColor = 6;
    public static final int SuperButton_sGradientCenterX = 7;
    public static final int SuperButton_sGradientCenterY = 8;
    public static final int SuperButton_sGradientEndColor = 9;
    public static final int SuperButton_sGradientGradientRadius = 10;
    public static final int SuperButton_sGradientStartColor = 11;
    public static final int SuperButton_sGradientType = 12;
    public static final int SuperButton_sGradientUseLevel = 13;
    public static final int SuperButton_sGravity = 14;
    public static final int SuperButton_sSelectorDisableColor = 15;
    public static final int SuperButton_sSelectorNormalColor = 16;
    public static final int SuperButton_sSelectorPressedColor = 17;
    public static final int SuperButton_sShapeType = 18;
    public static final int SuperButton_sSizeHeight = 19;
    public static final int SuperButton_sSizeWidth = 20;
    public static final int SuperButton_sSolidColor = 21;
    public static final int SuperButton_sStrokeColor = 22;
    public static final int SuperButton_sStrokeDashGap = 23;
    public static final int SuperButton_sStrokeDashWidth = 24;
    public static final int SuperButton_sStrokeWidth = 25;
    public static final int SuperButton_sUseSelector = 26;
    /**
     * Identifiers 2130969534 to 2130969560 with no gap, 27 slots.
     */
    public static final int[] SuperButton = {
            2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
            2130969539, 2130969540, 2130969541, 2130969542, 2130969543,
            2130969544, 2130969545, 2130969546, 2130969547, 2130969548,
            2130969549, 2130969550, 2130969551, 2130969552, 2130969553,
            2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
            2130969559, 2130969560};

    /**
     * The private constructor means no instance can be created; only the static fields are
     * reachable.
     */
    private R$styleable() {
    }
}
