/*
 * Maps each layout name to a fixed int identifier that code looks up by name. Every value has the
 * upper half 0x7f03, which follows the Android resource ID form of package byte then type byte.
 * The lower half counts up with no gaps from 0x0000 to 0x00bc, one step per constant in
 * alphabetical order of the names, giving 189 distinct values. The class holds no state and runs
 * no logic; callers only read these constants.
 */
package com.dorsario.ydzw;

/**
 * Every field is static final int with a literal initialiser, so each is a compile-time constant.
 * Classes that use one are compiled with the number copied into them, so a value changed here
 * reaches them only when they are compiled again. The same rule lets these constants label switch
 * cases.
 */
public final class R$layout {
    /**
     * Index 0. The nth name, counted from zero, holds 0x7f030000 plus n, so the low 16 bits of any
     * value give its place in this list.
     */
    public static final int activity_announce = 0x7f030000;
    public static final int activity_announce_add = 0x7f030001;
    public static final int activity_announce_catgory = 0x7f030002;
    public static final int activity_announce_info = 0x7f030003;
    public static final int activity_announce_readed = 0x7f030004;
    public static final int activity_announce_reading = 0x7f030005;
    public static final int activity_approve = 0x7f030006;
    public static final int activity_approve_add = 0x7f030007;
    public static final int activity_approve_info = 0x7f030008;
    /**
     * Names are sorted character by character on code points, so activity_approve_add and
     * activity_approve_info come before activity_approvelist because the underscore, 0x5f, is
     * below the letter l, 0x6c. activity_approve itself comes first because it is the shorter
     * shared prefix.
     */
    public static final int activity_approvelist = 0x7f030009;
    public static final int activity_capture = 0x7f03000a;
    public static final int activity_contact_adddept = 0x7f03000b;
    public static final int activity_contact_addstore = 0x7f03000c;
    public static final int activity_contact_adduser = 0x7f03000d;
    public static final int activity_contact_apply = 0x7f03000e;
    public static final int activity_contact_chgdept = 0x7f03000f;
    public static final int activity_contact_selectuser = 0x7f030010;
    public static final int activity_contact_todo = 0x7f030011;
    public static final int activity_contact_userinfo = 0x7f030012;
    public static final int activity_deptlist = 0x7f030013;
    public static final int activity_dynamic = 0x7f030014;
    public static final int activity_dynamic_add = 0x7f030015;
    public static final int activity_dynamic_comment = 0x7f030016;
    public static final int activity_dynamic_info = 0x7f030017;
    public static final int activity_groupchat = 0x7f030018;
    public static final int activity_guide = 0x7f030019;
    /**
     * Worked index: 0x7f03001a minus 0x7f030000 is 0x1a, that is 26. This makes it the 27th
     * constant, after the 26 names from activity_announce to activity_guide.
     */
    public static final int activity_main = 0x7f03001a;
    public static final int activity_my_about = 0x7f03001b;
    public static final int activity_my_feedback = 0x7f03001c;
    public static final int activity_my_set = 0x7f03001d;
    public static final int activity_org = 0x7f03001e;
    public static final int activity_photochooser = 0x7f03001f;
    public static final int activity_select_dept = 0x7f030020;
    public static final int activity_sign_add = 0x7f030021;
    public static final int activity_sign_calendar = 0x7f030022;
    public static final int activity_sign_user = 0x7f030023;
    public static final int activity_signlist = 0x7f030024;
    public static final int activity_splash = 0x7f030025;
    public static final int activity_sysmsg = 0x7f030026;
    public static final int activity_video = 0x7f030027;
    public static final int activity_webview = 0x7f030028;
    public static final int activity_workflow = 0x7f030029;
    public static final int activity_workflow_add = 0x7f03002a;
    public static final int activity_workflow_info = 0x7f03002b;
    public static final int activity_workflow_query = 0x7f03002c;
    public static final int activity_workreport = 0x7f03002d;
    public static final int activity_workreport_add = 0x7f03002e;
    public static final int activity_workreport_info = 0x7f03002f;
    public static final int activity_workreport_type = 0x7f030030;
    public static final int activity_zoomimage = 0x7f030031;
    /**
     * The activity_ names end at 0x31. The alphabetical run continues with no gap, so 0x32, which
     * is 50, goes to the next name in sort order whatever its prefix.
     */
    public static final int container_leftmenu = 0x7f030032;
    /**
     * The fragment_ names occupy 0x33 through 0x51, which is 31 consecutive values. If the
     * gap-free alphabetical order is kept, a name added in this block pushes every later value in
     * the class up by one, so stored numbers must not be relied on across such changes.
     */
    public static final int fragment_base = 0x7f030033;
    public static final int fragment_chgphone = 0x7f030034;
    public static final int fragment_chgphone2 = 0x7f030035;
    public static final int fragment_chgpwd = 0x7f030036;
    public static final int fragment_city = 0x7f030037;
    public static final int fragment_companyinfo = 0x7f030038;
    public static final int fragment_contact = 0x7f030039;
    public static final int fragment_contact_deptedit = 0x7f03003a;
    public static final int fragment_contact_invite = 0x7f03003b;
    public static final int fragment_contact_invite_search = 0x7f03003c;
    public static final int fragment_contact_phonebook = 0x7f03003d;
    public static final int fragment_contact_qrcode = 0x7f03003e;
    public static final int fragment_contact_search = 0x7f03003f;
    public static final int fragment_contact_storeedit = 0x7f030040;
    public static final int fragment_create = 0x7f030041;
    public static final int fragment_createsucc = 0x7f030042;
    public static final int fragment_forgetpwd = 0x7f030043;
    public static final int fragment_init = 0x7f030044;
    public static final int fragment_job = 0x7f030045;
    public static final int fragment_join = 0x7f030046;
    public static final int fragment_joinsucc = 0x7f030047;
    public static final int fragment_login = 0x7f030048;
    public static final int fragment_menu = 0x7f030049;
    public static final int fragment_message = 0x7f03004a;
    public static final int fragment_my = 0x7f03004b;
    public static final int fragment_province = 0x7f03004c;
    public static final int fragment_regist = 0x7f03004d;
    public static final int fragment_updatefield = 0x7f03004e;
    public static final int fragment_userinfo = 0x7f03004f;
    public static final int fragment_validcode = 0x7f030050;
    public static final int fragment_workflow = 0x7f030051;
    /**
     * The hx_ names are ordered by their full text, so the five hx_activity_ layouts take 0x52 to
     * 0x56. The hx_row_ ones follow at 0x57 to 0x5c: six values for the received and sent message,
     * picture and voice rows.
     */
    public static final int hx_activity_chat = 0x7f030052;
    public static final int hx_activity_group_details = 0x7f030053;
    public static final int hx_activity_msgset = 0x7f030054;
    public static final int hx_activity_new_group = 0x7f030055;
    public static final int hx_activity_show_big_image = 0x7f030056;
    public static final int hx_row_received_message = 0x7f030057;
    public static final int hx_row_received_picture = 0x7f030058;
    public static final int hx_row_received_voice = 0x7f030059;
    public static final int hx_row_sent_message = 0x7f03005a;
    public static final int hx_row_sent_picture = 0x7f03005b;
    public static final int hx_row_sent_voice = 0x7f03005c;
    public static final int photochooser_compress = 0x7f03005d;
    /**
     * footer sorts before header, so footer holds 0x5e and header holds 0x5f. Code should refer to
     * the names rather than assume the header has the lower number.
     */
    public static final int pull_to_refresh_footer = 0x7f03005e;
    public static final int pull_to_refresh_header = 0x7f03005f;
    /**
     * The tb_munion_ and umeng_ names fall between pull_to_refresh_ and view_ in sort order and
     * hold 0x60 through 0x63.
     */
    public static final int tb_munion_aditem = 0x7f030060;
    public static final int tb_munion_adview = 0x7f030061;
    public static final int umeng_common_download_notification = 0x7f030062;
    public static final int umeng_update_dialog = 0x7f030063;
    /**
     * The view_ block starts at index 0x64, which is 100, and runs to 0xa6, for 67 values in
     * total.
     */
    public static final int view_announce_add_menu = 0x7f030064;
    public static final int view_announce_info = 0x7f030065;
    public static final int view_announce_listitem = 0x7f030066;
    public static final int view_announce_menu = 0x7f030067;
    public static final int view_announce_read_listitem = 0x7f030068;
    public static final int view_approve_listitem = 0x7f030069;
    public static final int view_area_listitem = 0x7f03006a;
    public static final int view_categoryitem = 0x7f03006b;
    public static final int view_city_dialog = 0x7f03006c;
    public static final int view_company_blankview = 0x7f03006d;
    public static final int view_company_listitem = 0x7f03006e;
    public static final int view_contact_apply_listitem = 0x7f03006f;
    public static final int view_contact_apply_menu = 0x7f030070;
    public static final int view_contact_dept_add_menu = 0x7f030071;
    public static final int view_contact_dept_group = 0x7f030072;
    public static final int view_contact_dept_listitem = 0x7f030073;
    public static final int view_contact_dept_menu = 0x7f030074;
    public static final int view_contact_dept_user_listitem = 0x7f030075;
    public static final int view_contact_group_group = 0x7f030076;
    public static final int view_contact_group_listitem = 0x7f030077;
    public static final int view_contact_org_dept = 0x7f030078;
    public static final int view_contact_org_store = 0x7f030079;
    public static final int view_contact_org_todo = 0x7f03007a;
    public static final int view_contact_overlay = 0x7f03007b;
    public static final int view_contact_select_deptitem = 0x7f03007c;
    public static final int view_contact_select_listitem = 0x7f03007d;
    public static final int view_contact_user_group = 0x7f03007e;
    public static final int view_contact_user_groupchat = 0x7f03007f;
    public static final int view_contact_user_listitem = 0x7f030080;
    public static final int view_contact_user_menu = 0x7f030081;
    public static final int view_contact_user_newfriend = 0x7f030082;
    public static final int view_contact_user_org = 0x7f030083;
    public static final int view_contact_user_view = 0x7f030084;
    public static final int view_dynamic_actionbar = 0x7f030085;
    public static final int view_dynamic_commentbar = 0x7f030086;
    public static final int view_dynamic_imageitem = 0x7f030087;
    public static final int view_dynamic_info = 0x7f030088;
    public static final int view_dynamic_praise_griditem = 0x7f030089;
    public static final int view_dynamic_textitem = 0x7f03008a;
    /**
     * With no underscore after dynamic, this name sorts after every view_dynamic_ name, because
     * the underscore, 0x5f, is below the letter c, 0x63. The same ordering places
     * view_workflowcomment_listitem and view_workreportcomment_listitem after their underscored
     * neighbours.
     */
    public static final int view_dynamiccomment_listitem = 0x7f03008b;
    public static final int view_main_bar = 0x7f03008c;
    public static final int view_menu_listitem = 0x7f03008d;
    public static final int view_message_add_menu = 0x7f03008e;
    public static final int view_message_item = 0x7f03008f;
    public static final int view_message_listitem = 0x7f030090;
    public static final int view_my_headerview = 0x7f030091;
    public static final int view_my_itemview = 0x7f030092;
    public static final int view_sign_dayitem = 0x7f030093;
    public static final int view_sign_listitem = 0x7f030094;
    public static final int view_sign_monthitem = 0x7f030095;
    public static final int view_useguid_item = 0x7f030096;
    public static final int view_work_listitem = 0x7f030097;
    public static final int view_workflow_actionbar = 0x7f030098;
    public static final int view_workflow_commentbar = 0x7f030099;
    public static final int view_workflow_imageitem = 0x7f03009a;
    public static final int view_workflow_imagesitem = 0x7f03009b;
    public static final int view_workflow_info = 0x7f03009c;
    public static final int view_workflow_itembar = 0x7f03009d;
    public static final int view_workflow_menu = 0x7f03009e;
    public static final int view_workflow_textitem = 0x7f03009f;
    public static final int view_workflowcomment_listitem = 0x7f0300a0;
    public static final int view_workreport_actionbar = 0x7f0300a1;
    public static final int view_workreport_add_menu = 0x7f0300a2;
    public static final int view_workreport_commentbar = 0x7f0300a3;
    public static final int view_workreport_info = 0x7f0300a4;
    public static final int view_workreport_listitem = 0x7f0300a5;
    public static final int view_workreportcomment_listitem = 0x7f0300a6;
    /**
     * The widget_ names run from 0xa7 to the final value 0xbc, which makes 22 constants.
     */
    public static final int widget_album_griditem = 0x7f0300a7;
    public static final int widget_blankview = 0x7f0300a8;
    public static final int widget_bucket_griditem = 0x7f0300a9;
    public static final int widget_datepicker = 0x7f0300aa;
    public static final int widget_errorview = 0x7f0300ab;
    public static final int widget_genderpicker = 0x7f0300ac;
    public static final int widget_loadingbar = 0x7f0300ad;
    public static final int widget_loadingview = 0x7f0300ae;
    public static final int widget_loadingview2 = 0x7f0300af;
    public static final int widget_mdialog = 0x7f0300b0;
    public static final int widget_mtoast = 0x7f0300b1;
    public static final int widget_popupmenu_listitem = 0x7f0300b2;
    public static final int widget_popupmenu_listview = 0x7f0300b3;
    public static final int widget_promptdialog = 0x7f0300b4;
    public static final int widget_slidingmenu = 0x7f0300b5;
    public static final int widget_titlebar = 0x7f0300b6;
    public static final int widget_videocontroller = 0x7f0300b7;
    public static final int widget_videocontroller_full = 0x7f0300b8;
    public static final int widget_webview = 0x7f0300b9;
    public static final int widget_webview_toolbar = 0x7f0300ba;
    public static final int widget_zoomimagelayout = 0x7f0300bb;
    /**
     * This is the last entry, at index 0xbc, which is 188. A name sorting after every existing one
     * would, under the same scheme, receive 0x7f0300bd.
     */
    public static final int widget_zoomimageview = 0x7f0300bc;
}
