/*
 * Maps integer wire numbers to the constants of a protobuf-lite enum and back. Each constant keeps
 * its number in the final value field, which the private constructor sets and getNumber returns.
 * forNumber goes the other way: it first tests 110, 111, 120 and 121 with if-statements, then
 * walks a chain of nested switches in which each default branch opens the next switch, and returns
 * null for a number that no case matches. internalValueMap wraps forNumber as an
 * Internal.EnumLiteMap, internalGetValueMap hands out that single instance, and the deprecated int
 * valueOf also forwards to forNumber. The _VALUE ints repeat the numbers as compile-time
 * constants, sorted by name rather than by number.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Implementing Internal.EnumLite lets protobuf code read each constant's number through getNumber
 * instead of ordinal(). The two differ for most constants, because the numbers skip whole ranges
 * while ordinals count declaration positions with no gaps. Code that stores, sends or compares
 * these values must therefore go through getNumber or value. Otherwise a number written by one
 * side would decode as a different constant, or as null, on the other.
 */
public enum TargetType2 implements Internal.EnumLite {
    /**
     * DEFAULT_3 has both number 0 and ordinal 0. Zero is the number a proto3 enum field holds when
     * it was never set. forNumber(0) reaches this constant through the first switch, once the four
     * if-tests for 110, 111, 120 and 121 have all passed.
     */
    DEFAULT_3(0),
    /**
     * note through ads_target take numbers 1 to 6, equal to their ordinals 1 to 6. Apart from
     * DEFAULT_3, this run is the only place where ordinal and number agree. Every later named
     * constant has a number larger than its ordinal, so ordinal() cannot stand in for getNumber().
     * forNumber(3) returns user from the first switch.
     */
    note(1),
    tag(2),
    user(3),
    board(4),
    channel_tab_target(5),
    ads_target(6),
    /**
     * note_comment is ordinal 7 but number 11, because 7 to 10 have no constant. Trace of
     * forNumber(8): it passes the four if-tests, misses the first switch (0 to 6), finds no case 8
     * in any nested switch, and returns null from the innermost default. The numbers 11 to 28 that
     * follow are matched in the second switch, which is reached from the first switch's default.
     */
    note_comment(11),
    note_author(12),
    note_image(13),
    note_video(14),
    note_location(15),
    user_image(16),
    /**
     * The run from 11 to 28 has no holes: these eighteen constants take consecutive numbers, and
     * the second switch lists a case for each one. forNumber(17) returns note_video_segment and
     * forNumber(18) returns img_video_filter, each on the second switch lookup.
     */
    note_video_segment(17),
    img_video_filter(18),
    img_video_beauty(19),
    img_video_template(20),
    branding_user(21),
    direct_message(22),
    branding_user_desc(23),
    img_video_sticker(24),
    note_music(25),
    note_audio(26),
    note_info(27),
    /**
     * user_profile_target closes the 11 to 28 run at ordinal 24. Numbers 29 to 40 have no
     * constant. forNumber(30) falls through the first switch, the second switch and every nested
     * switch after it, and returns null from the default of the switch that holds 130 to 138.
     */
    user_profile_target(28),
    /**
     * mall_banner begins a run from 41 to 58 at ordinal 25, so here the ordinal trails the number
     * by 16. These cases are not in the second switch. They sit in the third switch, reached from
     * the second switch's default. Trace of forNumber(45): it passes the if-tests, misses the
     * first and second switches, and returns mall_cart from that third switch.
     */
    mall_banner(41),
    mall_goods(42),
    mall_vendor(43),
    mall_goods_desc(44),
    mall_cart(45),
    mall_custom_service(46),
    mall_home_target(47),
    mall_order(48),
    mall_coupon_target(49),
    mall_member_target(50),
    /**
     * search_entry_target through search_word_target (51 to 55) fall inside the 41 to 58 block.
     * forNumber groups cases by number, not by name prefix, so the switch for 41 to 58 holds them
     * next to the mall_ constants, goods_group and red_heart_list_page_target.
     */
    search_entry_target(51),
    search_result_notes_target(52),
    search_result_users_target(53),
    search_result_goods_target(54),
    search_word_target(55),
    mall_wishlist_target(56),
    goods_group(57),
    red_heart_list_page_target(58),
    /**
     * Number 59 has no constant. mall_goods_comment, profile_page_target and goods_video take 60
     * to 62, and forNumber matches them in the fourth switch level. forNumber(59) misses that
     * level too, goes on through the later defaults and returns null.
     */
    mall_goods_comment(60),
    profile_page_target(61),
    goods_video(62),
    /**
     * explore_feed_target opens a run from 71 to 81, after a gap at 63 to 70. At ordinal 46 its
     * ordinal trails its number by 25. These eleven numbers share one switch, which forNumber
     * reaches only after the switches for 0 to 6, 11 to 28 and above, 41 to 58, and 60 to 62 have
     * each fallen to their default.
     */
    explore_feed_target(71),
    follow_feed_target(72),
    nearby_feed_target(73),
    message_home_target(74),
    invoice_apply_page_target(75),
    invoice_detail_page_target(76),
    nearby_feed_restaurant_target(77),
    nearby_feed_hotel_target(78),
    nearby_feed_shopping_target(79),
    note_compose_target(80),
    nearby_feed_scene_target(81),
    /**
     * mall_home_rec_keyword_filter through preload_packet_target hold 90 to 93, after a gap at 82
     * to 89. forNumber(93) reaches preload_packet_target only after passing five defaults: the
     * first switch, the second, and the levels for 41 to 58, 60 to 62 and 71 to 81.
     */
    mall_home_rec_keyword_filter(90),
    mall_category_target(91),
    store_category_target(92),
    preload_packet_target(93),
    /**
     * qr_scan_target, qr_profile_target and qr_scan_result_target hold 100 to 102, and forNumber
     * matches them in the switch that follows the 90 to 93 level. Numbers 94 to 99 and 103 to 109
     * have no constant, so forNumber(95) and forNumber(105) both return null.
     */
    qr_scan_target(100),
    qr_profile_target(101),
    qr_scan_result_target(102),
    /**
     * camera_light_on_btn (110, ordinal 64) and camera_light_off_btn (111) are in no switch.
     * forNumber tests for them first with explicit if-statements, so forNumber(110) returns from
     * the outermost else before any switch runs. A case 110 or 111 added to one of the switches
     * would never be reached, because the if-tests catch those numbers first.
     */
    camera_light_on_btn(110),
    camera_light_off_btn(111),
    /**
     * note_comment_page_target (120) and note_comment_reply_page_target (121) are also matched by
     * the if-chain and not by a switch. Numbers 112 to 119 and 122 to 129 have no constant.
     * Numbers in those ranges pass all four if-tests and every switch, and end as null.
     */
    note_comment_page_target(120),
    note_comment_reply_page_target(121),
    /**
     * my_follow_page_target through user_fans_page_target (130 to 138) form the innermost switch
     * in forNumber. Trace of forNumber(134): it passes the four if-tests and seven switch
     * defaults, then returns weixin_friends_page_target. A number missed even here, such as 139,
     * gets null from this last switch's default.
     */
    my_follow_page_target(130),
    user_follow_page_target(131),
    rec_follow_page_target(132),
    weibo_friends_page_target(133),
    weixin_friends_page_target(134),
    contact_friends_page_target(135),
    my_fans_page_target(136),
    rec_follow_user_group_target(137),
    user_fans_page_target(138),
    /**
     * chat_target to chat_interaction_target (140 to 142) come right after the innermost switch's
     * range in number, yet forNumber matches them in the second switch. That switch holds 11 to 28
     * together with every case from 140 upward. So forNumber(141) returns after two switch
     * lookups, while forNumber(138) needs eight.
     */
    chat_target(140),
    chat_set_target(141),
    chat_interaction_target(142),
    /**
     * message_text_target through explore_friend_page_target take 150 to 155, leaving 143 to 149
     * unused. For forNumber(145), the second switch has no such case, the switches reached from
     * its default hold only numbers below 140, and the result is null.
     */
    message_text_target(150),
    message_image_target(151),
    message_card_target(152),
    new_follower_page_target(153),
    follow_message_page_target(154),
    explore_friend_page_target(155),
    /**
     * red_heart_research_target (200) and red_heart_index_research_target (201) follow an unused
     * stretch from 156 to 199. forNumber matches both in the second switch.
     */
    red_heart_research_target(200),
    red_heart_index_research_target(201),
    /**
     * board_creation_page_target through redcard_page_target take 250 to 253, after a gap at 202
     * to 249. Their cases sit in the second switch right after 201. A number in that gap, such as
     * 220, returns null.
     */
    board_creation_page_target(250),
    new_user_daily_task_page_target(251),
    wallet_page_target(252),
    redcard_page_target(253),
    /**
     * mall_member_purchase_page_target through lucky_money take 300 to 305. forNumber(305) returns
     * lucky_money, while forNumber(306) through forNumber(399) return null, since the next
     * constant is 400.
     */
    mall_member_purchase_page_target(300),
    mall_member_right_target(301),
    mall_trail_member_page_target(302),
    coupon_center_target(303),
    my_coupon_target(304),
    lucky_money(305),
    /**
     * logistics_source_page_target is 400, and 401 to 413 follow under upper-case names
     * (LOGISTICS_GET_COUPON_TYPE1_TARGET is ordinal 99, number 401). Case makes no difference to
     * forNumber, which returns these constants from the second switch like any other. It does
     * change sorting: in the name-ordered _VALUE block the LOGISTICS_ entries come before every
     * lower-case name.
     */
    logistics_source_page_target(400),
    LOGISTICS_GET_COUPON_TYPE1_TARGET(401),
    LOGISTICS_USE_COUPON_TYPE1_TARGET(402),
    LOGISTICS_SHOW_COUPON_TYPE1_TARGET(403),
    LOGISTICS_SHOW_INT_MAP_TARGET(404),
    LOGISTICS_SHOW_DOMESTIC_MAP_TARGET(405),
    LOGISTICS_COMPANY_NUMBER_SHOW_TARGET(406),
    LOGISTICS_COMPANY_NUMBER_CLICK_TARGET(407),
    LOGISTICS_CUSTOMER_SERVICE_SHOW_TARGET(408),
    LOGISTICS_CUSTOMER_SERVICE_CLICK_TARGET(409),
    LOGISTICS_ACTIVITY_HEAD_SHOW_TARGET(410),
    LOGISTICS_ACTIVITY_SHOW_TARGET(411),
    LOGISTICS_ACTIVITY_CLICK_TARGET(412),
    LOGISTICS_SOURCING_SHOW_TARGET(413),
    /**
     * The login_full_screen_ constants and register_extra_info_page_target take 500 to 503, after
     * a gap at 414 to 499. qa_target and api_target follow at 510 and 511, leaving 504 to 509
     * unused.
     */
    login_full_screen_one_tap_page_target(500),
    login_full_screen_pwd_page_target(501),
    login_full_screen_sms_page_target(502),
    register_extra_info_page_target(503),
    qa_target(510),
    api_target(511),
    /**
     * note_trim_video_traget through note_content take 600 to 603, after a gap at 512 to 599. Each
     * constant and its _VALUE companion are linked only by name. Renaming one means renaming the
     * other, and renaming the constant also means changing the forNumber case that returns it.
     */
    note_trim_video_traget(600),
    note_message_text_target(601),
    note_title(602),
    note_content(603),
    /**
     * hey opens the block from 1000 upward at ordinal 122, so its ordinal trails its number by
     * 878. From here on, forNumber matches all numbers in the second switch. Holes inside this
     * block are common, so a number between two listed constants does not guarantee a result.
     */
    hey(1000),
    hey_board(1001),
    hey_goal_target(1002),
    hey_compose_target(1003),
    brand_page_target(1004),
    spv_page_target(1005),
    spv_list_page_target(1006),
    spv_goods_list_target(1007),
    activity_page_target(1008),
    form(1009),
    app_update(1010),
    notification_setting_type(1011),
    notification_setting_target(1012),
    ads_product_target(1013),
    ads_control_target(1014),
    ads_config_target(1015),
    login_problems(1016),
    order_search_page_target(1017),
    store_customize_page_target(1018),
    /**
     * hey_post is 1019 and hey_play is 1022. Numbers 1020 and 1021 have no constant, and forNumber
     * returns null for them only after every switch level has missed. This is the first hole
     * inside the block from 1000 upward.
     */
    hey_post(1019),
    hey_play(1022),
    live(1023),
    phone_binding_page_target(1024),
    huati_video(1025),
    personal_push_guide(1026),
    message_push_guide(1027),
    live_anchor(1028),
    photo_target(1029),
    profile_setup_page_target(1030),
    welcome_page_target(1031),
    review_box(1032),
    hey_sticker_search_target(1033),
    search_result_spvs_target(1034),
    spv(1035),
    /**
     * note_command (1036) is followed by hey_click_guide (1038), so 1037 is unused. Adding a
     * constant for such a hole needs three matching edits: the enum entry, a case in forNumber,
     * and a _VALUE int. If the case is missing, getNumber would report 1037 while forNumber(1037)
     * still returned null, so decoding would lose the value.
     */
    note_command(1036),
    hey_click_guide(1038),
    hey_slide_guide(1039),
    eco_officer_test_target(1040),
    /**
     * eco_officer_test_target is 1040 and eco_officer_test_result_target is 1042, so 1041 is a
     * hole. Numbers that look related by name need not be adjacent. Code that derives one number
     * from another by adding one would land on 1041 and get null from forNumber.
     */
    eco_officer_test_result_target(1042),
    eco_culture_question(1043),
    wow_ranking(1044),
    share_target(1045),
    /**
     * introduction takes 1048 after share_target at 1045, so 1046 and 1047 are unused. The case
     * list in forNumber leaves the same numbers out, which keeps forNumber(1048) returning
     * introduction and forNumber(1047) returning null.
     */
    introduction(1048),
    activity_enter_button(1049),
    message_target(1050),
    poi(1051),
    nearby_feed_poi_list_target(1052),
    note_cartoon(1053),
    /**
     * poi_list_page_target (1055) follows note_cartoon (1053), and login_page_target (1056) is
     * followed by intro_video (1058). The holes at 1054 and 1057 come out as null from forNumber.
     */
    poi_list_page_target(1055),
    login_page_target(1056),
    intro_video(1058),
    wallet_banner(1059),
    business_ares_target(1060),
    hey_post_retry(1061),
    note_subtitle(1063),
    guide(1064),
    gift(1065),
    coin(1066),
    /**
     * coin is 1066 and coin_purchase_page_target is 1068, so 1067 is unused. From 1068 the numbers
     * run without holes up to 1086, with report_image.
     */
    coin_purchase_page_target(1068),
    coupon_instructions_page_target(1069),
    coupon_applicable_stores_page_target(1070),
    user_page_target(1071),
    coupon_history_page_target(1072),
    product_experience_page_target(1073),
    recommendation(1074),
    tag_poi_extra_info(1075),
    tag_poi_map_page_target(1076),
    mini_program_goods(1077),
    privacy_policy(1078),
    tag_poi_all_note_page_target(1079),
    coupon_code_detail_page_target(1080),
    live_guide(1081),
    circle(1082),
    circle_news(1083),
    mall_goods_suit_target(1084),
    report_reason(1085),
    report_image(1086),
    /**
     * mall_collect_bills_target takes 1088 after report_image at 1086, so 1087 is unused. From
     * 1088 the numbers run without holes through 1123, with refresh_request_target.
     */
    mall_collect_bills_target(1088),
    huati_page(1089),
    mall_spam_goods(1090),
    like_guide(1091),
    follow_guide(1092),
    notif_badge(1093),
    idol_ranking_page_target(1094),
    fans_contribution_page_target(1095),
    idol_accounts_page_target(1096),
    teen_mode_page_target(1097),
    mall_goods_list_label(1098),
    hey_img_video(1099),
    hey_image(1100),
    hey_video(1101),
    hey_text(1102),
    hey_music(1103),
    hey_sticker(1104),
    permission_page_target(1105),
    hey_location_information_page_target(1106),
    hey_punch_details_page_target(1107),
    circle_post_page_target(1108),
    circle_album(1109),
    circle_album_img(1110),
    circle_album_video(1111),
    circle_shoot(1112),
    circle_emoji(1113),
    circle_link(1114),
    circle_poi(1115),
    circle_post(1116),
    circle_comment(1117),
    comment_guide(1118),
    circle_shoot_img(1119),
    circle_shoot_video(1120),
    school_course(1121),
    school_catalog(1122),
    refresh_request_target(1123),
    /**
     * note_draft is 1125, skipping 1124. For forNumber(1124), the second switch has no case 1124,
     * and the switches reached from its default hold only numbers below 140, so the result is
     * null.
     */
    note_draft(1125),
    leads_target(1126),
    live_notice(1127),
    store_search_entry_target(1128),
    store_search_result_goods_target(1129),
    circle_news_page_target(1130),
    ark_catalog(1131),
    ark_button(1132),
    eco_officer_page_target(1133),
    ads_qualification(1134),
    ads_authorization(1135),
    /**
     * settings_page_target is 1137 after ads_authorization at 1135, leaving 1136 unused.
     * announcement_center_page_target at 1139 is followed by function_guide at 1142, so 1140 and
     * 1141 are unused too.
     */
    settings_page_target(1137),
    help_center_page_target(1138),
    announcement_center_page_target(1139),
    function_guide(1142),
    banner_target(1143),
    note_data_trend(1144),
    member_paying_page_target(1145),
    member_renew_page_target(1146),
    flash_sale_page_target(1147),
    goods_trial_page_target(1148),
    goods_lottery_page_target(1149),
    /**
     * more_notes_page_target is 1151 after goods_lottery_page_target at 1149, so 1150 is unused.
     * back_to_home and back_to_last_page follow at 1152 and 1153.
     */
    more_notes_page_target(1151),
    back_to_home(1152),
    back_to_last_page(1153),
    goods_trial_my_apply_page_target(1154),
    goods_award_page_target(1155),
    goods_lottery_id_target(1156),
    /**
     * note_huati_extra_page_target is 1159 after goods_lottery_id_target at 1156, so 1157 and 1158
     * are unused. The next hole comes after shopping_cart_target (1162): gift_page_target starts
     * again at 1165.
     */
    note_huati_extra_page_target(1159),
    tag_huati_page_target(1160),
    mall_goods_more(1161),
    shopping_cart_target(1162),
    gift_page_target(1165),
    domestic_goods_spv_goods_page_target(1166),
    capa_guide_target(1167),
    note_analysis_target(1168),
    fans_analysis_target(1169),
    comment_management_page_target(1170),
    message_answer_page_target(1171),
    lucky_money_notice(1172),
    brand_cooperation_page_target(1173),
    /**
     * my_note_page_taregt is ordinal 276 and number 1174. Its _VALUE int and its forNumber case
     * both use this exact spelling, so any search or rename must use it as written here.
     */
    my_note_page_taregt(1174),
    my_like_page_target(1175),
    my_collection_page_target(1176),
    me_tab_target(1177),
    group_order_page_target(1178),
    /**
     * poi_list_screenable_page_target is 1181, after group_order_page_target at 1178. Then
     * ads_card_target is 1183 and ads_download_app is 1184, so 1179, 1180 and 1182 are all unused.
     */
    poi_list_screenable_page_target(1181),
    ads_card_target(1183),
    ads_download_app(1184),
    /**
     * join_apply_page_target starts at 1189 after ads_download_app at 1184, leaving 1185 to 1188
     * unused. From 1189 the numbers run without holes to 1200, with
     * goods_lottery_detail_page_target.
     */
    join_apply_page_target(1189),
    join_invitation_page_target(1190),
    join_invitation(1191),
    join_entrance(1192),
    fe_button(1193),
    cover(1194),
    canvas(1195),
    order_list_view_page_target(1196),
    member_landing_page_target(1197),
    h5_jump_target(1198),
    booking_button(1199),
    goods_lottery_detail_page_target(1200),
    /**
     * promotion_order_list_view_page_target is 1202, so 1201 is unused.
     * tag_poi_photo_guide_page_target then skips 1203, and chips at 1208 is followed by
     * taobao_goods_target at 1210, skipping 1209.
     */
    promotion_order_list_view_page_target(1202),
    tag_poi_photo_guide_page_target(1204),
    search_feedback_page_target(1205),
    live_float_view_page_target(1206),
    app_download_page_target(1207),
    chips(1208),
    taobao_goods_target(1210),
    brand_lottery_receive_target(1212),
    chips_policy(1213),
    chips_help(1214),
    chips_order(1215),
    chips_pay_insufficient(1216),
    chips_pay_success(1217),
    page_bottom_follow_guide(1218),
    tag_list(1219),
    redheart_scoring_page_target(1220),
    chips_order_list_page_target(1222),
    /**
     * danmuku (ordinal 313, number 1223) and danmaku (1420) are separate constants with separate
     * numbers. forNumber(1223) returns danmuku and forNumber(1420) returns danmaku. The two cannot
     * be swapped by name without changing which number each one sends.
     */
    danmuku(1223),
    ads_video_target(1224),
    nearbyfeed_guide(1225),
    menu_view_target(1226),
    lucky_draw_page_target(1228),
    comment_keyword_filter_target(1229),
    certify_status_page_target(1230),
    live_page_target(1231),
    chips_page_target(1232),
    cps_page_target(1233),
    /**
     * xhs_evaking_page_target is 1235, so 1234 is unused. address_create_view_page_target then
     * starts at 1238, after spv_comment_extra_page_target at 1236, leaving 1237 unused.
     */
    xhs_evaking_page_target(1235),
    spv_comment_extra_page_target(1236),
    address_create_view_page_target(1238),
    address_edit_view_page_target(1239),
    order_address(1240),
    user_location(1241),
    new_year_lottery_target(1242),
    good_recommendation_page_target(1243),
    filter_more(1244),
    toast(1245),
    identity_upload_page_target(1246),
    identity_upload_helps_page_target(1247),
    /**
     * mall_home_channel_page_target is 1249, skipping 1248. After note_nns at 1250,
     * hey_comment_bubble takes 1252, so 1251 is unused, and 1254 and 1256 are also skipped by the
     * constants that follow.
     */
    mall_home_channel_page_target(1249),
    note_nns(1250),
    hey_comment_bubble(1252),
    hey_comment_page_target(1253),
    new_goods_evaluation_page_target(1255),
    unfold_target(1257),
    background_image(1258),
    gallery_page_target(1259),
    no_more_new_note(1260),
    dark_mode(1261),
    phone_number(1262),
    address_info(1263),
    existing_user_login_target(1264),
    question(1265),
    /**
     * message_action is 1267 after question at 1265, so 1266 is unused. From 1267 the numbers run
     * without holes to 1280, with chips_comment.
     */
    message_action(1267),
    slide_guide(1268),
    ff_guide(1269),
    video_end_follow_guide(1270),
    ar_makeup_target(1271),
    color_number(1272),
    launch_app_target(1273),
    join_target(1274),
    onboarding_interest_target(1275),
    brand_lottery_task(1276),
    ads_banner(1277),
    soc_banner(1278),
    chips_again(1279),
    chips_comment(1280),
    /**
     * user_shopping_cart_page_target is 1283, so 1281 and 1282 are unused. From 1283 the numbers
     * run without holes to 1304, with live_subscribe.
     */
    user_shopping_cart_page_target(1283),
    help_center(1284),
    rights_inquire(1285),
    data_dashboard(1286),
    customize_homepage(1287),
    fans_operation(1288),
    marketing_operation(1289),
    notice_banner(1290),
    annual_verification_remind(1291),
    read_more_target(1292),
    available_coupon_popup_target(1293),
    promotion_info_popup_target(1294),
    album_template(1295),
    live_channel_page_target(1296),
    live_view_page_target(1297),
    live_card(1298),
    tag_popup_target(1299),
    subchannel_target(1300),
    more_image_icon(1301),
    goods_info(1302),
    spl(1303),
    live_subscribe(1304),
    /**
     * purchase_instructions_popup_target is 1306 (1305 unused), and mall_pay_desc is 1308 (1307
     * unused). chips_hutou at 1310 skips 1309. From 1310 the numbers run without holes all the way
     * to 1428.
     */
    purchase_instructions_popup_target(1306),
    mall_pay_desc(1308),
    chips_hutou(1310),
    notice_bar(1311),
    search_result_keyword(1312),
    goods_selection_banner(1313),
    brand_cooperation_info(1314),
    goods_related_notes_list_page_target(1315),
    brand_ads_button(1316),
    tag_score(1317),
    live_subscribe_page_target(1318),
    activity(1319),
    map_page_target(1320),
    place(1321),
    brand_college(1322),
    hotel_layout(1323),
    hotel(1324),
    word_pack(1325),
    word_pack_submit(1326),
    live_account(1327),
    add_all(1328),
    template_makeup(1329),
    makeup_slide_bar(1330),
    thin_thick_slide_bar(1331),
    coupon_notice(1332),
    goods_selection_search_result_page_target(1333),
    goods_selection_category_page_target(1334),
    goods_selection_search_entry_page_target(1335),
    logistic_info_page_target(1336),
    search_image_target(1337),
    chips_data(1338),
    chips_home(1339),
    chips_audit_standard(1340),
    live_broadcast_entrance(1341),
    portfolio_target(1342),
    portfolio_edit_target(1343),
    portfolio_note_list(1344),
    portfolio_creator(1345),
    portfolio_popup_bar(1346),
    live_activity_page_target(1347),
    message_gif_target(1348),
    message_gif_choose_target(1349),
    not_interest_guide(1350),
    store_page_target(1351),
    tb_goods_selections_centre_page_target(1352),
    tb_goods_selection_search_entry_page_target(1353),
    fans_group_gift(1354),
    fans_group_page_target(1355),
    viewer_list_target(1356),
    pk_end_target(1357),
    club_moment(1358),
    club_moment_comment(1359),
    chips_data_period(1360),
    chips_data_read(1361),
    chips_data_fans(1362),
    chips_data_ces(1363),
    chips_data_note(1364),
    chips_data_note_order(1365),
    club_image(1366),
    rules(1367),
    live_pk_target(1368),
    voice_guide(1369),
    store_video(1370),
    scenic_spot_project(1371),
    logout_target(1372),
    broadcast_target(1373),
    search_result_pois_target(1374),
    club_video(1375),
    component_target(1376),
    trend_tag(1377),
    recommend_goods_list_page_target(1378),
    store_member_target(1379),
    trend_note_detail_feed_page_target(1380),
    store_new_user_coupon_target(1381),
    store_new_user_coupon_notice(1382),
    hot_sale_guide(1383),
    trend_feed_target(1384),
    trend_note_detail_feed_target(1385),
    fancy_goods_detail_list_target(1386),
    play_mode(1387),
    exclusive_recommend_goods_selection_page_target(1388),
    exclusive_recommend_goods_selection_search_entry_page_target(1389),
    my_skin(1390),
    special_card(1391),
    club_post_page_target(1392),
    brand_history_operation(1393),
    chips_coupon(1394),
    chips_start_promotion(1395),
    chips_coupon_information(1396),
    chips_unavailable_coupon(1397),
    food(1398),
    detail_data_on_goods_selection(1399),
    cycle_chips_order(1400),
    chips_brand_wallet_entry(1401),
    chips_budget(1402),
    chips_fapiao(1403),
    chips_charge_info(1404),
    live_channel(1405),
    live_channel_anchor(1406),
    loyal_fans_modal(1407),
    all_see(1408),
    search_result_data(1409),
    trend_feed_guide(1410),
    live_module_page_target(1411),
    moment_compose_target(1412),
    gift_guide(1413),
    growth_pet_task_target(1414),
    growth_pet_task_page_target(1415),
    growth_pet_bag_page_target(1416),
    club_moment_like_area(1417),
    live_tag_target(1418),
    club_apply_target(1419),
    /**
     * danmaku takes 1420 at ordinal 497, well apart from danmuku at 1223. Both constants stay
     * reachable through forNumber, each by its own case.
     */
    danmaku(1420),
    wrong_answer_target(1421),
    club_topic(1422),
    kol_recommend_list_page_target(1423),
    fans_lottery(1424),
    kol_rank_list_page_target(1425),
    order_detail_view_page_target(1426),
    brand_account_free_trail_apply_page_target(1427),
    tb_pid_management_page_target(1428),
    /**
     * brand_account_free_trail_registered_page_target is 1430, after tb_pid_management_page_target
     * at 1428, so 1429 is unused. brand_account_center_target at 1431 is followed by
     * brand_good_creativity at 1433, which skips 1432.
     */
    brand_account_free_trail_registered_page_target(1430),
    brand_account_center_target(1431),
    brand_good_creativity(1433),
    brand_first_category(1434),
    brand_second_category(1435),
    brand_point_tab(1436),
    brand_related_preview(1437),
    app_score_target(1438),
    app_guide_market_target(1439),
    activity_banner(1440),
    goods_selection_centre_page_target(1441),
    command(1442),
    /**
     * brand_darkhorseword is 1444, after command at 1442, so 1443 is unused. From 1444 the numbers
     * run without holes to brand_account_center_slideshow_target at 1457.
     */
    brand_darkhorseword(1444),
    banknote_printing_machine(1445),
    lucky_eggs_machine(1446),
    lucky_eggs(1447),
    banknote_printing(1448),
    chips_note_promote(1449),
    brand_account_plat_activity_floating_window_target(1450),
    brand_account_plat_notification_pop_up_window_target(1451),
    auto_register_popup_target(1452),
    save_button_target(1453),
    auto_save_popup_target(1454),
    club_message_page_target(1455),
    bullet_screen(1456),
    brand_account_center_slideshow_target(1457),
    /**
     * live_trailer_configuration_page_target is 1460, so 1458 and 1459 are unused. The run
     * continues to world_bulletin at 1467.
     */
    live_trailer_configuration_page_target(1460),
    goods_selection_activity_rec_page_target(1461),
    commision_fee_notice(1462),
    click_guide(1463),
    fav_guide(1464),
    traffic_source_target(1465),
    ranking_option(1466),
    world_bulletin(1467),
    /**
     * circle_huati is 1469 at ordinal 540, skipping 1468. It is the highest number below 10000,
     * and forNumber returns null for every number from 1470 to 10199.
     */
    circle_huati(1469),
    /**
     * voting jumps to 10200 at ordinal 541. The numbers from here to lucky_draw are still matched
     * in the second switch, whose cases for 10200 upward come right after case 1469.
     */
    voting(10200),
    club_club(10201),
    /**
     * batch_modifying_price is 10203, after club_club at 10201, so 10202 has no constant and
     * forNumber(10202) returns null.
     */
    batch_modifying_price(10203),
    my_interests(10204),
    hey_viewer_page_target(10205),
    /**
     * lucky_draw is 10206, the largest number declared. Any input above it, up to
     * Integer.MAX_VALUE, misses every case and returns null from forNumber.
     */
    lucky_draw(10206),
    /**
     * UNRECOGNIZED holds -1 and is the last constant, ordinal 547. No case in forNumber lists -1,
     * so forNumber(-1) returns null, and UNRECOGNIZED can never be produced from a number. Code
     * that wants UNRECOGNIZED in place of null has to substitute it itself.
     */
    UNRECOGNIZED(-1);

