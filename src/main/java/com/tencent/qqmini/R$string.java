/*
 * Maps each named string to a fixed int id through public static final fields, so code can refer
 * to a string by field name instead of by number. A first group of fields carries its value on the
 * declaration, which makes each one a constant expression that any class compiled against it
 * copies in as a literal. Most other fields are blank finals whose values are set once in the
 * static initializer, so readers fetch them from this class at runtime, and the first such read
 * initializes the class. Read in declaration order, the blank-final ids mostly climb by one, even
 * though the static block assigns them in a different order. The class keeps no other state, and
 * its private constructor leaves only static access.
 */
package com.tencent.qqmini;

/**
 * Being final with a private constructor, the class can have no subclass and no instance, so every
 * member is reached as a static field of R$string.
 */
public final class R$string {
  /**
   * The inline initializer makes this a constant expression: a class compiled against it keeps the
   * number 2131755012 itself, so changing the value here has no effect on that class until it is
   * recompiled.
   */
  public static final int aar_package = 2131755012;
  
  /**
   * This inline run rises by exactly one per field in declaration order, from 2131755012 on the
   * field above to 2131755039 on the toolbar collapse entry, so 28 fields hold 28 consecutive
   * values with no repeats.
   */
  public static final int abc_action_bar_home_description = 2131755013;
  
  public static final int abc_action_bar_up_description = 2131755014;
  
  public static final int abc_action_menu_overflow_description = 2131755015;
  
  public static final int abc_action_mode_done = 2131755016;
  
  public static final int abc_activity_chooser_view_see_all = 2131755017;
  
  public static final int abc_activitychooserview_choose_application = 2131755018;
  
  public static final int abc_capital_off = 2131755019;
  
  public static final int abc_capital_on = 2131755020;
  
  /**
   * The nine shortcut-label ids from here on run 2131755021 to 2131755029 in the same order as the
   * fields.
   */
  public static final int abc_menu_alt_shortcut_label = 2131755021;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131755022;
  
  public static final int abc_menu_delete_shortcut_label = 2131755023;
  
  public static final int abc_menu_enter_shortcut_label = 2131755024;
  
  public static final int abc_menu_function_shortcut_label = 2131755025;
  
  public static final int abc_menu_meta_shortcut_label = 2131755026;
  
  public static final int abc_menu_shift_shortcut_label = 2131755027;
  
  public static final int abc_menu_space_shortcut_label = 2131755028;
  
  public static final int abc_menu_sym_shortcut_label = 2131755029;
  
  public static final int abc_prepend_shortcut_label = 2131755030;
  
  public static final int abc_search_hint = 2131755031;
  
  public static final int abc_searchview_description_clear = 2131755032;
  
  public static final int abc_searchview_description_query = 2131755033;
  
  public static final int abc_searchview_description_search = 2131755034;
  
  public static final int abc_searchview_description_submit = 2131755035;
  
  public static final int abc_searchview_description_voice = 2131755036;
  
  public static final int abc_shareactionprovider_share_with = 2131755037;
  
  public static final int abc_shareactionprovider_share_with_application = 2131755038;
  
  /**
   * Last value of the first inline run; the next inline value, on keyboard_go, is 2131755402, and
   * the lowest value set in the static block is 2131755299, so this class uses no id from
   * 2131755040 to 2131755298.
   */
  public static final int abc_toolbar_collapse_description = 2131755039;
  
  /**
   * No initializer here: Java requires a blank static final to be assigned exactly once in the
   * static block below or the class does not compile, and since it is not a constant expression it
   * cannot be used as a switch case label.
   */
  public static final int lib_minigame;
  
  /**
   * Assigned 2131755300 below, one above lib_minigame's 2131755299; the next field's value,
   * 2131755333, jumps past 32 unused numbers.
   */
  public static final int lib_minilauncher;
  
  /**
   * From here through the screen-record entries, each field gets one more than the field declared
   * before it, from 2131755333 up to 2131755356; for example, join_group_allow is 2131755334 and
   * join_group_confirm_tip is 2131755335.
   */
  public static final int mini_game_export_log_to;
  
