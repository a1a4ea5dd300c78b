/*
 * Declares integer constants, one for each named string entry, that other code passes around as
 * identifiers instead of the text itself. The class holds only static final fields, so nothing
 * needs to be constructed, and no call order is needed before a value is read. Names are listed in
 * alphabetical order and their values rise with them. The values come in consecutive runs inside
 * each prefix group, with gaps between groups.
 */
package com.lorvodex.utils;

/**
 * Marked final so it cannot be subclassed. Every field is a primitive compile-time constant, so
 * javac inlines each value into the classes that read it, and an edited number here takes effect
 * in a caller only after that caller is recompiled too.
 */
public final class R$string {
    /**
     * The abc_ group runs from 2131820557 here to 2131820583 at abc_toolbar_collapse_description
     * with no holes. 2131820583 minus 2131820557 is 26, and adding one gives the 27 fields listed,
     * so a name inserted inside the run means shifting every later value or breaking the one-step
     * pattern.
     */
    public static final int abc_action_bar_home_description = 2131820557;
    public static final int abc_action_bar_up_description = 2131820558;
    public static final int abc_action_menu_overflow_description = 2131820559;
    public static final int abc_action_mode_done = 2131820560;
    public static final int abc_activity_chooser_view_see_all = 2131820561;
    public static final int abc_activitychooserview_choose_application = 2131820562;
    public static final int abc_capital_off = 2131820563;
    public static final int abc_capital_on = 2131820564;
    public static final int abc_menu_alt_shortcut_label = 2131820565;
    public static final int abc_menu_ctrl_shortcut_label = 2131820566;
    public static final int abc_menu_delete_shortcut_label = 2131820567;
    public static final int abc_menu_enter_shortcut_label = 2131820568;
    public static final int abc_menu_function_shortcut_label = 2131820569;
    public static final int abc_menu_meta_shortcut_label = 2131820570;
    public static final int abc_menu_shift_shortcut_label = 2131820571;
    public static final int abc_menu_space_shortcut_label = 2131820572;
    public static final int abc_menu_sym_shortcut_label = 2131820573;
    public static final int abc_prepend_shortcut_label = 2131820574;
    public static final int abc_search_hint = 2131820575;
    public static final int abc_searchview_description_clear = 2131820576;
    public static final int abc_searchview_description_query = 2131820577;
    public static final int abc_searchview_description_search = 2131820578;
    public static final int abc_searchview_description_submit = 2131820579;
    public static final int abc_searchview_description_voice = 2131820580;
    public static final int abc_shareactionprovider_share_with = 2131820581;
    public static final int abc_shareactionprovider_share_with_application = 2131820582;
    public static final int abc_toolbar_collapse_description = 2131820583;
    /**
     * The values jump after the abc_ run, from 2131820583 to 2131821765. Entries from here on are
     * not contiguous with the block above, so no value can be computed from a neighbour's by
     * adding a fixed offset.
     */
    public static final int appbar_scrolling_view_behavior = 2131821765;
    public static final int bottom_sheet_behavior = 2131821858;
    /**
     * The three character_counter_ constants are consecutive, 2131822594 to 2131822596, and
     * chip_text follows at 2131822599, so 2131822597 and 2131822598 are not used by any field in
     * this class.
     */
    public static final int character_counter_content_description = 2131822594;
    public static final int character_counter_overflowed_content_description = 2131822595;
    public static final int character_counter_pattern = 2131822596;
    public static final int chip_text = 2131822599;
    public static final int clear_text_end_icon_content_description = 2131822601;
    public static final int error_icon_content_description = 2131822773;
    public static final int exposed_dropdown_menu_content_description = 2131822778;
    public static final int fab_transformation_scrim_behavior = 2131822779;
    public static final int fab_transformation_sheet_behavior = 2131822780;
    public static final int hide_bottom_view_on_scroll_behavior = 2131822976;
    public static final int icon_content_description = 2131823004;
    /**
     * The mtrl_ group is another unbroken run, 2131824229 through 2131824262. That is a difference
     * of 33, matching the 34 fields from here down to mtrl_picker_toggle_to_year_selection.
     */
    public static final int mtrl_badge_numberless_content_description = 2131824229;
    public static final int mtrl_chip_close_icon_content_description = 2131824230;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131824231;
    public static final int mtrl_picker_a11y_next_month = 2131824232;
    public static final int mtrl_picker_a11y_prev_month = 2131824233;
    public static final int mtrl_picker_announce_current_selection = 2131824234;
    public static final int mtrl_picker_cancel = 2131824235;
    public static final int mtrl_picker_confirm = 2131824236;
    public static final int mtrl_picker_date_header_selected = 2131824237;
    public static final int mtrl_picker_date_header_title = 2131824238;
    public static final int mtrl_picker_date_header_unselected = 2131824239;
    public static final int mtrl_picker_day_of_week_column_header = 2131824240;
    public static final int mtrl_picker_invalid_format = 2131824241;
    public static final int mtrl_picker_invalid_format_example = 2131824242;
    public static final int mtrl_picker_invalid_format_use = 2131824243;
    public static final int mtrl_picker_invalid_range = 2131824244;
    public static final int mtrl_picker_navigate_to_year_description = 2131824245;
    public static final int mtrl_picker_out_of_range = 2131824246;
    public static final int mtrl_picker_range_header_only_end_selected = 2131824247;
    public static final int mtrl_picker_range_header_only_start_selected = 2131824248;
    public static final int mtrl_picker_range_header_selected = 2131824249;
    public static final int mtrl_picker_range_header_title = 2131824250;
    public static final int mtrl_picker_range_header_unselected = 2131824251;
    public static final int mtrl_picker_save = 2131824252;
    public static final int mtrl_picker_text_input_date_hint = 2131824253;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131824254;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131824255;
    public static final int mtrl_picker_text_input_day_abbr = 2131824256;
    public static final int mtrl_picker_text_input_month_abbr = 2131824257;
    public static final int mtrl_picker_text_input_year_abbr = 2131824258;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131824259;
    public static final int mtrl_picker_toggle_to_day_selection = 2131824260;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131824261;
    public static final int mtrl_picker_toggle_to_year_selection = 2131824262;
    /**
     * password_toggle_content_description and the four path_password_ names that follow take the
     * consecutive values 2131824305 to 2131824309.
     */
    public static final int password_toggle_content_description = 2131824305;
    public static final int path_password_eye = 2131824306;
    public static final int path_password_eye_mask_strike_through = 2131824307;
    public static final int path_password_eye_mask_visible = 2131824308;
    public static final int path_password_strike_through = 2131824309;
    public static final int search_menu_title = 2131824531;
    public static final int status_bar_notification_info_overflow = 2131824755;
    /**
     * The two xy_utils_ constants are the largest values here, 2131825138 and 2131825139. They are
     * adjacent to each other and well past status_bar_notification_info_overflow at 2131824755.
     */
    public static final int xy_utils__choose_one = 2131825138;
    public static final int xy_utils_app_name = 2131825139;
}
