/*
 * Maps each layout resource name to the int ID that Android resource lookups use, with one public
 * static final int field per layout. The class holds no state and runs no logic: a caller reads a
 * field and passes its value to an API that takes a layout resource ID, such as
 * LayoutInflater.inflate or Activity.setContentView. The fields fall into runs by name prefix
 * (activity_, comm_, dialog_, fragment_, item_, layout_, main_fragment and a few single names).
 * Their values rise in the order the fields are listed, but they are not one continuous sequence.
 */
package com.melvirel.app.special;

/**
 * The class is final and its constructor is private, so it is used only through its static fields.
 * Each field is a static final int set from a literal, which makes it a compile-time constant.
 * Java copies such a value into every class that reads it, so changing a number here without
 * recompiling those classes leaves them holding the old value.
 */
public final class R$layout {
	/**
	 * The activity_ run starts here at 0x7f0d001c. Each later entry is one higher, ending at
	 * 0x7f0d005a for activity_zhuanxiang_lianxi, which gives 63 consecutive values.
	 */
	public static final int activity_about_us = 0x7f0d001c;
	public static final int activity_add_address = 0x7f0d001d;
	public static final int activity_add_student_comment = 0x7f0d001e;
	public static final int activity_address_manage = 0x7f0d001f;
	public static final int activity_all_comments = 0x7f0d0020;
	public static final int activity_banxing = 0x7f0d0021;
	public static final int activity_base_web = 0x7f0d0022;
	public static final int activity_bind_phone = 0x7f0d0023;
	public static final int activity_changkaokemu_detail = 0x7f0d0024;
	public static final int activity_cuotiku = 0x7f0d0025;
	public static final int activity_dynamic_info = 0x7f0d0026;
	public static final int activity_edit_userinfo = 0x7f0d0027;
	public static final int activity_end_lianxi = 0x7f0d0028;
	public static final int activity_end_monikaoshi = 0x7f0d0029;
	public static final int activity_environment = 0x7f0d002a;
	public static final int activity_first_select_subject = 0x7f0d002b;
	public static final int activity_fragment_host = 0x7f0d002c;
	public static final int activity_gerenbaoming = 0x7f0d002d;
	public static final int activity_goods_order = 0x7f0d002e;
	public static final int activity_grades = 0x7f0d002f;
	public static final int activity_home_goods_detail = 0x7f0d0030;
	public static final int activity_info_jiucuo = 0x7f0d0031;
	public static final int activity_jigou_introduce = 0x7f0d0032;
	public static final int activity_jigouruzhu = 0x7f0d0033;
	public static final int activity_jigouruzhu_signup = 0x7f0d0034;
	public static final int activity_jingjian_tiku = 0x7f0d0035;
	public static final int activity_kaoqian_mijuan = 0x7f0d0036;
	public static final int activity_login_home = 0x7f0d0037;
	public static final int activity_login_wechat = 0x7f0d0038;
	public static final int activity_main = 0x7f0d0039;
	public static final int activity_me_geren_info = 0x7f0d003a;
	public static final int activity_me_my_order = 0x7f0d003b;
	public static final int activity_me_setting = 0x7f0d003c;
	public static final int activity_mine_dynamic = 0x7f0d003d;
	public static final int activity_monikaoshi = 0x7f0d003e;
	public static final int activity_monikaoshi_info_tip = 0x7f0d003f;
	public static final int activity_my_vipmember = 0x7f0d0040;
	public static final int activity_new_cuotiku2 = 0x7f0d0041;
	public static final int activity_one_course = 0x7f0d0042;
	public static final int activity_online_consult = 0x7f0d0043;
	public static final int activity_pay_result = 0x7f0d0044;
	public static final int activity_pdf = 0x7f0d0045;
	/**
	 * Values follow name order, so activity_play_sequential_exercises (0x7f0d0046) comes just
	 * before activity_play_video (0x7f0d0047).
	 */
	public static final int activity_play_sequential_exercises = 0x7f0d0046;
	public static final int activity_play_video = 0x7f0d0047;
	public static final int activity_select_course = 0x7f0d0048;
	public static final int activity_select_province = 0x7f0d0049;
	public static final int activity_sequential_exercises = 0x7f0d004a;
	public static final int activity_shicao_practice = 0x7f0d004b;
	public static final int activity_splash = 0x7f0d004c;
	public static final int activity_start_monikaoshi = 0x7f0d004d;
	public static final int activity_start_sequential_exercises = 0x7f0d004e;
	public static final int activity_student_comment = 0x7f0d004f;
	public static final int activity_study_way = 0x7f0d0050;
	public static final int activity_subject_detail = 0x7f0d0051;
	public static final int activity_teacher = 0x7f0d0052;
	public static final int activity_teacher_signup_teacher = 0x7f0d0053;
	public static final int activity_tuijianjigou_detail = 0x7f0d0054;
	public static final int activity_vipmember = 0x7f0d0055;
	public static final int activity_write_dynamic = 0x7f0d0056;
	public static final int activity_wxentry = 0x7f0d0057;
	public static final int activity_yati_course = 0x7f0d0058;
	public static final int activity_yativip = 0x7f0d0059;
	public static final int activity_zhuanxiang_lianxi = 0x7f0d005a;
	/**
	 * Numbering does not carry on from the previous run. activity_zhuanxiang_lianxi is 0x7f0d005a
	 * but comm_bottom_share is 0x7f0d006b, a jump of 17. Code must therefore never derive one ID
	 * from another by adding an offset; read each field by name.
	 */
	public static final int comm_bottom_share = 0x7f0d006b;
	public static final int comm_gradient_header = 0x7f0d006c;
	public static final int comm_title = 0x7f0d006d;
	/**
	 * The dialog_ IDs are consecutive from 0x7f0d007e to 0x7f0d0087 at dialog_excercise_set. They
	 * then jump by 8 to 0x7f0d008f at dialog_input_img_code and stay consecutive up to dialog_yati
	 * at 0x7f0d009b.
	 */
	public static final int dialog_activation = 0x7f0d007e;
	public static final int dialog_ad = 0x7f0d007f;
	public static final int dialog_alert_custom = 0x7f0d0080;
	public static final int dialog_create_work = 0x7f0d0081;
	public static final int dialog_custom = 0x7f0d0082;
	public static final int dialog_delete = 0x7f0d0083;
	public static final int dialog_down_tiku = 0x7f0d0084;
	public static final int dialog_downloading_tiku = 0x7f0d0085;
	public static final int dialog_excercise_datika = 0x7f0d0086;
	public static final int dialog_excercise_set = 0x7f0d0087;
	public static final int dialog_input_img_code = 0x7f0d008f;
	public static final int dialog_loading = 0x7f0d0090;
	public static final int dialog_monikaoshi_return = 0x7f0d0091;
	public static final int dialog_play_excercise_datika = 0x7f0d0092;
	public static final int dialog_select_speed = 0x7f0d0093;
	public static final int dialog_sign_up = 0x7f0d0094;
	public static final int dialog_subject_detail_write_pingjia = 0x7f0d0095;
	public static final int dialog_update_app = 0x7f0d0096;
	public static final int dialog_update_tiku = 0x7f0d0097;
	public static final int dialog_user_agreement = 0x7f0d0098;
	public static final int dialog_vip_return = 0x7f0d0099;
	public static final int dialog_vip_shicao = 0x7f0d009a;
	public static final int dialog_yati = 0x7f0d009b;
	/**
	 * The fragment_ IDs run without gaps from 0x7f0d00a7 to 0x7f0d00b5, giving fifteen entries.
	 */
	public static final int fragment_dynamic = 0x7f0d00a7;
	public static final int fragment_exercises_beiti = 0x7f0d00a8;
	public static final int fragment_exercises_chirld = 0x7f0d00a9;
	public static final int fragment_exercises_dati = 0x7f0d00aa;
	public static final int fragment_exercises_video = 0x7f0d00ab;
	public static final int fragment_grades = 0x7f0d00ac;
	public static final int fragment_jiexian = 0x7f0d00ad;
	public static final int fragment_paihangbang = 0x7f0d00ae;
	public static final int fragment_play_sequential = 0x7f0d00af;
	public static final int fragment_shicao = 0x7f0d00b0;
	public static final int fragment_skill_course = 0x7f0d00b1;
	public static final int fragment_skill_home = 0x7f0d00b2;
	public static final int fragment_skill_home_page = 0x7f0d00b3;
	public static final int fragment_subject_detail = 0x7f0d00b4;
	public static final int fragment_zhangjie_lianxi = 0x7f0d00b5;
	/**
	 * The item_ IDs continue directly from the fragment_ run: fragment_zhangjie_lianxi is
	 * 0x7f0d00b5 and item_address_manage is 0x7f0d00b6. The 90 item_ entries run without a gap up
	 * to 0x7f0d010f.
	 */
	public static final int item_address_manage = 0x7f0d00b6;
	public static final int item_all_comments = 0x7f0d00b7;
	public static final int item_comment_lab = 0x7f0d00b8;
	public static final int item_comment_lab2 = 0x7f0d00b9;
	public static final int item_comments = 0x7f0d00ba;
	public static final int item_create_work_card = 0x7f0d00bb;
	public static final int item_dynamic = 0x7f0d00bc;
	public static final int item_excercises_datika = 0x7f0d00bd;
	public static final int item_exercises_chirld1 = 0x7f0d00be;
	public static final int item_exercises_chirld2 = 0x7f0d00bf;
	public static final int item_exercises_chirld3 = 0x7f0d00c0;
	public static final int item_free_live = 0x7f0d00c1;
	/**
	 * Numeric suffixes in names do not map to fixed offsets. item_grades1 is 0x7f0d00c2 and
	 * item_grades2 is 0x7f0d00c3, but item_grades2_row takes 0x7f0d00c4, which pushes item_grades3
	 * to 0x7f0d00c5.
	 */
	public static final int item_grades1 = 0x7f0d00c2;
	public static final int item_grades2 = 0x7f0d00c3;
	public static final int item_grades2_row = 0x7f0d00c4;
	public static final int item_grades3 = 0x7f0d00c5;
	public static final int item_home_goods = 0x7f0d00c6;
	public static final int item_jiexian_share = 0x7f0d00c7;
	public static final int item_jiexian_tool = 0x7f0d00c8;
	public static final int item_jiexian_video = 0x7f0d00c9;
	public static final int item_jigou_comment = 0x7f0d00ca;
	public static final int item_jigou_environment = 0x7f0d00cb;
	public static final int item_kaoshi_lilunpeixun1 = 0x7f0d00cc;
	public static final int item_kaoshi_lilunpeixun2 = 0x7f0d00cd;
	public static final int item_kaoshi_lilunpeixun3 = 0x7f0d00ce;
	public static final int item_kaoshi_shicaopeixun1 = 0x7f0d00cf;
	public static final int item_kaoshi_shicaopeixun2 = 0x7f0d00d0;
	public static final int item_main_baoming_changkaokemu = 0x7f0d00d1;
	public static final int item_main_baoming_tuijianjigou = 0x7f0d00d2;
	public static final int item_main_baoming_tuijianjitou_no_data = 0x7f0d00d3;
	public static final int item_me_my_order = 0x7f0d00d4;
	public static final int item_my_vipmember1 = 0x7f0d00d5;
	public static final int item_my_vipmember2 = 0x7f0d00d6;
	/**
	 * item_new_cuoti2_no_data sorts before item_new_cuotiku1 because '2' orders before 'k', so it
	 * takes the lower value: 0x7f0d00d7 against 0x7f0d00d8.
	 */
	public static final int item_new_cuoti2_no_data = 0x7f0d00d7;
	public static final int item_new_cuotiku1 = 0x7f0d00d8;
	public static final int item_new_cuotiku2 = 0x7f0d00d9;
	public static final int item_one_course1 = 0x7f0d00da;
	public static final int item_one_course2 = 0x7f0d00db;
	public static final int item_one_course3 = 0x7f0d00dc;
	public static final int item_one_course4 = 0x7f0d00dd;
	public static final int item_one_course_mulu2 = 0x7f0d00de;
	public static final int item_online_consult1 = 0x7f0d00df;
	public static final int item_online_consult2 = 0x7f0d00e0;
	public static final int item_online_consult3 = 0x7f0d00e1;
	public static final int item_online_consult4 = 0x7f0d00e2;
	public static final int item_paihangbang1 = 0x7f0d00e3;
	public static final int item_paihangbang2 = 0x7f0d00e4;
	public static final int item_practice_video2 = 0x7f0d00e5;
	public static final int item_select_province = 0x7f0d00e6;
	public static final int item_select_subject_left = 0x7f0d00e7;
	public static final int item_select_subject_right1 = 0x7f0d00e8;
	public static final int item_select_subject_right2 = 0x7f0d00e9;
	public static final int item_shicao_action = 0x7f0d00ea;
	public static final int item_shicao_banner = 0x7f0d00eb;
	public static final int item_shicao_chapter = 0x7f0d00ec;
	public static final int item_shicao_page = 0x7f0d00ed;
	public static final int item_shicao_practice_option = 0x7f0d00ee;
	public static final int item_shicao_practice_page = 0x7f0d00ef;
	public static final int item_skill_home_banner = 0x7f0d00f0;
	public static final int item_skill_home_course = 0x7f0d00f1;
	public static final int item_skill_home_unlock = 0x7f0d00f2;
	public static final int item_student_coment1 = 0x7f0d00f3;
	public static final int item_student_coment2 = 0x7f0d00f4;
	public static final int item_study_way = 0x7f0d00f5;
	public static final int item_subject_detail_jieshao = 0x7f0d00f6;
	public static final int item_subject_detail_mulu1 = 0x7f0d00f7;
	public static final int item_subject_detail_mulu2 = 0x7f0d00f8;
	/**
	 * item_subject_detail_mulu4 directly follows item_subject_detail_mulu2 at 0x7f0d00f9, because
	 * the values count fields in order, not the digits in the names.
	 */
	public static final int item_subject_detail_mulu4 = 0x7f0d00f9;
	public static final int item_subject_detail_no_data = 0x7f0d00fa;
	public static final int item_subject_detail_pingjia = 0x7f0d00fb;
	public static final int item_subject_mulu2 = 0x7f0d00fc;
	public static final int item_subject_title_mulu1 = 0x7f0d00fd;
	public static final int item_teacher_activity1 = 0x7f0d00fe;
	public static final int item_teacher_activity2 = 0x7f0d00ff;
	public static final int item_tuijianjigou_banxing = 0x7f0d0100;
	public static final int item_tuijianjigou_detail1 = 0x7f0d0101;
	public static final int item_tuijianjigou_detail2 = 0x7f0d0102;
	public static final int item_tuijianjigou_detail3 = 0x7f0d0103;
	public static final int item_tuijianjigou_detail4 = 0x7f0d0104;
	public static final int item_tuijianjigou_detail5 = 0x7f0d0105;
	public static final int item_tuijianjigou_detail6 = 0x7f0d0106;
	public static final int item_tuijianjigou_detail7 = 0x7f0d0107;
	public static final int item_yati_banner = 0x7f0d0108;
	public static final int item_yati_course = 0x7f0d0109;
	public static final int item_yati_list = 0x7f0d010a;
	public static final int item_yati_vip = 0x7f0d010b;
	public static final int item_zhangjie_banner = 0x7f0d010c;
	public static final int item_zhangjie_lianxi = 0x7f0d010d;
	public static final int item_zhuanxiang_lianxi1 = 0x7f0d010e;
	public static final int item_zhuanxiang_lianxi2 = 0x7f0d010f;
	/**
	 * The layout_ IDs continue without a gap from item_zhuanxiang_lianxi2 (0x7f0d010f), running
	 * from 0x7f0d0110 to 0x7f0d0118 over nine entries.
	 */
	public static final int layout_address_bottom_bar = 0x7f0d0110;
	public static final int layout_no_data = 0x7f0d0111;
	public static final int layout_page_initial_loading = 0x7f0d0112;
	public static final int layout_tab = 0x7f0d0113;
	public static final int layout_tab_bottom = 0x7f0d0114;
	public static final int layout_tab_left = 0x7f0d0115;
	public static final int layout_tab_right = 0x7f0d0116;
	public static final int layout_tab_segment = 0x7f0d0117;
	public static final int layout_tab_top = 0x7f0d0118;
	/**
	 * The main_fragment IDs start after a gap of three, at 0x7f0d011c, and run consecutively to
	 * 0x7f0d0122 over seven entries.
	 */
	public static final int main_fragment1 = 0x7f0d011c;
	public static final int main_fragment2 = 0x7f0d011d;
	public static final int main_fragment2_lilunpeixun_class = 0x7f0d011e;
	public static final int main_fragment2_shicaopeixun_class = 0x7f0d011f;
	public static final int main_fragment3 = 0x7f0d0120;
	public static final int main_fragment4 = 0x7f0d0121;
	public static final int main_fragment_changkao_tuijian = 0x7f0d0122;
	/**
	 * From here on the remaining names are spread out. my_dialog_custom is 0x7f0d014e and
	 * pop_multiple is 0x7f0d0160, so neighbouring fields can differ by much more than one.
	 */
	public static final int my_dialog_custom = 0x7f0d014e;
	public static final int pop_multiple = 0x7f0d0160;
	public static final int public_dynamic = 0x7f0d0161;
	public static final int sample_video = 0x7f0d0162;
	public static final int shikan_dialog_custom = 0x7f0d0166;
	public static final int skill_dialog_custom = 0x7f0d0167;
	/**
	 * The entries from view_no_style_time through wheel_picker_custom_ui_address are consecutive
	 * again, from 0x7f0d0182 to 0x7f0d0185. That last value is the highest layout ID in the class.
	 */
	public static final int view_no_style_time = 0x7f0d0182;
	public static final int view_video_layout = 0x7f0d0183;
	public static final int weichat_dialog_custom = 0x7f0d0184;
	/**
	 * Every value here is below 0x80000000, so each one is a positive int, and comparing them as
	 * signed ints keeps the same order as their hex spelling.
	 */
	public static final int wheel_picker_custom_ui_address = 0x7f0d0185;

	/**
	 * This is the only constructor. Because it is private, only code inside this class could call
	 * it, and nothing here does.
	 */
	private R$layout() {}
}
