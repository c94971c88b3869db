/*
 * Holds fixed integer tables, each under its own name, plus named index constants from 0 to 16.
 * Nothing here is computed: every value is a literal. Each array lists its values in ascending
 * order, so an entry's position follows from that order. A value can appear in several arrays at
 * different positions, so a position only has meaning together with the array it came from.
 */
package unnamed;

public final class StyleableIds {
   /**
    * The index constants are declared out of order, but each one equals the number in its name.
    * They cover positions 0 through 16 only, so longer arrays such as ActionBar, with 29 entries,
    * have positions with no named constant.
    */
   public static final int INDEX_TWO = 2;
   public static final int INDEX_THREE = 3;
   public static final int INDEX_FOUR = 4;
   public static final int INDEX_FIVE = 5;
   public static final int INDEX_SIX = 6;
   public static final int INDEX_SEVEN = 7;
   public static final int INDEX_EIGHT = 8;
   public static final int INDEX_NINE = 9;
   public static final int INDEX_TEN = 10;
   public static final int INDEX_ELEVEN = 11;
   public static final int INDEX_TWELVE = 12;
   public static final int INDEX_THIRTEEN = 13;
   public static final int INDEX_FOURTEEN = 14;
   public static final int INDEX_FIFTEEN = 15;
   public static final int INDEX_SIXTEEN = 16;
   public static final int INDEX_ZERO = 0;
   public static final int INDEX_ONE = 1;
   /**
    * Twenty-nine entries. Inserting or removing one shifts every later position, so any code that
    * reads this array by index has to change with it.
    */
   public static final int[] ActionBar = new int[]{2130968653, 2130968660, 2130968661, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968925, 2130968952, 2130968953, 2130968986, 2130969103, 2130969110, 2130969118, 2130969119, 2130969123, 2130969143, 2130969168, 2130969298, 2130969438, 2130969497, 2130969515, 2130969516, 2130969651, 2130969655, 2130969844, 2130969857};
   /**
    * The same single value also appears first in LayoutGravityParams and in LinearLayoutParams, at
    * position 0 in each.
    */
   public static final int[] ColorStateListItem = new int[]{16842931};
   /**
    * final fixes only the array reference. The element can still be overwritten, and every reader
    * of Color would then see the change.
    */
   public static final int[] Color = new int[]{16843071};
   /**
    * Zero-length array: any index into it, even 0, throws ArrayIndexOutOfBoundsException.
    */
   public static final int[] ColorStateListState = new int[0];
   /**
    * Shares its first two values with ActionBar, also at positions 0 and 1, but differs from
    * position 2 onward.
    */
   public static final int[] ActionMode = new int[]{2130968653, 2130968660, 2130968818, 2130969103, 2130969655, 2130969857};
   public static final int[] AnimatedStateListDrawableItem = new int[]{2130969013, 2130969149};
   public static final int[] ExtendedFloatingActionButton = new int[]{16842994, 2130968721, 2130968722, 2130969286, 2130969287, 2130969431, 2130969588, 2130969600};
   /**
    * Holds the same six values, in the same order, as StateListDrawable. They are separate array
    * objects, so a write to one does not reach the other.
    */
   public static final int[] AnimatedStateListDrawableTransition = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   /**
    * Position depends on the array: 16843161 sits at position 1 here, but at position 0 in
    * FlexboxLayout_Layout and in StateListDrawableItem.
    */
   public static final int[] FontFamilyFont = new int[]{16842960, 16843161};
   public static final int[] FlexboxLayout_Layout = new int[]{16843161, 16843849, 16843850, 16843851};
   public static final int[] AppCompatEmojiHelper = new int[]{16843033, 2130969620, 2130969842, 2130969843};
   public static final int[] AppCompatEmojiTextHelper = new int[]{16843074, 2130969837, 2130969838, 2130969839};
   public static final int[] IncludeFontPadding = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   public static final int[] TextViewCompat = new int[]{16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968965, 2130968966, 2130968967, 2130968968, 2130968970, 2130968971, 2130968972, 2130968973, 2130968990, 2130969045, 2130969076, 2130969085, 2130969198, 2130969279, 2130969705, 2130969760};
   /**
    * With more than a hundred entries, most positions in this table lie beyond the named index
    * constants, which stop at 16.
    */
   public static final int[] WindowTheme = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968619, 2130968620, 2130968621, 2130968622, 2130968645, 2130968694, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968724, 2130968725, 2130968767, 2130968776, 2130968831, 2130968832, 2130968833, 2130968835, 2130968836, 2130968837, 2130968838, 2130968855, 2130968857, 2130968868, 2130968896, 2130968943, 2130968948, 2130968949, 2130968955, 2130968960, 2130968977, 2130968978, 2130968982, 2130968983, 2130968985, 2130969118, 2130969137, 2130969282, 2130969283, 2130969284, 2130969285, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969470, 2130969471, 2130969472, 2130969496, 2130969498, 2130969523, 2130969525, 2130969526, 2130969527, 2130969562, 2130969565, 2130969567, 2130969568, 2130969611, 2130969612, 2130969669, 2130969728, 2130969730, 2130969731, 2130969732, 2130969734, 2130969735, 2130969736, 2130969737, 2130969748, 2130969749, 2130969859, 2130969860, 2130969863, 2130969864, 2130969913, 2130970366, 2130970367, 2130970368, 2130970369, 2130970370, 2130970371, 2130970372, 2130970373, 2130970374, 2130970375};
   /**
    * Single-entry array, so only index 0 is valid.
    */
   public static final int[] Attrs_7f040032 = new int[]{2130968626};
   public static final int[] ColorStateListItemCompat = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969194};
   public static final int[] CompoundButtonCompat = new int[]{16843015, 2130968719, 2130968726, 2130968727};
   public static final int[] Attrs_7f040269 = new int[]{2130969193, 2130969638};
   public static final int[] LayoutGravityParams = new int[]{16842931, 2130969207, 2130969208, 2130969209, 2130969258, 2130969268, 2130969269};
   public static final int[] Attrs_7f040040 = new int[]{2130968640, 2130968641, 2130968670, 2130968830, 2130968969, 2130969095, 2130969610, 2130969825};
   public static final int[] Attrs_7f0401f5 = new int[]{2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
   public static final int[] FontFamilyFontCompat = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969075, 2130969084, 2130969085, 2130969086, 2130969891};
   public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static final int[] GradientColorItem = new int[]{16843173, 16844052};
   public static final int[] LinearLayoutCompat = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968953, 2130968958, 2130969385, 2130969583};
   public static final int[] LinearLayoutParams = new int[]{16842931, 16842996, 16842997, 16843137};
   public static final int[] ListPopupWindow = new int[]{16843436, 16843437};
   public static final int[] Attrs_7f0402d5 = new int[]{2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317};
   public static final int[] MenuGroup = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   /**
    * MenuItem and MenuGroup share several values at different positions. For example, 16843230 and
    * 16843231 are at positions 3 and 4 in MenuGroup but at positions 5 and 6 here.
    */
   public static final int[] MenuItem = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130968880, 2130969130, 2130969131, 2130969447, 2130969581, 2130969866};
   public static final int[] MenuView = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969513, 2130969644};
   public static final int[] PopupWindow = new int[]{16843126, 16843465, 2130969457};
   public static final int[] Attrs_7f04041f = new int[]{2130969631};
   public static final int[] Attrs_7f040375 = new int[]{2130969461, 2130969467};
   public static final int[] SearchView = new int[]{16842970, 16843039, 16843296, 16843364, 2130968811, 2130968871, 2130968935, 2130969097, 2130969132, 2130969203, 2130969520, 2130969521, 2130969560, 2130969561, 2130969650, 2130969659, 2130970357};
   public static final int[] Spinner = new int[]{16842930, 16843126, 16843131, 16843362, 2130969497};
   public static final int[] StateListDrawable = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static final int[] StateListDrawableItem = new int[]{16843161};
   public static final int[] SwitchCompat = new int[]{16843044, 16843045, 16843074, 2130969587, 2130969614, 2130969665, 2130969666, 2130969670, 2130969831, 2130969832, 2130969833, 2130969873, 2130969880, 2130969881};
   /**
    * The last four values, at positions 12 to 15 here, also occur in TextViewCompat, but there
    * they sit at positions 16, 17, 20 and 21.
    */
   public static final int[] ThemeEnforcement = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969076, 2130969085, 2130969705, 2130969760};
   /**
    * Six consecutive values here, at positions 5 to 10, match ActionBar's entries at positions 3
    * to 8.
    */
   public static final int[] Toolbar = new int[]{16842927, 16843072, 2130968720, 2130968819, 2130968820, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969298, 2130969299, 2130969377, 2130969386, 2130969435, 2130969436, 2130969497, 2130969651, 2130969653, 2130969654, 2130969844, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969855, 2130969856};
   public static final int[] ViewAttrs = new int[]{16842752, 16842970, 2130969463, 2130969466, 2130969770};
   /**
    * Three entries, so the valid indexes are 0 to 2. INDEX_THREE and every higher constant overrun
    * it.
    */
   public static final int[] ActionBarLayout_navigationMode = new int[]{16842964, 2130968662, 2130968663};
   public static final int[] ViewStub = new int[]{16842960, 16842994, 16842995};
}
