/*
 * Holds two groups of shared data: int constants whose values run from 0 to 35, and int arrays of
 * large values. The class has no methods. The int constants are compile-time constants, so their
 * values are copied into each class that uses them, and such classes must be recompiled after a
 * change. The arrays are built once when the class is initialized and are read at run time.
 */
package unnamed;

public final class StyleableIds2 {
    /**
     * slotN and slotA through slotK give one name per value from 0 to 11: slotN is 0, and slotA to
     * slotK count up from 1.
     */
    public static final int slotA = 1;
    /**
     * The 0-suffixed names slotLowerM0 to slotLowerZ0 and slotA0 to slotV0 together cover 0 to 35
     * with no gap and no repeat. slotLowerM0 is 0, slotLowerZ0 is 13, slotA0 continues at 14 and
     * slotV0 ends at 35.
     */
    public static final int slotA0 = 14;
    /**
     * The 1-suffixed names count in two runs. slotA1 to slotH1 give 2 to 9, while slotJ1, slotK1
     * and then slotL1 to slotS1 restart at 0 and again reach 9, so equal values here are expected.
     */
    public static final int slotA1 = 2;
    public static final int slotB = 2;
    public static final int slotB0 = 15;
    public static final int slotB1 = 3;
    public static final int slotC = 3;
    public static final int slotC0 = 16;
    public static final int slotC1 = 4;
    public static final int slotD = 4;
    public static final int slotD0 = 17;
    public static final int slotD1 = 5;
    public static final int slotE = 5;
    public static final int slotE0 = 18;
    public static final int slotE1 = 6;
    public static final int slotF = 6;
    public static final int slotF0 = 19;
    public static final int slotF1 = 7;
    public static final int slotG = 7;
    public static final int slotG0 = 20;
    public static final int slotG1 = 8;
    public static final int slotH = 8;
    public static final int slotH0 = 21;
    public static final int slotH1 = 9;
    public static final int slotI = 9;
    public static final int slotI0 = 22;
    public static final int slotJ = 10;
    public static final int slotJ0 = 23;
    public static final int slotJ1 = 0;
    public static final int slotK = 11;
    public static final int slotK0 = 24;
    /**
     * Many names share one value; slotA, slotK1, slotX and slotZ0 are all 1, for example. Two such
     * names cannot both be case labels in one switch, because the compiler rejects duplicate case
     * labels.
     */
    public static final int slotK1 = 1;
    public static final int slotL0 = 25;
    public static final int slotL1 = 2;
    public static final int slotM0 = 26;
    public static final int slotM1 = 3;
    public static final int slotN = 0;
    public static final int slotN0 = 27;
    public static final int slotN1 = 4;
    public static final int slotO0 = 28;
    public static final int slotO1 = 5;
    public static final int slotP0 = 29;
    public static final int slotP1 = 6;
    public static final int slotQ0 = 30;
    public static final int slotQ1 = 7;
    public static final int slotR0 = 31;
    public static final int slotR1 = 8;
    public static final int slotS0 = 32;
    public static final int slotS1 = 9;
    public static final int slotT0 = 33;
    public static final int slotU0 = 34;
    public static final int slotV0 = 35;
    /**
     * slotW to slotZ give 0 to 3. This run is separate from the slotA group, which also starts at
     * 0 with slotN.
     */
    public static final int slotW = 0;
    public static final int slotX = 1;
    public static final int slotY = 2;
    public static final int slotY0 = 0;
    public static final int slotZ = 3;
    public static final int slotZ0 = 1;

    /**
     * slotLowerA0 is 4, following slotLowerF0 to slotLowerI0, which take 0 to 3.
     */
    public static final int slotLowerA0 = 4;

    /**
     * slotLowerY1, slotLowerZ1, slotLowerA1 and slotLowerB1 run from 0 to 3. slotLowerD1 and
     * slotLowerE1 are 1 and 2, and slotLowerG1 and slotLowerH1 are 2 and 3.
     */
    public static final int slotLowerA1 = 2;

    public static final int slotLowerB1 = 3;

