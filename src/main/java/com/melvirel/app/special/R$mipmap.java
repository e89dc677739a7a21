/*
 * Maps drawable names to fixed integer IDs in the packed Android resource form. In that form the
 * top byte 0x7f marks the app's own package, the next byte 0x0f is the type byte shared by every
 * constant here, and the low 16 bits are the entry index. Other code passes these ints to Android
 * resource APIs such as ImageView.setImageResource or Resources.getDrawable, which resolve them
 * against the packaged resource table at run time. The class holds no mutable state and needs no
 * call order. It is a flat table of 563 compile-time constants and cannot be instantiated or
 * subclassed.
 */
package com.melvirel.app.special;

/**
 * The class is final, has only static members and a private constructor, so it works purely as a
 * namespace. Each field is a static final int set by a literal, which makes it a compile-time
 * constant that javac copies into every class reading it. Editing a value here therefore leaves
 * already-compiled callers holding the old number until they are rebuilt too.
 */
public final class R$mipmap {
  /**
   * This is entry index 0, the lowest value of the type. The names below are listed in ascending
   * character order and the entry index rises with them, so sorting the names and sorting the
   * values give the same sequence.
   */
  public static final int add_photos=0x7f0f0000;

  /**
   * Worked split of 0x7f0f0001: value & 0xFFFF gives entry 1, (value >> 16) & 0xFF gives 0x0f, and
   * value >>> 24 gives 0x7f. The type byte matches its neighbours, which is what lets one resource
   * type hold every constant in this class.
   */
  public static final int agree_sign_up=0x7f0f0001;

  public static final int array_right_bg=0x7f0f0002;

  public static final int arrow_right=0x7f0f0003;

  public static final int bg_comm_top2=0x7f0f0004;

  public static final int bg_create_card_blue=0x7f0f0005;

  public static final int bg_create_card_green=0x7f0f0006;

  public static final int bg_default_img001=0x7f0f0007;

  public static final int bg_default_img002=0x7f0f0008;

  public static final int bg_duanzi_default=0x7f0f0009;

  /**
   * The double underscore is part of the name and stays as written. Because '_' (0x5F) sorts below
   * lowercase letters, this name comes before bg_end_lianxian_bottom, which matches its lower
   * entry 0x0a against 0x0b.
   */
  public static final int bg_end_lianxi__percent=0x7f0f000a;

  public static final int bg_end_lianxian_bottom=0x7f0f000b;

  public static final int bg_end_lianxian_middle1=0x7f0f000c;

  public static final int bg_end_lianxian_middle2=0x7f0f000d;

  public static final int bg_end_lianxian_top=0x7f0f000e;

  public static final int bg_end_monikaoshi_middle1=0x7f0f000f;

  public static final int bg_end_monikaoshi_to_improve=0x7f0f0010;

  public static final int bg_end_monikaoshi_to_improve2=0x7f0f0011;

  public static final int bg_error_collect_num=0x7f0f0012;

  public static final int bg_exercises_duoxuan_no_select=0x7f0f0013;

  public static final int bg_exercises_duoxuan_select=0x7f0f0014;

  public static final int bg_exercises_select=0x7f0f0015;

  /**
   * This differs from bg_exercises_select above only by its _night suffix, and the two hold
   * distinct values (0x15 and 0x16). Choosing between them happens wherever a caller names one
   * constant or the other; neither value can be computed from the other except by relying on their
   * adjacency.
   */
  public static final int bg_exercises_select_night=0x7f0f0016;

  public static final int bg_first_select_subject_top=0x7f0f0017;

  public static final int bg_gerenbaoming_header=0x7f0f0018;

  public static final int bg_grades1_middle=0x7f0f0019;

  public static final int bg_grades1_middle_circle=0x7f0f001a;

  public static final int bg_grades1_top=0x7f0f001b;

  public static final int bg_jiexian_banner=0x7f0f001c;

  /**
   * The low 16 bits here are 0x001d, which is entry 29 and also the 30th field counted from
   * add_photos. Field position and entry index stay equal only up to
   * bg_zhangjielianxi_banner_play.
   */
  public static final int bg_jiexian_fanzhen_start_study=0x7f0f001d;

  public static final int bg_jiexian_home=0x7f0f001e;

  public static final int bg_jiexian_hot_wash=0x7f0f001f;

  public static final int bg_jiexian_industry=0x7f0f0020;

  public static final int bg_jiexian_schematic=0x7f0f0021;

  public static final int bg_jiexian_video_wash=0x7f0f0022;

  public static final int bg_jigouruzhu_header=0x7f0f0023;

  public static final int bg_jigouruzhu_item_title=0x7f0f0024;

  public static final int bg_jigouruzhu_upload_img_defualt=0x7f0f0025;

  public static final int bg_jingjian_tiku=0x7f0f0026;

  public static final int bg_jingjian_tiku2=0x7f0f0027;

  public static final int bg_kaoqian_miquan_top=0x7f0f0028;

  public static final int bg_kaoshi_gerenbaoming=0x7f0f0029;

  public static final int bg_kaoshi_middle_cool=0x7f0f002a;

  public static final int bg_kaoshi_middle_mock=0x7f0f002b;

  /**
   * The _cool, _mock and _warm suffixes sort alphabetically, so these three backgrounds take 0x2a,
   * 0x2b and 0x2c in that order. Their values carry no meaning beyond that ordering.
   */
  public static final int bg_kaoshi_middle_warm=0x7f0f002c;

  public static final int bg_kaoshi_monikaoshi=0x7f0f002d;

  public static final int bg_kaoshi_shunxulianti=0x7f0f002e;

  public static final int bg_kaoshi_tuantibaoming=0x7f0f002f;

  public static final int bg_kaoshi_zhengshuchaxun=0x7f0f0030;

  public static final int bg_login_wechat_top=0x7f0f0031;

  public static final int bg_main_baoming_120x80_default=0x7f0f0032;

  public static final int bg_main_baoming_banner1_default=0x7f0f0033;

  public static final int bg_main_baoming_banner2_default=0x7f0f0034;