  public static final int mini_game_join_group_allow;
  
  public static final int mini_game_join_group_confirm_tip;
  
  public static final int mini_game_join_group_refuse;
  
  public static final int mini_game_log_file_invalid;
  
  public static final int mini_game_record_close_error;
  
  public static final int mini_game_record_do_not_start;
  
  public static final int mini_game_record_encode_error;
  
  public static final int mini_game_record_encode_thread;
  
  public static final int mini_game_record_error;
  
  public static final int mini_game_record_failed;
  
  public static final int mini_game_record_file_output_stream_error;
  
  public static final int mini_game_record_init_error;
  
  public static final int mini_game_record_is_recording_now;
  
  public static final int mini_game_record_microphone_forbidden;
  
  public static final int mini_game_record_no_sdcard;
  
  public static final int mini_game_record_sample_rate_error;
  
  public static final int mini_game_record_sdcard_full;
  
  public static final int mini_game_record_so_load_error;
  
  public static final int mini_game_record_too_short;
  
  public static final int mini_game_record_write_file_error;
  
  public static final int mini_game_screen_record_at_least_3s;
  
  public static final int mini_game_screen_record_max_time_3min;
  
  public static final int mini_game_screen_record_once_again;
  
  /**
   * The five fields from here continue the count directly, taking 2131755357 to 2131755361 after
   * the screen-record run ends at 2131755356.
   */
  public static final int mini_qqauthorization_apply_info;
  
  public static final int mini_qqauthorization_bottom_text;
  
  public static final int mini_qqauthorization_hint_content;
  
  public static final int mini_qqauthorization_manage_phone;
  
  public static final int mini_qqauthorization_user_other_phone;
  
  /**
   * Start of a run that climbs by one per declared field from 2131755362 here to 2131755468 on
   * mini_sdk_tip, with no value repeated or skipped.
   */
  public static final int mini_sdk_agree;
  
  public static final int mini_sdk_apply_add_to_my_app_list_content;
  
  public static final int mini_sdk_apply_add_to_my_app_list_title;
  
  public static final int mini_sdk_camera_can_not_start;
  
  public static final int mini_sdk_cancel;
  
  public static final int mini_sdk_cant_create_file;
  
  public static final int mini_sdk_cant_open_file_chooser;
  
  public static final int mini_sdk_cant_open_sound_recorder;
  
  public static final int mini_sdk_content_desc_button;
  
  public static final int mini_sdk_content_desc_dialog_hint;
  
  public static final int mini_sdk_content_desc_selected;
  
  public static final int mini_sdk_content_desc_unselected;
  
  public static final int mini_sdk_disagree;
  
  public static final int mini_sdk_exit_game;
  
  public static final int mini_sdk_file_browser_title;
  
  public static final int mini_sdk_game_close_confirm_hint;
  
  public static final int mini_sdk_game_close_persistent_debug_version;
  
  public static final int mini_sdk_game_instructions;
  
  public static final int mini_sdk_game_leave_battle_game;
  
  public static final int mini_sdk_game_leave_battle_game_message;
  
  public static final int mini_sdk_game_open_persistent_debug_version;
  
  public static final int mini_sdk_game_open_sdk_re_login;
  
  /**
   * The raffle fields from here to the success image-load entry take 2131755384 to 2131755398 in
   * declaration order.
   */
  public static final int mini_sdk_game_raffle_again;
  
  public static final int mini_sdk_game_raffle_fail;
  
  public static final int mini_sdk_game_raffle_fail_ad_fail_twice_auto_reward;
  
  public static final int mini_sdk_game_raffle_fail_ad_load_fail;
  
  public static final int mini_sdk_game_raffle_fail_image_load_fail;
  
  public static final int mini_sdk_game_raffle_fail_watch_ad_success;
  
  public static final int mini_sdk_game_raffle_know;
  
  public static final int mini_sdk_game_raffle_limited;
  
