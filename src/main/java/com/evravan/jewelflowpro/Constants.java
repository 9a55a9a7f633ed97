package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Constants {

  // Server urls
  public static final String SERVER = "http://client-portal.example/";
  public static final String FOLDER = "online_api/2.0/";

  //chatlist mode
  public static final String chat_mode = "whatsapp";

  //company_code
  public static final String company_code = "SAMPLECO";

  public static String getCompanyCode(){
      return Base64.encodeToString(Constants.company_code.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim();
    }

  // Status Bar style
  public static String status_bar_style = "light";

  // Video Call
  public static final boolean has_video_calling = false;
  public static final boolean has_video_call_banner = false;

  // Online Category Screen Accordion Effect
  public static final String home_screen_categoty_expand = "no_accordion";

  // Show icon in the Toolbar
  public static final boolean has_nav_logo = true;
  public static final boolean has_vc_nav_logo = false;

  // Custom Splash Background Color
  public static final boolean has_custom_splash_bg = false;
  public static final int SPLASH_BG = Color.parseColor("#ffffff");

  // Has Splash Video
  public static final boolean HAS_SPLASH_VIDEO = false;

  // Alternate login Screen Logo
  public static final boolean has_login_logo = true;

  //Alternate Splash Screen Logo
  public static final boolean has_splash_bottom_logo = false;

  // Add to cart in bottom
  public static final boolean show_addToCart_bottom  = false;

  // Splash screen loader (light / dark)
  public static final String splash_loader_style  = "dark";

  // Review Order
  public static final boolean has_review_order = true;

  // Has Guide
  public static final boolean SHOW_GUIDE = false;

  // Upload watermark in Product Catalogue
  public static final boolean set_watermark = false;

  //set_watermark_position in Product Catalogue
  public static final String set_watermark_position  = "above";

  // Progressive loading in Product Catalogue
  public static final boolean has_progressive_cat = false;

    // Different layout for products and collections in Online Catalogue
    public static final boolean HAS_MIXED_HOMESCREEN_STYLE = true;

  // Low light navbar colour
  public static final boolean has_light_nav_fg_color = false;

  // Show icon in place of tabbar text
  public static final boolean show_tabbar_badges = false;

  // Order tabbar with light color
  public static final boolean order_has_light_tabbar = true;

    // One Signal APP Id
    public static final String ONE_SIGNAL_APP_ID = "YOUR_ONE_SIGNAL_APP_ID";

    public static final boolean split_cart_shortlist = false;

    // To show empty state image
    public static final boolean show_empty_state_image = false;

    //To display home screen tab category default
    public static final boolean has_home_default = true;

    public static boolean is_unified_project = true;

   //Hotline Config
    public static final String HOTLINE_APP_ID = "";
    public static final String HOTLINE_APP_KEY = "";
    public static final boolean HOTLINE_ENABLE = true;
}
