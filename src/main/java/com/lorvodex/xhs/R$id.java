/*
 * Maps 466 names to distinct int identifiers, held as public static final fields of a final class
 * with no methods and no mutable state. The values climb by exactly one from 0x7f090383 at
 * captionTitle to 0x7f090554 at currentPublishNoteTx. The names are sorted by character code, so a
 * name's place in the list fixes its value. Each field is a constant variable, so javac copies its
 * value into any class that reads it, and a change here reaches those classes only when they are
 * recompiled. No set-up or call order is needed: reading a constant variable does not even trigger
 * initialisation of this class.
 */
package com.lorvodex.xhs;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry nothing, since every field is static. All
 * the class holds are these fields, each fixed at compile time and never reassigned.
 */
public final class R$id {
    /**
     * First value of the run. 0x7f090383 is 2131297155 in decimal, which is how it prints through
     * Integer.toString. Every later field equals this value plus its distance down the list;
     * captionView, one line below, holds 0x7f090384.
     */
    public static final int captionTitle        = 0x7f090383;
    public static final int captionView         = 0x7f090384;
    public static final int captureControlLayout = 0x7f090385;
    /**
     * capture_page sorts after captureControlLayout because the order follows character codes, and
     * 'C' (0x43) comes before '_' (0x5f). The same rule puts cardView (0x7f09038a) ahead of
     * card_bottom_divider (0x7f09038b).
     */
    public static final int capture_page        = 0x7f090386;
    public static final int cardImage           = 0x7f090387;
    public static final int cardLy              = 0x7f090388;
    public static final int cardRootView        = 0x7f090389;
    public static final int cardView            = 0x7f09038a;
    public static final int card_bottom_divider = 0x7f09038b;
    public static final int card_coupon_limit_ll = 0x7f09038c;
    public static final int card_coupon_limit_tv = 0x7f09038d;
    public static final int card_coupon_title_tv = 0x7f09038e;
    public static final int card_cover_rl       = 0x7f09038f;
    public static final int card_desc_ll        = 0x7f090390;
    public static final int card_feature_rl     = 0x7f090391;
    public static final int card_jump_ll        = 0x7f090392;
    public static final int card_sub_title_ll   = 0x7f090393;
    public static final int card_title_tv       = 0x7f090394;
    public static final int card_view           = 0x7f090395;
    /**
     * catalyst_redbox_title is 0x7f090396, which is 0x13 or 19 above captionTitle. That matches
     * its nineteenth step down the list, and the same offset check confirms that no entry between
     * them is missing or out of order.
     */
    public static final int catalyst_redbox_title = 0x7f090396;
    public static final int category            = 0x7f090397;
    public static final int categoryAppBarLayout = 0x7f090398;
    public static final int categoryMore        = 0x7f090399;
    public static final int categoryNameTextView = 0x7f09039a;
    public static final int categoryPicXYImageview = 0x7f09039b;
    public static final int categoryTabLayout   = 0x7f09039c;
    public static final int categoryViewStub    = 0x7f09039d;
    /**
     * categoryname comes after categoryViewStub because uppercase 'V' (0x56) sorts below lowercase
     * 'n' (0x6e). Names that differ only in case or separators are separate fields with separate
     * values.
     */
    public static final int categoryname        = 0x7f09039e;
    public static final int cb_net_logcat       = 0x7f09039f;
    /**
     * center is 0x7f0903a0, 29 (0x1d) past the first value. The center* names such as centerCrop
     * and centerInside, and the underscore forms center_horizontal and center_vertical, each hold
     * their own value. Picking a near-identical name therefore selects a different identifier.
     */
    public static final int center              = 0x7f0903a0;
    public static final int centerAnchor        = 0x7f0903a1;
    public static final int centerBottom        = 0x7f0903a2;
    public static final int centerBottomCrop    = 0x7f0903a3;
    public static final int centerCrop          = 0x7f0903a4;
    public static final int centerGiftDockView  = 0x7f0903a5;
    public static final int centerInside        = 0x7f0903a6;
    public static final int centerSpace         = 0x7f0903a7;
    /**
     * The trailing digit in centerSpace1 is only part of the name. Its value, 0x7f0903a8, is one
     * above centerSpace because of sort order, not because of the digit.
     */
    public static final int centerSpace1        = 0x7f0903a8;
    public static final int centerTop           = 0x7f0903a9;
    public static final int centerTopCrop       = 0x7f0903aa;
    public static final int centerView          = 0x7f0903ab;
    public static final int center_ding         = 0x7f0903ac;
    public static final int center_horizontal   = 0x7f0903ad;
    public static final int center_vertical     = 0x7f0903ae;
    /**
     * The cfmo_ and cfpd_ prefixes are kept exactly as written. cfmo_item_upload_btn is
     * 0x7f0903af, 44 past the start, and the five cfpd_ fields run on from 0x7f0903b0 to
     * 0x7f0903b4.
     */
    public static final int cfmo_item_upload_btn = 0x7f0903af;
    public static final int cfpd_content_recycler = 0x7f0903b0;
    public static final int cfpd_data_empty_view = 0x7f0903b1;
    public static final int cfpd_location_open_btn = 0x7f0903b2;
    public static final int cfpd_location_open_layout = 0x7f0903b3;
    public static final int cfpd_net_error_view = 0x7f0903b4;
    public static final int chains              = 0x7f0903b5;
    public static final int changeLogin         = 0x7f0903b6;
    public static final int changing            = 0x7f0903b7;
    public static final int channel_desc_view   = 0x7f0903b8;
    public static final int channel_icon_view   = 0x7f0903b9;
    public static final int channel_list_container = 0x7f0903ba;
    public static final int channel_list_scroll_view = 0x7f0903bb;
    public static final int channel_list_view   = 0x7f0903bc;
    public static final int channel_name_view   = 0x7f0903bd;
    public static final int channel_select_view = 0x7f0903be;
    public static final int characterSortTv     = 0x7f0903bf;
    public static final int chartView           = 0x7f0903c0;
    public static final int chartsInfoIcon      = 0x7f0903c1;
    public static final int chartsInfoLayout    = 0x7f0903c2;
    public static final int chartsInfoMoreIcon  = 0x7f0903c3;
    public static final int chartsInfoTitle     = 0x7f0903c4;
    public static final int chatBottomGuideLayout = 0x7f0903c5;
    public static final int chatContentImageView = 0x7f0903c6;
    public static final int chatContentRoot     = 0x7f0903c7;
    public static final int chatContentView     = 0x7f0903c8;
    public static final int chatInputContentView = 0x7f0903c9;
    public static final int chatLoadingLayout   = 0x7f0903ca;
    public static final int chatMoreView        = 0x7f0903cb;
    public static final int chatNetLayout       = 0x7f0903cc;
    public static final int chatPanel           = 0x7f0903cd;
    public static final int chatPushView        = 0x7f0903ce;
    public static final int chatRecyclerView    = 0x7f0903cf;
    public static final int chatStickerView     = 0x7f0903d0;
    /**
     * chat_bottom_menu_icon (0x7f0903d1) follows chatStickerView (0x7f0903d0) because 'S' (0x53)
     * sorts below '_' (0x5f). So the underscore-style chat_ names come after every chatX name with
     * an uppercase letter at that position.
     */
    public static final int chat_bottom_menu_icon = 0x7f0903d1;
    public static final int chat_bottom_menu_name = 0x7f0903d2;
    public static final int chat_plus_func_popup_ll = 0x7f0903d3;
    public static final int chat_plus_item_bg   = 0x7f0903d4;
    public static final int chat_plus_item_icon = 0x7f0903d5;
    public static final int chat_plus_item_name = 0x7f0903d6;
    public static final int chat_plus_page_list = 0x7f0903d7;
    public static final int chat_plus_view      = 0x7f0903d8;
    public static final int chat_plus_view_pager = 0x7f0903d9;
    public static final int chat_quick_reply_back_arrow = 0x7f0903da;
    public static final int chat_quick_reply_list = 0x7f0903db;
    public static final int chat_quick_reply_msg_setting_tv = 0x7f0903dc;
    public static final int chat_quick_reply_msg_tv = 0x7f0903dd;
    public static final int chat_voice_bar      = 0x7f0903de;
    public static final int chat_voice_iv       = 0x7f0903df;
    public static final int checkCodeCountDownTextView = 0x7f0903e0;
    public static final int checkCodeText       = 0x7f0903e1;
    public static final int checkFailAnim       = 0x7f0903e2;
    public static final int checkFailLayout     = 0x7f0903e3;
    public static final int checkFailText       = 0x7f0903e4;
    public static final int checkFilter         = 0x7f0903e5;
    public static final int checkItemText       = 0x7f0903e6;
    public static final int checkableTextView   = 0x7f0903e7;
    /**
     * checkbox (0x7f0903e8) and checkbox_id (0x7f0903e9) are distinct identifiers; the _id suffix
     * is plain name text. checkbox sits 101 (0x65) past the first value.
     */
    public static final int checkbox            = 0x7f0903e8;
    public static final int checkbox_id         = 0x7f0903e9;
    public static final int checked             = 0x7f0903ea;
    public static final int checkedIndexView    = 0x7f0903eb;
    public static final int checkimages         = 0x7f0903ec;
    public static final int childRv             = 0x7f0903ed;
    public static final int childViewCount      = 0x7f0903ee;
    public static final int childViewName       = 0x7f0903ef;
    public static final int chip                = 0x7f0903f0;
    public static final int chip_group          = 0x7f0903f1;
    public static final int chooseGoodsBtn      = 0x7f0903f2;
    public static final int chooseLinkTypeLayout = 0x7f0903f3;
    public static final int chooseMorePlaceView = 0x7f0903f4;
    public static final int choosePkTypeLayout  = 0x7f0903f5;
    public static final int choosePkWayLayout   = 0x7f0903f6;
    public static final int choosePoiLayout     = 0x7f0903f7;
    public static final int choosePoiText       = 0x7f0903f8;
    public static final int chooseRedPacketView = 0x7f0903f9;
    public static final int chronometer         = 0x7f0903fa;
    public static final int circle              = 0x7f0903fb;
    public static final int city                = 0x7f0903fc;
    public static final int cityEn              = 0x7f0903fd;
    public static final int clCountry           = 0x7f0903fe;
    /**
     * cl_hey_all is 0x7f0903ff, and cleanEffectIv on the next line is 0x7f090400. Adding one
     * carries across the low byte with no gap, so the run is a plain series of consecutive
     * integers.
     */
    public static final int cl_hey_all          = 0x7f0903ff;
    public static final int cleanEffectIv       = 0x7f090400;
    public static final int clean_diskcache_btn = 0x7f090401;
    public static final int clean_layout        = 0x7f090402;
    public static final int clear               = 0x7f090403;
    public static final int clearCache          = 0x7f090404;
    public static final int clearGoodsInfoView  = 0x7f090405;
    public static final int clearInputImageView = 0x7f090406;
    public static final int clearSelectedPoiView = 0x7f090407;
    public static final int clear_text          = 0x7f090408;
    public static final int clickText           = 0x7f090409;
    public static final int clickable_toast_check_text = 0x7f09040a;
    public static final int clickable_toast_click_area = 0x7f09040b;
    public static final int clickable_toast_icon_view = 0x7f09040c;
    public static final int clickable_toast_info_view = 0x7f09040d;
    public static final int clickable_toast_line = 0x7f09040e;
    public static final int clickable_toast_view = 0x7f09040f;
    public static final int clipArea            = 0x7f090410;
    public static final int clipImageView       = 0x7f090411;
    public static final int clipTextView        = 0x7f090412;
    public static final int clip_horizontal     = 0x7f090413;
    public static final int clip_vertical       = 0x7f090414;
    public static final int clockinDesc         = 0x7f090415;
    public static final int clockinName         = 0x7f090416;
    public static final int clockin_minus       = 0x7f090417;
    public static final int clockin_plus        = 0x7f090418;
    /**
     * close is 0x7f090419, offset 0x96 or 150, which makes it the 151st field. The close* block
     * below, closeBtn through close_report_guide, takes the consecutive values 0x7f09041a to
     * 0x7f090430.
     */
    public static final int close               = 0x7f090419;
    public static final int closeBtn            = 0x7f09041a;
    public static final int closeEndView        = 0x7f09041b;
    public static final int closeHintImageView  = 0x7f09041c;
    /**
     * closeIV (0x7f09041d) and closeIv (0x7f090420) differ only in letter case. Java names are
     * case-sensitive, so they are separate fields three values apart, and swapping one for the
     * other in a caller changes which identifier it uses without any compile error.
     */
    public static final int closeIV             = 0x7f09041d;
    public static final int closeImage          = 0x7f09041e;
    public static final int closeImageView      = 0x7f09041f;
    public static final int closeIv             = 0x7f090420;
    public static final int closeLayout         = 0x7f090421;
    public static final int closeLotteryBtn     = 0x7f090422;
    public static final int closeMe             = 0x7f090423;
    public static final int closePreview        = 0x7f090424;
    public static final int closeRecommendUser  = 0x7f090425;
    public static final int closeRecommendUserArrow = 0x7f090426;
    public static final int closeRedPacketBtn   = 0x7f090427;
    public static final int closeRemoteView     = 0x7f090428;
    /**
     * closeTV (0x7f090429) sorts after closeRemoteView because 'T' (0x54) is above 'R' (0x52). It
     * is unrelated to closeIV or closeIv despite the similar suffix.
     */
    public static final int closeTV             = 0x7f090429;
    public static final int closeVideoCrop      = 0x7f09042a;
    public static final int closeView           = 0x7f09042b;
    public static final int close_ad            = 0x7f09042c;
    public static final int close_ad_btn        = 0x7f09042d;
    public static final int close_btn           = 0x7f09042e;
    public static final int close_button        = 0x7f09042f;
    public static final int close_report_guide  = 0x7f090430;
    public static final int clubNameSuffixView  = 0x7f090431;
    public static final int clubNameView        = 0x7f090432;
    public static final int cntDescTv           = 0x7f090433;
    public static final int cntDivider          = 0x7f090434;
    public static final int cntTv               = 0x7f090435;
    public static final int coinAccountText     = 0x7f090436;
    public static final int coinAmountView      = 0x7f090437;
    public static final int coinNumView         = 0x7f090438;
    /**
     * The 2 in coinNumView2 is part of the name. It gives coinNumView2 the value 0x7f090439, next
     * to coinNumView at 0x7f090438, only through sort order.
     */
    public static final int coinNumView2        = 0x7f090439;
    public static final int coinRecyclerView    = 0x7f09043a;
    public static final int coinView            = 0x7f09043b;
    public static final int coldstart_follow_reminder = 0x7f09043c;
    public static final int coldstart_follow_textview = 0x7f09043d;
    public static final int collapseActionView  = 0x7f09043e;
    public static final int collapseHintTextView = 0x7f09043f;
    public static final int collapsedHintTV     = 0x7f090440;
    public static final int collapsedTV         = 0x7f090441;
    public static final int collapsedTextView   = 0x7f090442;
    /**
     * collapsingToolBar (0x7f090443) and collapsingToolbar (0x7f090444) differ only in the case of
     * one letter. Uppercase 'B' (0x42) sorts before lowercase 'b' (0x62), which is why the
     * capitalised form comes first.
     */
    public static final int collapsingToolBar   = 0x7f090443;
    public static final int collapsingToolbar   = 0x7f090444;
    public static final int collect             = 0x7f090445;
    public static final int collectAndDoneLy    = 0x7f090446;
    public static final int collectAndLikeConfirmView = 0x7f090447;
    public static final int collectBgmListView  = 0x7f090448;
    public static final int collectBtn          = 0x7f090449;
    /**
     * collectIV is 0x7f09044a, while collectIv further down is 0x7f09044d. As with closeIV and
     * closeIv, the case of the last letter alone decides which of the two values a caller reads.
     */
    public static final int collectIV           = 0x7f09044a;
    public static final int collectIcon         = 0x7f09044b;
    public static final int collectItemLayout   = 0x7f09044c;
    public static final int collectIv           = 0x7f09044d;
    public static final int collectLayout       = 0x7f09044e;
    public static final int collectLy           = 0x7f09044f;
    public static final int collectStatusIv     = 0x7f090450;
    public static final int collectStatusLayout = 0x7f090451;
    public static final int collectStatusTv     = 0x7f090452;
    public static final int collectSuccessLayout = 0x7f090453;
    public static final int collectTabIcon      = 0x7f090454;
    public static final int collectText         = 0x7f090455;
    public static final int collectTextLayout   = 0x7f090456;
    public static final int collectTextTab      = 0x7f090457;
    public static final int collectTextView     = 0x7f090458;
    public static final int collectTv           = 0x7f090459;
    public static final int collectionDesc      = 0x7f09045a;
    public static final int collectionDescEdit  = 0x7f09045b;
    public static final int collectionDescLimit = 0x7f09045c;
    public static final int collectionDescTitle = 0x7f09045d;
    public static final int collectionIcon      = 0x7f09045e;
    public static final int collectionLayout    = 0x7f09045f;
    public static final int collectionList      = 0x7f090460;
    public static final int collectionMore      = 0x7f090461;
    public static final int collectionName      = 0x7f090462;
    public static final int collectionNameEdit  = 0x7f090463;
    public static final int collectionNameLimit = 0x7f090464;
    public static final int collectionNameTitle = 0x7f090465;
    public static final int collectionsRecycleView = 0x7f090466;
    /**
     * colorContent is 0x7f090467. It follows collectionsRecycleView because "colo" sorts after
     * "coll", 'o' (0x6f) being above 'l' (0x6c), so every color* name comes after every collect*
     * name.
     */
    public static final int colorContent       = 0x7f090467;
    public static final int colorFrame          = 0x7f090468;
    public static final int colorIv             = 0x7f090469;
    public static final int colorList           = 0x7f09046a;
    public static final int colorNumberCountSuffixTv = 0x7f09046b;
    public static final int colorNumberCountTv  = 0x7f09046c;
    public static final int colorTemperSeekBar  = 0x7f09046d;
    /**
     * column is 0x7f09046e, offset 0xeb or 235. column_reverse follows at 0x7f09046f, because the
     * underscore comes after the end of the shorter name column.
     */
    public static final int column              = 0x7f09046e;
    public static final int column_reverse      = 0x7f09046f;
    /**
     * The com_ fields keep their full names; name length has no effect on the value. They occupy
     * 0x7f090470 to 0x7f090476, seven consecutive values.
     */
    public static final int com_alibc_auth_progressbar = 0x7f090470;
    public static final int com_taobao_nb_sdk_web_view_title_bar = 0x7f090471;
    public static final int com_taobao_nb_sdk_web_view_title_bar_back_button = 0x7f090472;
    public static final int com_taobao_nb_sdk_web_view_title_bar_close_button = 0x7f090473;
    public static final int com_taobao_nb_sdk_web_view_title_bar_title = 0x7f090474;
    public static final int com_taobao_nb_sdk_webview_click = 0x7f090475;
    public static final int com_taobao_tae_sdk_web_view_title_bar = 0x7f090476;
    public static final int commandImage        = 0x7f090477;
    public static final int commentAndAt        = 0x7f090478;
    public static final int commentAndAtIv      = 0x7f090479;
    public static final int commentAnimView     = 0x7f09047a;
    public static final int commentArea         = 0x7f09047b;
    public static final int commentCancel       = 0x7f09047c;
    public static final int commentDivider      = 0x7f09047d;
    /**
     * commentDivider2 (0x7f09047e) sits directly after commentDivider (0x7f09047d). There is no
     * commentDivider1, so the digit does not mark a position in a numbered set of fields.
     */
    public static final int commentDivider2     = 0x7f09047e;
    public static final int commentEditText     = 0x7f09047f;
    public static final int commentFilterLl     = 0x7f090480;
    public static final int commentFilterRv     = 0x7f090481;
    public static final int commentInputLayout  = 0x7f090482;
    public static final int commentKeywordRv    = 0x7f090483;
    public static final int commentLayout       = 0x7f090484;
    public static final int commentListRv       = 0x7f090485;
    public static final int commentListTitleTv  = 0x7f090486;
    public static final int commentListTopGuideline = 0x7f090487;
    public static final int commentManageTV     = 0x7f090488;
    public static final int commentManager      = 0x7f090489;
    public static final int commentModuleComment = 0x7f09048a;
    public static final int commentModulePlayerView = 0x7f09048b;
    public static final int commentModuleProgress = 0x7f09048c;
    public static final int commentModuleProgressBar = 0x7f09048d;
    public static final int commentModuleProgressMask = 0x7f09048e;
    public static final int commentRecyclerView = 0x7f09048f;
    public static final int commentRedDot       = 0x7f090490;
    public static final int commentStaticLayout = 0x7f090491;
    public static final int commentStrongGuide  = 0x7f090492;
    public static final int commentTextView     = 0x7f090493;
    public static final int commentTitle        = 0x7f090494;
    public static final int commentTitleLayout  = 0x7f090495;
    public static final int commentTv           = 0x7f090496;
    /**
     * common is 0x7f090497, offset 0x114 or 276. Any field's offset can be checked the same way:
     * subtract 0x7f090383 and compare the result with the field's distance down the list.
     */
    public static final int common              = 0x7f090497;
    public static final int commonFeeBackLayout = 0x7f090498;
    public static final int commonLeftImageView = 0x7f090499;
    public static final int commonLeftTextView  = 0x7f09049a;
    public static final int commonReasonViewStub = 0x7f09049b;
    public static final int commonRightImageView = 0x7f09049c;
    public static final int commonRightTextView = 0x7f09049d;
    public static final int commonSimpleText    = 0x7f09049e;
    public static final int commonTitleView     = 0x7f09049f;
    /**
     * The ten common_btn_ fields take 0x7f0904a0 to 0x7f0904a9. Because each is a constant
     * variable, they can serve as case labels in one switch, and Java forbids two labels with the
     * same value; these values are all different.
     */
    public static final int common_btn_comment_info = 0x7f0904a0;
    public static final int common_btn_copy     = 0x7f0904a1;
    public static final int common_btn_del      = 0x7f0904a2;
    public static final int common_btn_like     = 0x7f0904a3;
    public static final int common_btn_look     = 0x7f0904a4;
    public static final int common_btn_note     = 0x7f0904a5;
    public static final int common_btn_rep      = 0x7f0904a6;
    public static final int common_btn_report   = 0x7f0904a7;
    public static final int common_btn_share    = 0x7f0904a8;
    public static final int common_btn_uninteresting = 0x7f0904a9;
    public static final int company             = 0x7f0904aa;
    public static final int compilationIcon     = 0x7f0904ab;
    public static final int compilationItemLayout = 0x7f0904ac;
    public static final int compilationRightArrow = 0x7f0904ad;
    public static final int compilationRv       = 0x7f0904ae;
    public static final int compilationScrollableHost = 0x7f0904af;
    public static final int compilationTv       = 0x7f0904b0;
    public static final int completeBtn         = 0x7f0904b1;
    public static final int comprehensiveRv     = 0x7f0904b2;
    public static final int conditionDescView   = 0x7f0904b3;
    public static final int conditionIconLayout = 0x7f0904b4;
    public static final int conditionLayout     = 0x7f0904b5;
    public static final int conditionTextView   = 0x7f0904b6;
    public static final int conditionTitleView  = 0x7f0904b7;
    public static final int conditionView       = 0x7f0904b8;
    public static final int configSeekBar       = 0x7f0904b9;
    public static final int config_recycler_view = 0x7f0904ba;
    public static final int confirmBtn          = 0x7f0904bb;
    public static final int confirmButton       = 0x7f0904bc;
    public static final int confirmInterestBtn  = 0x7f0904bd;
    public static final int confirmOperation    = 0x7f0904be;
    public static final int confirmSend         = 0x7f0904bf;
    /**
     * confirmTV (0x7f0904c0), confirmTextView (0x7f0904c1) and confirmTv (0x7f0904c2) appear in
     * that order because 'V' (0x56) comes before 'e' (0x65), and 'e' comes before 'v' (0x76). Each
     * is its own identifier.
     */
    public static final int confirmTV           = 0x7f0904c0;
    public static final int confirmTextView     = 0x7f0904c1;
    public static final int confirmTv           = 0x7f0904c2;
    public static final int confirm_button      = 0x7f0904c3;
    /**
     * constraintLayout, constraintLayout1 and constraintLayout2 are 0x7f0904c4 to 0x7f0904c6. The
     * bare name sorts first because it is a prefix of the other two.
     */
    public static final int constraintLayout    = 0x7f0904c4;
    public static final int constraintLayout1   = 0x7f0904c5;
    public static final int constraintLayout2   = 0x7f0904c6;
    /**
     * container is 0x7f0904c7, offset 0x144 or 324. It sorts before containerLL and the other
     * container* names because it is a prefix of each of them.
     */
    public static final int container           = 0x7f0904c7;
    public static final int containerLL         = 0x7f0904c8;
    public static final int containerLayout     = 0x7f0904c9;
    public static final int containerView       = 0x7f0904ca;
    public static final int container_follow_desc_item = 0x7f0904cb;
    public static final int container_follow_tag_item = 0x7f0904cc;
    public static final int container_recommend_desc_item = 0x7f0904cd;
    /**
     * content is 0x7f0904ce, and content1, content2 and content3 follow at 0x7f0904cf, 0x7f0904d0
     * and 0x7f0904d1. Digits (0x30 to 0x39) sort below letters, so these come before
     * contentBgView.
     */
    public static final int content             = 0x7f0904ce;
    public static final int content1            = 0x7f0904cf;
    public static final int content2            = 0x7f0904d0;
    public static final int content3            = 0x7f0904d1;
    public static final int contentBgView       = 0x7f0904d2;
    public static final int contentContainer    = 0x7f0904d3;
    public static final int contentImage        = 0x7f0904d4;
    public static final int contentLayout       = 0x7f0904d5;
    public static final int contentListView     = 0x7f0904d6;
    public static final int contentLl           = 0x7f0904d7;
    public static final int contentPanel        = 0x7f0904d8;
    public static final int contentRecycleView  = 0x7f0904d9;
    public static final int contentRv           = 0x7f0904da;
    public static final int contentTextView     = 0x7f0904db;
    public static final int contentTv           = 0x7f0904dc;
    public static final int contentView         = 0x7f0904dd;
    public static final int contentViewPager    = 0x7f0904de;
    /**
     * content_container (0x7f0904df) and contentContainer (0x7f0904d3) are twelve values apart.
     * Only the separator and case tell them apart, and each reaches a different identifier.
     */
    public static final int content_container   = 0x7f0904df;
    public static final int content_des         = 0x7f0904e0;
    public static final int content_layout      = 0x7f0904e1;
    public static final int content_overlay     = 0x7f0904e2;
    public static final int content_root_ll     = 0x7f0904e3;
    public static final int content_stub        = 0x7f0904e4;
    public static final int content_textview    = 0x7f0904e5;
    public static final int continueFollow      = 0x7f0904e6;
    public static final int continue_cancel     = 0x7f0904e7;
    public static final int continue_edit       = 0x7f0904e8;
    /**
     * continuesLayout and continusRootLayout are used exactly as spelled. A caller must match each
     * name character for character, or the reference does not compile.
     */
    public static final int continuesLayout     = 0x7f0904e9;
    public static final int continusRootLayout  = 0x7f0904ea;
    public static final int contributionView    = 0x7f0904eb;
    public static final int controlLayout       = 0x7f0904ec;
    public static final int coordinator         = 0x7f0904ed;
    public static final int coordinatorLayout   = 0x7f0904ee;
    /**
     * The three core_permission_go_setting_ fields run from 0x7f0904ef to 0x7f0904f1. Their shared
     * prefix puts them side by side, with the button before the cancel_button because "button" is
     * a prefix of "button_" up to that point... rather, 'b' comes before 'c' in cancel, and
     * message comes last.
     */
    public static final int core_permission_go_setting_button = 0x7f0904ef;
    public static final int core_permission_go_setting_cancel_button = 0x7f0904f0;
    public static final int core_permission_go_setting_message = 0x7f0904f1;
    public static final int cornerInfoText      = 0x7f0904f2;
    public static final int cornerTagView       = 0x7f0904f3;
    public static final int cornerText          = 0x7f0904f4;
    /**
     * count is 0x7f0904f5. Because values are inlined into readers at compile time, a compiled
     * class that read count keeps 0x7f0904f5 even if this line later holds another number, until
     * that class is rebuilt.
     */
    public static final int count               = 0x7f0904f5;
    public static final int countDownIv         = 0x7f0904f6;
    public static final int countDownTextView   = 0x7f0904f7;
    public static final int countDownView       = 0x7f0904f8;
    public static final int countDownViewShadow = 0x7f0904f9;
    public static final int countIcon           = 0x7f0904fa;
    public static final int countText           = 0x7f0904fb;
    public static final int countTextView       = 0x7f0904fc;
    public static final int countTv             = 0x7f0904fd;
    public static final int countryCodeTextView = 0x7f0904fe;
    public static final int countryCodeView     = 0x7f0904ff;
    /**
     * countryCodeView is 0x7f0904ff and couponCountEdit here is 0x7f090500. This is the second
     * carry across the low byte, again with no gap.
     */
    public static final int couponCountEdit     = 0x7f090500;
    public static final int couponCountInputView = 0x7f090501;
    public static final int couponCountTitle    = 0x7f090502;
    public static final int couponDescView      = 0x7f090503;
    public static final int couponEntranceView  = 0x7f090504;
    public static final int couponImageView     = 0x7f090505;
    public static final int couponLayout        = 0x7f090506;
    public static final int couponLeftBg        = 0x7f090507;
    public static final int couponManagerView   = 0x7f090508;
    public static final int couponMiddleDecorate = 0x7f090509;
    public static final int couponNameView      = 0x7f09050a;
    public static final int couponRecyclerView  = 0x7f09050b;
    public static final int couponRedView       = 0x7f09050c;
    public static final int couponRightBg       = 0x7f09050d;
    public static final int couponSettingView   = 0x7f09050e;
    public static final int couponTipCancelView = 0x7f09050f;
    public static final int couponTipGroupView  = 0x7f090510;
    public static final int couponTipView       = 0x7f090511;
    public static final int couponTitleLayout   = 0x7f090512;
    public static final int couponView          = 0x7f090513;
    public static final int couponsRecyclerView = 0x7f090514;
    /**
     * cover is 0x7f090515. The cover* and cover_ names that follow cover 0x7f090516 to 0x7f090525,
     * with every camelCase form ahead of every underscore form.
     */
    public static final int cover               = 0x7f090515;
    public static final int coverArea           = 0x7f090516;
    public static final int coverIdentifyIv     = 0x7f090517;
    public static final int coverImage          = 0x7f090518;
    public static final int coverImageView      = 0x7f090519;
    public static final int coverIv             = 0x7f09051a;
    public static final int coverLayout         = 0x7f09051b;
    public static final int coverParentLayout   = 0x7f09051c;
    public static final int coverRatioLayout    = 0x7f09051d;
    public static final int coverSelectView     = 0x7f09051e;
    public static final int coverUploadView     = 0x7f09051f;
    public static final int coverView           = 0x7f090520;
    public static final int cover_edit_bottom_layout = 0x7f090521;
    public static final int cover_edit_input_stub = 0x7f090522;
    /**
     * cover_iv (0x7f090523) and coverIv (0x7f09051a) are nine values apart. The separator and case
     * alone decide which one a caller gets.
     */
    public static final int cover_iv            = 0x7f090523;
    public static final int cover_mask          = 0x7f090524;
    public static final int cover_video_icon    = 0x7f090525;
    /**
     * The cpdci_, cpdli_, cpdti_, cprfi_, cprli_ and cprti_ prefixes are kept as written.
     * cpdli_load_layout (0x7f090529) and cprli_load_layout (0x7f09052d) share a suffix but are
     * distinct.
     */
    public static final int cpdci_icon_image    = 0x7f090526;
    public static final int cpdci_subtitle_text = 0x7f090527;
    public static final int cpdci_title_text    = 0x7f090528;
    public static final int cpdli_load_layout   = 0x7f090529;
    public static final int cpdli_load_text     = 0x7f09052a;
    public static final int cpdti_title_text    = 0x7f09052b;
    public static final int cprfi_friends_view  = 0x7f09052c;
    public static final int cprli_load_layout   = 0x7f09052d;
    public static final int cprli_load_text     = 0x7f09052e;
    public static final int cprti_title_text    = 0x7f09052f;
    /**
     * creatMsg is spelled as shown. It sorts before createBoardCoverView because, after the shared
     * "creat", 'M' (0x4d) is below 'e' (0x65).
     */
    public static final int creatMsg            = 0x7f090530;
    public static final int createBoardCoverView = 0x7f090531;
    public static final int createCancelView    = 0x7f090532;
    public static final int createDoneView      = 0x7f090533;
    public static final int createRecordText    = 0x7f090534;
    public static final int createVideoProgress = 0x7f090535;
    public static final int create_group_chat_icon = 0x7f090536;
    public static final int cropDivLine         = 0x7f090537;
    public static final int cropEntranceView    = 0x7f090538;
    /**
     * cropImage (0x7f090539) and crop_image (0x7f09053f) are six values apart, and both are
     * separate from cropImageView at 0x7f09053a.
     */
    public static final int cropImage           = 0x7f090539;
    public static final int cropImageView       = 0x7f09053a;
    public static final int cropTime            = 0x7f09053b;
    public static final int cropTimeLineLayout  = 0x7f09053c;
    public static final int cropTimelineContainer = 0x7f09053d;
    public static final int cropVideoBtn        = 0x7f09053e;
    public static final int crop_image          = 0x7f09053f;
    public static final int cropperContainer    = 0x7f090540;
    public static final int cropperHint         = 0x7f090541;
    public static final int cropperPicHint      = 0x7f090542;
    public static final int cropperRoot         = 0x7f090543;
    /**
     * currGiftImage sorts before currencyType because 'G' (0x47) is below 'e' (0x65). So it takes
     * 0x7f090544, ahead of the currency* and current* fields.
     */
    public static final int currGiftImage       = 0x7f090544;
    public static final int currencyType        = 0x7f090545;
    public static final int currencyUnitTextView = 0x7f090546;
    /**
     * The currentGet and currentPublishNote groups each follow the same order, Count, ImageView,
     * Layout, Tx, because their suffixes sort in that character order. currentGetCollectCount is
     * 0x7f090547.
     */
    public static final int currentGetCollectCount = 0x7f090547;
    public static final int currentGetCollectImageView = 0x7f090548;
    public static final int currentGetCollectLayout = 0x7f090549;
    public static final int currentGetCollectTx = 0x7f09054a;
    public static final int currentGetLikeCount = 0x7f09054b;
    public static final int currentGetLikeImageView = 0x7f09054c;
    public static final int currentGetLikeLayout = 0x7f09054d;
    public static final int currentGetLikeTx    = 0x7f09054e;
    public static final int currentLocationLayout = 0x7f09054f;
    public static final int currentPriceView    = 0x7f090550;
    public static final int currentPublishNoteCount = 0x7f090551;
    public static final int currentPublishNoteImageView = 0x7f090552;
    public static final int currentPublishNoteLayout = 0x7f090553;
    /**
     * Last field. 0x7f090554 is 2131297620 in decimal, offset 0x1d1 or 465 from the first, so the
     * class holds 466 constants. Every value from 0x7f090383 up to here is used exactly once.
     */
    public static final int currentPublishNoteTx = 0x7f090554;
}