  public static final int bg_main_me_header=0x7f0f0035;

  public static final int bg_main_me_header_function=0x7f0f0036;

  public static final int bg_me_activation=0x7f0f0037;

  public static final int bg_mine_jihuoma_dialog=0x7f0f0038;

  public static final int bg_monikaoshi=0x7f0f0039;

  public static final int bg_monikaoshi_agreen=0x7f0f003a;

  public static final int bg_my_vipmember_subject=0x7f0f003b;

  public static final int bg_my_vipmember_top=0x7f0f003c;

  public static final int bg_new_cuoti2_bottom=0x7f0f003d;

  public static final int bg_new_cuoti2_top=0x7f0f003e;

  public static final int bg_new_cuoti_cuoti_tip=0x7f0f003f;

  public static final int bg_paihangbang1_top=0x7f0f0040;

  public static final int bg_play_sequential_bottom=0x7f0f0041;

  /**
   * This is the _night partner of bg_play_sequential_bottom, one entry above at 0x41. As with the
   * other _night names, the pairing rests only on the names, so renaming one side breaks any
   * lookup keyed on the suffix.
   */
  public static final int bg_play_sequential_bottom_night=0x7f0f0042;

  public static final int bg_sart_sequential_exercises_middle1=0x7f0f0043;

  public static final int bg_sart_sequential_exercises_middle2=0x7f0f0044;

  public static final int bg_sart_sequential_exercises_middle3=0x7f0f0045;

  public static final int bg_sart_sequential_exercises_top=0x7f0f0046;

  public static final int bg_skill_item_num=0x7f0f0047;

  public static final int bg_splash_temp=0x7f0f0048;

  public static final int bg_splash_top=0x7f0f0049;

  public static final int bg_start_monikaoshi_top=0x7f0f004a;

  public static final int bg_student_comment_bottom=0x7f0f004b;

  public static final int bg_study_index=0x7f0f004c;

  public static final int bg_study_way_header=0x7f0f004d;

  public static final int bg_vip_item_num=0x7f0f004e;

  public static final int bg_vipmember_top1=0x7f0f004f;

  public static final int bg_vipmember_top2=0x7f0f0050;

  public static final int bg_vipmember_top3=0x7f0f0051;

  public static final int bg_yati_tab_chongyu_on=0x7f0f0052;

  public static final int bg_yati_tab_jinpo_on=0x7f0f0053;

  public static final int bg_yati_vip_chongyu_off=0x7f0f0054;

  public static final int bg_yati_vip_chongyu_on=0x7f0f0055;

  public static final int bg_yati_vip_faq_index=0x7f0f0056;

  public static final int bg_yati_vip_faq_mark=0x7f0f0057;

  public static final int bg_yati_vip_faq_title=0x7f0f0058;

  public static final int bg_yati_vip_jinpo_off=0x7f0f0059;

  public static final int bg_yati_vip_jinpo_on=0x7f0f005a;

  public static final int bg_zhangjie_num=0x7f0f005b;

  /**
   * Entry 0x5c (92) is the last value before a jump: the next constant is 0x67 (103). The values
   * 0x5d through 0x66 are skipped, ten values in all, so stepping from one ID to the next by
   * adding 1 fails across this point.
   */
  public static final int bg_zhangjielianxi_banner_play=0x7f0f005c;

  /**
   * Values resume at entry 0x67 and, from here to the end, climb by exactly one per field. Any
   * later field's entry index is therefore its 0-based field position plus 10, which accounts for
   * the skipped range.
   */
  public static final int btn_gerenbaoming_submit=0x7f0f0067;

  public static final int btn_grades_bottom=0x7f0f0068;

  public static final int btn_jingjian_tiku=0x7f0f0069;

  public static final int btn_login_wechat=0x7f0f006a;

  public static final int btn_start_cyan_gradient1=0x7f0f006b;

  public static final int btn_start_cyan_gradient2=0x7f0f006c;

  public static final int buy_vip_btn_bg=0x7f0f006d;

  public static final int change_subejct=0x7f0f006e;

  public static final int close_yati=0x7f0f006f;

  /**
   * The name is used exactly as written. Code referring to this drawable must spell it this way,
   * because Java resolves the field by that exact identifier and a near spelling is a compile
   * error, not a fallback.
   */
  public static final int clost_icon=0x7f0f0070;

  public static final int dagree_sign_up=0x7f0f0071;

  public static final int daogou_icon=0x7f0f0072;

  public static final int daoxue_icon=0x7f0f0073;

  public static final int datijiqiao_icon=0x7f0f0074;

  public static final int delete_theme=0x7f0f0075;

  public static final int dialog_close_icon=0x7f0f0076;

  public static final int dialog_loading_img=0x7f0f0077;

  public static final int dialog_rating_off=0x7f0f0078;

  public static final int dialog_rating_on=0x7f0f0079;

  public static final int dmsg_send=0x7f0f007a;

  public static final int dy_daoxue_icon=0x7f0f007b;

  public static final int dy_kuaisutonguo=0x7f0f007c;

  public static final int dy_vip_ad=0x7f0f007d;

  public static final int edit_comment=0x7f0f007e;

  public static final int edit_delete_icon=0x7f0f007f;

  public static final int exci_bg=0x7f0f0080;

  public static final int exci_bg_night=0x7f0f0081;

  public static final int fabulous_false=0x7f0f0082;

  public static final int fabulous_true=0x7f0f0083;

  public static final int free_living_b=0x7f0f0084;

  public static final int gaoya_course_icon=0x7f0f0085;

  public static final int half_star_bg=0x7f0f0086;

  public static final int header_bg=0x7f0f0087;

  public static final int home_top_sel_hover=0x7f0f0088;

  public static final int ic_address_empty=0x7f0f0089;

  public static final int ic_address_pin=0x7f0f008a;

  /**
   * "off" sorts before "on" because 'f' < 'n', so the off state gets the lower value (0x8b) and on
   * gets 0x8c. A toggle that picks between the two must name each constant explicitly.
   */
  public static final int ic_error_collect_switch_off=0x7f0f008b;

  public static final int ic_error_collect_switch_on=0x7f0f008c;

