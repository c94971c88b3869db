/*
 * Table of int constants that other classes read. It holds thirty literal entries, attr01 to
 * attr30, followed by named entries that alias Android platform theme attributes or view
 * identifiers from the app's generated R.id class. Several named entries resolve to the same
 * platform attribute, so their values cannot be told apart at runtime.
 */
package unnamed;

public final class ResourceIds {
   /**
    * These are literal compile-time constants, so the Java compiler copies them into each class
    * that reads them; changing one here means recompiling those classes.
    */
   public static final int attr01 = 2130970032;
   public static final int attr02 = 2130969860;
   public static final int attr03 = 2130970053;
   public static final int attr04 = 2130969919;
   public static final int attr05 = 2130970335;
   public static final int attr06 = 2130970233;
   public static final int attr07 = 2130970025;
   public static final int attr08 = 2130970024;
   public static final int attr09 = 2130970070;
   public static final int attr10 = 2130970091;
   public static final int attr11 = 2130970268;
   public static final int attr12 = 2130969932;
   public static final int attr13 = 2130970336;
   public static final int attr14 = 2130970065;
   public static final int attr15 = 2130969961;
   public static final int attr16 = 2130970123;
   public static final int attr17 = 2130969859;
   public static final int attr18 = 2130970334;
   public static final int attr19 = 2130970142;
   public static final int attr20 = 2130970026;
   public static final int attr21 = 2130970015;
   public static final int attr22 = 2130969635;
   public static final int attr23 = 2130970067;
   public static final int attr24 = 2130969957;
   public static final int attr25 = 2130970209;
   public static final int attr26 = 2130969956;
   public static final int attr27 = 2130970089;
   public static final int attr28 = 2130969958;
   public static final int attr29 = 2130970191;
   public static final int attr30 = 2130970143;
   /**
    * colorBackground also backs baseLayerColorAttr and shimmerHighlightColor; colorAccent backs
    * six names, from fbIconTintAttr to complexityOkColor; colorError and textColorSecondary each
    * back two names.
    */
   public static final int themeColor = android.R.attr.colorBackground;
   public static final int fbIconTintAttr = android.R.attr.colorAccent;
   /**
    * These five entries come from the app's own R.id class and identify views, unlike the theme
    * attribute entries around them.
    */
   public static final int oauthContainerLayoutHeader = com.uma.musicvl.R.id.vk_oauth_container_header;
   public static final int oauthContainerLayoutContainer = com.uma.musicvl.R.id.vk_oauth_container_container;
   public static final int externalServiceLoginIcon = com.uma.musicvl.R.id.vk_external_service_login_icon;
   public static final int externalServiceLoginText = com.uma.musicvl.R.id.vk_external_service_login_text;
   public static final int externalServiceLoginProgress = com.uma.musicvl.R.id.vk_external_service_login_progress;
   public static final int highlightColorAttr = android.R.attr.colorAccent;
   public static final int baseLayerColorAttr = android.R.attr.colorBackground;
   public static final int tintLayerColorAttr = android.R.attr.colorAccent;
   public static final int shimmerLoadingColor = android.R.attr.colorControlHighlight;
   public static final int shimmerHighlightColor = android.R.attr.colorBackground;
   public static final int error_icon_color = android.R.attr.colorError;
   public static final int accent_icon_color = android.R.attr.colorAccent;
   public static final int tintColor = android.R.attr.textColorSecondary;
   public static final int borderColor = android.R.attr.colorControlNormal;
   public static final int accentLayerColorAttr = android.R.attr.textColorPrimary;
   public static final int dialogIconColor = android.R.attr.colorAccent;
   public static final int hintTextColor = android.R.attr.textColorHint;
   public static final int complexityErrorColor = android.R.attr.colorError;
   public static final int complexityNormalColor = android.R.attr.textColorSecondary;
   public static final int complexityOkColor = android.R.attr.colorAccent;
}
