/*
 * Collects the app's Android resource ids into nested holder classes sorted by kind: layouts,
 * drawables, raw files, colours, arrays, view ids and strings. Every field is a public static
 * final int set to the entry of the same name in this package's R class, so
 * AppResources.Drawables.blush1 and R.drawable.blush1 hold the same number. There are no methods,
 * no mutable state and no required call order. Callers only read fields and pass the ints to
 * Android APIs that resolve them. Each value is an id, never the resource itself, and is
 * meaningful only to the Resources of the build that produced it.
 */
package com.lanmetia.ishow;

/**
 * Defining some utility static classes that makes resources easily accessible.
 */
public final class AppResources {

    /**
     * Layout ids, each naming an XML layout that is inflated with Activity.setContentView or
     * LayoutInflater.inflate. The int is only a key, so each inflate call builds a fresh view
     * tree. If a layout file is renamed or deleted, the matching line here stops compiling, so the
     * resource and its field must change together. Adding a new layout adds nothing here until a
     * line is written by hand.
     */
    public static final class Layouts {
        /**
         * Both names resolve to the same int, so code may mix AppResources.Layouts.main_activity
         * and R.layout.main_activity freely, and comparing the two with == is true within a build.
         */
        public static final int main_activity = R.layout.main_activity;
        public static final int rv_option_item = R.layout.rv_option_item;
        public static final int activity_image_crop = R.layout.activity_image_crop;
        /**
         * Unlike the three entries above, the entries from here down carry library-style prefixes
         * (abc_, notification_, select_dialog_, support_). Each line still needs its resource to
         * exist: removing one of those layouts from the build makes its line fail to compile, even
         * if nothing reads the field.
         */
        public static final int abc_action_bar_title_item =R.layout.abc_action_bar_title_item;
        public static final int abc_action_bar_up_container =R.layout.abc_action_bar_up_container;
        public static final int abc_action_menu_item_layout =R.layout.abc_action_menu_item_layout;
        public static final int abc_action_menu_layout =R.layout.abc_action_menu_layout;
        public static final int abc_action_mode_bar =R.layout.abc_action_mode_bar;
        public static final int abc_action_mode_close_item_material =R.layout.abc_action_mode_close_item_material;
        public static final int abc_activity_chooser_view =R.layout.abc_activity_chooser_view;
        public static final int abc_activity_chooser_view_list_item =R.layout.abc_activity_chooser_view_list_item;
        public static final int abc_alert_dialog_button_bar_material =R.layout.abc_alert_dialog_button_bar_material;
        public static final int abc_alert_dialog_material =R.layout.abc_alert_dialog_material;
        public static final int abc_alert_dialog_title_material =R.layout.abc_alert_dialog_title_material;
        public static final int abc_dialog_title_material =R.layout.abc_dialog_title_material;
        public static final int abc_expanded_menu_layout =R.layout.abc_expanded_menu_layout;
        public static final int abc_list_menu_item_checkbox =R.layout.abc_list_menu_item_checkbox;
        public static final int abc_list_menu_item_icon =R.layout.abc_list_menu_item_icon;
        public static final int abc_list_menu_item_layout =R.layout.abc_list_menu_item_layout;
        public static final int abc_list_menu_item_radio =R.layout.abc_list_menu_item_radio;
        public static final int abc_popup_menu_header_item_layout =R.layout.abc_popup_menu_header_item_layout;
        public static final int abc_popup_menu_item_layout =R.layout.abc_popup_menu_item_layout;
        public static final int abc_screen_content_include =R.layout.abc_screen_content_include;
        public static final int abc_screen_simple =R.layout.abc_screen_simple;
        public static final int abc_screen_simple_overlay_action_mode =R.layout.abc_screen_simple_overlay_action_mode;
        public static final int abc_screen_toolbar =R.layout.abc_screen_toolbar;
        public static final int abc_search_dropdown_item_icons_2line =R.layout.abc_search_dropdown_item_icons_2line;
        public static final int abc_search_view =R.layout.abc_search_view;
        public static final int abc_select_dialog_material =R.layout.abc_select_dialog_material;
        public static final int abc_tooltip =R.layout.abc_tooltip;
        /**
         * The notification_ and select_dialog_ entries follow the same rule as the rest. Each line
         * only re-exports an id, and no line in this class inflates or reads anything.
         */
        public static final int notification_action =R.layout.notification_action;
        public static final int notification_action_tombstone =R.layout.notification_action_tombstone;
        public static final int notification_template_custom_big =R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group =R.layout.notification_template_icon_group;
        public static final int notification_template_part_chronometer =R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time =R.layout.notification_template_part_time;
        public static final int select_dialog_item_material =R.layout.select_dialog_item_material;
        public static final int select_dialog_multichoice_material =R.layout.select_dialog_multichoice_material;
        public static final int select_dialog_singlechoice_material =R.layout.select_dialog_singlechoice_material;
        public static final int support_simple_spinner_dropdown_item =R.layout.support_simple_spinner_dropdown_item;
    }

    /**
     * Drawable ids, resolved with ContextCompat.getDrawable, Resources.getDrawable, or View
     * setters such as setImageResource and setBackgroundResource. Bitmaps among them can also be
     * decoded with BitmapFactory.decodeResource when pixels rather than a Drawable are needed.
     * Drawables loaded from the same id share their constant state. Code that tints one or changes
     * its alpha should call mutate() first, or the change shows on every other user of that
     * resource.
     */
    public static final class Drawables {
        /**
         * Entries prefixed abc_ run in alphabetical order down to abc_vector_test. Field order
         * here has no effect on any value, so lines can be moved or regrouped freely.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
        public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
        public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
        public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
        /**
         * Suffixes such as _000, _015, _00001 and _00012 are part of each resource's name. Each
         * line is a separate drawable, and this class gives the digits no ordering of its own.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
        public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
        public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
        public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
        public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
        public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
        public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
        public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
        public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
        public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
        public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
        public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
        public static final int abc_control_background_material = R.drawable.abc_control_background_material;
        public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
        public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
        public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
        public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
        public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
        public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
        public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
        public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
        public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
        public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
        public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
        public static final int abc_ic_star_black_16dp = R.drawable.abc_ic_star_black_16dp;
        public static final int abc_ic_star_black_36dp = R.drawable.abc_ic_star_black_36dp;
        public static final int abc_ic_star_black_48dp = R.drawable.abc_ic_star_black_48dp;
        public static final int abc_ic_star_half_black_16dp = R.drawable.abc_ic_star_half_black_16dp;
        public static final int abc_ic_star_half_black_36dp = R.drawable.abc_ic_star_half_black_36dp;
        public static final int abc_ic_star_half_black_48dp = R.drawable.abc_ic_star_half_black_48dp;
        public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
        public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
        public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
        public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
        public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
        public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
        public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
        public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
        public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
        public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
        public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
        public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
        public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
        public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
        public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
        public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
        public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
        public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
        public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
        public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
        public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
        public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
        public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
        public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
        public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
        public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
        public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
        public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
        public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
        public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
        public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
        public static final int abc_text_select_handle_left_mtrl_dark = R.drawable.abc_text_select_handle_left_mtrl_dark;
        public static final int abc_text_select_handle_left_mtrl_light = R.drawable.abc_text_select_handle_left_mtrl_light;
        public static final int abc_text_select_handle_middle_mtrl_dark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
        public static final int abc_text_select_handle_middle_mtrl_light = R.drawable.abc_text_select_handle_middle_mtrl_light;
        public static final int abc_text_select_handle_right_mtrl_dark = R.drawable.abc_text_select_handle_right_mtrl_dark;
        public static final int abc_text_select_handle_right_mtrl_light = R.drawable.abc_text_select_handle_right_mtrl_light;
        public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
        public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
        public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
        public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
        public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
        public static final int abc_vector_test = R.drawable.abc_vector_test;
        /**
         * Named outside the library-style pattern around it. If code needs its raw pixels,
         * BitmapFactory.decodeResource accepts this id, but it applies density scaling unless
         * BitmapFactory.Options.inScaled is false, which changes the pixel dimensions of the
         * result.
         */
        public static final int lookup_amatorka = R.drawable.lookup_amatorka;
        public static final int notification_action_background = R.drawable.notification_action_background;
        public static final int notification_bg = R.drawable.notification_bg;
        public static final int notification_bg_low = R.drawable.notification_bg_low;
        public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
        public static final int notification_bg_normal = R.drawable.notification_bg_normal;
        public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
        public static final int notification_icon_background = R.drawable.notification_icon_background;
        public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
        public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
        public static final int notification_tile_bg = R.drawable.notification_tile_bg;
        public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
        /**
         * A single entry placed before the numbered series and not part of any range below. A loop
         * over one of those ranges does not reach it and must add it separately if needed.
         */
        public static final int none_selected=R.drawable.none_selected;

