/*
 * Maps layout-dimension names to int keys, grouped by screen or widget family, for other code in
 * the package to use. Each value is a distinct key from one contiguous block, 0x7f080000 through
 * 0x7f08007c, and the 125 constants fill every slot of that block with no gaps or repeats.
 * Declaration order does not follow numeric order: some groups are swapped, and the trailing
 * unlabeled block fills slots skipped earlier, so key order must be read from the literals, not
 * from position.
 */
package com.dorsario.ydzw;

/**
 * Every field is static final int with a literal initializer, so each is a compile-time constant
 * that javac copies into any class reading it; editing a literal here does not change
 * already-compiled callers until they are rebuilt.
 */
public final class R$dimen {

    // R.dimen.fontsize_**sp
    public static final int fontsize_12sp = 0x7f080000;
    /**
     * The fontsize keys run from 0x7f080000 to 0x7f080007 in steps of one, in declaration order,
     * so the key carries only position, not the size written in the name.
     */
    public static final int fontsize_14sp = 0x7f080001;
    public static final int fontsize_16sp = 0x7f080002;
    public static final int fontsize_18sp = 0x7f080003;
    public static final int fontsize_20sp = 0x7f080004;
    public static final int fontsize_22sp = 0x7f080005;
    public static final int fontsize_24sp = 0x7f080006;
    public static final int fontsize_26sp = 0x7f080007;

    // R.dimen.widget_***
    public static final int widget_webview_toolbar_height = 0x7f080008;
    /**
     * The widget keys continue straight after fontsize_26sp at 0x7f080008 and end at
     * widget_titlebar_r_fontsize, 0x7f080025; the next key, 0x7f080026, is declared in the
     * trailing block as horizontal_dot_space.
     */
    public static final int widget_bucket_space = 0x7f080009;
    public static final int widget_bucket_padding = 0x7f08000a;
    public static final int widget_album_space = 0x7f08000b;
    public static final int widget_medittext_ss_fontsize = 0x7f08000c;
    public static final int widget_medittext_s_fontsize = 0x7f08000d;
    public static final int widget_medittext_fontsize = 0x7f08000e;
    public static final int widget_medittext_x_fontsize = 0x7f08000f;
    public static final int widget_medittext_xx_fontsize = 0x7f080010;
    public static final int widget_mtextview_sss_fontsize = 0x7f080011;
    public static final int widget_mtextview_ss_fontsize = 0x7f080012;
    public static final int widget_mtextview_s_fontsize = 0x7f080013;
    public static final int widget_mtextview_fontsize = 0x7f080014;
    public static final int widget_mtextview_x_fontsize = 0x7f080015;
    public static final int widget_mtextview_xx_fontsize = 0x7f080016;
    public static final int widget_mradiobutton_s_fontsize = 0x7f080017;
    public static final int widget_mradiobutton_fontsize = 0x7f080018;
    public static final int widget_mradiobutton_x_fontsize = 0x7f080019;
    public static final int widget_mcheckbox_s_fontsize = 0x7f08001a;
    public static final int widget_mcheckbox_fontsize = 0x7f08001b;
    public static final int widget_mcheckbox_x_fontsize = 0x7f08001c;
    public static final int widget_mbutton_ss_fontsize = 0x7f08001d;
    public static final int widget_mbutton_s_fontsize = 0x7f08001e;
    public static final int widget_mbutton_fontsize = 0x7f08001f;
    public static final int widget_mbutton_x_fontsize = 0x7f080020;
    public static final int widget_mbutton_xx_fontsize = 0x7f080021;
    public static final int widget_mdialog_button_fontsize = 0x7f080022;
    public static final int widget_titlebar_height = 0x7f080023;
    public static final int widget_titlebar_fontsize = 0x7f080024;
    public static final int widget_titlebar_r_fontsize = 0x7f080025;

    // R.dimen.mainbar_***
    public static final int mainbar_sel_height = 0x7f080028;
    /**
     * mainbar_height is 0x7f080027 and mainbar_sel_height is 0x7f080028, so within this group the
     * key order is the reverse of declaration order; code that sorts or compares keys must not
     * assume source order.
     */
    public static final int mainbar_height = 0x7f080027;
    public static final int mainbar_drawable_padding = 0x7f080029;
    public static final int mainbar_fontsize = 0x7f08002a;

    // R.dimen.leftmenu_***
    public static final int leftmenu_padding_left = 0x7f08002b;

    // R.dimen.***
    public static final int edittext_margin_lr = 0x7f08002c;
    /**
     * edittext_margin_lr and button_margin_lr take the consecutive keys 0x7f08002c and 0x7f08002d,
     * following leftmenu_padding_left at 0x7f08002b.
     */
    public static final int button_margin_lr = 0x7f08002d;

    // R.dimen.listitem_***
    public static final int listitem_margin_lr = 0x7f08002e;

    // R.dimen.login_***
    public static final int login_margin_lr = 0x7f08002f;
    public static final int login_margin_tb = 0x7f080030;
    public static final int login_icon_margin_lr = 0x7f080031;
    public static final int login_input_margin_lr = 0x7f080032;
    public static final int login_input_padding_tb = 0x7f080033;
    public static final int login_input_padding_lr = 0x7f080034;

    // R.dimen.regist_***
    public static final int regist_item_height = 0x7f080035;
    public static final int regist_item_sep_height = 0x7f080036;
    public static final int regist_margin_lr = 0x7f080037;

    // R.dimen.mytab_***
    public static final int mytab_userhead_width = 0x7f080038;
    public static final int mytab_userhead_height = 0x7f080039;

    // R.dimen.company_***
    public static final int company_logo_width = 0x7f08003a;
    public static final int company_logo_height = 0x7f08003b;

