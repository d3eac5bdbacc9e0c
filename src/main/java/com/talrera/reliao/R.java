package com.talrera.reliao;

public final class R {
    public static final class anim {
        public static final int chat_loding_anim=0x7f040000;
        public static final int fade_in_center=0x7f040001;
        public static final int fade_out_center=0x7f040002;
        public static final int loading_process=0x7f040003;
        public static final int paly_audio_anim_left=0x7f040004;
        public static final int paly_audio_anim_right=0x7f040005;
        public static final int slide_in_bottom=0x7f040006;
        public static final int slide_in_from_bottom=0x7f040007;
        public static final int slide_in_from_top=0x7f040008;
        public static final int slide_in_top=0x7f040009;
        public static final int slide_out_bottom=0x7f04000a;
        public static final int slide_out_to_bottom=0x7f04000b;
        public static final int slide_out_to_top=0x7f04000c;
        public static final int slide_out_top=0x7f04000d;
        public static final int zoom_finish_in=0x7f04000e;
        public static final int zoom_finish_out=0x7f04000f;
        public static final int zoomin=0x7f040010;
        public static final int zoomout=0x7f040011;
    }
    public static final class array {
        public static final int bodyParts=0x7f0b0000;
        public static final int sharps=0x7f0b0001;
        public static final int professions=0x7f0b0002;
    }
    public static final class attr {
        public static final int gifSource=0x7f010000;
        public static final int isOpaque=0x7f010001;
        /** Whether or not to freeze the animation */
        public static final int freezesAnimation=0x7f010002;
        /** The drawable for the on part of the switch */
        public static final int onDrawable=0x7f010003;
        /** The drawable for the off part of the switch */
        public static final int offDrawable=0x7f010004;
        /** The drawable used for the thumb */
        public static final int thumbDrawable=0x7f010005;
        /** margin of thumb */
        public static final int thumb_margin=0x7f010006;
        /** margin top of thumb */
        public static final int thumb_marginTop=0x7f010007;
        /** margin bottom of thumb */
        public static final int thumb_marginBottom=0x7f010008;
        /** margin left of thumb*/
        public static final int thumb_marginLeft=0x7f010009;
        /** margin right of thumb */
        public static final int thumb_marginRight=0x7f01000a;
        /** width of thumb */
        public static final int thumb_width=0x7f01000b;
        /** height of thumb */
        public static final int thumb_height=0x7f01000c;
        /** color used for the background when the switch is on */
        public static final int onColor=0x7f01000d;
        /** color used for the background when the switch is off */
        public static final int offColor=0x7f01000e;
        public static final int thumbColor=0x7f01000f;
        public static final int thumbPressedColor=0x7f010010;
        public static final int animationVelocity=0x7f010011;
        public static final int radius=0x7f010012;
        public static final int measureFactor=0x7f010013;
        public static final int insetLeft=0x7f010014;
        public static final int insetRight=0x7f010015;
        public static final int insetTop=0x7f010016;
        public static final int insetBottom=0x7f010017;
        public static final int ptrRefreshableViewBackground=0x7f010018;
        public static final int ptrHeaderBackground=0x7f010019;
        public static final int ptrHeaderTextColor=0x7f01001a;
        public static final int ptrHeaderSubTextColor=0x7f01001b;
        public static final int ptrMode=0x7f01001c;
        public static final int ptrShowIndicator=0x7f01001d;
        public static final int ptrDrawable=0x7f01001e;
        public static final int ptrDrawableStart=0x7f01001f;
        public static final int ptrDrawableEnd=0x7f010020;
        public static final int ptrOverScroll=0x7f010021;
        public static final int ptrHeaderTextAppearance=0x7f010022;
        public static final int ptrSubHeaderTextAppearance=0x7f010023;
        public static final int ptrAnimationStyle=0x7f010024;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010025;
        public static final int ptrListViewExtrasEnabled=0x7f010026;
        public static final int ptrRotateDrawableWhilePulling=0x7f010027;
        public static final int ptrAdapterViewBackground=0x7f010028;
        public static final int ptrDrawableTop=0x7f010029;
        public static final int ptrDrawableBottom=0x7f01002a;
        public static final int roundColor=0x7f01002b;
        public static final int roundProgressColor=0x7f01002c;
        public static final int roundWidth=0x7f01002d;
        public static final int roundTextColor=0x7f01002e;
        public static final int textSize=0x7f01002f;
        public static final int max=0x7f010030;
        public static final int textIsDisplayable=0x7f010031;
        public static final int style=0x7f010032;
        public static final int next_title=0x7f010033;
        public static final int next_icon=0x7f010034;
        public static final int next_hint=0x7f010035;
        public static final int next_show_divider=0x7f010036;
        public static final int next_arrow=0x7f010037;
        public static final int next_long_divider_type=0x7f010038;
        public static final int civ_border_width=0x7f010039;
        public static final int civ_border_color=0x7f01003a;
        public static final int civ_border_overlay=0x7f01003b;
        public static final int civ_fill_color=0x7f01003c;
        public static final int list_default_divider=0x7f01003d;
        public static final int no_data_tips_color=0x7f01003e;
        public static final int riv_corner_radius=0x7f01003f;
        /** Sets top left corner radius. */
        public static final int riv_corner_radius_top_left=0x7f010040;
        /** Sets top right corner radius. */
        public static final int riv_corner_radius_top_right=0x7f010041;
        /** Sets bottom left corner radius. */
        public static final int riv_corner_radius_bottom_left=0x7f010042;
        /** Sets bottom right corner radius. */
        public static final int riv_corner_radius_bottom_right=0x7f010043;
        public static final int riv_border_width=0x7f010044;
        /** Color of the border. */
        public static final int riv_border_color=0x7f010045;
        /** whether RoundedImageView's background will be mutated or not. */
        public static final int riv_mutate_background=0x7f010046;
        /** Drawable can be oval. */
        public static final int riv_oval=0x7f010047;
        /** Tile mode of RoundedImageView */
        public static final int riv_tile_mode=0x7f010048;
        public static final int riv_tile_mode_x=0x7f010049;
        public static final int riv_tile_mode_y=0x7f01004a;
        public static final int text_age=0x7f01004b;
        public static final int sex_icon=0x7f01004c;
        public static final int background=0x7f01004d;
        public static final int gif=0x7f01004e;
        /** Whether or not to display the GIF in paused state */
        public static final int paused=0x7f01004f;
        /** Gif View style for CustomTheme */
        public static final int gifViewStyle=0x7f010050;
    }
    public static final class color {
        public static final int com_sina_weibo_sdk_blue=0x7f090000;
        public static final int com_sina_weibo_sdk_loginview_text_color=0x7f090001;
        public static final int gift_count_color=0x7f090002;
        public static final int sing_text_color=0x7f090003;
        public static final int black_usernick=0x7f090004;
        public static final int black_text_color1=0x7f090005;
        public static final int no_data_tips_color=0x7f090006;
        public static final int intimacy_txt_color2=0x7f090008;
        public static final int app_list_item_background=0x7f090007;
        public static final int list_default_divider=0x7f090009;
        public static final int all_line_bg_color=0x7f09000a;
        public static final int while_1=0x7f09000b;
        public static final int title_bar_layout_color=0x7f09000c;
        public static final int face_line_color=0x7f09000d;
        public static final int nopress_button=0x7f09000e;
        public static final int me_text_item=0x7f09000f;
        public static final int dialog_btn_color=0x7f090010;
        public static final int txt_chat_msg_pop=0x7f090011;
        public static final int txt_destroy_time_color=0x7f090012;
        public static final int destroy_color=0x7f090013;
        public static final int rlPhoto_color_bg=0x7f090014;
        public static final int face_color_bg=0x7f090015;
        public static final int sys_color_bg=0x7f090016;
        public static final int app_bg=0x7f090017;
        public static final int default_text_hint_color=0x7f090018;
        public static final int default_text_tip_color=0x7f090019;
        public static final int black=0x7f09001a;
        public static final int white=0x7f09001b;
        public static final int transparent=0x7f09001c;
        public static final int province_line_border=0x7f09001d;
        public static final int translucence=0x7f09001e;
        public static final int text_title_color=0x7f09001f;
        public static final int text_font_gray=0x7f090020;
        public static final int text_font_gray_light=0x7f090021;
        public static final int text_font_purple=0x7f090022;
        public static final int text_font_white=0x7f090023;
        public static final int text_deep_gray=0x7f090024;
        public static final int text_light_gray=0x7f090025;
        public static final int bg_search_text=0x7f090026;
        public static final int bg_search_icon=0x7f090027;
        public static final int bg_find_buttom_userinfo=0x7f090029;
        public static final int bg_discover_helper=0x7f090028;
        public static final int text_find_font_blak=0x7f09002a;
        public static final int text_black_nick=0x7f090051;
        public static final int register_hint_corlor=0x7f09002e;
        public static final int login_buttton_bg=0x7f09002f;
        public static final int app_list_spliter=0x7f090030;
        public static final int base_start_color_pressed=0x7f090031;
        public static final int base_end_color_pressed=0x7f090032;
        public static final int base_start_color_default=0x7f090033;
        public static final int base_end_color_default=0x7f090034;
        public static final int base_app_color=0x7f090035;
        public static final int find_nick_white=0x7f09002d;
        public static final int find_age_girl=0x7f09002c;
        public static final int find_age_boy=0x7f09002b;
        public static final int base_title_color_default=0x7f090038;
        public static final int title_background=0x7f090037;
        public static final int app_background=0x7f090036;
        public static final int txt_font_black_light=0x7f090039;
        public static final int txt_font_purple_light=0x7f09003a;
        public static final int txt_font_mime_gray_light=0x7f09003b;
        public static final int bg_mine_info=0x7f09003c;
        public static final int bg_mine_info_line=0x7f09003d;
        public static final int bg_mine_line=0x7f09003e;
        public static final int text_light_red=0x7f09003f;
        public static final int text_red_report=0x7f090040;
        public static final int text_gray_report=0x7f090041;
        public static final int text_gray_report_light=0x7f090042;
        public static final int line_gray=0x7f090043;
        public static final int text_blue=0x7f090044;
        public static final int text_c6d8cc=0x7f090045;
        public static final int gold_light_purple=0x7f090046;
        public static final int gold_consume=0x7f090047;
        public static final int text_blank_262626=0x7f090048;
        public static final int text_gray_5f5f5f=0x7f090049;
        public static final int text_gray_e6d9ff=0x7f09004a;
        public static final int roundColor=0x7f09004b;
        public static final int roundProgressColor=0x7f09004c;
        public static final int tab_circle=0x7f09004d;
        public static final int text_gray_c4c4c4=0x7f09004e;
        public static final int switch_on=0x7f09004f;
        public static final int text_gray_time=0x7f090050;
        public static final int black_overlay=0x7f090053;
        public static final int blue=0x7f090054;
        public static final int title_bar_bg=0x7f090052;
        public static final int tab_bg=0x7f090055;
        public static final int tab_text_selected=0x7f090056;
        public static final int tab_text_default=0x7f090057;
        public static final int sex_girl_select=0x7f090058;
        public static final int set_boy_select=0x7f090059;
        public static final int pager_tab_bg=0x7f09005a;
        public static final int default_text_color=0x7f09005c;
        public static final int friends_list_diver=0x7f09005b;
        public static final int gray=0x7f09005d;
        public static final int subhead=0x7f09005e;
        public static final int sex_boy=0x7f09005f;
        public static final int sex_girl=0x7f090060;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int com_sina_weibo_sdk_loginview_text_size=0x7f060002;
        public static final int com_sina_weibo_sdk_loginview_padding=0x7f060003;
        public static final int com_sina_weibo_sdk_loginview_padding_left=0x7f060004;
        public static final int com_sina_weibo_sdk_loginview_padding_right=0x7f060005;
        public static final int com_sina_weibo_sdk_loginview_padding_top=0x7f060006;
        public static final int com_sina_weibo_sdk_loginview_padding_bottom=0x7f060007;
        public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding=0x7f060008;
        public static final int indicator_right_padding=0x7f060009;
        public static final int indicator_corner_radius=0x7f06000a;
        public static final int indicator_internal_padding=0x7f06000b;
        public static final int header_footer_left_right_padding=0x7f06000c;
        public static final int header_footer_top_bottom_padding=0x7f06000d;
        public static final int micro_front=0x7f06000e;
        public static final int small_front=0x7f06000f;
        public static final int medium_front=0x7f060010;
        public static final int large_front=0x7f060011;
        public static final int sp_16=0x7f060012;
        public static final int sp_40=0x7f060013;
        public static final int sp_17=0x7f060014;
        public static final int sp_20=0x7f060015;
        public static final int default_center_margin=0x7f060016;
        public static final int title_padding=0x7f060017;
        public static final int listUserItemHeight=0x7f060018;
        public static final int listUserItemAvatarSize=0x7f060019;
        public static final int listUserItemPadding=0x7f06001a;
        public static final int faceBodyShareHeight=0x7f06001b;
        public static final int faceBodyChatFragmentHeight=0x7f06001c;
        public static final int faceShareHeight=0x7f06001d;
        public static final int faceVIPGifHeight=0x7f06001e;
    }
    public static final class drawable {
        public static final int anim_personal_other_window_icon_send=0x7f020000;
        public static final int animation_refreshing=0x7f020001;
        public static final int arrow=0x7f020002;
        public static final int b01_have_something_woman=0x7f020003;
        public static final int b01_there_man=0x7f020004;
        public static final int b02_excited_woman=0x7f020005;
        public static final int b02_pleasemeet_man=0x7f020006;
        public static final int b03_for_dating_woman=0x7f020007;
        public static final int b03_hook_up_with_man=0x7f020008;
        public static final int b04_boring_woman=0x7f020009;
        public static final int b04_flowers_man=0x7f02000a;
        public static final int b05_happy_man=0x7f02000b;
        public static final int b05_thanks_woman=0x7f02000c;
        public static final int b06_kiss_woman=0x7f02000d;
        public static final int b06_love_man=0x7f02000e;
        public static final int b07_dont_woman=0x7f02000f;
        public static final int b07_show_moe_man=0x7f020010;
        public static final int b08_good_beauty_man=0x7f020011;
        public static final int b08_want_to_me_woman=0x7f020012;
        public static final int b09_poor_woman=0x7f020013;
        public static final int b09_proud_man=0x7f020014;
        public static final int b10_angry_woman=0x7f020015;
        public static final int b10_gift_giving_man=0x7f020016;
        public static final int b11_surprised_man=0x7f020017;
        public static final int b11_why_woman=0x7f020018;
        public static final int b12_doubt_man=0x7f020019;
        public static final int b12_no_woman=0x7f02001a;
        public static final int b13_boring_man=0x7f02001b;
        public static final int b13_singing_woman=0x7f02001c;
        public static final int b14_discontent_man=0x7f02001d;
        public static final int b14_dizzy_woman=0x7f02001e;
        public static final int b15_goodbye_man=0x7f02001f;
        public static final int b15_hematemesis_woman=0x7f020020;
        public static final int b16_sleep_woman=0x7f020021;
        public static final int bar_icon_back=0x7f020022;
        public static final int bar_icon_ta=0x7f020023;
        public static final int bg_boy=0x7f020024;
        public static final int bg_btn_gray=0x7f020025;
        public static final int bg_btn_purple=0x7f020026;
        public static final int bg_find_button_lock=0x7f020027;
        public static final int bg_find_search=0x7f020028;
        public static final int bg_girl=0x7f020029;
        public static final int bg_listview_no_selector=0x7f02002a;
        public static final int bg_record_bar=0x7f02002b;
        public static final int bg_recording=0x7f02002c;
        public static final int bg_search_icon=0x7f02002d;
        public static final int bg_search_keyword=0x7f02002e;
        public static final int bg_tips=0x7f02002f;
        public static final int blank=0x7f020249;
        public static final int blankpage_blacklist=0x7f020030;
        public static final int blankpage_fans=0x7f020031;
        public static final int blankpage_follow=0x7f020032;
        public static final int blankpage_friend=0x7f020033;
        public static final int blankpage_gift=0x7f020034;
        public static final int blankpage_news=0x7f020035;
        public static final int blankpage_search=0x7f020036;
        public static final int btn_login=0x7f020037;
        public static final int btn_rounded_onebtn=0x7f020038;
        public static final int btn_select_press=0x7f020039;
        public static final int c01_hello=0x7f02003a;
        public static final int c02_like=0x7f02003b;
        public static final int c03_complacent=0x7f02003c;
        public static final int c04_tantivy=0x7f02003d;
        public static final int c05_mad=0x7f02003e;
        public static final int c06_hiup=0x7f02003f;
        public static final int c07_dont=0x7f020040;
        public static final int c08_vomiting=0x7f020041;
        public static final int c09_byebye=0x7f020042;
        public static final int c10_deadtired=0x7f020043;
        public static final int c11_surprised=0x7f020044;
        public static final int c12_endorse=0x7f020045;
        public static final int c13_sad=0x7f020046;
        public static final int c14_goodnight=0x7f020047;
        public static final int chat_bar_under_bg=0x7f020048;
        public static final int chat_box_purple_big=0x7f020049;
        public static final int chat_box_purple_small=0x7f02004a;
        public static final int chat_box_white_big=0x7f02004b;
        public static final int chat_box_white_small=0x7f02004c;
        public static final int chat_boy_bg=0x7f02004d;
        public static final int chat_button_select=0x7f02004e;
        public static final int chat_dialogbox_purple_small=0x7f02004f;
        public static final int chat_dialogbox_white_small=0x7f020050;
        public static final int chat_failure_tips=0x7f020051;
        public static final int chat_girl_bg=0x7f020052;
        public static final int chat_head_bg=0x7f020053;
        public static final int chat_head_big_bg=0x7f020054;
        public static final int chat_icon_add=0x7f020055;
        public static final int chat_icon_destroy_bg=0x7f020056;
        public static final int chat_icon_destroy_close=0x7f020057;
        public static final int chat_icon_destroy_open=0x7f020058;
        public static final int chat_icon_fail=0x7f020059;
        public static final int chat_icon_fail_fill=0x7f02005a;
        public static final int chat_icon_gift=0x7f02005b;
        public static final int chat_icon_like=0x7f02005c;
        public static final int chat_icon_me=0x7f02005d;
        public static final int chat_icon_red_dot=0x7f02005e;
        public static final int chat_icon_system=0x7f02005f;
        public static final int chat_icon_system_circle=0x7f020060;
        public static final int chat_icon_talkvoice_left=0x7f020061;
        public static final int chat_icon_talkvoice_left1=0x7f020062;
        public static final int chat_icon_talkvoice_left2=0x7f020063;
        public static final int chat_icon_talkvoice_right=0x7f020064;
        public static final int chat_icon_talkvoice_right1=0x7f020065;
        public static final int chat_icon_talkvoice_right2=0x7f020066;
        public static final int chat_icon_video=0x7f020067;
        public static final int chat_icon_video_play=0x7f020068;
        public static final int chat_input_word=0x7f020069;
        public static final int chat_popup_bg=0x7f02006a;
        public static final int chat_talk_bg=0x7f02006b;
        public static final int chat_talk_open_bg=0x7f02006c;
        public static final int chat_voice_delete=0x7f02006d;
        public static final int chat_voice_pause=0x7f02006e;
        public static final int chat_voice_play=0x7f02006f;
        public static final int com_sina_weibo_sdk_button_blue=0x7f020070;
        public static final int com_sina_weibo_sdk_button_grey=0x7f020071;
        public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f020072;
        public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f020073;
        public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f020074;
        public static final int custom_toast_bg=0x7f020075;
        public static final int custom_toast_postive_icon=0x7f020076;
        public static final int cyclefemale=0x7f020077;
        public static final int cyclemale=0x7f020078;
        public static final int d1=0x7f020079;
        public static final int d2=0x7f02007a;
        public static final int default_ptr_flip=0x7f02007b;
        public static final int default_ptr_rotate=0x7f02007c;
        public static final int dialog_background=0x7f02007d;
        public static final int dialog_btn_rounded_left=0x7f02007e;
        public static final int dialog_btn_rounded_right=0x7f02007f;
        public static final int dialog_button_text_color_selector=0x7f020080;
        public static final int dialog_exit_bg=0x7f020081;
        public static final int dialog_gift_bg=0x7f020082;
        public static final int dialog_gift_button_bg=0x7f020083;
        public static final int dialog_gift_unlock_bg=0x7f020084;
        public static final int dialog_loading_bg=0x7f020085;
        public static final int dialog_one_btn_rounded=0x7f020086;
        public static final int dialog_one_button_text_color_selector=0x7f020087;
        public static final int dialog_tip_button_bg=0x7f020088;
        public static final int dialog_tip_text_bg=0x7f020089;
        public static final int discover_icon_boy=0x7f02008a;
        public static final int discover_icon_girl=0x7f02008b;
        public static final int duihua_bg_tips=0x7f02008c;
        public static final int emo_0_grinning2x=0x7f02008d;
        public static final int emo_10_cold_sweat2x=0x7f02008e;
        public static final int emo_10_meng2x=0x7f02008f;
        public static final int emo_11_grin2x=0x7f020090;
        public static final int emo_11_jianjiande2x=0x7f020091;
        public static final int emo_11_shutup2x=0x7f020092;
        public static final int emo_12_jingxia2x=0x7f020093;
        public static final int emo_12_mask2x=0x7f020094;
        public static final int emo_13_joy2x=0x7f020095;
        public static final int emo_13_thiefsmile2x=0x7f020096;
        public static final int emo_14_scare2x=0x7f020097;
        public static final int emo_14_scream2x=0x7f020098;
        public static final int emo_15_kissing_heart2x=0x7f020099;
        public static final int emo_15_pig2x=0x7f02009a;
        public static final int emo_16_bushuang2x=0x7f02009b;
        public static final int emo_16_innocent2x=0x7f02009c;
        public static final int emo_17_lookdown2x=0x7f02009d;
        public static final int emo_17_triumph2x=0x7f02009e;
        public static final int emo_18_dizzy_face2x=0x7f02009f;
        public static final int emo_18_like2x=0x7f0200a0;
        public static final int emo_19_pensive2x=0x7f0200a1;
        public static final int emo_19_sad2x=0x7f0200a2;
        public static final int emo_1_smile2x=0x7f0200a3;
        public static final int emo_20_sleepy2x=0x7f0200a4;
        public static final int emo_20_unamused2x=0x7f0200a5;
        public static final int emo_21_smiling_imp2x=0x7f0200a6;
        public static final int emo_21_yun2x=0x7f0200a7;
        public static final int emo_22_bye2x=0x7f0200a8;
        public static final int emo_22_byebye2x=0x7f0200a9;
        public static final int emo_23_cupid2x=0x7f0200aa;
        public static final int emo_23_eat2x=0x7f0200ab;
        public static final int emo_24_kiss2x=0x7f0200ac;
        public static final int emo_24_love2x=0x7f0200ad;
        public static final int emo_25_ask2x=0x7f0200ae;
        public static final int emo_25_koushui2x=0x7f0200af;
        public static final int emo_26_yummy2x=0x7f0200b0;
        public static final int emo_2_heart_eyes2x=0x7f0200b1;
        public static final int emo_2_hi2x=0x7f0200b2;
        public static final int emo_3_flushed2x=0x7f0200b3;
        public static final int emo_3_shy2x=0x7f0200b4;
        public static final int emo_4_kiss2x=0x7f0200b5;
        public static final int emo_4_sunglasses2x=0x7f0200b6;
        public static final int emo_5_koubi2x=0x7f0200b7;
        public static final int emo_5_sob2x=0x7f0200b8;
        public static final int emo_6_blush2x=0x7f0200b9;
        public static final int emo_6_cry2x=0x7f0200ba;
        public static final int emo_7_cool2x=0x7f0200bb;
        public static final int emo_7_sleeping2x=0x7f0200bc;
        public static final int emo_8_ciya2x=0x7f0200bd;
        public static final int emo_8_grin2x=0x7f0200be;
        public static final int emo_9_crazy2x=0x7f0200bf;
        public static final int emo_9_stuck_out_tongue_closed_eyes2x=0x7f0200c0;
        public static final int emo_balloon2x=0x7f0200c1;
        public static final int emo_cake2x=0x7f0200c2;
        public static final int emo_candle2x=0x7f0200c3;
        public static final int emo_firecracker2x=0x7f0200c4;
        public static final int emo_firework2x=0x7f0200c5;
        public static final int emo_flower2x=0x7f0200c6;
        public static final int emo_food_badegg2x=0x7f0200c7;
        public static final int emo_food_banana2x=0x7f0200c8;
        public static final int emo_food_bread2x=0x7f0200c9;
        public static final int emo_food_cake2x=0x7f0200ca;
        public static final int emo_food_candy2x=0x7f0200cb;
        public static final int emo_food_carrot2x=0x7f0200cc;
        public static final int emo_food_cheer2x=0x7f0200cd;
        public static final int emo_food_cherries2x=0x7f0200ce;
        public static final int emo_food_chocolate_bar2x=0x7f0200cf;
        public static final int emo_food_cocktail2x=0x7f0200d0;
        public static final int emo_food_coffee2x=0x7f0200d1;
        public static final int emo_food_corn2x=0x7f0200d2;
        public static final int emo_food_custard2x=0x7f0200d3;
        public static final int emo_food_dango2x=0x7f0200d4;
        public static final int emo_food_doughnut2x=0x7f0200d5;
        public static final int emo_food_eggplant2x=0x7f0200d6;
        public static final int emo_food_fried_shrimp2x=0x7f0200d7;
        public static final int emo_food_friedegg2x=0x7f0200d8;
        public static final int emo_food_fries2x=0x7f0200d9;
        public static final int emo_food_grapes2x=0x7f0200da;
        public static final int emo_food_green_apple2x=0x7f0200db;
        public static final int emo_food_hamburger2x=0x7f0200dc;
        public static final int emo_food_honey_pot2x=0x7f0200dd;
        public static final int emo_food_icecream2x=0x7f0200de;
        public static final int emo_food_icecream_panda2x=0x7f0200df;
        public static final int emo_food_juice2x=0x7f0200e0;
        public static final int emo_food_lemon2x=0x7f0200e1;
        public static final int emo_food_lollipop2x=0x7f0200e2;
        public static final int emo_food_mango2x=0x7f0200e3;
        public static final int emo_food_meat2x=0x7f0200e4;
        public static final int emo_food_meat_on_bone2x=0x7f0200e5;
        public static final int emo_food_mushroom2x=0x7f0200e6;
        public static final int emo_food_peach2x=0x7f0200e7;
        public static final int emo_food_pear2x=0x7f0200e8;
        public static final int emo_food_pepper2x=0x7f0200e9;
        public static final int emo_food_pineapple2x=0x7f0200ea;
        public static final int emo_food_pizza2x=0x7f0200eb;
        public static final int emo_food_ramen2x=0x7f0200ec;
        public static final int emo_food_spaghetti2x=0x7f0200ed;
        public static final int emo_food_strawberry2x=0x7f0200ee;
        public static final int emo_food_sushi2x=0x7f0200ef;
        public static final int emo_food_sushi_panda2x=0x7f0200f0;
        public static final int emo_food_sweet2x=0x7f0200f1;
        public static final int emo_food_tangerine2x=0x7f0200f2;
        public static final int emo_food_tea2x=0x7f0200f3;
        public static final int emo_food_tropical_drink2x=0x7f0200f4;
        public static final int emo_food_watermelon2x=0x7f0200f5;
        public static final int emo_food_watermelon_panda2x=0x7f0200f6;
        public static final int emo_food_wine2x=0x7f0200f7;
        public static final int emo_food_yakitori2x=0x7f0200f8;
        public static final int emo_ges_brother2x=0x7f0200f9;
        public static final int emo_ges_clap2x=0x7f0200fa;
        public static final int emo_ges_facepunch2x=0x7f0200fb;
        public static final int emo_ges_handshake2x=0x7f0200fc;
        public static final int emo_ges_metal2x=0x7f0200fd;
        public static final int emo_ges_muscle2x=0x7f0200fe;
        public static final int emo_ges_ok2x=0x7f0200ff;
        public static final int emo_ges_ok_hand2x=0x7f020100;
        public static final int emo_ges_pray2x=0x7f020101;
        public static final int emo_ges_seduce2x=0x7f020102;
        public static final int emo_ges_thumbdown2x=0x7f020103;
        public static final int emo_ges_thumbup2x=0x7f020104;
        public static final int emo_ges_v2x=0x7f020105;
        public static final int emo_gift2x=0x7f020106;
        public static final int emo_gongxi2x=0x7f020107;
        public static final int emo_heart2x=0x7f020108;
        public static final int emo_heartbreak2x=0x7f020109;
        public static final int emo_knife2x=0x7f02010a;
        public static final int emo_other_baby_bottle2x=0x7f02010b;
        public static final int emo_other_bomb2x=0x7f02010c;
        public static final int emo_other_hocho2x=0x7f02010d;
        public static final int emo_other_money_with_wings2x=0x7f02010e;
        public static final int emo_other_musical_note2x=0x7f02010f;
        public static final int emo_other_secret2x=0x7f020110;
        public static final int emo_other_snowflake2x=0x7f020111;
        public static final int emo_other_snowman2x=0x7f020112;
        public static final int emo_other_sos2x=0x7f020113;
        public static final int emo_other_turtle2x=0x7f020114;
        public static final int emo_other_underage2x=0x7f020115;
        public static final int emo_other_up2x=0x7f020116;
        public static final int emo_party_bikini2x=0x7f020117;
        public static final int emo_party_christmas_tree2x=0x7f020118;
        public static final int emo_party_fire2x=0x7f020119;
        public static final int emo_party_ghost2x=0x7f02011a;
        public static final int emo_party_jack_o_lantern2x=0x7f02011b;
        public static final int emo_party_tada2x=0x7f02011c;
        public static final int emo_pill2x=0x7f02011d;
        public static final int emo_poo2x=0x7f02011e;
        public static final int emo_rose2x=0x7f02011f;
        public static final int emo_sadrose2x=0x7f020120;
        public static final int emo_sparkles2x=0x7f020121;
        public static final int emo_sport_basketball2x=0x7f020122;
        public static final int emo_sport_soccer2x=0x7f020123;
        public static final int emo_train_head2x=0x7f020124;
        public static final int emo_train_mid2x=0x7f020125;
        public static final int emo_train_tail2x=0x7f020126;
        public static final int emo_umbrella2x=0x7f020127;
        public static final int emo_weather_moon2x=0x7f020128;
        public static final int emo_weather_rain2x=0x7f020129;
        public static final int emo_weather_rainbow2x=0x7f02012a;
        public static final int emo_weather_sun2x=0x7f02012b;
        public static final int face_del_ico_dafeult=0x7f02012c;
        public static final int face_del_icon=0x7f02012d;
        public static final int find_banner_new_model=0x7f02012e;
        public static final int find_bar_bg=0x7f02012f;
        public static final int find_bg1=0x7f020130;
        public static final int find_button_deblocking=0x7f020131;
        public static final int find_data_bg=0x7f020132;
        public static final int find_head_small=0x7f020133;
        public static final int find_icon_authentication=0x7f020134;
        public static final int find_icon_boy=0x7f020135;
        public static final int find_icon_boy_bg=0x7f020136;
        public static final int find_icon_charm=0x7f020137;
        public static final int find_icon_dot=0x7f020138;
        public static final int find_icon_find=0x7f020139;
        public static final int find_icon_find_choice=0x7f02013a;
        public static final int find_icon_girl=0x7f02013b;
        public static final int find_icon_girl_bg=0x7f02013c;
        public static final int find_icon_go=0x7f02013d;
        public static final int find_icon_like=0x7f02013e;
        public static final int find_icon_like_press=0x7f02013f;
        public static final int find_icon_my=0x7f020140;
        public static final int find_icon_my_choice=0x7f020141;
        public static final int find_icon_news=0x7f020142;
        public static final int find_icon_news_choice=0x7f020143;
        public static final int find_icon_screen=0x7f020144;
        public static final int find_icon_search=0x7f020145;
        public static final int find_icon_top=0x7f020146;
        public static final int find_icon_top_choice=0x7f020147;
        public static final int find_icon_wealth=0x7f020148;
        public static final int find_line=0x7f020149;
        public static final int find_loading_icon_refresh=0x7f02014a;
        public static final int find_photo_bg=0x7f02014b;
        public static final int gift_button2_icon=0x7f02014c;
        public static final int gift_ctop_upicon_icon=0x7f02014d;
        public static final int gift_czk_icon=0x7f02014e;
        public static final int gift_gold1_icon=0x7f02014f;
        public static final int gift_gold2_icon=0x7f020150;
        public static final int gift_gold_icon=0x7f020151;
        public static final int gift_weixin_icon=0x7f020152;
        public static final int gift_yinlian_icon=0x7f020153;
        public static final int gift_zhifubao_icon=0x7f020154;
        public static final int grid_selector=0x7f020155;
        public static final int guide01=0x7f020156;
        public static final int guide02=0x7f020157;
        public static final int guide03=0x7f020158;
        public static final int guide04=0x7f020159;
        public static final int guide_start_progress=0x7f02015a;
        public static final int ic_com_sina_weibo_sdk_button_blue_focused=0x7f02015b;
        public static final int ic_com_sina_weibo_sdk_button_blue_normal=0x7f02015c;
        public static final int ic_com_sina_weibo_sdk_button_blue_pressed=0x7f02015d;
        public static final int ic_com_sina_weibo_sdk_button_grey_focused=0x7f02015e;
        public static final int ic_com_sina_weibo_sdk_button_grey_normal=0x7f02015f;
        public static final int ic_com_sina_weibo_sdk_button_grey_pressed=0x7f020160;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused=0x7f020161;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal=0x7f020162;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed=0x7f020163;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused=0x7f020164;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal=0x7f020165;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed=0x7f020166;
        public static final int ic_com_sina_weibo_sdk_login_with_text=0x7f020167;
        public static final int ic_com_sina_weibo_sdk_logo=0x7f020168;
        public static final int ic_launcher=0x7f020169;
        public static final int img_loading=0x7f02024a;
        public static final int indicator_arrow=0x7f02016a;
        public static final int indicator_bg_bottom=0x7f02016b;
        public static final int indicator_bg_top=0x7f02016c;
        public static final int indicator_dot_choice=0x7f02016d;
        public static final int indicator_dot_default=0x7f02016e;
        public static final int item_signature_iv_menu_defaul=0x7f02016f;
        public static final int iv_face_pressed=0x7f020170;
        public static final int line=0x7f020171;
        public static final int list_default_selector=0x7f020172;
        public static final int load1=0x7f020173;
        public static final int load2=0x7f020174;
        public static final int load3=0x7f020175;
        public static final int load4=0x7f020176;
        public static final int load5=0x7f020177;
        public static final int load6=0x7f020178;
        public static final int log_bg_photos=0x7f020179;
        public static final int login_bg_normal=0x7f02017a;
        public static final int man=0x7f02017b;
        public static final int match_bg_photos=0x7f02017c;
        public static final int md_back_off=0x7f02017d;
        public static final int md_back_on=0x7f02017e;
        public static final int md_switch_thumb_disable=0x7f02017f;
        public static final int md_switch_thumb_off_normal=0x7f020180;
        public static final int md_switch_thumb_off_pressed=0x7f020181;
        public static final int md_switch_thumb_on_normal=0x7f020182;
        public static final int md_switch_thumb_on_pressed=0x7f020183;
        public static final int md_thumb=0x7f020184;
        public static final int me_head=0x7f020185;
        public static final int menu_icon_prompt=0x7f020186;
        public static final int mine_photo_edit=0x7f020187;
        public static final int my_underline_pre=0x7f020188;
        public static final int myhome_bg=0x7f020189;
        public static final int myhome_bg1=0x7f02018a;
        public static final int myhome_bg2=0x7f02018b;
        public static final int myhome_bg_1=0x7f02018c;
        public static final int myhome_boy=0x7f02018d;
        public static final int myhome_camera=0x7f02018e;
        public static final int myhome_compile_icon=0x7f02018f;
        public static final int myhome_delete_icon=0x7f020190;
        public static final int myhome_disk_bg=0x7f020191;
        public static final int myhome_disk_bg_h=0x7f020192;
        public static final int myhome_disk_icon=0x7f020193;
        public static final int myhome_enter_icon=0x7f020194;
        public static final int myhome_girl=0x7f020195;
        public static final int myhome_hend_bg=0x7f020196;
        public static final int myhome_instructions_icon=0x7f020197;
        public static final int myhome_maging_transparent_bg=0x7f020198;
        public static final int myhome_measurements_icon=0x7f020199;
        public static final int myhome_more2_icon=0x7f02019a;
        public static final int myhome_more_icon=0x7f02019b;
        public static final int myhome_play1=0x7f02019c;
        public static final int myhome_play2=0x7f02019d;
        public static final int myhome_professional_icon=0x7f02019e;
        public static final int myhome_record_bg1=0x7f02019f;
        public static final int myhome_record_bg2=0x7f0201a0;
        public static final int myhome_recording_icon=0x7f0201a1;
        public static final int myhome_recording_icon_pre=0x7f0201a2;
        public static final int myhome_region_icon=0x7f0201a3;
        public static final int myhome_return2_icon=0x7f0201a4;
        public static final int myhome_return_icon=0x7f0201a5;
        public static final int myhome_rotating=0x7f0201a6;
        public static final int myhome_sexy_icon=0x7f0201a7;
        public static final int myhome_shape_icon=0x7f0201a8;
        public static final int myhome_suspended1=0x7f0201a9;
        public static final int myhome_suspended2=0x7f0201aa;
        public static final int myself_bg=0x7f0201ab;
        public static final int myself_button=0x7f0201ac;
        public static final int myself_button_video=0x7f0201ad;
        public static final int myself_head_bg=0x7f0201ae;
        public static final int myself_icon_camera=0x7f0201af;
        public static final int myself_icon_conversion_camera=0x7f0201b0;
        public static final int myself_icon_enter_gray=0x7f0201b1;
        public static final int myself_icon_enter_white=0x7f0201b2;
        public static final int myself_icon_focus1=0x7f0201b3;
        public static final int myself_icon_focus2=0x7f0201b4;
        public static final int myself_icon_focus3=0x7f0201b5;
        public static final int myself_icon_focus4=0x7f0201b6;
        public static final int myself_icon_gift=0x7f0201b7;
        public static final int myself_icon_gold=0x7f0201b8;
        public static final int myself_icon_intercalate=0x7f0201b9;
        public static final int myself_icon_openvip=0x7f0201ba;
        public static final int myself_icon_photo=0x7f0201bb;
        public static final int myself_icon_pickup=0x7f0201bc;
        public static final int myself_icon_record=0x7f0201bd;
        public static final int myself_icon_secret=0x7f0201be;
        public static final int myself_icon_vip=0x7f0201bf;
        public static final int ohershome_love_icon=0x7f0201c0;
        public static final int othershome_bg=0x7f0201c1;
        public static final int othershome_button=0x7f0201c2;
        public static final int othershome_chat_icon=0x7f0201c3;
        public static final int othershome_dq_icon=0x7f0201c4;
        public static final int othershome_focuson_icon=0x7f0201c5;
        public static final int othershome_focuson_icon_h=0x7f0201c6;
        public static final int othershome_gift1_icon=0x7f0201c7;
        public static final int othershome_gift_bg=0x7f0201c8;
        public static final int othershome_gift_bg1=0x7f0201c9;
        public static final int othershome_gift_bg2=0x7f0201ca;
        public static final int othershome_gift_icon=0x7f0201cb;
        public static final int othershome_like_bg=0x7f0201cc;
        public static final int othershome_love_icon=0x7f0201cd;
        public static final int othershome_love_icon_pre=0x7f0201ce;
        public static final int othershome_photo_icon=0x7f0201cf;
        public static final int othershome_sf_icon=0x7f0201d0;
        public static final int personal_bottom=0x7f0201d1;
        public static final int personal_other_window_icon_cancel=0x7f0201d2;
        public static final int personal_other_window_icon_send01=0x7f0201d3;
        public static final int personal_other_window_icon_send02=0x7f0201d4;
        public static final int personal_other_window_icon_send03=0x7f0201d5;
        public static final int personal_other_window_icon_send04=0x7f0201d6;
        public static final int personal_other_window_icon_send05=0x7f0201d7;
        public static final int progress_chat_cicle=0x7f0201d8;
        public static final int progress_cicle=0x7f0201d9;
        public static final int progressbar_bg=0x7f0201da;
        public static final int radio_check_selector=0x7f0201db;
        public static final int ranking_bg=0x7f0201dc;
        public static final int ranking_data_big_bg=0x7f0201dd;
        public static final int ranking_data_small_bg=0x7f0201de;
        public static final int ranking_icon_charm=0x7f0201df;
        public static final int ranking_icon_charm_small=0x7f0201e0;
        public static final int ranking_icon_details=0x7f0201e1;
        public static final int ranking_icon_first=0x7f0201e2;
        public static final int ranking_icon_second=0x7f0201e3;
        public static final int ranking_icon_third=0x7f0201e4;
        public static final int ranking_icon_vip=0x7f0201e5;
        public static final int ranking_icon_wealth=0x7f0201e6;
        public static final int ranking_onthelist_bg1=0x7f0201e7;
        public static final int ranking_onthelist_bg2=0x7f0201e8;
        public static final int ranking_small_icon_wealth=0x7f0201e9;
        public static final int record_play1=0x7f0201ea;
        public static final int record_play2=0x7f0201eb;
        public static final int record_suspended1=0x7f0201ec;
        public static final int record_suspended2=0x7f0201ed;
        public static final int recorder_beat=0x7f0201ee;
        public static final int register_bg1=0x7f0201ef;
        public static final int register_bg2=0x7f0201f0;
        public static final int register_bg_normal=0x7f0201f1;
        public static final int register_button_enroll=0x7f0201f2;
        public static final int register_button_login=0x7f0201f3;
        public static final int register_head_big=0x7f0201f4;
        public static final int register_icon_boy=0x7f0201f5;
        public static final int register_icon_boy_gray=0x7f0201f6;
        public static final int register_icon_delete=0x7f0201f7;
        public static final int register_icon_girl=0x7f0201f8;
        public static final int register_icon_girl_gray=0x7f0201f9;
        public static final int register_icon_id=0x7f0201fa;
        public static final int register_icon_key=0x7f0201fb;
        public static final int register_icon_lock=0x7f0201fc;
        public static final int register_icon_qq=0x7f0201fd;
        public static final int register_icon_return=0x7f0201fe;
        public static final int register_icon_wb=0x7f0201ff;
        public static final int register_icon_wx=0x7f020200;
        public static final int register_line_left=0x7f020201;
        public static final int register_line_right=0x7f020202;
        public static final int register_line_transparent=0x7f020203;
        public static final int register_logo=0x7f020204;
        public static final int register_popup_bg=0x7f020205;
        public static final int register_sexual_boy=0x7f020206;
        public static final int register_sexual_dark=0x7f020207;
        public static final int register_sexual_girl=0x7f020208;
        public static final int register_title_purple=0x7f020209;
        public static final int reliao_zise_icon_144=0x7f02020a;
        public static final int roundman=0x7f02020b;
        public static final int roundwoman=0x7f02020c;
        public static final int selfpage_line=0x7f02020d;
        public static final int set_bindingmobile_phone_icon=0x7f02020e;
        public static final int set_bindingqq_icon=0x7f02020f;
        public static final int set_bindingweibo_icon=0x7f020210;
        public static final int set_bindingweixin_icon=0x7f020211;
        public static final int set_button_icon=0x7f020212;
        public static final int set_icon=0x7f020213;
        public static final int set_iphone_icon=0x7f020214;
        public static final int set_qq_icon=0x7f020215;
        public static final int set_weibo_icon=0x7f020216;
        public static final int set_wexin_icon=0x7f020217;
        public static final int sex_boy_selector=0x7f020218;
        public static final int sex_girl_selector=0x7f020219;
        public static final int shade_gift_button_bg=0x7f02021a;
        public static final int shade_gift_img_bg=0x7f02021b;
        public static final int shape_circle_bg=0x7f02021c;
        public static final int shape_gift_bg=0x7f02021d;
        public static final int shape_gift_count_bg=0x7f02021e;
        public static final int shape_gift_gold_bg=0x7f02021f;
        public static final int shape_sex_boy_bg=0x7f020220;
        public static final int shape_sex_girl_bg=0x7f020221;
        public static final int shape_tab_selected=0x7f020222;
        public static final int splash=0x7f020223;
        public static final int start1=0x7f020224;
        public static final int start2=0x7f020225;
        public static final int start3=0x7f020226;
        public static final int tab_bg=0x7f020247;
        public static final int tab_find_selector=0x7f020227;
        public static final int tab_me_selector=0x7f020228;
        public static final int tab_news_selector=0x7f020229;
        public static final int tab_selected_pressed_focused_holo=0x7f02022a;
        public static final int tab_top_selector=0x7f02022b;
        public static final int talk_buffer1=0x7f02022c;
        public static final int talk_buffer2=0x7f02022d;
        public static final int talk_buffer3=0x7f02022e;
        public static final int talk_buffer4=0x7f02022f;
        public static final int talk_delete=0x7f020230;
        public static final int talk_icon_add=0x7f020231;
        public static final int talk_icon_camera=0x7f020232;
        public static final int talk_icon_expression=0x7f020233;
        public static final int talk_icon_pictures=0x7f020234;
        public static final int talk_icon_seed=0x7f020235;
        public static final int talk_icon_voice=0x7f020236;
        public static final int talk_icon_write=0x7f020237;
        public static final int talk_pre=0x7f020238;
        public static final int talk_speak=0x7f020239;
        public static final int timeline_image_loading=0x7f02023a;
        public static final int tipline=0x7f02023b;
        public static final int transparent=0x7f020248;
        public static final int vip_bg=0x7f02023c;
        public static final int vip_button_icon=0x7f02023d;
        public static final int vip_exclusive_icon=0x7f02023e;
        public static final int vip_expression_icon=0x7f02023f;
        public static final int vip_like_icon=0x7f020240;
        public static final int vip_members_icon=0x7f020241;
        public static final int vip_model_icon=0x7f020242;
        public static final int vip_unlock_icon=0x7f020243;
        public static final int wheel_bg=0x7f020244;
        public static final int wheel_val=0x7f020245;
        public static final int woman=0x7f020246;
    }
    public static final class id {
        public static final int FILL=0x7f0a000d;
        public static final int FaceRelativeLayout=0x7f0a0154;
        public static final int ID_FOOTER_LAYOUT=0x7f0a0015;
        public static final int ID_TITLE_BAR=0x7f0a0016;
        public static final int LLphoto=0x7f0a0162;
        public static final int LLphotograph=0x7f0a0161;
        public static final int LinearLayout1=0x7f0a0058;
        public static final int STROKE=0x7f0a000c;
        public static final int TV_find_password=0x7f0a0062;
        public static final int action_settings=0x7f0a0289;
        public static final int add=0x7f0a024f;
        public static final int all=0x7f0a0011;
        public static final int bar_icon_back=0x7f0a0286;
        public static final int bar_rpb=0x7f0a0243;
        public static final int bar_title=0x7f0a0284;
        public static final int blockeye_man=0x7f0a0174;
        public static final int blockeye_woman=0x7f0a0177;
        public static final int both=0x7f0a0003;
        public static final int bottom=0x7f0a0010;
        public static final int bottom_divider=0x7f0a0276;
        public static final int bottom_layout=0x7f0a00d0;
        public static final int bottom_view=0x7f0a0144;
        public static final int bt_blockeye_man=0x7f0a0173;
        public static final int bt_blockeye_woman=0x7f0a0176;
        public static final int bt_center=0x7f0a0267;
        public static final int bt_emoji=0x7f0a016c;
        public static final int bt_giftSend=0x7f0a0247;
        public static final int bt_goto_vip=0x7f0a0124;
        public static final int bt_govip=0x7f0a0169;
        public static final int bt_link=0x7f0a0282;
        public static final int bt_panda=0x7f0a016e;
        public static final int bt_stipid_cat=0x7f0a0170;
        public static final int btnPlay=0x7f0a01e5;
        public static final int btnPressTalk=0x7f0a015e;
        public static final int btn_abuse=0x7f0a018f;
        public static final int btn_add_user=0x7f0a0028;
        public static final int btn_auth_by_qq=0x7f0a012c;
        public static final int btn_auth_by_sina=0x7f0a012b;
        public static final int btn_auth_by_weixin=0x7f0a012d;
        public static final int btn_bottom_open=0x7f0a0114;
        public static final int btn_cancel=0x7f0a017f;
        public static final int btn_change_password=0x7f0a0137;
        public static final int btn_charge=0x7f0a00c9;
        public static final int btn_charm=0x7f0a012e;
        public static final int btn_complet=0x7f0a00b0;
        public static final int btn_complete=0x7f0a006d;
        public static final int btn_del=0x7f0a018a;
        public static final int btn_del_fans=0x7f0a01da;
        public static final int btn_del_friend=0x7f0a0200;
        public static final int btn_discover=0x7f0a0130;
        public static final int btn_face=0x7f0a015a;
        public static final int btn_fans=0x7f0a0134;
        public static final int btn_find_password=0x7f0a0139;
        public static final int btn_follow=0x7f0a0132;
        public static final int btn_friends=0x7f0a0136;
        public static final int btn_get_by_album=0x7f0a017e;
        public static final int btn_get_verification_code=0x7f0a0069;
        public static final int btn_login=0x7f0a007d;
        public static final int btn_next_step=0x7f0a00ae;
        public static final int btn_other=0x7f0a0190;
        public static final int btn_points=0x7f0a0138;
        public static final int btn_presented=0x7f0a0182;
        public static final int btn_register_by_phone=0x7f0a0086;
        public static final int btn_rich=0x7f0a012f;
        public static final int btn_rubbish=0x7f0a018e;
        public static final int btn_search=0x7f0a0131;
        public static final int btn_seyx=0x7f0a018d;
        public static final int btn_shop=0x7f0a0135;
        public static final int btn_take_photo=0x7f0a017d;
        public static final int btn_unfollow=0x7f0a01ff;
        public static final int btn_unlock_all=0x7f0a0198;
        public static final int btn_unlock_gift=0x7f0a019a;
        public static final int btn_unlock_vip=0x7f0a0199;
        public static final int btn_vcard=0x7f0a0133;
        public static final int btn_vcard_simaple=0x7f0a013a;
        public static final int cancel_play=0x7f0a0151;
        public static final int chatGif=0x7f0a01e2;
        public static final int chattv=0x7f0a01e0;
        public static final int clamp=0x7f0a0012;
        public static final int content=0x7f0a002b;
        public static final int content_container=0x7f0a0143;
        public static final int content_layout=0x7f0a002d;
        public static final int disabled=0x7f0a0000;
        public static final int divider=0x7f0a0196;
        public static final int divider_line=0x7f0a007c;
        public static final int divider_line1=0x7f0a0065;
        public static final int divider_line2=0x7f0a006a;
        public static final int divider_line3=0x7f0a006c;
        public static final int divider_long=0x7f0a022f;
        public static final int divider_short=0x7f0a022e;
        public static final int dp_time=0x7f0a0113;
        public static final int emoji=0x7f0a016d;
        public static final int et_account=0x7f0a007a;
        public static final int et_find_keywords=0x7f0a01fd;
        public static final int et_idea_feedback=0x7f0a0076;
        public static final int et_mine_nick=0x7f0a00ff;
        public static final int et_mine_self_intro=0x7f0a00fd;
        public static final int et_name=0x7f0a013c;
        public static final int et_new_password=0x7f0a004c;
        public static final int et_old_password=0x7f0a0049;
        public static final int et_password=0x7f0a0045;
        public static final int et_phone=0x7f0a003e;
        public static final int et_phone_number=0x7f0a00af;
        public static final int et_report_reason=0x7f0a00b4;
        public static final int et_sendmessage=0x7f0a015d;
        public static final int et_vc_et_nick=0x7f0a0104;
        public static final int et_ver_code=0x7f0a003f;
        public static final int et_verification_code=0x7f0a0068;
        public static final int experience_progressBar=0x7f0a014d;
        public static final int experience_progressBar2=0x7f0a014c;
        public static final int fl_bar=0x7f0a0241;
        public static final int fl_inner=0x7f0a0271;
        public static final int flip=0x7f0a0008;
        public static final int footer_container=0x7f0a0186;
        public static final int gridview=0x7f0a0009;
        public static final int gv_photo=0x7f0a00a1;
        public static final int gv_ranking=0x7f0a00b5;
        public static final int gv_record=0x7f0a00ab;
        public static final int gv_secret_photo=0x7f0a0087;
        public static final int gv_shop=0x7f0a00cb;
        public static final int gv_vcard=0x7f0a0255;
        public static final int head_arrowImageView=0x7f0a01cf;
        public static final int head_contentLayout=0x7f0a01ce;
        public static final int head_lastUpdatedTextView=0x7f0a01d2;
        public static final int head_progressBar=0x7f0a01d0;
        public static final int head_tipsTextView=0x7f0a01d1;
        public static final int header_container=0x7f0a0185;
        public static final int icon1=0x7f0a0209;
        public static final int id_left_icon=0x7f0a0017;
        public static final int id_right_icon=0x7f0a0018;
        public static final int image=0x7f0a00a4;
        public static final int imageLayout=0x7f0a00d8;
        public static final int image_circleImageView=0x7f0a00a2;
        public static final int image_view=0x7f0a0277;
        public static final int img_view1=0x7f0a0102;
        public static final int img_view2=0x7f0a0105;
        public static final int img_view3=0x7f0a0107;
        public static final int img_view4=0x7f0a0109;
        public static final int img_view5=0x7f0a010b;
        public static final int img_view6=0x7f0a010d;
        public static final int indicator=0x7f0a0075;
        public static final int item_iv_face=0x7f0a01f5;
        public static final int ivPhoto=0x7f0a01e9;
        public static final int ivRotate=0x7f0a01eb;
        public static final int iv_add=0x7f0a015b;
        public static final int iv_arrow=0x7f0a0274;
        public static final int iv_avatar=0x7f0a021e;
        public static final int iv_back=0x7f0a00a8;
        public static final int iv_bg_circleImageView=0x7f0a00d3;
        public static final int iv_charm_icon=0x7f0a011b;
        public static final int iv_charm_left=0x7f0a008f;
        public static final int iv_clean_content=0x7f0a007b;
        public static final int iv_clean_name=0x7f0a013d;
        public static final int iv_del=0x7f0a017c;
        public static final int iv_delete=0x7f0a00a0;
        public static final int iv_delete_content=0x7f0a0064;
        public static final int iv_desc_pic=0x7f0a011e;
        public static final int iv_destroy=0x7f0a005d;
        public static final int iv_destroy_show=0x7f0a01ed;
        public static final int iv_diss=0x7f0a0110;
        public static final int iv_enter=0x7f0a001e;
        public static final int iv_failure=0x7f0a020c;
        public static final int iv_find_banner_model=0x7f0a01fe;
        public static final int iv_find_buttom_right_go=0x7f0a023b;
        public static final int iv_find_buttom_user_img=0x7f0a0115;
        public static final int iv_gift=0x7f0a005c;
        public static final int iv_giftPhoto=0x7f0a0205;
        public static final int iv_gift_go=0x7f0a01b9;
        public static final int iv_gift_image=0x7f0a0203;
        public static final int iv_go_enter=0x7f0a025b;
        public static final int iv_go_photo=0x7f0a022d;
        public static final int iv_gold_icon=0x7f0a0088;
        public static final int iv_gold_item1=0x7f0a020d;
        public static final int iv_grade=0x7f0a021d;
        public static final int iv_head=0x7f0a008d;
        public static final int iv_home_camera=0x7f0a00d5;
        public static final int iv_icon=0x7f0a001a;
        public static final int iv_icon_coin=0x7f0a01b4;
        public static final int iv_icon_gift=0x7f0a01b7;
        public static final int iv_icon_open_photo=0x7f0a01bc;
        public static final int iv_icon_secret_photo=0x7f0a01c1;
        public static final int iv_icon_setting=0x7f0a01c6;
        public static final int iv_icon_vip=0x7f0a01b0;
        public static final int iv_image=0x7f0a0165;
        public static final int iv_image_buttom_bg=0x7f0a00d6;
        public static final int iv_img=0x7f0a0202;
        public static final int iv_line=0x7f0a015f;
        public static final int iv_login_by_id=0x7f0a0078;
        public static final int iv_logo=0x7f0a007f;
        public static final int iv_mine_go_right=0x7f0a01ae;
        public static final int iv_mine_nick_delete=0x7f0a0046;
        public static final int iv_mine_user_img=0x7f0a01a9;
        public static final int iv_mine_user_vip=0x7f0a00df;
        public static final int iv_my_ranking=0x7f0a01cc;
        public static final int iv_new_model=0x7f0a009b;
        public static final int iv_open_photo_go=0x7f0a01be;
        public static final int iv_photo=0x7f0a018b;
        public static final int iv_pic=0x7f0a027c;
        public static final int iv_qq=0x7f0a0081;
        public static final int iv_rank_num=0x7f0a0219;
        public static final int iv_record=0x7f0a0226;
        public static final int iv_record_del=0x7f0a0227;
        public static final int iv_recordind_voice=0x7f0a00ad;
        public static final int iv_return=0x7f0a0061;
        public static final int iv_rich_left=0x7f0a0093;
        public static final int iv_rich_rank_img=0x7f0a0211;
        public static final int iv_search_icon=0x7f0a01fc;
        public static final int iv_search_user_image=0x7f0a0221;
        public static final int iv_secret_photo_go=0x7f0a01c3;
        public static final int iv_send=0x7f0a015c;
        public static final int iv_setting_go=0x7f0a01c8;
        public static final int iv_sex=0x7f0a0233;
        public static final int iv_sina=0x7f0a0083;
        public static final int iv_timesave=0x7f0a0112;
        public static final int iv_tip=0x7f0a0031;
        public static final int iv_title_right_icon=0x7f0a024c;
        public static final int iv_top=0x7f0a0038;
        public static final int iv_unlock_type=0x7f0a019e;
        public static final int iv_uploade_pic=0x7f0a024e;
        public static final int iv_user_attention=0x7f0a00e1;
        public static final int iv_user_circle_image=0x7f0a00d9;
        public static final int iv_user_image=0x7f0a01f7;
        public static final int iv_user_lock_img=0x7f0a00cf;
        public static final int iv_vc_et_userimge=0x7f0a0101;
        public static final int iv_vcard_back=0x7f0a00f6;
        public static final int iv_vcard_item_pic_icon=0x7f0a0251;
        public static final int iv_vcard_item_txt_icon=0x7f0a0258;
        public static final int iv_verify_icon=0x7f0a0067;
        public static final int iv_view_sex=0x7f0a0238;
        public static final int iv_vip=0x7f0a0118;
        public static final int iv_vip_level=0x7f0a021f;
        public static final int iv_vip_logo=0x7f0a021b;
        public static final int iv_vipicon=0x7f0a0168;
        public static final int iv_voice=0x7f0a0157;
        public static final int iv_weixin=0x7f0a0082;
        public static final int iv_write=0x7f0a0158;
        public static final int layout_center=0x7f0a019f;
        public static final int layout_fans_gift_charm=0x7f0a00e3;
        public static final int layout_find=0x7f0a01a0;
        public static final int layout_find_buttom_right=0x7f0a0119;
        public static final int layout_find_buttom_userinfo=0x7f0a023a;
        public static final int layout_find_lock=0x7f0a023c;
        public static final int layout_home_camera=0x7f0a00d4;
        public static final int layout_hot=0x7f0a01a3;
        public static final int layout_icon=0x7f0a0019;
        public static final int layout_ll_record=0x7f0a00a6;
        public static final int layout_lock=0x7f0a00ce;
        public static final int layout_newpassword=0x7f0a004a;
        public static final int layout_nick=0x7f0a00dc;
        public static final int layout_password=0x7f0a0043;
        public static final int layout_phone=0x7f0a003c;
        public static final int layout_photos=0x7f0a0254;
        public static final int layout_privatephoto_tips=0x7f0a009e;
        public static final int layout_progress=0x7f0a0242;
        public static final int layout_ranking_top=0x7f0a0216;
        public static final int layout_search=0x7f0a01fa;
        public static final int layout_search_icon=0x7f0a0240;
        public static final int layout_search_keyword=0x7f0a01fb;
        public static final int layout_start=0x7f0a0072;
        public static final int layout_title=0x7f0a019d;
        public static final int layout_title_left=0x7f0a0249;
        public static final int layout_title_right=0x7f0a024a;
        public static final int layout_top=0x7f0a00d2;
        public static final int layout_type=0x7f0a00b1;
        public static final int layout_user_info=0x7f0a021a;
        public static final int layout_userinfo=0x7f0a01d6;
        public static final int layout_userinfo_edit=0x7f0a00db;
        public static final int layout_usrer=0x7f0a0116;
        public static final int layout_vcard_area=0x7f0a00f5;
        public static final int layout_vcard_charm_part=0x7f0a00f0;
        public static final int layout_vcard_contour=0x7f0a00f2;
        public static final int layout_vcard_gifts=0x7f0a00ec;
        public static final int layout_vcard_photos=0x7f0a00eb;
        public static final int layout_vcard_profe=0x7f0a00f3;
        public static final int layout_vcard_sanwei=0x7f0a00ee;
        public static final int layout_vcard_seflt_intro=0x7f0a00ed;
        public static final int layout_verifaycode=0x7f0a0070;
        public static final int layout_view_bg=0x7f0a0237;
        public static final int layout_vip=0x7f0a0121;
        public static final int layout_vip_prerogation=0x7f0a011c;
        public static final int layout_vip_unlock=0x7f0a00a3;
        public static final int left_button=0x7f0a0268;
        public static final int line_bottom=0x7f0a00c0;
        public static final int line_find=0x7f0a01a1;
        public static final int line_hot=0x7f0a01a5;
        public static final int line_top=0x7f0a0273;
        public static final int linearLayout_message=0x7f0a005a;
        public static final int list=0x7f0a0033;
        public static final int llChatMain=0x7f0a01dd;
        public static final int ll_body=0x7f0a0279;
        public static final int ll_bt=0x7f0a0280;
        public static final int ll_face_choose=0x7f0a0166;
        public static final int ll_gift=0x7f0a005b;
        public static final int ll_gold=0x7f0a0050;
        public static final int ll_input_password=0x7f0a006b;
        public static final int ll_input_phone=0x7f0a0063;
        public static final int ll_layout=0x7f0a0085;
        public static final int ll_layout_bottom_title=0x7f0a00f8;
        public static final int ll_layout_charm=0x7f0a00e8;
        public static final int ll_layout_fans=0x7f0a00e4;
        public static final int ll_layout_gifts=0x7f0a00e6;
        public static final int ll_layout_photos=0x7f0a009d;
        public static final int ll_layout_user_info=0x7f0a01a8;
        public static final int ll_layout_userinfo=0x7f0a0100;
        public static final int ll_main_item=0x7f0a0208;
        public static final int ll_nx=0x7f0a0231;
        public static final int ll_pic=0x7f0a027b;
        public static final int ll_presented=0x7f0a0180;
        public static final int ll_price=0x7f0a004e;
        public static final int ll_right=0x7f0a0159;
        public static final int ll_search=0x7f0a00b6;
        public static final int ll_sex=0x7f0a0232;
        public static final int ll_showsend=0x7f0a01ea;
        public static final int ll_text=0x7f0a027e;
        public static final int ll_thirdpart=0x7f0a0080;
        public static final int ll_thirdpart_title=0x7f0a0084;
        public static final int ll_user=0x7f0a01ab;
        public static final int ll_verification=0x7f0a0066;
        public static final int llchatGif=0x7f0a01e1;
        public static final int llchattv=0x7f0a01df;
        public static final int llivPhoto=0x7f0a01e7;
        public static final int llplayView=0x7f0a01e3;
        public static final int load_more=0x7f0a0260;
        public static final int load_more_footer=0x7f0a0261;
        public static final int load_more_progressBar=0x7f0a0263;
        public static final int loading_layout=0x7f0a002e;
        public static final int login=0x7f0a0129;
        public static final int lv_blacklist=0x7f0a0041;
        public static final int lv_discover_find=0x7f0a0077;
        public static final int lv_discover_hot=0x7f0a01a7;
        public static final int lv_fans=0x7f0a005f;
        public static final int lv_follow=0x7f0a006e;
        public static final int lv_friends=0x7f0a006f;
        public static final int lv_gold=0x7f0a008b;
        public static final int lv_likeme_list=0x7f0a0128;
        public static final int lv_message=0x7f0a01ca;
        public static final int lv_new_model=0x7f0a009c;
        public static final int lv_ranking=0x7f0a01cd;
        public static final int lv_search=0x7f0a00b7;
        public static final int lv_sys=0x7f0a00cd;
        public static final int lv_vip_desc=0x7f0a011d;
        public static final int lv_vip_gold=0x7f0a0122;
        public static final int manualOnly=0x7f0a0004;
        public static final int mirror=0x7f0a0014;
        public static final int myScrollView=0x7f0a00d1;
        public static final int nick_layout=0x7f0a020a;
        public static final int nick_text=0x7f0a0103;
        public static final int no=0x7f0a000e;
        public static final int no_data_img=0x7f0a0147;
        public static final int no_data_info=0x7f0a0148;
        public static final int no_data_layout=0x7f0a0146;
        public static final int notice_layout=0x7f0a002c;
        public static final int oiv_image=0x7f0a0204;
        public static final int ok=0x7f0a0197;
        public static final int outmost_container=0x7f0a0141;
        public static final int p_bar=0x7f0a01ec;
        public static final int panda=0x7f0a016f;
        public static final int photo_pager=0x7f0a0236;
        public static final int photos_gifts=0x7f0a00ea;
        public static final int play=0x7f0a014f;
        public static final int playTime=0x7f0a01e6;
        public static final int playView=0x7f0a01e4;
        public static final int postive_icon=0x7f0a0152;
        public static final int progress=0x7f0a002f;
        public static final int progressBar1=0x7f0a0179;
        public static final int progress_cicle_bar=0x7f0a0244;
        public static final int pullDownFromTop=0x7f0a0005;
        public static final int pullFromEnd=0x7f0a0002;
        public static final int pullFromStart=0x7f0a0001;
        public static final int pullUpFromBottom=0x7f0a0006;
        public static final int pull_refresh_list=0x7f0a0145;
        public static final int pull_to_refresh_header=0x7f0a026d;
        public static final int pull_to_refresh_image=0x7f0a026e;
        public static final int pull_to_refresh_progress=0x7f0a025f;
        public static final int pull_to_refresh_sub_text=0x7f0a0272;
        public static final int pull_to_refresh_text=0x7f0a026f;
        public static final int pull_to_refresh_updated_at=0x7f0a0270;
        public static final int qq_share=0x7f0a00c5;
        public static final int qzone_share=0x7f0a00c4;
        public static final int rb_girl=0x7f0a0140;
        public static final int rb_man=0x7f0a013f;
        public static final int rb_tab=0x7f0a026a;
        public static final int record_layout1=0x7f0a014b;
        public static final int record_layout2=0x7f0a0150;
        public static final int recording_beat=0x7f0a014e;
        public static final int register=0x7f0a012a;
        public static final int relativeLayout1=0x7f0a01de;
        public static final int repeat=0x7f0a0013;
        public static final int rg_bottom_bar=0x7f0a0034;
        public static final int rg_nav_content=0x7f0a026b;
        public static final int rg_sex=0x7f0a013e;
        public static final int right_button=0x7f0a0269;
        public static final int rlPhoto=0x7f0a0160;
        public static final int rl_bar=0x7f0a0283;
        public static final int rl_body=0x7f0a0230;
        public static final int rl_bottom=0x7f0a005e;
        public static final int rl_change_password=0x7f0a0047;
        public static final int rl_charm=0x7f0a008e;
        public static final int rl_facechoose=0x7f0a0163;
        public static final int rl_getvipface=0x7f0a0167;
        public static final int rl_head=0x7f0a008c;
        public static final int rl_icon=0x7f0a027a;
        public static final int rl_input=0x7f0a0155;
        public static final int rl_layout_coin=0x7f0a01b3;
        public static final int rl_layout_gifts=0x7f0a01b6;
        public static final int rl_layout_nick=0x7f0a00fe;
        public static final int rl_layout_open_photo=0x7f0a01bb;
        public static final int rl_layout_secret_photo=0x7f0a01c0;
        public static final int rl_layout_self_intro=0x7f0a00fc;
        public static final int rl_layout_setting=0x7f0a01c5;
        public static final int rl_layout_uploade=0x7f0a024d;
        public static final int rl_layout_vcard_pic=0x7f0a0250;
        public static final int rl_layout_vcard_txt=0x7f0a0257;
        public static final int rl_layout_vip=0x7f0a01af;
        public static final int rl_layout_vip_unlock=0x7f0a022a;
        public static final int rl_left=0x7f0a0156;
        public static final int rl_like_list=0x7f0a0126;
        public static final int rl_mygold=0x7f0a00c6;
        public static final int rl_name=0x7f0a013b;
        public static final int rl_new_model=0x7f0a009a;
        public static final int rl_phone_binding=0x7f0a003b;
        public static final int rl_phone_binding_already=0x7f0a0037;
        public static final int rl_remind=0x7f0a0097;
        public static final int rl_root_splash=0x7f0a00cc;
        public static final int rl_search=0x7f0a023f;
        public static final int rl_search_tip_layout=0x7f0a00b8;
        public static final int rl_showVip=0x7f0a0123;
        public static final int rl_title=0x7f0a0060;
        public static final int rl_updatetime=0x7f0a010e;
        public static final int rl_userinfo=0x7f0a01aa;
        public static final int rl_version=0x7f0a001c;
        public static final int rootView=0x7f0a0029;
        public static final int rotate=0x7f0a0007;
        public static final int sasv_user_age=0x7f0a01d8;
        public static final int sb_default=0x7f0a0099;
        public static final int scrollView=0x7f0a0059;
        public static final int scrollview=0x7f0a000b;
        public static final int snt_about=0x7f0a00be;
        public static final int snt_ac_id=0x7f0a0022;
        public static final int snt_ac_password=0x7f0a0023;
        public static final int snt_ac_phone=0x7f0a0024;
        public static final int snt_ac_qq=0x7f0a0027;
        public static final int snt_ac_weibo=0x7f0a0025;
        public static final int snt_ac_weixin=0x7f0a0026;
        public static final int snt_account=0x7f0a00b9;
        public static final int snt_blacklist=0x7f0a00bb;
        public static final int snt_chongzhika=0x7f0a0057;
        public static final int snt_clean_account=0x7f0a00bf;
        public static final int snt_feedback=0x7f0a00bd;
        public static final int snt_msg_alert=0x7f0a00ba;
        public static final int snt_praise=0x7f0a00bc;
        public static final int snt_weixinzhifu=0x7f0a0055;
        public static final int snt_yinlian=0x7f0a0056;
        public static final int snt_zhifubao=0x7f0a0054;
        public static final int start_progressBar=0x7f0a0073;
        public static final int stipid_cat=0x7f0a0171;
        public static final int text=0x7f0a0153;
        public static final int text_long=0x7f0a00ac;
        public static final int text_view=0x7f0a0278;
        public static final int textinfo=0x7f0a017a;
        public static final int time_title=0x7f0a010f;
        public static final int tip_layout=0x7f0a0030;
        public static final int title_bar_left_layout=0x7f0a0285;
        public static final int title_bar_right_layout=0x7f0a0287;
        public static final int title_layout=0x7f0a002a;
        public static final int top=0x7f0a000f;
        public static final int top_line=0x7f0a0262;
        public static final int top_view=0x7f0a0142;
        public static final int tvTime=0x7f0a01db;
        public static final int tvToast=0x7f0a01dc;
        public static final int tv_age=0x7f0a0234;
        public static final int tv_authentication=0x7f0a01f8;
        public static final int tv_award=0x7f0a0052;
        public static final int tv_balance=0x7f0a00c7;
        public static final int tv_binding=0x7f0a0039;
        public static final int tv_binding_phone_number=0x7f0a003a;
        public static final int tv_bt_text=0x7f0a0281;
        public static final int tv_center=0x7f0a0265;
        public static final int tv_center_title=0x7f0a01cb;
        public static final int tv_change_login_type=0x7f0a007e;
        public static final int tv_charm_num=0x7f0a011a;
        public static final int tv_charm_ranking=0x7f0a0092;
        public static final int tv_charm_value=0x7f0a0091;
        public static final int tv_chat=0x7f0a020b;
        public static final int tv_circle=0x7f0a014a;
        public static final int tv_complete=0x7f0a0042;
        public static final int tv_consume_gold=0x7f0a01f3;
        public static final int tv_consume_gold_unit=0x7f0a01f2;
        public static final int tv_consume_record_name=0x7f0a01f0;
        public static final int tv_consume_time=0x7f0a01f1;
        public static final int tv_consumed_gold=0x7f0a0184;
        public static final int tv_copy=0x7f0a0288;
        public static final int tv_copyright=0x7f0a0020;
        public static final int tv_copyright_s=0x7f0a0021;
        public static final int tv_country_code=0x7f0a003d;
        public static final int tv_del=0x7f0a0264;
        public static final int tv_destroy_time=0x7f0a01ee;
        public static final int tv_dialog_tip=0x7f0a0195;
        public static final int tv_dialog_title=0x7f0a0187;
        public static final int tv_edit=0x7f0a00aa;
        public static final int tv_fans_count=0x7f0a00e5;
        public static final int tv_find=0x7f0a01a2;
        public static final int tv_forget_password=0x7f0a004d;
        public static final int tv_giftGold=0x7f0a0246;
        public static final int tv_giftName=0x7f0a0206;
        public static final int tv_gift_count=0x7f0a00e7;
        public static final int tv_gift_name=0x7f0a0183;
        public static final int tv_gift_num=0x7f0a0201;
        public static final int tv_gift_title=0x7f0a0181;
        public static final int tv_girl_mersure=0x7f0a01f9;
        public static final int tv_glamour_count=0x7f0a00e9;
        public static final int tv_glod=0x7f0a0207;
        public static final int tv_gold=0x7f0a0051;
        public static final int tv_goldNum=0x7f0a01b5;
        public static final int tv_gold_item1=0x7f0a020e;
        public static final int tv_gold_item_a1=0x7f0a020f;
        public static final int tv_gold_num=0x7f0a008a;
        public static final int tv_gold_residue=0x7f0a0089;
        public static final int tv_goto_more=0x7f0a0253;
        public static final int tv_hint=0x7f0a0275;
        public static final int tv_hot=0x7f0a01a4;
        public static final int tv_ico_version=0x7f0a001b;
        public static final int tv_like_num=0x7f0a0125;
        public static final int tv_logout=0x7f0a00c1;
        public static final int tv_mine_gift=0x7f0a01b8;
        public static final int tv_mine_gift_num=0x7f0a01ba;
        public static final int tv_mine_open_photo=0x7f0a01bd;
        public static final int tv_mine_open_photo_num=0x7f0a01bf;
        public static final int tv_mine_secret_photo=0x7f0a01c2;
        public static final int tv_mine_secret_photo_num=0x7f0a01c4;
        public static final int tv_mine_setting=0x7f0a01c7;
        public static final int tv_mine_setting_num=0x7f0a01c9;
        public static final int tv_mine_user_id=0x7f0a01ad;
        public static final int tv_mine_user_name=0x7f0a01ac;
        public static final int tv_mygold=0x7f0a00c8;
        public static final int tv_newpassword=0x7f0a004b;
        public static final int tv_nick=0x7f0a01d7;
        public static final int tv_oldpassword=0x7f0a0048;
        public static final int tv_open_top=0x7f0a025e;
        public static final int tv_password=0x7f0a0044;
        public static final int tv_pay_way=0x7f0a0053;
        public static final int tv_pic_title=0x7f0a027d;
        public static final int tv_price=0x7f0a004f;
        public static final int tv_privatephoto_tips=0x7f0a009f;
        public static final int tv_progress=0x7f0a0245;
        public static final int tv_prop_title=0x7f0a022c;
        public static final int tv_prospname=0x7f0a0214;
        public static final int tv_ranking_more=0x7f0a0218;
        public static final int tv_ranking_name=0x7f0a0217;
        public static final int tv_recharge=0x7f0a0210;
        public static final int tv_record=0x7f0a0228;
        public static final int tv_record_time=0x7f0a0224;
        public static final int tv_region_code=0x7f0a0079;
        public static final int tv_remind_voice=0x7f0a0098;
        public static final int tv_report_type=0x7f0a00b2;
        public static final int tv_rich_ranking=0x7f0a0096;
        public static final int tv_rich_title=0x7f0a0094;
        public static final int tv_rich_value=0x7f0a0095;
        public static final int tv_richrank_number=0x7f0a0215;
        public static final int tv_richrank_tip=0x7f0a0212;
        public static final int tv_richrank_value=0x7f0a0213;
        public static final int tv_search_user_name=0x7f0a0222;
        public static final int tv_search_user_sanwei=0x7f0a0225;
        public static final int tv_search_user_sex=0x7f0a0223;
        public static final int tv_send_limit_tips=0x7f0a01ef;
        public static final int tv_sex=0x7f0a01f6;
        public static final int tv_shop=0x7f0a00ca;
        public static final int tv_showPicText=0x7f0a01e8;
        public static final int tv_showicon=0x7f0a016a;
        public static final int tv_showtime=0x7f0a0111;
        public static final int tv_sig=0x7f0a01d9;
        public static final int tv_sign=0x7f0a0235;
        public static final int tv_start_enter=0x7f0a0074;
        public static final int tv_text_text=0x7f0a027f;
        public static final int tv_time=0x7f0a018c;
        public static final int tv_tip=0x7f0a0032;
        public static final int tv_title=0x7f0a0090;
        public static final int tv_title_center=0x7f0a0248;
        public static final int tv_title_right=0x7f0a024b;
        public static final int tv_unlock_name=0x7f0a023d;
        public static final int tv_unlock_number=0x7f0a023e;
        public static final int tv_user_age=0x7f0a00de;
        public static final int tv_user_charm=0x7f0a021c;
        public static final int tv_user_deal=0x7f0a001f;
        public static final int tv_user_edit=0x7f0a00e2;
        public static final int tv_user_grade=0x7f0a0220;
        public static final int tv_user_images_index=0x7f0a00d7;
        public static final int tv_user_name=0x7f0a0117;
        public static final int tv_vc_et_age=0x7f0a0108;
        public static final int tv_vc_et_height=0x7f0a010a;
        public static final int tv_vc_et_sex=0x7f0a0106;
        public static final int tv_vc_et_voice=0x7f0a010c;
        public static final int tv_vcard_id=0x7f0a00e0;
        public static final int tv_vcard_item_pic_title=0x7f0a0252;
        public static final int tv_vcard_item_txt_content=0x7f0a025a;
        public static final int tv_vcard_item_txt_title=0x7f0a0259;
        public static final int tv_vcard_more=0x7f0a00f7;
        public static final int tv_vcard_nick=0x7f0a00dd;
        public static final int tv_vcard_pic_no_data=0x7f0a0256;
        public static final int tv_ver_code=0x7f0a0040;
        public static final int tv_version=0x7f0a001d;
        public static final int tv_view_age=0x7f0a0239;
        public static final int tv_vip=0x7f0a01b1;
        public static final int tv_vip_desc=0x7f0a0120;
        public static final int tv_vip_gold=0x7f0a0229;
        public static final int tv_vip_isopen=0x7f0a01b2;
        public static final int tv_vip_prerogative=0x7f0a025d;
        public static final int tv_vip_text=0x7f0a016b;
        public static final int tv_vip_title=0x7f0a011f;
        public static final int tv_voice_lenth=0x7f0a00da;
        public static final int two_button_layout=0x7f0a0266;
        public static final int user_center_msg=0x7f0a00a9;
        public static final int user_title=0x7f0a00a7;
        public static final int v_blockeye_man=0x7f0a0175;
        public static final int v_blockeye_woman=0x7f0a0178;
        public static final int v_divider=0x7f0a0035;
        public static final int v_line=0x7f0a0127;
        public static final int v_relative=0x7f0a0149;
        public static final int v_report_reason=0x7f0a00b3;
        public static final int v_stipid_cat=0x7f0a0172;
        public static final int vcard_chat=0x7f0a00fa;
        public static final int vcard_love=0x7f0a00f9;
        public static final int vcard_sendGift=0x7f0a00fb;
        public static final int view=0x7f0a017b;
        public static final int viewPager=0x7f0a026c;
        public static final int view_container=0x7f0a019c;
        public static final int view_del_top=0x7f0a0189;
        public static final int view_divider=0x7f0a01f4;
        public static final int view_divider1=0x7f0a00ef;
        public static final int view_divider2=0x7f0a00f1;
        public static final int view_divider3=0x7f0a00f4;
        public static final int view_first=0x7f0a01d3;
        public static final int view_three=0x7f0a01d5;
        public static final int view_two=0x7f0a01d4;
        public static final int viewpage=0x7f0a0071;
        public static final int viewpager=0x7f0a0036;
        public static final int vip_members_icon=0x7f0a025c;
        public static final int vip_unlock_icon=0x7f0a022b;
        public static final int vp_contains=0x7f0a0164;
        public static final int vp_content=0x7f0a01a6;
        public static final int webview=0x7f0a000a;
        public static final int wechat_share=0x7f0a00c3;
        public static final int weibo_share=0x7f0a00c2;
        public static final int wv_bodypart=0x7f0a019b;
        public static final int wv_bust=0x7f0a0192;
        public static final int wv_cup=0x7f0a0191;
        public static final int wv_hipline=0x7f0a0194;
        public static final int wv_ranking_intro=0x7f0a00a5;
        public static final int wv_time=0x7f0a0188;
        public static final int wv_waistline=0x7f0a0193;
    }
    public static final class integer {
        public static final int animation_default_duration=0x7f0c0000;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_account=0x7f030001;
        public static final int activity_add_user=0x7f030002;
        public static final int activity_base=0x7f030003;
        public static final int activity_base_list=0x7f030004;
        public static final int activity_base_tab=0x7f030005;
        public static final int activity_binding_phone=0x7f030006;
        public static final int activity_blacklist=0x7f030007;
        public static final int activity_chagne_phone=0x7f030008;
        public static final int activity_change_password=0x7f030009;
        public static final int activity_charge_gold=0x7f03000a;
        public static final int activity_charm_rankinglist=0x7f03000b;
        public static final int activity_chat_main=0x7f03000c;
        public static final int activity_discover=0x7f03000d;
        public static final int activity_fans=0x7f03000e;
        public static final int activity_find_password=0x7f03000f;
        public static final int activity_follow=0x7f030010;
        public static final int activity_friends=0x7f030011;
        public static final int activity_get_password=0x7f030012;
        public static final int activity_guide=0x7f030013;
        public static final int activity_idea_feedback=0x7f030014;
        public static final int activity_list=0x7f030015;
        public static final int activity_login=0x7f030016;
        public static final int activity_login_or_register=0x7f030017;
        public static final int activity_mine_gift=0x7f030018;
        public static final int activity_mine_golds=0x7f030019;
        public static final int activity_mine_rankl=0x7f03001a;
        public static final int activity_msg_remind=0x7f03001b;
        public static final int activity_new_model=0x7f03001c;
        public static final int activity_photos=0x7f03001d;
        public static final int activity_picture_big_private_show=0x7f03001e;
        public static final int activity_picture_private_show=0x7f03001f;
        public static final int activity_picture_private_show_item=0x7f030020;
        public static final int activity_picture_show=0x7f030021;
        public static final int activity_raniking_intro=0x7f030022;
        public static final int activity_record=0x7f030023;
        public static final int activity_register=0x7f030024;
        public static final int activity_register_by_qq=0x7f030025;
        public static final int activity_register_by_sina=0x7f030026;
        public static final int activity_register_by_weixin=0x7f030027;
        public static final int activity_reportone=0x7f030028;
        public static final int activity_rich_rankinglist=0x7f030029;
        public static final int activity_search=0x7f03002a;
        public static final int activity_secrect_photos=0x7f03002b;
        public static final int activity_setting=0x7f03002c;
        public static final int activity_share=0x7f03002d;
        public static final int activity_shop=0x7f03002e;
        public static final int activity_splash=0x7f03002f;
        public static final int activity_system_list=0x7f030030;
        public static final int activity_unlock_picture=0x7f030031;
        public static final int activity_unlockdetail=0x7f030032;
        public static final int activity_vcard=0x7f030033;
        public static final int activity_vcard_edit=0x7f030034;
        public static final int activity_vip=0x7f030035;
        public static final int activity_vip_desc=0x7f030036;
        public static final int activity_vip_list=0x7f030037;
        public static final int activity_vip_open=0x7f030038;
        public static final int activity_who_like_me=0x7f030039;
        public static final int activity_xmpp_test=0x7f03003a;
        public static final int activtiy_complete_user_data=0x7f03003b;
        public static final int base_container=0x7f03003c;
        public static final int base_pull_refresh_expand_list_layout=0x7f03003d;
        public static final int base_pull_refresh_list_layout=0x7f03003e;
        public static final int base_toast_layout=0x7f03003f;
        public static final int bottom_tab=0x7f030040;
        public static final int chat_record_layout=0x7f030041;
        public static final int custom_center_toast=0x7f030042;
        public static final int custom_facerelativelayout=0x7f030043;
        public static final int dialog=0x7f030044;
        public static final int dialog_allscrn_layout=0x7f030045;
        public static final int dialog_black_del=0x7f030046;
        public static final int dialog_data_picker=0x7f030047;
        public static final int dialog_exit=0x7f030048;
        public static final int dialog_find_password=0x7f030049;
        public static final int dialog_gift=0x7f03004a;
        public static final int dialog_gift_unlock=0x7f03004b;
        public static final int dialog_grid=0x7f03004c;
        public static final int dialog_header=0x7f03004d;
        public static final int dialog_list=0x7f03004e;
        public static final int dialog_number_picker=0x7f03004f;
        public static final int dialog_photo_add=0x7f030050;
        public static final int dialog_photo_allsc_layout=0x7f030051;
        public static final int dialog_report=0x7f030052;
        public static final int dialog_report_type=0x7f030053;
        public static final int dialog_sanwei_picker=0x7f030054;
        public static final int dialog_tip=0x7f030055;
        public static final int dialog_unlock_type=0x7f030056;
        public static final int dialog_user_age=0x7f030057;
        public static final int dialog_user_bodypart=0x7f030058;
        public static final int dialog_view=0x7f030059;
        public static final int fragment_base=0x7f03005a;
        public static final int fragment_discover=0x7f03005b;
        public static final int fragment_discover_find=0x7f03005c;
        public static final int fragment_discover_hot=0x7f03005d;
        public static final int fragment_me=0x7f03005e;
        public static final int fragment_message=0x7f03005f;
        public static final int fragment_ranking=0x7f030060;
        public static final int head=0x7f030061;
        public static final int head_ranking=0x7f030062;
        public static final int item_blacklist=0x7f030063;
        public static final int item_chat_main_left=0x7f030064;
        public static final int item_chat_main_right=0x7f030065;
        public static final int item_consume_record=0x7f030066;
        public static final int item_face=0x7f030067;
        public static final int item_fans=0x7f030068;
        public static final int item_find_discover=0x7f030069;
        public static final int item_find_head_view=0x7f03006a;
        public static final int item_find_hot=0x7f03006b;
        public static final int item_follow=0x7f03006c;
        public static final int item_fragment_ranking=0x7f03006d;
        public static final int item_friends=0x7f03006e;
        public static final int item_gride_gift=0x7f03006f;
        public static final int item_gride_mygift=0x7f030070;
        public static final int item_gride_photo=0x7f030071;
        public static final int item_gride_privatephoto=0x7f030072;
        public static final int item_market_gift=0x7f030073;
        public static final int item_message=0x7f030074;
        public static final int item_mine_gold_voucher=0x7f030075;
        public static final int item_mine_rank=0x7f030076;
        public static final int item_ranking=0x7f030077;
        public static final int item_ranking_item=0x7f030078;
        public static final int item_ranking_list=0x7f030079;
        public static final int item_rich_rank=0x7f03007a;
        public static final int item_search=0x7f03007b;
        public static final int item_user_record=0x7f03007c;
        public static final int item_vip_gold=0x7f03007d;
        public static final int item_vip_propdesc=0x7f03007e;
        public static final int item_wholike_layout=0x7f03007f;
        public static final int larger_photo_layout=0x7f030080;
        public static final int layout_age_sex=0x7f030081;
        public static final int layout_find_buttom_userinfo=0x7f030082;
        public static final int layout_find_lock=0x7f030083;
        public static final int layout_head_search=0x7f030084;
        public static final int layout_record_round=0x7f030085;
        public static final int layout_search=0x7f030086;
        public static final int layout_send_gifts=0x7f030087;
        public static final int layout_top_title=0x7f030088;
        public static final int layout_uploade_photo=0x7f030089;
        public static final int layout_vcard_pic=0x7f03008a;
        public static final int layout_vcard_text=0x7f03008b;
        public static final int layout_vip_prerogation=0x7f03008c;
        public static final int listfooter_more=0x7f03008d;
        public static final int load_more_footer=0x7f03008e;
        public static final int media_chat_msg_pop=0x7f03008f;
        public static final int message_one_btn_dialog=0x7f030090;
        public static final int message_show_dialog=0x7f030091;
        public static final int normal_dialog=0x7f030092;
        public static final int pager_tab=0x7f030093;
        public static final int pageview_layout=0x7f030094;
        public static final int pay=0x7f030095;
        public static final int pull_to_refresh_header=0x7f030096;
        public static final int pull_to_refresh_header_horizontal=0x7f030097;
        public static final int pull_to_refresh_header_vertical=0x7f030098;
        public static final int send_gift_layou_dialogt=0x7f030099;
        public static final int setting_next_item_not_icon_view=0x7f03009a;
        public static final int setting_next_item_view=0x7f03009b;
        public static final int simple_list_item=0x7f03009c;
        public static final int system_list_iten=0x7f03009d;
        public static final int tip_layout=0x7f03009e;
        public static final int title_bar=0x7f03009f;
        public static final int txt_chat_msg_pop=0x7f0300a0;
    }
    public static final class menu {
        public static final int main=0x7f0d0000;
    }
    public static final class raw {
        public static final int message_sang=0x7f050000;
    }
    public static final class string {
        public static final int A=0x7f07019c;
        public static final int B=0x7f07019d;
        public static final int BtnSendGift=0x7f070025;
        public static final int BtnTakePhoto=0x7f070024;
        public static final int C=0x7f07019e;
        public static final int D=0x7f07019f;
        public static final int I_see=0x7f07005b;
        public static final int Measurements=0x7f070063;
        public static final int OK=0x7f07019a;
        public static final int TxtApplicationCrash=0x7f0700c0;
        public static final int TxtAudioTimeTooShort=0x7f0700c1;
        public static final int TxtAudioTimeTooShort2=0x7f0700c9;
        public static final int TxtCancelRecordAudioMsg=0x7f0700c8;
        public static final int TxtCancelSendAudioMsg=0x7f0700c6;
        public static final int TxtDaysAgo=0x7f0700b4;
        public static final int TxtDownloadingProcess=0x7f0700c2;
        public static final int TxtHoursAgo=0x7f0700b5;
        public static final int TxtLoadFail=0x7f07000a;
        public static final int TxtLoading=0x7f07000e;
        public static final int TxtLookNotice=0x7f070015;
        public static final int TxtMakeCallError805=0x7f0700cc;
        public static final int TxtMiniuteAgo=0x7f0700b6;
        public static final int TxtMinute=0x7f0700b9;
        public static final int TxtMinute2=0x7f0700ba;
        public static final int TxtPressLongReRecord=0x7f0700c5;
        public static final int TxtPressToRecordAudio=0x7f0700c4;
        public static final int TxtPressToTalk=0x7f070022;
        public static final int TxtPullDownToRefresh=0x7f07000c;
        public static final int TxtRecordAudioTitle=0x7f0700c3;
        public static final int TxtReleaseToCancelSendAudioMsg=0x7f0700c7;
        public static final int TxtReleaseToRefresh=0x7f07000d;
        public static final int TxtSdcardUnmound=0x7f0700cb;
        public static final int TxtSecond=0x7f0700bb;
        public static final int TxtSystemNotice=0x7f070014;
        public static final int TxtTheDayBeforeYesterday=0x7f0700bf;
        public static final int TxtToday=0x7f0700be;
        public static final int TxtUnknowError=0x7f0700ca;
        public static final int TxtWeekAgo=0x7f0700b7;
        public static final int TxtYesterday=0x7f0700bd;
        public static final int Txt_NoData_Connection=0x7f07000b;
        public static final int Txt_balance=0x7f07000f;
        public static final int Txt_cancle=0x7f07001d;
        public static final int Txt_cartoon=0x7f070018;
        public static final int Txt_charge=0x7f070010;
        public static final int Txt_chat_content_hint=0x7f070029;
        public static final int Txt_chat_pic_des=0x7f070035;
        public static final int Txt_chat_pic_show=0x7f070034;
        public static final int Txt_chat_resendCon=0x7f07003f;
        public static final int Txt_chat_text_des=0x7f070033;
        public static final int Txt_copy=0x7f070020;
        public static final int Txt_delete=0x7f07001f;
        public static final int Txt_get_gold_send=0x7f070013;
        public static final int Txt_gift_send_msg=0x7f070032;
        public static final int Txt_gold_text=0x7f070012;
        public static final int Txt_goto_vip=0x7f070027;
        public static final int Txt_isDestroy_close=0x7f07002e;
        public static final int Txt_isDestroy_open=0x7f07002d;
        public static final int Txt_isDestroy_txt=0x7f07002f;
        public static final int Txt_like1=0x7f07002a;
        public static final int Txt_like2=0x7f07002c;
        public static final int Txt_like3=0x7f07002b;
        public static final int Txt_likeme_show=0x7f070026;
        public static final int Txt_message_isdes=0x7f070036;
        public static final int Txt_msg_center=0x7f070021;
        public static final int Txt_photos=0x7f070016;
        public static final int Txt_shop=0x7f070011;
        public static final int Txt_success_send=0x7f070031;
        public static final int Txt_sure=0x7f07001e;
        public static final int Txt_sys_btn=0x7f070037;
        public static final int Txt_sys_txt=0x7f070038;
        public static final int Txt_vc_chat=0x7f070039;
        public static final int Txt_vc_toast=0x7f07003a;
        public static final int Txt_vip_face_bt=0x7f07003e;
        public static final int Txt_vip_face_txt=0x7f07003b;
        public static final int Txt_vip_face_txt1=0x7f07003c;
        public static final int Txt_vip_face_txt2=0x7f07003d;
        public static final int Txt_voice=0x7f070017;
        public static final int Txt_who_like=0x7f070030;
        public static final int Txt_who_like_me_title=0x7f070028;
        public static final int Txtjustnow=0x7f0700b8;
        public static final int about=0x7f07015d;
        public static final int abuse=0x7f070127;
        public static final int account_by_other_device_login=0x7f0700a2;
        public static final int account_center=0x7f070148;
        public static final int account_center_binding=0x7f07014c;
        public static final int account_center_id=0x7f07014d;
        public static final int account_center_login_tip1=0x7f070149;
        public static final int account_center_login_tip2=0x7f07014a;
        public static final int account_center_password=0x7f07014e;
        public static final int account_center_phone=0x7f07014f;
        public static final int account_center_setting=0x7f07014b;
        public static final int account_forbidden=0x7f0700a0;
        public static final int account_not_exist=0x7f0700a1;
        public static final int action_settings=0x7f0700b3;
        public static final int add=0x7f070184;
        public static final int add_black_list=0x7f07011d;
        public static final int add_black_time=0x7f070138;
        public static final int addblack_faile_tips=0x7f07017b;
        public static final int addblack_ok_tips=0x7f07017a;
        public static final int addblack_ok_tips_1=0x7f07017c;
        public static final int addblack_tips=0x7f070179;
        public static final int all=0x7f070073;
        public static final int already_motifynick=0x7f070106;
        public static final int app_name=0x7f070003;
        public static final int app_version=0x7f07015e;
        public static final int bind_fail=0x7f0700aa;
        public static final int bind_qq=0x7f070137;
        public static final int bind_qq_ok=0x7f070134;
        public static final int bind_success=0x7f0700a6;
        public static final int bind_weibo=0x7f070135;
        public static final int bind_weibo_ok=0x7f070132;
        public static final int bind_weixin=0x7f070136;
        public static final int bind_weixin_ok=0x7f070133;
        public static final int binding_phone_fail=0x7f070180;
        public static final int binding_phone_ok=0x7f07017f;
        public static final int black_follow_tips=0x7f07013c;
        public static final int black_list=0x7f07008f;
        public static final int black_love_tips=0x7f07013d;
        public static final int bodypart1=0x7f0701a4;
        public static final int bodypart10=0x7f0701ad;
        public static final int bodypart11=0x7f0701ae;
        public static final int bodypart2=0x7f0701a5;
        public static final int bodypart3=0x7f0701a6;
        public static final int bodypart4=0x7f0701a7;
        public static final int bodypart5=0x7f0701a8;
        public static final int bodypart6=0x7f0701a9;
        public static final int bodypart7=0x7f0701aa;
        public static final int bodypart8=0x7f0701ab;
        public static final int bodypart9=0x7f0701ac;
        public static final int btn_photos_text=0x7f070023;
        public static final int buy_fail=0x7f0700ad;
        public static final int cancel=0x7f070055;
        public static final int cancel_blanck=0x7f07012f;
        public static final int change=0x7f070157;
        public static final int change_password=0x7f070169;
        public static final int change_password_erro_402=0x7f070173;
        public static final int change_password_erro_404=0x7f070172;
        public static final int change_password_succes_tips=0x7f07016c;
        public static final int change_phone=0x7f070158;
        public static final int charge=0x7f070084;
        public static final int charge_gold=0x7f070082;
        public static final int charm_ranking=0x7f070066;
        public static final int charm_value=0x7f07006f;
        public static final int chatMsgVoiceTime3=0x7f0700bc;
        public static final int chat_imageRounde=0x7f070040;
        public static final int com_sina_weibo_sdk_login=0x7f070001;
        public static final int com_sina_weibo_sdk_login_with_weibo_account=0x7f070000;
        public static final int com_sina_weibo_sdk_logout=0x7f070002;
        public static final int commite_fail=0x7f070185;
        public static final int complete=0x7f070053;
        public static final int complete_data=0x7f070052;
        public static final int consumed=0x7f070089;
        public static final int contacts=0x7f07005f;
        public static final int content_can_not_empty=0x7f07008e;
        public static final int countdown_tip=0x7f070059;
        public static final int date_day=0x7f070198;
        public static final int date_every_month=0x7f070196;
        public static final int date_month=0x7f070197;
        public static final int date_month_day=0x7f070199;
        public static final int del_blanck=0x7f070131;
        public static final int del_blanck_fail=0x7f07012e;
        public static final int del_blanck_list=0x7f070130;
        public static final int del_blanck_ok=0x7f07012d;
        public static final int del_photo_txt=0x7f070129;
        public static final int device_forbidden=0x7f07009f;
        public static final int discover=0x7f0700d7;
        public static final int dispatcher=0x7f0701cc;
        public static final int edit=0x7f070116;
        public static final int edit_faile=0x7f070105;
        public static final int edit_sucess=0x7f070104;
        public static final int edit_title_motifynick=0x7f070103;
        public static final int edit_title_userinfo=0x7f070102;
        public static final int edit_vc_age=0x7f0700fa;
        public static final int edit_vc_head=0x7f0700fd;
        public static final int edit_vc_height=0x7f0700fe;
        public static final int edit_vc_nick=0x7f0700fc;
        public static final int edit_vc_nick_tips=0x7f0700ff;
        public static final int edit_vc_sex=0x7f0700fb;
        public static final int edit_vc_voice=0x7f0700f9;
        public static final int enter=0x7f07017d;
        public static final int enter_feedback_content1=0x7f07015c;
        public static final int enter_newpassword=0x7f070170;
        public static final int enter_oldpassword=0x7f07016f;
        public static final int enter_phone=0x7f070154;
        public static final int enter_report_reason=0x7f070124;
        public static final int enter_ver_code=0x7f070155;
        public static final int error_801=0x7f0701bf;
        public static final int error_803=0x7f0701c0;
        public static final int error_804=0x7f0701c1;
        public static final int error_805=0x7f0701c2;
        public static final int exit=0x7f070078;
        public static final int exit_app_Prompt=0x7f070060;
        public static final int fans=0x7f07005d;
        public static final int fans_empty=0x7f070093;
        public static final int find_password=0x7f070058;
        public static final int find_password_by_phone=0x7f070176;
        public static final int find_password_by_phone_tips=0x7f070175;
        public static final int find_search=0x7f0701c6;
        public static final int find_user_charm=0x7f070139;
        public static final int find_user_gold=0x7f07013a;
        public static final int follow=0x7f07005c;
        public static final int follow_empty=0x7f070094;
        public static final int follow_fail=0x7f07008c;
        public static final int follow_success=0x7f07008a;
        public static final int forget_password=0x7f07004b;
        public static final int friend=0x7f07005e;
        public static final int friend_empty=0x7f070095;
        public static final int get_photo_by_album=0x7f070057;
        public static final int get_ver_code=0x7f070156;
        public static final int get_verify_code=0x7f07004d;
        public static final int getting_prepayid=0x7f070097;
        public static final int gift_shop=0x7f07007e;
        public static final int gift_unlock=0x7f070075;
        public static final int gift_unlocked=0x7f07007d;
        public static final int gold=0x7f070147;
        public static final int gold_1=0x7f070142;
        public static final int gold_consume_record=0x7f070143;
        public static final int gold_extra_text=0x7f070145;
        public static final int gold_money=0x7f070146;
        public static final int gold_residue=0x7f070140;
        public static final int gold_text=0x7f070144;
        public static final int gold_unit=0x7f070087;
        public static final int gold_voucher=0x7f070141;
        public static final int goto_open=0x7f070109;
        public static final int haved=0x7f070061;
        public static final int haved_bind=0x7f0700ab;
        public static final int hello_world=0x7f0700b2;
        public static final int help=0x7f0700ae;
        public static final int hint_input_id=0x7f070046;
        public static final int hint_input_name=0x7f070048;
        public static final int hint_input_password=0x7f070047;
        public static final int hint_input_phone=0x7f070045;
        public static final int hint_input_verify_code=0x7f07004c;
        public static final int hint_setup_new_password=0x7f070049;
        public static final int home_uploade_photo_tips=0x7f07012b;
        public static final int host=0x7f0700d5;
        public static final int hotchat_copyright=0x7f070160;
        public static final int hotchat_copyright_s=0x7f070161;
        public static final int idea_feedback=0x7f07015b;
        public static final int loading=0x7f070099;
        public static final int login=0x7f070041;
        public static final int login_again=0x7f0700a3;
        public static final int login_by_id=0x7f070064;
        public static final int login_by_phone=0x7f070065;
        public static final int login_fail=0x7f07009c;
        public static final int login_success=0x7f07009b;
        public static final int logout=0x7f070077;
        public static final int logout_warning=0x7f070079;
        public static final int look_more=0x7f070068;
        public static final int man=0x7f070050;
        public static final int me=0x7f0700da;
        public static final int me_unread_count=0x7f07013b;
        public static final int message=0x7f0700d9;
        public static final int mine_gold=0x7f07013e;
        public static final int mine_gold_record=0x7f07013f;
        public static final int model_region=0x7f070069;
        public static final int motifynick_limit=0x7f070107;
        public static final int my_gif_is_empty=0x7f070090;
        public static final int my_ranking=0x7f07006c;
        public static final int myself_coin=0x7f07010d;
        public static final int myself_gifts=0x7f07010b;
        public static final int myself_open_photo=0x7f07010e;
        public static final int myself_setting=0x7f070110;
        public static final int myself_vip=0x7f070108;
        public static final int name=0x7f070072;
        public static final int new_password=0x7f070166;
        public static final int new_password_tips=0x7f070168;
        public static final int newpassword_tips=0x7f070171;
        public static final int next_step=0x7f07004f;
        public static final int no_consumer_record=0x7f070178;
        public static final int no_data=0x7f07006a;
        public static final int no_gold=0x7f07009d;
        public static final int no_more_data=0x7f0700b1;
        public static final int no_network=0x7f0700a5;
        public static final int no_privatephoto_tips=0x7f07011b;
        public static final int no_ranking=0x7f0700af;
        public static final int ok=0x7f070054;
        public static final int old_password=0x7f070165;
        public static final int open=0x7f07007b;
        public static final int open_cancel=0x7f0700dc;
        public static final int open_vip=0x7f0700db;
        public static final int open_vip_tip=0x7f07007a;
        public static final int open_vip_tips=0x7f0700dd;
        public static final int other=0x7f070128;
        public static final int p2refresh_doing_end_refresh=0x7f0700d3;
        public static final int p2refresh_doing_head_refresh=0x7f0700d2;
        public static final int p2refresh_end_click_load_more=0x7f0700cf;
        public static final int p2refresh_end_load_more=0x7f0700ce;
        public static final int p2refresh_head_load_more=0x7f0700cd;
        public static final int p2refresh_pull_to_refresh=0x7f0700d1;
        public static final int p2refresh_refresh_lasttime=0x7f0700d4;
        public static final int p2refresh_release_refresh=0x7f0700d0;
        public static final int password=0x7f07004a;
        public static final int password_error=0x7f07009e;
        public static final int password_tips=0x7f070167;
        public static final int pay=0x7f070083;
        public static final int pay_cancel=0x7f0700a9;
        public static final int pay_fail=0x7f0700a8;
        public static final int pay_result=0x7f070098;
        public static final int pay_success=0x7f0700a7;
        public static final int pay_way=0x7f070085;
        public static final int phone_binding=0x7f070153;
        public static final int phone_binding_already=0x7f070159;
        public static final int phone_binding_already_tip=0x7f07015a;
        public static final int phone_correct_tips=0x7f070182;
        public static final int phone_empty_tips=0x7f070181;
        public static final int phone_pre=0x7f070044;
        public static final int phone_registered=0x7f0700ac;
        public static final int pic_num_index=0x7f0700f4;
        public static final int picture_open_num=0x7f0700f7;
        public static final int picture_secrect_num=0x7f0700f8;
        public static final int presented=0x7f070088;
        public static final int price_unit=0x7f070086;
        public static final int privatephotos_tips=0x7f0701a0;
        public static final int profession1=0x7f0701b5;
        public static final int profession10=0x7f0701be;
        public static final int profession2=0x7f0701b6;
        public static final int profession3=0x7f0701b7;
        public static final int profession4=0x7f0701b8;
        public static final int profession5=0x7f0701b9;
        public static final int profession6=0x7f0701ba;
        public static final int profession7=0x7f0701bb;
        public static final int profession8=0x7f0701bc;
        public static final int profession9=0x7f0701bd;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070007;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070009;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070008;
        public static final int pull_to_refresh_pull_label=0x7f070004;
        public static final int pull_to_refresh_refreshing_label=0x7f070006;
        public static final int pull_to_refresh_release_label=0x7f070005;
        public static final int qq=0x7f070152;
        public static final int ranking=0x7f0700d8;
        public static final int recoed1=0x7f070112;
        public static final int recoed2=0x7f070113;
        public static final int recoed3=0x7f070114;
        public static final int recoed_long_press=0x7f070115;
        public static final int record=0x7f070117;
        public static final int record_cancle=0x7f07012a;
        public static final int record_limit=0x7f0701a3;
        public static final int record_limit_tips=0x7f0701c5;
        public static final int record_time=0x7f0701a1;
        public static final int record_voice_ok=0x7f07012c;
        public static final int register=0x7f070042;
        public static final int register_by_phone=0x7f07004e;
        public static final int remind=0x7f070164;
        public static final int remind_msg=0x7f070162;
        public static final int remind_voice=0x7f070163;
        public static final int renew=0x7f070194;
        public static final int report_reason=0x7f070121;
        public static final int report_someone=0x7f07011f;
        public static final int report_success=0x7f07017e;
        public static final int report_text_limit=0x7f070122;
        public static final int report_type=0x7f070120;
        public static final int rich_ranking=0x7f070067;
        public static final int rich_value=0x7f070070;
        public static final int rubbish_ad=0x7f070126;
        public static final int save=0x7f0701c7;
        public static final int search=0x7f07006b;
        public static final int search_empty=0x7f070092;
        public static final int select_record_tips=0x7f0701a2;
        public static final int selsect_report_type=0x7f070123;
        public static final int send_gift_ok=0x7f0701cb;
        public static final int send_gift_tips=0x7f0701ca;
        public static final int send_gold=0x7f0700a4;
        public static final int send_message_limit_tips=0x7f0701c8;
        public static final int send_retry=0x7f0701c9;
        public static final int set_login_password=0x7f070174;
        public static final int set_password=0x7f07016a;
        public static final int set_password_fail_tips=0x7f07016e;
        public static final int set_password_succes_tips=0x7f07016d;
        public static final int set_password_tips=0x7f07016b;
        public static final int setting=0x7f070076;
        public static final int setting_black=0x7f070186;
        public static final int setting_clear_account=0x7f070188;
        public static final int setting_give_good=0x7f070187;
        public static final int sharp1=0x7f0701af;
        public static final int sharp2=0x7f0701b0;
        public static final int sharp3=0x7f0701b1;
        public static final int sharp4=0x7f0701b2;
        public static final int sharp5=0x7f0701b3;
        public static final int sharp6=0x7f0701b4;
        public static final int someone_gifts=0x7f07010c;
        public static final int submit=0x7f07011e;
        public static final int summit_success=0x7f07008d;
        public static final int take_photo=0x7f070056;
        public static final int test_url=0x7f0700d6;
        public static final int text_seyx=0x7f070125;
        public static final int the=0x7f070071;
        public static final int thinks_your_ideafeed=0x7f070177;
        public static final int thirdpart_account=0x7f070043;
        public static final int tip=0x7f070096;
        public static final int tip_sex_confirm=0x7f07005a;
        public static final int txt_coin_value=0x7f070119;
        public static final int txt_gift_record=0x7f07011a;
        public static final int txt_give=0x7f070118;
        public static final int txt_look_showmsg=0x7f070019;
        public static final int txt_man=0x7f070100;
        public static final int txt_msg_center=0x7f07001c;
        public static final int txt_msg_nodata=0x7f07001a;
        public static final int txt_msg_title=0x7f07001b;
        public static final int txt_vipgold=0x7f070195;
        public static final int txt_women=0x7f070101;
        public static final int unfollow_success=0x7f07008b;
        public static final int unlock_new_model=0x7f070091;
        public static final int unlock_tip=0x7f070062;
        public static final int unvauth=0x7f07007f;
        public static final int update=0x7f0700b0;
        public static final int uploade_photo=0x7f07011c;
        public static final int url_ranking_intro=0x7f0701cd;
        public static final int url_user_activate=0x7f0701cf;
        public static final int url_user_deal=0x7f0701ce;
        public static final int user_age=0x7f07010f;
        public static final int user_deal=0x7f07015f;
        public static final int user_id=0x7f0700f3;
        public static final int user_refuse=0x7f07009a;
        public static final int vauthed=0x7f070080;
        public static final int vauthing=0x7f070081;
        public static final int vcard_all=0x7f0700e2;
        public static final int vcard_area=0x7f0700e8;
        public static final int vcard_attent=0x7f0700ed;
        public static final int vcard_attent_aleady=0x7f0700ee;
        public static final int vcard_charm=0x7f0700e0;
        public static final int vcard_charm_portion=0x7f0700e5;
        public static final int vcard_chat=0x7f0700ea;
        public static final int vcard_contour=0x7f0700e6;
        public static final int vcard_fans=0x7f0700de;
        public static final int vcard_gift=0x7f0700df;
        public static final int vcard_give_gift=0x7f0700eb;
        public static final int vcard_invite=0x7f0700ef;
        public static final int vcard_love=0x7f0700e9;
        public static final int vcard_more=0x7f0700ec;
        public static final int vcard_no_gift_tips=0x7f0700f2;
        public static final int vcard_no_photo_tips=0x7f0700f1;
        public static final int vcard_photovault=0x7f0700e1;
        public static final int vcard_profession=0x7f0700e7;
        public static final int vcard_sanwei=0x7f0700e4;
        public static final int vcard_self_introduction=0x7f0700e3;
        public static final int vcard_send_gift_to=0x7f0700f0;
        public static final int vcard_text_three=0x7f0700f5;
        public static final int vcard_text_two=0x7f0700f6;
        public static final int veify_empty_tips=0x7f070183;
        public static final int verficode_tips=0x7f0701c3;
        public static final int verficode_tips_fail=0x7f0701c4;
        public static final int vip_al_open=0x7f07010a;
        public static final int vip_character_face=0x7f070190;
        public static final int vip_exclusive_icon=0x7f070191;
        public static final int vip_gold=0x7f070189;
        public static final int vip_gold_charge_tips=0x7f07019b;
        public static final int vip_menber_prerogative=0x7f07018c;
        public static final int vip_mine=0x7f070193;
        public static final int vip_new_model=0x7f07018e;
        public static final int vip_open=0x7f070192;
        public static final int vip_open_photo=0x7f07018d;
        public static final int vip_prerogative=0x7f07018a;
        public static final int vip_prerogative_tips=0x7f07018b;
        public static final int vip_unlock=0x7f070074;
        public static final int vip_unlocked=0x7f07007c;
        public static final int vip_who_love=0x7f07018f;
        public static final int voice_introduce=0x7f070111;
        public static final int weibo=0x7f070150;
        public static final int weixin=0x7f070151;
        public static final int woman=0x7f070051;
        public static final int your_current_charm_ranking=0x7f07006d;
        public static final int your_current_rich_ranking=0x7f07006e;
    }
    public static final class style {
        public static final int Activity_Pop=0x7f08000b;
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int MD=0x7f080004;
        public static final int NoDataTextViewStyle=0x7f080005;
        public static final int Normal_dialog=0x7f080009;
        public static final int SwitchButtonStyle=0x7f08000a;
        public static final int TitleBarTextTitle=0x7f080007;
        public static final int Widget_GifView=0x7f08000d;
        public static final int allScrnDialog=0x7f08000c;
        public static final int com_sina_weibo_sdk_loginview_default_style=0x7f080002;
        public static final int com_sina_weibo_sdk_loginview_silver_style=0x7f080003;
        public static final int listUserItemAvatar=0x7f080006;
        public static final int listview_style=0x7f080008;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleImageView.
           @see #CircleImageView_civ_border_color
           @see #CircleImageView_civ_border_overlay
           @see #CircleImageView_civ_border_width
           @see #CircleImageView_civ_fill_color
         */
        public static final int[] CircleImageView={
            0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c
        };
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#civ_border_color}
          attribute's value can be found in the {@link #CircleImageView} array.

