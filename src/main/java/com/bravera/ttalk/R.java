package com.bravera.ttalk;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int Action_Toolbar_Height=0x7f070019;
        public static final int Default_Single_Avatar_Height=0x7f070003;
        public static final int Default_Single_Avatar_Width=0x7f070007;
        public static final int Fav_4Img_Avatar_Bottom_Left_Spacing=0x7f070012;
        public static final int Fav_4Img_Avatar_Bottom_Middle_Spacing=0x7f070014;
        public static final int Fav_4Img_Avatar_Bottom_Right_Spacing=0x7f070013;
        public static final int Fav_4Img_Avatar_Bottom_Spacing=0x7f07000c;
        public static final int Fav_4Img_Avatar_Img_Height=0x7f07000e;
        public static final int Fav_4Img_Avatar_Img_Width=0x7f070015;
        public static final int Fav_4Img_Avatar_Middle_Spacing=0x7f07000d;
        public static final int Fav_4Img_Avatar_Top_Left_Spacing=0x7f07000f;
        public static final int Fav_4Img_Avatar_Top_Middle_Spacing=0x7f070011;
        public static final int Fav_4Img_Avatar_Top_Right_Spacing=0x7f070010;
        public static final int Fav_4Img_Avatar_Top_Spacing=0x7f07000b;
        public static final int Fav_Avatar_Img_Radii=0x7f070002;
        public static final int Fav_Height=0x7f070001;
        public static final int Fav_Single_Avatar_Bottom_Spacing=0x7f070005;
        public static final int Fav_Single_Avatar_Img_Height=0x7f070006;
        public static final int Fav_Single_Avatar_Img_Width=0x7f07000a;
        public static final int Fav_Single_Avatar_Left_Spacing=0x7f070008;
        public static final int Fav_Single_Avatar_Right_Spacing=0x7f070009;
        public static final int Fav_Single_Avatar_Top_Spacing=0x7f070004;
        public static final int Tab_Height=0x7f070000;
        public static final int conv_linear_list_item_height=0x7f070016;
        public static final int conv_list_item_textview_height=0x7f070018;
        public static final int conv_relative_list_item_height=0x7f070017;
    }
    public static final class drawable {
        public static final int alert_red_img=0x7f020060;
        public static final int annunciator_presence_sb_pending=0x7f020000;
        public static final int annunciator_self_presence_available=0x7f020001;
        public static final int annunciator_self_presence_dnd=0x7f020002;
        public static final int annunciator_self_presence_offline=0x7f020003;
        public static final int average_img=0x7f020061;
        public static final int away_img=0x7f020062;
        public static final int busy_img=0x7f02006b;
        public static final int logo=0x7f020004;
        public static final int presence_sb_pending=0x7f020005;
        public static final int self_presence_available=0x7f020006;
        public static final int self_presence_dnd=0x7f020007;
        public static final int self_presence_offline=0x7f020008;
        public static final int splash_screen_english=0x7f020009;
        public static final int status_presence_online=0x7f020076;
    }
    public static final class id {
        public static final int callCaller=0x7f09009b;
        public static final int callTalker=0x7f09009c;
        public static final int callType=0x7f090002;
        public static final int displayName=0x7f090003;
        public static final int error=0x7f090005;
        public static final int imgIcon=0x7f090098;
        public static final int iv_icon=0x7f090000;
        public static final int talkerName=0x7f090004;
        public static final int tv_name=0x7f090001;
        public static final int tv_title=0x7f090099;
    }
    public static final class integer {
        public static final int bt_delay=0x7f06000f;
        public static final int bt_source_ack_delay=0x7f060000;
        public static final int display_country_code=0x7f060006;
        public static final int display_number_format=0x7f060005;
        public static final int flag_7_2_support=0x7f060009;
        public static final int max_contact_name_length=0x7f060002;
        public static final int max_contact_number_length=0x7f060003;
        public static final int max_group_name_length=0x7f060004;
        public static final int member_name_length=0x7f060001;
        public static final int presence_robustness_support=0x7f060007;
        public static final int sd_card_storage_set=0x7f060008;
    }
    public static final class layout {
        public static final int call_activity=0x7f030000;
        public static final int cordova_layout=0x7f030021;
        public static final int crop_selector=0x7f030001;
        public static final int croper_selector_item=0x7f030022;
        public static final int custom_subdisplay_notification=0x7f030024;
        public static final int main=0x7f030002;
        public static final int notification=0x7f030003;
        public static final int sublcderror=0x7f030004;
    }
    public static final class string {
        public static final int Build_Version=0x7f050042;
        public static final int KN_NP_BUTTON_OK=0x7f050043;
        public static final int activation_failed=0x7f050044;
        public static final int allow_battery_optimization=0x7f050045;
        public static final int app_name=0x7f050022;
        public static final int app_platform_version_tag=0x7f050024;
        public static final int app_version=0x7f050023;
        public static final int att_tutorial_url=0x7f050020;
        public static final int bell_tutorial_url=0x7f05001f;
        public static final int customer_name=0x7f05001e;
        public static final int dialog_button_ok=0x7f050046;
        public static final int hello=0x7f050021;
        public static final int key_auto_log_publisher=0x7f05000a;
        public static final int permission=0x7f050047;
        public static final int permissions=0x7f050048;
        public static final int require_alt_txt=0x7f050049;
        public static final int requires=0x7f05004a;
        public static final int sd_card_storage_path=0x7f05001d;
        public static final int strActivationSendingFailed=0x7f05004b;
        public static final int str_IPA_from=0x7f050005;
        public static final int str_activation_failed=0x7f05000d;
        public static final int str_activation_success=0x7f05000b;
        public static final int str_already_in_call=0x7f050012;
        public static final int str_app_name=0x7f050000;
        public static final int str_battery_optmization_popup=0x7f050017;
        public static final int str_call_disconnected=0x7f050014;
        public static final int str_call_failure=0x7f050013;
        public static final int str_dis_reason_temporary_failure=0x7f050015;
        public static final int str_exit=0x7f050018;
        public static final int str_following=0x7f05001b;
        public static final int str_information=0x7f05000e;
        public static final int str_invalid_number=0x7f050011;
        public static final int str_ipa=0x7f050006;
        public static final int str_locale=0x7f050016;
        public static final int str_missed_alert=0x7f050008;
        public static final int str_missed_call_from=0x7f050007;
        public static final int str_notif_presence_busy=0x7f050002;
        public static final int str_ok=0x7f050010;
        public static final int str_permission=0x7f050019;
        public static final int str_permission_reqired=0x7f05001c;
        public static final int str_permissions=0x7f05001a;
        public static final int str_presence_available=0x7f050003;
        public static final int str_presence_dlg_title=0x7f050004;
        public static final int str_presence_offline=0x7f050001;
        public static final int str_recived_ipa=0x7f050009;
        public static final int str_sync_completed=0x7f05000c;
        public static final int str_usr_client_direct_dial=0x7f05000f;
        public static final int supported_languages=0x7f05004c;
        public static final int ttalk_activated=0x7f05004d;
    }
    public static final class style {
        public static final int PTTCustomTheme=0x7f080000;
    }
    public static final class xml {
        public static final int config=0x7f040000;
    }
}
