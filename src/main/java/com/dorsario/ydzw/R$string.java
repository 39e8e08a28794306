/*
 * Holds a flat table of named int constants, one public static final field per name, with no
 * methods and no instance state. Other code reads a value by naming the field, for example
 * R$string.app_name, and nothing here changes at run time, so there is no shared mutable state and
 * no call order to keep. Every field is a compile-time constant, so code that references one
 * carries the number itself rather than a link to this class. Values run from 2131296256 to
 * 2131296890, and the fields are listed roughly by name rather than by value, so neighbours in the
 * listing are often far apart in value.
 */
package com.dorsario.ydzw;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies an
 * implicit public no-argument one, but an instance would hold nothing because every member is
 * static. Reading one of these constant fields does not by itself trigger initialization of this
 * class under the language's rules, so no static setup here could be relied on to run first.
 */
public final class R$string {
    /**
     * The fourteen UM-prefixed names come first because uppercase letters sort before lowercase
     * ones in character order. Their values do not follow the listing: UMAppUpdate is 2131296885,
     * while the next name, UMBreak_Network, is 2131296877. Taken together they cover 2131296877
     * through 2131296890, the top of the whole table.
     */
    public static final int UMAppUpdate = 2131296885;
    public static final int UMBreak_Network = 2131296877;
    public static final int UMDialog_InstallAPK = 2131296889;
    public static final int UMGprsCondition = 2131296883;
    public static final int UMIgnore = 2131296887;
    public static final int UMNewVersion = 2131296879;
    public static final int UMNotNow = 2131296886;
    public static final int UMTargetSize = 2131296882;
    public static final int UMToast_IsUpdating = 2131296888;
    /**
     * UMUpdateCheck, at 2131296890, is the largest value here. That is 16186757 below
     * Integer.MAX_VALUE (2147483647), so int arithmetic that adds an offset of that size to it
     * would wrap to a negative number. The difference between any two fields in the table stays at
     * most 634, which fits easily in an int.
     */
    public static final int UMUpdateCheck = 2131296890;
    public static final int UMUpdateContent = 2131296880;
    public static final int UMUpdateNow = 2131296884;
    public static final int UMUpdateSize = 2131296881;
    public static final int UMUpdateTitle = 2131296878;
    /**
     * accept (2131296296) and refuse (2131296297) are adjacent in value but far apart in the
     * listing, because the fields are ordered by name. To find the name for a number seen at run
     * time, search the table for the number; its position in the listing gives no hint.
     */
    public static final int accept = 2131296296;
    public static final int announce_add_error = 2131296525;
    public static final int announce_add_succ = 2131296524;
    public static final int announce_content = 2131296520;
    public static final int announce_content_len = 2131296521;
    public static final int announce_createuser = 2131296527;
    public static final int announce_info_error = 2131296526;
    public static final int announce_readed = 2131296528;
    public static final int announce_reading = 2131296529;
    public static final int announce_title = 2131296519;
    /**
     * Because these are constant variables, a class that reads app_name stores 2131296273 in its
     * own compiled code instead of looking it up here. If a value in this table is renumbered,
     * every class that uses it must be rebuilt too. Otherwise that class keeps the old number and
     * silently points at a different entry.
     */
    public static final int app_name = 2131296273;
    public static final int approve_add = 2131296599;
    public static final int approve_add_error = 2131296609;
    public static final int approve_add_succ = 2131296608;
    public static final int approve_ccpeople = 2131296607;
    public static final int approve_chg_error = 2131296611;
    public static final int approve_chg_succ = 2131296610;
    public static final int approve_content = 2131296603;
    public static final int approve_content_hint = 2131296604;
    public static final int approve_fromme = 2131296597;
    public static final int approve_info = 2131296600;
    public static final int approve_status = 2131296601;
    public static final int approve_title_hint = 2131296602;
    public static final int approve_tome = 2131296598;
    public static final int approve_topeople = 2131296606;
    public static final int approve_user = 2131296605;
    /**
     * Success and error pairs do not share one ordering rule. begincheckversion is 2131296357,
     * checkversion_err is 2131296358 and checkversion_succ is 2131296359, so here the error value
     * is below the success value. For chgpwd the order is reversed: chgpwd_succ is 2131296330 and
     * chgpwd_error is 2131296331. Never derive one member of a pair from the other by adding or
     * subtracting 1.
     */
    public static final int begincheckversion = 2131296357;
    public static final int checkversion_err = 2131296358;
    public static final int checkversion_succ = 2131296359;
    public static final int chgdept_error = 2131296428;
    public static final int chgdept_succ = 2131296427;
    public static final int chgpwd_error = 2131296331;
    public static final int chgpwd_succ = 2131296330;
    public static final int city_hint = 2131296401;
    /**
     * The push pairs are interleaved: openpush_succ is 2131296360, closepush_succ 2131296361,
     * openpush_err 2131296362 and closepush_err 2131296363. Adding 1 to openpush_succ therefore
     * yields closepush_succ, not openpush_err. That is a concrete case where offset arithmetic
     * between names gives the wrong entry.
     */
    public static final int closepush_err = 2131296363;
    public static final int closepush_succ = 2131296361;
    public static final int companycode = 2131296338;
    public static final int companyname_hint = 2131296320;
    public static final int confirmexitapp = 2131296281;
    public static final int confirmexitcompany = 2131296393;
    public static final int confirmlogout = 2131296333;
    /**
     * These contact add and remove results are grouped by outcome, not by action. adddept_error is
     * 2131296472, addstore_error 2131296473, removedept_error 2131296474 and removestore_error
     * 2131296475, and only then come removedept_succ at 2131296476 and removestore_succ at
     * 2131296477. All four error values therefore sit below both success values.
     */
    public static final int contact_adddept_error = 2131296472;
    public static final int contact_addstore_error = 2131296473;
    public static final int contact_apply_accept = 2131296500;
    public static final int contact_apply_delete = 2131296502;
    public static final int contact_apply_ing = 2131296503;
    public static final int contact_apply_refuse = 2131296501;
    /**
     * contact_dept (2131296465), dept_dept (2131296413) and contact_org_dept (2131296407) are
     * three separate ints. An equality test against one of them never matches the others, so code
     * that must handle all three has to name each one.
     */
    public static final int contact_dept = 2131296465;
    public static final int contact_dept_adduser_error = 2131296457;
    public static final int contact_dept_adduser_succ = 2131296456;
    public static final int contact_dept_change = 2131296464;
    public static final int contact_dept_header = 2131296461;
    public static final int contact_dept_name = 2131296462;
    /**
     * contact_dept_removeuser_succ is 2131296458, _error is 2131296459 and _confirm is 2131296460.
     * These are distinct from the plain removeuser_succ (2131296429) and removeuser_error
     * (2131296430), so the two removal flows cannot share a check on a single value.
     */
    public static final int contact_dept_removeuser_confirm = 2131296460;
    public static final int contact_dept_removeuser_error = 2131296459;
    public static final int contact_dept_removeuser_succ = 2131296458;
    public static final int contact_dept_tele = 2131296463;
    public static final int contact_deptinfo = 2131296451;
    public static final int contact_deptinfo_addr = 2131296452;
    public static final int contact_deptinfo_area = 2131296453;
    public static final int contact_deptinfo_users = 2131296454;
    public static final int contact_deptselect = 2131296426;
    public static final int contact_editdept = 2131296478;
    public static final int contact_editstore = 2131296479;
    public static final int contact_getapply_error = 2131296481;
    public static final int contact_getunread_error = 2131296480;
    public static final int contact_groupchat = 2131296404;
    /**
     * The ten contact_invite fields fill 2131296439 through 2131296448, but not in listing order.
     * contact_invite is 2131296439 and _title is 2131296440, while _weixin is 2131296443 and _url
     * is 2131296448. The next two values, 2131296449 and 2131296450, belong to
     * contact_qrcode_content and contact_qrcode_content2, so a range test over 439–450 would catch
     * non-invite names too.
     */
    public static final int contact_invite = 2131296439;
    public static final int contact_invite_content = 2131296447;
    public static final int contact_invite_inputphone = 2131296441;
    public static final int contact_invite_phone = 2131296445;
    public static final int contact_invite_qq = 2131296444;
    public static final int contact_invite_qrcode = 2131296446;
    public static final int contact_invite_serach = 2131296442;
    public static final int contact_invite_title = 2131296440;
    public static final int contact_invite_url = 2131296448;
    public static final int contact_invite_weixin = 2131296443;
    public static final int contact_job = 2131296466;
    /**
     * The eight contact_menu fields take eight consecutive values that run against their
     * alphabetical order. addadmin is 2131296431, deladmin 2131296432, remove 2131296433, edit
     * 2131296434, adddept 2131296435, addstore 2131296436, refuse 2131296437 and delete
     * 2131296438.
     */
    public static final int contact_menu_addadmin = 2131296431;
    public static final int contact_menu_adddept = 2131296435;
    public static final int contact_menu_addstore = 2131296436;
    public static final int contact_menu_deladmin = 2131296432;
    public static final int contact_menu_delete = 2131296438;
    public static final int contact_menu_edit = 2131296434;
    public static final int contact_menu_refuse = 2131296437;
    public static final int contact_menu_remove = 2131296433;
    public static final int contact_newfriend = 2131296403;
    public static final int contact_org = 2131296405;
    public static final int contact_org_dept = 2131296407;
    public static final int contact_org_dept_add = 2131296409;
    public static final int contact_org_store = 2131296408;
    public static final int contact_org_store_add = 2131296410;
    public static final int contact_org_todo = 2131296406;
    public static final int contact_qrcode_content = 2131296449;
    public static final int contact_qrcode_content2 = 2131296450;
    public static final int contact_range_company = 2131296424;
    public static final int contact_removedept_error = 2131296474;
    public static final int contact_removedept_succ = 2131296476;
    public static final int contact_removestore_error = 2131296475;
    public static final int contact_removestore_succ = 2131296477;
    public static final int contact_search_empty = 2131296416;
    public static final int contact_search_hint = 2131296415;
    public static final int contact_store_addr = 2131296470;
    public static final int contact_store_area = 2131296471;
    public static final int contact_store_header = 2131296467;
    public static final int contact_store_name = 2131296468;
    public static final int contact_store_tele = 2131296469;
    /**
     * contact_userinfo is 2131296417 and the detail fields start at contact_userinfo_dept,
     * 2131296419. The value 2131296418 between them is sendmsg. So a check such as "value between
     * 417 and 423 means a userinfo field" would also match sendmsg; compare against the named
     * fields instead.
     */
    public static final int contact_userinfo = 2131296417;
    public static final int contact_userinfo_album = 2131296423;
    public static final int contact_userinfo_dept = 2131296419;
    public static final int contact_userinfo_email = 2131296422;
    public static final int contact_userinfo_job = 2131296420;
    public static final int contact_userinfo_phone = 2131296421;
    public static final int createcompany = 2131296335;
    public static final int createcompany_error = 2131296337;
    public static final int createcompany_succ = 2131296336;
    /**
     * delete (2131296290), hx_delete (2131296635) and hx_deleting (2131296762) are unrelated
     * values despite their similar names. Choosing the wrong one compiles without complaint and
     * simply refers to a different entry.
     */
    public static final int delete = 2131296290;
    public static final int dept_dept = 2131296413;
    public static final int dept_store = 2131296414;
    /**
     * dialog_alert, dialog_ok and dialog_cancel are 2131296282, 2131296283 and 2131296284. They
     * differ from ok (2131296292), hx_ok (2131296644), hx_cancel (2131296645) and hx_button_cancel
     * (2131296657). Nothing in the code links these look-alike names, so each stays a separate
     * constant.
     */
    public static final int dialog_alert = 2131296282;
    public static final int dialog_cancel = 2131296284;
    public static final int dialog_ok = 2131296283;
    /**
     * The dynamic, workflow and workreport groups follow a similar naming pattern, but their
     * values are not a fixed distance apart. dynamic_add_succ is 2131296539, workflow_add_succ
     * 2131296560 and workreport_add_succ 2131296577, giving steps of 21 and then 17. One group's
     * value cannot be mapped to another's by adding a constant.
     */
    public static final int dynamic_add_error = 2131296540;
    public static final int dynamic_add_succ = 2131296539;
    public static final int dynamic_comment = 2131296531;
    public static final int dynamic_comment_content_len = 2131296546;
    public static final int dynamic_comment_error = 2131296548;
    public static final int dynamic_comment_hint = 2131296544;
    public static final int dynamic_comment_reply_hint = 2131296545;
    public static final int dynamic_comment_succ = 2131296547;
    public static final int dynamic_content = 2131296537;
    public static final int dynamic_content_len = 2131296538;
    public static final int dynamic_delete_error = 2131296543;
    public static final int dynamic_delete_succ = 2131296542;
    public static final int dynamic_praise = 2131296533;
    public static final int dynamic_praise_error = 2131296541;
    public static final int dynamic_reply = 2131296532;
    public static final int dynamic_share = 2131296530;
    /**
     * Being constant int expressions, these fields can be used as switch case labels. A switch
     * that lists two names holding the same number fails to compile with a duplicate label. So
     * giving an existing number to a new name would break every such switch that lists both names.
     */
    public static final int edit = 2131296289;
    public static final int empty = 2131296295;
    public static final int erroparam = 2131296286;
    public static final int exit = 2131296300;
    public static final int exitcompany_error = 2131296399;
    public static final int exitcompany_succ = 2131296398;
    public static final int feedback_error = 2131296366;
    public static final int feedback_hint = 2131296364;
    public static final int feedback_succ = 2131296365;
    /**
     * fillvalidcode (2131296304), filluserinfo (2131296305), forgetpwd (2131296306), findpwd
     * (2131296307) and resetpwd (2131296308) are consecutive. The matching findpwd_error, however,
     * is 2131296329, well away from them, so related names are not guaranteed to be near each
     * other.
     */
    public static final int filluserinfo = 2131296305;
    public static final int fillvalidcode = 2131296304;
    public static final int findpwd = 2131296307;
    public static final int findpwd_error = 2131296329;
    public static final int finish = 2131296288;
    public static final int forgetpwd = 2131296306;
    public static final int get_data_err = 2131296280;
    public static final int getcompanyinfo_error = 2131296392;
    public static final int getcontactdeptinfo_error = 2131296455;
    public static final int getcontactuserinfo_error = 2131296425;
    public static final int getuserinfo_error = 2131296381;
    public static final int group_join = 2131296412;
    public static final int group_mine = 2131296411;
    /**
     * There are 249 hx_ fields, and their values run from 2131296612 (hx_text_ack_msg) to
     * 2131296860 (hx_gorup_not_found), a span that also holds exactly 249 numbers. Names with a
     * capital after the prefix are listed first by character order, yet the values mix freely:
     * hx_Add_a_friend is 2131296729 while hx_add_friend is 2131296687.
     */
    public static final int hx_Add_a_button_was_clicked = 2131296787;
    public static final int hx_Add_a_friend = 2131296729;
    public static final int hx_Add_group_members_fail = 2131296780;
    public static final int hx_Agree_with_failure = 2131296852;
    public static final int hx_Agreed_to_your_group_chat_application = 2131296811;
    public static final int hx_Application_and_notify = 2131296685;
    public static final int hx_Apply_to_the_group_of = 2131296848;
    public static final int hx_Are_agree_with = 2131296851;
    public static final int hx_Are_connected_to_each_other = 2131296833;
    public static final int hx_Are_logged_out = 2131296828;
    public static final int hx_Are_moving_to_blacklist = 2131296776;
    public static final int hx_Are_removed = 2131296789;
    public static final int hx_Cant_chat_with_yourself = 2131296761;
    public static final int hx_Change_the_group_name = 2131296858;
    public static final int hx_Confirm_password_cannot_be_empty = 2131296820;
    public static final int hx_Connection_failure = 2131296838;
    public static final int hx_Current_version = 2131296691;
    public static final int hx_Delete_failed = 2131296763;
    public static final int hx_Delete_the_contact = 2131296856;
    public static final int hx_Did_not_download = 2131296845;
    public static final int hx_Dissolve_group_chat_tofail = 2131296779;
    public static final int hx_Download_the_pictures = 2131296829;
    /**
     * Names ending in _new are separate constants, not aliases of the base name.
     * hx_Download_the_pictures is 2131296829 and its _new form is 2131296830.
     * hx_The_dissolution_of_chatting is 2131296703 while its _new form is 2131296859, and
     * hx_search is 2131296688 against hx_search_new at 2131296855.
     */
    public static final int hx_Download_the_pictures_new = 2131296830;
    public static final int hx_Empty_the_chat_record = 2131296701;
    public static final int hx_Exit_the_group_chat = 2131296726;
    public static final int hx_Exit_the_group_chat_failure = 2131296778;
    public static final int hx_Failed_to_create_groups = 2131296816;
    public static final int hx_Failed_to_download_file = 2131296831;
    public static final int hx_Failed_to_get_group_chat_information = 2131296791;
    public static final int hx_Failed_to_join_the_group_chat = 2131296796;
    public static final int hx_File_does_not_exist = 2131296750;
    public static final int hx_Group_chat = 2131296722;
    public static final int hx_Group_chat_information = 2131296705;
    public static final int hx_Group_chat_profile = 2131296696;
    public static final int hx_Group_name_cannot_be_empty = 2131296814;
    public static final int hx_Group_of_Lord = 2131296706;
    public static final int hx_Hands_free = 2131296716;
    public static final int hx_Has_agreed_to = 2131296849;
    public static final int hx_Has_agreed_to_your_friend_request = 2131296846;
    public static final int hx_Has_been_cancelled = 2131296745;
    public static final int hx_Has_refused_to = 2131296850;
    public static final int hx_Have_downloaded = 2131296844;
    public static final int hx_In_the_call = 2131296836;
    public static final int hx_Into_the_blacklist = 2131296843;
    public static final int hx_Introduction = 2131296707;
    public static final int hx_Invite_you_to_join_a_group_chat = 2131296810;
    public static final int hx_Is_download_voice_click_later = 2131296853;
    public static final int hx_Is_landing = 2131296802;
    public static final int hx_Is_moved_into_blacklist = 2131296764;
    public static final int hx_Is_not_yet_connected_to_the_server = 2131296834;
    public static final int hx_Is_sending_a_request = 2131296792;
    public static final int hx_Is_the_registered = 2131296822;
    public static final int hx_Is_to_create_a_group_chat = 2131296815;
    public static final int hx_Is_unblock = 2131296781;
    public static final int hx_Join_the_group_chat = 2131296795;
    public static final int hx_Less_than_chat_server_connection = 2131296808;
    public static final int hx_Log_Upload_failed = 2131296766;
    public static final int hx_Log_uploaded_successfully = 2131296765;
    public static final int hx_Login_failed = 2131296805;
    public static final int hx_Logoff_notification = 2131296812;
    public static final int hx_Making_sure_your_location = 2131296733;
    public static final int hx_Modify_the_group_name_successful = 2131296774;
    public static final int hx_Move_into_blacklist_failure = 2131296758;
    public static final int hx_Move_into_blacklist_success = 2131296757;
    public static final int hx_Move_into_the_blacklist_new = 2131296857;
    /**
     * Five network-related names hold five different values: hx_Network_error 2131296732,
     * hx_network_anomalies 2131296824, hx_network_isnot_available 2131296662,
     * hx_network_unavailable 2131296639 and network_invalid 2131296279. A handler meant to cover
     * every one of them has to list each value.
     */
    public static final int hx_Network_error = 2131296732;
    public static final int hx_Not_Set = 2131296692;
    public static final int hx_Open_group_chat = 2131296699;
    public static final int hx_Open_group_members_invited = 2131296698;
    public static final int hx_Open_the_equipment_failure = 2131296819;
    public static final int hx_Password_cannot_be_empty = 2131296800;
    public static final int hx_Please_enter_a_username = 2131296724;
    public static final int hx_Recording_without_permission = 2131296754;
    public static final int hx_Refused = 2131296739;
    public static final int hx_Registered_successfully = 2131296823;
    public static final int hx_Registration_failed = 2131296827;
    public static final int hx_Remove_the_notification = 2131296813;
    public static final int hx_Removed_from_the_failure = 2131296736;
    public static final int hx_Request_add_buddy_failure = 2131296731;
    public static final int hx_Request_to_add_you_as_a_friend = 2131296847;
    public static final int hx_Request_to_join = 2131296793;
    public static final int hx_Select_the_contact = 2131296704;
    public static final int hx_Send_the_following_pictures = 2131296854;
    public static final int hx_Send_voice_need_sdcard_support = 2131296753;
    public static final int hx_Shielding_of_the_message = 2131296702;
    public static final int hx_The_delete_button_is_clicked = 2131296786;
    public static final int hx_The_dissolution_of_chatting = 2131296703;
    public static final int hx_The_dissolution_of_chatting_new = 2131296859;
    public static final int hx_The_file_is_not_greater_than_10_m = 2131296751;
    public static final int hx_The_new_group_chat = 2131296694;
    public static final int hx_The_other_is_hang_up = 2131296841;
    public static final int hx_The_other_is_not_online = 2131296741;
    public static final int hx_The_other_is_on_the_phone = 2131296742;
    /**
     * Near-duplicate call-state names are separate entries. hx_The_other_is_on_the_phone is
     * 2131296742 and the _please form is 2131296840. hx_The_other_is_not_online is 2131296741,
     * while hx_The_other_party_is_not_online is 2131296839.
     */
    public static final int hx_The_other_is_on_the_phone_please = 2131296840;
    public static final int hx_The_other_party_did_not_answer = 2131296743;
    public static final int hx_The_other_party_did_not_answer_new = 2131296842;
    public static final int hx_The_other_party_has_refused_to = 2131296740;
    public static final int hx_The_other_party_is_not_online = 2131296839;
    public static final int hx_The_other_party_refused_to_accept = 2131296837;
    public static final int hx_The_recording_time_is_too_short = 2131296755;
    public static final int hx_The_video_to_start = 2131296817;
    public static final int hx_This_user_is_already_your_friend = 2131296728;
    public static final int hx_To_join_the_chat = 2131296708;
    public static final int hx_Two_input_password = 2131296821;
    public static final int hx_Upload_the_log = 2131296693;
    public static final int hx_User_already_exists = 2131296825;
    public static final int hx_User_name_cannot_be_empty = 2131296799;
    public static final int hx_Version_number_is_wrong = 2131296832;
    public static final int hx_Video_footage = 2131296798;
    public static final int hx_Whether_the_public = 2131296697;
    public static final int hx_Whether_to_empty_all_chats = 2131296752;
    public static final int hx_Whether_to_send = 2131296818;
    public static final int hx_add_friend = 2131296687;
    public static final int hx_address_book = 2131296682;
    public static final int hx_agree = 2131296721;
    public static final int hx_answer = 2131296718;
    public static final int hx_are_empty_group_of_news = 2131296772;
    /**
     * The seven hx_attach fields fill 2131296618 through 2131296624 in an order unlike the
     * listing. smile is 618, picture 619, take_pic 620, location 621, file 622, voice_call 623 and
     * video_call 624, and hx_user_card follows at 2131296625.
     */
    public static final int hx_attach_file = 2131296622;
    public static final int hx_attach_location = 2131296621;
    public static final int hx_attach_picture = 2131296619;
    public static final int hx_attach_smile = 2131296618;
    public static final int hx_attach_take_pic = 2131296620;
    public static final int hx_attach_video_call = 2131296624;
    public static final int hx_attach_voice_call = 2131296623;
    public static final int hx_back = 2131296614;
    public static final int hx_be_removing = 2131296737;
    public static final int hx_being_added = 2131296769;
    public static final int hx_black_item = 2131296689;
    public static final int hx_blacklist = 2131296700;
    public static final int hx_book_black = 2131296680;
    /**
     * The hx_button fields do not form a single block. pushtotalk (2131296616) and send
     * (2131296617) sit low, logout and uploadlog take 2131296642 and 2131296643, and cancel, save,
     * search and add run 2131296657 to 2131296660. A range test over these names would need three
     * ranges.
     */
    public static final int hx_button_add = 2131296660;
    public static final int hx_button_cancel = 2131296657;
    public static final int hx_button_logout = 2131296642;
    public static final int hx_button_pushtotalk = 2131296616;
    public static final int hx_button_save = 2131296658;
    public static final int hx_button_search = 2131296659;
    public static final int hx_button_send = 2131296617;
    public static final int hx_button_uploadlog = 2131296643;
    public static final int hx_call_duration = 2131296738;
    public static final int hx_cancel = 2131296645;
    public static final int hx_cant_find_pictures = 2131296749;
    public static final int hx_change_the_group_name_failed_please = 2131296775;
    public static final int hx_chatset = 2131296678;
    public static final int hx_chatting_is_dissolution = 2131296771;
    public static final int hx_clear_all_records = 2131296648;
    public static final int hx_clear_records = 2131296647;
    public static final int hx_confirm_forward_to = 2131296665;
    public static final int hx_confirm_resend = 2131296637;
    public static final int hx_confirm_the_members = 2131296790;
    public static final int hx_confirmpassword = 2131296713;
    public static final int hx_connect_conflict = 2131296671;
    public static final int hx_connect_failuer_toast = 2131296638;
    public static final int hx_copy = 2131296640;
    public static final int hx_copy_message = 2131296632;
    public static final int hx_delete = 2131296635;
    /**
     * The delete-related hx names are nearly consecutive but interleaved with others.
     * delete_message is 2131296629, delete_conversation_messages 630, delete_conversation 631,
     * then hx_copy_message at 632, delete_voice 633, delete_video 634 and hx_delete 635. hx_copy
     * itself sits at 2131296640.
     */
    public static final int hx_delete_conversation = 2131296631;
    public static final int hx_delete_conversation_messages = 2131296630;
    public static final int hx_delete_message = 2131296629;
    public static final int hx_delete_video = 2131296634;
    public static final int hx_delete_voice = 2131296633;
    public static final int hx_deleting = 2131296762;
    public static final int hx_diagnose = 2131296690;
    public static final int hx_did_not_answer = 2131296744;
    public static final int hx_dissolution_group_hint = 2131296669;
    public static final int hx_downwaiting = 2131296714;
    public static final int hx_em_user_remove = 2131296672;
    public static final int hx_exit_group = 2131296670;
    public static final int hx_exit_group_hint = 2131296668;
    public static final int hx_expression = 2131296735;
    public static final int hx_failed_to_move_into = 2131296777;
    public static final int hx_file = 2131296655;
    public static final int hx_forward = 2131296641;
    public static final int hx_get_failed_please_check = 2131296767;
    public static final int hx_gorup_not_found = 2131296860;
    public static final int hx_group_chat = 2131296686;
    public static final int hx_group_is_blocked = 2131296783;
    public static final int hx_group_name = 2131296695;
    public static final int hx_group_of_shielding = 2131296784;
    public static final int hx_hang_up = 2131296717;
    public static final int hx_have_connected_with = 2131296835;
    public static final int hx_have_you_removed = 2131296807;
    public static final int hx_is_down_please_wait = 2131296725;
    public static final int hx_is_modify_the_group_name = 2131296773;
    public static final int hx_is_quit_the_group_chat = 2131296770;
    public static final int hx_list_is_for = 2131296803;
    /**
     * The hx_location fields are not contiguous: location_recv is 2131296649, location_message
     * 2131296650 and location_prefix 2131296652, with hx_recording_video holding 2131296651
     * between them.
     */
    public static final int hx_location_message = 2131296650;
    public static final int hx_location_prefix = 2131296652;
    public static final int hx_location_recv = 2131296649;
    public static final int hx_login = 2131296709;
    public static final int hx_login_failure_failed = 2131296804;
    public static final int hx_logout = 2131296666;
    public static final int hx_logout_hint = 2131296667;
    public static final int hx_move_up_to_cancel = 2131296626;
    public static final int hx_mute = 2131296715;
    public static final int hx_network_anomalies = 2131296824;
    public static final int hx_network_isnot_available = 2131296662;
    public static final int hx_network_unavailable = 2131296639;
    public static final int hx_newchat = 2131296720;
    public static final int hx_newnotify = 2131296675;
    public static final int hx_not_add_myself = 2131296727;
    public static final int hx_not_connect_to_server = 2131296747;
    public static final int hx_not_delete_myself = 2131296788;
    public static final int hx_not_download = 2131296723;
    public static final int hx_notify = 2131296674;
    public static final int hx_now_refresh_list = 2131296684;
    public static final int hx_ok = 2131296644;
    public static final int hx_password = 2131296711;
    public static final int hx_people = 2131296768;
    public static final int hx_picture = 2131296653;
    public static final int hx_please_check = 2131296734;
    public static final int hx_please_set_the_current = 2131296801;
    public static final int hx_prompt = 2131296646;
    public static final int hx_receive_the_passthrough = 2131296806;
    public static final int hx_recoding_fail = 2131296663;
    public static final int hx_recording_video = 2131296651;
    public static final int hx_register = 2131296712;
    public static final int hx_registration_failed_without_permission = 2131296826;
    public static final int hx_release_to_cancel = 2131296627;
    public static final int hx_remove_group_of = 2131296782;
    public static final int hx_resend = 2131296636;
    public static final int hx_save = 2131296615;
    public static final int hx_sd_card_does_not_exist = 2131296748;
    public static final int hx_search = 2131296688;
    public static final int hx_search_header = 2131296661;
    public static final int hx_search_new = 2131296855;
    public static final int hx_select_contacts = 2131296664;
    public static final int hx_send_fail = 2131296628;
    public static final int hx_send_failure_please = 2131296756;
    public static final int hx_send_successful = 2131296730;
    public static final int hx_send_the_request_is = 2131296794;
    public static final int hx_session = 2131296681;
    public static final int hx_set = 2131296673;
    public static final int hx_setting = 2131296683;
    public static final int hx_shake = 2131296677;
    public static final int hx_sure_to_empty_this = 2131296785;
    public static final int hx_temporary_does_not = 2131296797;
    public static final int hx_text_ack_msg = 2131296612;
    public static final int hx_text_delivered_msg = 2131296613;
    public static final int hx_the_current_group = 2131296760;
    public static final int hx_the_current_network = 2131296809;
    public static final int hx_unable_to_connect = 2131296719;
    public static final int hx_unable_to_get_loaction = 2131296746;
    public static final int hx_user_card = 2131296625;
    public static final int hx_user_name = 2131296710;
    public static final int hx_video = 2131296654;
    public static final int hx_voice = 2131296676;
    public static final int hx_voice_call = 2131296656;
    public static final int hx_yangshengqi = 2131296679;
    public static final int hx_you_are_group = 2131296759;
    public static final int initialize = 2131296309;
    public static final int invalid_phone = 2131296315;
    public static final int joincompany = 2131296334;
    public static final int joincompany_error = 2131296341;
    public static final int joincompany_succ = 2131296339;
    public static final int joincompany_succ_content = 2131296340;
    public static final int login = 2131296298;
    public static final int login_error = 2131296310;
    public static final int login_toregist = 2131296301;
    public static final int logout = 2131296299;
    public static final int main_version = 2131296402;
    /**
     * message_announce (2131296504) through message_announce_readed (2131296512) share their range
     * with message_dynamic (506), message_invite (508) and message_sysmsg (509). Here _reading
     * (511) is below _readed (512). In the plain announce group the order flips: announce_readed
     * is 2131296528 and announce_reading is 2131296529.
     */
    public static final int message_announce = 2131296504;
    public static final int message_announce_add = 2131296517;
    public static final int message_announce_category = 2131296507;
    public static final int message_announce_desc = 2131296505;
    public static final int message_announce_info = 2131296518;
    public static final int message_announce_range = 2131296510;
    public static final int message_announce_readed = 2131296512;
    public static final int message_announce_reading = 2131296511;
    public static final int message_dynamic = 2131296506;
    public static final int message_dynamic_add = 2131296534;
    public static final int message_dynamic_comment = 2131296535;
    public static final int message_dynamic_info = 2131296536;
    public static final int message_invite = 2131296508;
    public static final int message_menu_addchat = 2131296498;
    public static final int message_menu_addgroup = 2131296499;
    public static final int message_sysmsg = 2131296509;
    /**
     * The my_ menu values 2131296349 through 2131296356 include set_version at 2131296355, between
     * my_feedback (354) and my_aboutus (356). Code that treats that range as "my_ entries only"
     * would also pick up set_version.
     */
    public static final int my_aboutus = 2131296356;
    public static final int my_census = 2131296350;
    public static final int my_clearcache = 2131296352;
    public static final int my_company = 2131296349;
    public static final int my_companyinfo_area = 2131296380;
    public static final int my_companyinfo_code = 2131296379;
    public static final int my_companyinfo_logo = 2131296377;
    public static final int my_companyinfo_name = 2131296378;
    public static final int my_feedback = 2131296354;
    public static final int my_msg = 2131296351;
    public static final int my_set = 2131296353;
    /**
     * The ten my_userinfo fields run from 2131296367 to 2131296376 in screen-like rather than
     * alphabetical order, for example header 368, name 369, phone 370 and chgpwd 376. The four
     * my_companyinfo fields continue straight on at 2131296377 through 2131296380.
     */
    public static final int my_userinfo = 2131296367;
    public static final int my_userinfo_birth = 2131296375;
    public static final int my_userinfo_chgpwd = 2131296376;
    public static final int my_userinfo_dept = 2131296371;
    public static final int my_userinfo_email = 2131296373;
    public static final int my_userinfo_gender = 2131296374;
    public static final int my_userinfo_header = 2131296368;
    public static final int my_userinfo_job = 2131296372;
    public static final int my_userinfo_name = 2131296369;
    public static final int my_userinfo_phone = 2131296370;
    public static final int name_hint = 2131296322;
    public static final int network_invalid = 2131296279;
    public static final int newpwd_hint = 2131296314;
    public static final int next = 2131296287;
    public static final int nofinished_company = 2131296343;
    public static final int nopermit = 2131296285;
    public static final int ok = 2131296292;
    public static final int oldpwd_hint = 2131296313;
    public static final int openpush_err = 2131296362;
    public static final int openpush_succ = 2131296360;
    public static final int phone_hint = 2131296311;
    public static final int photochooser_compressing = 2131296271;
    public static final int pls_input_announce_category = 2131296522;
    public static final int pls_input_announce_range = 2131296523;
    public static final int pls_input_workreport_range = 2131296592;
    public static final int pls_input_workreport_type = 2131296591;
    public static final int province_hint = 2131296400;
    /**
     * The six pull-to-refresh fields hold the lowest values in the table, 2131296256 through
     * 2131296261. pulldown is 256, pullup 257, release 258, refreshing 259 and loadmore 260, while
     * pull_up_refresh_loadall is 261 despite its different prefix.
     */
    public static final int pull_to_refresh_loadmore_label = 2131296260;
    public static final int pull_to_refresh_pulldown_label = 2131296256;
    public static final int pull_to_refresh_pullup_label = 2131296257;
    public static final int pull_to_refresh_refreshing_label = 2131296259;
    public static final int pull_to_refresh_release_label = 2131296258;
    public static final int pull_up_refresh_loadall_label = 2131296261;
    public static final int pwd2_hint = 2131296323;
    public static final int pwd_hint = 2131296312;
    public static final int refreshcompany_error = 2131296342;
    public static final int refuse = 2131296297;
    public static final int regist = 2131296302;
    public static final int regist_error = 2131296328;
    public static final int regist_protocol = 2131296316;
    public static final int registnow = 2131296303;
    public static final int removeuser_error = 2131296430;
    public static final int removeuser_succ = 2131296429;
    public static final int resetpwd = 2131296308;
    public static final int rollback = 2131296293;
    public static final int save = 2131296294;
    public static final int send = 2131296291;
    public static final int sendmsg = 2131296418;
    public static final int sendto = 2131296553;
    public static final int set_version = 2131296355;
    public static final int sign_add_error = 2131296596;
    public static final int sign_add_succ = 2131296595;
    public static final int sign_all = 2131296593;
    public static final int sign_my = 2131296594;
    /**
     * The tab_ names form two separate clusters. tab_message, tab_job, tab_workflow, tab_contact
     * and tab_my take 2131296344 to 2131296348. tab_all, tab_announce, tab_deptdynamic and
     * tab_companynews take 2131296513 to 2131296516.
     */
    public static final int tab_all = 2131296513;
    public static final int tab_announce = 2131296514;
    public static final int tab_companynews = 2131296516;
    public static final int tab_contact = 2131296347;
    public static final int tab_deptdynamic = 2131296515;
    public static final int tab_job = 2131296345;
    public static final int tab_message = 2131296344;
    public static final int tab_my = 2131296348;
    public static final int tab_workflow = 2131296346;
    public static final int tb_munion_tip_download_prefix = 2131296861;
    /**
     * The fifteen umeng_common fields cover 2131296862 through 2131296876, after
     * tb_munion_tip_download_prefix at 2131296861. Their listing is not strictly by name:
     * silent_download_finish (2131296875) comes after start_patch_notification (2131296870), even
     * though "si" sorts before "st".
     */
    public static final int umeng_common_action_cancel = 2131296866;
    public static final int umeng_common_action_continue = 2131296865;
    public static final int umeng_common_action_info_exist = 2131296862;
    public static final int umeng_common_action_pause = 2131296864;
    public static final int umeng_common_download_failed = 2131296872;
    public static final int umeng_common_download_finish = 2131296873;
    public static final int umeng_common_download_notification_prefix = 2131296867;
    public static final int umeng_common_icon = 2131296876;
    public static final int umeng_common_info_interrupt = 2131296863;
    public static final int umeng_common_network_break_alert = 2131296871;
    public static final int umeng_common_patch_finish = 2131296874;
    public static final int umeng_common_pause_notification_prefix = 2131296868;
    public static final int umeng_common_start_download_notification = 2131296869;
    public static final int umeng_common_start_patch_notification = 2131296870;
    public static final int umeng_common_silent_download_finish = 2131296875;
    /**
     * The update_ dept and store pairs alternate in blocks of two. deptlogo is 482/483, storelogo
     * 484/485, deptname 486/487 and storename 488/489, then tele, addr and area continue to
     * 2131296497. Within each of these pairs the error value is the success value plus 1, unlike
     * some pairs elsewhere.
     */
    public static final int update_deptlogo_error = 2131296483;
    public static final int update_deptlogo_succ = 2131296482;
    public static final int update_deptname_error = 2131296487;
    public static final int update_deptname_succ = 2131296486;
    public static final int update_depttele_error = 2131296491;
    public static final int update_depttele_succ = 2131296490;
    public static final int update_storeaddr_error = 2131296495;
    public static final int update_storeaddr_succ = 2131296494;
    public static final int update_storearea_error = 2131296497;
    public static final int update_storearea_succ = 2131296496;
    public static final int update_storelogo_error = 2131296485;
    public static final int update_storelogo_succ = 2131296484;
    public static final int update_storename_error = 2131296489;
    public static final int update_storename_succ = 2131296488;
    public static final int update_storetele_error = 2131296493;
    public static final int update_storetele_succ = 2131296492;
    /**
     * The personal update pairs run 2131296382 to 2131296391 with success before error: name
     * 382/383, email 384/385, phone 386/387, birth 388/389 and gender 390/391. The company pairs
     * resume at 2131296394 because getcompanyinfo_error (392) and confirmexitcompany (393) come in
     * between.
     */
    public static final int updatebirth_error = 2131296389;
    public static final int updatebirth_succ = 2131296388;
    public static final int updatecompanyarea_error = 2131296397;
    public static final int updatecompanyarea_succ = 2131296396;
    public static final int updatecompanyname_error = 2131296395;
    public static final int updatecompanyname_succ = 2131296394;
    public static final int updateemail_error = 2131296385;
    public static final int updateemail_succ = 2131296384;
    public static final int updategender_error = 2131296391;
    public static final int updategender_succ = 2131296390;
    public static final int updatename_error = 2131296383;
    public static final int updatename_succ = 2131296382;
    public static final int updatephone_error = 2131296387;
    public static final int updatephone_succ = 2131296386;
    public static final int uploadheader_error = 2131296325;
    public static final int uploadheader_succ = 2131296324;
    public static final int uploadlogo_error = 2131296327;
    public static final int uploadlogo_succ = 2131296326;
    public static final int validcode_hint = 2131296319;
    public static final int validphone_error = 2131296317;
    public static final int validphonetip = 2131296318;
    public static final int vc_retry = 2131296321;
    public static final int welcome = 2131296332;
    /**
     * The widget_ entries are spread over low values. photochooser camera, album, cancel and
     * delete take 262 to 265, and videocontroller time_init, time_sep, loading, error and error2
     * take 266 to 270. blankview desc and clickreload are 274 and 275, and errorview desc,
     * clickreload and gotonetset are 276 to 278.
     */
    public static final int widget_blankview_clickreload = 2131296275;
    public static final int widget_blankview_desc = 2131296274;
    public static final int widget_errorview_clickreload = 2131296277;
    public static final int widget_errorview_desc = 2131296276;
    public static final int widget_errorview_gotonetset = 2131296278;
    public static final int widget_photochooser_album = 2131296263;
    public static final int widget_photochooser_camera = 2131296262;
    public static final int widget_photochooser_cancel = 2131296264;
    public static final int widget_photochooser_delete = 2131296265;
    public static final int widget_videocontroller_error = 2131296269;
    public static final int widget_videocontroller_error2 = 2131296270;
    public static final int widget_videocontroller_loading = 2131296268;
    public static final int widget_videocontroller_time_init = 2131296266;
    public static final int widget_videocontroller_time_sep = 2131296267;
    /**
     * The work_ values 2131296549 through 2131296554 include sendto at 2131296553, placed between
     * work_sign (552) and work_myworkroll (554).
     */
    public static final int work_approve = 2131296551;
    public static final int work_dayreport = 2131296550;
    public static final int work_myworkroll = 2131296554;
    public static final int work_sign = 2131296552;
    public static final int work_workroll = 2131296549;
    /**
     * The sixteen workflow_ fields take 2131296555 through 2131296570. add is first, add_succ and
     * add_error are 560 and 561, the comment succ and error pair is 568 and 569, and last_error
     * closes the block at 570.
     */
    public static final int workflow_add = 2131296555;
    public static final int workflow_add_error = 2131296561;
    public static final int workflow_add_succ = 2131296560;
    public static final int workflow_comment = 2131296556;
    public static final int workflow_comment_content_len = 2131296567;
    public static final int workflow_comment_error = 2131296569;
    public static final int workflow_comment_hint = 2131296565;
    public static final int workflow_comment_reply_hint = 2131296566;
    public static final int workflow_comment_succ = 2131296568;
    public static final int workflow_content = 2131296558;
    public static final int workflow_content_len = 2131296559;
    public static final int workflow_delete_error = 2131296564;
    public static final int workflow_delete_succ = 2131296563;
    public static final int workflow_info = 2131296557;
    public static final int workflow_last_error = 2131296570;
    public static final int workflow_praise_error = 2131296562;
    public static final int workreport_add = 2131296571;
    public static final int workreport_add_error = 2131296578;
    public static final int workreport_add_succ = 2131296577;
    public static final int workreport_comment = 2131296572;
    public static final int workreport_comment_content_len = 2131296584;
    public static final int workreport_comment_error = 2131296586;
    public static final int workreport_comment_hint = 2131296582;
    public static final int workreport_comment_reply_hint = 2131296583;
    public static final int workreport_comment_succ = 2131296585;
    public static final int workreport_delete_error = 2131296581;
    public static final int workreport_delete_succ = 2131296580;
    public static final int workreport_info = 2131296573;
    public static final int workreport_praise_error = 2131296579;
    public static final int workreport_realize_content = 2131296576;
    public static final int workreport_today_content = 2131296574;
    public static final int workreport_tomorrow_content = 2131296575;
    public static final int workreport_type = 2131296587;
    /**
     * The workreport type values are 2131296587 for the type itself, then day 588, week 589 and
     * month 590. In the listing, month comes before week. pls_input_workreport_type (591) and
     * pls_input_workreport_range (592) follow right after.
     */
    public static final int workreport_type_day = 2131296588;
    public static final int workreport_type_month = 2131296590;
    public static final int workreport_type_week = 2131296589;
    /**
     * zxing_scan_text is listed last but holds one of the lowest values, 2131296272. It sits
     * between photochooser_compressing (2131296271) and app_name (2131296273).
     */
    public static final int zxing_scan_text = 2131296272;
}