  public static final int ic_home_goods_study=0x7f0f008d;

  public static final int ic_kaoshi_go_exam_arrow=0x7f0f008e;

  public static final int ic_kaoshi_middle_cert=0x7f0f008f;

  public static final int ic_kaoshi_middle_chart=0x7f0f0090;

  public static final int ic_kaoshi_middle_share=0x7f0f0091;

  /**
   * The _fast and _steady variants sit at 0x92 and 0x93, next to each other only because of
   * alphabetical order. Code choosing between them has to map its own state to one of the two
   * names.
   */
  public static final int ic_kaoshi_middle_time_fast=0x7f0f0092;

  public static final int ic_kaoshi_middle_time_steady=0x7f0f0093;

  /**
   * Worked number: 0x7f0f0094 has entry 0x94 = 148. With the ten-value gap above, that puts it at
   * 0-based field position 148 − 10 = 138. ic_launcher_round follows at 149.
   */
  public static final int ic_launcher=0x7f0f0094;

  public static final int ic_launcher_round=0x7f0f0095;

  public static final int ic_study_back=0x7f0f0096;

  public static final int ic_study_bulb=0x7f0f0097;

  public static final int ic_study_chart=0x7f0f0098;

  public static final int ic_study_clock_green=0x7f0f0099;

  public static final int ic_study_clock_orange=0x7f0f009a;

  public static final int ic_study_doc=0x7f0f009b;

  public static final int ic_study_error=0x7f0f009c;

  /**
   * Zero-padded suffixes 01 to 06 make character order equal numeric order, so this series fills
   * the contiguous range 0x9d to 0xa2. For n from 1 to 6, ic_study_num_01 + (n − 1) yields the
   * matching constant only while the range stays unbroken.
   */
  public static final int ic_study_num_01=0x7f0f009d;

  public static final int ic_study_num_02=0x7f0f009e;

  public static final int ic_study_num_03=0x7f0f009f;

  public static final int ic_study_num_04=0x7f0f00a0;

  public static final int ic_study_num_05=0x7f0f00a1;

  public static final int ic_study_num_06=0x7f0f00a2;

  public static final int ic_study_pencil=0x7f0f00a3;

  public static final int ic_yati_chapter=0x7f0f00a4;

  public static final int ic_yati_clock_green=0x7f0f00a5;

  public static final int ic_yati_doc=0x7f0f00a6;

  public static final int ic_yati_error=0x7f0f00a7;

  public static final int ic_yati_exam=0x7f0f00a8;

  public static final int ic_yati_skill=0x7f0f00a9;

  public static final int ic_yati_stopwatch=0x7f0f00aa;

  public static final int ic_yati_tab_chongyu=0x7f0f00ab;

  public static final int ic_yati_tab_chongyu_title=0x7f0f00ac;

  public static final int ic_yati_tab_jinpo=0x7f0f00ad;

  public static final int ic_yati_tab_jinpo_title=0x7f0f00ae;

  public static final int ic_yati_time=0x7f0f00af;

  public static final int ic_yati_xiaoti=0x7f0f00b0;

  /**
   * The ic_ prefix sorts before icon_ because '_' (0x5F) is below 'o' (0x6F). That is why the
   * whole ic_ block ends here at 0xb1, just before the first icon_ entry at 0xb5.
   */
  public static final int ic_zhangjie_corner=0x7f0f00b1;

  public static final int ic_zhangjie_practice=0x7f0f00b2;

  public static final int ic_zhangjie_skill=0x7f0f00b3;

  public static final int ic_zhangjie_video=0x7f0f00b4;

  public static final int icon_baoming_zixun=0x7f0f00b5;

  /**
   * The eight title entries use single-digit suffixes 1 to 8 and occupy 0xb6 to 0xbd in numeric
   * order. A suffix of 10 or more would sort between 1 and 2 and break that correspondence.
   */
  public static final int icon_baomingxuzhi_title1=0x7f0f00b6;

  public static final int icon_baomingxuzhi_title2=0x7f0f00b7;

  public static final int icon_baomingxuzhi_title3=0x7f0f00b8;

  public static final int icon_baomingxuzhi_title4=0x7f0f00b9;

  public static final int icon_baomingxuzhi_title5=0x7f0f00ba;

  public static final int icon_baomingxuzhi_title6=0x7f0f00bb;

  public static final int icon_baomingxuzhi_title7=0x7f0f00bc;

  public static final int icon_baomingxuzhi_title8=0x7f0f00bd;

  public static final int icon_black_return=0x7f0f00be;

  /**
   * This is the _night partner of icon_black_return at 0xbe. Any day or night switch for the
   * return arrow has to name one of these two values.
   */
  public static final int icon_black_return_night=0x7f0f00bf;

  public static final int icon_black_xx=0x7f0f00c0;

  public static final int icon_changkaokemu_person=0x7f0f00c1;

  public static final int icon_changkaokemu_submit=0x7f0f00c2;

  public static final int icon_collect_clear=0x7f0f00c3;

  public static final int icon_comm_fail=0x7f0f00c4;

  public static final int icon_comm_nodata=0x7f0f00c5;

  public static final int icon_comm_nodata_small=0x7f0f00c6;

  public static final int icon_comm_return=0x7f0f00c7;

  public static final int icon_create_arrow=0x7f0f00c8;

  public static final int icon_create_close=0x7f0f00c9;

  public static final int icon_create_home_circuit=0x7f0f00ca;

  public static final int icon_create_home_diagram=0x7f0f00cb;

  public static final int icon_create_industry_circuit=0x7f0f00cc;

  public static final int icon_create_industry_diagram=0x7f0f00cd;

  public static final int icon_cuotiku_middle_tip=0x7f0f00ce;

  public static final int icon_cuotiku_to_study_next=0x7f0f00cf;

  /**
   * The base name icon_cuotiku_top at 0xd0 sorts before its _circle1 to _circle5 variants, so
   * those five take 0xd1 to 0xd5. Circle n therefore equals icon_cuotiku_top + n for n from 1 to
   * 5.
   */
  public static final int icon_cuotiku_top=0x7f0f00d0;