        /**
         * Twenty-eight masks, eye_brow_mask_00 to eye_brow_mask_27, with a two-digit zero-padded
         * suffix. Java cannot reach a field from a computed number, so code that picks mask n
         * keeps its own int array of these fields or looks the name up with
         * Resources.getIdentifier. With a name lookup the padding matters: for n = 7,
         * "eye_brow_mask_" + 7 gives eye_brow_mask_7, which does not exist and returns 0, while
         * String.format("eye_brow_mask_%02d", 7) gives eye_brow_mask_07. Any n above 27 also
         * returns 0.
         */
        public static final int eye_brow_mask_00= R.drawable.eye_brow_mask_00;
        public static final int eye_brow_mask_01= R.drawable.eye_brow_mask_01;
        public static final int eye_brow_mask_02= R.drawable.eye_brow_mask_02;
        public static final int eye_brow_mask_03 = R.drawable.eye_brow_mask_03;
        public static final int eye_brow_mask_04= R.drawable.eye_brow_mask_04;
        public static final int eye_brow_mask_05= R.drawable.eye_brow_mask_05;
        public static final int eye_brow_mask_06 = R.drawable.eye_brow_mask_06;
        public static final int eye_brow_mask_07 = R.drawable.eye_brow_mask_07;
        public static final int eye_brow_mask_08 = R.drawable.eye_brow_mask_08;
        public static final int eye_brow_mask_09 = R.drawable.eye_brow_mask_09;
        public static final int eye_brow_mask_10 = R.drawable.eye_brow_mask_10;
        public static final int eye_brow_mask_11 = R.drawable.eye_brow_mask_11;
        public static final int eye_brow_mask_12 = R.drawable.eye_brow_mask_12;
        public static final int eye_brow_mask_13 = R.drawable.eye_brow_mask_13;
        public static final int eye_brow_mask_14 = R.drawable.eye_brow_mask_14;
        public static final int eye_brow_mask_15 = R.drawable.eye_brow_mask_15;
        public static final int eye_brow_mask_16 = R.drawable.eye_brow_mask_16;
        public static final int eye_brow_mask_17 = R.drawable.eye_brow_mask_17;
        public static final int eye_brow_mask_18 = R.drawable.eye_brow_mask_18;
        public static final int eye_brow_mask_19 = R.drawable.eye_brow_mask_19;
        public static final int eye_brow_mask_20 = R.drawable.eye_brow_mask_20;
        public static final int eye_brow_mask_21 = R.drawable.eye_brow_mask_21;
        public static final int eye_brow_mask_22 = R.drawable.eye_brow_mask_22;
        public static final int eye_brow_mask_23 = R.drawable.eye_brow_mask_23;
        public static final int eye_brow_mask_24 = R.drawable.eye_brow_mask_24;
        public static final int eye_brow_mask_25 = R.drawable.eye_brow_mask_25;
        public static final int eye_brow_mask_26 = R.drawable.eye_brow_mask_26;
        public static final int eye_brow_mask_27 = R.drawable.eye_brow_mask_27;

        /**
         * Ten fields, eye_lash_00 to eye_lash_09, padded to two digits, so every name has a
         * leading zero. Index 3 maps to eye_lash_03, and index 10 has no field. This class offers
         * no indexed access, so an index needs a hand-written array of these ints in the same
         * order, or a padded name lookup.
         */
        public static final int eye_lash_00 = R.drawable.eye_lash_00;
        public static final int eye_lash_01 = R.drawable.eye_lash_01;
        public static final int eye_lash_02 = R.drawable.eye_lash_02;
        public static final int eye_lash_03 = R.drawable.eye_lash_03;
        public static final int eye_lash_04 = R.drawable.eye_lash_04;
        public static final int eye_lash_05 = R.drawable.eye_lash_05;
        public static final int eye_lash_06 = R.drawable.eye_lash_06;
        public static final int eye_lash_07 = R.drawable.eye_lash_07;
        public static final int eye_lash_08 = R.drawable.eye_lash_08;
        public static final int eye_lash_09 = R.drawable.eye_lash_09;

        /**
         * Ten thumb_eye_lash fields with the same suffixes, 00 to 09, as the eye_lash series
         * above, so one index can walk both. Nothing here enforces that pairing: adding
         * eye_lash_10 without thumb_eye_lash_10 compiles and leaves the two counts unequal.
         */
        public static final int thumb_eye_lash_00 = R.drawable.thumb_eye_lash_00;
        public static final int thumb_eye_lash_01 = R.drawable.thumb_eye_lash_01;
        public static final int thumb_eye_lash_02 = R.drawable.thumb_eye_lash_02;
        public static final int thumb_eye_lash_03 = R.drawable.thumb_eye_lash_03;
        public static final int thumb_eye_lash_04 = R.drawable.thumb_eye_lash_04;
        public static final int thumb_eye_lash_05 = R.drawable.thumb_eye_lash_05;
        public static final int thumb_eye_lash_06 = R.drawable.thumb_eye_lash_06;
        public static final int thumb_eye_lash_07 = R.drawable.thumb_eye_lash_07;
        public static final int thumb_eye_lash_08 = R.drawable.thumb_eye_lash_08;
        public static final int thumb_eye_lash_09 = R.drawable.thumb_eye_lash_09;

        /**
         * Twenty-eight thumb_eye_brow fields, 00 to 27, matching the count and suffixes of the
         * eye_brow_mask series. The match rests only on names. A new mask needs its thumb entry
         * added by hand both here and among the drawables, and a missing resource shows as a
         * compile error on its line rather than at run time.
         */
        public static final int thumb_eye_brow_00 = R.drawable.thumb_eye_brow_00;
        public static final int thumb_eye_brow_01 = R.drawable.thumb_eye_brow_01;
        public static final int thumb_eye_brow_02 = R.drawable.thumb_eye_brow_02;
        public static final int thumb_eye_brow_03 = R.drawable.thumb_eye_brow_03;
        public static final int thumb_eye_brow_04 = R.drawable.thumb_eye_brow_04;
        public static final int thumb_eye_brow_05 = R.drawable.thumb_eye_brow_05;
        public static final int thumb_eye_brow_06 = R.drawable.thumb_eye_brow_06;
        public static final int thumb_eye_brow_07 = R.drawable.thumb_eye_brow_07;
        public static final int thumb_eye_brow_08 = R.drawable.thumb_eye_brow_08;
        public static final int thumb_eye_brow_09 = R.drawable.thumb_eye_brow_09;
        public static final int thumb_eye_brow_10 = R.drawable.thumb_eye_brow_10;
        public static final int thumb_eye_brow_11 = R.drawable.thumb_eye_brow_11;
        public static final int thumb_eye_brow_12= R.drawable.thumb_eye_brow_12;
        public static final int thumb_eye_brow_13 = R.drawable.thumb_eye_brow_13;
        public static final int thumb_eye_brow_14 = R.drawable.thumb_eye_brow_14;
        public static final int thumb_eye_brow_15 = R.drawable.thumb_eye_brow_15;
        public static final int thumb_eye_brow_16 = R.drawable.thumb_eye_brow_16;
        public static final int thumb_eye_brow_17 = R.drawable.thumb_eye_brow_17;
        public static final int thumb_eye_brow_18 = R.drawable.thumb_eye_brow_18;
        public static final int thumb_eye_brow_19 = R.drawable.thumb_eye_brow_19;
        public static final int thumb_eye_brow_20 = R.drawable.thumb_eye_brow_20;
        public static final int thumb_eye_brow_21 = R.drawable.thumb_eye_brow_21;
        public static final int thumb_eye_brow_22 = R.drawable.thumb_eye_brow_22;
        public static final int thumb_eye_brow_23 = R.drawable.thumb_eye_brow_23;
        public static final int thumb_eye_brow_24 = R.drawable.thumb_eye_brow_24;
        public static final int thumb_eye_brow_25 =R.drawable.thumb_eye_brow_25;
        public static final int thumb_eye_brow_26=R.drawable.thumb_eye_brow_26;
        public static final int thumb_eye_brow_27=R.drawable.thumb_eye_brow_27;

        /**
         * Twenty fields, blush_mask_00 to blush_mask_19, zero-padded to two digits. The blush
         * series below are numbered differently (pre_blush 1 to 28, blush 1 to 25), so one index
         * cannot address all three. Index 0 reaches blush_mask_00, but pre_blush0 and blush0 do
         * not exist, and the counts of 20, 28 and 25 differ.
         */
        public static final int blush_mask_00 = R.drawable.blush_mask_00;
        public static final int blush_mask_01 = R.drawable.blush_mask_01;
        public static final int blush_mask_02 = R.drawable.blush_mask_02;
        public static final int blush_mask_03 = R.drawable.blush_mask_03;
        public static final int blush_mask_04 = R.drawable.blush_mask_04;
        public static final int blush_mask_05 = R.drawable.blush_mask_05;
        public static final int blush_mask_06 = R.drawable.blush_mask_06;
        public static final int blush_mask_07 = R.drawable.blush_mask_07;
        public static final int blush_mask_08 = R.drawable.blush_mask_08;
        public static final int blush_mask_09 = R.drawable.blush_mask_09;
        public static final int blush_mask_10 = R.drawable.blush_mask_10;
        public static final int blush_mask_11 = R.drawable.blush_mask_11;
        public static final int blush_mask_12 = R.drawable.blush_mask_12;
        public static final int blush_mask_13 = R.drawable.blush_mask_13;
        public static final int blush_mask_14 = R.drawable.blush_mask_14;
        public static final int blush_mask_15 = R.drawable.blush_mask_15;
        public static final int blush_mask_16 = R.drawable.blush_mask_16;
        public static final int blush_mask_17 = R.drawable.blush_mask_17;
        public static final int blush_mask_18 = R.drawable.blush_mask_18;
        public static final int blush_mask_19 = R.drawable.blush_mask_19;

