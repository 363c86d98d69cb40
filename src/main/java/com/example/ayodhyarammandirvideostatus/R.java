package com.example.ayodhyarammandirvideostatus;

public final class R {
  private R() {}

  public static final class anim {
    public static final int item_animation_fall_down = 2130771997;
    public static final int layout_animation_fall_down = 2130771998;

    private anim() {}
  }

  public static final class color {
    public static final int black = 2131034145;
    public static final int colorAccent = 2131034158;
    public static final int colorPrimary = 2131034159;
    public static final int colorPrimaryDark = 2131034160;
    public static final int green = 2131034220;
    public static final int orange = 2131034877;
    public static final int purple_200 = 2131034886;
    public static final int purple_500 = 2131034887;
    public static final int purple_700 = 2131034888;
    public static final int teal_200 = 2131034901;
    public static final int teal_700 = 2131034902;
    public static final int text_brown = 2131034903;
    public static final int view_color = 2131034906;
    public static final int white = 2131034922;

    private color() {}
  }

  public static final class drawable {
    public static final int download_icon = 2131165350;
    public static final int ic_fullscreen = 2131165371;
    public static final int ic_fullscreenexit = 2131165372;
    public static final int ic_launcher_background = 2131165406;
    public static final int ic_launcher_foreground = 2131165407;
    public static final int ic_next = 2131165550;
    public static final int ic_pause = 2131165551;
    public static final int ic_play = 2131165552;
    public static final int ic_previous = 2131165557;
    public static final int logo = 2131165565;
    public static final int privacy = 2131165659;
    public static final int raqtting = 2131165660;
    public static final int share1 = 2131165661;
    public static final int share_icon = 2131165662;
    public static final int splash = 2131165663;
    public static final int video = 2131165667;

    private drawable() {}
  }

  public static final class id {
    public static final int banner = 2131230810;
    public static final int banner1 = 2131230811;
    public static final int bannerContainer = 2131230812;
    public static final int bottom_fullscreen = 2131230821;
    public static final int download = 2131230892;
    public static final int download_icon = 2131230893;
    public static final int exo_duration = 2131230921;
    public static final int exo_next = 2131230923;
    public static final int exo_pause = 2131230925;
    public static final int exo_play = 2131230926;
    public static final int exo_position = 2131230927;
    public static final int exo_prev = 2131230928;
    public static final int exo_progress = 2131230929;
    public static final int exoplayer = 2131230935;
    public static final int imageView_Splash = 2131230983;
    public static final int layout_bottom = 2131230996;
    public static final int privacy = 2131231167;
    public static final int progressBar = 2131231169;
    public static final int rateUs = 2131231173;
    public static final int scroll = 2131231191;
    public static final int share = 2131231210;
    public static final int share_app = 2131231211;
    public static final int share_icon = 2131231212;
    public static final int videoImage = 2131231309;
    public static final int videoTitle = 2131231310;
    public static final int video_recyclerView = 2131231311;
    public static final int video_status = 2131231312;
    public static final int view_video = 2131231319;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 2131427356;
    public static final int activity_splash = 2131427357;
    public static final int activity_video_list = 2131427358;
    public static final int activity_video_play = 2131427359;
    public static final int controller = 2131427361;
    public static final int video_item_design = 2131427466;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131558400;
    public static final int ic_launcher_foreground = 2131558401;
    public static final int ic_launcher_round = 2131558402;

    private mipmap() {}
  }

  public static final class string {
    public static final int add_banner_id = 2131755036;
    public static final int add_key = 2131755037;
    public static final int app_name = 2131755039;
    public static final int cat_id = 2131755052;
    public static final int imageurl = 2131755110;
    public static final int io_add = 2131755111;
    public static final int privacy = 2131755242;
    public static final int rate_us = 2131755243;
    public static final int share_app = 2131755248;
    public static final int title = 2131755254;
    public static final int url = 2131755255;
    public static final int video_status = 2131755256;

    private string() {}
  }

  public static final class style {
    public static final int Theme_AyodhyaRamMandirVideoStatus = 2131821105;
    public static final int Theme_AyodhyaRamMandirVideoStatus1 = 2131821107;
    public static final int Theme_AyodhyaRamMandirVideoStatus1_Styled_ActionBar_TitleTextStyle = 2131821108;
    public static final int Theme_AyodhyaRamMandirVideoStatus_Styled_ActionBar_TitleTextStyle = 2131821106;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2131951616;
    public static final int data_extraction_rules = 2131951617;
    public static final int provider_paths = 2131951618;

    private xml() {}
  }
}
