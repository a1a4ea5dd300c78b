/*
 * Gives each of 473 names a fixed int value as a compile-time constant, so other code can refer to
 * an identifier by name, in lookups or switch labels, instead of writing a raw number. The values
 * rise strictly, by exactly one per field, from 0x7f09134f to 0x7f091527. The field names run in
 * that same order when compared character by character by character code. The class declares no
 * methods and no mutable state, so callers share the values only by naming them and no order of
 * calls applies.
 */
package com.lorvodex.xhs;

/**
 * Being public with no declared constructor, the class gets Java's implicit public no-argument
 * constructor, so it can be instantiated, but an instance holds nothing because every field is
 * static. Each field is a static final int set to a constant expression, which makes it a constant
 * variable: the compiler copies the number into every class that reads it, so a changed value here
 * reaches already-compiled callers only after they are rebuilt. Because every value differs, any
 * of these constants can serve together as case labels in one switch without a duplicate-label
 * error.
 */
public final class R$id {
    /**
     * From here on, the value of any field equals 0x7f09134f plus the number of fields declared
     * above it; for example rl_icon, with one field above it, is 0x7f09134f plus 1, which is
     * 0x7f091350.
     */
    public static final int rl_head = 0x7f09134f;
    public static final int rl_icon = 0x7f091350;
    public static final int rl_parent = 0x7f091351;
    public static final int rl_payinfo = 0x7f091352;
    public static final int rl_privacy = 0x7f091353;
    public static final int rl_search = 0x7f091354;
    public static final int rl_title = 0x7f091355;
    /**
     * rl_title_bar sorts right after rl_title because a name comes before any longer name it
     * starts with, giving 0x7f091355 then 0x7f091356, and rl_title_bar_simple follows at
     * 0x7f091357 by the same rule.
     */
    public static final int rl_title_bar = 0x7f091356;
    public static final int rl_title_bar_simple = 0x7f091357;
    public static final int rl_tools_bar = 0x7f091358;
    public static final int rn_frame_file = 0x7f091359;
    public static final int rn_frame_method = 0x7f09135a;
    public static final int rn_redbox_copy_button = 0x7f09135b;
    public static final int rn_redbox_dismiss_button = 0x7f09135c;
    public static final int rn_redbox_line_separator = 0x7f09135d;
    public static final int rn_redbox_loading_indicator = 0x7f09135e;
    public static final int rn_redbox_reload_button = 0x7f09135f;
    public static final int rn_redbox_report_button = 0x7f091360;
    public static final int rn_redbox_report_label = 0x7f091361;
    public static final int rn_redbox_stack = 0x7f091362;
    /**
     * Names are compared one character at a time, so rollTv lands after every rn_ name, since 'n'
     * sorts below 'o', and takes 0x7f091363, one above rn_redbox_stack at 0x7f091362.
     */
    public static final int rollTv = 0x7f091363;
    /**
     * Digits sort below uppercase letters, so roomAvatar1View, roomAvatar2View and roomAvatar3View
     * take 0x7f091364 to 0x7f091366, and roomAvatarView, though shorter, comes after them at
     * 0x7f091367.
     */
    public static final int roomAvatar1View = 0x7f091364;
    public static final int roomAvatar2View = 0x7f091365;
    public static final int roomAvatar3View = 0x7f091366;
    public static final int roomAvatarView = 0x7f091367;
    public static final int roomImage = 0x7f091368;
    public static final int roomImageCover = 0x7f091369;
    public static final int roomMsgLayout = 0x7f09136a;
    public static final int roomMsgListView = 0x7f09136b;
    public static final int roomName = 0x7f09136c;
    public static final int roomRecycler = 0x7f09136d;
    public static final int roomRv = 0x7f09136e;
    public static final int roomTag = 0x7f09136f;
    /**
     * root, rootView and root_view are three separate constants, 0x7f091370, 0x7f091378 and
     * 0x7f09137a, not aliases, so one cannot be passed where another is meant; uppercase letters
     * sort below the underscore, which is why the whole rootX run precedes root_container at
     * 0x7f091379.
     */
    public static final int root = 0x7f091370;
    public static final int rootAmount = 0x7f091371;
    public static final int rootContainer = 0x7f091372;
    public static final int rootCountDown = 0x7f091373;
    public static final int rootDialogLayout = 0x7f091374;
    public static final int rootFrameLayout = 0x7f091375;
    public static final int rootLayout = 0x7f091376;
    public static final int rootPopupLayout = 0x7f091377;
    public static final int rootView = 0x7f091378;
    public static final int root_container = 0x7f091379;
    public static final int root_view = 0x7f09137a;
    public static final int rotate = 0x7f09137b;
    public static final int round = 0x7f09137c;
    public static final int rounded = 0x7f09137d;
    public static final int roundedContainer = 0x7f09137e;
    public static final int row = 0x7f09137f;
    public static final int row_reverse = 0x7f091380;
    public static final int ruleView = 0x7f091381;
    public static final int runTimeText = 0x7f091382;
    /**
     * rv at 0x7f091383 precedes every rv_ name under the prefix rule, and ry_parent at 0x7f091391
     * follows them all because 'v' sorts below 'y'.
     */
    public static final int rv = 0x7f091383;
    public static final int rv_associate_emotion = 0x7f091384;
    public static final int rv_at_friends = 0x7f091385;
    public static final int rv_clockin = 0x7f091386;
    public static final int rv_clockin_history = 0x7f091387;
    public static final int rv_comment = 0x7f091388;
    public static final int rv_content = 0x7f091389;
    public static final int rv_emotion = 0x7f09138a;
    public static final int rv_guide_game = 0x7f09138b;
    public static final int rv_hey_galleries = 0x7f09138c;
    public static final int rv_hey_sticker = 0x7f09138d;
    public static final int rv_net_mivetra = 0x7f09138e;
    public static final int rv_secondary_tag = 0x7f09138f;
    public static final int rv_topbar = 0x7f091390;
    public static final int ry_parent = 0x7f091391;
    public static final int safe_dialog_content = 0x7f091392;
    public static final int safe_dialog_sub_content = 0x7f091393;
    /**
     * In the sailor_ run each base name is followed directly by its _header form, for example
     * sailor_address at 0x7f091394 then sailor_address_header at 0x7f091395, because the shorter
     * name is a prefix of the longer one.
     */
    public static final int sailor_address = 0x7f091394;
    public static final int sailor_address_header = 0x7f091395;
    public static final int sailor_by_common = 0x7f091396;
    public static final int sailor_by_common_header = 0x7f091397;
    public static final int sailor_by_org = 0x7f091398;
    public static final int sailor_by_org_header = 0x7f091399;
    public static final int sailor_by_org_unit = 0x7f09139a;
    public static final int sailor_by_org_unit_header = 0x7f09139b;
    public static final int sailor_error_page_tip = 0x7f09139c;
    public static final int sailor_expires_on = 0x7f09139d;
    public static final int sailor_expires_on_header = 0x7f09139e;
    public static final int sailor_issued_by_header = 0x7f09139f;
    public static final int sailor_issued_on = 0x7f0913a0;
    public static final int sailor_issued_on_header = 0x7f0913a1;
    public static final int sailor_issued_to_header = 0x7f0913a2;
    public static final int sailor_noapp_support_warnings_header = 0x7f0913a3;
    public static final int sailor_noapp_support_warnings_text = 0x7f0913a4;
    public static final int sailor_placeholder = 0x7f0913a5;
    public static final int sailor_title = 0x7f0913a6;
    public static final int sailor_title_separator = 0x7f0913a7;
    public static final int sailor_to_common = 0x7f0913a8;
    public static final int sailor_to_common_header = 0x7f0913a9;
    public static final int sailor_to_org = 0x7f0913aa;
    public static final int sailor_to_org_header = 0x7f0913ab;
    public static final int sailor_to_org_unit = 0x7f0913ac;
    public static final int sailor_to_org_unit_header = 0x7f0913ad;
    public static final int sailor_validity_header = 0x7f0913ae;
    public static final int sailor_warning = 0x7f0913af;
    public static final int sailor_warnings_header = 0x7f0913b0;
    public static final int salePrice = 0x7f0913b1;
    public static final int salePriceView = 0x7f0913b2;
    public static final int saleTitleView = 0x7f0913b3;
    public static final int save = 0x7f0913b4;
    public static final int saveAlbum = 0x7f0913b5;
    public static final int saveAlbumBtn = 0x7f0913b6;
    public static final int saveAlbumIv = 0x7f0913b7;
    public static final int saveBtn = 0x7f0913b8;
    public static final int saveDraft = 0x7f0913b9;
    public static final int saveDraftBtn = 0x7f0913ba;
    /**
     * saveDraftBtn1 at 0x7f0913bb follows saveDraftBtn at 0x7f0913ba under the prefix rule;
     * nothing ties the two values together beyond their positions.
     */
    public static final int saveDraftBtn1 = 0x7f0913bb;
    public static final int saveLayout = 0x7f0913bc;
    /**
     * savePictictureCancelView sorts before savePictureConfirmView because 'i' in "Picti" is below
     * 'u' in "Pictu", so its value 0x7f0913bd is one below 0x7f0913be; the spelling is part of the
     * identifier and every reference must match it exactly.
     */
    public static final int savePictictureCancelView = 0x7f0913bd;
    public static final int savePictureConfirmView = 0x7f0913be;
    public static final int saveProgressView = 0x7f0913bf;
    /**
     * save_album_container at 0x7f0913c0 follows saveProgressView at 0x7f0913bf because names with
     * an uppercase letter at that position sort before names with an underscore there.
     */
    public static final int save_album_container = 0x7f0913c0;
    public static final int save_non_transition_alpha = 0x7f0913c1;
    public static final int save_overlay_view = 0x7f0913c2;
    public static final int save_to_draft = 0x7f0913c3;
    public static final int sayHiGuideLayout = 0x7f0913c4;
    public static final int sayHiText = 0x7f0913c5;
    public static final int scale = 0x7f0913c6;
    /**
     * Digits compare one by one, so scale16to9 at 0x7f0913c7 precedes scale1to1 at 0x7f0913c8
     * because '6' sorts below 't'; scale3to4 and scale4to3 follow, scale9to16 ends the numbered
     * run at 0x7f0913cb, and scaleContent comes next at 0x7f0913cc since digits sort below
     * uppercase letters.
     */
    public static final int scale16to9 = 0x7f0913c7;
    public static final int scale1to1 = 0x7f0913c8;
    public static final int scale3to4 = 0x7f0913c9;
    public static final int scale4to3 = 0x7f0913ca;
    public static final int scale9to16 = 0x7f0913cb;
    public static final int scaleContent = 0x7f0913cc;
    public static final int scaleImage = 0x7f0913cd;
    public static final int scaleLayout = 0x7f0913ce;
    public static final int scaleOrigin = 0x7f0913cf;
    public static final int scaleTextBtn = 0x7f0913d0;
    public static final int scaleTimeBar = 0x7f0913d1;
    public static final int scope_content_layout = 0x7f0913d2;
    /**
     * score1ImageView through score5ImageView hold 0x7f0913d3 to 0x7f0913d7, so here the value for
     * score n is 0x7f0913d2 plus n; that relation rests only on their adjacency, and a name placed
     * between them would break any arithmetic that derives one from another.
     */
    public static final int score1ImageView = 0x7f0913d3;
    public static final int score2ImageView = 0x7f0913d4;
    public static final int score3ImageView = 0x7f0913d5;
    public static final int score4ImageView = 0x7f0913d6;
    public static final int score5ImageView = 0x7f0913d7;
    public static final int scoreContainerLinearLayout = 0x7f0913d8;
    public static final int scoreDetailLl = 0x7f0913d9;
    public static final int scoreInfoRl = 0x7f0913da;
    public static final int scoreLl = 0x7f0913db;
    public static final int scorePointTextView = 0x7f0913dc;
    public static final int scoreTv = 0x7f0913dd;
    /**
     * scoredLottie at 0x7f0913de comes after scoreTv at 0x7f0913dd because uppercase 'T' sorts
     * below lowercase 'd'.
     */
    public static final int scoredLottie = 0x7f0913de;
    public static final int scoredLy = 0x7f0913df;
    public static final int scoredTimeStampTv = 0x7f0913e0;
    public static final int scoredTv = 0x7f0913e1;
    public static final int screen = 0x7f0913e2;
    public static final int screenBottomGuideline = 0x7f0913e3;
    public static final int screenCapLayout = 0x7f0913e4;
    public static final int screenChange = 0x7f0913e5;
    public static final int screenChangeLayout = 0x7f0913e6;
    public static final int screenImg = 0x7f0913e7;
    public static final int screenshotLogo = 0x7f0913e8;
    public static final int screenshot_image = 0x7f0913e9;
    public static final int screenshot_send = 0x7f0913ea;
    public static final int scroll = 0x7f0913eb;
    public static final int scrollIndicatorDown = 0x7f0913ec;
    public static final int scrollIndicatorUp = 0x7f0913ed;
    /**
     * scrollView at 0x7f0913ee and scrollview at 0x7f0913f3 differ only in the case of one letter
     * yet are distinct constants; Java names are case-sensitive, so each must be spelled exactly.
     */
    public static final int scrollView = 0x7f0913ee;
    public static final int scroll_layout = 0x7f0913ef;
    public static final int scroll_view_list = 0x7f0913f0;
    public static final int scroll_view_log = 0x7f0913f1;
    public static final int scrollable = 0x7f0913f2;
    public static final int scrollview = 0x7f0913f3;
    public static final int search = 0x7f0913f4;
    public static final int searchCancelTv = 0x7f0913f5;
    public static final int searchEdit = 0x7f0913f6;
    public static final int searchEditText = 0x7f0913f7;
    public static final int searchIcon = 0x7f0913f8;
    public static final int searchImageView = 0x7f0913f9;
    public static final int searchIv = 0x7f0913fa;
    public static final int searchLayout = 0x7f0913fb;
    public static final int searchResultPoiContentRv = 0x7f0913fc;
    public static final int searchResultStickerLayout = 0x7f0913fd;
    public static final int searchTab = 0x7f0913fe;
    public static final int searchTv = 0x7f0913ff;
    public static final int searchUserFollowLayout = 0x7f091400;
    /**
     * searchView at 0x7f091401 and search_view at 0x7f09141a are distinct, as are searchEditText
     * and search_edit_frame; every underscore form comes after searchViewEt at 0x7f091402 because
     * uppercase letters sort below the underscore.
     */
    public static final int searchView = 0x7f091401;
    public static final int searchViewEt = 0x7f091402;
    public static final int search_badge = 0x7f091403;
    public static final int search_bar = 0x7f091404;
    public static final int search_button = 0x7f091405;
    public static final int search_close_btn = 0x7f091406;
    public static final int search_edit_frame = 0x7f091407;
    public static final int search_flags = 0x7f091408;
    public static final int search_go_btn = 0x7f091409;
    public static final int search_location_cancel = 0x7f09140a;
    public static final int search_location_ed_layout = 0x7f09140b;
    public static final int search_location_et = 0x7f09140c;
    public static final int search_location_et_clear = 0x7f09140d;
    public static final int search_location_indicator = 0x7f09140e;
    public static final int search_location_rv = 0x7f09140f;
    public static final int search_mag_icon = 0x7f091410;
    public static final int search_plate = 0x7f091411;
    public static final int search_src_text = 0x7f091412;
    public static final int search_sticker_cancel = 0x7f091413;
    public static final int search_sticker_ed_layout = 0x7f091414;
    public static final int search_sticker_et = 0x7f091415;
    public static final int search_sticker_et_clear = 0x7f091416;
    public static final int search_sticker_tv = 0x7f091417;
    public static final int search_text = 0x7f091418;
    public static final int search_textview = 0x7f091419;
    public static final int search_view = 0x7f09141a;
    public static final int search_voice_btn = 0x7f09141b;
    /**
     * searchbox_alert_dialog at 0x7f09141c comes after search_voice_btn at 0x7f09141b because the
     * underscore sorts below lowercase letters, so after the shared prefix "search" the three runs
     * go uppercase, then underscore, then lowercase.
     */
    public static final int searchbox_alert_dialog = 0x7f09141c;
    /**
     * second at 0x7f09141d follows every "search" name because 'a' sorts below 'c' in the third
     * letter.
     */
    public static final int second = 0x7f09141d;
    public static final int secondLayoutView = 0x7f09141e;
    public static final int secondRecyclerView = 0x7f09141f;
    public static final int secondStepDescView = 0x7f091420;
    public static final int secondStepView = 0x7f091421;
    public static final int sectionDur = 0x7f091422;
    public static final int seeMoreTextView = 0x7f091423;
    /**
     * seekBar at 0x7f091424 and seekbar at 0x7f09142c are separate constants eight apart, with the
     * seekTypeX names between them for the same uppercase-before-lowercase reason.
     */
    public static final int seekBar = 0x7f091424;
    public static final int seekBarLayout = 0x7f091425;
    public static final int seekEndView = 0x7f091426;
    public static final int seekListView = 0x7f091427;
    public static final int seekTypeImage = 0x7f091428;
    public static final int seekTypeLayout = 0x7f091429;
    public static final int seekTypeScroll = 0x7f09142a;
    public static final int seekTypeText = 0x7f09142b;
    public static final int seekbar = 0x7f09142c;
    public static final int seekbar_container = 0x7f09142d;
    public static final int segmentView = 0x7f09142e;
    public static final int segmentView2 = 0x7f09142f;
    public static final int select = 0x7f091430;
    public static final int selectBtn = 0x7f091431;
    public static final int selectClickArea = 0x7f091432;
    public static final int selectCoverBottomTv = 0x7f091433;
    public static final int selectCoverContainer = 0x7f091434;
    public static final int selectCoverNext = 0x7f091435;
    public static final int selectCoverTitle = 0x7f091436;
    public static final int selectCoverTopTv = 0x7f091437;
    public static final int selectCoverVideoView = 0x7f091438;
    public static final int selectCoverView = 0x7f091439;
    public static final int selectEmojiView = 0x7f09143a;
    public static final int selectIcon = 0x7f09143b;
    public static final int selectImageView = 0x7f09143c;
    public static final int selectInfoClose = 0x7f09143d;
    public static final int selectInfoTitle = 0x7f09143e;
    public static final int selectInfoTitleText = 0x7f09143f;
    public static final int selectLocationLayout = 0x7f091440;
    public static final int selectPropView = 0x7f091441;
    public static final int selectRecordLayout = 0x7f091442;
    public static final int selectRecordRecycler = 0x7f091443;
    public static final int selectSchoolLayout = 0x7f091444;
    public static final int selectState = 0x7f091445;
    public static final int selectTimeLayout = 0x7f091446;
    public static final int selectTimeView = 0x7f091447;
    public static final int selectUnitLayout = 0x7f091448;
    public static final int selectView = 0x7f091449;
    public static final int select_dialog_listview = 0x7f09144a;
    public static final int select_draft_num_tv = 0x7f09144b;
    public static final int select_item = 0x7f09144c;
    public static final int select_separator_one = 0x7f09144d;
    /**
     * selectableView at 0x7f09144e follows select_separator_one at 0x7f09144d, and selected at
     * 0x7f09144f follows it because 'a' sorts below 'e'.
     */
    public static final int selectableView = 0x7f09144e;
    public static final int selected = 0x7f09144f;
    public static final int selectedIndexView = 0x7f091450;
    public static final int selectedIv = 0x7f091451;
    public static final int selectedOptionsLayout = 0x7f091452;
    public static final int selfBrandContainer = 0x7f091453;
    public static final int selfBrandCorner = 0x7f091454;
    public static final int selfBrandDesc = 0x7f091455;
    public static final int selfBrandName = 0x7f091456;
    public static final int sellerCardLayout = 0x7f091457;
    public static final int sendAgainBtn = 0x7f091458;
    public static final int sendCouponBtn = 0x7f091459;
    public static final int sendMsgBtn = 0x7f09145a;
    public static final int sendToEmceeBtn = 0x7f09145b;
    public static final int senderAvatar = 0x7f09145c;
    public static final int senderName = 0x7f09145d;
    public static final int serverHintTextView = 0x7f09145e;
    public static final int service_category_key = 0x7f09145f;
    public static final int service_category_value = 0x7f091460;
    public static final int session_image_1 = 0x7f091461;
    public static final int session_image_2 = 0x7f091462;
    public static final int session_image_3 = 0x7f091463;
    public static final int session_image_4 = 0x7f091464;
    public static final int setAdminView = 0x7f091465;
    public static final int setNoticeView = 0x7f091466;
    public static final int setShieldView = 0x7f091467;
    /**
     * set_as_cover at 0x7f091468 sits between setShieldView at 0x7f091467 and settingBottomLayout
     * at 0x7f091469, since the underscore sorts above uppercase 'S' and below lowercase 't'.
     */
    public static final int set_as_cover = 0x7f091468;
    public static final int settingBottomLayout = 0x7f091469;
    public static final int settingItemLayout = 0x7f09146a;
    public static final int settingPointView = 0x7f09146b;
    public static final int settingTitleView = 0x7f09146c;
    public static final int settingTopLayout = 0x7f09146d;
    public static final int settingView = 0x7f09146e;
    public static final int shadeView = 0x7f09146f;
    public static final int shareButton = 0x7f091470;
    public static final int shareContent = 0x7f091471;
    public static final int shareFromText = 0x7f091472;
    public static final int shareLayout = 0x7f091473;
    public static final int shareMomentRadio = 0x7f091474;
    public static final int shareQQRadio = 0x7f091475;
    public static final int shareQzonwRadio = 0x7f091476;
    public static final int shareRadioGroup = 0x7f091477;
    public static final int shareSinaRadio = 0x7f091478;
    public static final int shareTextView = 0x7f091479;
    public static final int shareTitle = 0x7f09147a;
    public static final int shareTitleText = 0x7f09147b;
    public static final int shareUserAvatar = 0x7f09147c;
    public static final int shareUserName = 0x7f09147d;
    public static final int shareUserTitle = 0x7f09147e;
    public static final int shareView = 0x7f09147f;
    public static final int shareWechatRadio = 0x7f091480;
    public static final int share_redChat = 0x7f091481;
    public static final int share_text = 0x7f091482;
    /**
     * sharedUserImage at 0x7f091483 comes after share_text at 0x7f091482 and before the sharesdk_
     * names starting at 0x7f091486, because 'd' sorts below 's'.
     */
    public static final int sharedUserImage = 0x7f091483;
    public static final int sharedUserImageHolder = 0x7f091484;
    public static final int sharedUserName = 0x7f091485;
    public static final int sharesdk_btn_uninteresting = 0x7f091486;
    public static final int sharesdk_tags_brand = 0x7f091487;
    public static final int sharesdk_tags_location = 0x7f091488;
    public static final int sharesdk_tags_price = 0x7f091489;
    public static final int sharesdk_visibility_change_listener = 0x7f09148a;
    public static final int sharesdk_visibility_change_listener_wrapper = 0x7f09148b;
    public static final int shieldView = 0x7f09148c;
    public static final int shieldWordFlowView = 0x7f09148d;
    public static final int shieldWordLayout = 0x7f09148e;
    public static final int shieldWordView = 0x7f09148f;
    public static final int shootCategoryIndicator = 0x7f091490;
    public static final int shootCategoryRV = 0x7f091491;
    public static final int shootGuideLayout = 0x7f091492;
    public static final int shootHeaderLayout = 0x7f091493;
    public static final int shoot_text_content = 0x7f091494;
    /**
     * shoot_text_content1 at 0x7f091495 follows shoot_text_content at 0x7f091494 under the prefix
     * rule, and shoot_text_edit_content comes next because 'c' sorts below 'e' after the shared
     * "shoot_text_".
     */
    public static final int shoot_text_content1 = 0x7f091495;
    public static final int shoot_text_edit_content = 0x7f091496;
    public static final int shortcut = 0x7f091497;
    public static final int showAgeText = 0x7f091498;
    public static final int showChatPlusView = 0x7f091499;
    public static final int showConstellationText = 0x7f09149a;
    public static final int showCustom = 0x7f09149b;
    public static final int showGenderSwitch = 0x7f09149c;
    public static final int showGiftView = 0x7f09149d;
    public static final int showHome = 0x7f09149e;
    public static final int showLocationSwitch = 0x7f09149f;
    public static final int showLotteryView = 0x7f0914a0;
    public static final int showMedalButton = 0x7f0914a1;
    public static final int showTitle = 0x7f0914a2;
    public static final int showingTopicLayout = 0x7f0914a3;
    public static final int simpleTitle = 0x7f0914a4;
    public static final int singleEmojiView = 0x7f0914a5;
    public static final int singleFollowLiveView = 0x7f0914a6;
    public static final int singleFollowVideoView = 0x7f0914a7;
    public static final int singleImage = 0x7f0914a8;
    public static final int singleViewStub = 0x7f0914a9;
    public static final int siteRv = 0x7f0914aa;
    public static final int sizeFourThere = 0x7f0914ab;
    public static final int sizeOneOne = 0x7f0914ac;
    public static final int sizeThereFour = 0x7f0914ad;
    public static final int size_layout = 0x7f0914ae;
    public static final int skipCollapsed = 0x7f0914af;
    public static final int skip_layout = 0x7f0914b0;
    public static final int skuRankInfoLayout = 0x7f0914b1;
    public static final int skyWheelView = 0x7f0914b2;
    public static final int sliceAddView = 0x7f0914b3;
    public static final int sliceEditContainer = 0x7f0914b4;
    public static final int sliceEditTab = 0x7f0914b5;
    public static final int sliceItemImage = 0x7f0914b6;
    public static final int sliceItemLayout = 0x7f0914b7;
    public static final int slide = 0x7f0914b8;
    public static final int slideDrawerLayout = 0x7f0914b9;
    public static final int slideNext = 0x7f0914ba;
    public static final int slideNextIcon = 0x7f0914bb;
    public static final int slideNextText = 0x7f0914bc;
    public static final int small = 0x7f0914bd;
    public static final int smallAvatorLayout = 0x7f0914be;
    public static final int smallLabel = 0x7f0914bf;
    /**
     * smallTencentVideoView at 0x7f0914c0, small_btn at 0x7f0914c1 and smallicon at 0x7f0914c2
     * show the whole ordering after one shared prefix: uppercase first, then the underscore, then
     * lowercase.
     */
    public static final int smallTencentVideoView = 0x7f0914c0;
    public static final int small_btn = 0x7f0914c1;
    public static final int smallicon = 0x7f0914c2;
    public static final int snackbar_action = 0x7f0914c3;
    public static final int snackbar_text = 0x7f0914c4;
    public static final int snap = 0x7f0914c5;
    public static final int snapMargins = 0x7f0914c6;
    public static final int snapshot = 0x7f0914c7;
    public static final int socialLoginLayout = 0x7f0914c8;
    public static final int social_count_tv_2 = 0x7f0914c9;
    public static final int social_iv_2 = 0x7f0914ca;
    public static final int social_layout_2 = 0x7f0914cb;
    public static final int software = 0x7f0914cc;
    public static final int soldOutTV = 0x7f0914cd;
    public static final int solidRed = 0x7f0914ce;
    public static final int sortComprehensiveTv = 0x7f0914cf;
    public static final int sortHotTv = 0x7f0914d0;
    public static final int sortTimeTv = 0x7f0914d1;
    public static final int soundTrackTextView = 0x7f0914d2;
    public static final int space = 0x7f0914d3;
    public static final int spaceBottomView = 0x7f0914d4;
    public static final int spaceLine = 0x7f0914d5;
    public static final int spaceView = 0x7f0914d6;
    /**
     * space_between precedes space_bottom because 'e' sorts below 'o', and spacer at 0x7f0914dc
     * follows space_top at 0x7f0914db because '_' sorts below 'r'.
     */
    public static final int space_around = 0x7f0914d7;
    public static final int space_between = 0x7f0914d8;
    public static final int space_bottom = 0x7f0914d9;
    public static final int space_evenly = 0x7f0914da;
    public static final int space_top = 0x7f0914db;
    public static final int spacer = 0x7f0914dc;
    public static final int specialMenu = 0x7f0914dd;
    public static final int specialReasonViewStub = 0x7f0914de;
    public static final int speedBtnContainer = 0x7f0914df;
    public static final int speedInfo = 0x7f0914e0;
    public static final int speedLayoutStub = 0x7f0914e1;
    public static final int speedSettingBtn = 0x7f0914e2;
    public static final int speedSettingGuide = 0x7f0914e3;
    public static final int speedVideoLayout = 0x7f0914e4;
    public static final int spit_line = 0x7f0914e5;
    public static final int spitview = 0x7f0914e6;
    public static final int splash = 0x7f0914e7;
    public static final int splashContainer = 0x7f0914e8;
    public static final int splashLayout = 0x7f0914e9;
    public static final int splash_count_down_view = 0x7f0914ea;
    public static final int splash_switch_mute = 0x7f0914eb;
    public static final int splash_top_left_logo = 0x7f0914ec;
    public static final int splash_top_wifi_preload_tv = 0x7f0914ed;
    /**
     * splashlight at 0x7f0914ee comes after every splash_ name, the last being
     * splash_top_wifi_preload_tv at 0x7f0914ed, and split follows at 0x7f0914ef because 'a' sorts
     * below 'i'.
     */
    public static final int splashlight = 0x7f0914ee;
    public static final int split = 0x7f0914ef;
    public static final int splitView = 0x7f0914f0;
    public static final int split_action_bar = 0x7f0914f1;
    public static final int split_line = 0x7f0914f2;
    public static final int spread = 0x7f0914f3;
    public static final int spread_inside = 0x7f0914f4;
    public static final int spuColorIv = 0x7f0914f5;
    public static final int squareAnimationView = 0x7f0914f6;
    public static final int squareBanner = 0x7f0914f7;
    public static final int squareEntranceView = 0x7f0914f8;
    public static final int squareFrameLayout = 0x7f0914f9;
    public static final int squareLayout = 0x7f0914fa;
    public static final int squareRecyclerView = 0x7f0914fb;
    public static final int src_atop = 0x7f0914fc;
    public static final int src_in = 0x7f0914fd;
    public static final int src_over = 0x7f0914fe;
    public static final int ssl_certificate_container = 0x7f0914ff;
    public static final int ssl_divider = 0x7f091500;
    public static final int ssl_header_icon = 0x7f091501;
    public static final int ssl_header_text = 0x7f091502;
    public static final int standard = 0x7f091503;
    public static final int start = 0x7f091504;
    public static final int startInside = 0x7f091505;
    public static final int startLiveBtn = 0x7f091506;
    public static final int startLotteryBtn = 0x7f091507;
    public static final int startObsLiveView = 0x7f091508;
    public static final int startTime = 0x7f091509;
    public static final int stateIcon = 0x7f09150a;
    /**
     * staticTitle at 0x7f09150b and static_title at 0x7f09150c are adjacent but distinct
     * constants; only the underscore and the case of one letter tell them apart.
     */
    public static final int staticTitle = 0x7f09150b;
    public static final int static_title = 0x7f09150c;
    public static final int statusBarArea = 0x7f09150d;
    public static final int statusBarLayout = 0x7f09150e;
    /**
     * status_bar at 0x7f09150f is distinct from statusBarArea and statusBarLayout just above it,
     * and status_bar_latest_event_content follows at 0x7f091510 by the prefix rule.
     */
    public static final int status_bar = 0x7f09150f;
    public static final int status_bar_latest_event_content = 0x7f091510;
    public static final int stayView = 0x7f091511;
    public static final int stickerBottomView = 0x7f091512;
    public static final int stickerEntranceView = 0x7f091513;
    public static final int stickerErrorView = 0x7f091514;
    public static final int stickerLayout = 0x7f091515;
    public static final int stickerLibItem = 0x7f091516;
    public static final int stickerTab = 0x7f091517;
    public static final int stickerTagContainer = 0x7f091518;
    public static final int stickerTimeLineLayout = 0x7f091519;
    public static final int stickerView = 0x7f09151a;
    public static final int stickerViewPager = 0x7f09151b;
    /**
     * sticker_background at 0x7f09151c comes right after stickerViewPager at 0x7f09151b, the last
     * uppercase name of the sticker run.
     */
    public static final int sticker_background = 0x7f09151c;
    public static final int sticker_indicator = 0x7f09151d;
    public static final int sticker_live_preview = 0x7f09151e;
    public static final int sticker_search_layout = 0x7f09151f;
    public static final int stopCaptionBtn = 0x7f091520;
    public static final int stopExplainBtn = 0x7f091521;
    public static final int store = 0x7f091522;
    public static final int storeBack = 0x7f091523;
    public static final int storeBackgroundLayer = 0x7f091524;
    public static final int storeBrandDivider = 0x7f091525;
    public static final int storeDivider = 0x7f091526;
    /**
     * The run ends at 0x7f091527, which is 0x7f09134f plus 472, matching the 472 fields above.
     * Under this pattern a name that sorts after this one would take 0x7f091528 and leave every
     * other value unchanged. A name placed in sorted order mid-list would instead push every later
     * value up by one. Compiled callers still holding the old inlined numbers would then disagree
     * with this class until rebuilt.
     */
    public static final int storeFloatButton = 0x7f091527;
}