        /**
         * Twenty-eight fields, pre_blush1 to pre_blush28, numbered from 1 with no padding and no
         * underscore before the number. A zero-based position i maps to suffix i + 1, so position
         * 0 is pre_blush1 and position 27 is pre_blush28. Building the name as "pre_blush" + i is
         * off by one: it asks for the missing pre_blush0 and never reaches pre_blush28.
         */
        public static final int pre_blush1 =R.drawable.pre_blush1;
        public static final int pre_blush2 =R.drawable.pre_blush2;
        public static final int pre_blush3 =R.drawable.pre_blush3;
        public static final int pre_blush4 =R.drawable.pre_blush4;
        public static final int pre_blush5 =R.drawable.pre_blush5;
        public static final int pre_blush6 =R.drawable.pre_blush6;
        public static final int pre_blush7 =R.drawable.pre_blush7;
        public static final int pre_blush8 =R.drawable.pre_blush8;
        public static final int pre_blush9 =R.drawable.pre_blush9;
        public static final int pre_blush10 =R.drawable.pre_blush10;
        public static final int pre_blush11 =R.drawable.pre_blush11;
        public static final int pre_blush12 =R.drawable.pre_blush12;
        public static final int pre_blush13 =R.drawable.pre_blush13;
        public static final int pre_blush14 =R.drawable.pre_blush14;
        public static final int pre_blush15 =R.drawable.pre_blush15;
        public static final int pre_blush16 =R.drawable.pre_blush16;
        public static final int pre_blush17 =R.drawable.pre_blush17;
        public static final int pre_blush18 =R.drawable.pre_blush18;
        public static final int pre_blush19 =R.drawable.pre_blush19;
        public static final int pre_blush20 =R.drawable.pre_blush20;
        public static final int pre_blush21 =R.drawable.pre_blush21;
        public static final int pre_blush22 =R.drawable.pre_blush22;
        public static final int pre_blush23 =R.drawable.pre_blush23;
        public static final int pre_blush24 =R.drawable.pre_blush24;
        public static final int pre_blush25 =R.drawable.pre_blush25;
        public static final int pre_blush26 =R.drawable.pre_blush26;
        public static final int pre_blush27 =R.drawable.pre_blush27;
        public static final int pre_blush28 =R.drawable.pre_blush28;

        /**
         * Twenty-five fields, blush1 to blush25, one-based and unpadded, with word and number
         * joined directly, unlike blush_mask_00. A name built with an underscore finds nothing.
         * The series is three shorter than pre_blush, so an index shared with that series runs
         * past the end here at suffix 26.
         */
        public static final int blush1=R.drawable.blush1;
        public static final int blush2=R.drawable.blush2;
        public static final int blush3=R.drawable.blush3;
        public static final int blush4=R.drawable.blush4;
        public static final int blush5=R.drawable.blush5;
        public static final int blush6=R.drawable.blush6;
        public static final int blush7=R.drawable.blush7;
        public static final int blush8=R.drawable.blush8;
        public static final int blush9=R.drawable.blush9;
        public static final int blush10=R.drawable.blush10;
        public static final int blush11=R.drawable.blush11;
        public static final int blush12=R.drawable.blush12;
        public static final int blush13=R.drawable.blush13;
        public static final int blush14=R.drawable.blush14;
        public static final int blush15=R.drawable.blush15;
        public static final int blush16=R.drawable.blush16;
        public static final int blush17=R.drawable.blush17;
        public static final int blush18=R.drawable.blush18;
        public static final int blush19=R.drawable.blush19;
        public static final int blush20=R.drawable.blush20;
        public static final int blush21=R.drawable.blush21;
        public static final int blush22=R.drawable.blush22;
        public static final int blush23=R.drawable.blush23;
        public static final int blush24=R.drawable.blush24;
        public static final int blush25=R.drawable.blush25;

        /**
         * Twenty-five fields, lipstick1 to lipstick25, using the same unpadded, one-based naming
         * as blush1 to blush25. The two series have equal length, but no line here relates them.
         */
        public static final int lipstick1=R.drawable.lipstick1;
        public static final int lipstick2=R.drawable.lipstick2;
        public static final int lipstick3=R.drawable.lipstick3;
        public static final int lipstick4=R.drawable.lipstick4;
        public static final int lipstick5=R.drawable.lipstick5;
        public static final int lipstick6=R.drawable.lipstick6;
        public static final int lipstick7=R.drawable.lipstick7;
        public static final int lipstick8=R.drawable.lipstick8;
        public static final int lipstick9=R.drawable.lipstick9;
        public static final int lipstick10=R.drawable.lipstick10;
        public static final int lipstick11=R.drawable.lipstick11;
        public static final int lipstick12=R.drawable.lipstick12;
        public static final int lipstick13=R.drawable.lipstick13;
        public static final int lipstick14=R.drawable.lipstick14;
        public static final int lipstick15=R.drawable.lipstick15;
        public static final int lipstick16=R.drawable.lipstick16;
        public static final int lipstick17=R.drawable.lipstick17;
        public static final int lipstick18=R.drawable.lipstick18;
        public static final int lipstick19=R.drawable.lipstick19;
        public static final int lipstick20=R.drawable.lipstick20;
        public static final int lipstick21=R.drawable.lipstick21;
        public static final int lipstick22=R.drawable.lipstick22;
        public static final int lipstick23=R.drawable.lipstick23;
        public static final int lipstick24=R.drawable.lipstick24;
        public static final int lipstick25=R.drawable.lipstick25;

        /**
         * Thirty iris fields under three naming schemes: four three-digit names (000, 001, 010,
         * 011), twenty unpadded names iris_1 to iris_20, then six more three-digit names from 020
         * to 041. iris_10 and iris_010 are different fields, as are iris_20 and iris_020. Code
         * that normalises a number by padding or stripping zeros therefore lands on the wrong
         * resource or on none. iris_0 and iris_00 do not exist; zero appears only in three-digit
         * names.
         */
        public static final int iris_000 =  R.drawable.iris_000;
        public static final int iris_001 =  R.drawable.iris_001;
        public static final int iris_010 =  R.drawable.iris_010;
        public static final int iris_011 =  R.drawable.iris_011;
        /**
         * iris_1 to iris_20 are twenty fields with the same range as pre_iris_1 to pre_iris_20
         * further down. For n in 1..20, both "iris_" + n and "pre_iris_" + n are valid names; n =
         * 21 is valid for neither.
         */
        public static final int iris_1 =  R.drawable.iris_1;
        public static final int iris_2 =  R.drawable.iris_2;
        public static final int iris_3 =  R.drawable.iris_3;
        public static final int iris_4 =  R.drawable.iris_4;
        public static final int iris_5 =  R.drawable.iris_5;
        public static final int iris_6 =  R.drawable.iris_6;
        public static final int iris_7 =  R.drawable.iris_7;
        public static final int iris_8 =  R.drawable.iris_8;
        public static final int iris_9 =  R.drawable.iris_9;
        public static final int iris_10 =  R.drawable.iris_10;
        public static final int iris_11 =  R.drawable.iris_11;
        public static final int iris_12=  R.drawable.iris_12;
        public static final int iris_13 =R.drawable.iris_13;
        public static final int iris_14=R.drawable.iris_14;
        public static final int iris_15 =R.drawable.iris_15;
        public static final int iris_16 =R.drawable.iris_16;
        public static final int iris_17 =R.drawable.iris_17;
        public static final int iris_18 =R.drawable.iris_18;
        public static final int iris_19 =R.drawable.iris_19;
        public static final int iris_20=R.drawable.iris_20;
        /**
         * The three-digit tail uses leading digit pairs 02, 03 and 04, each with a last digit of 0
         * or 1, giving six fields. With 000, 001, 010 and 011 above, the three-digit names cover
         * pairs 00 to 04 with last digits 0 and 1, ten fields in all. String.format("iris_%02d%d",
         * p, s) is therefore valid exactly for p in 0..4 and s in 0..1; for example, p = 2 and s =
         * 1 gives iris_021.
         */
        public static final int iris_020 =R.drawable.iris_020;
        public static final int iris_021 =R.drawable.iris_021;
        public static final int iris_030 =R.drawable.iris_030;
        public static final int iris_031 =R.drawable.iris_031;
        public static final int iris_040 =R.drawable.iris_040;
        public static final int iris_041 =R.drawable.iris_041;


        /**
         * Five thumbnails, thumb_iris_00 to thumb_iris_04, padded to two digits. Five equals the
         * number of distinct leading pairs in the three-digit iris names (00 to 04). No line here
         * binds a thumbnail to those names, so that count is the only correspondence this class
         * shows.
         */
        public static final int thumb_iris_00 = R.drawable.thumb_iris_00;
        public static final int thumb_iris_01 = R.drawable.thumb_iris_01;
        public static final int thumb_iris_02 = R.drawable.thumb_iris_02;
        public static final int thumb_iris_03 = R.drawable.thumb_iris_03;
        public static final int thumb_iris_04 = R.drawable.thumb_iris_04;

