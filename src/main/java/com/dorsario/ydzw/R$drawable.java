/*
 * Holds named integer IDs for the app's drawable images so that other code can refer to each image
 * by name instead of by a raw number. Each entry is a public static final int, so the class has no
 * state or behaviour. The 343 values run from 0x7f020000 to 0x7f020156 in steps of one, in the
 * same order as the names. Callers hand one of these IDs to whatever loads or displays the image,
 * and compare or switch on them to find out which image a view was given.
 */
package com.dorsario.ydzw;

/**
 * The $ in the class name is the JVM binary-name form of a nested class drawable inside R, so a
 * reflective lookup with Class.forName on com.dorsario.ydzw.R$drawable resolves to this class. The
 * class is final and has only static fields, so it is never subclassed and there is no reason to
 * make an instance. Every field is a compile-time constant, so javac copies its value into each
 * class that reads it. Changing a value here without recompiling those readers leaves them holding
 * the old number.
 */
public final class R$drawable {
    /**
     * The first ID, 0x7f020000, is the base of the whole list. Every later entry adds one, so the
     * low 16 bits of an entry's value equal its position counted from zero. For example, app_icon
     * is position 1 and is 0x7f020001. All values are positive ints below 0x80000000, so signed
     * comparison and sorting keep them in list order. None of them is 0, so a variable meant to
     * hold one of these IDs can use 0 to mean that no image is chosen.
     */
    public static final int about_logo = 0x7f020000;
    public static final int app_icon = 0x7f020001;
    public static final int approve_accept = 0x7f020002;
    public static final int approve_fromme = 0x7f020003;
    public static final int approve_refuse = 0x7f020004;
    public static final int approve_tome = 0x7f020005;
    public static final int approve_waiting = 0x7f020006;
    public static final int bar_back = 0x7f020007;
    public static final int bar_calendar = 0x7f020008;
    public static final int bar_category = 0x7f020009;
    public static final int bar_delete = 0x7f02000a;
    public static final int bar_dropdown = 0x7f02000b;
    public static final int bar_group = 0x7f02000c;
    public static final int bar_invite = 0x7f02000d;
    public static final int bar_menu = 0x7f02000e;
    public static final int bar_plus = 0x7f02000f;
    public static final int bar_search = 0x7f020010;
    public static final int blue_cornor_bg = 0x7f020011;
    public static final int bottom_line_bg = 0x7f020012;
    public static final int button_validcode_fg = 0x7f020013;
    public static final int category_all = 0x7f020014;
    public static final int category_company = 0x7f020015;
    public static final int category_dept = 0x7f020016;
    public static final int category_news = 0x7f020017;
    /**
     * The three checkbox_push entries sit at 0x7f020018, 0x7f020019 and 0x7f02001a. The plain name
     * comes before its _checked and _normal variants because the list follows name order, not the
     * order of any state.
     */
    public static final int checkbox_push = 0x7f020018;
    public static final int checkbox_push_checked = 0x7f020019;
    public static final int checkbox_push_normal = 0x7f02001a;
    public static final int comment_bg = 0x7f02001b;
    public static final int comment_cornor = 0x7f02001c;
    public static final int comment_line = 0x7f02001d;
    public static final int contact_add = 0x7f02001e;
    public static final int contact_checkbox = 0x7f02001f;
    public static final int contact_checkbox_normal = 0x7f020020;
    public static final int contact_checkbox_pressed = 0x7f020021;
    public static final int contact_remove = 0x7f020022;
    public static final int contact_role_bg = 0x7f020023;
    public static final int contactuser_grid_selector = 0x7f020024;
    public static final int create_succ = 0x7f020025;
    public static final int date_bg = 0x7f020026;
    public static final int default_album = 0x7f020027;
    public static final int default_company = 0x7f020028;
    public static final int default_dept = 0x7f020029;
    /**
     * The default_ entries are distinct from one another, 0x7f02002a through 0x7f020030. Because
     * they are compile-time constants, they can serve as case labels in a switch, and any
     * duplicate would stop that switch from compiling.
     */
    public static final int default_error = 0x7f02002a;
    public static final int default_group = 0x7f02002b;
    public static final int default_loading = 0x7f02002c;
    public static final int default_small_error = 0x7f02002d;
    public static final int default_small_loading = 0x7f02002e;
    public static final int default_tapload = 0x7f02002f;
    public static final int default_userheader = 0x7f020030;
    public static final int gray_cornor_bg = 0x7f020031;
    /**
     * The hx_ entries form one unbroken run from 0x7f020032 up to 0x7f02006b. Code that needs to
     * know whether an ID belongs to this group can test that range, but the test holds only while
     * no other name falls inside the run.
     */
    public static final int hx_chat_image_normal = 0x7f020032;
    public static final int hx_chat_image_pressed = 0x7f020033;
    public static final int hx_chat_image_selector = 0x7f020034;
    public static final int hx_chat_press_speak_btn = 0x7f020035;
    public static final int hx_chat_send_btn_selector = 0x7f020036;
    public static final int hx_chat_takepic_normal = 0x7f020037;
    public static final int hx_chat_takepic_pressed = 0x7f020038;
    public static final int hx_chat_takepic_selector = 0x7f020039;
    public static final int hx_chatfrom_bg = 0x7f02003a;
    public static final int hx_chatfrom_bg_focused = 0x7f02003b;
    public static final int hx_chatfrom_bg_normal = 0x7f02003c;
    public static final int hx_chatfrom_pic_bg = 0x7f02003d;
    /**
     * The playing frames for hx_chatfrom_voice_playing are _f1 to _f3 at 0x7f02003f, 0x7f020040
     * and 0x7f020041. Each is one above the plain name at 0x7f02003e. So frame n is 0x7f02003e +
     * n; for n = 3 that gives 0x7f020041.
     */
    public static final int hx_chatfrom_voice_playing = 0x7f02003e;
    public static final int hx_chatfrom_voice_playing_f1 = 0x7f02003f;
    public static final int hx_chatfrom_voice_playing_f2 = 0x7f020040;
    public static final int hx_chatfrom_voice_playing_f3 = 0x7f020041;
    public static final int hx_chatting_setmode_keyboard_btn = 0x7f020042;
    public static final int hx_chatting_setmode_keyboard_btn_normal = 0x7f020043;
    public static final int hx_chatting_setmode_keyboard_btn_pressed = 0x7f020044;
    public static final int hx_chatting_setmode_voice_btn = 0x7f020045;
    public static final int hx_chatting_setmode_voice_btn_normal = 0x7f020046;
    public static final int hx_chatting_setmode_voice_btn_pressed = 0x7f020047;
    public static final int hx_chatto_bg = 0x7f020048;
    public static final int hx_chatto_bg_focused = 0x7f020049;
    public static final int hx_chatto_bg_normal = 0x7f02004a;
    public static final int hx_chatto_pic_bg = 0x7f02004b;
    /**
     * The matching hx_chatto frames start at 0x7f02004d, which is 0x0e (14) above the chatfrom
     * frame 0x7f02003f. The same gap of 14 holds for each of the three frames and for the plain
     * name, from 0x7f02003e to 0x7f02004c, within this list.
     */
    public static final int hx_chatto_voice_playing = 0x7f02004c;
    public static final int hx_chatto_voice_playing_f1 = 0x7f02004d;
    public static final int hx_chatto_voice_playing_f2 = 0x7f02004e;
    public static final int hx_chatto_voice_playing_f3 = 0x7f02004f;
    public static final int hx_input_bar_bg_active = 0x7f020050;
    public static final int hx_input_bar_bg_normal = 0x7f020051;
    public static final int hx_msg_state_fail_resend = 0x7f020052;
    public static final int hx_msg_state_fail_resend_pressed = 0x7f020053;
    public static final int hx_msg_state_failed_resend = 0x7f020054;
    /**
     * The fourteen record frames run without a gap from 0x7f020055 (_01) to 0x7f020062 (_14). So
     * frame k is 0x7f020055 + (k - 1); for k = 14 that gives 0x55 + 13 = 0x62. The zero-padded
     * numbers keep _10 to _14 after _09 in name order.
     */
    public static final int hx_record_animate_01 = 0x7f020055;
    public static final int hx_record_animate_02 = 0x7f020056;
    public static final int hx_record_animate_03 = 0x7f020057;
    public static final int hx_record_animate_04 = 0x7f020058;
    public static final int hx_record_animate_05 = 0x7f020059;
    public static final int hx_record_animate_06 = 0x7f02005a;
    public static final int hx_record_animate_07 = 0x7f02005b;
    public static final int hx_record_animate_08 = 0x7f02005c;
    public static final int hx_record_animate_09 = 0x7f02005d;
    public static final int hx_record_animate_10 = 0x7f02005e;
    public static final int hx_record_animate_11 = 0x7f02005f;
    public static final int hx_record_animate_12 = 0x7f020060;
    public static final int hx_record_animate_13 = 0x7f020061;
    public static final int hx_record_animate_14 = 0x7f020062;
    /**
     * This entry follows directly after hx_record_animate_14 at 0x7f020063. A loop that steps one
     * past the last numbered frame lands on this image instead of stopping.
     */
    public static final int hx_record_animate_left = 0x7f020063;
    public static final int hx_recording_hint_bg = 0x7f020064;
    public static final int hx_recording_text_hint_bg = 0x7f020065;
    public static final int hx_signin_local_gallry = 0x7f020066;
    public static final int hx_timestampe_bg = 0x7f020067;
    public static final int hx_type_select_btn = 0x7f020068;
    public static final int hx_type_select_btn_nor = 0x7f020069;
    public static final int hx_type_select_btn_pressed = 0x7f02006a;
    public static final int hx_voice_unread = 0x7f02006b;
    /**
     * The icon_ run spans 0x7f02006c to 0x7f0200a9 and holds sixty-two IDs. Several names differ
     * only by a suffix, such as _sel and _unsel or _b and _f. Each suffix gets its own ID, and a
     * single-letter suffix carries nothing here beyond being a separate name.
     */
    public static final int icon_admin = 0x7f02006c;
    public static final int icon_annouce = 0x7f02006d;
    public static final int icon_approve = 0x7f02006e;
    public static final int icon_arrow_d = 0x7f02006f;
    public static final int icon_arrow_r = 0x7f020070;
    public static final int icon_arrow_u = 0x7f020071;
    public static final int icon_busy = 0x7f020072;
    public static final int icon_category = 0x7f020073;
    public static final int icon_comment = 0x7f020074;
    public static final int icon_comment_small = 0x7f020075;
    public static final int icon_company = 0x7f020076;
    public static final int icon_company_applying = 0x7f020077;
    public static final int icon_company_selected = 0x7f020078;
    public static final int icon_company_unselect = 0x7f020079;
    public static final int icon_contact = 0x7f02007a;
    public static final int icon_contact_groupchat = 0x7f02007b;
    public static final int icon_contact_newfriend = 0x7f02007c;
    public static final int icon_contact_org = 0x7f02007d;
    public static final int icon_dayreport = 0x7f02007e;
    public static final int icon_del = 0x7f02007f;
    public static final int icon_del_red = 0x7f020080;
    public static final int icon_delete = 0x7f020081;
    public static final int icon_dot = 0x7f020082;
    public static final int icon_dot_sel = 0x7f020083;
    public static final int icon_dot_unsel = 0x7f020084;
    public static final int icon_dynamic = 0x7f020085;
    public static final int icon_error = 0x7f020086;
    public static final int icon_fail_send = 0x7f020087;
    public static final int icon_female = 0x7f020088;
    public static final int icon_group = 0x7f020089;
    public static final int icon_invite = 0x7f02008a;
    public static final int icon_join = 0x7f02008b;
    public static final int icon_location = 0x7f02008c;
    public static final int icon_location_b = 0x7f02008d;
    public static final int icon_location_f = 0x7f02008e;
    public static final int icon_male = 0x7f02008f;
    /**
     * icon_praise2 and icon_praise2_yes fall between icon_praise and icon_praise_small because the
     * character 2 sorts before the underscore. So the plain and _yes forms of icon_praise are not
     * adjacent: 0x7f020091 and 0x7f020095 are four apart.
     */
    public static final int icon_new_v = 0x7f020090;
    public static final int icon_praise = 0x7f020091;
    public static final int icon_praise2 = 0x7f020092;
    public static final int icon_praise2_yes = 0x7f020093;
    public static final int icon_praise_small = 0x7f020094;
    public static final int icon_praise_yes = 0x7f020095;
    public static final int icon_range = 0x7f020096;
    public static final int icon_search = 0x7f020097;
    public static final int icon_selected = 0x7f020098;
    public static final int icon_selected_big = 0x7f020099;
    public static final int icon_set = 0x7f02009a;
    public static final int icon_share = 0x7f02009b;
    public static final int icon_sign = 0x7f02009c;
    public static final int icon_signin = 0x7f02009d;
    public static final int icon_signin_btn = 0x7f02009e;
    public static final int icon_signout_btn = 0x7f02009f;
    public static final int icon_superadmin = 0x7f0200a0;
    public static final int icon_sysmsg = 0x7f0200a1;
    public static final int icon_tag = 0x7f0200a2;
    public static final int icon_tele_s = 0x7f0200a3;
    public static final int icon_time = 0x7f0200a4;
    public static final int icon_timer_signin = 0x7f0200a5;
    public static final int icon_timer_signout = 0x7f0200a6;
    public static final int icon_triangle = 0x7f0200a7;
    public static final int icon_unselected = 0x7f0200a8;
    public static final int icon_workroll = 0x7f0200a9;
    public static final int invite_phone = 0x7f0200aa;
    public static final int invite_qq = 0x7f0200ab;
    public static final int invite_qrcode = 0x7f0200ac;
    public static final int invite_search = 0x7f0200ad;
    public static final int invite_search_bg = 0x7f0200ae;
    public static final int invite_search_phone = 0x7f0200af;
    public static final int invite_weixin = 0x7f0200b0;
    /**
     * The login_ entries hold three consecutive IDs, 0x7f0200b1 to 0x7f0200b3. The main_bg entry
     * that follows them is 0x7f0200b4.
     */
    public static final int login_bg = 0x7f0200b1;
    public static final int login_button = 0x7f0200b2;
    public static final int login_input_bg = 0x7f0200b3;
    public static final int main_bg = 0x7f0200b4;
    /**
     * For each of the four mainbar_ tabs, the _focus ID is exactly one below its _unfocus ID. For
     * example, job is 0x7f0200b5 and 0x7f0200b6, and workflow is 0x7f0200bb and 0x7f0200bc. So for
     * these four pairs, adding or subtracting one toggles between the two states.
     */
    public static final int mainbar_job_focus = 0x7f0200b5;
    public static final int mainbar_job_unfocus = 0x7f0200b6;
    public static final int mainbar_message_focus = 0x7f0200b7;
    public static final int mainbar_message_unfocus = 0x7f0200b8;
    public static final int mainbar_my_focus = 0x7f0200b9;
    public static final int mainbar_my_unfocus = 0x7f0200ba;
    public static final int mainbar_workflow_focus = 0x7f0200bb;
    public static final int mainbar_workflow_unfocus = 0x7f0200bc;
    /**
     * Each night_ entry has its own ID, separate from the widget_ entry with the same remaining
     * name, and no single offset links the two. The loading bar pair is 0x7f0200bd and 0x7f0200fc,
     * which are 63 apart. The webview backward pair is 0x7f0200c1 and 0x7f02014a, which are 137
     * apart. So code switching between the two variants must choose by name.
     */
    public static final int night_widget_loadingbar_prg_overly = 0x7f0200bd;
    public static final int night_widget_loadingbar_prg_overly_d = 0x7f0200be;
    public static final int night_widget_pagerslidingtabstrip_background_tab = 0x7f0200bf;
    public static final int night_widget_pulltorefresh_prg_overly = 0x7f0200c0;
    public static final int night_widget_webview_toolbar_backward = 0x7f0200c1;
    public static final int night_widget_webview_toolbar_backward_normal = 0x7f0200c2;
    public static final int night_widget_webview_toolbar_backward_press = 0x7f0200c3;
    public static final int night_widget_webview_toolbar_bg = 0x7f0200c4;
    public static final int night_widget_webview_toolbar_forward = 0x7f0200c5;
    public static final int night_widget_webview_toolbar_forward_normal = 0x7f0200c6;
    public static final int night_widget_webview_toolbar_forward_press = 0x7f0200c7;
    public static final int night_widget_webview_toolbar_refresh = 0x7f0200c8;
    public static final int night_widget_webview_toolbar_refresh_normal = 0x7f0200c9;
    public static final int night_widget_webview_toolbar_refresh_press = 0x7f0200ca;
    public static final int pic_add = 0x7f0200cb;
    public static final int pic_remove = 0x7f0200cc;
    public static final int rightmenu_bg = 0x7f0200cd;
    public static final int sendto_bg = 0x7f0200ce;
    public static final int slidingmenu_shadow = 0x7f0200cf;
    /**
     * splash sits at position 208 (0xd0) from the base. Like every entry, it can be passed
     * wherever an int drawable ID is expected.
     */
    public static final int splash = 0x7f0200d0;
    public static final int tb_munion_icon = 0x7f0200d1;
    public static final int tb_munion_item_selector = 0x7f0200d2;
    public static final int toast_bg = 0x7f0200d3;
    public static final int topmenu_bg = 0x7f0200d4;
    /**
     * The umeng_ entries form one unbroken run from 0x7f0200d5 to 0x7f0200ec, twenty-four IDs in
     * all. The check_off and check_on states, and the focused, normal and tap forms of each
     * button, all receive separate values.
     */
    public static final int umeng_common_gradient_green = 0x7f0200d5;
    public static final int umeng_common_gradient_orange = 0x7f0200d6;
    public static final int umeng_common_gradient_red = 0x7f0200d7;
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0200d8;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f0200d9;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0200da;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0200db;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f0200dc;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0200dd;
    public static final int umeng_update_button_cancel_bg_focused = 0x7f0200de;
    public static final int umeng_update_button_cancel_bg_normal = 0x7f0200df;
    public static final int umeng_update_button_cancel_bg_selector = 0x7f0200e0;
    public static final int umeng_update_button_cancel_bg_tap = 0x7f0200e1;
    public static final int umeng_update_button_check_selector = 0x7f0200e2;
    public static final int umeng_update_button_close_bg_selector = 0x7f0200e3;
    public static final int umeng_update_button_ok_bg_focused = 0x7f0200e4;
    public static final int umeng_update_button_ok_bg_normal = 0x7f0200e5;
    public static final int umeng_update_button_ok_bg_selector = 0x7f0200e6;
    public static final int umeng_update_button_ok_bg_tap = 0x7f0200e7;
    public static final int umeng_update_close_bg_normal = 0x7f0200e8;
    public static final int umeng_update_close_bg_tap = 0x7f0200e9;
    public static final int umeng_update_dialog_bg = 0x7f0200ea;
    public static final int umeng_update_title_bg = 0x7f0200eb;
    public static final int umeng_update_wifi_disable = 0x7f0200ec;
    public static final int unread_count_bg = 0x7f0200ed;
    /**
     * The three useguid pages are 0x7f0200ee, 0x7f0200ef and 0x7f0200f0. So a page index i from 0
     * to 2 maps to 0x7f0200ee + i. An index of 3 would give useguid_btn at 0x7f0200f1, not a
     * fourth page.
     */
    public static final int useguid1 = 0x7f0200ee;
    public static final int useguid2 = 0x7f0200ef;
    public static final int useguid3 = 0x7f0200f0;
    public static final int useguid_btn = 0x7f0200f1;
    public static final int useguid_dot_sel = 0x7f0200f2;
    public static final int useguid_dot_unsel = 0x7f0200f3;
    public static final int useguid_skip = 0x7f0200f4;
    public static final int weekpicker_shadow = 0x7f0200f5;
    public static final int white_arrow_l = 0x7f0200f6;
    public static final int white_cornor_bg = 0x7f0200f7;
    public static final int widget_dialog_bg = 0x7f0200f8;
    public static final int widget_dropdownlist_bg = 0x7f0200f9;
    public static final int widget_dropdownlist_disabled_bg = 0x7f0200fa;
    public static final int widget_dropdownlist_item_bg = 0x7f0200fb;
    /**
     * The widget_loadingbar pair, 0x7f0200fc and 0x7f0200fd, differs by one, as does the night_
     * pair at 0x7f0200bd and 0x7f0200be. In both cases the _d form comes directly after the plain
     * name.
     */
    public static final int widget_loadingbar_prg_overly = 0x7f0200fc;
    public static final int widget_loadingbar_prg_overly_d = 0x7f0200fd;
    public static final int widget_loadingview_prg_bg = 0x7f0200fe;
    public static final int widget_loadingview_prg_overly = 0x7f0200ff;
    /**
     * The low 16 bits pass 0xff here and become 0x0100 without touching the upper half 0x7f02. The
     * values keep rising in steps of one, so nothing wraps or changes sign.
     */
    public static final int widget_mbutton = 0x7f020100;
    public static final int widget_mbutton_bg_d = 0x7f020101;
    public static final int widget_mbutton_bg_gray_d = 0x7f020102;
    public static final int widget_mbutton_bg_red_d = 0x7f020103;
    public static final int widget_mbutton_disabled_bg_d = 0x7f020104;
    public static final int widget_mbutton_disabled_bg_red_d = 0x7f020105;
    public static final int widget_mbutton_disabled_l_bg_d = 0x7f020106;
    public static final int widget_mbutton_disabled_m_bg_d = 0x7f020107;
    public static final int widget_mbutton_disabled_s_bg_d = 0x7f020108;
    public static final int widget_mbutton_gray = 0x7f020109;
    public static final int widget_mbutton_grayborder = 0x7f02010a;
    public static final int widget_mbutton_l = 0x7f02010b;
    public static final int widget_mbutton_l_bg_d = 0x7f02010c;
    public static final int widget_mbutton_m = 0x7f02010d;
    public static final int widget_mbutton_m_bg_d = 0x7f02010e;
    public static final int widget_mbutton_red = 0x7f02010f;
    public static final int widget_mbutton_s = 0x7f020110;
    public static final int widget_mbutton_s_bg_d = 0x7f020111;
    public static final int widget_mcheckbox = 0x7f020112;
    public static final int widget_mcheckbox_normal = 0x7f020113;
    public static final int widget_mcheckbox_pressed = 0x7f020114;
    public static final int widget_mdialog_bg = 0x7f020115;
    public static final int widget_mdropdownlist_item_bg = 0x7f020116;
    public static final int widget_medittext = 0x7f020117;
    public static final int widget_medittext_bg = 0x7f020118;
    public static final int widget_medittext_bl_bg = 0x7f020119;
    public static final int widget_medittext_disabled_bg = 0x7f02011a;
    public static final int widget_medittext_tlbl_bg = 0x7f02011b;
    public static final int widget_mlistview_selector = 0x7f02011c;
    public static final int widget_mwheelview_bg = 0x7f02011d;
    public static final int widget_mwheelview_val = 0x7f02011e;
    public static final int widget_pagerslidingtabstrip_background_tab = 0x7f02011f;
    public static final int widget_photochooser_bg = 0x7f020120;
    public static final int widget_photochooser_button = 0x7f020121;
    public static final int widget_photochooser_cancel = 0x7f020122;
    public static final int widget_photochooser_cancel_normal = 0x7f020123;
    public static final int widget_photochooser_cancel_pressed = 0x7f020124;
    public static final int widget_photochooser_normal_normal = 0x7f020125;
    public static final int widget_photochooser_normal_pressed = 0x7f020126;
    public static final int widget_promptdialog_bg = 0x7f020127;
    public static final int widget_pulltorefresh_down_arrow = 0x7f020128;
    public static final int widget_pulltorefresh_prg_overly = 0x7f020129;
    public static final int widget_pulltorefresh_up_arrow = 0x7f02012a;
    public static final int widget_titlebar_bg = 0x7f02012b;
    /**
     * The videocontroller entries run from 0x7f02012c to 0x7f020149, thirty IDs. Play and pause
     * each have plain, _normal and _pressed forms and a _full set. Pause comes before play in name
     * order, so pause is 0x7f02012f and play is 0x7f020135.
     */
    public static final int widget_videocontroller_bright = 0x7f02012c;
    public static final int widget_videocontroller_bright_icon = 0x7f02012d;
    public static final int widget_videocontroller_err = 0x7f02012e;
    public static final int widget_videocontroller_pause = 0x7f02012f;
    public static final int widget_videocontroller_pause_full = 0x7f020130;
    public static final int widget_videocontroller_pause_full_normal = 0x7f020131;
    public static final int widget_videocontroller_pause_full_pressed = 0x7f020132;
    public static final int widget_videocontroller_pause_normal = 0x7f020133;
    public static final int widget_videocontroller_pause_pressed = 0x7f020134;
    public static final int widget_videocontroller_play = 0x7f020135;
    public static final int widget_videocontroller_play_full = 0x7f020136;
    public static final int widget_videocontroller_play_full_normal = 0x7f020137;
    public static final int widget_videocontroller_play_full_pressed = 0x7f020138;
    public static final int widget_videocontroller_play_normal = 0x7f020139;
    public static final int widget_videocontroller_play_pressed = 0x7f02013a;
    public static final int widget_videocontroller_prg_overly = 0x7f02013b;
    public static final int widget_videocontroller_prg_overly_d = 0x7f02013c;
    public static final int widget_videocontroller_prg_overly_full = 0x7f02013d;
    public static final int widget_videocontroller_prg_overly_full_d = 0x7f02013e;
    public static final int widget_videocontroller_seekbar = 0x7f02013f;
    public static final int widget_videocontroller_seekbar_thumb = 0x7f020140;
    public static final int widget_videocontroller_seekbar_thumb_normal = 0x7f020141;
    public static final int widget_videocontroller_seekbar_thumb_pressed = 0x7f020142;
    public static final int widget_videocontroller_volume = 0x7f020143;
    public static final int widget_videocontroller_volume_icon = 0x7f020144;
    public static final int widget_videocontroller_volume_zero = 0x7f020145;
    public static final int widget_videocontroller_zoomin = 0x7f020146;
    public static final int widget_videocontroller_zoomin_normal = 0x7f020147;
    public static final int widget_videocontroller_zoomout = 0x7f020148;
    public static final int widget_videocontroller_zoomout_normal = 0x7f020149;
    /**
     * The widget_webview_toolbar entries, 0x7f02014a to 0x7f020153, match the night_ set at
     * 0x7f0200c1 to 0x7f0200ca name for name and in the same order. Within each set, entry j of
     * one set is always 137 above entry j of the other.
     */
    public static final int widget_webview_toolbar_backward = 0x7f02014a;
    public static final int widget_webview_toolbar_backward_normal = 0x7f02014b;
    public static final int widget_webview_toolbar_backward_press = 0x7f02014c;
    public static final int widget_webview_toolbar_bg = 0x7f02014d;
    public static final int widget_webview_toolbar_forward = 0x7f02014e;
    public static final int widget_webview_toolbar_forward_normal = 0x7f02014f;
    public static final int widget_webview_toolbar_forward_press = 0x7f020150;
    public static final int widget_webview_toolbar_refresh = 0x7f020151;
    public static final int widget_webview_toolbar_refresh_normal = 0x7f020152;
    public static final int widget_webview_toolbar_refresh_press = 0x7f020153;
    /**
     * The report types are listed as day, month, week, at 0x7f020154, 0x7f020155 and 0x7f020156.
     * That is name order, not calendar order, so mapping an index ordered day, week, month by
     * adding it to the day ID would swap week and month.
     */
    public static final int workreport_type_day = 0x7f020154;
    public static final int workreport_type_month = 0x7f020155;
    /**
     * This is the last ID, 0x7f020156. Its low 16 bits equal 342, so the list holds 343 drawables
     * counted from position zero.
     */
    public static final int workreport_type_week = 0x7f020156;
}
