package com.facebook.ads;

public final class R
{

    public static final class styleable
    {

        public static final int AdsAttrs[] = {
            0x7f010025, 0x7f010026, 0x7f010027
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView[] = {
            0x7f0100e9, 0x7f0100ea, 0x7f0100eb
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int RecyclerView[] = {
            0x10100c4, 0x10100f1, 0x7f010109, 0x7f01010a, 0x7f01010b, 0x7f01010c, 0x7f01010d, 0x7f01010e, 0x7f01010f, 0x7f010110, 
            0x7f010111
        };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int SignInButton[] = {
            0x7f010126, 0x7f010127, 0x7f010128
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        public styleable()
        {
        }
    }

    public static final class style
    {

        public static final int Theme_IAPTheme = 0x7f09012b;

        public style()
        {
        }
    }

    public static final class string
    {

        public static final int accept = 0x7f070013;
        public static final int common_google_play_services_enable_button = 0x7f070014;
        public static final int common_google_play_services_enable_text = 0x7f070015;
        public static final int common_google_play_services_enable_title = 0x7f070016;
        public static final int common_google_play_services_install_button = 0x7f070017;
        public static final int common_google_play_services_install_text = 0x7f070018;
        public static final int common_google_play_services_install_title = 0x7f070019;
        public static final int common_google_play_services_notification_ticker = 0x7f07001a;
        public static final int common_google_play_services_unknown_issue = 0x7f07001b;
        public static final int common_google_play_services_unsupported_text = 0x7f07001c;
        public static final int common_google_play_services_update_button = 0x7f07001d;
        public static final int common_google_play_services_update_text = 0x7f07001e;
        public static final int common_google_play_services_update_title = 0x7f07001f;
        public static final int common_google_play_services_updating_text = 0x7f070020;
        public static final int common_google_play_services_wear_update_text = 0x7f070021;
        public static final int common_open_on_phone = 0x7f070022;
        public static final int common_signin_button_text = 0x7f070023;
        public static final int common_signin_button_text_long = 0x7f070024;
        public static final int create_calendar_message = 0x7f070025;
        public static final int create_calendar_title = 0x7f070026;
        public static final int debug_menu_ad_information = 0x7f070027;
        public static final int debug_menu_creative_preview = 0x7f070028;
        public static final int debug_menu_title = 0x7f070029;
        public static final int debug_menu_troubleshooting = 0x7f07002a;
        public static final int decline = 0x7f07002b;
        public static final int store_picture_message = 0x7f07002e;
        public static final int store_picture_title = 0x7f07002f;

        public string()
        {
        }
    }

    public static final class integer
    {

        public static final int google_play_services_version = 0x7f0b0006;

        public integer()
        {
        }
    }

    public static final class id
    {

        public static final int adjust_height = 0x7f0d003b;
        public static final int adjust_width = 0x7f0d003c;
        public static final int auto = 0x7f0d0026;
        public static final int button = 0x7f0d009c;
        public static final int center = 0x7f0d0028;
        public static final int dark = 0x7f0d0054;
        public static final int icon_only = 0x7f0d0051;
        public static final int item_touch_helper_previous_elevation = 0x7f0d0005;
        public static final int light = 0x7f0d0055;
        public static final int none = 0x7f0d0015;
        public static final int normal = 0x7f0d0011;
        public static final int radio = 0x7f0d0074;
        public static final int standard = 0x7f0d0052;
        public static final int text = 0x7f0d00fa;
        public static final int text2 = 0x7f0d00f8;
        public static final int toolbar = 0x7f0d0097;
        public static final int wide = 0x7f0d0053;
        public static final int wrap_content = 0x7f0d0025;

        public id()
        {
        }
    }

    public static final class drawable
    {

        public static final int common_full_open_on_phone = 0x7f02005e;
        public static final int common_google_signin_btn_icon_dark = 0x7f02005f;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020060;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020061;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020062;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020063;
        public static final int common_google_signin_btn_icon_light = 0x7f020064;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020065;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020066;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020067;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020068;
        public static final int common_google_signin_btn_text_dark = 0x7f020069;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02006a;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02006b;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02006c;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f02006d;
        public static final int common_google_signin_btn_text_light = 0x7f02006e;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f02006f;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020070;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020071;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020072;

        public drawable()
        {
        }
    }

    public static final class dimen
    {

        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080087;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080088;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080089;

        public dimen()
        {
        }
    }

    public static final class color
    {

        public static final int common_google_signin_btn_text_dark = 0x7f0c0084;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0c0020;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0c0021;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0c0022;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0c0023;
        public static final int common_google_signin_btn_text_light = 0x7f0c0085;
        public static final int common_google_signin_btn_text_light_default = 0x7f0c0024;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0c0025;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0c0026;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0c0027;

        public color()
        {
        }
    }

    public static final class attr
    {

        public static final int adSize = 0x7f010025;
        public static final int adSizes = 0x7f010026;
        public static final int adUnitId = 0x7f010027;
        public static final int buttonSize = 0x7f010126;
        public static final int circleCrop = 0x7f0100eb;
        public static final int colorScheme = 0x7f010127;
        public static final int imageAspectRatio = 0x7f0100ea;
        public static final int imageAspectRatioAdjust = 0x7f0100e9;
        public static final int layoutManager = 0x7f010109;
        public static final int reverseLayout = 0x7f01010b;
        public static final int scopeUris = 0x7f010128;
        public static final int spanCount = 0x7f01010a;
        public static final int stackFromEnd = 0x7f01010c;

        public attr()
        {
        }
    }

}
