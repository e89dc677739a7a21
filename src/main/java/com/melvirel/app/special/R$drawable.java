/*
 * Maps each drawable entry name to a public static final int in the 0x7f08 type range, the handle
 * code passes to Android's resource lookups instead of a file name. Like the dimension table, the
 * class is a stateless namespace that is never instantiated and imposes no call order. Unlike that
 * table, its 224 values are not contiguous: they span 0x7f080056 to 0x7f0801f4 (entries 86 to 500)
 * with several gaps, so an ID cannot be derived by adding one to a neighbour's. Variant pairs such
 * as day and night or normal and selected are separate constants, and nothing here picks between
 * them.
 */
package com.melvirel.app.special;

/**
 * Final with a private constructor, so the only way to use it is through its static fields.
 */
public final class R$drawable {
  private R$drawable() {}

  /**
   * appbar_elevation holds the lowest value in the class, 0x7f080056, entry 86; no field here uses
   * entries 0 to 85.
   */
  public static final int appbar_elevation = 0x7f080056;

  /**
   * bg_baomingxuzhi_shape jumps to 0x59, so no field in this class takes 0x57 or 0x58; gaps of
   * this kind recur further down, for example before btn_address_gradient and before
   * dialog_loading.
   */
  public static final int bg_baomingxuzhi_shape = 0x7f080059;

  public static final int bg_biaoqian_shape = 0x7f08005a;

  /**
   * bg_biaoqian_shape2 is a constant of its own, distinct from bg_biaoqian_shape; because javac
   * copies such values into callers, a caller compiled against one number keeps it until that
   * caller is rebuilt.
   */
  public static final int bg_biaoqian_shape2 = 0x7f08005b;

  public static final int bg_changkao_status_no_select_shape = 0x7f08005c;

  public static final int bg_changkao_status_select_shape = 0x7f08005d;

  /**
   * bg_changkao_status_selector has its own ID (0x5e), distinct from the two shapes just above it
   * (0x5c and 0x5d); callers reference whichever of the three they need, and nothing in this class
   * links them.
   */
  public static final int bg_changkao_status_selector = 0x7f08005e;

  public static final int bg_comment_shape = 0x7f08005f;

  public static final int bg_copy_shape = 0x7f080060;

  public static final int bg_create_add = 0x7f080061;

  public static final int bg_cuotiku_bottom_shape = 0x7f080062;

  /**
   * The bg_datika_* constants cover correct, incorrect and normal states, each in a plain and an
   * _and_select form, across 0x63 through 0x6e; the night forms occupy 0x67 to 0x6c, so a caller
   * that supports both modes must choose the constant itself.
   */
  public static final int bg_datika_correct_and_select_shape = 0x7f080063;

  public static final int bg_datika_correct_shape = 0x7f080064;

  public static final int bg_datika_incorrect_and_select_shape = 0x7f080065;

  public static final int bg_datika_incorrect_shape = 0x7f080066;

  public static final int bg_datika_night_correct_and_select_shape = 0x7f080067;

  public static final int bg_datika_night_correct_shape = 0x7f080068;

  public static final int bg_datika_night_incorrect_and_select_shape = 0x7f080069;

  public static final int bg_datika_night_incorrect_shape = 0x7f08006a;

  public static final int bg_datika_night_normal_and_select_shape = 0x7f08006b;

  public static final int bg_datika_night_normal_shape = 0x7f08006c;

  public static final int bg_datika_normal_and_select_shape = 0x7f08006d;

  public static final int bg_datika_normal_shape = 0x7f08006e;

  public static final int bg_dialog_cuotiku_return_shape = 0x7f08006f;

  public static final int bg_dialog_custom_shape = 0x7f080070;

  /**
   * The night form of the exercise-set dialog background (0x71) comes immediately before the plain
   * form (0x72), since "night" sorts before "shape".
   */
  public static final int bg_dialog_excercise_set_night_shape = 0x7f080071;

  public static final int bg_dialog_excercise_set_shape = 0x7f080072;

  public static final int bg_dialog_vip_return_label_shape = 0x7f080073;

  public static final int bg_dynamic_top_shape = 0x7f080074;