    // R.dimen.contact_***
    public static final int contact_logo_width = 0x7f08003c;
    public static final int contact_logo_height = 0x7f08003d;
    public static final int contact_org_width = 0x7f08003e;
    public static final int contact_org_height = 0x7f08003f;
    public static final int contact_action_margin_r = 0x7f080040;

    // R.dimen.userinfo_***
    public static final int userinfo_logo_width = 0x7f080041;
    public static final int userinfo_logo_height = 0x7f080042;

    // R.dimen.deptinfo_***
    public static final int deptinfo_logo_width = 0x7f080043;
    public static final int deptinfo_logo_height = 0x7f080044;

    // R.dimen.userheader_***
    public static final int userheader_width = 0x7f080045;
    public static final int userheader_height = 0x7f080046;
    public static final int userheader_s_width = 0x7f080047;
    public static final int userheader_s_height = 0x7f080048;

    // R.dimen.contactbar_***
    public static final int contactbar_height = 0x7f080049;
    public static final int contactbar_drawable_height = 0x7f08004a;
    public static final int contactbar_fontsize = 0x7f08004b;

    // R.dimen.contact_qrcode_***
    public static final int contact_qrcode_margin = 0x7f08004c;
    public static final int contact_qrcode_padding = 0x7f08004d;

    // R.dimen.contactuser_***
    public static final int contactuser_grid_h_space = 0x7f08004e;
    public static final int contactuser_grid_v_space = 0x7f08004f;
    public static final int contactuser_grid_selector_lr = 0x7f080050;
    public static final int contactuser_grid_selector_tb = 0x7f080051;

    // R.dimen.message_***
    public static final int message_logo_width = 0x7f080052;
    public static final int message_logo_height = 0x7f080053;

    // R.dimen.announcebar_***
    public static final int announcebar_height = 0x7f080054;
    public static final int announcebar_drawable_height = 0x7f080055;
    public static final int announcebar_fontsize = 0x7f080056;

    // R.dimen.category_***
    public static final int category_width = 0x7f080057;
    public static final int category_height = 0x7f080058;

    // R.dimen.announce_***
    public static final int announce_pic_width = 0x7f080059;
    public static final int announce_pic_height = 0x7f08005a;
    public static final int announce_pic_vg_padding = 0x7f08005b;
    public static final int announce_info_pic_padding = 0x7f08005c;
    public static final int announce_info_pic_width = 0x7f08005d;
    public static final int announce_info_pic_height = 0x7f08005e;

    // R.dimen.dynamic_***
    public static final int dynamic_header_width = 0x7f08005f;
    /**
     * The dynamic_header keys stop at 0x7f080060; 0x7f080061 and 0x7f080062 are
     * dynamic_praise_grid_h_space and dynamic_praise_grid_v_space in the trailing block, and
     * 0x7f080063 and 0x7f080064 belong to the praise group declared after sign.
     */
    public static final int dynamic_header_height = 0x7f080060;

    // R.dimen.sign_***
    public static final int sign_header_width = 0x7f080065;
    /**
     * sign_header takes 0x7f080065 and 0x7f080066, above the dynamic_praise keys declared below
     * it, so these two groups appear in reverse numeric order.
     */
    public static final int sign_header_height = 0x7f080066;

    // R.dimen.dynamic_praise_***
    public static final int dynamic_praise_header_width = 0x7f080063;
    public static final int dynamic_praise_header_height = 0x7f080064;

    // R.dimen.workflow_***
    public static final int workflow_bigpic_width = 0x7f080067;
    public static final int workflow_bigpic_height = 0x7f080068;
    public static final int workflow_pic_width = 0x7f080069;
    public static final int workflow_pic_height = 0x7f08006a;
    public static final int workflow_pic_padding = 0x7f08006b;

    // R.dimen.hx_***
    public static final int hx_height_top_bar = 0x7f08006c;
    /**
     * The hx keys here run unbroken from 0x7f08006c to 0x7f080077; the remaining hx keys,
     * 0x7f080078 through 0x7f08007c, are in the trailing block.
     */
    public static final int hx_padding_search_bar = 0x7f08006d;
    public static final int hx_height_row_weixin = 0x7f08006e;
    public static final int hx_size_avatar = 0x7f08006f;
    public static final int hx_margin_chat_activity = 0x7f080070;
    public static final int hx_margin_top_chat_activity = 0x7f080071;
    public static final int hx_field_textsize = 0x7f080072;
    public static final int hx_field_margin_right = 0x7f080073;
    public static final int hx_call_button_padding_vertical = 0x7f080074;
    public static final int hx_call_button_padding_left = 0x7f080075;
    public static final int hx_call_button_padding_right = 0x7f080076;
    public static final int hx_sidebar_text_size = 0x7f080077;
    
    
    /**
     * Each value in this unlabeled block, 0x7f080026, 0x7f080061, 0x7f080062 and 0x7f080078
     * through 0x7f08007c, is absent from the grouped sections above, which keeps every key in the
     * class unique.
     */
    public static final int horizontal_dot_space = 0x7f080026;
    public static final int dynamic_praise_grid_h_space=0x7f080061;
    public static final int dynamic_praise_grid_v_space=0x7f080062;
    public static final int hx_activity_horizontal_margin=0x7f080078;
    public static final int hx_activity_vertical_margin=0x7f080079;
    public static final int hx_image_thumbnail_width=0x7f08007a;
    public static final int hx_image_thumbnail_height=0x7f08007b;
    /**
     * 0x7f08007c is the largest key in the class, so the first unused value after the block is
     * 0x7f08007d; reusing any existing literal would make two names compare equal, and a switch
     * listing both as case labels would fail to compile.
     */
    public static final int hx_image_thumbnail_spacing=0x7f08007c;
}