        /**
         * Seventy-five fields named eye_shadow_ plus three digits: a two-digit prefix from 00 to
         * 24, then a last digit from 1 to 3. Every prefix has exactly three entries, and none ends
         * in 0. String.format("eye_shadow_%02d%d", p, d) builds a valid name; for example, p = 12
         * and d = 3 gives eye_shadow_123. These are distinct from the unpadded series below:
         * eye_shadow_011 and eye_shadow_11 are different fields, and eye_shadow_010 exists in
         * neither series.
         */
        public static final int eye_shadow_001=R.drawable.eye_shadow_001;
        public static final int eye_shadow_002=R.drawable.eye_shadow_002;
        public static final int eye_shadow_003=R.drawable.eye_shadow_003;
        public static final int eye_shadow_011=R.drawable.eye_shadow_011;
        public static final int eye_shadow_012=R.drawable.eye_shadow_012;
        public static final int eye_shadow_013=R.drawable.eye_shadow_013;
        public static final int eye_shadow_021=R.drawable.eye_shadow_021;
        public static final int eye_shadow_022=R.drawable.eye_shadow_022;
        public static final int eye_shadow_023=R.drawable.eye_shadow_023;
        public static final int eye_shadow_031=R.drawable.eye_shadow_031;
        public static final int eye_shadow_032=R.drawable.eye_shadow_032;
        public static final int eye_shadow_033=R.drawable.eye_shadow_033;
        public static final int eye_shadow_041=R.drawable.eye_shadow_041;
        public static final int eye_shadow_042=R.drawable.eye_shadow_042;
        public static final int eye_shadow_043=R.drawable.eye_shadow_043;
        public static final int eye_shadow_051=R.drawable.eye_shadow_051;
        public static final int eye_shadow_052=R.drawable.eye_shadow_052;
        public static final int eye_shadow_053=R.drawable.eye_shadow_053;
        public static final int eye_shadow_061=R.drawable.eye_shadow_061;
        public static final int eye_shadow_062=R.drawable.eye_shadow_062;
        public static final int eye_shadow_063=R.drawable.eye_shadow_063;
        public static final int eye_shadow_071=R.drawable.eye_shadow_071;
        public static final int eye_shadow_072=R.drawable.eye_shadow_072;
        public static final int eye_shadow_073=R.drawable.eye_shadow_073;
        public static final int eye_shadow_081=R.drawable.eye_shadow_081;
        public static final int eye_shadow_082=R.drawable.eye_shadow_082;
        public static final int eye_shadow_083=R.drawable.eye_shadow_083;
        public static final int eye_shadow_091=R.drawable.eye_shadow_091;
        public static final int eye_shadow_092=R.drawable.eye_shadow_092;
        public static final int eye_shadow_093=R.drawable.eye_shadow_093;
        public static final int eye_shadow_101=R.drawable.eye_shadow_101;
        public static final int eye_shadow_102=R.drawable.eye_shadow_102;
        public static final int eye_shadow_103=R.drawable.eye_shadow_103;
        public static final int eye_shadow_111=R.drawable.eye_shadow_111;
        public static final int eye_shadow_112=R.drawable.eye_shadow_112;
        public static final int eye_shadow_113=R.drawable.eye_shadow_113;
        public static final int eye_shadow_121=R.drawable.eye_shadow_121;
        public static final int eye_shadow_122=R.drawable.eye_shadow_122;
        public static final int eye_shadow_123=R.drawable.eye_shadow_123;
        public static final int eye_shadow_131=R.drawable.eye_shadow_131;
        public static final int eye_shadow_132=R.drawable.eye_shadow_132;
        public static final int eye_shadow_133=R.drawable.eye_shadow_133;
        public static final int eye_shadow_141=R.drawable.eye_shadow_141;
        public static final int eye_shadow_142=R.drawable.eye_shadow_142;
        public static final int eye_shadow_143=R.drawable.eye_shadow_143;
        public static final int eye_shadow_151=R.drawable.eye_shadow_151;
        public static final int eye_shadow_152=R.drawable.eye_shadow_152;
        public static final int eye_shadow_153=R.drawable.eye_shadow_153;
        public static final int eye_shadow_161=R.drawable.eye_shadow_161;
        public static final int eye_shadow_162=R.drawable.eye_shadow_162;
        public static final int eye_shadow_163=R.drawable.eye_shadow_163;
        public static final int eye_shadow_171=R.drawable.eye_shadow_171;
        public static final int eye_shadow_172=R.drawable.eye_shadow_172;
        public static final int eye_shadow_173=R.drawable.eye_shadow_173;
        public static final int eye_shadow_181=R.drawable.eye_shadow_181;
        public static final int eye_shadow_182=R.drawable.eye_shadow_182;
        public static final int eye_shadow_183=R.drawable.eye_shadow_183;
        public static final int eye_shadow_191=R.drawable.eye_shadow_191;
        public static final int eye_shadow_192=R.drawable.eye_shadow_192;
        public static final int eye_shadow_193=R.drawable.eye_shadow_193;
        public static final int eye_shadow_201=R.drawable.eye_shadow_201;
        public static final int eye_shadow_202=R.drawable.eye_shadow_202;
        public static final int eye_shadow_203=R.drawable.eye_shadow_203;
        public static final int eye_shadow_211=R.drawable.eye_shadow_211;
        public static final int eye_shadow_212=R.drawable.eye_shadow_212;
        public static final int eye_shadow_213=R.drawable.eye_shadow_213;
        public static final int eye_shadow_221=R.drawable.eye_shadow_221;
        public static final int eye_shadow_222=R.drawable.eye_shadow_222;
        public static final int eye_shadow_223=R.drawable.eye_shadow_223;
        public static final int eye_shadow_231=R.drawable.eye_shadow_231;
        public static final int eye_shadow_232=R.drawable.eye_shadow_232;
        public static final int eye_shadow_233=R.drawable.eye_shadow_233;
        public static final int eye_shadow_241=R.drawable.eye_shadow_241;
        public static final int eye_shadow_242=R.drawable.eye_shadow_242;
        public static final int eye_shadow_243=R.drawable.eye_shadow_243;

        /**
         * Twenty-five unpadded fields, eye_shadow_1 to eye_shadow_25. That count also equals the
         * prefixes 00 to 24 above and the arrays eye_shadow1_colors to eye_shadow25_colors in
         * Arrays2. A caller walking these in step with the zero-based prefixes must subtract one,
         * so n = 12 meets prefix 11. This class states no such link, so code relying on it must
         * keep all three series the same length.
         */
        public static final int eye_shadow_1=R.drawable.eye_shadow_1;
        public static final int eye_shadow_2=R.drawable.eye_shadow_2;
        public static final int eye_shadow_3=R.drawable.eye_shadow_3;
        public static final int eye_shadow_4=R.drawable.eye_shadow_4;
        public static final int eye_shadow_5=R.drawable.eye_shadow_5;
        public static final int eye_shadow_6=R.drawable.eye_shadow_6;
        public static final int eye_shadow_7=R.drawable.eye_shadow_7;
        public static final int eye_shadow_8=R.drawable.eye_shadow_8;
        public static final int eye_shadow_9=R.drawable.eye_shadow_9;
        public static final int eye_shadow_10=R.drawable.eye_shadow_10;
        public static final int eye_shadow_11=R.drawable.eye_shadow_11;
        public static final int eye_shadow_12=R.drawable.eye_shadow_12;
        public static final int eye_shadow_13=R.drawable.eye_shadow_13;
        public static final int eye_shadow_14=R.drawable.eye_shadow_14;
        public static final int eye_shadow_15=R.drawable.eye_shadow_15;
        public static final int eye_shadow_16=R.drawable.eye_shadow_16;
        public static final int eye_shadow_17=R.drawable.eye_shadow_17;
        public static final int eye_shadow_18=R.drawable.eye_shadow_18;
        public static final int eye_shadow_19=R.drawable.eye_shadow_19;
        public static final int eye_shadow_20=R.drawable.eye_shadow_20;
        public static final int eye_shadow_21=R.drawable.eye_shadow_21;
        public static final int eye_shadow_22=R.drawable.eye_shadow_22;
        public static final int eye_shadow_23=R.drawable.eye_shadow_23;
        public static final int eye_shadow_24=R.drawable.eye_shadow_24;
        public static final int eye_shadow_25=R.drawable.eye_shadow_25;

        /**
         * Twenty fields, pre_iris_1 to pre_iris_20, one-based and unpadded like iris_1 to iris_20.
         * A number added to one series compiles without the other, so equal length is kept only by
         * hand.
         */
        public static final int pre_iris_1=R.drawable.pre_iris_1;
        public static final int pre_iris_2=R.drawable.pre_iris_2;
        public static final int pre_iris_3=R.drawable.pre_iris_3;
        public static final int pre_iris_4=R.drawable.pre_iris_4;
        public static final int pre_iris_5=R.drawable.pre_iris_5;
        public static final int pre_iris_6=R.drawable.pre_iris_6;
        public static final int pre_iris_7=R.drawable.pre_iris_7;
        public static final int pre_iris_8=R.drawable.pre_iris_8;
        public static final int pre_iris_9=R.drawable.pre_iris_9;
        public static final int pre_iris_10=R.drawable.pre_iris_10;
        public static final int pre_iris_11=R.drawable.pre_iris_11;
        public static final int pre_iris_12=R.drawable.pre_iris_12;
        public static final int pre_iris_13=R.drawable.pre_iris_13;
        public static final int pre_iris_14=R.drawable.pre_iris_14;
        public static final int pre_iris_15=R.drawable.pre_iris_15;
        public static final int pre_iris_16=R.drawable.pre_iris_16;
        public static final int pre_iris_17=R.drawable.pre_iris_17;
        public static final int pre_iris_18=R.drawable.pre_iris_18;
        public static final int pre_iris_19=R.drawable.pre_iris_19;
        public static final int pre_iris_20=R.drawable.pre_iris_20;