  public static final int bg_end_monikaoshi_to_lianxi_shape = 0x7f080075;

  /**
   * Night and plain label backgrounds are paired here and again for the vip label at 0x79 and
   * 0x7a; each pair is simply two unrelated ints as far as this class is concerned.
   */
  public static final int bg_exercises_chirld_jiucuo_label_night_shape = 0x7f080076;

  public static final int bg_exercises_chirld_jiucuo_label_shape = 0x7f080077;

  public static final int bg_exercises_chirld_title_label_shape = 0x7f080078;

  public static final int bg_exercises_chirld_vip_label_night_shape = 0x7f080079;

  public static final int bg_exercises_chirld_vip_label_shape = 0x7f08007a;

  public static final int bg_exercises_duoxuanti_select_finish_shape = 0x7f08007b;

  public static final int bg_exercises_duoxuanti_select_no_finish_shape = 0x7f08007c;

  public static final int bg_exercises_label_listener_shape = 0x7f08007d;

  public static final int bg_exercises_label_read_shape = 0x7f08007e;

  /**
   * bg_exercises_result_night_shape (0x7f) and bg_exercises_result_shape (0x80) are consecutive
   * entries, yet the night one is not derivable from the plain one by any offset shared with the
   * other pairs.
   */
  public static final int bg_exercises_result_night_shape = 0x7f08007f;

  public static final int bg_exercises_result_shape = 0x7f080080;

  public static final int bg_grades1_middle_shape = 0x7f080081;

  public static final int bg_grades_hot_shape = 0x7f080082;

  public static final int bg_grades_table_shape = 0x7f080083;

  public static final int bg_home_goods_buy = 0x7f080084;

  public static final int bg_input_img_code_shape = 0x7f080085;

  public static final int bg_jiexian_btn = 0x7f080086;

  public static final int bg_jiexian_card_home = 0x7f080087;

  public static final int bg_jiexian_card_industrial = 0x7f080088;

  public static final int bg_jiexian_card_schematic = 0x7f080089;

  public static final int bg_jiexian_cover = 0x7f08008a;

  public static final int bg_jiexian_feed = 0x7f08008b;

  public static final int bg_jiexian_tool = 0x7f08008c;

  public static final int bg_jingjian_tiku_shape = 0x7f08008d;

  public static final int bg_kaoshi_go_exam_shape = 0x7f08008e;

  public static final int bg_kaoshi_step_go = 0x7f08008f;

  public static final int bg_login_phone_get_code_shape = 0x7f080090;

  public static final int bg_main_baoming_label_shape = 0x7f080091;

  public static final int bg_main_baoming_label_shape2 = 0x7f080092;

  public static final int bg_main_baoming_tuijianjigou_detail_label2_shape = 0x7f080093;

  public static final int bg_main_baoming_tuijianjigou_detail_label3_shape = 0x7f080094;

  public static final int bg_main_baoming_tuijianjigou_detail_label_shape = 0x7f080095;

  public static final int bg_monikaoshi_info_tip_top = 0x7f080096;

  public static final int bg_my_vipmember_step_shape = 0x7f080097;

  public static final int bg_my_vipmember_subject_label_shape = 0x7f080098;

  public static final int bg_my_vipmember_subject_tip_shape = 0x7f080099;

  public static final int bg_new_cuoti2_fenbu_shape = 0x7f08009a;

  public static final int bg_new_cuotiku_bottom_shape = 0x7f08009b;

  public static final int bg_online_consult_teacher_shape = 0x7f08009c;

  public static final int bg_order_card_round = 0x7f08009d;

  public static final int bg_order_copy = 0x7f08009e;

  public static final int bg_order_pay_btn = 0x7f08009f;

  public static final int bg_order_tag_blue = 0x7f0800a0;

  public static final int bg_order_tag_gray = 0x7f0800a1;

  public static final int bg_order_tag_green = 0x7f0800a2;

  public static final int bg_play_sequential_exercises_out_circle_shape = 0x7f0800a3;

  public static final int bg_play_sequential_repeat_play_shape = 0x7f0800a4;

  public static final int bg_practice_block = 0x7f0800a5;