          @attr name com.talrera.reliao:civ_border_color
        */
        public static final int CircleImageView_civ_border_color=1;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#civ_border_overlay}
          attribute's value can be found in the {@link #CircleImageView} array.

          @attr name com.talrera.reliao:civ_border_overlay
        */
        public static final int CircleImageView_civ_border_overlay=2;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#civ_border_width}
          attribute's value can be found in the {@link #CircleImageView} array.

          @attr name com.talrera.reliao:civ_border_width
        */
        public static final int CircleImageView_civ_border_width=0;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#civ_fill_color}
          attribute's value can be found in the {@link #CircleImageView} array.

          @attr name com.talrera.reliao:civ_fill_color
        */
        public static final int CircleImageView_civ_fill_color=3;
        /** Attributes that can be used with a CustomTheme.
           @see #CustomTheme_gifViewStyle
         */
        public static final int[] CustomTheme={
            0x7f010050
        };
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#gifViewStyle}
          attribute's value can be found in the {@link #CustomTheme} array.

          @attr name com.talrera.reliao:gifViewStyle
        */
        public static final int CustomTheme_gifViewStyle=0;
        /** Attributes that can be used with a GifTextureView.
           @see #GifTextureView_gifSource
           @see #GifTextureView_isOpaque
         */
        public static final int[] GifTextureView={
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#gifSource}
          attribute's value can be found in the {@link #GifTextureView} array.

          @attr name com.talrera.reliao:gifSource
        */
        public static final int GifTextureView_gifSource=0;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#isOpaque}
          attribute's value can be found in the {@link #GifTextureView} array.

          @attr name com.talrera.reliao:isOpaque
        */
        public static final int GifTextureView_isOpaque=1;
        /** Attributes that can be used with a GifView.
           @see #GifView_freezesAnimation
           @see #GifView_gif
           @see #GifView_paused
         */
        public static final int[] GifView={
            0x7f010002, 0x7f01004e, 0x7f01004f
        };
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#freezesAnimation}
          attribute's value can be found in the {@link #GifView} array.

          @attr name com.talrera.reliao:freezesAnimation
        */
        public static final int GifView_freezesAnimation=0;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#gif}
          attribute's value can be found in the {@link #GifView} array.

          @attr name com.talrera.reliao:gif
        */
        public static final int GifView_gif=1;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#paused}
          attribute's value can be found in the {@link #GifView} array.

          @attr name com.talrera.reliao:paused
        */
        public static final int GifView_paused=2;
        /** Attributes that can be used with a PullToRefresh.
           @see #PullToRefresh_ptrAdapterViewBackground
           @see #PullToRefresh_ptrAnimationStyle
           @see #PullToRefresh_ptrDrawable
           @see #PullToRefresh_ptrDrawableBottom
           @see #PullToRefresh_ptrDrawableEnd
           @see #PullToRefresh_ptrDrawableStart
           @see #PullToRefresh_ptrDrawableTop
           @see #PullToRefresh_ptrHeaderBackground
           @see #PullToRefresh_ptrHeaderSubTextColor
           @see #PullToRefresh_ptrHeaderTextAppearance
           @see #PullToRefresh_ptrHeaderTextColor
           @see #PullToRefresh_ptrListViewExtrasEnabled
           @see #PullToRefresh_ptrMode
           @see #PullToRefresh_ptrOverScroll
           @see #PullToRefresh_ptrRefreshableViewBackground
           @see #PullToRefresh_ptrRotateDrawableWhilePulling
           @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
           @see #PullToRefresh_ptrShowIndicator
           @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh={
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
            0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
            0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
            0x7f010028, 0x7f010029, 0x7f01002a
        };
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrAdapterViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrAdapterViewBackground
        */
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrAnimationStyle}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrAnimationStyle
        */
        public static final int PullToRefresh_ptrAnimationStyle=12;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrDrawable}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrDrawable
        */
        public static final int PullToRefresh_ptrDrawable=6;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrDrawableBottom}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrDrawableBottom
        */
        public static final int PullToRefresh_ptrDrawableBottom=18;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrDrawableEnd}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrDrawableEnd
        */
        public static final int PullToRefresh_ptrDrawableEnd=8;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrDrawableStart}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrDrawableStart
        */
        public static final int PullToRefresh_ptrDrawableStart=7;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrDrawableTop}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrDrawableTop
        */
        public static final int PullToRefresh_ptrDrawableTop=17;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrHeaderBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrHeaderBackground
        */
        public static final int PullToRefresh_ptrHeaderBackground=1;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrHeaderSubTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrHeaderSubTextColor
        */
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrHeaderTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrHeaderTextColor
        */
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrListViewExtrasEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrListViewExtrasEnabled
        */
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrMode}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrMode
        */
        public static final int PullToRefresh_ptrMode=4;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrOverScroll}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrOverScroll
        */
        public static final int PullToRefresh_ptrOverScroll=9;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrRefreshableViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrRefreshableViewBackground
        */
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrRotateDrawableWhilePulling}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrRotateDrawableWhilePulling
        */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrScrollingWhileRefreshingEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrScrollingWhileRefreshingEnabled
        */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrShowIndicator}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrShowIndicator
        */
        public static final int PullToRefresh_ptrShowIndicator=5;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#ptrSubHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.

          @attr name com.talrera.reliao:ptrSubHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        /** Attributes that can be used with a RoundProgressBar.
           @see #RoundProgressBar_max
           @see #RoundProgressBar_roundColor
           @see #RoundProgressBar_roundProgressColor
           @see #RoundProgressBar_roundTextColor
           @see #RoundProgressBar_roundWidth
           @see #RoundProgressBar_style
           @see #RoundProgressBar_textIsDisplayable
           @see #RoundProgressBar_textSize
         */
        public static final int[] RoundProgressBar={
            0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032
        };
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#max}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.talrera.reliao:max
        */
        public static final int RoundProgressBar_max=5;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#roundColor}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.talrera.reliao:roundColor
        */
        public static final int RoundProgressBar_roundColor=0;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#roundProgressColor}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.talrera.reliao:roundProgressColor
        */
        public static final int RoundProgressBar_roundProgressColor=1;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#roundWidth}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.talrera.reliao:roundWidth
        */
        public static final int RoundProgressBar_roundWidth=2;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#roundTextColor}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.talrera.reliao:roundTextColor
        */
        public static final int RoundProgressBar_roundTextColor=3;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#textSize}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.talrera.reliao:textSize
        */
        public static final int RoundProgressBar_textSize=4;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#textIsDisplayable}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.talrera.reliao:textIsDisplayable
        */
        public static final int RoundProgressBar_textIsDisplayable=6;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#style}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.talrera.reliao:style
        */
        public static final int RoundProgressBar_style=7;
        /** Attributes that can be used with a RoundedImageView.
           @see #RoundedImageView_android_scaleType
           @see #RoundedImageView_riv_border_color
           @see #RoundedImageView_riv_border_width
           @see #RoundedImageView_riv_corner_radius
           @see #RoundedImageView_riv_corner_radius_bottom_left
           @see #RoundedImageView_riv_corner_radius_bottom_right
           @see #RoundedImageView_riv_corner_radius_top_left
           @see #RoundedImageView_riv_corner_radius_top_right
           @see #RoundedImageView_riv_mutate_background
           @see #RoundedImageView_riv_oval
           @see #RoundedImageView_riv_tile_mode
           @see #RoundedImageView_riv_tile_mode_x
           @see #RoundedImageView_riv_tile_mode_y
         */
        public static final int[] RoundedImageView={
            0x0101011d, 0x7f01003f, 0x7f010040, 0x7f010041,
            0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
            0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049,
            0x7f01004a
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#scaleType}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name android:scaleType
        */
        public static final int RoundedImageView_android_scaleType=0;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_border_color}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_border_color
        */
        public static final int RoundedImageView_riv_border_color=7;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_border_width}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_border_width
        */
        public static final int RoundedImageView_riv_border_width=6;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_corner_radius}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_corner_radius
        */
        public static final int RoundedImageView_riv_corner_radius=1;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_corner_radius_bottom_left}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_corner_radius_bottom_left
        */
        public static final int RoundedImageView_riv_corner_radius_bottom_left=4;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_corner_radius_bottom_right}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_corner_radius_bottom_right
        */
        public static final int RoundedImageView_riv_corner_radius_bottom_right=5;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_corner_radius_top_left}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_corner_radius_top_left
        */
        public static final int RoundedImageView_riv_corner_radius_top_left=2;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_corner_radius_top_right}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_corner_radius_top_right
        */
        public static final int RoundedImageView_riv_corner_radius_top_right=3;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_mutate_background}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_mutate_background
        */
        public static final int RoundedImageView_riv_mutate_background=8;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_oval}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_oval
        */
        public static final int RoundedImageView_riv_oval=9;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_tile_mode}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_tile_mode
        */
        public static final int RoundedImageView_riv_tile_mode=10;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_tile_mode_x}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_tile_mode_x
        */
        public static final int RoundedImageView_riv_tile_mode_x=11;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#riv_tile_mode_y}
          attribute's value can be found in the {@link #RoundedImageView} array.

          @attr name com.talrera.reliao:riv_tile_mode_y
        */
        public static final int RoundedImageView_riv_tile_mode_y=12;
        /** Attributes that can be used with a SetAgeSexView.
           @see #SetAgeSexView_background
           @see #SetAgeSexView_sex_icon
           @see #SetAgeSexView_text_age
         */
        public static final int[] SetAgeSexView={
            0x7f01004b, 0x7f01004c, 0x7f01004d
        };
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#background}
          attribute's value can be found in the {@link #SetAgeSexView} array.

          @attr name com.talrera.reliao:background
        */
        public static final int SetAgeSexView_background=2;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#sex_icon}
          attribute's value can be found in the {@link #SetAgeSexView} array.

          @attr name com.talrera.reliao:sex_icon
        */
        public static final int SetAgeSexView_sex_icon=1;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#text_age}
          attribute's value can be found in the {@link #SetAgeSexView} array.

          @attr name com.talrera.reliao:text_age
        */
        public static final int SetAgeSexView_text_age=0;
        /** Attributes that can be used with a SettingNextView.
           @see #SettingNextView_next_arrow
           @see #SettingNextView_next_hint
           @see #SettingNextView_next_icon
           @see #SettingNextView_next_long_divider_type
           @see #SettingNextView_next_show_divider
           @see #SettingNextView_next_title
         */
        public static final int[] SettingNextView={
            0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036,
            0x7f010037, 0x7f010038
        };
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#next_arrow}
          attribute's value can be found in the {@link #SettingNextView} array.

          @attr name com.talrera.reliao:next_arrow
        */
        public static final int SettingNextView_next_arrow=4;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#next_hint}
          attribute's value can be found in the {@link #SettingNextView} array.

          @attr name com.talrera.reliao:next_hint
        */
        public static final int SettingNextView_next_hint=2;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#next_icon}
          attribute's value can be found in the {@link #SettingNextView} array.

          @attr name com.talrera.reliao:next_icon
        */
        public static final int SettingNextView_next_icon=1;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#next_long_divider_type}
          attribute's value can be found in the {@link #SettingNextView} array.

          @attr name com.talrera.reliao:next_long_divider_type
        */
        public static final int SettingNextView_next_long_divider_type=5;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#next_show_divider}
          attribute's value can be found in the {@link #SettingNextView} array.

          @attr name com.talrera.reliao:next_show_divider
        */
        public static final int SettingNextView_next_show_divider=3;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#next_title}
          attribute's value can be found in the {@link #SettingNextView} array.

          @attr name com.talrera.reliao:next_title
        */
        public static final int SettingNextView_next_title=0;
        /** Attributes that can be used with a SwitchButton.
           @see #SwitchButton_animationVelocity
           @see #SwitchButton_insetBottom
           @see #SwitchButton_insetLeft
           @see #SwitchButton_insetRight
           @see #SwitchButton_insetTop
           @see #SwitchButton_measureFactor
           @see #SwitchButton_offColor
           @see #SwitchButton_offDrawable
           @see #SwitchButton_onColor
           @see #SwitchButton_onDrawable
           @see #SwitchButton_radius
           @see #SwitchButton_thumbColor
           @see #SwitchButton_thumbDrawable
           @see #SwitchButton_thumbPressedColor
           @see #SwitchButton_thumb_height
           @see #SwitchButton_thumb_margin
           @see #SwitchButton_thumb_marginBottom
           @see #SwitchButton_thumb_marginLeft
           @see #SwitchButton_thumb_marginRight
           @see #SwitchButton_thumb_marginTop
           @see #SwitchButton_thumb_width
         */
        public static final int[] SwitchButton={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017
        };
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#animationVelocity}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:animationVelocity
        */
        public static final int SwitchButton_animationVelocity=14;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#insetBottom}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:insetBottom
        */
        public static final int SwitchButton_insetBottom=20;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#insetLeft}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:insetLeft
        */
        public static final int SwitchButton_insetLeft=17;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#insetRight}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:insetRight
        */
        public static final int SwitchButton_insetRight=18;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#insetTop}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:insetTop
        */
        public static final int SwitchButton_insetTop=19;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#measureFactor}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:measureFactor
        */
        public static final int SwitchButton_measureFactor=16;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#offColor}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:offColor
        */
        public static final int SwitchButton_offColor=11;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#offDrawable}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:offDrawable
        */
        public static final int SwitchButton_offDrawable=1;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#onColor}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:onColor
        */
        public static final int SwitchButton_onColor=10;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#onDrawable}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:onDrawable
        */
        public static final int SwitchButton_onDrawable=0;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#radius}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:radius
        */
        public static final int SwitchButton_radius=15;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#thumbColor}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:thumbColor
        */
        public static final int SwitchButton_thumbColor=12;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#thumbDrawable}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:thumbDrawable
        */
        public static final int SwitchButton_thumbDrawable=2;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#thumbPressedColor}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:thumbPressedColor
        */
        public static final int SwitchButton_thumbPressedColor=13;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#thumb_height}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:thumb_height
        */
        public static final int SwitchButton_thumb_height=9;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#thumb_margin}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:thumb_margin
        */
        public static final int SwitchButton_thumb_margin=3;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#thumb_marginBottom}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:thumb_marginBottom
        */
        public static final int SwitchButton_thumb_marginBottom=5;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#thumb_marginLeft}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:thumb_marginLeft
        */
        public static final int SwitchButton_thumb_marginLeft=6;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#thumb_marginRight}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:thumb_marginRight
        */
        public static final int SwitchButton_thumb_marginRight=7;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#thumb_marginTop}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:thumb_marginTop
        */
        public static final int SwitchButton_thumb_marginTop=4;
        /**
          <p>This symbol is the offset where the {@link com.talrera.reliao.R.attr#thumb_width}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.talrera.reliao:thumb_width
        */
        public static final int SwitchButton_thumb_width=8;
    };
}
