/*
 * Holds int view identifiers as public static final fields, with no methods or state; callers read
 * the fields directly. The first block assigns literal values in groups named by a letter plus an
 * optional digit suffix. The last block copies fields of a generated resource class, so those
 * values follow that class instead of a literal.
 */
package unnamed;

/**
 * Final and without instance fields, so the class only serves as a namespace for the constants.
 */
public final class ResourceIds19 {
   /**
    * Fields initialised with an int literal are compile-time constants, so Java copies each value
    * into every class that reads it. After a value changes, those classes must be recompiled or
    * they keep the old number.
    */
   public static final int viewIdA = 2131362174;
   /**
    * Within the digit-0 series the values rise from viewIdA0 to viewIdZ0. viewIdA0 is one above
    * viewIdLowZ0, declared further down, so the lowercase and uppercase 0 series form a single
    * rising run.
    */
   public static final int viewIdA0 = 2131362705;
   /**
    * The digit-1 series rises the same way, and viewIdA1 is one above viewIdLowZ1, continuing the
    * lowercase 1 series.
    */
   public static final int viewIdA1 = 2131363173;
   /**
    * The uppercase names without a digit also rise in letter order from viewIdA to viewIdZ, and
    * viewIdZ is one below viewIdLowA0.
    */
   public static final int viewIdB = 2131362201;
   public static final int viewIdB0 = 2131362706;
   public static final int viewIdB1 = 2131363175;
   public static final int viewIdC = 2131362203;
   public static final int viewIdC0 = 2131362707;
   public static final int viewIdC1 = 2131363176;
   public static final int viewIdD = 2131362212;
   public static final int viewIdD0 = 2131362752;
   public static final int viewIdD1 = 2131363177;
   public static final int viewIdE = 2131362214;
   public static final int viewIdE0 = 2131362753;
   public static final int viewIdE1 = 2131363178;
   public static final int viewIdF = 2131362215;
   public static final int viewIdF0 = 2131362777;
   public static final int viewIdF1 = 2131363179;
   public static final int viewIdG = 2131362217;
   public static final int viewIdG0 = 2131362781;
   public static final int viewIdG1 = 2131363180;
   public static final int viewIdH = 2131362222;
   public static final int viewIdH0 = 2131362783;
   public static final int viewIdH1 = 2131363181;
   public static final int viewIdI = 2131362224;
   public static final int viewIdI0 = 2131362798;
   public static final int viewIdI1 = 2131363182;
   public static final int viewIdJ = 2131362231;
   public static final int viewIdJ0 = 2131362799;
   public static final int viewIdJ1 = 2131363183;
   public static final int viewIdK = 2131362232;
   public static final int viewIdK0 = 2131362830;
   public static final int viewIdK1 = 2131363184;
   public static final int viewIdL = 2131362233;
   public static final int viewIdL0 = 2131362846;
   public static final int viewIdL1 = 2131363185;
   public static final int viewIdM = 2131362234;
   public static final int viewIdM0 = 2131362849;
   public static final int viewIdM1 = 2131363186;
   public static final int viewIdN = 2131362236;
   public static final int viewIdN0 = 2131362856;
   public static final int viewIdN1 = 2131363187;
   public static final int viewIdO = 2131362239;
   public static final int viewIdO0 = 2131362860;
   public static final int viewIdO1 = 2131363207;
   public static final int viewIdP = 2131362240;
   public static final int viewIdP0 = 2131362862;
   public static final int viewIdP1 = 2131363208;
   public static final int viewIdQ = 2131362242;
   public static final int viewIdQ0 = 2131362864;
   public static final int viewIdQ1 = 2131363210;
   public static final int viewIdR = 2131362243;
   public static final int viewIdR0 = 2131362866;
   public static final int viewIdR1 = 2131363211;
   public static final int viewIdS = 2131362300;
   public static final int viewIdS0 = 2131362875;
   public static final int viewIdS1 = 2131363212;
   public static final int viewIdT = 2131362301;
   public static final int viewIdT0 = 2131362884;
   public static final int viewIdT1 = 2131363214;
   public static final int viewIdU = 2131362302;
   public static final int viewIdU0 = 2131362948;
   public static final int viewIdU1 = 2131363215;
   public static final int viewIdV = 2131362333;
   public static final int viewIdV0 = 2131362949;
   public static final int viewIdV1 = 2131363216;
   public static final int viewIdW = 2131362334;
   public static final int viewIdW0 = 2131362951;
   public static final int viewIdW1 = 2131363217;
   public static final int viewIdX = 2131362353;
   public static final int viewIdX0 = 2131362955;
   public static final int viewIdX1 = 2131363218;
   public static final int viewIdY = 2131362405;
   public static final int viewIdY0 = 2131362957;
   public static final int viewIdY1 = 2131363219;
   public static final int viewIdZ = 2131362410;
   public static final int viewIdZ0 = 2131362962;
   public static final int viewIdZ1 = 2131363220;
   /**
    * The lowercase names without a digit do not follow letter order: viewIdLowB is lower than
    * viewIdLowA, for example, so no rule maps a letter to its value.
    */
   public static final int viewIdLowA = 2131362045;
   public static final int viewIdLowA0 = 2131362411;
   /**
    * Each lowercase letter from a to x has four fields, one without a digit plus 0, 1 and 2, while
    * y and z stop at 1.
    */
   public static final int viewIdLowA1 = 2131362968;
   /**
    * The digit-2 series begins one above viewIdZ1 and rises through viewIdLowX2, so it continues
    * after the uppercase 1 series.
    */
   public static final int viewIdLowA2 = 2131363221;
   public static final int viewIdLowB = 2131361870;
   public static final int viewIdLowB0 = 2131362413;
   public static final int viewIdLowB1 = 2131362969;
   public static final int viewIdLowB2 = 2131363222;
   public static final int viewIdLowC = 2131362046;
   public static final int viewIdLowC0 = 2131362414;
   public static final int viewIdLowC1 = 2131362971;
   public static final int viewIdLowC2 = 2131363223;
   public static final int viewIdLowD = 2131361895;
   public static final int viewIdLowD0 = 2131362444;
   public static final int viewIdLowD1 = 2131362994;
   public static final int viewIdLowD2 = 2131363224;
   /**
    * viewIdDo2, viewIdFor2, viewIdIf3, viewIdNew3 and viewIdTry2 sit between the letter groups and
    * follow none of the series orderings; each is a separate literal like the rest.
    */
   public static final int viewIdDo2 = 2131362152;
   public static final int viewIdLowE = 2131362091;
   public static final int viewIdLowE0 = 2131362445;
   public static final int viewIdLowE1 = 2131363001;
   public static final int viewIdLowE2 = 2131363225;
   public static final int viewIdLowF = 2131361965;
   public static final int viewIdLowF0 = 2131362481;
   public static final int viewIdLowF1 = 2131363034;
   public static final int viewIdLowF2 = 2131363226;
   /**
    * viewIdFor2 lies numerically between viewIdLowR and viewIdLowF, although it is declared next
    * to the f group. A field's place in this file says nothing about its value.
    */
   public static final int viewIdFor2 = 2131361964;
   public static final int viewIdLowG = 2131362066;
   public static final int viewIdLowG0 = 2131362483;
   public static final int viewIdLowG1 = 2131363038;
   public static final int viewIdLowG2 = 2131363227;
   public static final int viewIdLowH = 2131362068;
   public static final int viewIdLowH0 = 2131362485;
   public static final int viewIdLowH1 = 2131363046;
   public static final int viewIdLowH2 = 2131363228;
   public static final int viewIdLowI = 2131362093;
   public static final int viewIdLowI0 = 2131362486;
   public static final int viewIdLowI1 = 2131363080;
   public static final int viewIdLowI2 = 2131363229;
   /**
    * viewIdIf3 is one below viewIdLowV, which is declared much later, so neighbouring values do
    * not imply neighbouring declarations.
    */
   public static final int viewIdIf3 = 2131361913;
   public static final int viewIdLowJ = 2131362154;
   public static final int viewIdLowJ0 = 2131362487;
   public static final int viewIdLowJ1 = 2131363114;
   public static final int viewIdLowJ2 = 2131363230;
   public static final int viewIdLowK = 2131362055;
   public static final int viewIdLowK0 = 2131362488;
   public static final int viewIdLowK1 = 2131363117;
   public static final int viewIdLowK2 = 2131363231;
   public static final int viewIdLowL = 2131362158;
   public static final int viewIdLowL0 = 2131362489;
   public static final int viewIdLowL1 = 2131363118;
   public static final int viewIdLowL2 = 2131363232;
   public static final int viewIdLowM = 2131361952;
   public static final int viewIdLowM0 = 2131362491;
   public static final int viewIdLowM1 = 2131363119;
   public static final int viewIdLowM2 = 2131363233;
   public static final int viewIdLowN = 2131362082;
   public static final int viewIdLowN0 = 2131362493;
   public static final int viewIdLowN1 = 2131363121;
   public static final int viewIdLowN2 = 2131363234;
   /**
    * viewIdNew3 shares its name ending with themeIdNew3 and styleIdNew3 in the theme classes, but
    * the three hold different values and are not interchangeable.
    */
   public static final int viewIdNew3 = 2131361863;
   public static final int viewIdLowO = 2131362098;
   public static final int viewIdLowO0 = 2131362597;
   public static final int viewIdLowO1 = 2131363127;
   public static final int viewIdLowO2 = 2131363235;
   public static final int viewIdLowP = 2131362084;
   public static final int viewIdLowP0 = 2131362613;
   public static final int viewIdLowP1 = 2131363128;
   public static final int viewIdLowP2 = 2131363236;
   public static final int viewIdLowQ = 2131362034;
   public static final int viewIdLowQ0 = 2131362636;
   public static final int viewIdLowQ1 = 2131363129;
   public static final int viewIdLowQ2 = 2131363242;
   public static final int viewIdLowR = 2131361963;
   public static final int viewIdLowR0 = 2131362645;
   public static final int viewIdLowR1 = 2131363132;
   public static final int viewIdLowR2 = 2131363244;
   public static final int viewIdLowS = 2131361858;
   public static final int viewIdLowS0 = 2131362649;
   public static final int viewIdLowS1 = 2131363149;
   public static final int viewIdLowS2 = 2131363245;
   public static final int viewIdLowT = 2131362056;
   public static final int viewIdLowT0 = 2131362653;
   public static final int viewIdLowT1 = 2131363166;
   public static final int viewIdLowT2 = 2131363246;
   public static final int viewIdTry2 = 2131361917;
   public static final int viewIdLowU = 2131362089;
   public static final int viewIdLowU0 = 2131362654;
   public static final int viewIdLowU1 = 2131363167;
   public static final int viewIdLowU2 = 2131363249;
   public static final int viewIdLowV = 2131361914;
   public static final int viewIdLowV0 = 2131362689;
   public static final int viewIdLowV1 = 2131363168;
   public static final int viewIdLowV2 = 2131363252;
   public static final int viewIdLowW = 2131362067;
   public static final int viewIdLowW0 = 2131362690;
   public static final int viewIdLowW1 = 2131363169;
   public static final int viewIdLowW2 = 2131363253;
   public static final int viewIdLowX = 2131361947;
   public static final int viewIdLowX0 = 2131362702;
   public static final int viewIdLowX1 = 2131363170;
   public static final int viewIdLowX2 = 2131363259;
   public static final int viewIdLowY = 2131362088;
   public static final int viewIdLowY0 = 2131362703;
   public static final int viewIdLowY1 = 2131363171;
   public static final int viewIdLowZ = 2131362085;
   public static final int viewIdLowZ0 = 2131362704;
   public static final int viewIdLowZ1 = 2131363172;
   /**
    * This field and the two after it take their values from resource fields of the same name
    * instead of holding literals.
    */
   public static final int image = com.uma.musicvl.R.id.image;
   public static final int user_control = com.uma.musicvl.R.id.user_control;
   /**
    * user_name reads a different resource field from username further down; the names differ only
    * by an underscore, so swapping them looks up a different view.
    */
   public static final int user_name = com.uma.musicvl.R.id.user_name;