  public static final int bg_practice_parse_btn = 0x7f0800a6;

  public static final int bg_practice_tag = 0x7f0800a7;

  public static final int bg_radius10_white_shape = 0x7f0800a8;

  public static final int bg_radius14_nodata_shape = 0x7f0800a9;

  public static final int bg_radius1_custom_shape = 0x7f0800aa;

  public static final int bg_radius2_gerenbaoming_info_shape = 0x7f0800ab;

  public static final int bg_radius2_jigouruzhu_info_shape = 0x7f0800ac;

  public static final int bg_radius30_stroke1_white_shape = 0x7f0800ad;

  public static final int bg_radius4_tuanduibaoming_label_shape = 0x7f0800ae;

  public static final int bg_radius4_white_shape = 0x7f0800af;

  public static final int bg_radius6_white_bottom_shape = 0x7f0800b0;

  public static final int bg_radius6_white_shape = 0x7f0800b1;

  public static final int bg_radius6_white_top_shape = 0x7f0800b2;

  public static final int bg_radius8_white_shape = 0x7f0800b3;

  public static final int bg_select_province_normal = 0x7f0800b4;

  public static final int bg_select_province_selected = 0x7f0800b5;

  public static final int bg_select_subject_shape = 0x7f0800b6;

  public static final int bg_shicao_card = 0x7f0800b7;

  public static final int bg_shicao_chip_blue = 0x7f0800b8;

  public static final int bg_shicao_chip_orange = 0x7f0800b9;

  public static final int bg_shicao_progress = 0x7f0800ba;

  public static final int bg_skill_num_shape = 0x7f0800bb;

  public static final int bg_skill_title_blur_mask = 0x7f0800bc;

  public static final int bg_skill_unlock_shape = 0x7f0800bd;

  public static final int bg_splash_countdown_shape = 0x7f0800be;

  public static final int bg_start_sequential_exercises_recommend_shape1 = 0x7f0800bf;

  public static final int bg_study_way_go = 0x7f0800c0;

  public static final int bg_study_way_item = 0x7f0800c1;

  public static final int bg_subject_detail_bottom_write_shape = 0x7f0800c2;

  public static final int bg_subject_detail_mulu2_label_shape = 0x7f0800c3;

  public static final int bg_tuijianjigou_detail_jiucuo_shape = 0x7f0800c4;

  public static final int bg_tuijianjigou_detail_ruzhu_shape = 0x7f0800c5;

  public static final int bg_video_seekbar_progress = 0x7f0800c6;

  public static final int bg_video_thumb = 0x7f0800c7;

  public static final int bg_video_title = 0x7f0800c8;

  public static final int bg_vipmember_select_no_shape = 0x7f0800c9;

  public static final int bg_vipmember_select_shape = 0x7f0800ca;

  public static final int bg_vipmember_step_label_shape = 0x7f0800cb;

  public static final int bg_vipmember_step_tip_shape = 0x7f0800cc;

  public static final int bg_white8_shape = 0x7f0800cd;

  public static final int bg_white_shape = 0x7f0800ce;

  public static final int bg_white_shape8_shape = 0x7f0800cf;

  public static final int bg_xie_comment_shape = 0x7f0800d0;

  public static final int bg_yati_course_action_shape = 0x7f0800d1;

  public static final int bg_yati_course_action_shape2 = 0x7f0800d2;

  public static final int bg_yati_course_num_shape = 0x7f0800d3;

  public static final int bg_yati_course_progress = 0x7f0800d4;

  public static final int bg_yati_reset_shape = 0x7f0800d5;

  public static final int bg_yati_tab_normal = 0x7f0800d6;

  public static final int bg_zhangjie_card = 0x7f0800d7;

  public static final int bg_zhangjie_chip_blue = 0x7f0800d8;

  public static final int bg_zhangjie_chip_orange = 0x7f0800d9;

  public static final int bg_zhangjie_progress = 0x7f0800da;

  public static final int bg_zhangjie_reset = 0x7f0800db;

  public static final int bg_zhuanxiang_lianxi_card = 0x7f0800dc;

  public static final int bg_zhuanxiang_lianxi_shape1 = 0x7f0800dd;