  public static final int icon_cuotiku_top_circle1=0x7f0f00d1;

  public static final int icon_cuotiku_top_circle2=0x7f0f00d2;

  public static final int icon_cuotiku_top_circle3=0x7f0f00d3;

  public static final int icon_cuotiku_top_circle4=0x7f0f00d4;

  public static final int icon_cuotiku_top_circle5=0x7f0f00d5;

  public static final int icon_delete_select_pic=0x7f0f00d6;

  public static final int icon_dialog_bottom_close=0x7f0f00d7;

  public static final int icon_dialog_excercise_set_switch_off=0x7f0f00d8;

  public static final int icon_dialog_excercise_set_switch_on=0x7f0f00d9;

  public static final int icon_dialog_kaoshi_out_time=0x7f0f00da;

  public static final int icon_dialog_return_monikaoshi_middle=0x7f0f00db;

  /**
   * Labels 1 to 4 for this dialog sit consecutively at 0xdc to 0xdf, so index arithmetic from
   * label1 covers exactly four values.
   */
  public static final int icon_dialog_vip_return_label1=0x7f0f00dc;

  public static final int icon_dialog_vip_return_label2=0x7f0f00dd;

  public static final int icon_dialog_vip_return_label3=0x7f0f00de;

  public static final int icon_dialog_vip_return_label4=0x7f0f00df;

  public static final int icon_down_tiku=0x7f0f00e0;

  public static final int icon_end_lianxi_leiji_tip=0x7f0f00e1;

  public static final int icon_end_lianxian_bottom=0x7f0f00e2;

  public static final int icon_end_monikaoshi_bencicuoti=0x7f0f00e3;

  public static final int icon_end_monikaoshi_chongxinkaoshi=0x7f0f00e4;

  /**
   * These four circle entries, 0xe5 to 0xe8, are consecutive. They sit between bencicuoti and
   * chongxinkaoshi on one side and huigushijuan on the other, purely by name order.
   */
  public static final int icon_end_monikaoshi_circle1=0x7f0f00e5;

  public static final int icon_end_monikaoshi_circle2=0x7f0f00e6;

  public static final int icon_end_monikaoshi_circle3=0x7f0f00e7;

  public static final int icon_end_monikaoshi_circle4=0x7f0f00e8;

  public static final int icon_end_monikaoshi_huigushijuan=0x7f0f00e9;

  public static final int icon_end_monikaoshi_to_improve_next=0x7f0f00ea;

  public static final int icon_end_monikaoshi_top=0x7f0f00eb;

  public static final int icon_error_collect_banner=0x7f0f00ec;

  public static final int icon_everyday_excercise_label=0x7f0f00ed;

  public static final int icon_excercises_danxuanti=0x7f0f00ee;

  public static final int icon_excercises_duoxuan=0x7f0f00ef;

  public static final int icon_excercises_panduanti=0x7f0f00f0;

  public static final int icon_exercises_listener=0x7f0f00f1;

  public static final int icon_exercises_read=0x7f0f00f2;

  public static final int icon_exercises_select_correct=0x7f0f00f3;

  public static final int icon_exercises_select_incorrect=0x7f0f00f4;

  public static final int icon_exercises_video=0x7f0f00f5;

  public static final int icon_first_select_subject_arrow=0x7f0f00f6;

  public static final int icon_first_select_subject_baoming_dagou_no=0x7f0f00f7;

  public static final int icon_first_select_subject_baoming_dagou_yes=0x7f0f00f8;

  public static final int icon_first_select_subject_baoming_no=0x7f0f00f9;

  public static final int icon_first_select_subject_baoming_yes=0x7f0f00fa;

  public static final int icon_first_select_subject_location=0x7f0f00fb;

  public static final int icon_first_select_subject_subject=0x7f0f00fc;

  public static final int icon_follow_avatar=0x7f0f00fd;

  public static final int icon_gerenbaoming_arrow_down=0x7f0f00fe;

  public static final int icon_gerenbaoming_infotitle_left=0x7f0f00ff;

  public static final int icon_gerenbaoming_infotitle_right=0x7f0f0100;

  public static final int icon_grades1_history=0x7f0f0101;

  public static final int icon_grades_go_kaoshi=0x7f0f0102;

  public static final int icon_grades_go_kaoshi1=0x7f0f0103;

  public static final int icon_gray_arrow_right=0x7f0f0104;

  /**
   * The plain name icon_gray_arrow_right (0x104) sorts before its 2 and 3 variants (0x105, 0x106).
   * The unsuffixed name counts as the first member of the series.
   */
  public static final int icon_gray_arrow_right2=0x7f0f0105;

  public static final int icon_gray_arrow_right3=0x7f0f0106;

  public static final int icon_gray_circle_return=0x7f0f0107;

  public static final int icon_gray_me_header_default=0x7f0f0108;

  public static final int icon_info_jiucuo_add_img=0x7f0f0109;

  public static final int icon_jiexian_220=0x7f0f010a;

  public static final int icon_jiexian_380=0x7f0f010b;

  public static final int icon_jiexian_add=0x7f0f010c;

  public static final int icon_jiexian_bulb=0x7f0f010d;

  public static final int icon_jiexian_calc=0x7f0f010e;

  public static final int icon_jiexian_circuit=0x7f0f010f;

  public static final int icon_jiexian_component=0x7f0f0110;

  public static final int icon_jiexian_go=0x7f0f0111;

  /**
   * icon_jiexian_go at 0x111 and icon_jiexian_go2 at 0x112 are separate drawables. The shorter
   * name sorts first because it is a prefix of the longer one.
   */
  public static final int icon_jiexian_go2=0x7f0f0112;

  public static final int icon_jiexian_high=0x7f0f0113;

  public static final int icon_jiexian_hot=0x7f0f0114;

  public static final int icon_jiexian_like=0x7f0f0115;

  /**
   * The _on form follows the plain icon_jiexian_like by one entry (0x115, 0x116). The same prefix
   * rule places icon_jiexian_star_on one entry after icon_jiexian_star.
   */
  public static final int icon_jiexian_like_on=0x7f0f0116;