    public static final int slotLowerD1 = 1;

    public static final int slotLowerE1 = 2;

    public static final int slotLowerF0 = 0;

    public static final int slotLowerG0 = 1;

    public static final int slotLowerG1 = 2;

    public static final int slotLowerH = 0;

    public static final int slotLowerH0 = 2;

    public static final int slotLowerH1 = 3;

    public static final int slotLowerI0 = 3;

    /**
     * The plain lower names slotLowerL, slotLowerN, slotLowerP, slotLowerZ, slotLowerY and
     * slotLowerU take 0 to 5 in that order. slotLowerH and slotLowerT also hold 0.
     */
    public static final int slotLowerL = 0;

    public static final int slotLowerM0 = 0;

    public static final int slotLowerN = 1;

    public static final int slotLowerN0 = 1;

    /**
     * slotLowerN1 to slotLowerS1 count from 1 to 6 in step with their letters.
     */
    public static final int slotLowerN1 = 1;

    public static final int slotLowerO0 = 2;

    public static final int slotLowerO1 = 2;

    public static final int slotLowerP = 2;

    public static final int slotLowerP0 = 3;

    public static final int slotLowerP1 = 3;

    public static final int slotLowerQ0 = 4;

    public static final int slotLowerQ1 = 4;

    public static final int slotLowerR0 = 5;

    public static final int slotLowerR1 = 5;

    public static final int slotLowerS0 = 6;

    public static final int slotLowerS1 = 6;

    public static final int slotLowerT = 0;

    public static final int slotLowerT0 = 7;

    public static final int slotLowerU = 5;

    public static final int slotLowerU0 = 8;

    public static final int slotLowerV0 = 9;

    public static final int slotLowerW0 = 10;

    public static final int slotLowerX0 = 11;

    public static final int slotLowerY = 4;

    public static final int slotLowerY0 = 12;

    public static final int slotLowerY1 = 0;

    public static final int slotLowerZ = 3;

    public static final int slotLowerZ0 = 13;

    public static final int slotLowerZ1 = 1;

    /**
     * Holds 29 values in ascending order with no repeats, so a new value has to go in its sorted
     * place to keep that order. It shares a run of six consecutive values with idsBigU1.
     */
    public static final int[] idsS = { 2130968653, 2130968660, 2130968661, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886,
    2130968925, 2130968952, 2130968953, 2130968986, 2130969103, 2130969110, 2130969118, 2130969119, 2130969123, 2130969143, 2130969168, 2130969298,
    2130969438, 2130969497, 2130969515, 2130969516, 2130969651, 2130969655, 2130969844, 2130969857 };

    /**
     * idsNew3's only value is also the first element of idsDo2 and idsBigT. Sharing a value does
     * not share the array; each one is a separate object.
     */
    public static final int[] idsNew3 = { 16842931 };

    public static final int[] idsB = { 16843071 };

    /**
     * idsD has length 0, so any index throws ArrayIndexOutOfBoundsException and a loop over it
     * runs zero times.
     */
    public static final int[] idsD = new int[0];

    /**
     * Five of these six values also appear in idsS; the third does not.
     */
    public static final int[] idsIf3 = { 2130968653, 2130968660, 2130968818, 2130969103, 2130969655, 2130969857 };

    public static final int[] idsV = { 2130969013, 2130969149 };

    public static final int[] idsTry2 = { 16842994, 2130968721, 2130968722, 2130969286, 2130969287, 2130969431, 2130969588, 2130969600 };

    /**
     * idsX holds the same six values as idsU1, but they are separate arrays. Arrays.equals reports
     * them equal and == does not, and a write to one is not seen in the other.
     */
    public static final int[] idsX = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    public static final int[] idsM = { 16842960, 16843161 };

    public static final int[] idsR = { 16843161, 16843849, 16843850, 16843851 };

    public static final int[] idsFor2 = { 16843033, 2130969620, 2130969842, 2130969843 };

    public static final int[] idsF = { 16843074, 2130969837, 2130969838, 2130969839 };

    public static final int[] idsQ = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

