package com.renvanex.androidtoken;

/**
 * 此类为自动生成文件，更改请修改其源文件
 * 
 */
public final class R {
	public static final class layout {
		/** abc_action_bar_title_item **/
		public static final int abc_action_bar_title_item = 0x7f030000;
		/** abc_action_bar_up_container **/
		public static final int abc_action_bar_up_container = 0x7f030001;
		/** abc_action_bar_view_list_nav_layout **/
		public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
		/** abc_action_menu_item_layout **/
		public static final int abc_action_menu_item_layout = 0x7f030003;
		/** abc_action_menu_layout **/
		public static final int abc_action_menu_layout = 0x7f030004;
		/** abc_action_mode_bar **/
		public static final int abc_action_mode_bar = 0x7f030005;
		/** abc_action_mode_close_item_material **/
		public static final int abc_action_mode_close_item_material = 0x7f030006;
		/** abc_activity_chooser_view **/
		public static final int abc_activity_chooser_view = 0x7f030007;
		/** abc_activity_chooser_view_include **/
		public static final int abc_activity_chooser_view_include = 0x7f030008;
		/** abc_activity_chooser_view_list_item **/
		public static final int abc_activity_chooser_view_list_item = 0x7f030009;
		/** abc_expanded_menu_layout **/
		public static final int abc_expanded_menu_layout = 0x7f03000a;
		/** abc_list_menu_item_checkbox **/
		public static final int abc_list_menu_item_checkbox = 0x7f03000b;
		/** abc_list_menu_item_icon **/
		public static final int abc_list_menu_item_icon = 0x7f03000c;
		/** abc_list_menu_item_layout **/
		public static final int abc_list_menu_item_layout = 0x7f03000d;
		/** abc_list_menu_item_radio **/
		public static final int abc_list_menu_item_radio = 0x7f03000e;
		/** abc_popup_menu_item_layout **/
		public static final int abc_popup_menu_item_layout = 0x7f03000f;
		/** abc_screen_content_include **/
		public static final int abc_screen_content_include = 0x7f030010;
		/** abc_screen_simple **/
		public static final int abc_screen_simple = 0x7f030011;
		/** abc_screen_simple_overlay_action_mode **/
		public static final int abc_screen_simple_overlay_action_mode = 0x7f030012;
		/** abc_screen_toolbar **/
		public static final int abc_screen_toolbar = 0x7f030013;
		/** abc_search_dropdown_item_icons_2line **/
		public static final int abc_search_dropdown_item_icons_2line = 0x7f030014;
		/** abc_search_view **/
		public static final int abc_search_view = 0x7f030015;
		/** abc_simple_dropdown_hint **/
		public static final int abc_simple_dropdown_hint = 0x7f030016;
		/** account_normalbutton_item_layout **/
		public static final int account_normalbutton_item_layout = 0x7f030017;
		/** actionbar **/
		public static final int actionbar = 0x7f030018;
		/** actionbar_item **/
		public static final int actionbar_item = 0x7f030019;
		/** activity_about **/
		public static final int activity_about = 0x7f03001a;
		/** activity_account **/
		public static final int activity_account = 0x7f03001b;
		/** activity_account_login **/
		public static final int activity_account_login = 0x7f03001c;
		/** activity_animator **/
		public static final int activity_animator = 0x7f03001d;
		/** activity_app_list **/
		public static final int activity_app_list = 0x7f03001e;
		/** activity_article **/
		public static final int activity_article = 0x7f03001f;
		/** activity_calibrationtime **/
		public static final int activity_calibrationtime = 0x7f030020;
		/** activity_common **/
		public static final int activity_common = 0x7f030021;
		/** activity_feedback **/
		public static final int activity_feedback = 0x7f030022;
		/** activity_main **/
		public static final int activity_main = 0x7f030023;
		/** activity_message_check **/
		public static final int activity_message_check = 0x7f030024;
		/** activity_navigation_drawer_empty **/
		public static final int activity_navigation_drawer_empty = 0x7f030025;
		/** activity_qr_result **/
		public static final int activity_qr_result = 0x7f030026;
		/** activity_singlepane_empty **/
		public static final int activity_singlepane_empty = 0x7f030027;
		/** activity_splash **/
		public static final int activity_splash = 0x7f030028;
		/** activity_success_bind **/
		public static final int activity_success_bind = 0x7f030029;
		/** activity_zxing_main **/
		public static final int activity_zxing_main = 0x7f03002a;
		/** applist_item_layout **/
		public static final int applist_item_layout = 0x7f03002b;
		/** bf_animator_item_layout **/
		public static final int bf_animator_item_layout = 0x7f03002c;
		/** button_item_layout **/
		public static final int button_item_layout = 0x7f03002d;
		/** cancel_bind_dialog_layout **/
		public static final int cancel_bind_dialog_layout = 0x7f03002e;
		/** checkupdate_dialog_layout **/
		public static final int checkupdate_dialog_layout = 0x7f03002f;
		/** date_picker_dialog **/
		public static final int date_picker_dialog = 0x7f030030;
		/** date_picker_done_button **/
		public static final int date_picker_done_button = 0x7f030031;
		/** date_picker_header_view **/
		public static final int date_picker_header_view = 0x7f030032;
		/** date_picker_selected_date **/
		public static final int date_picker_selected_date = 0x7f030033;
		/** date_picker_view_animator **/
		public static final int date_picker_view_animator = 0x7f030034;
		/** drawer_list_item **/
		public static final int drawer_list_item = 0x7f030035;
		/** dynamic_layout_view **/
		public static final int dynamic_layout_view = 0x7f030036;
		/** fragment_me **/
		public static final int fragment_me = 0x7f030037;
		/** fragment_more **/
		public static final int fragment_more = 0x7f030038;
		/** fragment_token **/
		public static final int fragment_token = 0x7f030039;
		/** gridview_item **/
		public static final int gridview_item = 0x7f03003a;
		/** layout_addaccount_item **/
		public static final int layout_addaccount_item = 0x7f03003b;
		/** layout_change_account **/
		public static final int layout_change_account = 0x7f03003c;
		/** layout_register_auto_complete_item **/
		public static final int layout_register_auto_complete_item = 0x7f03003d;
		/** loading_dialog **/
		public static final int loading_dialog = 0x7f03003e;
		/** me_item_layout **/
		public static final int me_item_layout = 0x7f03003f;
		/** normalbutton_cancel_item_layout **/
		public static final int normalbutton_cancel_item_layout = 0x7f030040;
		/** normalbutton_item_layout **/
		public static final int normalbutton_item_layout = 0x7f030041;
		/** normalbutton_unbind_item_layout **/
		public static final int normalbutton_unbind_item_layout = 0x7f030042;
		/** pull_refresh_webview **/
		public static final int pull_refresh_webview = 0x7f030043;
		/** pull_to_load_footer **/
		public static final int pull_to_load_footer = 0x7f030044;
		/** pull_to_refresh_header **/
		public static final int pull_to_refresh_header = 0x7f030045;
		/** pull_to_refresh_header2 **/
		public static final int pull_to_refresh_header2 = 0x7f030046;
		/** shortbutton_item_layout **/
		public static final int shortbutton_item_layout = 0x7f030047;
		/** support_simple_spinner_dropdown_item **/
		public static final int support_simple_spinner_dropdown_item = 0x7f030048;
		/** swipe_item_layout **/
		public static final int swipe_item_layout = 0x7f030049;
		/** tb_munion_aditem **/
		public static final int tb_munion_aditem = 0x7f03004a;
		/** tb_munion_adview **/
		public static final int tb_munion_adview = 0x7f03004b;
		/** time_header_label **/
		public static final int time_header_label = 0x7f03004c;
		/** time_picker_dialog **/
		public static final int time_picker_dialog = 0x7f03004d;
		/** titleview_item_layout **/
		public static final int titleview_item_layout = 0x7f03004e;
		/** umeng_common_download_notification **/
		public static final int umeng_common_download_notification = 0x7f03004f;
		/** umeng_example_about_update **/
		public static final int umeng_example_about_update = 0x7f030050;
		/** umeng_example_analytics **/
		public static final int umeng_example_analytics = 0x7f030051;
		/** umeng_example_analytics_fragment_stack **/
		public static final int umeng_example_analytics_fragment_stack = 0x7f030052;
		/** umeng_example_analytics_fragment_tabs **/
		public static final int umeng_example_analytics_fragment_tabs = 0x7f030053;
		/** umeng_example_analytics_webview **/
		public static final int umeng_example_analytics_webview = 0x7f030054;
		/** umeng_example_auto_update **/
		public static final int umeng_example_auto_update = 0x7f030055;
		/** umeng_example_manual_update **/
		public static final int umeng_example_manual_update = 0x7f030056;
		/** umeng_example_silent_update **/
		public static final int umeng_example_silent_update = 0x7f030057;
		/** umeng_example_tab_indicator **/
		public static final int umeng_example_tab_indicator = 0x7f030058;
		/** umeng_example_update_main **/
		public static final int umeng_example_update_main = 0x7f030059;
		/** umeng_example_update_process **/
		public static final int umeng_example_update_process = 0x7f03005a;
		/** umeng_example_update_setting **/
		public static final int umeng_example_update_setting = 0x7f03005b;
		/** umeng_fb_activity_conversation **/
		public static final int umeng_fb_activity_conversation = 0x7f03005c;
		/** umeng_fb_activity_help **/
		public static final int umeng_fb_activity_help = 0x7f03005d;
		/** umeng_fb_audio_dialog **/
		public static final int umeng_fb_audio_dialog = 0x7f03005e;
		/** umeng_fb_contact **/
		public static final int umeng_fb_contact = 0x7f03005f;
		/** umeng_fb_contact_spinner **/
		public static final int umeng_fb_contact_spinner = 0x7f030060;
		/** umeng_fb_fragment **/
		public static final int umeng_fb_fragment = 0x7f030061;
		/** umeng_fb_fragment_question **/
		public static final int umeng_fb_fragment_question = 0x7f030062;
		/** umeng_fb_image_dialog **/
		public static final int umeng_fb_image_dialog = 0x7f030063;
		/** umeng_fb_input_contact **/
		public static final int umeng_fb_input_contact = 0x7f030064;
		/** umeng_fb_input_conversation **/
		public static final int umeng_fb_input_conversation = 0x7f030065;
		/** umeng_fb_input_conversation_audio **/
		public static final int umeng_fb_input_conversation_audio = 0x7f030066;
		/** umeng_fb_reply_item_audio **/
		public static final int umeng_fb_reply_item_audio = 0x7f030067;
		/** umeng_fb_reply_item_image **/
		public static final int umeng_fb_reply_item_image = 0x7f030068;
		/** umeng_fb_reply_item_text **/
		public static final int umeng_fb_reply_item_text = 0x7f030069;
		/** umeng_fb_welcome_item **/
		public static final int umeng_fb_welcome_item = 0x7f03006a;
		/** umeng_update_dialog **/
		public static final int umeng_update_dialog = 0x7f03006b;
		/** year_label_text_view **/
		public static final int year_label_text_view = 0x7f03006c;
	}
	public static final class menu {
		/** menu_app_list **/
		public static final int menu_app_list = 0x7f0e0000;
		/** menu_main **/
		public static final int menu_main = 0x7f0e0001;
	}
	public static final class raw {
		/** beep **/
		public static final int beep = 0x7f050000;
	}
	public static final class string {
		/** UMAppUpdate **/
		public static final int UMAppUpdate = 0x7f0c0000;
		/** UMBreak_Network **/
		public static final int UMBreak_Network = 0x7f0c0001;
		/** UMDialog_InstallAPK **/
		public static final int UMDialog_InstallAPK = 0x7f0c0002;
		/** UMGprsCondition **/
		public static final int UMGprsCondition = 0x7f0c0003;
		/** UMIgnore **/
		public static final int UMIgnore = 0x7f0c0004;
		/** UMNewVersion **/
		public static final int UMNewVersion = 0x7f0c0005;
		/** UMNotNow **/
		public static final int UMNotNow = 0x7f0c0006;
		/** UMTargetSize **/
		public static final int UMTargetSize = 0x7f0c0007;
		/** UMToast_IsUpdating **/
		public static final int UMToast_IsUpdating = 0x7f0c0008;
		/** UMUpdateCheck **/
		public static final int UMUpdateCheck = 0x7f0c0009;
		/** UMUpdateContent **/
		public static final int UMUpdateContent = 0x7f0c000a;
		/** UMUpdateNow **/
		public static final int UMUpdateNow = 0x7f0c000b;
		/** UMUpdateSize **/
		public static final int UMUpdateSize = 0x7f0c000c;
		/** UMUpdateTitle **/
		public static final int UMUpdateTitle = 0x7f0c000d;
		/** abc_action_bar_home_description **/
		public static final int abc_action_bar_home_description = 0x7f0c000e;
		/** abc_action_bar_home_description_format **/
		public static final int abc_action_bar_home_description_format = 0x7f0c000f;
		/** abc_action_bar_home_subtitle_description_format **/
		public static final int abc_action_bar_home_subtitle_description_format = 0x7f0c0010;
		/** abc_action_bar_up_description **/
		public static final int abc_action_bar_up_description = 0x7f0c0011;
		/** abc_action_menu_overflow_description **/
		public static final int abc_action_menu_overflow_description = 0x7f0c0012;
		/** abc_action_mode_done **/
		public static final int abc_action_mode_done = 0x7f0c0013;
		/** abc_activity_chooser_view_see_all **/
		public static final int abc_activity_chooser_view_see_all = 0x7f0c0014;
		/** abc_activitychooserview_choose_application **/
		public static final int abc_activitychooserview_choose_application = 0x7f0c0015;
		/** abc_searchview_description_clear **/
		public static final int abc_searchview_description_clear = 0x7f0c0016;
		/** abc_searchview_description_query **/
		public static final int abc_searchview_description_query = 0x7f0c0017;
		/** abc_searchview_description_search **/
		public static final int abc_searchview_description_search = 0x7f0c0018;
		/** abc_searchview_description_submit **/
		public static final int abc_searchview_description_submit = 0x7f0c0019;
		/** abc_searchview_description_voice **/
		public static final int abc_searchview_description_voice = 0x7f0c001a;
		/** abc_shareactionprovider_share_with **/
		public static final int abc_shareactionprovider_share_with = 0x7f0c001b;
		/** abc_shareactionprovider_share_with_application **/
		public static final int abc_shareactionprovider_share_with_application = 0x7f0c001c;
		/** abc_toolbar_collapse_description **/
		public static final int abc_toolbar_collapse_description = 0x7f0c001d;
		/** about_update_text1 **/
		public static final int about_update_text1 = 0x7f0c001e;
		/** about_update_text2 **/
		public static final int about_update_text2 = 0x7f0c001f;
		/** account_cancel **/
		public static final int account_cancel = 0x7f0c0020;
		/** account_manage_login **/
		public static final int account_manage_login = 0x7f0c0021;
		/** account_manage_message_bindsuccess **/
		public static final int account_manage_message_bindsuccess = 0x7f0c0022;
		/** account_manage_message_check **/
		public static final int account_manage_message_check = 0x7f0c0023;
		/** account_manage_message_explain **/
		public static final int account_manage_message_explain = 0x7f0c0024;
		/** account_manage_name **/
		public static final int account_manage_name = 0x7f0c0025;
		/** account_manage_password **/
		public static final int account_manage_password = 0x7f0c0026;
		/** account_manage_phonenumber **/
		public static final int account_manage_phonenumber = 0x7f0c0027;
		/** account_manage_sure **/
		public static final int account_manage_sure = 0x7f0c0028;
		/** account_name **/
		public static final int account_name = 0x7f0c0029;
		/** account_name_sample **/
		public static final int account_name_sample = 0x7f0c002a;
		/** account_release_account **/
		public static final int account_release_account = 0x7f0c002b;
		/** action_settings **/
		public static final int action_settings = 0x7f0c002c;
		/** add_account **/
		public static final int add_account = 0x7f0c002d;
		/** ampm_circle_radius_multiplier **/
		public static final int ampm_circle_radius_multiplier = 0x7f0c002e;
		/** app_name **/
		public static final int app_name = 0x7f0c002f;
		/** applist_continue **/
		public static final int applist_continue = 0x7f0c0030;
		/** applist_download **/
		public static final int applist_download = 0x7f0c0031;
		/** applist_pause **/
		public static final int applist_pause = 0x7f0c0032;
		/** auto_calibration_time **/
		public static final int auto_calibration_time = 0x7f0c0033;
		/** auto_popup_text_false **/
		public static final int auto_popup_text_false = 0x7f0c0034;
		/** auto_popup_text_true **/
		public static final int auto_popup_text_true = 0x7f0c0035;
		/** auto_update **/
		public static final int auto_update = 0x7f0c0036;
		/** auto_update_code **/
		public static final int auto_update_code = 0x7f0c0037;
		/** auto_update_text1 **/
		public static final int auto_update_text1 = 0x7f0c0038;
		/** renvanex_update_copyright **/
		public static final int renvanex_update_copyright = 0x7f0c0039;
		/** btn_check **/
		public static final int btn_check = 0x7f0c003a;
		/** btn_default **/
		public static final int btn_default = 0x7f0c003b;
		/** btn_download_file **/
		public static final int btn_download_file = 0x7f0c003c;
		/** btn_ignore_update **/
		public static final int btn_ignore_update = 0x7f0c003d;
		/** btn_is_ignore **/
		public static final int btn_is_ignore = 0x7f0c003e;
		/** btn_show_dialog **/
		public static final int btn_show_dialog = 0x7f0c003f;
		/** btn_show_notification **/
		public static final int btn_show_notification = 0x7f0c0040;
		/** btn_show_ui **/
		public static final int btn_show_ui = 0x7f0c0041;
		/** btn_start_download **/
		public static final int btn_start_download = 0x7f0c0042;
		/** btn_start_install **/
		public static final int btn_start_install = 0x7f0c0043;
		/** calibration_advice **/
		public static final int calibration_advice = 0x7f0c0044;
		/** calibration_time **/
		public static final int calibration_time = 0x7f0c0045;
		/** calibration_year_day **/
		public static final int calibration_year_day = 0x7f0c0046;
		/** change_current_account **/
		public static final int change_current_account = 0x7f0c0047;
		/** change_current_account_failed **/
		public static final int change_current_account_failed = 0x7f0c0048;
		/** check_sure **/
		public static final int check_sure = 0x7f0c0049;
		/** check_update **/
		public static final int check_update = 0x7f0c004a;
		/** checking_quit **/
		public static final int checking_quit = 0x7f0c004b;
		/** checkupdate_dialog_lastversion **/
		public static final int checkupdate_dialog_lastversion = 0x7f0c004c;
		/** checkupdate_dialog_lastversion_content **/
		public static final int checkupdate_dialog_lastversion_content = 0x7f0c004d;
		/** checkupdate_dialog_lastversion_size **/
		public static final int checkupdate_dialog_lastversion_size = 0x7f0c004e;
		/** checkupdate_update_later **/
		public static final int checkupdate_update_later = 0x7f0c004f;
		/** checkupdate_update_now **/
		public static final int checkupdate_update_now = 0x7f0c0050;
		/** circle_radius_multiplier **/
		public static final int circle_radius_multiplier = 0x7f0c0051;
		/** circle_radius_multiplier_24HourMode **/
		public static final int circle_radius_multiplier_24HourMode = 0x7f0c0052;
		/** code_space **/
		public static final int code_space = 0x7f0c0053;
		/** day_of_week_label_typeface **/
		public static final int day_of_week_label_typeface = 0x7f0c0054;
		/** day_picker_description **/
		public static final int day_picker_description = 0x7f0c0055;
		/** default_text **/
		public static final int default_text = 0x7f0c0056;
		/** deleted_key **/
		public static final int deleted_key = 0x7f0c0057;
		/** delta_text_false **/
		public static final int delta_text_false = 0x7f0c0058;
		/** delta_text_true **/
		public static final int delta_text_true = 0x7f0c0059;
		/** dialog_listener_not_null **/
		public static final int dialog_listener_not_null = 0x7f0c005a;
		/** dialog_listener_null **/
		public static final int dialog_listener_null = 0x7f0c005b;
		/** dialog_listener_text **/
		public static final int dialog_listener_text = 0x7f0c005c;
		/** dialog_text **/
		public static final int dialog_text = 0x7f0c005d;
		/** done_label **/
		public static final int done_label = 0x7f0c005e;
		/** download_file_code **/
		public static final int download_file_code = 0x7f0c005f;
		/** download_listener_not_null **/
		public static final int download_listener_not_null = 0x7f0c0060;
		/** download_listener_null **/
		public static final int download_listener_null = 0x7f0c0061;
		/** download_listener_text **/
		public static final int download_listener_text = 0x7f0c0062;
		/** drawer_close **/
		public static final int drawer_close = 0x7f0c0063;
		/** drawer_open **/
		public static final int drawer_open = 0x7f0c0064;
		/** error_invaild_qrcode **/
		public static final int error_invaild_qrcode = 0x7f0c0065;
		/** error_invaild_secret **/
		public static final int error_invaild_secret = 0x7f0c0066;
		/** event_begin **/
		public static final int event_begin = 0x7f0c0130;
		/** event_duration **/
		public static final int event_duration = 0x7f0c0131;
		/** event_end **/
		public static final int event_end = 0x7f0c0132;
		/** false_text **/
		public static final int false_text = 0x7f0c0067;
		/** flush_cache **/
		public static final int flush_cache = 0x7f0c0133;
		/** force_update **/
		public static final int force_update = 0x7f0c0068;
		/** hello_world **/
		public static final int hello_world = 0x7f0c0069;
		/** hour_picker_description **/
		public static final int hour_picker_description = 0x7f0c006a;
		/** ignore_update_code **/
		public static final int ignore_update_code = 0x7f0c006b;
		/** is_ignore_code **/
		public static final int is_ignore_code = 0x7f0c006c;
		/** item_is_selected **/
		public static final int item_is_selected = 0x7f0c006d;
		/** js_in_webview **/
		public static final int js_in_webview = 0x7f0c0134;
		/** kv_event **/
		public static final int kv_event = 0x7f0c0135;
		/** make_crash **/
		public static final int make_crash = 0x7f0c0136;
		/** manual_update_code **/
		public static final int manual_update_code = 0x7f0c006e;
		/** manual_update_text1 **/
		public static final int manual_update_text1 = 0x7f0c006f;
		/** minute_picker_description **/
		public static final int minute_picker_description = 0x7f0c0070;
		/** no **/
		public static final int no = 0x7f0c0071;
		/** normal_event **/
		public static final int normal_event = 0x7f0c0137;
		/** notification_text **/
		public static final int notification_text = 0x7f0c0072;
		/** numbers_radius_multiplier_inner **/
		public static final int numbers_radius_multiplier_inner = 0x7f0c0073;
		/** numbers_radius_multiplier_normal **/
		public static final int numbers_radius_multiplier_normal = 0x7f0c0074;
		/** numbers_radius_multiplier_outer **/
		public static final int numbers_radius_multiplier_outer = 0x7f0c0075;
		/** online_config **/
		public static final int online_config = 0x7f0c0138;
		/** page_stack **/
		public static final int page_stack = 0x7f0c0139;
		/** page_tabs **/
		public static final int page_tabs = 0x7f0c013a;
		/** picture_image_loading **/
		public static final int picture_image_loading = 0x7f0c0076;
		/** picture_load_image_failed **/
		public static final int picture_load_image_failed = 0x7f0c0077;
		/** picture_next_album **/
		public static final int picture_next_album = 0x7f0c0078;
		/** picture_previous_album **/
		public static final int picture_previous_album = 0x7f0c0079;
		/** picture_save_fail **/
		public static final int picture_save_fail = 0x7f0c007a;
		/** picture_save_succeed **/
		public static final int picture_save_succeed = 0x7f0c007b;
		/** pull_to_refresh_footer_hint_ready **/
		public static final int pull_to_refresh_footer_hint_ready = 0x7f0c007c;
		/** pull_to_refresh_header_hint_loading **/
		public static final int pull_to_refresh_header_hint_loading = 0x7f0c007d;
		/** pull_to_refresh_header_hint_normal **/
		public static final int pull_to_refresh_header_hint_normal = 0x7f0c007e;
		/** pull_to_refresh_header_hint_normal2 **/
		public static final int pull_to_refresh_header_hint_normal2 = 0x7f0c007f;
		/** pull_to_refresh_header_hint_ready **/
		public static final int pull_to_refresh_header_hint_ready = 0x7f0c0080;
		/** pull_to_refresh_header_last_time **/
		public static final int pull_to_refresh_header_last_time = 0x7f0c0081;
		/** pull_to_refresh_network_error **/
		public static final int pull_to_refresh_network_error = 0x7f0c0082;
		/** pull_to_refresh_no_more_data **/
		public static final int pull_to_refresh_no_more_data = 0x7f0c0083;
		/** pull_to_refresh_refreshing_label **/
		public static final int pull_to_refresh_refreshing_label = 0x7f0c0084;
		/** pushmsg_center_load_more_ongoing_text **/
		public static final int pushmsg_center_load_more_ongoing_text = 0x7f0c0085;
		/** pushmsg_center_no_more_msg **/
		public static final int pushmsg_center_no_more_msg = 0x7f0c0086;
		/** pushmsg_center_pull_down_text **/
		public static final int pushmsg_center_pull_down_text = 0x7f0c0087;
		/** pushmsg_center_pull_down_update_time **/
		public static final int pushmsg_center_pull_down_update_time = 0x7f0c0088;
		/** pushmsg_center_pull_release_text **/
		public static final int pushmsg_center_pull_release_text = 0x7f0c0089;
		/** pushmsg_center_pull_up_text **/
		public static final int pushmsg_center_pull_up_text = 0x7f0c008a;
		/** qr_failed **/
		public static final int qr_failed = 0x7f0c008b;
		/** quit_app **/
		public static final int quit_app = 0x7f0c008c;
		/** radial_numbers_typeface **/
		public static final int radial_numbers_typeface = 0x7f0c008d;
		/** release_account_bind_haved **/
		public static final int release_account_bind_haved = 0x7f0c008e;
		/** release_account_bind_notyet **/
		public static final int release_account_bind_notyet = 0x7f0c008f;
		/** release_account_binded **/
		public static final int release_account_binded = 0x7f0c0090;
		/** release_account_error **/
		public static final int release_account_error = 0x7f0c0091;
		/** release_account_mobile_error **/
		public static final int release_account_mobile_error = 0x7f0c0092;
		/** release_cannot_access_server **/
		public static final int release_cannot_access_server = 0x7f0c0093;
		/** release_check_network **/
		public static final int release_check_network = 0x7f0c0094;
		/** release_feedback_not_null **/
		public static final int release_feedback_not_null = 0x7f0c0095;
		/** release_feedback_please_bind **/
		public static final int release_feedback_please_bind = 0x7f0c0096;
		/** release_main_account_bindsuccess **/
		public static final int release_main_account_bindsuccess = 0x7f0c0097;
		/** release_main_me **/
		public static final int release_main_me = 0x7f0c0098;
		/** release_main_me_account **/
		public static final int release_main_me_account = 0x7f0c0099;
		/** release_main_me_back **/
		public static final int release_main_me_back = 0x7f0c009a;
		/** release_main_me_checkupdate **/
		public static final int release_main_me_checkupdate = 0x7f0c009b;
		/** release_main_me_feedback **/
		public static final int release_main_me_feedback = 0x7f0c009c;
		/** release_main_me_feedback_hint **/
		public static final int release_main_me_feedback_hint = 0x7f0c009d;
		/** release_main_me_feedback_send **/
		public static final int release_main_me_feedback_send = 0x7f0c009e;
		/** release_main_me_messagecode_notbe_null **/
		public static final int release_main_me_messagecode_notbe_null = 0x7f0c009f;
		/** release_main_me_next **/
		public static final int release_main_me_next = 0x7f0c00a0;
		/** release_main_me_time **/
		public static final int release_main_me_time = 0x7f0c00a1;
		/** release_main_me_update **/
		public static final int release_main_me_update = 0x7f0c00a2;
		/** release_main_more **/
		public static final int release_main_more = 0x7f0c00a3;
		/** release_main_passcode_default **/
		public static final int release_main_passcode_default = 0x7f0c00a4;
		/** release_main_token **/
		public static final int release_main_token = 0x7f0c00a5;
		/** release_main_token_bind **/
		public static final int release_main_token_bind = 0x7f0c00a6;
		/** release_main_token_sao **/
		public static final int release_main_token_sao = 0x7f0c00a7;
		/** release_qr_result_title **/
		public static final int release_qr_result_title = 0x7f0c00a8;
		/** release_scan_login **/
		public static final int release_scan_login = 0x7f0c00a9;
		/** release_time_refresh_failed **/
		public static final int release_time_refresh_failed = 0x7f0c00aa;
		/** release_time_refresh_success **/
		public static final int release_time_refresh_success = 0x7f0c00ab;
		/** release_token_clip_null **/
		public static final int release_token_clip_null = 0x7f0c00ac;
		/** release_token_clip_success **/
		public static final int release_token_clip_success = 0x7f0c00ad;
		/** rich_notification_text_false **/
		public static final int rich_notification_text_false = 0x7f0c00ae;
		/** rich_notification_text_true **/
		public static final int rich_notification_text_true = 0x7f0c00af;
		/** sans_serif **/
		public static final int sans_serif = 0x7f0c00b0;
		/** select_day **/
		public static final int select_day = 0x7f0c00b1;
		/** select_hours **/
		public static final int select_hours = 0x7f0c00b2;
		/** select_minutes **/
		public static final int select_minutes = 0x7f0c00b3;
		/** select_year **/
		public static final int select_year = 0x7f0c00b4;
		/** selection_radius_multiplier **/
		public static final int selection_radius_multiplier = 0x7f0c00b5;
		/** show_dialog_code **/
		public static final int show_dialog_code = 0x7f0c00b6;
		/** show_notification_code **/
		public static final int show_notification_code = 0x7f0c00b7;
		/** silent_update **/
		public static final int silent_update = 0x7f0c00b8;
		/** silent_update_code **/
		public static final int silent_update_code = 0x7f0c00b9;
		/** silent_update_text1 **/
		public static final int silent_update_text1 = 0x7f0c00ba;
		/** social_analytics **/
		public static final int social_analytics = 0x7f0c013b;
		/** splash_bainfeng_copyright **/
		public static final int splash_bainfeng_copyright = 0x7f0c00bb;
		/** start_download_code **/
		public static final int start_download_code = 0x7f0c00bc;
		/** start_install_code **/
		public static final int start_install_code = 0x7f0c00bd;
		/** style_text_dialog **/
		public static final int style_text_dialog = 0x7f0c00be;
		/** style_text_notification **/
		public static final int style_text_notification = 0x7f0c00bf;
		/** tb_munion_tip_download_prefix **/
		public static final int tb_munion_tip_download_prefix = 0x7f0c00c0;
		/** text_size_multiplier_inner **/
		public static final int text_size_multiplier_inner = 0x7f0c00c1;
		/** text_size_multiplier_normal **/
		public static final int text_size_multiplier_normal = 0x7f0c00c2;
		/** text_size_multiplier_outer **/
		public static final int text_size_multiplier_outer = 0x7f0c00c3;
		/** time_placeholder **/
		public static final int time_placeholder = 0x7f0c00c4;
		/** time_separator **/
		public static final int time_separator = 0x7f0c00c5;
		/** title_activity_app_list **/
		public static final int title_activity_app_list = 0x7f0c00c6;
		/** titleview_about **/
		public static final int titleview_about = 0x7f0c00c7;
		/** tool_item_about **/
		public static final int tool_item_about = 0x7f0c00c8;
		/** tool_item_account **/
		public static final int tool_item_account = 0x7f0c00c9;
		/** tool_item_time **/
		public static final int tool_item_time = 0x7f0c00ca;
		/** true_text **/
		public static final int true_text = 0x7f0c00cb;
		/** umeng_check_new_update **/
		public static final int umeng_check_new_update = 0x7f0c00cc;
		/** umeng_check_no_new **/
		public static final int umeng_check_no_new = 0x7f0c00cd;
		/** umeng_check_no_update **/
		public static final int umeng_check_no_update = 0x7f0c00ce;
		/** umeng_check_timeout **/
		public static final int umeng_check_timeout = 0x7f0c00cf;
		/** umeng_common_action_cancel **/
		public static final int umeng_common_action_cancel = 0x7f0c00d0;
		/** umeng_common_action_continue **/
		public static final int umeng_common_action_continue = 0x7f0c00d1;
		/** umeng_common_action_info_exist **/
		public static final int umeng_common_action_info_exist = 0x7f0c00d2;
		/** umeng_common_action_pause **/
		public static final int umeng_common_action_pause = 0x7f0c00d3;
		/** umeng_common_download_failed **/
		public static final int umeng_common_download_failed = 0x7f0c00d4;
		/** umeng_common_download_finish **/
		public static final int umeng_common_download_finish = 0x7f0c00d5;
		/** umeng_common_download_notification_prefix **/
		public static final int umeng_common_download_notification_prefix = 0x7f0c00d6;
		/** umeng_common_icon **/
		public static final int umeng_common_icon = 0x7f0c00d7;
		/** umeng_common_info_interrupt **/
		public static final int umeng_common_info_interrupt = 0x7f0c00d8;
		/** umeng_common_network_break_alert **/
		public static final int umeng_common_network_break_alert = 0x7f0c00d9;
		/** umeng_common_patch_finish **/
		public static final int umeng_common_patch_finish = 0x7f0c00da;
		/** umeng_common_pause_notification_prefix **/
		public static final int umeng_common_pause_notification_prefix = 0x7f0c00db;
		/** umeng_common_silent_download_finish **/
		public static final int umeng_common_silent_download_finish = 0x7f0c00dc;
		/** umeng_common_start_download_notification **/
		public static final int umeng_common_start_download_notification = 0x7f0c00dd;
		/** umeng_common_start_patch_notification **/
		public static final int umeng_common_start_patch_notification = 0x7f0c00de;
		/** umeng_fb_back **/
		public static final int umeng_fb_back = 0x7f0c00df;
		/** umeng_fb_change_contact_title **/
		public static final int umeng_fb_change_contact_title = 0x7f0c00e0;
		/** umeng_fb_contact_email **/
		public static final int umeng_fb_contact_email = 0x7f0c00e1;
		/** umeng_fb_contact_info **/
		public static final int umeng_fb_contact_info = 0x7f0c00e2;
		/** umeng_fb_contact_info_hint **/
		public static final int umeng_fb_contact_info_hint = 0x7f0c00e3;
		/** umeng_fb_contact_key_email **/
		public static final int umeng_fb_contact_key_email = 0x7f0c00e4;
		/** umeng_fb_contact_key_other **/
		public static final int umeng_fb_contact_key_other = 0x7f0c00e5;
		/** umeng_fb_contact_key_phone **/
		public static final int umeng_fb_contact_key_phone = 0x7f0c00e6;
		/** umeng_fb_contact_key_qq **/
		public static final int umeng_fb_contact_key_qq = 0x7f0c00e7;
		/** umeng_fb_contact_other **/
		public static final int umeng_fb_contact_other = 0x7f0c00e8;
		/** umeng_fb_contact_phone **/
		public static final int umeng_fb_contact_phone = 0x7f0c00e9;
		/** umeng_fb_contact_qq **/
		public static final int umeng_fb_contact_qq = 0x7f0c00ea;
		/** umeng_fb_contact_save **/
		public static final int umeng_fb_contact_save = 0x7f0c00eb;
		/** umeng_fb_count_down **/
		public static final int umeng_fb_count_down = 0x7f0c00ec;
		/** umeng_fb_feedback **/
		public static final int umeng_fb_feedback = 0x7f0c00ed;
		/** umeng_fb_no_record_permission **/
		public static final int umeng_fb_no_record_permission = 0x7f0c00ee;
		/** umeng_fb_notification_content_formatter_multiple_msg **/
		public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f0c00ef;
		/** umeng_fb_notification_content_formatter_single_msg **/
		public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f0c00f0;
		/** umeng_fb_notification_ticker_text **/
		public static final int umeng_fb_notification_ticker_text = 0x7f0c00f1;
		/** umeng_fb_please_select_picture **/
		public static final int umeng_fb_please_select_picture = 0x7f0c00f2;
		/** umeng_fb_press_speech **/
		public static final int umeng_fb_press_speech = 0x7f0c00f3;
		/** umeng_fb_questions_anwser **/
		public static final int umeng_fb_questions_anwser = 0x7f0c00f4;
		/** umeng_fb_questions_question **/
		public static final int umeng_fb_questions_question = 0x7f0c00f5;
		/** umeng_fb_record_fail **/
		public static final int umeng_fb_record_fail = 0x7f0c00f6;
		/** umeng_fb_record_time_short **/
		public static final int umeng_fb_record_time_short = 0x7f0c00f7;
		/** umeng_fb_release_cancel **/
		public static final int umeng_fb_release_cancel = 0x7f0c00f8;
		/** umeng_fb_release_send **/
		public static final int umeng_fb_release_send = 0x7f0c00f9;
		/** umeng_fb_reply_content_default **/
		public static final int umeng_fb_reply_content_default = 0x7f0c00fa;
		/** umeng_fb_send **/
		public static final int umeng_fb_send = 0x7f0c00fb;
		/** umeng_fb_send_fail **/
		public static final int umeng_fb_send_fail = 0x7f0c00fc;
		/** umeng_fb_sending **/
		public static final int umeng_fb_sending = 0x7f0c00fd;
		/** umeng_fb_slide_up_cancel **/
		public static final int umeng_fb_slide_up_cancel = 0x7f0c00fe;
		/** umeng_fb_time_minutes_ago **/
		public static final int umeng_fb_time_minutes_ago = 0x7f0c00ff;
		/** umeng_fb_time_pre_year_format **/
		public static final int umeng_fb_time_pre_year_format = 0x7f0c0100;
		/** umeng_fb_time_right_now **/
		public static final int umeng_fb_time_right_now = 0x7f0c0101;
		/** umeng_fb_time_this_year_format **/
		public static final int umeng_fb_time_this_year_format = 0x7f0c0102;
		/** umeng_fb_title **/
		public static final int umeng_fb_title = 0x7f0c0103;
		/** umeng_fb_write_contact_title **/
		public static final int umeng_fb_write_contact_title = 0x7f0c0104;
		/** update_callback_text1 **/
		public static final int update_callback_text1 = 0x7f0c0105;
		/** update_callback_text2 **/
		public static final int update_callback_text2 = 0x7f0c0106;
		/** update_callback_text3 **/
		public static final int update_callback_text3 = 0x7f0c0107;
		/** update_callback_text4 **/
		public static final int update_callback_text4 = 0x7f0c0108;
		/** update_callback_text5 **/
		public static final int update_callback_text5 = 0x7f0c0109;
		/** update_code_end **/
		public static final int update_code_end = 0x7f0c010a;
		/** update_custom **/
		public static final int update_custom = 0x7f0c010b;
		/** update_default **/
		public static final int update_default = 0x7f0c010c;
		/** update_listener_not_null **/
		public static final int update_listener_not_null = 0x7f0c010d;
		/** update_listener_null **/
		public static final int update_listener_null = 0x7f0c010e;
		/** update_listener_text **/
		public static final int update_listener_text = 0x7f0c010f;
		/** update_process_text1 **/
		public static final int update_process_text1 = 0x7f0c0110;
		/** update_process_text2 **/
		public static final int update_process_text2 = 0x7f0c0111;
		/** update_process_text3 **/
		public static final int update_process_text3 = 0x7f0c0112;
		/** update_process_text4 **/
		public static final int update_process_text4 = 0x7f0c0113;
		/** update_process_text5 **/
		public static final int update_process_text5 = 0x7f0c0114;
		/** update_process_text6 **/
		public static final int update_process_text6 = 0x7f0c0115;
		/** update_process_text7 **/
		public static final int update_process_text7 = 0x7f0c0116;
		/** update_process_text8 **/
		public static final int update_process_text8 = 0x7f0c0117;
		/** update_process_text9 **/
		public static final int update_process_text9 = 0x7f0c0118;
		/** update_result_no **/
		public static final int update_result_no = 0x7f0c0119;
		/** update_result_nonewifi **/
		public static final int update_result_nonewifi = 0x7f0c011a;
		/** update_result_timeout **/
		public static final int update_result_timeout = 0x7f0c011b;
		/** update_result_yes **/
		public static final int update_result_yes = 0x7f0c011c;
		/** update_return_code **/
		public static final int update_return_code = 0x7f0c011d;
		/** update_setting_text1 **/
		public static final int update_setting_text1 = 0x7f0c011e;
		/** update_setting_text2 **/
		public static final int update_setting_text2 = 0x7f0c011f;
		/** update_setting_text3 **/
		public static final int update_setting_text3 = 0x7f0c0120;
		/** update_setting_text4_1 **/
		public static final int update_setting_text4_1 = 0x7f0c0121;
		/** update_setting_text4_2 **/
		public static final int update_setting_text4_2 = 0x7f0c0122;
		/** update_setting_text5 **/
		public static final int update_setting_text5 = 0x7f0c0123;
		/** update_setting_text6 **/
		public static final int update_setting_text6 = 0x7f0c0124;
		/** update_setting_text7 **/
		public static final int update_setting_text7 = 0x7f0c0125;
		/** update_toast_no **/
		public static final int update_toast_no = 0x7f0c0126;
		/** update_toast_nonewifi **/
		public static final int update_toast_nonewifi = 0x7f0c0127;
		/** update_toast_timeout **/
		public static final int update_toast_timeout = 0x7f0c0128;
		/** update_toast_yes **/
		public static final int update_toast_yes = 0x7f0c0129;
		/** user_already_bind **/
		public static final int user_already_bind = 0x7f0c012a;
		/** wifi_only_text_false **/
		public static final int wifi_only_text_false = 0x7f0c012b;
		/** wifi_only_text_true **/
		public static final int wifi_only_text_true = 0x7f0c012c;
		/** xsearch_loading **/
		public static final int xsearch_loading = 0x7f0c012d;
		/** year_picker_description **/
		public static final int year_picker_description = 0x7f0c012e;
		/** yes **/
		public static final int yes = 0x7f0c012f;
	}
}