  public static final int mini_sdk_game_raffle_no_network;
  
  public static final int mini_sdk_game_raffle_out_of_time;
  
  public static final int mini_sdk_game_raffle_share_success;
  
  public static final int mini_sdk_game_raffle_success_close_hint;
  
  public static final int mini_sdk_game_raffle_success_close_left_btn;
  
  public static final int mini_sdk_game_raffle_success_close_right_btn;
  
  public static final int mini_sdk_game_raffle_success_image_load_fail;
  
  public static final int mini_sdk_game_str;
  
  public static final int mini_sdk_game_version;
  
  public static final int mini_sdk_guard_force_logout;
  
  /**
   * One of three inline constants inside the blank-final run: 2131755402 to 2131755404 are copied
   * into callers as literals, while search and send just below, at 2131755405 and 2131755406, are
   * set only in the static block and are read at runtime.
   */
  public static final int mini_sdk_keyboard_go = 2131755402;
  
  public static final int mini_sdk_keyboard_next = 2131755403;
  
  public static final int mini_sdk_keyboard_ok = 2131755404;
  
  public static final int mini_sdk_keyboard_search;
  
  public static final int mini_sdk_keyboard_send;
  
  public static final int mini_sdk_kingcard_tip;
  
  public static final int mini_sdk_lite_open;
  
  public static final int mini_sdk_more_privacy_title;
  
  public static final int mini_sdk_msg_unsupport_i_know;
  
  public static final int mini_sdk_ok;
  
  /**
   * Each description id from here runs 2131755412 to 2131755429, and the matching name ids follow
   * at 2131755430 to 2131755446.
   */
  public static final int mini_sdk_perm_desc_add_friend;
  
  public static final int mini_sdk_perm_desc_address;
  
  public static final int mini_sdk_perm_desc_builtin_call_phone;
  
  public static final int mini_sdk_perm_desc_builtin_camera;
  
  public static final int mini_sdk_perm_desc_builtin_location;
  
  public static final int mini_sdk_perm_desc_builtin_record_audio;
  
  public static final int mini_sdk_perm_desc_builtin_rw_external_storage;
  
  public static final int mini_sdk_perm_desc_camera;
  
  /**
   * No name field shares this suffix, so a lookup that pairs a description with a name finds
   * nothing for this one.
   */
  public static final int mini_sdk_perm_desc_default_reject;
  
  public static final int mini_sdk_perm_desc_invoice;
  
  public static final int mini_sdk_perm_desc_personalize;
  
  public static final int mini_sdk_perm_desc_photo_album;
  
  public static final int mini_sdk_perm_desc_record_audio;
  
  public static final int mini_sdk_perm_desc_step_stats;
  
  public static final int mini_sdk_perm_desc_subscribe;
  
  /**
   * This is the second description without a name counterpart, which is why the description list
   * has 18 fields and the name list only 17.
   */
  public static final int mini_sdk_perm_desc_subscribe_reject;
  
  public static final int mini_sdk_perm_desc_user_info;
  
  public static final int mini_sdk_perm_desc_user_location;
  
  /**
   * Description and name ids are not a fixed distance apart: add_friend goes from 2131755412 to
   * 2131755430, a gap of 18, but user_info goes from 2131755428 to 2131755445, a gap of 17,
   * because the extra reject entries and get_phone_number shift the runs; pair them by field, not
   * by arithmetic.
   */
  public static final int mini_sdk_perm_name_add_friend;
  
  public static final int mini_sdk_perm_name_address;
  
  public static final int mini_sdk_perm_name_builtin_call_phone;
  
  public static final int mini_sdk_perm_name_builtin_camera;
  
  public static final int mini_sdk_perm_name_builtin_location;
  
  public static final int mini_sdk_perm_name_builtin_record_audio;
  
  public static final int mini_sdk_perm_name_builtin_rw_external_storage;
  
  public static final int mini_sdk_perm_name_camera;
  