    /**
     * Holds 22 values. The first matches idsQ's first, and the last four match the last four of
     * idsBigT1.
     */
    public static final int[] idsA = { 16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968965, 2130968966, 2130968967,
    2130968968, 2130968970, 2130968971, 2130968972, 2130968973, 2130968990, 2130969045, 2130969076, 2130969085, 2130969198, 2130969279, 2130969705,
    2130969760 };

    /**
     * The longest array in the class. Its values ascend without repeats, so an insertion belongs
     * at its sorted place.
     */
    public static final int[] idsC = { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
    2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
    2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
    2130968611, 2130968615, 2130968619, 2130968620, 2130968621, 2130968622, 2130968645, 2130968694, 2130968714, 2130968715, 2130968716, 2130968717,
    2130968718, 2130968724, 2130968725, 2130968767, 2130968776, 2130968831, 2130968832, 2130968833, 2130968835, 2130968836, 2130968837, 2130968838,
    2130968855, 2130968857, 2130968868, 2130968896, 2130968943, 2130968948, 2130968949, 2130968955, 2130968960, 2130968977, 2130968978, 2130968982,
    2130968983, 2130968985, 2130969118, 2130969137, 2130969282, 2130969283, 2130969284, 2130969285, 2130969288, 2130969289, 2130969290, 2130969291,
    2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969470, 2130969471, 2130969472, 2130969496, 2130969498, 2130969523, 2130969525,
    2130969526, 2130969527, 2130969562, 2130969565, 2130969567, 2130969568, 2130969611, 2130969612, 2130969669, 2130969728, 2130969730, 2130969731,
    2130969732, 2130969734, 2130969735, 2130969736, 2130969737, 2130969748, 2130969749, 2130969859, 2130969860, 2130969863, 2130969864, 2130969913,
    2130970366, 2130970367, 2130970368, 2130970369, 2130970370, 2130970371, 2130970372, 2130970373, 2130970374, 2130970375 };

    public static final int[] idsK = { 16843534, 2130969567 };

    public static final int[] idsG = { 2130968626 };

    public static final int[] idsW = { 16843247, 16843248, 16843249, 2130968951, 2130969661, 2130969662 };

    public static final int[] idsE = { 16843173, 16843551, 16844359, 2130968627, 2130969194 };

    public static final int[] idsI = { 16843015, 2130968719, 2130968726, 2130968727 };

    public static final int[] idsO = { 2130969193, 2130969638 };

    public static final int[] idsDo2 = { 16842931, 2130969207, 2130969208, 2130969209, 2130969258, 2130969268, 2130969269 };

    public static final int[] idsJ = { 16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968944, 2130968945, 2130968946, 2130968950,
    2130969441, 2130969499 };

    public static final int[] idsBigL = { 2130968640, 2130968641, 2130968670, 2130968830, 2130968969, 2130969095, 2130969610, 2130969825 };

    public static final int[] idsBigM = { 2130969905 };

    public static final int[] idsBigO = { 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083 };