    /**
     * DEFAULT_3_VALUE heads the _VALUE block. The block is sorted by name in ASCII order, not by
     * number. Upper-case D and L sort before every lower-case letter, so DEFAULT_3_VALUE and the
     * LOGISTICS_ names come first. To find which name a number belongs to, look in the enum list
     * or in forNumber rather than this block.
     */
    public static final int DEFAULT_3_VALUE = 0;
    /**
     * These ints are literals and are not read from the enum. Each must be kept equal by hand to
     * the number passed to the constant of the same name, because nothing in the code ties the two
     * together. Because the block is sorted by name, 412 comes before 410 and 411.
     */
    public static final int LOGISTICS_ACTIVITY_CLICK_TARGET_VALUE = 412;
    public static final int LOGISTICS_ACTIVITY_HEAD_SHOW_TARGET_VALUE = 410;
    public static final int LOGISTICS_ACTIVITY_SHOW_TARGET_VALUE = 411;
    public static final int LOGISTICS_COMPANY_NUMBER_CLICK_TARGET_VALUE = 407;
    public static final int LOGISTICS_COMPANY_NUMBER_SHOW_TARGET_VALUE = 406;
    public static final int LOGISTICS_CUSTOMER_SERVICE_CLICK_TARGET_VALUE = 409;
    public static final int LOGISTICS_CUSTOMER_SERVICE_SHOW_TARGET_VALUE = 408;
    public static final int LOGISTICS_GET_COUPON_TYPE1_TARGET_VALUE = 401;
    public static final int LOGISTICS_SHOW_COUPON_TYPE1_TARGET_VALUE = 403;
    public static final int LOGISTICS_SHOW_DOMESTIC_MAP_TARGET_VALUE = 405;
    public static final int LOGISTICS_SHOW_INT_MAP_TARGET_VALUE = 404;
    public static final int LOGISTICS_SOURCING_SHOW_TARGET_VALUE = 413;
    public static final int LOGISTICS_USE_COUPON_TYPE1_TARGET_VALUE = 402;
    /**
     * activity_VALUE starts the lower-case names. Static final ints set from literals are constant
     * expressions, so a switch over getNumber() can use them as case labels. The enum's value
     * field is an instance field and cannot be used that way.
     */
    public static final int activity_VALUE = 1319;
    public static final int activity_banner_VALUE = 1440;
    public static final int activity_enter_button_VALUE = 1049;
    public static final int activity_page_target_VALUE = 1008;
    public static final int add_all_VALUE = 1328;
    public static final int address_create_view_page_target_VALUE = 1238;
    public static final int address_edit_view_page_target_VALUE = 1239;
    public static final int address_info_VALUE = 1263;
    public static final int ads_authorization_VALUE = 1135;
    public static final int ads_banner_VALUE = 1277;
    public static final int ads_card_target_VALUE = 1183;
    public static final int ads_config_target_VALUE = 1015;
    public static final int ads_control_target_VALUE = 1014;
    public static final int ads_download_app_VALUE = 1184;
    public static final int ads_product_target_VALUE = 1013;
    public static final int ads_qualification_VALUE = 1134;
    /**
     * ads_target_VALUE is 6, yet it sits among numbers above 1000 because of the alphabetical
     * order. Neighbours in this block say nothing about neighbouring numbers.
     */
    public static final int ads_target_VALUE = 6;
    public static final int ads_video_target_VALUE = 1224;
    public static final int album_template_VALUE = 1295;
    public static final int all_see_VALUE = 1408;
    public static final int announcement_center_page_target_VALUE = 1139;
    public static final int annual_verification_remind_VALUE = 1291;
    public static final int api_target_VALUE = 511;
    public static final int app_download_page_target_VALUE = 1207;
    public static final int app_guide_market_target_VALUE = 1439;
    public static final int app_score_target_VALUE = 1438;
    public static final int app_update_VALUE = 1010;
    public static final int ar_makeup_target_VALUE = 1271;
    public static final int ark_button_VALUE = 1132;
    public static final int ark_catalog_VALUE = 1131;
    public static final int auto_register_popup_target_VALUE = 1452;
    public static final int auto_save_popup_target_VALUE = 1454;
    public static final int available_coupon_popup_target_VALUE = 1293;
    public static final int back_to_home_VALUE = 1152;
    public static final int back_to_last_page_VALUE = 1153;
    public static final int background_image_VALUE = 1258;
    public static final int banknote_printing_VALUE = 1448;
    public static final int banknote_printing_machine_VALUE = 1445;
    public static final int banner_target_VALUE = 1143;
    /**
     * batch_modifying_price_VALUE is 10203, one of the six numbers above 10000. forNumber finds
     * each of these in the second switch, right after the case for 1469.
     */
    public static final int batch_modifying_price_VALUE = 10203;
    public static final int board_VALUE = 4;
    public static final int board_creation_page_target_VALUE = 250;
    public static final int booking_button_VALUE = 1199;
    public static final int brand_account_center_slideshow_target_VALUE = 1457;
    public static final int brand_account_center_target_VALUE = 1431;
    public static final int brand_account_free_trail_apply_page_target_VALUE = 1427;
    public static final int brand_account_free_trail_registered_page_target_VALUE = 1430;
    public static final int brand_account_plat_activity_floating_window_target_VALUE = 1450;
    public static final int brand_account_plat_notification_pop_up_window_target_VALUE = 1451;
    public static final int brand_ads_button_VALUE = 1316;
    public static final int brand_college_VALUE = 1322;
    public static final int brand_cooperation_info_VALUE = 1314;
    public static final int brand_cooperation_page_target_VALUE = 1173;
    public static final int brand_darkhorseword_VALUE = 1444;
    public static final int brand_first_category_VALUE = 1434;
    public static final int brand_good_creativity_VALUE = 1433;
    public static final int brand_history_operation_VALUE = 1393;
    public static final int brand_lottery_receive_target_VALUE = 1212;
    public static final int brand_lottery_task_VALUE = 1276;
    public static final int brand_page_target_VALUE = 1004;
    public static final int brand_point_tab_VALUE = 1436;
    public static final int brand_related_preview_VALUE = 1437;
    public static final int brand_second_category_VALUE = 1435;
    public static final int branding_user_VALUE = 21;
    public static final int branding_user_desc_VALUE = 23;
    public static final int broadcast_target_VALUE = 1373;
    public static final int bullet_screen_VALUE = 1456;
    public static final int business_ares_target_VALUE = 1060;
    public static final int camera_light_off_btn_VALUE = 111;
    public static final int camera_light_on_btn_VALUE = 110;
    public static final int canvas_VALUE = 1195;
    public static final int capa_guide_target_VALUE = 1167;
    public static final int certify_status_page_target_VALUE = 1230;
    public static final int channel_tab_target_VALUE = 5;
    public static final int chat_interaction_target_VALUE = 142;
    public static final int chat_set_target_VALUE = 141;
    public static final int chat_target_VALUE = 140;
    /**
     * The chips_ entries here run from 1208 (chips_VALUE) to 1449 (chips_note_promote_VALUE). They
     * are grouped only by prefix. cycle_chips_order_VALUE (1400) belongs numerically among them
     * but sorts under c-y, further down.
     */
    public static final int chips_VALUE = 1208;
    public static final int chips_again_VALUE = 1279;
    public static final int chips_audit_standard_VALUE = 1340;
    public static final int chips_brand_wallet_entry_VALUE = 1401;
    public static final int chips_budget_VALUE = 1402;
    public static final int chips_charge_info_VALUE = 1404;
    public static final int chips_comment_VALUE = 1280;
    public static final int chips_coupon_VALUE = 1394;
    public static final int chips_coupon_information_VALUE = 1396;
    public static final int chips_data_VALUE = 1338;
    public static final int chips_data_ces_VALUE = 1363;
    public static final int chips_data_fans_VALUE = 1362;
    public static final int chips_data_note_VALUE = 1364;
    public static final int chips_data_note_order_VALUE = 1365;
    public static final int chips_data_period_VALUE = 1360;
    public static final int chips_data_read_VALUE = 1361;
    public static final int chips_fapiao_VALUE = 1403;
    public static final int chips_help_VALUE = 1214;
    public static final int chips_home_VALUE = 1339;
    public static final int chips_hutou_VALUE = 1310;
    public static final int chips_note_promote_VALUE = 1449;
    public static final int chips_order_VALUE = 1215;
    public static final int chips_order_list_page_target_VALUE = 1222;
    public static final int chips_page_target_VALUE = 1232;
    public static final int chips_pay_insufficient_VALUE = 1216;
    public static final int chips_pay_success_VALUE = 1217;
    public static final int chips_policy_VALUE = 1213;
    public static final int chips_start_promotion_VALUE = 1395;
    public static final int chips_unavailable_coupon_VALUE = 1397;
    public static final int circle_VALUE = 1082;
    public static final int circle_album_VALUE = 1109;
    public static final int circle_album_img_VALUE = 1110;
    public static final int circle_album_video_VALUE = 1111;
    public static final int circle_comment_VALUE = 1117;
    public static final int circle_emoji_VALUE = 1113;
    public static final int circle_huati_VALUE = 1469;
    public static final int circle_link_VALUE = 1114;
    public static final int circle_news_VALUE = 1083;
    public static final int circle_news_page_target_VALUE = 1130;
    public static final int circle_poi_VALUE = 1115;
    public static final int circle_post_VALUE = 1116;
    public static final int circle_post_page_target_VALUE = 1108;
    public static final int circle_shoot_VALUE = 1112;
    public static final int circle_shoot_img_VALUE = 1119;
    public static final int circle_shoot_video_VALUE = 1120;
    public static final int click_guide_VALUE = 1463;
    public static final int club_apply_target_VALUE = 1419;
    /**
     * club_club_VALUE is 10201. It sorts among the club_ names between 1419 and 1366, so its large
     * number is easy to miss when reading the block.
     */
    public static final int club_club_VALUE = 10201;
    public static final int club_image_VALUE = 1366;
    public static final int club_message_page_target_VALUE = 1455;
    public static final int club_moment_VALUE = 1358;
    public static final int club_moment_comment_VALUE = 1359;
    public static final int club_moment_like_area_VALUE = 1417;
    public static final int club_post_page_target_VALUE = 1392;
    public static final int club_topic_VALUE = 1422;
    public static final int club_video_VALUE = 1375;
    public static final int coin_VALUE = 1066;
    public static final int coin_purchase_page_target_VALUE = 1068;
    public static final int color_number_VALUE = 1272;
    public static final int command_VALUE = 1442;
    public static final int comment_guide_VALUE = 1118;
    public static final int comment_keyword_filter_target_VALUE = 1229;
    public static final int comment_management_page_target_VALUE = 1170;
    public static final int commision_fee_notice_VALUE = 1462;
    public static final int component_target_VALUE = 1376;
    public static final int contact_friends_page_target_VALUE = 135;
    public static final int coupon_applicable_stores_page_target_VALUE = 1070;
    public static final int coupon_center_target_VALUE = 303;
    public static final int coupon_code_detail_page_target_VALUE = 1080;
    public static final int coupon_history_page_target_VALUE = 1072;
    public static final int coupon_instructions_page_target_VALUE = 1069;
    public static final int coupon_notice_VALUE = 1332;
    public static final int cover_VALUE = 1194;
    public static final int cps_page_target_VALUE = 1233;
    public static final int customize_homepage_VALUE = 1287;
    public static final int cycle_chips_order_VALUE = 1400;
    /**
     * danmaku_VALUE (1420) and danmuku_VALUE (1223) sit side by side by name but are about two
     * hundred apart by number. A case label must use the one matching the intended constant, since
     * either name compiles.
     */
    public static final int danmaku_VALUE = 1420;
    public static final int danmuku_VALUE = 1223;
    public static final int dark_mode_VALUE = 1261;
    public static final int data_dashboard_VALUE = 1286;
    public static final int detail_data_on_goods_selection_VALUE = 1399;
    public static final int direct_message_VALUE = 22;
    public static final int domestic_goods_spv_goods_page_target_VALUE = 1166;
    public static final int eco_culture_question_VALUE = 1043;
    public static final int eco_officer_page_target_VALUE = 1133;
    public static final int eco_officer_test_result_target_VALUE = 1042;
    public static final int eco_officer_test_target_VALUE = 1040;
    public static final int exclusive_recommend_goods_selection_page_target_VALUE = 1388;
    public static final int exclusive_recommend_goods_selection_search_entry_page_target_VALUE = 1389;
    public static final int existing_user_login_target_VALUE = 1264;
    public static final int explore_feed_target_VALUE = 71;
    public static final int explore_friend_page_target_VALUE = 155;
    public static final int fancy_goods_detail_list_target_VALUE = 1386;
    public static final int fans_analysis_target_VALUE = 1169;
    public static final int fans_contribution_page_target_VALUE = 1095;
    public static final int fans_group_gift_VALUE = 1354;
    public static final int fans_group_page_target_VALUE = 1355;
    public static final int fans_lottery_VALUE = 1424;
    public static final int fans_operation_VALUE = 1288;
    public static final int fav_guide_VALUE = 1464;
    public static final int fe_button_VALUE = 1193;
    public static final int ff_guide_VALUE = 1269;
    public static final int filter_more_VALUE = 1244;
    public static final int flash_sale_page_target_VALUE = 1147;
    public static final int follow_feed_target_VALUE = 72;
    public static final int follow_guide_VALUE = 1092;
    public static final int follow_message_page_target_VALUE = 154;
    public static final int food_VALUE = 1398;
    public static final int form_VALUE = 1009;
    public static final int function_guide_VALUE = 1142;
    public static final int gallery_page_target_VALUE = 1259;
    public static final int gift_VALUE = 1065;
    public static final int gift_guide_VALUE = 1413;
    public static final int gift_page_target_VALUE = 1165;
    public static final int good_recommendation_page_target_VALUE = 1243;
    public static final int goods_award_page_target_VALUE = 1155;
    public static final int goods_group_VALUE = 57;
    public static final int goods_info_VALUE = 1302;
    public static final int goods_lottery_detail_page_target_VALUE = 1200;
    public static final int goods_lottery_id_target_VALUE = 1156;
    public static final int goods_lottery_page_target_VALUE = 1149;
    public static final int goods_related_notes_list_page_target_VALUE = 1315;
    public static final int goods_selection_activity_rec_page_target_VALUE = 1461;
    public static final int goods_selection_banner_VALUE = 1313;
    public static final int goods_selection_category_page_target_VALUE = 1334;
    public static final int goods_selection_centre_page_target_VALUE = 1441;
    public static final int goods_selection_search_entry_page_target_VALUE = 1335;
    public static final int goods_selection_search_result_page_target_VALUE = 1333;
    public static final int goods_trial_my_apply_page_target_VALUE = 1154;
    public static final int goods_trial_page_target_VALUE = 1148;
    public static final int goods_video_VALUE = 62;
    public static final int group_order_page_target_VALUE = 1178;
    public static final int growth_pet_bag_page_target_VALUE = 1416;
    public static final int growth_pet_task_page_target_VALUE = 1415;
    public static final int growth_pet_task_target_VALUE = 1414;
    public static final int guide_VALUE = 1064;
    public static final int h5_jump_target_VALUE = 1198;
    public static final int help_center_VALUE = 1284;
    public static final int help_center_page_target_VALUE = 1138;
    /**
     * hey_VALUE is 1000, the first number of the block from 1000 upward. The hey_ entries below
     * span 1000 to 1253, plus hey_viewer_page_target_VALUE at 10205.
     */
    public static final int hey_VALUE = 1000;
    public static final int hey_board_VALUE = 1001;
    public static final int hey_click_guide_VALUE = 1038;
    public static final int hey_comment_bubble_VALUE = 1252;
    public static final int hey_comment_page_target_VALUE = 1253;
    public static final int hey_compose_target_VALUE = 1003;
    public static final int hey_goal_target_VALUE = 1002;
    public static final int hey_image_VALUE = 1100;
    public static final int hey_img_video_VALUE = 1099;
    public static final int hey_location_information_page_target_VALUE = 1106;
    public static final int hey_music_VALUE = 1103;
    public static final int hey_play_VALUE = 1022;
    public static final int hey_post_VALUE = 1019;
    public static final int hey_post_retry_VALUE = 1061;
    public static final int hey_punch_details_page_target_VALUE = 1107;
    public static final int hey_slide_guide_VALUE = 1039;
    public static final int hey_sticker_VALUE = 1104;
    public static final int hey_sticker_search_target_VALUE = 1033;
    public static final int hey_text_VALUE = 1102;
    public static final int hey_video_VALUE = 1101;
    public static final int hey_viewer_page_target_VALUE = 10205;
    public static final int hot_sale_guide_VALUE = 1383;
    public static final int hotel_VALUE = 1324;
    public static final int hotel_layout_VALUE = 1323;
    public static final int huati_page_VALUE = 1089;
    public static final int huati_video_VALUE = 1025;
    public static final int identity_upload_helps_page_target_VALUE = 1247;
    public static final int identity_upload_page_target_VALUE = 1246;
    public static final int idol_accounts_page_target_VALUE = 1096;
    public static final int idol_ranking_page_target_VALUE = 1094;
    public static final int img_video_beauty_VALUE = 19;
    public static final int img_video_filter_VALUE = 18;
    public static final int img_video_sticker_VALUE = 24;
    public static final int img_video_template_VALUE = 20;
    public static final int intro_video_VALUE = 1058;
    public static final int introduction_VALUE = 1048;
    public static final int invoice_apply_page_target_VALUE = 75;
    public static final int invoice_detail_page_target_VALUE = 76;
    public static final int join_apply_page_target_VALUE = 1189;
    public static final int join_entrance_VALUE = 1192;
    public static final int join_invitation_VALUE = 1191;
    public static final int join_invitation_page_target_VALUE = 1190;
    public static final int join_target_VALUE = 1274;
    public static final int kol_rank_list_page_target_VALUE = 1425;
    public static final int kol_recommend_list_page_target_VALUE = 1423;
    public static final int launch_app_target_VALUE = 1273;
    public static final int leads_target_VALUE = 1126;
    public static final int like_guide_VALUE = 1091;
    public static final int live_VALUE = 1023;
    public static final int live_account_VALUE = 1327;
    public static final int live_activity_page_target_VALUE = 1347;
    public static final int live_anchor_VALUE = 1028;
    public static final int live_broadcast_entrance_VALUE = 1341;
    public static final int live_card_VALUE = 1298;
    public static final int live_channel_VALUE = 1405;
    public static final int live_channel_anchor_VALUE = 1406;
    public static final int live_channel_page_target_VALUE = 1296;
    public static final int live_float_view_page_target_VALUE = 1206;
    public static final int live_guide_VALUE = 1081;
    public static final int live_module_page_target_VALUE = 1411;
    public static final int live_notice_VALUE = 1127;
    public static final int live_page_target_VALUE = 1231;
    public static final int live_pk_target_VALUE = 1368;
    public static final int live_subscribe_VALUE = 1304;
    public static final int live_subscribe_page_target_VALUE = 1318;
    public static final int live_tag_target_VALUE = 1418;
    public static final int live_trailer_configuration_page_target_VALUE = 1460;
    public static final int live_view_page_target_VALUE = 1297;
    public static final int login_full_screen_one_tap_page_target_VALUE = 500;
    public static final int login_full_screen_pwd_page_target_VALUE = 501;
    public static final int login_full_screen_sms_page_target_VALUE = 502;
    public static final int login_page_target_VALUE = 1056;
    public static final int login_problems_VALUE = 1016;
    public static final int logistic_info_page_target_VALUE = 1336;
    public static final int logistics_source_page_target_VALUE = 400;
    public static final int logout_target_VALUE = 1372;
    public static final int loyal_fans_modal_VALUE = 1407;
    /**
     * lucky_draw_VALUE (10206) and lucky_draw_page_target_VALUE (1228) share a prefix but not a
     * numeric range. forNumber(10206) returns lucky_draw and forNumber(1228) returns
     * lucky_draw_page_target.
     */
    public static final int lucky_draw_VALUE = 10206;
    public static final int lucky_draw_page_target_VALUE = 1228;
    public static final int lucky_eggs_VALUE = 1447;
    public static final int lucky_eggs_machine_VALUE = 1446;
    public static final int lucky_money_VALUE = 305;
    public static final int lucky_money_notice_VALUE = 1172;
    public static final int makeup_slide_bar_VALUE = 1330;
    public static final int mall_banner_VALUE = 41;
    public static final int mall_cart_VALUE = 45;
    public static final int mall_category_target_VALUE = 91;
    public static final int mall_collect_bills_target_VALUE = 1088;
    public static final int mall_coupon_target_VALUE = 49;
    public static final int mall_custom_service_VALUE = 46;
    public static final int mall_goods_VALUE = 42;
    public static final int mall_goods_comment_VALUE = 60;
    public static final int mall_goods_desc_VALUE = 44;
    public static final int mall_goods_list_label_VALUE = 1098;
    public static final int mall_goods_more_VALUE = 1161;
    public static final int mall_goods_suit_target_VALUE = 1084;
    public static final int mall_home_channel_page_target_VALUE = 1249;
    public static final int mall_home_rec_keyword_filter_VALUE = 90;
    public static final int mall_home_target_VALUE = 47;
    public static final int mall_member_purchase_page_target_VALUE = 300;
    public static final int mall_member_right_target_VALUE = 301;
    public static final int mall_member_target_VALUE = 50;
    public static final int mall_order_VALUE = 48;
    public static final int mall_pay_desc_VALUE = 1308;
    public static final int mall_spam_goods_VALUE = 1090;
    public static final int mall_trail_member_page_target_VALUE = 302;
    public static final int mall_vendor_VALUE = 43;
    public static final int mall_wishlist_target_VALUE = 56;
    public static final int map_page_target_VALUE = 1320;
    public static final int marketing_operation_VALUE = 1289;
    public static final int me_tab_target_VALUE = 1177;
    public static final int member_landing_page_target_VALUE = 1197;
    public static final int member_paying_page_target_VALUE = 1145;
    public static final int member_renew_page_target_VALUE = 1146;
    public static final int menu_view_target_VALUE = 1226;
    public static final int message_action_VALUE = 1267;
    public static final int message_answer_page_target_VALUE = 1171;
    public static final int message_card_target_VALUE = 152;
    public static final int message_gif_choose_target_VALUE = 1349;
    public static final int message_gif_target_VALUE = 1348;
    public static final int message_home_target_VALUE = 74;
    public static final int message_image_target_VALUE = 151;
    public static final int message_push_guide_VALUE = 1027;
    public static final int message_target_VALUE = 1050;
    public static final int message_text_target_VALUE = 150;
    public static final int mini_program_goods_VALUE = 1077;
    public static final int moment_compose_target_VALUE = 1412;
    public static final int more_image_icon_VALUE = 1301;
    public static final int more_notes_page_target_VALUE = 1151;
    public static final int my_collection_page_target_VALUE = 1176;
    public static final int my_coupon_target_VALUE = 304;
    public static final int my_fans_page_target_VALUE = 136;
    public static final int my_follow_page_target_VALUE = 130;
    public static final int my_interests_VALUE = 10204;
    public static final int my_like_page_target_VALUE = 1175;
    /**
     * my_note_page_taregt_VALUE uses the same spelling as its constant, which is what ties the two
     * together for anyone searching the code.
     */
    public static final int my_note_page_taregt_VALUE = 1174;
    public static final int my_skin_VALUE = 1390;
    public static final int nearby_feed_hotel_target_VALUE = 78;
    public static final int nearby_feed_poi_list_target_VALUE = 1052;
    public static final int nearby_feed_restaurant_target_VALUE = 77;
    public static final int nearby_feed_scene_target_VALUE = 81;
    public static final int nearby_feed_shopping_target_VALUE = 79;
    public static final int nearby_feed_target_VALUE = 73;
    public static final int nearbyfeed_guide_VALUE = 1225;
    public static final int new_follower_page_target_VALUE = 153;
    public static final int new_goods_evaluation_page_target_VALUE = 1255;
    public static final int new_user_daily_task_page_target_VALUE = 251;
    public static final int new_year_lottery_target_VALUE = 1242;
    public static final int no_more_new_note_VALUE = 1260;
    public static final int not_interest_guide_VALUE = 1350;
    /**
     * note_VALUE is 1, the smallest positive number. It shares the first switch in forNumber with
     * tag, user, board, channel_tab_target and ads_target.
     */
    public static final int note_VALUE = 1;
    public static final int note_analysis_target_VALUE = 1168;
    public static final int note_audio_VALUE = 26;
    public static final int note_author_VALUE = 12;
    public static final int note_cartoon_VALUE = 1053;
    public static final int note_command_VALUE = 1036;
    public static final int note_comment_VALUE = 11;
    public static final int note_comment_page_target_VALUE = 120;
    public static final int note_comment_reply_page_target_VALUE = 121;
    public static final int note_compose_target_VALUE = 80;
    public static final int note_content_VALUE = 603;
    public static final int note_data_trend_VALUE = 1144;
    public static final int note_draft_VALUE = 1125;
    public static final int note_huati_extra_page_target_VALUE = 1159;
    public static final int note_image_VALUE = 13;
    public static final int note_info_VALUE = 27;
    public static final int note_location_VALUE = 15;
    public static final int note_message_text_target_VALUE = 601;
    public static final int note_music_VALUE = 25;
    public static final int note_nns_VALUE = 1250;
    public static final int note_subtitle_VALUE = 1063;
    public static final int note_title_VALUE = 602;
    /**
     * note_trim_video_traget_VALUE holds 600, matching its constant. The note_ entries around it
     * run from 1 to 1250, so sorting by prefix places very different numbers next to each other.
     */
    public static final int note_trim_video_traget_VALUE = 600;
    public static final int note_video_VALUE = 14;
    public static final int note_video_segment_VALUE = 17;
    public static final int notice_banner_VALUE = 1290;
    public static final int notice_bar_VALUE = 1311;
    public static final int notif_badge_VALUE = 1093;
    public static final int notification_setting_target_VALUE = 1012;
    public static final int notification_setting_type_VALUE = 1011;
    public static final int onboarding_interest_target_VALUE = 1275;
    public static final int order_address_VALUE = 1240;
    public static final int order_detail_view_page_target_VALUE = 1426;
    public static final int order_list_view_page_target_VALUE = 1196;
    public static final int order_search_page_target_VALUE = 1017;
    public static final int page_bottom_follow_guide_VALUE = 1218;
    public static final int permission_page_target_VALUE = 1105;
    public static final int personal_push_guide_VALUE = 1026;
    public static final int phone_binding_page_target_VALUE = 1024;
    public static final int phone_number_VALUE = 1262;
    public static final int photo_target_VALUE = 1029;
    public static final int pk_end_target_VALUE = 1357;
    public static final int place_VALUE = 1321;
    public static final int play_mode_VALUE = 1387;
    public static final int poi_VALUE = 1051;
    public static final int poi_list_page_target_VALUE = 1055;
    public static final int poi_list_screenable_page_target_VALUE = 1181;
    public static final int portfolio_creator_VALUE = 1345;
    public static final int portfolio_edit_target_VALUE = 1343;
    public static final int portfolio_note_list_VALUE = 1344;
    public static final int portfolio_popup_bar_VALUE = 1346;
    public static final int portfolio_target_VALUE = 1342;
    public static final int preload_packet_target_VALUE = 93;
    public static final int privacy_policy_VALUE = 1078;
    public static final int product_experience_page_target_VALUE = 1073;
    public static final int profile_page_target_VALUE = 61;
    public static final int profile_setup_page_target_VALUE = 1030;
    public static final int promotion_info_popup_target_VALUE = 1294;
    public static final int promotion_order_list_view_page_target_VALUE = 1202;
    public static final int purchase_instructions_popup_target_VALUE = 1306;
    public static final int qa_target_VALUE = 510;
    public static final int qr_profile_target_VALUE = 101;
    public static final int qr_scan_result_target_VALUE = 102;
    public static final int qr_scan_target_VALUE = 100;
    public static final int question_VALUE = 1265;
    public static final int ranking_option_VALUE = 1466;
    public static final int read_more_target_VALUE = 1292;
    public static final int rec_follow_page_target_VALUE = 132;
    public static final int rec_follow_user_group_target_VALUE = 137;
    public static final int recommend_goods_list_page_target_VALUE = 1378;
    public static final int recommendation_VALUE = 1074;
    public static final int red_heart_index_research_target_VALUE = 201;
    public static final int red_heart_list_page_target_VALUE = 58;
    public static final int red_heart_research_target_VALUE = 200;
    public static final int redcard_page_target_VALUE = 253;
    public static final int redheart_scoring_page_target_VALUE = 1220;
    public static final int refresh_request_target_VALUE = 1123;
    public static final int register_extra_info_page_target_VALUE = 503;
    public static final int report_image_VALUE = 1086;
    public static final int report_reason_VALUE = 1085;
    public static final int review_box_VALUE = 1032;
    public static final int rights_inquire_VALUE = 1285;
    public static final int rules_VALUE = 1367;
    public static final int save_button_target_VALUE = 1453;
    public static final int scenic_spot_project_VALUE = 1371;
    public static final int school_catalog_VALUE = 1122;
    public static final int school_course_VALUE = 1121;
    public static final int search_entry_target_VALUE = 51;
    public static final int search_feedback_page_target_VALUE = 1205;
    public static final int search_image_target_VALUE = 1337;
    public static final int search_result_data_VALUE = 1409;
    public static final int search_result_goods_target_VALUE = 54;
    public static final int search_result_keyword_VALUE = 1312;
    public static final int search_result_notes_target_VALUE = 52;
    public static final int search_result_pois_target_VALUE = 1374;
    public static final int search_result_spvs_target_VALUE = 1034;
    public static final int search_result_users_target_VALUE = 53;
    public static final int search_word_target_VALUE = 55;
    public static final int settings_page_target_VALUE = 1137;
    public static final int share_target_VALUE = 1045;
    public static final int shopping_cart_target_VALUE = 1162;
    public static final int slide_guide_VALUE = 1268;
    public static final int soc_banner_VALUE = 1278;
    public static final int special_card_VALUE = 1391;
    public static final int spl_VALUE = 1303;
    public static final int spv_VALUE = 1035;
    public static final int spv_comment_extra_page_target_VALUE = 1236;
    public static final int spv_goods_list_target_VALUE = 1007;
    public static final int spv_list_page_target_VALUE = 1006;
    public static final int spv_page_target_VALUE = 1005;
    public static final int store_category_target_VALUE = 92;
    public static final int store_customize_page_target_VALUE = 1018;
    public static final int store_member_target_VALUE = 1379;
    public static final int store_new_user_coupon_notice_VALUE = 1382;
    public static final int store_new_user_coupon_target_VALUE = 1381;
    public static final int store_page_target_VALUE = 1351;
    public static final int store_search_entry_target_VALUE = 1128;
    public static final int store_search_result_goods_target_VALUE = 1129;
    public static final int store_video_VALUE = 1370;
    public static final int subchannel_target_VALUE = 1300;
    /**
     * tag_VALUE is 2 and user_VALUE is 3. Both match ordinal positions as well as numbers, as do
     * the other constants from 1 to 6.
     */
    public static final int tag_VALUE = 2;
    public static final int tag_huati_page_target_VALUE = 1160;
    public static final int tag_list_VALUE = 1219;
    public static final int tag_poi_all_note_page_target_VALUE = 1079;
    public static final int tag_poi_extra_info_VALUE = 1075;
    public static final int tag_poi_map_page_target_VALUE = 1076;
    public static final int tag_poi_photo_guide_page_target_VALUE = 1204;
    public static final int tag_popup_target_VALUE = 1299;
    public static final int tag_score_VALUE = 1317;
    public static final int taobao_goods_target_VALUE = 1210;
    public static final int tb_goods_selection_search_entry_page_target_VALUE = 1353;
    public static final int tb_goods_selections_centre_page_target_VALUE = 1352;
    public static final int tb_pid_management_page_target_VALUE = 1428;
    public static final int teen_mode_page_target_VALUE = 1097;
    public static final int template_makeup_VALUE = 1329;
    public static final int thin_thick_slide_bar_VALUE = 1331;
    public static final int toast_VALUE = 1245;
    public static final int traffic_source_target_VALUE = 1465;
    public static final int trend_feed_guide_VALUE = 1410;
    public static final int trend_feed_target_VALUE = 1384;
    public static final int trend_note_detail_feed_page_target_VALUE = 1380;
    public static final int trend_note_detail_feed_target_VALUE = 1385;
    public static final int trend_tag_VALUE = 1377;
    public static final int unfold_target_VALUE = 1257;
    public static final int user_VALUE = 3;
    public static final int user_fans_page_target_VALUE = 138;
    public static final int user_follow_page_target_VALUE = 131;
    public static final int user_image_VALUE = 16;
    public static final int user_location_VALUE = 1241;
    public static final int user_page_target_VALUE = 1071;
    public static final int user_profile_target_VALUE = 28;
    public static final int user_shopping_cart_page_target_VALUE = 1283;
    public static final int video_end_follow_guide_VALUE = 1270;
    public static final int viewer_list_target_VALUE = 1356;
    public static final int voice_guide_VALUE = 1369;
    /**
     * voting_VALUE is 10200, the lowest number above 10000. Numbers from 1470 to 10199 have no
     * _VALUE int and no constant.
     */
    public static final int voting_VALUE = 10200;
    public static final int wallet_banner_VALUE = 1059;
    public static final int wallet_page_target_VALUE = 252;
    public static final int weibo_friends_page_target_VALUE = 133;
    public static final int weixin_friends_page_target_VALUE = 134;
    public static final int welcome_page_target_VALUE = 1031;
    public static final int word_pack_VALUE = 1325;
    public static final int word_pack_submit_VALUE = 1326;
    public static final int world_bulletin_VALUE = 1467;
    public static final int wow_ranking_VALUE = 1044;
    public static final int wrong_answer_target_VALUE = 1421;
    /**
     * xhs_evaking_page_target_VALUE ends the block. No UNRECOGNIZED_VALUE is declared here, which
     * fits forNumber, since it has no case for -1.
     */
    public static final int xhs_evaking_page_target_VALUE = 1235;
    /**
     * Set once by the private constructor and read by getNumber. It is public, so callers can read
     * it directly with the same result as getNumber. For UNRECOGNIZED it holds -1.
     */
    public final int value;
    /**
     * A single EnumLiteMap instance with no fields of its own, handed out by internalGetValueMap.
     * findValueByNumber forwards to forNumber, so the protobuf runtime gets null for any number
     * without a case, such as 7, 1037 or -1.
     */
    public static final Internal.EnumLiteMap<TargetType2> internalValueMap = new Internal.EnumLiteMap<TargetType2>() {
        @Override
        public TargetType2 findValueByNumber(int number) {
            // Passing forNumber's result through unchanged keeps this map and forNumber in
            // agreement. Any special handling added to forNumber, for example a different result
            // for unknown numbers, reaches this map automatically.
            return TargetType2.forNumber(number);
        }
    };