  /**
   * This is the only name field without a description field of the same suffix.
   */
  public static final int mini_sdk_perm_name_get_phone_number;
  
  public static final int mini_sdk_perm_name_invoice;
  
  public static final int mini_sdk_perm_name_personalize;
  
  public static final int mini_sdk_perm_name_photo_album;
  
  public static final int mini_sdk_perm_name_record_audio;
  
  public static final int mini_sdk_perm_name_step_stats;
  
  public static final int mini_sdk_perm_name_subscribe;
  
  public static final int mini_sdk_perm_name_user_info;
  
  public static final int mini_sdk_perm_name_user_location;
  
  /**
   * The permission fields from here take 2131755447 to 2131755454, still one step per declared
   * field.
   */
  public static final int mini_sdk_permission_allow;
  
  public static final int mini_sdk_permission_allowed_items;
  
  public static final int mini_sdk_permission_dialog_use_audio_content;
  
  public static final int mini_sdk_permission_dialog_use_audio_title;
  
  public static final int mini_sdk_permission_dialog_write_album_content;
  
  public static final int mini_sdk_permission_dialog_write_album_title;
  
  public static final int mini_sdk_permission_modify_guide_tips;
  
  public static final int mini_sdk_permission_refuse;
  
  public static final int mini_sdk_pretty_number_cancel;
  
  public static final int mini_sdk_privacy_content;
  
  public static final int mini_sdk_privacy_link_complain;
  
  public static final int mini_sdk_qb_tenpay_tenpay_shiming_title;
  
  public static final int mini_sdk_read_clipboard_warning;
  
  public static final int mini_sdk_real_name_toast_desc;
  
  public static final int mini_sdk_record_guide_click_2_stop_record;
  
  public static final int mini_sdk_record_guide_show_entry;
  
  public static final int mini_sdk_record_guide_show_record_result;
  
  public static final int mini_sdk_record_sound;
  
  public static final int mini_sdk_retry;
  
  public static final int mini_sdk_send_video_by_camera;
  
  public static final int mini_sdk_take_a_picture;
  
  /**
   * Set to 2131755468 below, the top of the consecutive run that starts at lib_minigame's
   * 2131755299, apart from the jump after lib_minilauncher.
   */
  public static final int mini_sdk_tip;
  
  /**
   * Set to 2131755574, while the next field, picture_save_failed, is set to 2131755583, so from
   * here on the ids leave gaps rather than counting by one.
   */
  public static final int pic_edit_save;
  
  public static final int picture_save_failed;
  
  /**
   * Inline constant 2131755604, so callers keep the literal, unlike the two blank finals just
   * above.
   */
  public static final int search_menu_title = 2131755604;
  
  /**
   * At 2131755809, this is the largest id in the class.
   */
  public static final int status_bar_notification_info_overflow = 2131755809;
  
  /**
   * Private, so the class is never instantiated and the fields are only read statically.
   */
  private R$string() {}
  