        /**
         * A single circle1, with no circle0 or circle2, so a name built as "circle" + n resolves
         * only for n = 1.
         */
        public static final int circle1=R.drawable.circle1;

        /**
         * One tooltip frame each for dark and light, named like the tooltip_background_dark and
         * tooltip_background_light entries in Colors. Those are R.color ids in a separate resource
         * type, so a shared suffix does not mean a shared int.
         */
        public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;
        public static final int tooltip_frame_light = R.drawable.tooltip_frame_light;
    }

    /**
     * Raw resource ids. A raw file is packaged as its bytes rather than parsed into a typed
     * resource, and it is read with Resources.openRawResource, which returns an InputStream the
     * caller must close. A raw resource has no filesystem path. Code passing one to an API that
     * wants a path must first copy the stream into a file, for example under Context.getFilesDir.
     */
    public static final class Raws {
        /**
         * The field name repeats the raw file's name without its extension. Renaming either side
         * alone leaves this line pointing at a missing R.raw entry, and the build fails here.
         */
        public static final int tone_cuver_sample = R.raw.tone_cuver_sample;
        /**
         * Four raw files sharing the haarcascade_ prefix, each opened with its own openRawResource
         * call. For an id with no resource in the running package, that call throws
         * Resources.NotFoundException rather than returning null.
         */
        public static final int haarcascade_frontalface_alt2 = R.raw.haarcascade_frontalface_alt2;
        public static final int haarcascade_mcs_lefteye = R.raw.haarcascade_mcs_lefteye;
        public static final int haarcascade_mcs_mouth = R.raw.haarcascade_mcs_mouth;
        public static final int haarcascade_mcs_righteye = R.raw.haarcascade_mcs_righteye;
    }

    /**
     * Colour resource ids, not colour values. Passing one straight to View.setBackgroundColor or
     * Paint.setColor paints whatever ARGB value happens to equal the id, so resolve it first with
     * ContextCompat.getColor or Resources.getColor. An R.color entry may also be a colour state
     * list: getColorStateList returns the whole list, while getColor returns only its default
     * colour.
     */
    public static final class Colors {
        /**
         * Prefixes such as CropImageView_, HorizontalProgressWheelView_ and NailBar_ are part of
         * each resource's name. Nothing here ties these entries to a class of that name; they
         * resolve like any other colour id.
         */
        public static final int CropImageView_default_crop_frame = R.color.CropImageView_default_crop_frame;
        public static final int CropImageView_default_crop_grid = R.color.CropImageView_default_crop_grid;
        public static final int CropImageView_default_dimmed = R.color.CropImageView_default_dimmed;
        public static final int CropImageView_default_logo = R.color.CropImageView_default_logo;
        public static final int HorizontalProgressWheelView_middleLine = R.color.HorizontalProgressWheelView_middleLine;
        public static final int HorizontalProgressWheelView_progressLine = R.color.HorizontalProgressWheelView_progressLine;
        public static final int NailBar_circleColor = R.color.NailBar_circleColor;
        public static final int NailBar_highSideColor = R.color.NailBar_highSideColor;
        public static final int NailBar_lowSideColor = R.color.NailBar_lowSideColor;
        public static final int NailBar_nailColor = R.color.NailBar_nailColor;
        /**
         * Several abc_ entries are named as selectors or tints. Whether a given one is a plain
         * colour or a state list is set in its XML, and that decides whether getColor or
         * getColorStateList returns its full value.
         */
        public static final int abc_background_cache_hint_selector_material_dark = R.color.abc_background_cache_hint_selector_material_dark;
        public static final int abc_background_cache_hint_selector_material_light = R.color.abc_background_cache_hint_selector_material_light;
        public static final int abc_btn_colored_borderless_text_material = R.color.abc_btn_colored_borderless_text_material;
        public static final int abc_btn_colored_text_material = R.color.abc_btn_colored_text_material;
        public static final int abc_color_highlight_material = R.color.abc_color_highlight_material;
        public static final int abc_hint_foreground_material_dark = R.color.abc_hint_foreground_material_dark;
        public static final int abc_hint_foreground_material_light = R.color.abc_hint_foreground_material_light;
        public static final int abc_input_method_navigation_guard = R.color.abc_input_method_navigation_guard;
        public static final int abc_primary_text_disable_only_material_dark = R.color.abc_primary_text_disable_only_material_dark;
        public static final int abc_primary_text_disable_only_material_light = R.color.abc_primary_text_disable_only_material_light;
        public static final int abc_primary_text_material_dark = R.color.abc_primary_text_material_dark;
        public static final int abc_primary_text_material_light = R.color.abc_primary_text_material_light;
        public static final int abc_search_url_text = R.color.abc_search_url_text;
        public static final int abc_search_url_text_normal = R.color.abc_search_url_text_normal;
        public static final int abc_search_url_text_pressed = R.color.abc_search_url_text_pressed;
        public static final int abc_search_url_text_selected = R.color.abc_search_url_text_selected;
        public static final int abc_secondary_text_material_dark = R.color.abc_secondary_text_material_dark;
        public static final int abc_secondary_text_material_light = R.color.abc_secondary_text_material_light;
        public static final int abc_tint_btn_checkable = R.color.abc_tint_btn_checkable;
        public static final int abc_tint_default = R.color.abc_tint_default;
        public static final int abc_tint_edittext = R.color.abc_tint_edittext;
        public static final int abc_tint_seek_thumb = R.color.abc_tint_seek_thumb;
        public static final int abc_tint_spinner = R.color.abc_tint_spinner;
        public static final int abc_tint_switch_track = R.color.abc_tint_switch_track;
        public static final int accent_material_dark = R.color.accent_material_dark;
        public static final int accent_material_light = R.color.accent_material_light;
        public static final int background_floating_material_dark = R.color.background_floating_material_dark;
        public static final int background_floating_material_light = R.color.background_floating_material_light;
        public static final int background_material_dark = R.color.background_material_dark;
        public static final int background_material_light = R.color.background_material_light;
        /**
         * From here the list is alphabetical, interleaving hue palettes such as blue_, brown_,
         * deep_purple_, gray_, red_ and yellow_ (each with primary, primary_dark and accent) with
         * material_ and other entries. The order carries no meaning.
         */
        public static final int blue_accent = R.color.blue_accent;
        public static final int blue_primary = R.color.blue_primary;
        public static final int blue_primary_dark = R.color.blue_primary_dark;
        public static final int bright_foreground_disabled_material_dark = R.color.bright_foreground_disabled_material_dark;
        public static final int bright_foreground_disabled_material_light = R.color.bright_foreground_disabled_material_light;
        public static final int bright_foreground_inverse_material_dark = R.color.bright_foreground_inverse_material_dark;
        public static final int bright_foreground_inverse_material_light = R.color.bright_foreground_inverse_material_light;
        public static final int bright_foreground_material_dark = R.color.bright_foreground_material_dark;
        public static final int bright_foreground_material_light = R.color.bright_foreground_material_light;
        public static final int brown_accent = R.color.brown_accent;
        public static final int brown_primary = R.color.brown_primary;
        public static final int brown_primary_dark = R.color.brown_primary_dark;
        public static final int button_material_dark = R.color.button_material_dark;
        public static final int button_material_light = R.color.button_material_light;
        public static final int charming_red = R.color.charming_red;
        public static final int collage_background = R.color.collage_background;
        public static final int colorAccent = R.color.colorAccent;
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int colorPrimaryDark = R.color.colorPrimaryDark;
        public static final int crop_background = R.color.crop_background;
        public static final int crop_foreground = R.color.crop_foreground;
        public static final int crop_statusbar = R.color.crop_statusbar;
        public static final int crop_toolbar = R.color.crop_toolbar;
        public static final int crop_toolbar_widget = R.color.crop_toolbar_widget;
        public static final int crop_widget = R.color.crop_widget;
        public static final int crop_widget_active = R.color.crop_widget_active;
        public static final int deep_purple_accent = R.color.deep_purple_accent;
        public static final int deep_purple_primary = R.color.deep_purple_primary;
        public static final int deep_purple_primary_dark = R.color.deep_purple_primary_dark;
        public static final int dim_foreground_disabled_material_dark = R.color.dim_foreground_disabled_material_dark;
        public static final int dim_foreground_disabled_material_light = R.color.dim_foreground_disabled_material_light;
        public static final int dim_foreground_material_dark = R.color.dim_foreground_material_dark;
        public static final int dim_foreground_material_light = R.color.dim_foreground_material_light;
        public static final int error_color_material = R.color.error_color_material;
        /**
         * Thirteen filter_color_ entries, named by hue with dark, light or double-dark variants.
         * They are colour ids like the rest, and their order carries no meaning.
         */
        public static final int filter_color_blue = R.color.filter_color_blue;
        public static final int filter_color_blue_dark = R.color.filter_color_blue_dark;
        public static final int filter_color_blue_dark_dark = R.color.filter_color_blue_dark_dark;
        public static final int filter_color_brown = R.color.filter_color_brown;
        public static final int filter_color_brown_dark = R.color.filter_color_brown_dark;
        public static final int filter_color_brown_light = R.color.filter_color_brown_light;
        public static final int filter_color_green_dark = R.color.filter_color_green_dark;
        public static final int filter_color_grey_light = R.color.filter_color_grey_light;
        public static final int filter_color_orange = R.color.filter_color_orange;
        public static final int filter_color_pink = R.color.filter_color_pink;
        public static final int filter_color_red = R.color.filter_color_red;
        public static final int filter_color_red_dark = R.color.filter_color_red_dark;
        public static final int filter_color_yellow_dark = R.color.filter_color_yellow_dark;
        public static final int foreground_material_dark = R.color.foreground_material_dark;
        public static final int foreground_material_light = R.color.foreground_material_light;
        public static final int gray_accent = R.color.gray_accent;
        public static final int gray_primary = R.color.gray_primary;
        public static final int gray_primary_dark = R.color.gray_primary_dark;
        /**
         * green_ has eight entries: the primary, primary_dark and accent trio used by the other
         * hue prefixes, plus divider, icons, primary_light and two text colours. pink_orange_
         * further down has the same eight suffixes, so those two sets match name for name, while
         * the other hues have only three.
         */
        public static final int green_accent = R.color.green_accent;
        public static final int green_divider = R.color.green_divider;
        public static final int green_icons = R.color.green_icons;
        public static final int green_primary = R.color.green_primary;
        public static final int green_primary_dark = R.color.green_primary_dark;
        public static final int green_primary_light = R.color.green_primary_light;
        public static final int green_text_color_primary = R.color.green_text_color_primary;
        public static final int green_text_color_secondary = R.color.green_text_color_secondary;
        public static final int highlighted_text_material_dark = R.color.highlighted_text_material_dark;
        public static final int highlighted_text_material_light = R.color.highlighted_text_material_light;
        /**
         * The number at the end of each material_ name is part of the resource name, not an index.
         * material_grey_50 comes after material_grey_300 only because the list is sorted as text.
         */
        public static final int material_blue_grey_800 = R.color.material_blue_grey_800;
        public static final int material_blue_grey_900 = R.color.material_blue_grey_900;
        public static final int material_blue_grey_950 = R.color.material_blue_grey_950;
        public static final int material_deep_teal_200 = R.color.material_deep_teal_200;
        public static final int material_deep_teal_500 = R.color.material_deep_teal_500;
        public static final int material_grey_100 = R.color.material_grey_100;
        public static final int material_grey_300 = R.color.material_grey_300;
        public static final int material_grey_50 = R.color.material_grey_50;
        public static final int material_grey_600 = R.color.material_grey_600;
        public static final int material_grey_800 = R.color.material_grey_800;
        public static final int material_grey_850 = R.color.material_grey_850;
        public static final int material_grey_900 = R.color.material_grey_900;
        public static final int notification_action_color_filter = R.color.notification_action_color_filter;
        public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;
        public static final int pink_orange_accent = R.color.pink_orange_accent;
        public static final int pink_orange_divider = R.color.pink_orange_divider;
        public static final int pink_orange_icons = R.color.pink_orange_icons;
        public static final int pink_orange_primary = R.color.pink_orange_primary;
        public static final int pink_orange_primary_dark = R.color.pink_orange_primary_dark;
        public static final int pink_orange_primary_light = R.color.pink_orange_primary_light;
        public static final int pink_orange_text_color_primary = R.color.pink_orange_text_color_primary;
        public static final int pink_orange_text_color_secondary = R.color.pink_orange_text_color_secondary;
        public static final int primary_background = R.color.primary_background;
        public static final int primary_dark_material_dark = R.color.primary_dark_material_dark;
        public static final int primary_dark_material_light = R.color.primary_dark_material_light;
        public static final int primary_material_dark = R.color.primary_material_dark;
        public static final int primary_material_light = R.color.primary_material_light;
        public static final int primary_text = R.color.primary_text;
        public static final int primary_text_default_material_dark = R.color.primary_text_default_material_dark;
        public static final int primary_text_default_material_light = R.color.primary_text_default_material_light;
        public static final int primary_text_disabled_material_dark = R.color.primary_text_disabled_material_dark;
        public static final int primary_text_disabled_material_light = R.color.primary_text_disabled_material_light;
        public static final int red_accent = R.color.red_accent;
        public static final int red_primary = R.color.red_primary;
        public static final int red_primary_dark = R.color.red_primary_dark;
        public static final int ripple_material_dark = R.color.ripple_material_dark;
        public static final int ripple_material_light = R.color.ripple_material_light;
        public static final int secondary_text_default_material_dark = R.color.secondary_text_default_material_dark;
        public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;
        public static final int secondary_text_disabled_material_dark = R.color.secondary_text_disabled_material_dark;
        public static final int secondary_text_disabled_material_light = R.color.secondary_text_disabled_material_light;
        /**
         * Named as a selector, so it may be a colour state list. If it is, getColor returns only
         * the default-state colour, and a button that should follow its checked state needs
         * getColorStateList or a setter taking a ColorStateList.
         */
        public static final int selector_radio_button = R.color.selector_radio_button;
        public static final int sky_blue = R.color.sky_blue;
        public static final int switch_thumb_disabled_material_dark = R.color.switch_thumb_disabled_material_dark;
        public static final int switch_thumb_disabled_material_light = R.color.switch_thumb_disabled_material_light;
        public static final int switch_thumb_material_dark = R.color.switch_thumb_material_dark;
        public static final int switch_thumb_material_light = R.color.switch_thumb_material_light;
        public static final int switch_thumb_normal_material_dark = R.color.switch_thumb_normal_material_dark;
        public static final int switch_thumb_normal_material_light = R.color.switch_thumb_normal_material_light;
        public static final int text_color_primary = R.color.text_color_primary;
        public static final int text_color_secondary = R.color.text_color_secondary;
        public static final int text_gray = R.color.text_gray;
        public static final int text_highlight = R.color.text_highlight;
        public static final int tooltip_background_dark = R.color.tooltip_background_dark;
        public static final int tooltip_background_light = R.color.tooltip_background_light;
        /**
         * white is also only a resource id, not the ARGB value of white, and must be resolved
         * through Resources before drawing.
         */
        public static final int white = R.color.white;
        public static final int yellow_accent = R.color.yellow_accent;
        public static final int yellow_primary = R.color.yellow_primary;
        public static final int yellow_primary_dark = R.color.yellow_primary_dark;
    }