    public static final int[] idsBigP = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969075, 2130969084, 2130969085, 2130969086, 2130969891 };

    public static final int[] idsBigQ = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
    16844050, 16844051 };

    public static final int[] idsBigR = { 16843173, 16844052 };

    public static final int[] idsBigS = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968953, 2130968958, 2130969385, 2130969583 };

    public static final int[] idsBigT = { 16842931, 16842996, 16842997, 16843137 };

    public static final int[] idsBigU = { 16843436, 16843437 };

    /**
     * idsBigV is idsLowerE0 with one more value at the end, and that last value is also idsBigM's
     * only element.
     */
    public static final int[] idsBigV = { 16842930, 16843256, 2130969003, 2130969004, 2130969905 };

    public static final int[] idsLowerB0 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    /**
     * Holds 23 values; five of its first seven also appear in idsLowerB0.
     */
    public static final int[] idsLowerC0 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235,
    16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130968880, 2130969130, 2130969131, 2130969447, 2130969581,
    2130969866 };

    public static final int[] idsLowerD0 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969513, 2130969644 };

    public static final int[] idsLowerE0 = { 16842930, 16843256, 2130969003, 2130969004 };

    public static final int[] idsLowerJ0 = { 16843126, 16843465, 2130969457 };

    public static final int[] idsLowerK0 = { 2130969631 };

    /**
     * Holds 36 values, ascending without repeats.
     */
    public static final int[] idsLowerL0 = { 16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243,
    16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968623, 2130968625, 2130968937, 2130968941, 2130968991, 2130968993, 2130969089,
    2130969123, 2130969128, 2130969155, 2130969190, 2130969203, 2130969455, 2130969485, 2130969566, 2130969579, 2130969602, 2130969660, 2130969844,
    2130970365 };

    /**
     * idsBigW0 and idsBigX0 hold the same four values as separate arrays, so changing one leaves
     * the other as it is.
     */
    public static final int[] idsBigW0 = { 16842994, 16843049, 16843050, 2130968624 };

    public static final int[] idsBigX0 = { 16842994, 16843049, 16843050, 2130968624 };

    public static final int[] idsC1 = { 16843239, 2130969150, 2130969456 };

    public static final int[] idsF1 = { 16843039, 16843040, 2130969379, 2130969384 };

    public static final int[] idsI1 = { 2130968763, 2130968947, 2130968979, 2130968984, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505,
    2130969506, 2130969507, 2130969508, 2130969509, 2130969564, 2130969667, 2130969668 };

    public static final int[] idsJ1 = { 2130969461, 2130969467 };

    public static final int[] idsK1 = { 16842948, 16842987, 16842993, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969206,
    2130969540, 2130969609, 2130969621 };

    public static final int[] idsL1 = { 16842970, 16843039, 16843296, 16843364, 2130968811, 2130968871, 2130968935, 2130969097, 2130969132, 2130969203,
    2130969520, 2130969521, 2130969560, 2130969561, 2130969650, 2130969659, 2130970357 };

    public static final int[] idsM1 = { 16842994, 16843062, 2130968618, 2130969389, 2130969563, 2130969586, 2130969902 };

    public static final int[] idsT1 = { 16842930, 16843126, 16843131, 16843362, 2130969497 };

    public static final int[] idsU1 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    /**
     * idsV1's single value is also the first element of idsR and the second of idsM.
     */
    public static final int[] idsV1 = { 16843161 };

    public static final int[] idsW1 = { 16843044, 16843045, 16843074, 2130969587, 2130969614, 2130969665, 2130969666, 2130969670, 2130969831, 2130969832,
    2130969833, 2130969873, 2130969880, 2130969881 };

    /**
     * idsX1 and idsBigI1 are likewise equal in content but distinct objects.
     */
    public static final int[] idsX1 = { 16843247, 16843248, 16843249, 16843627, 16843628, 2130968951, 2130969661, 2130969662, 2130969671, 2130969672 };

    public static final int[] idsBigI1 = { 16843247, 16843248, 16843249, 16843627, 16843628, 2130968951, 2130969661, 2130969662, 2130969671, 2130969672 };

    public static final int[] idsBigT1 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
    16843692, 16844165, 2130969076, 2130969085, 2130969705, 2130969760 };

    /**
     * Holds 30 values in ascending order, and shares six consecutive values with idsS.
     */
    public static final int[] idsBigU1 = { 16842927, 16843072, 2130968720, 2130968819, 2130968820, 2130968881, 2130968882, 2130968883, 2130968884,
    2130968885, 2130968886, 2130969298, 2130969299, 2130969377, 2130969386, 2130969435, 2130969436, 2130969497, 2130969651, 2130969653, 2130969654,
    2130969844, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969855, 2130969856 };

    public static final int[] idsBigV1 = { 16842752, 16842970, 2130969463, 2130969466, 2130969770 };

    public static final int[] idsBigW1 = { 16842964, 2130968662, 2130968663 };

    /**
     * Like every array here except idsD, idsBigX1 is non-empty. Its first value is also the first
     * element of idsM.
     */
    public static final int[] idsBigX1 = { 16842960, 16842994, 16842995 };
}