    /**
     * Returns the value field. Declared final as required for the EnumLite contract method. For
     * UNRECOGNIZED it returns -1, its constructor argument; for every other constant it returns
     * the number in parentheses after the name.
     */
    public final int getNumber() {
        return this.value;
    }

    /**
     * This int overload sits beside the valueOf(String) that Java generates for every enum. The
     * String form looks up by constant name, while this form looks up by number. So
     * valueOf("note") and valueOf(1) both give note, but valueOf(7) gives null instead of
     * throwing.
     */
    @Deprecated
    public static TargetType2 valueOf(int i) {
        // Delegates to forNumber, so it shares forNumber's null result for unlisted numbers.
        return forNumber(i);
    }

    /**
     * Resolves a wire number by testing 110, 111, 120 and 121 first, then descending through
     * nested switches. The first matching case returns, and a number matched nowhere gets null
     * from the innermost default. No int input throws: zero, negatives and Integer.MAX_VALUE all
     * simply take the path through the defaults. -1 returns null rather than UNRECOGNIZED because
     * no case lists it.
     */
    public static TargetType2 forNumber(int x) {
        // Each test guards the rest, and its else returns one constant. x equal to 110 fails this
        // first test and lands in the outermost else, which returns camera_light_on_btn. Only a
        // number different from all four reaches the switch statements.
        if (x != 110) {
            // Reached only when x is not 110. If x equals 111, the matching else returns
            // camera_light_off_btn.
            if (x != 111) {
                // Reached only when x is neither 110 nor 111. If x equals 120, the else returns
                // note_comment_page_target.
                if (x != 120) {
                    // The last if-test. If x equals 121, the else returns
                    // note_comment_reply_page_target. Any other number continues into the first
                    // switch.
                    if (x != 121) {
                        // The first switch covers only 0 to 6. Every other number, including 7 to
                        // 10 and all numbers from 11 upward, goes to its default.
                        switch (x) {
                            case 0:
                                return DEFAULT_3;
                            case 1:
                                return note;
                            case 2:
                                return tag;
                            case 3:
                                return user;
                            case 4:
                                return board;
                            case 5:
                                return channel_tab_target;
                            case 6:
                                return ads_target;
                            // Numbers outside 0 to 6 continue here. The nested switch below
                            // settles most of the remaining numbers.
                            default:
                                // The second switch holds 11 to 28 plus every case from 140
                                // upward, through 10206. Within one switch Java rejects duplicate
                                // case labels, so each number appears here at most once. A label
                                // repeated in a different, deeper switch would compile but never
                                // be reached when the number is already listed here.
                                switch (x) {
                                    case 11:
                                        return note_comment;
                                    case 12:
                                        return note_author;
                                    case 13:
                                        return note_image;
                                    case 14:
                                        return note_video;
                                    case 15:
                                        return note_location;
                                    case 16:
                                        return user_image;
                                    case 17:
                                        return note_video_segment;
                                    case 18:
                                        return img_video_filter;
                                    case 19:
                                        return img_video_beauty;
                                    case 20:
                                        return img_video_template;
                                    case 21:
                                        return branding_user;
                                    case 22:
                                        return direct_message;
                                    case 23:
                                        return branding_user_desc;
                                    case 24:
                                        return img_video_sticker;
                                    case 25:
                                        return note_music;
                                    case 26:
                                        return note_audio;
                                    case 27:
                                        return note_info;
                                    case 28:
                                        return user_profile_target;
                                    // The case list jumps from 28 to 140 here. Numbers 29 to 139
                                    // are not in this switch and go on to its default, where 41 to
                                    // 58, 60 to 62, 71 to 81, 90 to 93, 100 to 102 and 130 to 138
                                    // are tried in that order.
                                    case 140:
                                        return chat_target;
                                    case 141:
                                        return chat_set_target;
                                    case 142:
                                        return chat_interaction_target;
                                    case 150:
                                        return message_text_target;
                                    case 151:
                                        return message_image_target;
                                    case 152:
                                        return message_card_target;
                                    case 153:
                                        return new_follower_page_target;
                                    case 154:
                                        return follow_message_page_target;
                                    case 155:
                                        return explore_friend_page_target;
                                    case 200:
                                        return red_heart_research_target;
                                    case 201:
                                        return red_heart_index_research_target;
                                    case 250:
                                        return board_creation_page_target;
                                    case 251:
                                        return new_user_daily_task_page_target;
                                    case 252:
                                        return wallet_page_target;
                                    case 253:
                                        return redcard_page_target;
                                    case 300:
                                        return mall_member_purchase_page_target;
                                    case 301:
                                        return mall_member_right_target;
                                    case 302:
                                        return mall_trail_member_page_target;
                                    case 303:
                                        return coupon_center_target;
                                    case 304:
                                        return my_coupon_target;
                                    case 305:
                                        return lucky_money;
                                    // Cases 401 to 413 return the upper-case constants. Upper case
                                    // changes nothing in how they are matched. Trace of
                                    // forNumber(407): it passes the if-tests and the first switch,
                                    // and returns LOGISTICS_COMPANY_NUMBER_CLICK_TARGET here.
                                    case 400:
                                        return logistics_source_page_target;
                                    case 401:
                                        return LOGISTICS_GET_COUPON_TYPE1_TARGET;
                                    case 402:
                                        return LOGISTICS_USE_COUPON_TYPE1_TARGET;
                                    case 403:
                                        return LOGISTICS_SHOW_COUPON_TYPE1_TARGET;
                                    case 404:
                                        return LOGISTICS_SHOW_INT_MAP_TARGET;
                                    case 405:
                                        return LOGISTICS_SHOW_DOMESTIC_MAP_TARGET;
                                    case 406:
                                        return LOGISTICS_COMPANY_NUMBER_SHOW_TARGET;
                                    case 407:
                                        return LOGISTICS_COMPANY_NUMBER_CLICK_TARGET;
                                    case 408:
                                        return LOGISTICS_CUSTOMER_SERVICE_SHOW_TARGET;
                                    case 409:
                                        return LOGISTICS_CUSTOMER_SERVICE_CLICK_TARGET;
                                    case 410:
                                        return LOGISTICS_ACTIVITY_HEAD_SHOW_TARGET;
                                    case 411:
                                        return LOGISTICS_ACTIVITY_SHOW_TARGET;
                                    case 412:
                                        return LOGISTICS_ACTIVITY_CLICK_TARGET;
                                    case 413:
                                        return LOGISTICS_SOURCING_SHOW_TARGET;
                                    case 500:
                                        return login_full_screen_one_tap_page_target;
                                    case 501:
                                        return login_full_screen_pwd_page_target;
                                    case 502:
                                        return login_full_screen_sms_page_target;
                                    case 503:
                                        return register_extra_info_page_target;
                                    case 510:
                                        return qa_target;
                                    case 511:
                                        return api_target;
                                    case 600:
                                        return note_trim_video_traget;
                                    case 601:
                                        return note_message_text_target;
                                    case 602:
                                        return note_title;
                                    case 603:
                                        return note_content;
                                    // From 1000 upward the cases follow the declaration order of
                                    // the constants, skipping the same holes. A number left out
                                    // here, such as 1020, continues to the default and ends as
                                    // null.
                                    case 1000:
                                        return hey;
                                    case 1001:
                                        return hey_board;
                                    case 1002:
                                        return hey_goal_target;
                                    case 1003:
                                        return hey_compose_target;
                                    case 1004:
                                        return brand_page_target;
                                    case 1005:
                                        return spv_page_target;
                                    case 1006:
                                        return spv_list_page_target;
                                    case 1007:
                                        return spv_goods_list_target;
                                    case 1008:
                                        return activity_page_target;
                                    case 1009:
                                        return form;
                                    case 1010:
                                        return app_update;
                                    case 1011:
                                        return notification_setting_type;
                                    case 1012:
                                        return notification_setting_target;
                                    case 1013:
                                        return ads_product_target;
                                    case 1014:
                                        return ads_control_target;
                                    case 1015:
                                        return ads_config_target;
                                    case 1016:
                                        return login_problems;
                                    case 1017:
                                        return order_search_page_target;
                                    case 1018:
                                        return store_customize_page_target;
                                    case 1019:
                                        return hey_post;
                                    case 1022:
                                        return hey_play;
                                    case 1023:
                                        return live;
                                    case 1024:
                                        return phone_binding_page_target;
                                    case 1025:
                                        return huati_video;
                                    case 1026:
                                        return personal_push_guide;
                                    case 1027:
                                        return message_push_guide;
                                    case 1028:
                                        return live_anchor;
                                    case 1029:
                                        return photo_target;
                                    case 1030:
                                        return profile_setup_page_target;
                                    case 1031:
                                        return welcome_page_target;
                                    case 1032:
                                        return review_box;
                                    case 1033:
                                        return hey_sticker_search_target;
                                    case 1034:
                                        return search_result_spvs_target;
                                    case 1035:
                                        return spv;
                                    case 1036:
                                        return note_command;
                                    case 1038:
                                        return hey_click_guide;
                                    case 1039:
                                        return hey_slide_guide;
                                    case 1040:
                                        return eco_officer_test_target;
                                    case 1042:
                                        return eco_officer_test_result_target;
                                    case 1043:
                                        return eco_culture_question;
                                    case 1044:
                                        return wow_ranking;
                                    case 1045:
                                        return share_target;
                                    case 1048:
                                        return introduction;
                                    case 1049:
                                        return activity_enter_button;
                                    case 1050:
                                        return message_target;
                                    case 1051:
                                        return poi;
                                    case 1052:
                                        return nearby_feed_poi_list_target;
                                    case 1053:
                                        return note_cartoon;
                                    case 1055:
                                        return poi_list_page_target;
                                    case 1056:
                                        return login_page_target;
                                    case 1058:
                                        return intro_video;
                                    case 1059:
                                        return wallet_banner;
                                    case 1060:
                                        return business_ares_target;
                                    case 1061:
                                        return hey_post_retry;
                                    case 1063:
                                        return note_subtitle;
                                    case 1064:
                                        return guide;
                                    case 1065:
                                        return gift;
                                    case 1066:
                                        return coin;
                                    case 1068:
                                        return coin_purchase_page_target;
                                    case 1069:
                                        return coupon_instructions_page_target;
                                    case 1070:
                                        return coupon_applicable_stores_page_target;
                                    case 1071:
                                        return user_page_target;
                                    case 1072:
                                        return coupon_history_page_target;
                                    case 1073:
                                        return product_experience_page_target;
                                    case 1074:
                                        return recommendation;
                                    case 1075:
                                        return tag_poi_extra_info;
                                    case 1076:
                                        return tag_poi_map_page_target;
                                    case 1077:
                                        return mini_program_goods;
                                    case 1078:
                                        return privacy_policy;
                                    case 1079:
                                        return tag_poi_all_note_page_target;
                                    case 1080:
                                        return coupon_code_detail_page_target;
                                    case 1081:
                                        return live_guide;
                                    case 1082:
                                        return circle;
                                    case 1083:
                                        return circle_news;
                                    case 1084:
                                        return mall_goods_suit_target;
                                    case 1085:
                                        return report_reason;
                                    case 1086:
                                        return report_image;
                                    case 1088:
                                        return mall_collect_bills_target;
                                    case 1089:
                                        return huati_page;
                                    case 1090:
                                        return mall_spam_goods;
                                    case 1091:
                                        return like_guide;
                                    case 1092:
                                        return follow_guide;
                                    case 1093:
                                        return notif_badge;
                                    case 1094:
                                        return idol_ranking_page_target;
                                    case 1095:
                                        return fans_contribution_page_target;
                                    case 1096:
                                        return idol_accounts_page_target;
                                    case 1097:
                                        return teen_mode_page_target;
                                    case 1098:
                                        return mall_goods_list_label;
                                    case 1099:
                                        return hey_img_video;
                                    case 1100:
                                        return hey_image;
                                    case 1101:
                                        return hey_video;
                                    case 1102:
                                        return hey_text;
                                    case 1103:
                                        return hey_music;
                                    case 1104:
                                        return hey_sticker;
                                    case 1105:
                                        return permission_page_target;
                                    case 1106:
                                        return hey_location_information_page_target;
                                    case 1107:
                                        return hey_punch_details_page_target;
                                    case 1108:
                                        return circle_post_page_target;
                                    case 1109:
                                        return circle_album;
                                    case 1110:
                                        return circle_album_img;
                                    case 1111:
                                        return circle_album_video;
                                    case 1112:
                                        return circle_shoot;
                                    case 1113:
                                        return circle_emoji;
                                    case 1114:
                                        return circle_link;
                                    case 1115:
                                        return circle_poi;
                                    case 1116:
                                        return circle_post;
                                    case 1117:
                                        return circle_comment;
                                    case 1118:
                                        return comment_guide;
                                    case 1119:
                                        return circle_shoot_img;
                                    case 1120:
                                        return circle_shoot_video;
                                    case 1121:
                                        return school_course;
                                    case 1122:
                                        return school_catalog;
                                    case 1123:
                                        return refresh_request_target;
                                    case 1125:
                                        return note_draft;
                                    case 1126:
                                        return leads_target;
                                    case 1127:
                                        return live_notice;
                                    case 1128:
                                        return store_search_entry_target;
                                    case 1129:
                                        return store_search_result_goods_target;
                                    case 1130:
                                        return circle_news_page_target;
                                    case 1131:
                                        return ark_catalog;
                                    case 1132:
                                        return ark_button;
                                    case 1133:
                                        return eco_officer_page_target;
                                    case 1134:
                                        return ads_qualification;
                                    case 1135:
                                        return ads_authorization;
                                    case 1137:
                                        return settings_page_target;
                                    case 1138:
                                        return help_center_page_target;
                                    case 1139:
                                        return announcement_center_page_target;
                                    case 1142:
                                        return function_guide;
                                    case 1143:
                                        return banner_target;
                                    case 1144:
                                        return note_data_trend;
                                    case 1145:
                                        return member_paying_page_target;
                                    case 1146:
                                        return member_renew_page_target;
                                    case 1147:
                                        return flash_sale_page_target;
                                    case 1148:
                                        return goods_trial_page_target;
                                    case 1149:
                                        return goods_lottery_page_target;
                                    case 1151:
                                        return more_notes_page_target;
                                    case 1152:
                                        return back_to_home;
                                    case 1153:
                                        return back_to_last_page;
                                    case 1154:
                                        return goods_trial_my_apply_page_target;
                                    case 1155:
                                        return goods_award_page_target;
                                    case 1156:
                                        return goods_lottery_id_target;
                                    case 1159:
                                        return note_huati_extra_page_target;
                                    case 1160:
                                        return tag_huati_page_target;
                                    case 1161:
                                        return mall_goods_more;
                                    case 1162:
                                        return shopping_cart_target;
                                    case 1165:
                                        return gift_page_target;
                                    case 1166:
                                        return domestic_goods_spv_goods_page_target;
                                    case 1167:
                                        return capa_guide_target;
                                    case 1168:
                                        return note_analysis_target;
                                    case 1169:
                                        return fans_analysis_target;
                                    case 1170:
                                        return comment_management_page_target;
                                    case 1171:
                                        return message_answer_page_target;
                                    case 1172:
                                        return lucky_money_notice;
                                    case 1173:
                                        return brand_cooperation_page_target;
                                    case 1174:
                                        return my_note_page_taregt;
                                    case 1175:
                                        return my_like_page_target;
                                    case 1176:
                                        return my_collection_page_target;
                                    case 1177:
                                        return me_tab_target;
                                    case 1178:
                                        return group_order_page_target;
                                    case 1181:
                                        return poi_list_screenable_page_target;
                                    case 1183:
                                        return ads_card_target;
                                    case 1184:
                                        return ads_download_app;
                                    case 1189:
                                        return join_apply_page_target;
                                    case 1190:
                                        return join_invitation_page_target;
                                    case 1191:
                                        return join_invitation;
                                    case 1192:
                                        return join_entrance;
                                    case 1193:
                                        return fe_button;
                                    case 1194:
                                        return cover;
                                    case 1195:
                                        return canvas;
                                    case 1196:
                                        return order_list_view_page_target;
                                    case 1197:
                                        return member_landing_page_target;
                                    case 1198:
                                        return h5_jump_target;
                                    case 1199:
                                        return booking_button;
                                    case 1200:
                                        return goods_lottery_detail_page_target;
                                    case 1202:
                                        return promotion_order_list_view_page_target;
                                    case 1204:
                                        return tag_poi_photo_guide_page_target;
                                    case 1205:
                                        return search_feedback_page_target;
                                    case 1206:
                                        return live_float_view_page_target;
                                    case 1207:
                                        return app_download_page_target;
                                    case 1208:
                                        return chips;
                                    case 1210:
                                        return taobao_goods_target;
                                    case 1212:
                                        return brand_lottery_receive_target;
                                    case 1213:
                                        return chips_policy;
                                    case 1214:
                                        return chips_help;
                                    case 1215:
                                        return chips_order;
                                    case 1216:
                                        return chips_pay_insufficient;
                                    case 1217:
                                        return chips_pay_success;
                                    case 1218:
                                        return page_bottom_follow_guide;
                                    case 1219:
                                        return tag_list;
                                    case 1220:
                                        return redheart_scoring_page_target;
                                    case 1222:
                                        return chips_order_list_page_target;
                                    case 1223:
                                        return danmuku;
                                    case 1224:
                                        return ads_video_target;
                                    case 1225:
                                        return nearbyfeed_guide;
                                    case 1226:
                                        return menu_view_target;
                                    case 1228:
                                        return lucky_draw_page_target;
                                    case 1229:
                                        return comment_keyword_filter_target;
                                    case 1230:
                                        return certify_status_page_target;
                                    case 1231:
                                        return live_page_target;
                                    case 1232:
                                        return chips_page_target;
                                    case 1233:
                                        return cps_page_target;
                                    case 1235:
                                        return xhs_evaking_page_target;
                                    case 1236:
                                        return spv_comment_extra_page_target;
                                    case 1238:
                                        return address_create_view_page_target;
                                    case 1239:
                                        return address_edit_view_page_target;
                                    case 1240:
                                        return order_address;
                                    case 1241:
                                        return user_location;
                                    case 1242:
                                        return new_year_lottery_target;
                                    case 1243:
                                        return good_recommendation_page_target;
                                    case 1244:
                                        return filter_more;
                                    case 1245:
                                        return toast;
                                    case 1246:
                                        return identity_upload_page_target;
                                    case 1247:
                                        return identity_upload_helps_page_target;
                                    case 1249:
                                        return mall_home_channel_page_target;
                                    case 1250:
                                        return note_nns;
                                    case 1252:
                                        return hey_comment_bubble;
                                    case 1253:
                                        return hey_comment_page_target;
                                    case 1255:
                                        return new_goods_evaluation_page_target;
                                    case 1257:
                                        return unfold_target;
                                    case 1258:
                                        return background_image;
                                    case 1259:
                                        return gallery_page_target;
                                    case 1260:
                                        return no_more_new_note;
                                    case 1261:
                                        return dark_mode;
                                    case 1262:
                                        return phone_number;
                                    case 1263:
                                        return address_info;
                                    case 1264:
                                        return existing_user_login_target;
                                    case 1265:
                                        return question;
                                    case 1267:
                                        return message_action;
                                    case 1268:
                                        return slide_guide;
                                    case 1269:
                                        return ff_guide;
                                    case 1270:
                                        return video_end_follow_guide;
                                    case 1271:
                                        return ar_makeup_target;
                                    case 1272:
                                        return color_number;
                                    case 1273:
                                        return launch_app_target;
                                    case 1274:
                                        return join_target;
                                    case 1275:
                                        return onboarding_interest_target;
                                    case 1276:
                                        return brand_lottery_task;
                                    case 1277:
                                        return ads_banner;
                                    case 1278:
                                        return soc_banner;
                                    case 1279:
                                        return chips_again;
                                    case 1280:
                                        return chips_comment;
                                    case 1283:
                                        return user_shopping_cart_page_target;
                                    case 1284:
                                        return help_center;
                                    case 1285:
                                        return rights_inquire;
                                    case 1286:
                                        return data_dashboard;
                                    case 1287:
                                        return customize_homepage;
                                    case 1288:
                                        return fans_operation;
                                    case 1289:
                                        return marketing_operation;
                                    case 1290:
                                        return notice_banner;
                                    case 1291:
                                        return annual_verification_remind;
                                    case 1292:
                                        return read_more_target;
                                    case 1293:
                                        return available_coupon_popup_target;
                                    case 1294:
                                        return promotion_info_popup_target;
                                    case 1295:
                                        return album_template;
                                    case 1296:
                                        return live_channel_page_target;
                                    case 1297:
                                        return live_view_page_target;
                                    case 1298:
                                        return live_card;
                                    case 1299:
                                        return tag_popup_target;
                                    case 1300:
                                        return subchannel_target;
                                    case 1301:
                                        return more_image_icon;
                                    case 1302:
                                        return goods_info;
                                    case 1303:
                                        return spl;
                                    case 1304:
                                        return live_subscribe;
                                    case 1306:
                                        return purchase_instructions_popup_target;
                                    case 1308:
                                        return mall_pay_desc;
                                    case 1310:
                                        return chips_hutou;
                                    case 1311:
                                        return notice_bar;
                                    case 1312:
                                        return search_result_keyword;
                                    case 1313:
                                        return goods_selection_banner;
                                    case 1314:
                                        return brand_cooperation_info;
                                    case 1315:
                                        return goods_related_notes_list_page_target;
                                    case 1316:
                                        return brand_ads_button;
                                    case 1317:
                                        return tag_score;
                                    case 1318:
                                        return live_subscribe_page_target;
                                    case 1319:
                                        return activity;
                                    case 1320:
                                        return map_page_target;
                                    case 1321:
                                        return place;
                                    case 1322:
                                        return brand_college;
                                    case 1323:
                                        return hotel_layout;
                                    case 1324:
                                        return hotel;
                                    case 1325:
                                        return word_pack;
                                    case 1326:
                                        return word_pack_submit;
                                    case 1327:
                                        return live_account;
                                    case 1328:
                                        return add_all;
                                    case 1329:
                                        return template_makeup;
                                    case 1330:
                                        return makeup_slide_bar;
                                    case 1331:
                                        return thin_thick_slide_bar;
                                    case 1332:
                                        return coupon_notice;
                                    case 1333:
                                        return goods_selection_search_result_page_target;
                                    case 1334:
                                        return goods_selection_category_page_target;
                                    case 1335:
                                        return goods_selection_search_entry_page_target;
                                    case 1336:
                                        return logistic_info_page_target;
                                    case 1337:
                                        return search_image_target;
                                    case 1338:
                                        return chips_data;
                                    case 1339:
                                        return chips_home;
                                    case 1340:
                                        return chips_audit_standard;
                                    case 1341:
                                        return live_broadcast_entrance;
                                    case 1342:
                                        return portfolio_target;
                                    case 1343:
                                        return portfolio_edit_target;
                                    case 1344:
                                        return portfolio_note_list;
                                    case 1345:
                                        return portfolio_creator;
                                    case 1346:
                                        return portfolio_popup_bar;
                                    case 1347:
                                        return live_activity_page_target;
                                    case 1348:
                                        return message_gif_target;
                                    case 1349:
                                        return message_gif_choose_target;
                                    case 1350:
                                        return not_interest_guide;
                                    case 1351:
                                        return store_page_target;
                                    case 1352:
                                        return tb_goods_selections_centre_page_target;
                                    case 1353:
                                        return tb_goods_selection_search_entry_page_target;
                                    case 1354:
                                        return fans_group_gift;
                                    case 1355:
                                        return fans_group_page_target;
                                    case 1356:
                                        return viewer_list_target;
                                    case 1357:
                                        return pk_end_target;
                                    case 1358:
                                        return club_moment;
                                    case 1359:
                                        return club_moment_comment;
                                    case 1360:
                                        return chips_data_period;
                                    case 1361:
                                        return chips_data_read;
                                    case 1362:
                                        return chips_data_fans;
                                    case 1363:
                                        return chips_data_ces;
                                    case 1364:
                                        return chips_data_note;
                                    case 1365:
                                        return chips_data_note_order;
                                    case 1366:
                                        return club_image;
                                    case 1367:
                                        return rules;
                                    case 1368:
                                        return live_pk_target;
                                    case 1369:
                                        return voice_guide;
                                    case 1370:
                                        return store_video;
                                    case 1371:
                                        return scenic_spot_project;
                                    case 1372:
                                        return logout_target;
                                    case 1373:
                                        return broadcast_target;
                                    case 1374:
                                        return search_result_pois_target;
                                    case 1375:
                                        return club_video;
                                    case 1376:
                                        return component_target;
                                    case 1377:
                                        return trend_tag;
                                    case 1378:
                                        return recommend_goods_list_page_target;
                                    case 1379:
                                        return store_member_target;
                                    case 1380:
                                        return trend_note_detail_feed_page_target;
                                    case 1381:
                                        return store_new_user_coupon_target;
                                    case 1382:
                                        return store_new_user_coupon_notice;
                                    case 1383:
                                        return hot_sale_guide;
                                    case 1384:
                                        return trend_feed_target;
                                    case 1385:
                                        return trend_note_detail_feed_target;
                                    case 1386:
                                        return fancy_goods_detail_list_target;
                                    case 1387:
                                        return play_mode;
                                    case 1388:
                                        return exclusive_recommend_goods_selection_page_target;
                                    case 1389:
                                        return exclusive_recommend_goods_selection_search_entry_page_target;
                                    case 1390:
                                        return my_skin;
                                    case 1391:
                                        return special_card;
                                    case 1392:
                                        return club_post_page_target;
                                    case 1393:
                                        return brand_history_operation;
                                    case 1394:
                                        return chips_coupon;
                                    case 1395:
                                        return chips_start_promotion;
                                    case 1396:
                                        return chips_coupon_information;
                                    case 1397:
                                        return chips_unavailable_coupon;
                                    case 1398:
                                        return food;
                                    case 1399:
                                        return detail_data_on_goods_selection;
                                    case 1400:
                                        return cycle_chips_order;
                                    case 1401:
                                        return chips_brand_wallet_entry;
                                    case 1402:
                                        return chips_budget;
                                    case 1403:
                                        return chips_fapiao;
                                    case 1404:
                                        return chips_charge_info;
                                    case 1405:
                                        return live_channel;
                                    case 1406:
                                        return live_channel_anchor;
                                    case 1407:
                                        return loyal_fans_modal;
                                    case 1408:
                                        return all_see;
                                    case 1409:
                                        return search_result_data;
                                    case 1410:
                                        return trend_feed_guide;
                                    case 1411:
                                        return live_module_page_target;
                                    case 1412:
                                        return moment_compose_target;
                                    case 1413:
                                        return gift_guide;
                                    case 1414:
                                        return growth_pet_task_target;
                                    case 1415:
                                        return growth_pet_task_page_target;
                                    case 1416:
                                        return growth_pet_bag_page_target;
                                    case 1417:
                                        return club_moment_like_area;
                                    case 1418:
                                        return live_tag_target;
                                    case 1419:
                                        return club_apply_target;
                                    case 1420:
                                        return danmaku;
                                    case 1421:
                                        return wrong_answer_target;
                                    case 1422:
                                        return club_topic;
                                    case 1423:
                                        return kol_recommend_list_page_target;
                                    case 1424:
                                        return fans_lottery;
                                    case 1425:
                                        return kol_rank_list_page_target;
                                    case 1426:
                                        return order_detail_view_page_target;
                                    case 1427:
                                        return brand_account_free_trail_apply_page_target;
                                    case 1428:
                                        return tb_pid_management_page_target;
                                    case 1430:
                                        return brand_account_free_trail_registered_page_target;
                                    case 1431:
                                        return brand_account_center_target;
                                    case 1433:
                                        return brand_good_creativity;
                                    case 1434:
                                        return brand_first_category;
                                    case 1435:
                                        return brand_second_category;
                                    case 1436:
                                        return brand_point_tab;
                                    case 1437:
                                        return brand_related_preview;
                                    case 1438:
                                        return app_score_target;
                                    case 1439:
                                        return app_guide_market_target;
                                    case 1440:
                                        return activity_banner;
                                    case 1441:
                                        return goods_selection_centre_page_target;
                                    case 1442:
                                        return command;
                                    case 1444:
                                        return brand_darkhorseword;
                                    case 1445:
                                        return banknote_printing_machine;
                                    case 1446:
                                        return lucky_eggs_machine;
                                    case 1447:
                                        return lucky_eggs;
                                    case 1448:
                                        return banknote_printing;
                                    case 1449:
                                        return chips_note_promote;
                                    case 1450:
                                        return brand_account_plat_activity_floating_window_target;
                                    case 1451:
                                        return brand_account_plat_notification_pop_up_window_target;
                                    case 1452:
                                        return auto_register_popup_target;
                                    case 1453:
                                        return save_button_target;
                                    case 1454:
                                        return auto_save_popup_target;
                                    case 1455:
                                        return club_message_page_target;
                                    case 1456:
                                        return bullet_screen;
                                    case 1457:
                                        return brand_account_center_slideshow_target;
                                    case 1460:
                                        return live_trailer_configuration_page_target;
                                    case 1461:
                                        return goods_selection_activity_rec_page_target;
                                    case 1462:
                                        return commision_fee_notice;
                                    case 1463:
                                        return click_guide;
                                    case 1464:
                                        return fav_guide;
                                    case 1465:
                                        return traffic_source_target;
                                    case 1466:
                                        return ranking_option;
                                    case 1467:
                                        return world_bulletin;
                                    // After 1469 the cases jump to 10200. Any number in between
                                    // falls to this switch's default and, finding nothing in the
                                    // smaller ranges below, returns null.
                                    case 1469:
                                        return circle_huati;
                                    // Cases 10200 to 10206 skip 10202, so forNumber(10202) returns
                                    // null while forNumber(10203) returns batch_modifying_price.
                                    case 10200:
                                        return voting;
                                    case 10201:
                                        return club_club;
                                    case 10203:
                                        return batch_modifying_price;
                                    case 10204:
                                        return my_interests;
                                    case 10205:
                                        return hey_viewer_page_target;
                                    case 10206:
                                        return lucky_draw;
                                    // Numbers not matched by the second switch come here. Those
                                    // still possible are 7 to 10, 29 to 139 (except 110, 111, 120
                                    // and 121, caught by the if-tests), the holes above 140,
                                    // negatives, and anything above 10206.
                                    default:
                                        // The third switch covers 41 to 58 with no holes. Numbers
                                        // below 41, such as 30, and everything else unmatched so
                                        // far go on to its default.
                                        switch (x) {
                                            case 41:
                                                return mall_banner;
                                            case 42:
                                                return mall_goods;
                                            case 43:
                                                return mall_vendor;
                                            case 44:
                                                return mall_goods_desc;
                                            case 45:
                                                return mall_cart;
                                            case 46:
                                                return mall_custom_service;
                                            case 47:
                                                return mall_home_target;
                                            case 48:
                                                return mall_order;
                                            case 49:
                                                return mall_coupon_target;
                                            case 50:
                                                return mall_member_target;
                                            case 51:
                                                return search_entry_target;
                                            case 52:
                                                return search_result_notes_target;
                                            case 53:
                                                return search_result_users_target;
                                            case 54:
                                                return search_result_goods_target;
                                            case 55:
                                                return search_word_target;
                                            case 56:
                                                return mall_wishlist_target;
                                            case 57:
                                                return goods_group;
                                            case 58:
                                                return red_heart_list_page_target;
                                            // Reached for numbers outside 41 to 58. Number 59 is
                                            // one of them and finds no case in any switch below.
                                            default:
                                                // The fourth switch holds only 60, 61 and 62.
                                                // forNumber(61) returns profile_page_target after
                                                // three defaults.
                                                switch (x) {
                                                    case 60:
                                                        return mall_goods_comment;
                                                    case 61:
                                                        return profile_page_target;
                                                    case 62:
                                                        return goods_video;
                                                    // Numbers outside 60 to 62 continue. This includes
                                                    // 63 to 70, which find no case anywhere.
                                                    default:
                                                        // The fifth switch holds 71 to 81. Trace of
                                                        // forNumber(75): it passes four defaults, then
                                                        // returns invoice_apply_page_target here.
                                                        switch (x) {
                                                            case 71:
                                                                return explore_feed_target;
                                                            case 72:
                                                                return follow_feed_target;
                                                            case 73:
                                                                return nearby_feed_target;
                                                            case 74:
                                                                return message_home_target;
                                                            case 75:
                                                                return invoice_apply_page_target;
                                                            case 76:
                                                                return invoice_detail_page_target;
                                                            case 77:
                                                                return nearby_feed_restaurant_target;
                                                            case 78:
                                                                return nearby_feed_hotel_target;
                                                            case 79:
                                                                return nearby_feed_shopping_target;
                                                            case 80:
                                                                return note_compose_target;
                                                            case 81:
                                                                return nearby_feed_scene_target;
                                                            // Numbers outside 71 to 81 continue to the 90 to 93
                                                            // level. 82 to 89 fail there and at every level
                                                            // after it.
                                                            default:
                                                                // The sixth switch holds 90 to 93. Trace of
                                                                // forNumber(91): it passes five defaults, then
                                                                // returns mall_category_target here.
                                                                switch (x) {
                                                                    case 90:
                                                                        return mall_home_rec_keyword_filter;
                                                                    case 91:
                                                                        return mall_category_target;
                                                                    case 92:
                                                                        return store_category_target;
                                                                    case 93:
                                                                        return preload_packet_target;
                                                                    // Numbers not in 90 to 93 continue, including the
                                                                    // holes at 94 to 99 and 103 to 109.
                                                                    default:
                                                                        // The seventh switch holds 100 to 102. Numbers 110
                                                                        // and 111 would fall into this neighbourhood but
                                                                        // never get this far, since the if-tests return them
                                                                        // first.
                                                                        switch (x) {
                                                                            case 100:
                                                                                return qr_scan_target;
                                                                            case 101:
                                                                                return qr_profile_target;
                                                                            case 102:
                                                                                return qr_scan_result_target;
                                                                            // Only numbers still unmatched after seven switches
                                                                            // reach the last switch.
                                                                            default:
                                                                                // The innermost switch holds 130 to 138. Trace of
                                                                                // forNumber(136): it passes four if-tests and seven
                                                                                // defaults, then returns my_fans_page_target.
                                                                                switch (x) {
                                                                                    case 130:
                                                                                        return my_follow_page_target;
                                                                                    case 131:
                                                                                        return user_follow_page_target;
                                                                                    case 132:
                                                                                        return rec_follow_page_target;
                                                                                    case 133:
                                                                                        return weibo_friends_page_target;
                                                                                    case 134:
                                                                                        return weixin_friends_page_target;
                                                                                    case 135:
                                                                                        return contact_friends_page_target;
                                                                                    case 136:
                                                                                        return my_fans_page_target;
                                                                                    case 137:
                                                                                        return rec_follow_user_group_target;
                                                                                    case 138:
                                                                                        return user_fans_page_target;
                                                                                    default:
                                                                                        // Every path that has matched nothing ends here.
                                                                                        // Callers of forNumber, valueOf(int) and
                                                                                        // internalValueMap must be ready for null, which
                                                                                        // comes back for unused numbers such as 9, 139, 1020
                                                                                        // and -1.
                                                                                        return null;
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                    } else {
                        // Reached when x equals 121: the first three tests passed and the fourth
                        // failed.
                        return note_comment_reply_page_target;
                    }
                } else {
                    // Reached when x equals 120, after the tests for 110 and 111 have passed.
                    return note_comment_page_target;
                }
            } else {
                // Reached when x equals 111, after the test for 110 has passed.
                return camera_light_off_btn;
            }
        } else {
            // Reached only when x equals 110. This is the shortest path through forNumber: a
            // single comparison.
            return camera_light_on_btn;
        }
    }

    /**
     * Returns the single internalValueMap instance, the same object on every call. It is the
     * accessor through which EnumLiteMap users get forNumber's number-to-constant lookup.
     */
    public static Internal.EnumLiteMap<TargetType2> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Enum constructors run once per constant while the enum class initializes. Each stores its
     * argument, so note(1) sets value to 1 and UNRECOGNIZED(-1) sets it to -1. Since value is
     * final, no constant's number can change afterwards.
     */
    private TargetType2(int value) {
        this.value = value;
    }
}