    /**
     * Array resource ids. Nothing here says whether an array holds strings, integers or references
     * to other resources, and the accessor must match: Resources.getStringArray, getIntArray, or
     * obtainTypedArray. A TypedArray from obtainTypedArray must be recycled after reading. Its
     * getColor(index, default) returns the default when the index is past the end or the item
     * cannot be read as a colour.
     */
    public static final class Arrays2 {
        /**
         * Each array's length is set in its XML. Code that indexes one of these arrays alongside a
         * numbered drawable series must check both lengths rather than assume they agree.
         */
        public static final int cosmetic_option = R.array.cosmetic_option;
        public static final int skin_colors = R.array.skin_colors;
        /**
         * Element order matches the item order in the XML, so position 0 is the first item listed.
         * An index taken from a user's choice must be checked against the array's length before
         * use.
         */
        public static final int blush_colors = R.array.blush_colors;
        public static final int lip_colors = R.array.lip_colors;
        public static final int eye_lash_colors = R.array.eye_lash_colors;
        public static final int eye_brow_colors = R.array.eye_brow_colors;
        public static final int iris_colors = R.array.iris_colors;
        public static final int eye_shadow_colors = R.array.eye_shadow_colors;
        /**
         * Twenty-five numbered arrays, eye_shadow1_colors to eye_shadow25_colors, with the number
         * unpadded between eye_shadow and _colors. For a one-based n the name is "eye_shadow" + n
         * + "_colors", so n = 7 gives eye_shadow7_colors. Resolving that name with
         * Resources.getIdentifier needs the type "array", and n = 0 or n = 26 returns 0. These are
         * separate from eye_shadow_colors above, which has no number.
         */
        public static final int eye_shadow1_colors=R.array.eye_shadow1_colors;
        public static final int eye_shadow2_colors=R.array.eye_shadow2_colors;
        public static final int eye_shadow3_colors=R.array.eye_shadow3_colors;
        public static final int eye_shadow4_colors=R.array.eye_shadow4_colors;
        public static final int eye_shadow5_colors=R.array.eye_shadow5_colors;
        public static final int eye_shadow6_colors=R.array.eye_shadow6_colors;
        public static final int eye_shadow7_colors=R.array.eye_shadow7_colors;
        public static final int eye_shadow8_colors=R.array.eye_shadow8_colors;
        public static final int eye_shadow9_colors=R.array.eye_shadow9_colors;
        public static final int eye_shadow10_colors=R.array.eye_shadow10_colors;
        public static final int eye_shadow11_colors=R.array.eye_shadow11_colors;
        public static final int eye_shadow12_colors=R.array.eye_shadow12_colors;
        public static final int eye_shadow13_colors=R.array.eye_shadow13_colors;
        public static final int eye_shadow14_colors=R.array.eye_shadow14_colors;
        public static final int eye_shadow15_colors=R.array.eye_shadow15_colors;
        public static final int eye_shadow16_colors=R.array.eye_shadow16_colors;
        public static final int eye_shadow17_colors=R.array.eye_shadow17_colors;
        public static final int eye_shadow18_colors=R.array.eye_shadow18_colors;
        public static final int eye_shadow19_colors=R.array.eye_shadow19_colors;
        public static final int eye_shadow20_colors=R.array.eye_shadow20_colors;
        public static final int eye_shadow21_colors=R.array.eye_shadow21_colors;
        public static final int eye_shadow22_colors=R.array.eye_shadow22_colors;
        public static final int eye_shadow23_colors=R.array.eye_shadow23_colors;
        public static final int eye_shadow24_colors=R.array.eye_shadow24_colors;
        public static final int eye_shadow25_colors=R.array.eye_shadow25_colors;
    }