  public static final int icon_jiexian_more=0x7f0f0117;

  public static final int icon_jiexian_motor=0x7f0f0118;

  public static final int icon_jiexian_play=0x7f0f0119;

  public static final int icon_jiexian_play_cover=0x7f0f011a;

  public static final int icon_jiexian_practice=0x7f0f011b;

  public static final int icon_jiexian_schematic=0x7f0f011c;

  public static final int icon_jiexian_star=0x7f0f011d;

  public static final int icon_jiexian_star_on=0x7f0f011e;

  public static final int icon_jiexian_title_home=0x7f0f011f;

  public static final int icon_jiexian_title_schematic=0x7f0f0120;

  public static final int icon_jiexian_tool=0x7f0f0121;

  public static final int icon_jigouruzhu_arrow_down=0x7f0f0122;

  /**
   * The jitouruzhu names differ from the jigouruzhu name just above by one letter, and sort after
   * it because 'g' < 't'. They must be referenced with the exact spelling shown, or the build
   * fails.
   */
  public static final int icon_jitouruzhu_item1_label1=0x7f0f0123;

  public static final int icon_jitouruzhu_item1_label2=0x7f0f0124;

  public static final int icon_jitouruzhu_item1_label3=0x7f0f0125;

  public static final int icon_jitouruzhu_item1_label4=0x7f0f0126;

  public static final int icon_jitouruzhu_item2_arrow=0x7f0f0127;

  public static final int icon_jitouruzhu_item2_step1=0x7f0f0128;

  public static final int icon_jitouruzhu_item2_step2=0x7f0f0129;

  public static final int icon_jitouruzhu_item2_step3=0x7f0f012a;

  public static final int icon_jitouruzhu_item2_step4=0x7f0f012b;

  public static final int icon_kaoqian_miquan_item1=0x7f0f012c;

  public static final int icon_kaoqian_miquan_item2=0x7f0f012d;

  public static final int icon_kaoqian_miquan_item3=0x7f0f012e;

  public static final int icon_kaoqian_miquan_item4=0x7f0f012f;

  public static final int icon_kaoshi_chengjidan=0x7f0f0130;

  public static final int icon_kaoshi_cuotiku=0x7f0f0131;

  /**
   * The six entries 1 to 6 run consecutively from 0x132 to 0x137. Single-digit suffixes keep their
   * value order equal to their numeric order.
   */
  public static final int icon_kaoshi_diangongjisuan1=0x7f0f0132;

  public static final int icon_kaoshi_diangongjisuan2=0x7f0f0133;

  public static final int icon_kaoshi_diangongjisuan3=0x7f0f0134;

  public static final int icon_kaoshi_diangongjisuan4=0x7f0f0135;

  public static final int icon_kaoshi_diangongjisuan5=0x7f0f0136;

  public static final int icon_kaoshi_diangongjisuan6=0x7f0f0137;

  public static final int icon_kaoshi_go_next=0x7f0f0138;

  public static final int icon_kaoshi_huiyuan=0x7f0f0139;

  public static final int icon_kaoshi_info_tip_arrow_left=0x7f0f013a;

  public static final int icon_kaoshi_info_tip_arrow_right=0x7f0f013b;

  public static final int icon_kaoshi_jingjianzuoti=0x7f0f013c;

  public static final int icon_kaoshi_kaoqianmijuan=0x7f0f013d;

  public static final int icon_kaoshi_kuaisubeiti=0x7f0f013e;

  public static final int icon_kaoshi_meiriyilian=0x7f0f013f;

  public static final int icon_kaoshi_shicao_gaoxiaoxunlian_cankaoliucheng=0x7f0f0140;

  public static final int icon_kaoshi_shicao_gaoxiaoxunlian_introduce=0x7f0f0141;

  public static final int icon_kaoshi_shicao_gaoxiaoxunlian_tongguanjiqiao=0x7f0f0142;

  public static final int icon_kaoshi_shicao_kaoshishipin_watch=0x7f0f0143;

  public static final int icon_kaoshi_shicao_video_play=0x7f0f0144;

  public static final int icon_kaoshi_shoucangjia=0x7f0f0145;

  public static final int icon_kaoshi_switch_subject=0x7f0f0146;

  public static final int icon_kaoshi_zhuanxianglianxi=0x7f0f0147;

  public static final int icon_login_home_line=0x7f0f0148;

  public static final int icon_login_home_line_end=0x7f0f0149;

  public static final int icon_login_home_line_start=0x7f0f014a;

  public static final int icon_login_home_weichat=0x7f0f014b;

  public static final int icon_login_wechat_logo=0x7f0f014c;

  public static final int icon_main_baoming_changkaotuijian_nodata=0x7f0f014d;

  public static final int icon_main_baoming_chengjichaxun=0x7f0f014e;

  public static final int icon_main_baoming_gerenbaoming=0x7f0f014f;

  public static final int icon_main_baoming_jigouruzhu=0x7f0f0150;

  /**
   * The _select and _unselect names for this tab are not adjacent. icon_main_baoming_tuantibaoming
   * at 0x152 sorts between them, giving 0x151 and 0x153, so pairing tab states by adding 1 to a
   * select ID would pick the wrong drawable.
   */
  public static final int icon_main_baoming_select=0x7f0f0151;

  public static final int icon_main_baoming_tuantibaoming=0x7f0f0152;

  public static final int icon_main_baoming_unselect=0x7f0f0153;

  public static final int icon_main_baoming_xuzhi=0x7f0f0154;

  /**
   * Here the select and unselect pair is adjacent (0x155, 0x156) because no other name sorts
   * between them. The jiexian, kaoshi, mine, shicao and souti tab pairs below follow the same
   * adjacent pattern.
   */
  public static final int icon_main_dongtai_select=0x7f0f0155;

  public static final int icon_main_dongtai_unselect=0x7f0f0156;

  public static final int icon_main_jiexian_select=0x7f0f0157;

  public static final int icon_main_jiexian_unselect=0x7f0f0158;