  public static final int bg_zhuanxiang_lianxi_shape2 = 0x7f0800de;

  /**
   * bg_zhuanxiang_lianxi_shape3 at 0xdf is the last bg_ entry; btn_address_gradient resumes at
   * 0xe7, so entries 0xe0 to 0xe6 match no field in this class.
   */
  public static final int bg_zhuanxiang_lianxi_shape3 = 0x7f0800df;

  public static final int btn_address_gradient = 0x7f0800e7;

  public static final int btn_cancel_activation_shape = 0x7f0800e8;

  /**
   * btn_confirm_activation_shape at 0xed follows btn_cancel_activation_shape at 0xe8, leaving 0xe9
   * to 0xec without a field here.
   */
  public static final int btn_confirm_activation_shape = 0x7f0800ed;

  public static final int btn_cuotiku_shape1 = 0x7f0800ee;

  public static final int btn_cuotiku_shape2 = 0x7f0800ef;

  public static final int btn_dialog_custom_cancel_shape = 0x7f0800f0;

  public static final int btn_dialog_custom_confirm_shape = 0x7f0800f1;

  public static final int btn_dialog_monikaoshi_return_cancel_shape = 0x7f0800f2;

  public static final int btn_dialog_monikaoshi_return_confirm_shape = 0x7f0800f3;

  public static final int btn_dialog_vip_return_cancel_shape = 0x7f0800f4;

  public static final int btn_dialog_vip_return_confirm_shape = 0x7f0800f5;

  public static final int btn_down_tiku_cancel_shape = 0x7f0800f6;

  public static final int btn_down_tiku_confirm_shape = 0x7f0800f7;

  public static final int btn_edit_userinfo_shape = 0x7f0800f8;

  public static final int btn_end_monikaoshi_to_improve_shape = 0x7f0800f9;

  public static final int btn_everyday_excercise_shape = 0x7f0800fa;

  public static final int btn_first_select_subject_shape = 0x7f0800fb;

  public static final int btn_grades_shape = 0x7f0800fc;

  public static final int btn_grades_shape1 = 0x7f0800fd;

  public static final int btn_kaoqian_miquan_shape = 0x7f0800fe;

  public static final int btn_monikaoshi_info_tip = 0x7f0800ff;

  public static final int btn_my_vipmember2_shape = 0x7f080100;

  public static final int btn_my_vipmember_shape = 0x7f080101;

  public static final int btn_onelogin_shape = 0x7f080102;

  public static final int btn_online_consult_shape = 0x7f080103;

  /**
   * This entry resumes at 0x108 after btn_online_consult_shape at 0x103, another stretch of four
   * indices with no field.
   */
  public static final int btn_sequential_exercises_bottom_submit_shape = 0x7f080108;

  public static final int btn_sequential_exercises_chirld22_confirm_answer_shape = 0x7f080109;

  public static final int btn_sequential_exercises_chirld22_next_shape = 0x7f08010a;

  /**
   * The night and plain "previous" button backgrounds are 0x10b and 0x10c, the only day/night pair
   * among the btn_ constants.
   */
  public static final int btn_sequential_exercises_chirld22_previous_night_shape = 0x7f08010b;

  public static final int btn_sequential_exercises_chirld22_previous_shape = 0x7f08010c;

  public static final int btn_start_cyan_gradient = 0x7f08010d;

  public static final int btn_start_sequential_exercises_shape1 = 0x7f08010e;

  public static final int btn_start_sequential_exercises_shape2 = 0x7f08010f;

  public static final int btn_start_sequential_outline_shape = 0x7f080110;

  public static final int btn_update_tiku_confirm_shape = 0x7f080111;

  public static final int btn_vipmember_shape = 0x7f080112;

  public static final int btn_vipmember_shape2 = 0x7f080113;

  /**
   * dialog_loading at 0x11d follows btn_vipmember_shape2 at 0x113, and et_activation_shape then
   * skips to 0x11f.
   */
  public static final int dialog_loading = 0x7f08011d;

  public static final int et_activation_shape = 0x7f08011f;