    /**
     * View and menu item ids, matched against android:id values with findViewById or against
     * MenuItem.getItemId in menu callbacks. An id only names a view. findViewById returns null
     * when the searched tree has no such view, so the same id can be reused across layouts but
     * must be looked up in the tree that holds it.
     */
    public static final class Ids {
        /**
         * Entries run alphabetically, and many names are common words (add, any, back, none, on,
         * off). Nesting them in Ids keeps them apart from same-named fields in the other classes
         * here.
         */
        public static final int action_bar = R.id.action_bar;
        public static final int action_bar_activity_content = R.id.action_bar_activity_content;
        public static final int action_bar_container = R.id.action_bar_container;
        public static final int action_bar_root = R.id.action_bar_root;
        public static final int action_bar_spinner = R.id.action_bar_spinner;
        public static final int action_bar_subtitle = R.id.action_bar_subtitle;
        public static final int action_bar_title = R.id.action_bar_title;
        public static final int action_container = R.id.action_container;
        public static final int action_context_bar = R.id.action_context_bar;
        public static final int action_divider = R.id.action_divider;
        public static final int action_image = R.id.action_image;
        public static final int action_menu_divider = R.id.action_menu_divider;
        public static final int action_menu_presenter = R.id.action_menu_presenter;
        public static final int action_mode_bar = R.id.action_mode_bar;
        public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
        public static final int action_mode_close_button = R.id.action_mode_close_button;
        public static final int action_text = R.id.action_text;
        public static final int actions = R.id.actions;
        public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
        public static final int add = R.id.add;
        public static final int alertTitle = R.id.alertTitle;
        public static final int any = R.id.any;
        public static final int async = R.id.async;
        public static final int back = R.id.back;
        public static final int blocking = R.id.blocking;
        public static final int bottom = R.id.bottom;
        public static final int buttonPanel = R.id.buttonPanel;
        /**
         * camera, effect and makeup sit among the other ids in alphabetical order. An id is not
         * tied to one layout, so it may appear in several layouts or menus, and findViewById
         * returns the first match found in the searched tree.
         */
        public static final int camera=R.id.camera;
        public static final int center = R.id.center;
        public static final int centerCrop = R.id.centerCrop;
        public static final int centerInside = R.id.centerInside;
        public static final int centerLine = R.id.centerLine;
        public static final int checkbox = R.id.checkbox;
        public static final int chronometer = R.id.chronometer;
        public static final int collage = R.id.collage;
        public static final int contentPanel = R.id.contentPanel;
        public static final int crop = R.id.crop;
        public static final int custom = R.id.custom;
        public static final int customPanel = R.id.customPanel;
        public static final int decor_content_parent = R.id.decor_content_parent;
        public static final int default_activity_button = R.id.default_activity_button;
        public static final int diagonalLine = R.id.diagonalLine;
        public static final int edit_query = R.id.edit_query;
        public static final int effect=R.id.effect;
        public static final int end = R.id.end;
        public static final int expand_activities_button = R.id.expand_activities_button;
        public static final int expanded_menu = R.id.expanded_menu;
        public static final int fitCenter = R.id.fitCenter;
        public static final int forever = R.id.forever;
        public static final int front = R.id.front;
        public static final int goldenSection = R.id.goldenSection;
        public static final int home = R.id.home;
        public static final int icon = R.id.icon;
        public static final int icon_group = R.id.icon_group;
        public static final int image = R.id.image;
        public static final int info = R.id.info;
        public static final int italic = R.id.italic;
        public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
        /**
         * iv_frame_cover and iv_water_fame_item keep the exact spelling of their android:id
         * values. A field whose R reference does not match a declared id fails to compile.
         */
        public static final int iv_frame_cover= R.id.iv_frame_cover;
        public static final int iv_water_fame_item = R.id.iv_water_fame_item;
        public static final int left = R.id.left;
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int listMode = R.id.listMode;
        public static final int list_item = R.id.list_item;
        public static final int loader = R.id.loader;
        public static final int logo = R.id.logo;
        public static final int makeup=R.id.makeup;
        public static final int message = R.id.message;
        public static final int multiply = R.id.multiply;
        public static final int normal = R.id.normal;
        public static final int none = R.id.none;
        public static final int notification_background = R.id.notification_background;
        public static final int notification_main_column = R.id.notification_main_column;
        public static final int notification_main_column_container = R.id.notification_main_column_container;
        public static final int off = R.id.off;
        public static final int on = R.id.on;
        public static final int onTouch = R.id.onTouch;
        public static final int oval = R.id.oval;
        public static final int parentPanel = R.id.parentPanel;
        public static final int progress_circular = R.id.progress_circular;
        public static final int progress_horizontal = R.id.progress_horizontal;
        public static final int radio = R.id.radio;
        public static final int right = R.id.right;
        public static final int right_icon = R.id.right_icon;
        public static final int right_side = R.id.right_side;
        public static final int ruleOfFifths = R.id.ruleOfFifths;
        public static final int ruleOfThirds = R.id.ruleOfThirds;
        public static final int screen = R.id.screen;
        public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
        public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
        public static final int scrollView = R.id.scrollView;
        public static final int search_badge = R.id.search_badge;
        public static final int search_bar = R.id.search_bar;
        public static final int search_button = R.id.search_button;
        public static final int search_close_btn = R.id.search_close_btn;
        public static final int search_edit_frame = R.id.search_edit_frame;
        public static final int search_go_btn = R.id.search_go_btn;
        public static final int search_mag_icon = R.id.search_mag_icon;
        public static final int search_plate = R.id.search_plate;
        public static final int search_src_text = R.id.search_src_text;
        public static final int search_voice_btn = R.id.search_voice_btn;
        public static final int select_dialog_listview = R.id.select_dialog_listview;
        public static final int shortcut = R.id.shortcut;
        public static final int spacer = R.id.spacer;
        public static final int split_action_bar = R.id.split_action_bar;
        public static final int src_atop=R.id.src_atop;
        public static final int src_in=R.id.src_in;
        public static final int src_over=R.id.src_over;
        public static final int start = R.id.start;
        public static final int submenuarrow = R.id.submenuarrow;
        public static final int submit_area = R.id.submit_area;
        public static final int tabMode=R.id.tabMode;
        public static final int tag_transition_group = R.id.tag_transition_group;
        public static final int text = R.id.text;
        public static final int text2 = R.id.text2;
        public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
        public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
        public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
        public static final int title_template = R.id.title_template;
        public static final int top = R.id.top;
        public static final int topPanel = R.id.topPanel;
        /**
         * The three ucrop ids compile only while some resource in the build still declares them.
         */
        public static final int ucrop = R.id.ucrop;
        public static final int ucrop_frame = R.id.ucrop_frame;
        public static final int ucrop_photobox = R.id.ucrop_photobox;
        public static final int uniform = R.id.uniform;
        public static final int up = R.id.up;
        public static final int wrap_content = R.id.wrap_content;
        public static final int wrapper_controls = R.id.wrapper_controls;

        /**
         * color is also a field name in Strings, and back, crop, custom and image likewise appear
         * in both Ids and Strings. AppResources.Ids.color is a view id and
         * AppResources.Strings.color a string id, with different values. A static import of both
         * classes' members makes the bare name ambiguous, and the compiler rejects any use of it.
         */
        public static final int color=R.id.color;

        /**
         * Eight ids grouped at the end: star, rectangle and diamond, then five circle_ and square_
         * names whose suffixes (hs_l, hs_v, sv_h, hv_s) are kept as written. Like the others, they
         * only match views or items declared with these exact names.
         */
        public static final int star=R.id.star;
        public static final int rectangle=R.id.rectangle;
        public static final int diamond=R.id.diamond;
        public static final int circle_hs_l=R.id.circle_hs_l;
        public static final int circle_hs_v=R.id.circle_hs_v;
        public static final int square_hs_v=R.id.square_hs_v;
        public static final int square_sv_h=R.id.square_sv_h;
        public static final int square_hv_s=R.id.square_hv_s;

    }

