/*
 * Maps each style name to an int identifier whose upper half is 0x7f0a. The 38 low halves cover
 * 0x0000 to 0x0025 with none skipped, but their order does not follow the alphabetical order of
 * the names. No code may derive one style's value from its neighbour in this listing.
 */
package com.dorsario.ydzw;

public final class R$style {
    /**
     * Example of the mismatch: ActivityAnimationSimple is listed fourth yet holds 0x0001, while
     * ActivityAnimationFromBottom, listed second, holds 0x0003.
     */
    public static final int ActivityAnimation = 0x7f0a0000;
    public static final int ActivityAnimationFromBottom = 0x7f0a0003;
    public static final int ActivityAnimationFromTop = 0x7f0a0002;
    public static final int ActivityAnimationSimple = 0x7f0a0001;
    public static final int AnimationContactMenu = 0x7f0a0019;
    public static final int AppBaseTheme = 0x7f0a000a;
    public static final int AppTheme = 0x7f0a0022;
    public static final int BottomLineEditText = 0x7f0a0014;
    public static final int DialogButton = 0x7f0a0018;
    public static final int DialogStyle = 0x7f0a000b;
    public static final int LeftIconTopBottomLineTextView = 0x7f0a0016;
    public static final int LoginTextView = 0x7f0a001a;
    public static final int MButton = 0x7f0a0010;
    public static final int MCheckBox = 0x7f0a0012;
    public static final int MDialogStyle = 0x7f0a0006;
    public static final int MDialogStyleAnim = 0x7f0a0007;
    public static final int MEditText = 0x7f0a000f;
    public static final int MRadioButton = 0x7f0a0011;
    public static final int MTextView = 0x7f0a000e;
    public static final int MenuItemTextView = 0x7f0a001b;
    public static final int NoAnimDialogStyle = 0x7f0a0024;
    public static final int RightArrowTopBottomLineTextView = 0x7f0a0015;
    public static final int SplashTheme = 0x7f0a0023;
    public static final int TopBottomLineEditText = 0x7f0a0013;
    public static final int TopBottomLineNoArrowTextView = 0x7f0a0017;
    public static final int TransparentDialogStyle = 0x7f0a000c;
    public static final int TransparentNoAnimDialogStyle = 0x7f0a000d;
    public static final int TransparentStyle = 0x7f0a0025;
    public static final int WidgetDropdownList = 0x7f0a0004;
    public static final int WidgetDropdownListItem = 0x7f0a0005;
    public static final int WidgetPopupMenu = 0x7f0a0008;
    public static final int WidgetPopupMenuItem = 0x7f0a0009;
    /**
     * The lower-case hx_ names come after every capitalised one, as in code-point order, where
     * uppercase letters come before lowercase. Their values, 0x1c to 0x21, still fall between
     * those of the other styles.
     */
    public static final int hx_MyAlertDialog = 0x7f0a0020;
    public static final int hx_MyDialogStyle = 0x7f0a001f;
    public static final int hx_chat_content_date_style = 0x7f0a001c;
    public static final int hx_chat_text_date_style = 0x7f0a001e;
    public static final int hx_chat_text_name_style = 0x7f0a001d;
    public static final int hx_devide_line_eee = 0x7f0a0021;
}