  /**
   * fabulous_click at 0x16f follows et_activation_shape at 0x11f, the widest gap in the class:
   * entries 0x120 to 0x16e, 79 indices, belong to no field here.
   */
  public static final int fabulous_click = 0x7f08016f;

  public static final int ic_address_delete = 0x7f080170;

  public static final int ic_address_edit = 0x7f080171;

  /**
   * The launcher background and foreground drawables sit side by side at 0x174 and 0x175; entries
   * 0x172 and 0x173 after ic_address_edit have no field.
   */
  public static final int ic_launcher_background = 0x7f080174;

  public static final int ic_launcher_foreground = 0x7f080175;

  /**
   * ic_order_add at 0x17d follows ic_launcher_foreground at 0x175, so 0x176 to 0x17c have no field
   * in this class.
   */
  public static final int ic_order_add = 0x7f08017d;

  public static final int ic_order_alipay = 0x7f08017e;

  public static final int ic_order_number = 0x7f08017f;

  public static final int ic_order_pay_checked = 0x7f080180;

  public static final int ic_order_pay_normal = 0x7f080181;

  public static final int ic_order_wechat = 0x7f080182;

  public static final int ic_practice_answer_card = 0x7f080183;

  public static final int ic_stat_play = 0x7f080184;

  public static final int lab_selected_color = 0x7f080185;

  public static final int lab_selected_shape = 0x7f080186;

  public static final int line_theme = 0x7f080187;

  /**
   * main_select1 resumes at 0x191 after line_theme at 0x187; the five main_select* constants then
   * run contiguously to 0x195.
   */
  public static final int main_select1 = 0x7f080191;

  public static final int main_select2 = 0x7f080192;

  public static final int main_select3 = 0x7f080193;

  public static final int main_select_jiexian = 0x7f080194;

  public static final int main_select_shicao = 0x7f080195;

  /**
   * one_course_shape at 0x1b7 follows main_select_shicao at 0x195, a gap of 33 indices, 0x196 to
   * 0x1b6.
   */
  public static final int one_course_shape = 0x7f0801b7;

  public static final int progress_bar_ct = 0x7f0801b8;

  public static final int progress_shicao = 0x7f0801b9;

  public static final int progress_yati_course_horizontal = 0x7f0801ba;

  public static final int progress_zhangjie_horizontal = 0x7f0801bb;

  public static final int progressbar_down_tiku_horizontal = 0x7f0801bc;

  public static final int rounded_corners = 0x7f0801bd;

  public static final int select_tab_color = 0x7f0801be;

  /**
   * shape_80black_5 (0x1bf) and shape_black_5 (0x1c1) are separate entries with shape_bg_jiqiao
   * between them, because '8' sorts before 'b'.
   */
  public static final int shape_80black_5 = 0x7f0801bf;

  public static final int shape_bg_jiqiao = 0x7f0801c0;

  public static final int shape_black_5 = 0x7f0801c1;

  public static final int shape_blue = 0x7f0801c2;

  public static final int shape_daoxue = 0x7f0801c3;

  public static final int shape_f2f2f2_20 = 0x7f0801c4;

  public static final int shape_f2f2f2_8 = 0x7f0801c5;

  public static final int shape_f5f5f5_10 = 0x7f0801c6;

  public static final int shape_f5f5f5_5 = 0x7f0801c7;

  public static final int shape_gray = 0x7f0801c8;

  public static final int shape_line_babaaa = 0x7f0801c9;

  public static final int shape_theme_100 = 0x7f0801ca;

  public static final int shape_white_10 = 0x7f0801cb;

  public static final int shape_white_20 = 0x7f0801cc;

  public static final int shape_white_7 = 0x7f0801cd;

  public static final int shape_yebg_jiqiao = 0x7f0801ce;

  public static final int tag_checked_comment_shape = 0x7f0801cf;

  public static final int tag_default_comment_shape = 0x7f0801d0;

  public static final int test = 0x7f0801d1;

  /**
   * This is the highest value in the class, 0x7f0801f4, entry 500; it follows test at 0x1d1 (465),
   * leaving the 34 indices 0x1d2 to 0x1f3 without a field.
   */
  public static final int xiaofang_bg_fragment_new2_top_shape = 0x7f0801f4;
}
