package com.zenvitec.weather;

public final class R {
  private R() {}

  public static final class color {
    public static int buzz_weather_air_quality_blue = 2131099828;

    public static int buzz_weather_air_quality_gray = 2131099829;

    public static int buzz_weather_air_quality_green = 2131099830;

    public static int buzz_weather_air_quality_red = 2131099831;

    public static int buzz_weather_air_quality_yellow = 2131099832;

    public static int buzz_weather_button_text_color_selector = 2131099833;

    public static int buzz_weather_gray = 2131099834;

    public static int buzz_weather_gray_text_color = 2131099835;

    public static int buzz_weather_selected_color = 2131099836;

    private color() {}
  }

  public static final class drawable {
    public static int buzz_weather_bg_blue_circle = 2131231299;

    public static int buzz_weather_bg_gray_circle = 2131231300;

    public static int buzz_weather_bg_gray_rounded_corner = 2131231301;

    public static int buzz_weather_bg_green_circle = 2131231302;

    public static int buzz_weather_bg_red_circle = 2131231303;

    public static int buzz_weather_bg_tint_rounded_corner = 2131231304;

    public static int buzz_weather_bg_yellow_circle = 2131231305;

    public static int buzz_weather_button_selector = 2131231306;

    public static int buzz_weather_ic_arrow_left = 2131231307;

    public static int buzz_weather_ic_check = 2131231308;

    public static int buzz_weather_ic_chevron_right = 2131231309;

    public static int buzz_weather_ic_close = 2131231310;

    public static int buzz_weather_ic_logo_accuweather = 2131231311;

    public static int buzz_weather_ic_menu_down = 2131231312;

    public static int buzz_weather_ic_weather_cloudy = 2131231313;

    public static int buzz_weather_ic_weather_cold = 2131231314;

    public static int buzz_weather_ic_weather_fog = 2131231315;

    public static int buzz_weather_ic_weather_hail = 2131231316;

    public static int buzz_weather_ic_weather_lightning = 2131231317;

    public static int buzz_weather_ic_weather_lightning_rainy = 2131231318;

    public static int buzz_weather_ic_weather_partlycloudy = 2131231319;

    public static int buzz_weather_ic_weather_pouring = 2131231320;

    public static int buzz_weather_ic_weather_rainy = 2131231321;

    public static int buzz_weather_ic_weather_snowy = 2131231322;

    public static int buzz_weather_ic_weather_snowy_rainy = 2131231323;

    public static int buzz_weather_ic_weather_sunny = 2131231324;

    public static int buzz_weather_ic_weather_sunnyshowers = 2131231325;

    public static int buzz_weather_ic_weather_sunnystorm = 2131231326;

    public static int buzz_weather_ic_weather_windy = 2131231327;

    private drawable() {}
  }

  public static final class ViewIds {
    public static int backButton = 2131296625;

    public static int checkbox = 2131297581;

    public static int currentTemperature = 2131297914;

    public static int dailyWeatherButton = 2131297918;

    public static int description = 2131297939;

    public static int divider = 2131297968;

    public static int fineDust = 2131298091;

    public static int fineDustContainer = 2131298092;

    public static int fineDustIndicator = 2131298093;

    public static int fineDustTitle = 2131298094;

    public static int fineDustWeatherDescriptionContainer = 2131298095;

    public static int highLowTemperature = 2131298179;

    public static int hourlyWeatherButton = 2131298191;

    public static int icon = 2131298247;

    public static int location = 2131298755;

    public static int locationContainer = 2131298756;

    public static int moreButton = 2131299347;

    public static int moreLayout = 2131299348;

    public static int rainingChance = 2131299578;

    public static int rainingChanceTitle = 2131299579;

    public static int removeButton = 2131299629;

    public static int savedLocations = 2131299744;

    public static int search = 2131299758;

    public static int searchResult = 2131299759;

    public static int title = 2131300034;

    public static int weatherDescription = 2131300603;

    public static int weatherDescriptionAlternative = 2131300604;

    public static int weatherForecastList = 2131300605;

    public static int weatherIcon = 2131300606;

    private ViewIds() {}
  }

  public static final class layout {
    public static int buzz_weather_forecast_recycler_item = 2131493202;

    public static int buzz_weather_fragment_zenvitec_android_weather = 2131493203;

    public static int buzz_weather_fragment_zenvitec_saved_locations = 2131493204;

    public static int buzz_weather_saved_location_recycler_item = 2131493205;

    public static int buzz_weather_search_location_recycler_item = 2131493206;

    private layout() {}
  }

  public static final class string {
    public static int buzz_weather_air_quality_level0 = 2131886446;

    public static int buzz_weather_air_quality_level1 = 2131886447;

    public static int buzz_weather_air_quality_level2 = 2131886448;

    public static int buzz_weather_air_quality_level3 = 2131886449;

    public static int buzz_weather_air_quality_level4 = 2131886450;

    public static int buzz_weather_air_quality_level5 = 2131886451;

    public static int buzz_weather_air_quality_level6 = 2131886452;

    public static int buzz_weather_air_quality_level7 = 2131886453;

    public static int buzz_weather_air_quality_level_unknown = 2131886454;

    public static int buzz_weather_daily = 2131886455;

    public static int buzz_weather_fine_dust = 2131886456;

    public static int buzz_weather_hourly = 2131886457;

    public static int buzz_weather_rain_chance = 2131886458;

    public static int buzz_weather_search_location_placeholder = 2131886459;

    public static int buzz_weather_see_more = 2131886460;

    private string() {}
  }

  public static final class style {
    public static int buzz_weather_bzv_h2 = 2131952964;

    public static int buzz_weather_bzv_h4 = 2131952965;

    public static int buzz_weather_bzv_h5 = 2131952966;

    public static int buzz_weather_bzv_h6 = 2131952967;

    public static int buzz_weather_bzv_h6_bold = 2131952968;

    public static int buzz_weather_bzv_h7 = 2131952969;

    public static int buzz_weather_bzv_h8 = 2131952970;

    private style() {}
  }
}