    /**
     * String ids. Context.getString(id) returns the text for the current locale. getString(id,
     * args...) runs that text through String.format and throws MissingFormatArgumentException if
     * given fewer arguments than the text has placeholders. TextView.setText(int) resolves an id
     * the same way.
     */
    public static final class Strings {
        /**
         * The abc_ prefix is only part of each name. These entries, font family names included,
         * resolve through getString like the app's own entries below.
         */
        public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
        public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = R.string.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
        public static final int abc_capital_off = R.string.abc_capital_off;
        public static final int abc_capital_on = R.string.abc_capital_on;
        public static final int abc_font_family_body_1_material = R.string.abc_font_family_body_1_material;
        public static final int abc_font_family_body_2_material = R.string.abc_font_family_body_2_material;
        public static final int abc_font_family_button_material = R.string.abc_font_family_button_material;
        public static final int abc_font_family_caption_material = R.string.abc_font_family_caption_material;
        public static final int abc_font_family_display_1_material = R.string.abc_font_family_display_1_material;
        public static final int abc_font_family_display_2_material = R.string.abc_font_family_display_2_material;
        public static final int abc_font_family_display_3_material = R.string.abc_font_family_display_3_material;
        public static final int abc_font_family_display_4_material = R.string.abc_font_family_display_4_material;
        public static final int abc_font_family_headline_material = R.string.abc_font_family_headline_material;
        public static final int abc_font_family_menu_material = R.string.abc_font_family_menu_material;
        public static final int abc_font_family_subhead_material = R.string.abc_font_family_subhead_material;
        public static final int abc_font_family_title_material = R.string.abc_font_family_title_material;
        public static final int abc_search_hint = R.string.abc_search_hint;
        public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
        public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
        /**
         * From alpha_channel on, entries are alphabetical, with feature names such as blush,
         * eye_brow, eye_lash, eye_shadow, iris and lip_color mixed in among editing and settings
         * labels. Position in the list means nothing.
         */
        public static final int alpha_channel = R.string.alpha_channel;
        public static final int alpha_channel_summary = R.string.alpha_channel_summary;
        public static final int app_description = R.string.app_description;
        public static final int app_name = R.string.app_name;
        public static final int application_not_installed = R.string.application_not_installed;
        public static final int apply_modification_or_not = R.string.apply_modification_or_not;
        /**
         * back, color, crop, custom and image repeat names from Ids. Here they are string ids and
         * belong in getString or setText, not findViewById, which would not find the intended
         * view.
         */
        public static final int back=R.string.back;
        public static final int blue=R.string.blue;
        public static final int blush=R.string.blush;
        public static final int brightness = R.string.brightness;
        public static final int change_theme = R.string.change_theme;
        public static final int color = R.string.color;
        public static final int color_picker = R.string.color_picker;
        public static final int color_picker_type = R.string.color_picker_type;
        public static final int color_picker_type_summary = R.string.color_picker_type_summary;
        public static final int contrast = R.string.contrast;
        public static final int corrupted_image = R.string.corrupted_image;
        public static final int crop = R.string.crop;
        public static final int custom = R.string.custom;
        public static final int cyan=R.string.cyan;
        /**
         * These two fields hold ids, not text. The address and link live in the string resources
         * and are read with getString, so changing either needs no edit in this class.
         */
        public static final int developer_email = R.string.developer_email;
        public static final int download_url = R.string.download_url;
        public static final int drawer_option_customized_overlay = R.string.drawer_option_customized_overlay;
        public static final int drawer_option_min_max = R.string.drawer_option_min_max;
        public static final int drawer_option_oval = R.string.drawer_option_oval;
        public static final int drawer_option_rect = R.string.drawer_option_rect;
        public static final int drawer_option_reset_crop_rect = R.string.drawer_option_reset_crop_rect;
        public static final int drawer_option_scale_center = R.string.drawer_option_scale_center;
        public static final int drawer_option_set_initial_crop_rect = R.string.drawer_option_set_initial_crop_rect;
        public static final int drawer_option_title = R.string.drawer_option_title;
        public static final int drawer_option_title2 = R.string.drawer_option_title2;
        public static final int drawer_option_toggle_aspect_ratio = R.string.drawer_option_toggle_aspect_ratio;
        public static final int drawer_option_toggle_auto_zoom = R.string.drawer_option_toggle_auto_zoom;
        public static final int drawer_option_toggle_guidelines = R.string.drawer_option_toggle_guidelines;
        public static final int drawer_option_toggle_max_zoom = R.string.drawer_option_toggle_max_zoom;
        public static final int drawer_option_toggle_scale = R.string.drawer_option_toggle_scale;
        public static final int drawer_option_toggle_shape = R.string.drawer_option_toggle_shape;
        public static final int drawer_option_toggle_show_overlay = R.string.drawer_option_toggle_show_overlay;
        public static final int drawer_option_toggle_show_progress_bar = R.string.drawer_option_toggle_show_progress_bar;
        public static final int exposure = R.string.exposure;
        /**
         * eye_lash and eyelash further down are two distinct string ids with separate entries, so
         * changing one label leaves the other as it was.
         */
        public static final int eye_brow = R.string.eye_brow;
        public static final int eye_lash=R.string.eye_lash;
        public static final int eye_shadow=R.string.eye_shadow;
        public static final int eyelash = R.string.eyelash;
        /**
         * fairskin, largeeye and slimface join their words without an underscore, unlike eye_brow
         * or lip_color. A name built for Resources.getIdentifier must use that exact form, or the
         * lookup returns 0.
         */
        public static final int fairskin=R.string.fairskin;
        public static final int film_height = R.string.film_height;
        public static final int film_strip = R.string.film_strip;
        public static final int fit_height_to_image = R.string.fit_height_to_image;
        /**
         * Read this with getString(id, args...). The number and types of arguments come from the
         * placeholders in the XML text, not from this field name. Passing a String where the text
         * has %d throws IllegalFormatConversionException.
         */
        public static final int format_s_result_d_d = R.string.format_s_result_d_d;
        public static final int free = R.string.free;
        public static final int gallery = R.string.gallery;
        public static final int green = R.string.green;
        public static final int hex = R.string.hex;
        public static final int highlights = R.string.highlights;
        public static final int hsv = R.string.hsv;
        public static final int hue = R.string.hue;
        public static final int image = R.string.image;
        public static final int image_format = R.string.image_format;
        public static final int image_format_summary = R.string.image_format_summary;
        public static final int image_quality = R.string.image_quality;
        public static final int image_saved = R.string.image_saved;
        public static final int image_saved_click_to_preview = R.string.image_saved_click_to_preview;
        public static final int image_saved_to = R.string.image_saved_to;
        public static final int image_storage_path = R.string.image_storage_path;
        public static final int iris=R.string.iris;
        public static final int largeeye=R.string.largeeye;
        public static final int lightness = R.string.lightness;
        public static final int like_it=R.string.like_it;
        public static final int lip_color=R.string.lip_color;
        public static final int magenta=R.string.magenta;
        public static final int main_action_crop = R.string.main_action_crop;
        public static final int main_action_rotate = R.string.main_action_rotate;
        public static final int main_drawer_close = R.string.main_drawer_close;
        public static final int main_drawer_load = R.string.main_drawer_load;
        public static final int main_drawer_open = R.string.main_drawer_open;
        public static final int mark=R.string.mark;
        public static final int midtones = R.string.midtones;
        public static final int no_email_app_tip = R.string.no_email_app_tip;
        public static final int no_face_detected = R.string.no_face_detected;
        public static final int nose_shadow=R.string.nose_shadow;
        public static final int original = R.string.original;
        public static final int others = R.string.others;
        public static final int permission_denied = R.string.permission_denied;
        public static final int permission_read_external_storage = R.string.permission_read_external_storage;
        public static final int permission_request = R.string.permission_request;
        public static final int permission_write_external_storage = R.string.permission_write_external_storage;
        public static final int picture_not_enough = R.string.picture_not_enough;
        public static final int picture_unavailable = R.string.picture_unavailable;
        public static final int posterize_levels = R.string.posterize_levels;
        public static final int preserve_luminosity = R.string.preserve_luminosity;
        public static final int prompt = R.string.prompt;
        /**
         * Seven ratio labels whose digits exist only in the identifiers. The displayed text comes
         * from the resource, so code that needs the numeric ratio must keep its own numbers
         * alongside these ids.
         */
        public static final int ratio_16_9 = R.string.ratio_16_9;
        public static final int ratio_1_1 = R.string.ratio_1_1;
        public static final int ratio_2_3 = R.string.ratio_2_3;
        public static final int ratio_3_2 = R.string.ratio_3_2;
        public static final int ratio_3_4 = R.string.ratio_3_4;
        public static final int ratio_4_3 = R.string.ratio_4_3;
        public static final int ratio_9_16 = R.string.ratio_9_16;
        public static final int red = R.string.red;
        public static final int reset = R.string.reset;
        public static final int result_image_desc = R.string.result_image_desc;
        public static final int rgb = R.string.rgb;
        public static final int saturation = R.string.saturation;
        public static final int save = R.string.save;
        public static final int search_menu_title = R.string.search_menu_title;
        public static final int select_picture = R.string.select_picture;
        public static final int shadows = R.string.shadows;
        public static final int share_text = R.string.share_text;
        public static final int share_to = R.string.share_to;
        public static final int sharpness = R.string.sharpness;
        public static final int show_number_bottom = R.string.show_number_bottom;
        public static final int show_number_top = R.string.show_number_top;
        public static final int shrink_or_grow = R.string.shrink_or_grow;
        public static final int slimface=R.string.slimface;
        public static final int smear=R.string.smear;
        public static final int start_collaging = R.string.start_collaging;
        public static final int start_index = R.string.start_index;
        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
        public static final int suggestion_feedback = R.string.suggestion_feedback;
        public static final int swirl_cw_ccw = R.string.swirl_cw_ccw;
        public static final int vibrance = R.string.vibrance;
        /**
         * blue, cyan, green, magenta, red and yellow are text labels, separate from the similarly
         * named R.color entries in Colors. Strings.red resolves to text through getString, while
         * Colors.red_primary resolves to a colour through getColor.
         */
        public static final int yellow=R.string.yellow;
    }
}
