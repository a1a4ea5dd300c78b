/*
 * Maps animation resource names to integer identifiers held as compile-time constants, so code can
 * refer to an animation such as album_right_in by name instead of by raw number. Every field is a
 * static final int sharing the 0x7f01 prefix, and values rise with the alphabetical order of the
 * names. There are no methods or mutable state; callers only read the constants.
 */
package com.lorvodex.xhs.album;

/**
 * Because the fields are compile-time constants, javac inlines their values into classes that
 * reference them, so changing a value here without recompiling those classes leaves them holding
 * the old number.
 */
public final class R$anim {
    /**
     * The abc_ entries hold the lowest values, 0x7f010000 through 0x7f01000b, one apart with no
     * gaps.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * Numbering jumps from 0x7f01000b to 0x7f010028 here, so the ids are not contiguous across
     * groups and one id must never be computed from another by arithmetic.
     */
    public static final int album_bottom_in = 0x7f010028;
    public static final int album_bottom_out = 0x7f010029;
    public static final int album_right_in = 0x7f01002a;
    public static final int album_right_out = 0x7f01002b;
    public static final int album_static = 0x7f01002c;
    /**
     * The checkbox and radio entries run consecutively from 0x7f01003e to 0x7f010049.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01003e;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01003f;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010040;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010041;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010042;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010043;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010044;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010045;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010046;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010047;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010048;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010049;
    /**
     * Another gap precedes this group, from 0x7f010049 to 0x7f010068.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f010068;
    public static final int design_bottom_sheet_slide_out = 0x7f010069;
    public static final int design_snackbar_in = 0x7f01006a;
    public static final int design_snackbar_out = 0x7f01006b;
    /**
     * These three entries continue the ascending order at 0x7f01009c through 0x7f01009e.
     */
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01009c;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01009d;
    public static final int mtrl_card_lowers_interpolator = 0x7f01009e;
    /**
     * The widgets_ entries fill 0x7f0100bd through 0x7f0100d1 consecutively, 21 values in all.
     */
    public static final int widgets_anim_dialog_enter = 0x7f0100bd;
    public static final int widgets_anim_dialog_enter_fade = 0x7f0100be;
    public static final int widgets_anim_dialog_enter_formbottom = 0x7f0100bf;
    public static final int widgets_anim_dialog_enter_formtop = 0x7f0100c0;
    public static final int widgets_anim_dialog_exit = 0x7f0100c1;
    public static final int widgets_anim_dialog_exit_fade = 0x7f0100c2;
    public static final int widgets_anim_dialog_exit_formbottom = 0x7f0100c3;
    public static final int widgets_anim_dialog_exit_formtop = 0x7f0100c4;
    public static final int widgets_anim_hold = 0x7f0100c5;
    public static final int widgets_down_out = 0x7f0100c6;
    public static final int widgets_fade_in = 0x7f0100c7;
    public static final int widgets_fade_out = 0x7f0100c8;
    public static final int widgets_right_in = 0x7f0100c9;
    public static final int widgets_right_out = 0x7f0100ca;
    public static final int widgets_tips_enter = 0x7f0100cb;
    public static final int widgets_tips_exit = 0x7f0100cc;
    public static final int widgets_toast_enter = 0x7f0100cd;
    public static final int widgets_toast_exit = 0x7f0100ce;
    public static final int widgets_toast_fade_in = 0x7f0100cf;
    public static final int widgets_toast_fade_out = 0x7f0100d0;
    public static final int widgets_up_in = 0x7f0100d1;
    /**
     * The xhs_theme_ entries close the table, ending at 0x7f0100d6, the highest value in the
     * class.
     */
    public static final int xhs_theme_fade_in = 0x7f0100d2;
    public static final int xhs_theme_fade_out = 0x7f0100d3;
    public static final int xhs_theme_non = 0x7f0100d4;
    public static final int xhs_theme_right_in = 0x7f0100d5;
    public static final int xhs_theme_right_out = 0x7f0100d6;
}