  public static final int icon_main_kaoshi_select=0x7f0f0159;

  public static final int icon_main_kaoshi_unselect=0x7f0f015a;

  public static final int icon_main_kefu=0x7f0f015b;

  public static final int icon_main_list_location=0x7f0f015c;

  public static final int icon_main_list_location_small=0x7f0f015d;

  public static final int icon_main_list_vip=0x7f0f015e;

  public static final int icon_main_location=0x7f0f015f;

  public static final int icon_main_me_header_activation=0x7f0f0160;

  public static final int icon_main_me_header_bill=0x7f0f0161;

  public static final int icon_main_me_header_certificate_query=0x7f0f0162;

  public static final int icon_main_me_header_my_tiezi=0x7f0f0163;

  public static final int icon_main_me_item_address=0x7f0f0164;

  public static final int icon_main_me_item_city=0x7f0f0165;

  public static final int icon_main_me_item_help=0x7f0f0166;

  public static final int icon_main_me_item_kefu=0x7f0f0167;

  public static final int icon_main_me_item_repeat_record=0x7f0f0168;

  public static final int icon_main_me_item_set=0x7f0f0169;

  public static final int icon_main_me_item_switch_subject=0x7f0f016a;

  public static final int icon_main_me_share_line=0x7f0f016b;

  /**
   * The share icons run from _line at 0x16b through _wechat_friend at 0x16f in name order. _wechat
   * sorts before _wechat_friend because it is a prefix of it.
   */
  public static final int icon_main_me_share_qq=0x7f0f016c;

  public static final int icon_main_me_share_qq_zone=0x7f0f016d;

  public static final int icon_main_me_share_wechat=0x7f0f016e;

  public static final int icon_main_me_share_wechat_friend=0x7f0f016f;

  public static final int icon_main_mine_select=0x7f0f0170;

  public static final int icon_main_mine_unselect=0x7f0f0171;

  public static final int icon_main_shicao_select=0x7f0f0172;

  public static final int icon_main_shicao_unselect=0x7f0f0173;

  public static final int icon_main_souti_select=0x7f0f0174;

  public static final int icon_main_souti_unselect=0x7f0f0175;

  public static final int icon_main_zhangjie=0x7f0f0176;

  public static final int icon_me_collect=0x7f0f0177;

  public static final int icon_me_fans=0x7f0f0178;

  public static final int icon_me_follow=0x7f0f0179;

  public static final int icon_me_geren_info_next=0x7f0f017a;

  public static final int icon_me_header_default=0x7f0f017b;

  public static final int icon_me_sim=0x7f0f017c;

  public static final int icon_monikaoshi_agreen_yes=0x7f0f017d;

  public static final int icon_my_vipmember_study=0x7f0f017e;

  public static final int icon_my_vipmember_subject=0x7f0f017f;

  public static final int icon_new_cuoti_delete=0x7f0f0180;

  /**
   * The onelogin privacy pair (0x181, 0x182) and the plain privacy pair further down (0x193,
   * 0x194) are independent constants. Each pair puts _select below _unselect because 's' < 'u'.
   */
  public static final int icon_onelogin_privacy_select=0x7f0f0181;

  public static final int icon_onelogin_privacy_unselect=0x7f0f0182;

  public static final int icon_onkeylogin_phone=0x7f0f0183;

  public static final int icon_online_consult_call=0x7f0f0184;

  public static final int icon_online_consult_go=0x7f0f0185;

  public static final int icon_online_consult_phone=0x7f0f0186;

  public static final int icon_online_consult_qq=0x7f0f0187;

  public static final int icon_online_consult_weixin=0x7f0f0188;

  public static final int icon_paihangbang1_sort1=0x7f0f0189;

  public static final int icon_paihangbang1_sort2=0x7f0f018a;

  public static final int icon_paihangbang1_sort3=0x7f0f018b;

  public static final int icon_pay_select=0x7f0f018c;

  public static final int icon_pay_unselect=0x7f0f018d;

  public static final int icon_play_exercises_indicator=0x7f0f018e;

  public static final int icon_play_exercises_play=0x7f0f018f;

  public static final int icon_play_sequential_exercise_off=0x7f0f0190;

  public static final int icon_play_sequential_exercise_on=0x7f0f0191;

  public static final int icon_play_sequential_exercises_bottom_all=0x7f0f0192;

  public static final int icon_privacy_select=0x7f0f0193;

  public static final int icon_privacy_unselect=0x7f0f0194;

  public static final int icon_select_province_location=0x7f0f0195;

  public static final int icon_select_subject_right1_title=0x7f0f0196;

  public static final int icon_sequential_exercises_bottom_all=0x7f0f0197;

  public static final int icon_sequential_exercises_bottom_collect=0x7f0f0198;

  public static final int icon_sequential_exercises_bottom_collect_no=0x7f0f0199;

  public static final int icon_sequential_exercises_bottom_correct=0x7f0f019a;

  public static final int icon_sequential_exercises_bottom_delete=0x7f0f019b;

  public static final int icon_sequential_exercises_bottom_incorrect=0x7f0f019c;

  /**
   * The night collect icons follow the day ones with _night inserted before _collect rather than
   * appended. As a result they sort after _incorrect and land at 0x19d and 0x19e, not next to
   * their day forms at 0x198 and 0x199.
   */
  public static final int icon_sequential_exercises_bottom_night_collect=0x7f0f019d;

  public static final int icon_sequential_exercises_bottom_night_collect_no=0x7f0f019e;

  public static final int icon_sequential_exercises_top_downtime=0x7f0f019f;

  /**
   * The top-bar night variants are appended with a _night suffix, so each one sits directly after
   * its day form: downtime at 0x19f and 0x1a0, setting at 0x1a1 and 0x1a2.
   */
  public static final int icon_sequential_exercises_top_downtime_night=0x7f0f01a0;

  public static final int icon_sequential_exercises_top_setting=0x7f0f01a1;

  public static final int icon_sequential_exercises_top_setting_night=0x7f0f01a2;

  public static final int icon_setting_about_me=0x7f0f01a3;

  public static final int icon_setting_clean_cache=0x7f0f01a4;

