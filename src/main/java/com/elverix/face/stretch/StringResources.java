/*
 * Holds Android resource ids as named int constants, so code can refer to a string resource by
 * name instead of by number. JNILibCurve passes low_storage_error to Toast.makeText and to
 * Context.getString when the face detector is not yet operational and the device reports low
 * storage. Each value is handed over as a resource id, so it has to match the id the app's
 * packaged resources assign to that string, or the lookup fails or shows different text.
 */
package com.elverix.face.stretch;

public final class StringResources {
    /**
     * These are compile-time constants, so callers have the numbers inlined and must be recompiled
     * when any value changes.
     */
    public static final class Strings {
        public static final int app_name = 2131755046;
        public static final int common_google_play_services_enable_button = 2131755067;
        public static final int common_google_play_services_enable_text = 2131755068;
        public static final int common_google_play_services_enable_title = 2131755069;
        public static final int common_google_play_services_install_button = 2131755070;
        public static final int common_google_play_services_install_text = 2131755071;
        public static final int common_google_play_services_install_title = 2131755072;
        public static final int common_google_play_services_notification_channel_name = 2131755073;
        public static final int common_google_play_services_notification_ticker = 2131755074;
        public static final int common_google_play_services_unknown_issue = 2131755075;
        public static final int common_google_play_services_unsupported_text = 2131755076;
        public static final int common_google_play_services_update_button = 2131755077;
        public static final int common_google_play_services_update_text = 2131755078;
        public static final int common_google_play_services_update_title = 2131755079;
        public static final int common_google_play_services_updating_text = 2131755080;
        public static final int common_google_play_services_wear_update_text = 2131755081;
        public static final int common_open_on_phone = 2131755082;
        public static final int common_signin_button_text = 2131755083;
        public static final int common_signin_button_text_long = 2131755084;
        public static final int hello_world = 2131755150;
        public static final int menu_settings = 2131755181;
        public static final int status_bar_notification_info_overflow = 2131755270;
        /**
         * Used only on the path where detection is skipped because the detector's dependencies are
         * unavailable.
         */
        public static final int low_storage_error = 2131755173;
        public static final int s1 = 2131755227;
        public static final int s2 = 2131755228;
        public static final int s3 = 2131755229;
        public static final int s4 = 2131755230;
        public static final int s5 = 2131755231;
        public static final int s6 = 2131755232;
        public static final int s7 = 2131755233;
    }
}
