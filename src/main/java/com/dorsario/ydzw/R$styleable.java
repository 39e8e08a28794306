/*
 * Holds static attribute-id arrays and index constants for the XML attributes of custom views,
 * with no runtime logic. Each int[] lists the attribute ids of one styleable group, and each int
 * named after that group plus an attribute gives the position of that attribute's id within the
 * group's array. Code reads an attribute by resolving the array into a TypedArray through
 * obtainStyledAttributes and then reading at the matching index. Every index therefore has to stay
 * in step with the element order of its array.
 */
package com.dorsario.ydzw;

/**
 * Final, with only static members, so it is used purely through its fields.
 */
public final class R$styleable {
    /**
     * Single-entry array, so the only valid index is 0, which is the value of AbsSpinner_entries.
     */
    public static final int[] AbsSpinner = {2130772115};
    public static final int AbsSpinner_entries = 0;
    /**
     * Index constants repeat the group name, as in CategoryItem_CategoryItem_icon; icon reads slot
     * 0 and title slot 1.
     */
    public static final int[] CategoryItem = {2130772137, 2130772138};
    public static final int CategoryItem_CategoryItem_icon = 0;
    public static final int CategoryItem_CategoryItem_title = 1;
    /**
     * 32 ids in unbroken ascending order from 2130771999 to 2130772030; the 32 constants that
     * follow use every index from 0 to 31 exactly once.
     */
    public static final int[] CruveChart = {2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030};
    /**
     * Constants are ordered by name, not by index, so the value, not the line position, says which
     * slot is read; bgColor reads slot 0, which holds 2130771999.
     */
    public static final int CruveChart_CruveChart_bgColor = 0;
    /**
     * Example: lineColor is 23, so it reads CruveChart[23], which is 2130771999 + 23 = 2130772022
     * because this array is consecutive.
     */
    public static final int CruveChart_CruveChart_lineColor = 23;
    public static final int CruveChart_CruveChart_lineHeadTextColor = 26;
    public static final int CruveChart_CruveChart_lineHeadTextSize = 27;
    /**
     * Radus has the highest index, 31, and points at the last element, 2130772030; inserting an id
     * earlier in the array would shift it and every later slot.
     */
    public static final int CruveChart_CruveChart_lineNodeRadus = 31;
    public static final int CruveChart_CruveChart_lineNodeResId = 29;
    public static final int CruveChart_CruveChart_lineNodeSelResId = 30;
    public static final int CruveChart_CruveChart_lineStrokeWidth = 24;
    public static final int CruveChart_CruveChart_showLineHead = 25;
    public static final int CruveChart_CruveChart_showLineNode = 28;
    public static final int CruveChart_CruveChart_showXAxis = 3;
    public static final int CruveChart_CruveChart_showXAxisHead = 6;
    public static final int CruveChart_CruveChart_showXAxisLine = 9;
    public static final int CruveChart_CruveChart_showYAxis = 13;
    public static final int CruveChart_CruveChart_showYAxisHead = 16;
    public static final int CruveChart_CruveChart_showYAxisLine = 19;
    public static final int CruveChart_CruveChart_xAxiaColor = 4;
    public static final int CruveChart_CruveChart_xAxiaHeadTextColor = 7;
    public static final int CruveChart_CruveChart_xAxiaHeadTextSize = 8;
    public static final int CruveChart_CruveChart_xAxiaLineColor = 10;
    public static final int CruveChart_CruveChart_xAxiaLineDottedLine = 12;
    public static final int CruveChart_CruveChart_xAxiaLineStrokeWidth = 11;
    public static final int CruveChart_CruveChart_xAxiaStrokeWidth = 5;
    public static final int CruveChart_CruveChart_yAxiaColor = 14;
    public static final int CruveChart_CruveChart_yAxiaHeadTextColor = 17;
    public static final int CruveChart_CruveChart_yAxiaHeadTextSize = 18;
    public static final int CruveChart_CruveChart_yAxiaLineColor = 20;
    public static final int CruveChart_CruveChart_yAxiaLineDottedLine = 22;
    public static final int CruveChart_CruveChart_yAxiaLineStrokeWidth = 21;
    /**
     * yAxiaRangeMode and yAxiaRangeSplitCount take slots 2 and 1, right after bgColor, even though
     * they sort last by name.
     */
    public static final int CruveChart_CruveChart_yAxiaRangeMode = 2;
    public static final int CruveChart_CruveChart_yAxiaRangeSplitCount = 1;
    public static final int CruveChart_CruveChart_yAxiaStrokeWidth = 15;
    /**
     * 12 consecutive ids from 2130772061, addressed by the binding_ constants with indices 0 to
     * 11.
     */
    public static final int[] DataContext = {2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072};
    public static final int DataContext_binding_background = 0;
    public static final int DataContext_binding_date = 5;
    public static final int DataContext_binding_forground = 1;
    public static final int DataContext_binding_imgsrc = 3;
    public static final int DataContext_binding_ischecked = 4;
    public static final int DataContext_binding_maxval = 8;
    /**
     * onchanged is 11, the last slot, so it reads 2130772072.
     */
    public static final int DataContext_binding_onchanged = 11;
    public static final int DataContext_binding_onclick = 10;
    public static final int DataContext_binding_perval = 7;
    public static final int DataContext_binding_text = 2;
    public static final int DataContext_binding_value = 6;
    public static final int DataContext_binding_visibility = 9;
    /**
     * 17 consecutive ids, and the constants below use all indices from 0 to 16.
     */
    public static final int[] DragSortListView = {2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998};
    public static final int DragSortListView_click_remove_id = 15;
    /**
     * collapsed_height reads slot 0, id 2130771982, the first in the array.
     */
    public static final int DragSortListView_collapsed_height = 0;
    public static final int DragSortListView_drag_enabled = 9;
    public static final int DragSortListView_drag_handle_id = 13;
    public static final int DragSortListView_drag_scroll_start = 1;
    public static final int DragSortListView_drag_start_mode = 12;
    public static final int DragSortListView_drop_animation_duration = 8;
    public static final int DragSortListView_fling_handle_id = 14;
    public static final int DragSortListView_float_alpha = 5;
    public static final int DragSortListView_float_background_color = 3;
    public static final int DragSortListView_max_drag_scroll_speed = 2;
    public static final int DragSortListView_remove_animation_duration = 7;
    public static final int DragSortListView_remove_enabled = 11;
    public static final int DragSortListView_remove_mode = 4;
    public static final int DragSortListView_slide_shuffle_speed = 6;
    public static final int DragSortListView_sort_enabled = 10;
    /**
     * use_default_controller is 16, the last of the 17 slots, so it reads 2130771998.
     */
    public static final int DragSortListView_use_default_controller = 16;
    /**
     * Not consecutive: slot 0 holds 2130772116 while slots 1 to 3 run from 2130772121, so an id
     * here cannot be found by adding the index to the first element.
     */
    public static final int[] Gallery = {2130772116, 2130772121, 2130772122, 2130772123};
    public static final int Gallery_animationDuration = 1;
    /**
     * gravity is slot 0, so it reads 2130772116, the id set apart from the other three.
     */
    public static final int Gallery_gravity = 0;
    public static final int Gallery_spacing = 2;
    public static final int Gallery_unselectedAlpha = 3;
    /**
     * title takes slot 0 and defaultimg slot 1, the reverse of their listing order.
     */
    public static final int[] HeaderView = {2130772135, 2130772136};
    public static final int HeaderView_HeaderView_defaultimg = 1;
    public static final int HeaderView_HeaderView_title = 0;
    public static final int[] ItemView = {2130772132, 2130772133, 2130772134};
    public static final int ItemView_ItemView_arrow = 1;
    public static final int ItemView_ItemView_editable = 2;
    public static final int ItemView_ItemView_title = 0;
    /**
     * fontColor reads slot 0, selColor slot 1 and fontSize slot 2, so the lines below are not in
     * array order.
     */
    public static final int[] LetterListView = {2130772124, 2130772125, 2130772126};
    public static final int LetterListView_LetterListView_fontColor = 0;
    public static final int LetterListView_LetterListView_fontSize = 2;
    public static final int LetterListView_LetterListView_selColor = 1;
    /**
     * DefaultKey is listed first but reads the last slot, 2.
     */
    public static final int[] MDropdownList = {2130772056, 2130772057, 2130772058};
    public static final int MDropdownList_DefaultKey = 2;
    public static final int MDropdownList_ListItemStyle = 0;
    public static final int MDropdownList_SelectedListItemStyle = 1;
    public static final int[] MHSwitchDotBar = {2130772039, 2130772040, 2130772041, 2130772042, 2130772043};
    public static final int MHSwitchDotBar_HSwitchDotBar_dotMargin = 0;
    public static final int MHSwitchDotBar_HSwitchDotBar_focusDotColor = 1;
    public static final int MHSwitchDotBar_HSwitchDotBar_focusDotRadius = 2;
    public static final int MHSwitchDotBar_HSwitchDotBar_unfocusDotColor = 3;
    public static final int MHSwitchDotBar_HSwitchDotBar_unfocusDotRadius = 4;
    /**
     * Nine consecutive ids; tapToLoad takes slot 0 and maxaspectratio slot 8, the last.
     */
    public static final int[] MImageView = {2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052};
    public static final int MImageView_MImageView_aspectratio = 7;
    public static final int MImageView_MImageView_boundary = 5;
    public static final int MImageView_MImageView_cacheFolder = 4;
    public static final int MImageView_MImageView_enableTapToLoad = 3;
    public static final int MImageView_MImageView_loadErr = 2;
    public static final int MImageView_MImageView_loading = 1;
    public static final int MImageView_MImageView_maxaspectratio = 8;
    public static final int MImageView_MImageView_minaspectratio = 6;
    public static final int MImageView_MImageView_tapToLoad = 0;
    /**
     * maskType reads slot 0 and maskColor slot 2, the reverse of how they are listed.
     */
    public static final int[] MMaskView = {2130772036, 2130772037, 2130772038};
    public static final int MMaskView_maskColor = 2;
    public static final int MMaskView_maskCorner = 1;
    public static final int MMaskView_maskType = 0;
    public static final int[] MRotateView = {2130772113, 2130772114};
    public static final int MRotateView_duration = 1;
    public static final int MRotateView_frameCount = 0;
    /**
     * 14 consecutive ids from 2130771968, each addressed by one of the 14 constants below.
     */
    public static final int[] PagerSlidingTabStrip = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981};
    public static final int PagerSlidingTabStrip_dividerColor = 3;
    public static final int PagerSlidingTabStrip_dividerPadding = 7;
    public static final int PagerSlidingTabStrip_drawIndicator = 0;
    public static final int PagerSlidingTabStrip_indicatorColor = 1;
    public static final int PagerSlidingTabStrip_indicatorHeight = 5;
    public static final int PagerSlidingTabStrip_scrollOffset = 9;
    public static final int PagerSlidingTabStrip_shouldExpand = 12;
    public static final int PagerSlidingTabStrip_tabBackground = 10;
    public static final int PagerSlidingTabStrip_tabFocusBackground = 11;
    public static final int PagerSlidingTabStrip_tabPaddingLeftRight = 8;
    public static final int PagerSlidingTabStrip_tabTextColor = 4;
    public static final int PagerSlidingTabStrip_textAllCaps = 13;
    public static final int PagerSlidingTabStrip_underlineColor = 2;
    public static final int PagerSlidingTabStrip_underlineHeight = 6;
    /**
     * Five ids: roundColor 0, roundWidth 1, radiusWidth 2, titleSize 3, titleIsDisplayable 4.
     */
    public static final int[] PieChart = {2130772031, 2130772032, 2130772033, 2130772034, 2130772035};
    public static final int PieChart_PieChart_radiusWidth = 2;
    public static final int PieChart_PieChart_roundColor = 0;
    public static final int PieChart_PieChart_roundWidth = 1;
    public static final int PieChart_PieChart_titleIsDisplayable = 4;
    public static final int PieChart_PieChart_titleSize = 3;
    /**
     * Mixes platform and app attributes: the first three slots hold android.R.attr.textSize,
     * textColor and text, and the other twelve are app ids starting at slot 3; the platform ones
     * get an android_ prefix in their constant names.
     */
    public static final int[] PieProgressBar = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108, 2130772109, 2130772110, 2130772111, 2130772112};
    /**
     * text reads slot 2, android.R.attr.text, not an app-defined id.
     */
    public static final int PieProgressBar_android_text = 2;
    public static final int PieProgressBar_android_textColor = 1;
    public static final int PieProgressBar_android_textSize = 0;
    /**
     * backgroundColor is 7; app ids start at slot 3 with 2130772101, so slot 7 holds 2130772101 +
     * 4 = 2130772105.
     */
    public static final int PieProgressBar_backgroundColor = 7;
    public static final int PieProgressBar_image = 13;
    public static final int PieProgressBar_max = 4;
    public static final int PieProgressBar_progress = 3;
    public static final int PieProgressBar_progressColor = 8;
    /**
     * progressFillType is 14, the last slot, holding 2130772112.
     */
    public static final int PieProgressBar_progressFillType = 14;
    public static final int PieProgressBar_showStroke = 10;
    public static final int PieProgressBar_showText = 11;
    public static final int PieProgressBar_startAngle = 5;
    public static final int PieProgressBar_strokeColor = 9;
    public static final int PieProgressBar_strokeWidth = 6;
    public static final int PieProgressBar_typeface = 12;
    /**
     * 14 consecutive ids from 2130772073; middleLineSpeed reads slot 13, which is 2130772073 + 13
     * = 2130772086.
     */
    public static final int[] QRCode = {2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086};
    public static final int QRCode_cornerColor = 9;
    public static final int QRCode_cornerThickness = 8;
    public static final int QRCode_cornerWidth = 7;
    public static final int QRCode_drawScanText = 2;
    public static final int QRCode_middleLineColor = 10;
    public static final int QRCode_middleLinePadding = 12;
    public static final int QRCode_middleLineSpeed = 13;
    public static final int QRCode_middleLineThickness = 11;
    public static final int QRCode_resultColor = 0;
    public static final int QRCode_scanText = 3;
    public static final int QRCode_scanTextBold = 6;
    public static final int QRCode_scanTextColor = 4;
    public static final int QRCode_scanTextSize = 5;
    public static final int QRCode_zxingMaskColor = 1;
    /**
     * 14 consecutive ids; mode reads slot 0 (2130772087) and selectorDrawable slot 13
     * (2130772100).
     */
    public static final int[] SlidingMenu = {2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100};
    public static final int SlidingMenu_behindOffset = 3;
    public static final int SlidingMenu_behindScrollScale = 5;
    public static final int SlidingMenu_behindWidth = 4;
    public static final int SlidingMenu_fadeDegree = 11;
    public static final int SlidingMenu_fadeEnabled = 10;
    public static final int SlidingMenu_mode = 0;
    public static final int SlidingMenu_selectorDrawable = 13;
    public static final int SlidingMenu_selectorEnabled = 12;
    public static final int SlidingMenu_shadowDrawable = 8;
    public static final int SlidingMenu_shadowWidth = 9;
    public static final int SlidingMenu_touchModeAbove = 6;
    public static final int SlidingMenu_touchModeBehind = 7;
    public static final int SlidingMenu_viewAbove = 1;
    public static final int SlidingMenu_viewBehind = 2;
    /**
     * Five ids: lefticon 0, title 1, righticon 2, rightitle 3, sep 4.
     */
    public static final int[] TitleBar = {2130772127, 2130772128, 2130772129, 2130772130, 2130772131};
    public static final int TitleBar_TitleBar_lefticon = 0;
    public static final int TitleBar_TitleBar_righticon = 2;
    public static final int TitleBar_TitleBar_rightitle = 3;
    public static final int TitleBar_TitleBar_sep = 4;
    public static final int TitleBar_TitleBar_title = 1;
    /**
     * selItemBackground reads slot 0, viewBackground slot 1 and drawShadow slot 2, the last, which
     * holds 2130772120.
     */
    public static final int[] WheelView = {2130772118, 2130772119, 2130772120};
    public static final int WheelView_drawShadow = 2;
    public static final int WheelView_selItemBackground = 0;
    public static final int WheelView_viewBackground = 1;
}