  public static final int icon_setting_destroy_login=0x7f0f01a5;

  public static final int icon_setting_exit_login=0x7f0f01a6;

  public static final int icon_setting_feedback=0x7f0f01a7;

  public static final int icon_setting_praise=0x7f0f01a8;

  public static final int icon_setting_privacy=0x7f0f01a9;

  public static final int icon_setting_xieyi=0x7f0f01aa;

  public static final int icon_shicao_banner=0x7f0f01ab;

  public static final int icon_shicao_card_decor=0x7f0f01ac;

  public static final int icon_shicao_clock=0x7f0f01ad;

  public static final int icon_shicao_exam=0x7f0f01ae;

  public static final int icon_shicao_index=0x7f0f01af;

  public static final int icon_shicao_point=0x7f0f01b0;

  public static final int icon_shicao_practice=0x7f0f01b1;

  public static final int icon_shicao_reset=0x7f0f01b2;

  public static final int icon_shicao_sim=0x7f0f01b3;

  public static final int icon_shicao_video=0x7f0f01b4;

  public static final int icon_shicao_vip=0x7f0f01b5;

  public static final int icon_splash_bottom_desc1=0x7f0f01b6;

  public static final int icon_start_sequential_back=0x7f0f01b7;

  public static final int icon_start_sequential_banner=0x7f0f01b8;

  public static final int icon_start_sequential_collect_next=0x7f0f01b9;

  public static final int icon_start_sequential_cuoti_next=0x7f0f01ba;

  public static final int icon_start_sequential_exercises_cuotiku=0x7f0f01bb;

  public static final int icon_start_sequential_exercises_kaoqianmiquan=0x7f0f01bc;

  public static final int icon_start_sequential_exercises_next=0x7f0f01bd;

  public static final int icon_start_sequential_exercises_weizuolianxi=0x7f0f01be;

  public static final int icon_start_sequential_exercises_zhuanxianglianxi=0x7f0f01bf;

  public static final int icon_start_sequential_recommend=0x7f0f01c0;

  public static final int icon_start_sequential_reset=0x7f0f01c1;

  public static final int icon_start_sequential_weizuo_next=0x7f0f01c2;

  public static final int icon_subject_detail_bottom_write_tip=0x7f0f01c3;

  public static final int icon_subject_detail_jieshao_person=0x7f0f01c4;

  public static final int icon_subject_detail_mulu_play=0x7f0f01c5;

  public static final int icon_subject_detail_mulu_sort=0x7f0f01c6;

  /**
   * Labels 1 to 6 occupy 0x1c7 to 0x1cc. The tuanduibaoming spelling is kept as written and sorts
   * separately from the tuantibaoming names earlier in the class.
   */
  public static final int icon_tuanduibaoming_label1=0x7f0f01c7;

  public static final int icon_tuanduibaoming_label2=0x7f0f01c8;

  public static final int icon_tuanduibaoming_label3=0x7f0f01c9;

  public static final int icon_tuanduibaoming_label4=0x7f0f01ca;

  public static final int icon_tuanduibaoming_label5=0x7f0f01cb;

  public static final int icon_tuanduibaoming_label6=0x7f0f01cc;

  public static final int icon_tuijianjigou_submit=0x7f0f01cd;

  public static final int icon_update_tiku=0x7f0f01ce;

  public static final int icon_video_full=0x7f0f01cf;

  public static final int icon_video_play=0x7f0f01d0;

  public static final int icon_video_play_small=0x7f0f01d1;

  public static final int icon_vip_chongyu_tip=0x7f0f01d2;

  public static final int icon_vip_jinpo_tip=0x7f0f01d3;

  public static final int icon_vip_member_jingjian=0x7f0f01d4;

  public static final int icon_vip_member_mijuan=0x7f0f01d5;

  /**
   * Steps 1 to 4 are consecutive at 0x1d6 to 0x1d9, so step n equals icon_vipmember_step1 + (n −
   * 1) for n from 1 to 4.
   */
  public static final int icon_vipmember_step1=0x7f0f01d6;

  public static final int icon_vipmember_step2=0x7f0f01d7;

  public static final int icon_vipmember_step3=0x7f0f01d8;

  public static final int icon_vipmember_step4=0x7f0f01d9;

  public static final int icon_wechat_pay=0x7f0f01da;

  public static final int icon_white_return_left=0x7f0f01db;

  public static final int icon_zhangjie_skill=0x7f0f01dc;

  public static final int icon_zhifubao_pay=0x7f0f01dd;

  public static final int icon_zhuanxiang_arrow=0x7f0f01de;

  public static final int icon_zhuanxiang_correct=0x7f0f01df;

  public static final int icon_zhuanxiang_duoxuan=0x7f0f01e0;

  public static final int icon_zhuanxiang_error=0x7f0f01e1;

  public static final int icon_zhuanxiang_lianxi_next=0x7f0f01e2;

  /**
   * Options a to d take 0x1e3 to 0x1e6 in letter order. A zero-based option index i from 0 to 3
   * maps to icon_zhuanxiang_option_a + i while these four stay contiguous.
   */
  public static final int icon_zhuanxiang_option_a=0x7f0f01e3;

  public static final int icon_zhuanxiang_option_b=0x7f0f01e4;

  public static final int icon_zhuanxiang_option_c=0x7f0f01e5;

  public static final int icon_zhuanxiang_option_d=0x7f0f01e6;

  public static final int icon_zhuanxiang_panduan=0x7f0f01e7;

  public static final int icon_zhuanxiang_weizuo=0x7f0f01e8;

  public static final int icon_zhuanxiang_xuanze=0x7f0f01e9;

  public static final int icon_zhuanxiang_yizuo=0x7f0f01ea;

  /**
   * The name is kept exactly as it stands. The entry value is 0x1eb, and nothing in this class
   * gives it any meaning beyond that.
   */
  public static final int j100=0x7f0f01eb;

  public static final int jigou_join_us=0x7f0f01ec;

  public static final int jigou_vip_lab=0x7f0f01ed;

  public static final int jingjian_zuoti_banner=0x7f0f01ee;