  static {
    // Runs once, when the class is initialized; the assignments follow neither declaration order
    // nor value order, and since no field is read inside the block, reordering these lines changes
    // no value.
    mini_sdk_keyboard_search = 2131755405;
    mini_sdk_keyboard_send = 2131755406;
    mini_game_join_group_confirm_tip = 2131755335;
    mini_game_join_group_allow = 2131755334;
    mini_game_join_group_refuse = 2131755336;
    mini_game_screen_record_max_time_3min = 2131755355;
    mini_game_screen_record_at_least_3s = 2131755354;
    mini_game_screen_record_once_again = 2131755356;
    picture_save_failed = 2131755583;
    pic_edit_save = 2131755574;
    mini_game_record_so_load_error = 2131755351;
    mini_game_record_sample_rate_error = 2131755349;
    mini_game_record_file_output_stream_error = 2131755344;
    mini_game_record_encode_thread = 2131755341;
    mini_game_record_encode_error = 2131755340;
    mini_game_record_too_short = 2131755352;
    mini_game_record_write_file_error = 2131755353;
    mini_game_record_sdcard_full = 2131755350;
    mini_game_record_no_sdcard = 2131755348;
    mini_game_record_init_error = 2131755345;
    mini_game_record_microphone_forbidden = 2131755347;
    mini_game_record_close_error = 2131755338;
    mini_game_record_do_not_start = 2131755339;
    mini_game_record_failed = 2131755343;
    mini_game_record_is_recording_now = 2131755346;
    mini_game_record_error = 2131755342;
    mini_game_export_log_to = 2131755333;
    mini_game_log_file_invalid = 2131755337;
    // These two are the lowest values in the block, 2131755299 and 2131755300, below every
    // mini_game_ and mini_sdk_ id.
    lib_minigame = 2131755299;
    lib_minilauncher = 2131755300;
    mini_qqauthorization_hint_content = 2131755359;
    mini_qqauthorization_bottom_text = 2131755358;
    mini_qqauthorization_apply_info = 2131755357;
    mini_qqauthorization_user_other_phone = 2131755361;
    mini_qqauthorization_manage_phone = 2131755360;
    mini_sdk_lite_open = 2131755408;
    // Adding a blank-final field above without assigning it here, or assigning one twice, stops
    // the class from compiling, so each new field needs exactly one line in this block.
    mini_sdk_ok = 2131755411;
    mini_sdk_cancel = 2131755366;
    mini_sdk_tip = 2131755468;
    mini_sdk_retry = 2131755465;
    mini_sdk_kingcard_tip = 2131755407;
    mini_sdk_guard_force_logout = 2131755401;
    mini_sdk_game_open_sdk_re_login = 2131755383;
    mini_sdk_game_raffle_success_close_hint = 2131755395;
    mini_sdk_game_raffle_success_close_left_btn = 2131755396;
    mini_sdk_game_raffle_success_close_right_btn = 2131755397;
    mini_sdk_game_raffle_limited = 2131755391;
    mini_sdk_game_raffle_out_of_time = 2131755393;
    mini_sdk_game_raffle_know = 2131755390;
    mini_sdk_game_raffle_again = 2131755384;
    mini_sdk_game_raffle_no_network = 2131755392;
    mini_sdk_game_raffle_fail_image_load_fail = 2131755388;
    mini_sdk_game_raffle_fail_ad_fail_twice_auto_reward = 2131755386;
    mini_sdk_game_raffle_fail_ad_load_fail = 2131755387;
    mini_sdk_game_raffle_fail = 2131755385;
    mini_sdk_game_raffle_fail_watch_ad_success = 2131755389;
    mini_sdk_game_raffle_share_success = 2131755394;
    mini_sdk_game_raffle_success_image_load_fail = 2131755398;
    mini_sdk_game_close_confirm_hint = 2131755377;
    mini_sdk_game_open_persistent_debug_version = 2131755382;
    mini_sdk_game_close_persistent_debug_version = 2131755378;
    mini_sdk_read_clipboard_warning = 2131755459;
    mini_sdk_permission_refuse = 2131755454;
    mini_sdk_permission_modify_guide_tips = 2131755453;
    mini_sdk_permission_allowed_items = 2131755448;
    mini_sdk_permission_allow = 2131755447;
    mini_sdk_apply_add_to_my_app_list_content = 2131755363;
    mini_sdk_apply_add_to_my_app_list_title = 2131755364;
    mini_sdk_send_video_by_camera = 2131755466;
    mini_sdk_content_desc_dialog_hint = 2131755371;
    mini_sdk_content_desc_button = 2131755370;
    mini_sdk_content_desc_selected = 2131755372;
    mini_sdk_content_desc_unselected = 2131755373;
    mini_sdk_privacy_content = 2131755456;
    mini_sdk_more_privacy_title = 2131755409;
    mini_sdk_agree = 2131755362;
    mini_sdk_disagree = 2131755374;
    mini_sdk_qb_tenpay_tenpay_shiming_title = 2131755458;
    mini_sdk_msg_unsupport_i_know = 2131755410;
    mini_sdk_pretty_number_cancel = 2131755455;
    mini_sdk_permission_dialog_write_album_title = 2131755452;
    mini_sdk_permission_dialog_write_album_content = 2131755451;
    mini_sdk_permission_dialog_use_audio_title = 2131755450;
    mini_sdk_permission_dialog_use_audio_content = 2131755449;
    mini_sdk_camera_can_not_start = 2131755365;
    mini_sdk_cant_create_file = 2131755367;
    mini_sdk_record_sound = 2131755464;
    mini_sdk_cant_open_sound_recorder = 2131755369;
    mini_sdk_game_str = 2131755399;
    mini_sdk_exit_game = 2131755375;
    mini_sdk_game_version = 2131755400;
    mini_sdk_game_leave_battle_game = 2131755380;
    mini_sdk_game_leave_battle_game_message = 2131755381;
    mini_sdk_game_instructions = 2131755379;
    mini_sdk_file_browser_title = 2131755376;
    mini_sdk_cant_open_file_chooser = 2131755368;
    mini_sdk_real_name_toast_desc = 2131755460;
    mini_sdk_take_a_picture = 2131755467;
    // Description and name fields are assigned side by side here, but their values come from the
    // two separate runs, for example 2131755422 and 2131755440 for personalize.
    mini_sdk_perm_desc_personalize = 2131755422;
    mini_sdk_perm_name_personalize = 2131755440;
    mini_sdk_perm_desc_add_friend = 2131755412;
    mini_sdk_perm_name_add_friend = 2131755430;
    mini_sdk_perm_desc_camera = 2131755419;
    mini_sdk_perm_name_camera = 2131755437;
    mini_sdk_perm_desc_photo_album = 2131755423;
    mini_sdk_perm_name_photo_album = 2131755441;
    mini_sdk_perm_desc_address = 2131755413;
    mini_sdk_perm_name_address = 2131755431;
    mini_sdk_perm_desc_user_info = 2131755428;
    mini_sdk_perm_name_user_info = 2131755445;
    mini_sdk_perm_desc_record_audio = 2131755424;
    mini_sdk_perm_name_record_audio = 2131755442;
    mini_sdk_perm_desc_user_location = 2131755429;
    mini_sdk_perm_name_user_location = 2131755446;
    mini_sdk_perm_desc_step_stats = 2131755425;
    mini_sdk_perm_name_step_stats = 2131755443;
    mini_sdk_perm_desc_invoice = 2131755421;
    mini_sdk_perm_name_invoice = 2131755439;
    mini_sdk_perm_desc_subscribe = 2131755426;
    mini_sdk_perm_name_subscribe = 2131755444;
    mini_sdk_perm_desc_subscribe_reject = 2131755427;
    mini_sdk_perm_desc_builtin_call_phone = 2131755414;
    mini_sdk_perm_name_builtin_call_phone = 2131755432;
    mini_sdk_perm_desc_builtin_record_audio = 2131755417;
    mini_sdk_perm_name_builtin_record_audio = 2131755435;
    mini_sdk_perm_desc_builtin_camera = 2131755415;
    mini_sdk_perm_name_builtin_camera = 2131755433;
    mini_sdk_perm_desc_builtin_location = 2131755416;
    mini_sdk_perm_name_builtin_location = 2131755434;
    mini_sdk_perm_desc_builtin_rw_external_storage = 2131755418;
    mini_sdk_perm_name_builtin_rw_external_storage = 2131755436;
    mini_sdk_perm_desc_default_reject = 2131755420;
    mini_sdk_perm_name_get_phone_number = 2131755438;
    mini_sdk_privacy_link_complain = 2131755457;
    mini_sdk_record_guide_show_entry = 2131755462;
    mini_sdk_record_guide_show_record_result = 2131755463;
    // The last assignment, 2131755461, is also the lowest of the three record-guide ids, which run
    // to 2131755463 on show_record_result.
    mini_sdk_record_guide_click_2_stop_record = 2131755461;
  }

}