    // the login confirmation screen's views (AppSetLoginFragment, InfoItemsAdapter)
    public static final int allow = com.uma.musicvl.R.id.vk_confirm_allow;
    /**
     * From here to the end, each short name reads a resource field whose name adds a shared
     * prefix; the short name and the prefixed one refer to the same id.
     */
    public static final int avatar_placeholder = com.uma.musicvl.R.id.vk_confirm_avatar_placeholder;
    public static final int deny = com.uma.musicvl.R.id.vk_confirm_deny;
    public static final int error_retry_container = com.uma.musicvl.R.id.vk_confirm_error_retry_container;
    /**
     * info_recycler and the other names here read the id at class initialisation, so they always
     * match the resource field they name.
     */
    public static final int info_recycler = com.uma.musicvl.R.id.vk_confirm_info_recycler;
    public static final int retry_button = com.uma.musicvl.R.id.vk_confirm_retry_button;
    public static final int scroll_view = com.uma.musicvl.R.id.vk_confirm_scroll_view;
    public static final int shadow = com.uma.musicvl.R.id.vk_confirm_shadow;
    /**
     * shimmer_container, user_shimmer_container, user_avatar_shimmer and username_shimmer read
     * four separate resource fields; using one in place of another targets a different view.
     */
    public static final int shimmer_container = com.uma.musicvl.R.id.vk_confirm_shimmer_container;
    public static final int status_button = com.uma.musicvl.R.id.vk_confirm_status_button;
    /**
     * The five status fields read five separate resource fields, so each status view is looked up
     * by its own id.
     */
    public static final int status_container = com.uma.musicvl.R.id.vk_confirm_status_container;
    public static final int status_icon = com.uma.musicvl.R.id.vk_confirm_status_icon;
    public static final int status_subtitle = com.uma.musicvl.R.id.vk_confirm_status_subtitle;
    public static final int status_title = com.uma.musicvl.R.id.vk_confirm_status_title;
    /**
     * title reads a different resource field from status_title and confirmation_info_title, so the
     * short name cannot stand in for either of them.
     */
    public static final int title = com.uma.musicvl.R.id.vk_confirm_title;
    public static final int user_avatar_shimmer = com.uma.musicvl.R.id.vk_confirm_user_avatar_shimmer;
    public static final int user_city = com.uma.musicvl.R.id.vk_confirm_user_city;
    public static final int user_shimmer_container = com.uma.musicvl.R.id.vk_confirm_user_shimmer_container;
    public static final int username = com.uma.musicvl.R.id.vk_confirm_username;
    public static final int username_shimmer = com.uma.musicvl.R.id.vk_confirm_username_shimmer;
    public static final int confirmation_info_subtitle = com.uma.musicvl.R.id.vk_confirm_confirmation_info_subtitle;
    public static final int confirmation_info_title = com.uma.musicvl.R.id.vk_confirm_confirmation_info_title;
}