  public static final int juxin_hezuo_bg=0x7f0f01ef;

  public static final int labao_icon=0x7f0f01f0;

  public static final int lanren_tingti=0x7f0f01f1;

  public static final int leave_message=0x7f0f01f2;

  public static final int lianxi_icon=0x7f0f01f3;

  public static final int liji_buy_bg=0x7f0f01f4;

  /**
   * This short name sorts between liji_buy_bg and living_icon, since "lij" < "lin" < "liv". It is
   * a resource name like the others and has no special handling here.
   */
  public static final int line=0x7f0f01f5;

  public static final int living_icon=0x7f0f01f6;

  /**
   * load_image comes before loading because '_' sorts below 'i', giving 0x1f7 and 0x1f8.
   */
  public static final int load_image=0x7f0f01f7;

  public static final int loading=0x7f0f01f8;

  public static final int main3_add_dynamic=0x7f0f01f9;

  public static final int mainfei_zixun_bg3=0x7f0f01fa;

  public static final int my_active_icon=0x7f0f01fb;

  public static final int my_check_icon=0x7f0f01fc;

  public static final int my_dongtai_icon=0x7f0f01fd;

  public static final int my_share_icon=0x7f0f01fe;

  public static final int one_course_banner=0x7f0f01ff;

  public static final int panduan_jingxuankaoti=0x7f0f0200;

  /**
   * The three pay_way icons run 1 to 3 at 0x201 to 0x203, consecutive and in numeric order.
   */
  public static final int pay_way_icon1=0x7f0f0201;

  public static final int pay_way_icon2=0x7f0f0202;

  public static final int pay_way_icon3=0x7f0f0203;

  public static final int phone_call=0x7f0f0204;

  public static final int play_video_img=0x7f0f0205;

  public static final int question_bq=0x7f0f0206;

  public static final int rating_off=0x7f0f0207;

  public static final int rating_on=0x7f0f0208;

  public static final int reset_icon=0x7f0f0209;

  public static final int rl_close=0x7f0f020a;

  public static final int select_course_bg=0x7f0f020b;

  public static final int select_course_left=0x7f0f020c;

  public static final int select_photo_img=0x7f0f020d;

  public static final int selected_lab_bg=0x7f0f020e;

  public static final int shicao_buy_bg=0x7f0f020f;

  public static final int shicao_lianxi_icon=0x7f0f0210;

  public static final int sign_up_btn=0x7f0f0211;

  public static final int skill_course_banner=0x7f0f0212;

  public static final int skill_icon11=0x7f0f0213;

  public static final int step_cuotishouc=0x7f0f0214;

  public static final int step_daoxue2=0x7f0f0215;

  /**
   * The word-named steps sort alphabetically, not by step number: four (0x216), one (0x217), three
   * (0x219), two (0x21a), with step_skill in between. Code that orders steps must list the
   * constants by name rather than by value.
   */
  public static final int step_four=0x7f0f0216;

  public static final int step_one=0x7f0f0217;

  public static final int step_skill=0x7f0f0218;

  public static final int step_three=0x7f0f0219;

  public static final int step_two=0x7f0f021a;

  public static final int step_yati=0x7f0f021b;

  /**
   * The stop_ entries show the same effect: five, four, moni, one, three, two at 0x21c to 0x221.
   * Their values follow spelling, not the numbers the words name.
   */
  public static final int stop_five=0x7f0f021c;

  public static final int stop_four=0x7f0f021d;

  public static final int stop_moni=0x7f0f021e;

  public static final int stop_one=0x7f0f021f;

  public static final int stop_three=0x7f0f0220;

  public static final int stop_two=0x7f0f0221;

  public static final int student_comment_bg2=0x7f0f0222;

  public static final int study_methon=0x7f0f0223;

  public static final int teacher_bg=0x7f0f0224;

  public static final int teacher_join_us=0x7f0f0225;

  /**
   * The zero-padded 01 and 02 suffixes give 0x226 and 0x227, consecutive and in numeric order.
   */
  public static final int teacher_sign_up_01=0x7f0f0226;

  public static final int teacher_sign_up_02=0x7f0f0227;

  public static final int tiku_vip_btn_bg=0x7f0f0228;

  public static final int tiku_vip_jiantou_bg=0x7f0f0229;

  public static final int time_icon=0x7f0f022a;

  public static final int update_app_bg=0x7f0f022b;

  public static final int update_app_btn_bg=0x7f0f022c;

  public static final int video_open_icon=0x7f0f022d;

  public static final int video_pause=0x7f0f022e;

  public static final int vip_dy=0x7f0f022f;

  public static final int vip_video_bg=0x7f0f0230;

  /**
   * The xiaofang_ names sort under 'x', far from their bg_ counterparts. For example,
   * xiaofang_bg_jingjian_tiku is 0x231 while bg_jingjian_tiku is 0x26, so the variant cannot be
   * found from the base value.
   */
  public static final int xiaofang_bg_jingjian_tiku=0x7f0f0231;

  public static final int xiaofang_bg_my_vipmember_top=0x7f0f0232;

  public static final int xiaofang_bg_sart_sequential_exercises_middle2=0x7f0f0233;

  public static final int xiedian_dianping_bg=0x7f0f0234;

  public static final int xuanzhe_jignxuanti=0x7f0f0235;

  public static final int yati_dlg=0x7f0f0236;

  public static final int yiji_mulu_icon=0x7f0f0237;

  public static final int yike_yilian_icon=0x7f0f0238;

  public static final int zhm_teacher=0x7f0f0239;

  public static final int zixun_phone_bg=0x7f0f023a;

  public static final int zixun_wechat_bg=0x7f0f023b;

  /**
   * This is the highest entry, 0x23c = 572. With the ten skipped values that gives 563 fields,
   * indices 0 to 572 minus the gap 0x5d to 0x66.
   */
  public static final int ziyu_teatcher=0x7f0f023c;

  /**
   * A private no-argument constructor keeps other classes from creating instances. Every member is
   * static, so an instance would carry nothing.
   */
  private R$mipmap() {}
}
