/*
 * Holds a fixed table of named int constants and int arrays that other code reads by name; the
 * class has no methods, so nothing here computes, checks or orders how they are used. The single
 * constants are small, from 0 to 64, and many names share a value: ID_A1, ID_A6 and ID_I all hold
 * 9. Each non-empty array lists its values in strictly rising order with no repeats. Many arrays
 * share entries, and a few have identical contents, yet every field refers to its own array
 * object.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed. With no constructor declared, Java still supplies a
 * public no-argument one, but an instance adds nothing because every member is static.
 */
public final class ResourceIds5 {

    /**
     * The bare capital names rise by one from ID_A = 1 to ID_K = 11. They start over at ID_O = 0
     * and ID_P = 1, then again at ID_R = 0 up to ID_Z = 8, and L, M, N and Q have none. These are
     * constant variables, so code that reads one keeps the value it was compiled with, and a
     * changed value reaches it only after that code is rebuilt.
     */
    public static final int ID_A = 1;

    /**
     * Capital names ending in 0 climb by one from A0 = 15 to W0 = 37, then jump to X0 = 39. No
     * capital name ending in 0 holds 38, and the run ends at Z0 = 41.
     */
    public static final int ID_A0 = 15;

    /**
     * Capital names ending in 1 climb by one from A1 = 9 to N1 = 22. There is no O1, and the run
     * restarts at P1 = 0 and Q1 = 1.
     */
    public static final int ID_A1 = 9;

    /**
     * Capital names ending in 3 form short runs that mostly restart at zero: A3 8 and B3 9, E3 0
     * and F3 1, I3 0 and J3 1, L3 0 and M3 1, O3 0 to Q3 2, S3 0 to U3 2, and X3 0 to Z3 2.
     */
    public static final int ID_A3 = 8;

    /**
     * Capital names ending in 4 go from A4 = 10 to D4 = 13, then appear only as M4 = 0, S4 = 0 and
     * a run from V4 = 0 to Z4 = 4.
     */
    public static final int ID_A4 = 10;

    /**
     * Capital names ending in 5 cover the whole alphabet with no gap or repeat. A5 is 0 and each
     * next letter adds one, so Z5 is 25.
     */
    public static final int ID_A5 = 0;

    /**
     * Capital names ending in 6 also cover A to Z without a gap, from 9 here to Z6 = 34. ID_A6,
     * ID_A1 and ID_I all equal 9, so no two of them can be case labels in one switch, since Java
     * rejects duplicate constant labels.
     */
    public static final int ID_A6 = 9;

    /**
     * A7 = 63 and B7 = 64 are the largest single constants in the class. They follow on from the
     * lowercase names ending in 7, which stop at z7 = 62.
     */
    public static final int ID_A7 = 63;

    public static final int ID_B = 2;

    public static final int ID_B0 = 16;

    public static final int ID_B1 = 10;

    public static final int ID_B3 = 9;

    public static final int ID_B4 = 11;

    public static final int ID_B5 = 1;

    public static final int ID_B6 = 10;

    public static final int ID_B7 = 64;

    public static final int ID_C = 3;

    public static final int ID_C0 = 17;

    public static final int ID_C1 = 11;

    public static final int ID_C4 = 12;

    public static final int ID_C5 = 2;

    public static final int ID_C6 = 11;

    public static final int ID_D = 4;

    public static final int ID_D0 = 18;

    public static final int ID_D1 = 12;

    public static final int ID_D4 = 13;

    public static final int ID_D5 = 3;

    public static final int ID_D6 = 12;

    /**
     * The capital names ending in 7 restart here with D7 0, E7 1 and F7 2, so, taken with A7 and
     * B7 above, they do not form one rising run.
     */
    public static final int ID_D7 = 0;

    public static final int ID_E = 5;

    public static final int ID_E0 = 19;

    public static final int ID_E1 = 13;

    /**
     * E3 holds 0, as do I3, L3, O3, S3 and X3. Code that maps a value back to a name cannot tell
     * these apart.
     */
    public static final int ID_E3 = 0;

    public static final int ID_E5 = 4;

    public static final int ID_E6 = 13;

    public static final int ID_E7 = 1;

    public static final int ID_F = 6;

    public static final int ID_F0 = 20;

    public static final int ID_F1 = 14;

    public static final int ID_F3 = 1;

    public static final int ID_F5 = 5;

    public static final int ID_F6 = 14;

    public static final int ID_F7 = 2;

    public static final int ID_G = 7;

    public static final int ID_G0 = 21;

    public static final int ID_G1 = 15;

    public static final int ID_G5 = 6;

    public static final int ID_G6 = 15;

    public static final int ID_H = 8;

    public static final int ID_H0 = 22;

    public static final int ID_H1 = 16;

    public static final int ID_H5 = 7;

    public static final int ID_H6 = 16;

    public static final int ID_I = 9;

    public static final int ID_I0 = 23;

    public static final int ID_I1 = 17;

    public static final int ID_I3 = 0;

    public static final int ID_I5 = 8;

    public static final int ID_I6 = 17;

    public static final int ID_J = 10;

    public static final int ID_J0 = 24;

    public static final int ID_J1 = 18;

    /**
     * J2 stands alone at 0. The capital names ending in 2 then restart at L2 = 0 and rise by one
     * to Z2 = 14, so J2 and L2 share a value.
     */
    public static final int ID_J2 = 0;

    public static final int ID_J3 = 1;

    public static final int ID_J5 = 9;

    public static final int ID_J6 = 18;

    public static final int ID_K = 11;

    public static final int ID_K0 = 25;

    public static final int ID_K1 = 19;

    public static final int ID_K5 = 10;

    public static final int ID_K6 = 19;

    public static final int ID_L0 = 26;

    public static final int ID_L1 = 20;

    public static final int ID_L2 = 0;

    public static final int ID_L3 = 0;

    public static final int ID_L5 = 11;

    public static final int ID_L6 = 20;

    public static final int ID_M0 = 27;

    public static final int ID_M1 = 21;

    public static final int ID_M2 = 1;

    public static final int ID_M3 = 1;

    /**
     * M4 and S4 are single capital names ending in 4, both 0, and the same value opens the V4 to
     * Z4 run.
     */
    public static final int ID_M4 = 0;

    public static final int ID_M5 = 12;

    public static final int ID_M6 = 21;

    public static final int ID_N0 = 28;

    public static final int ID_N1 = 22;

    public static final int ID_N2 = 2;

    public static final int ID_N5 = 13;

    public static final int ID_N6 = 22;

    /**
     * The bare capital run restarts here at 0 after ID_K = 11. ID_O and ID_R both hold 0, and ID_P
     * and ID_S both hold 1.
     */
    public static final int ID_O = 0;

    public static final int ID_O0 = 29;

    public static final int ID_O2 = 3;

    public static final int ID_O3 = 0;

    public static final int ID_O5 = 14;

    public static final int ID_O6 = 23;

    public static final int ID_P = 1;

    public static final int ID_P0 = 30;

    public static final int ID_P1 = 0;

    public static final int ID_P2 = 4;

    public static final int ID_P3 = 1;

    public static final int ID_P5 = 15;

    public static final int ID_P6 = 24;

    public static final int ID_Q0 = 31;

    public static final int ID_Q1 = 1;

    public static final int ID_Q2 = 5;

    public static final int ID_Q3 = 2;

    public static final int ID_Q5 = 16;

    public static final int ID_Q6 = 25;

    public static final int ID_R = 0;

    public static final int ID_R0 = 32;

    public static final int ID_R2 = 6;

    public static final int ID_R5 = 17;

    public static final int ID_R6 = 26;

    public static final int ID_S = 1;

    public static final int ID_S0 = 33;

    public static final int ID_S2 = 7;

    public static final int ID_S3 = 0;

    public static final int ID_S4 = 0;

    public static final int ID_S5 = 18;

    public static final int ID_S6 = 27;

    public static final int ID_T = 2;

    public static final int ID_T0 = 34;

    public static final int ID_T2 = 8;

    public static final int ID_T3 = 1;

    public static final int ID_T5 = 19;

    public static final int ID_T6 = 28;

    public static final int ID_U = 3;

    public static final int ID_U0 = 35;

    public static final int ID_U2 = 9;

    public static final int ID_U3 = 2;

    public static final int ID_U5 = 20;

    public static final int ID_U6 = 29;

    public static final int ID_V = 4;

    public static final int ID_V0 = 36;

    public static final int ID_V2 = 10;

    public static final int ID_V4 = 0;

    public static final int ID_V5 = 21;

    public static final int ID_V6 = 30;

    public static final int ID_W = 5;

    public static final int ID_W0 = 37;

    public static final int ID_W2 = 11;

    public static final int ID_W4 = 1;

    public static final int ID_W5 = 22;

    public static final int ID_W6 = 31;

    public static final int ID_X = 6;

    /**
     * X0 skips 38, so the capital names ending in 0 keep a gap between W0 = 37 and here.
     */
    public static final int ID_X0 = 39;

    public static final int ID_X2 = 12;

    public static final int ID_X3 = 0;

    public static final int ID_X4 = 2;

    public static final int ID_X5 = 23;

    public static final int ID_X6 = 32;

    public static final int ID_Y = 7;

    public static final int ID_Y0 = 40;

    public static final int ID_Y2 = 13;

    public static final int ID_Y3 = 1;

    public static final int ID_Y4 = 3;

    public static final int ID_Y5 = 24;

    public static final int ID_Y6 = 33;

    public static final int ID_Z = 8;

    public static final int ID_Z0 = 41;

    public static final int ID_Z2 = 14;

    public static final int ID_Z3 = 2;

    public static final int ID_Z4 = 4;

    public static final int ID_Z5 = 25;

    public static final int ID_Z6 = 34;

    /**
     * The bare lowercase names follow no single run: a 2, c 3, f 0, g 6, k 4, l 0, p 0, q 1, t 5,
     * w 7, y 2, z 1. Several repeat, such as f, l and p, which all hold 0.
     */
    public static final int ID_a = 2;

    /**
     * Lowercase names ending in 0 rise by one from a0 = 9 to i0 = 17. A second run starts at m0 =
     * 0 and n0 = 1, skips 2 at o0 = 3, and then rises by one to z0 = 14.
     */
    public static final int ID_a0 = 9;

    /**
     * Lowercase names ending in 3 go a3 15, b3 16, then c3 19 and d3 20, leaving 17 and 18 unused.
     * Further runs start at f3 = 0, at j3 = 1 and at s3 = 0.
     */
    public static final int ID_a3 = 15;

    /**
     * Lowercase names ending in 5 run from a5 = 5 to e5 = 9. A second run goes from j5 = 0 to q5 =
     * 7, so a5 and o5 both hold 5.
     */
    public static final int ID_a5 = 5;

    /**
     * Lowercase names ending in 7 rise by one from a7 = 35 to t7 = 54. They skip 55 and 56 at u7 =
     * 57, reach z7 = 62, and the capital A7 and B7 continue at 63 and 64.
     */
    public static final int ID_a7 = 35;

    public static final int ID_b0 = 10;

    /**
     * Lowercase names ending in 1 form four runs, each starting at zero: b1 0 to h1 6, k1 0 and l1
     * 1, n1 0 to p1 2, and r1 0 to z1 8.
     */
    public static final int ID_b1 = 0;

    public static final int ID_b3 = 16;

    public static final int ID_b5 = 6;

    /**
     * Lowercase names ending in 6 run from b6 = 0 to l6 = 10, then m6 = 12 and n6 = 14 leave 11
     * and 13 unused. They restart at p6 = 0, and again at r6 = 0 up to z6 = 8.
     */
    public static final int ID_b6 = 0;

    public static final int ID_b7 = 36;

    public static final int ID_c = 3;

    public static final int ID_c0 = 11;

    public static final int ID_c1 = 1;

    public static final int ID_c3 = 19;

    public static final int ID_c5 = 7;

    public static final int ID_c6 = 1;

    public static final int ID_c7 = 37;

    public static final int ID_d0 = 12;

    public static final int ID_d1 = 2;

    public static final int ID_d3 = 20;

    public static final int ID_d5 = 8;

    public static final int ID_d6 = 2;

    public static final int ID_d7 = 38;

    public static final int ID_e0 = 13;

    public static final int ID_e1 = 3;

    /**
     * Lowercase names ending in 2 form short runs from zero: e2 and f2, i2 alone, k2 and l2, and
     * p2 to r2.
     */
    public static final int ID_e2 = 0;

    public static final int ID_e5 = 9;

    public static final int ID_e6 = 3;

    public static final int ID_e7 = 39;

    public static final int ID_f = 0;

    public static final int ID_f0 = 14;

    public static final int ID_f1 = 4;

    public static final int ID_f2 = 1;

    public static final int ID_f3 = 0;

    public static final int ID_f6 = 4;

    public static final int ID_f7 = 40;

    public static final int ID_g = 6;

    public static final int ID_g0 = 15;

    public static final int ID_g1 = 5;

    public static final int ID_g3 = 1;

    public static final int ID_g6 = 5;

    public static final int ID_g7 = 41;

    public static final int ID_h0 = 16;

    public static final int ID_h1 = 6;

    public static final int ID_h3 = 2;

    public static final int ID_h6 = 6;

    public static final int ID_h7 = 42;

    public static final int ID_i0 = 17;

    public static final int ID_i2 = 0;

    public static final int ID_i6 = 7;

    public static final int ID_i7 = 43;

    public static final int ID_j3 = 1;

    public static final int ID_j5 = 0;

    public static final int ID_j6 = 8;

    public static final int ID_j7 = 44;

    public static final int ID_k = 4;

    public static final int ID_k1 = 0;

    public static final int ID_k2 = 0;

    public static final int ID_k3 = 2;

    /**
     * Lowercase names ending in 4 run from k4 = 0 to o4 = 4, then restart at q4 = 0 and rise by
     * one to z4 = 9.
     */
    public static final int ID_k4 = 0;

    public static final int ID_k5 = 1;

    public static final int ID_k6 = 9;

    public static final int ID_k7 = 45;

    public static final int ID_l = 0;

    public static final int ID_l1 = 1;

    public static final int ID_l2 = 1;

    public static final int ID_l3 = 3;

    public static final int ID_l4 = 1;

    public static final int ID_l5 = 2;

    public static final int ID_l6 = 10;

    public static final int ID_l7 = 46;

    public static final int ID_m0 = 0;

    public static final int ID_m3 = 4;

    public static final int ID_m4 = 2;

    public static final int ID_m5 = 3;

    public static final int ID_m6 = 12;

    public static final int ID_m7 = 47;

    public static final int ID_n0 = 1;

    public static final int ID_n1 = 0;

    /**
     * n3 = 6 skips 5 after m3 = 4, then o3 to q3 continue by one to 9.
     */
    public static final int ID_n3 = 6;

    public static final int ID_n4 = 3;

    public static final int ID_n5 = 4;

    public static final int ID_n6 = 14;

    public static final int ID_n7 = 48;

    /**
     * o0 = 3 leaves 2 unused between n0 = 1 and here.
     */
    public static final int ID_o0 = 3;

    public static final int ID_o1 = 1;

    public static final int ID_o3 = 7;

    public static final int ID_o4 = 4;

    public static final int ID_o5 = 5;

    public static final int ID_o7 = 49;

    public static final int ID_p = 0;

    public static final int ID_p0 = 4;

    public static final int ID_p1 = 2;

    public static final int ID_p2 = 0;

    public static final int ID_p3 = 8;

    public static final int ID_p5 = 6;

    public static final int ID_p6 = 0;

    public static final int ID_p7 = 50;

    public static final int ID_q = 1;

    public static final int ID_q0 = 5;

    public static final int ID_q2 = 1;

    public static final int ID_q3 = 9;

    public static final int ID_q4 = 0;

    public static final int ID_q5 = 7;

    public static final int ID_q7 = 51;

    public static final int ID_r0 = 6;

    public static final int ID_r1 = 0;

    public static final int ID_r2 = 2;

    public static final int ID_r4 = 1;

    public static final int ID_r6 = 0;

    public static final int ID_r7 = 52;

    public static final int ID_s0 = 7;

    public static final int ID_s1 = 1;

    public static final int ID_s3 = 0;

    public static final int ID_s4 = 2;

    public static final int ID_s6 = 1;

    public static final int ID_s7 = 53;

    public static final int ID_t = 5;

    public static final int ID_t0 = 8;

    public static final int ID_t1 = 2;

    public static final int ID_t3 = 1;

    public static final int ID_t4 = 3;

    public static final int ID_t6 = 2;

    public static final int ID_t7 = 54;

    public static final int ID_u0 = 9;

    public static final int ID_u1 = 3;

    public static final int ID_u3 = 2;

    public static final int ID_u4 = 4;

    public static final int ID_u6 = 3;

    /**
     * u7 = 57 opens the gap left after t7 = 54.
     */
    public static final int ID_u7 = 57;

    public static final int ID_v0 = 10;

    public static final int ID_v1 = 4;

    public static final int ID_v3 = 3;

    public static final int ID_v4 = 5;

    public static final int ID_v6 = 4;

    public static final int ID_v7 = 58;

    public static final int ID_w = 7;

    public static final int ID_w0 = 11;

    public static final int ID_w1 = 5;

    public static final int ID_w3 = 4;

    public static final int ID_w4 = 6;

    public static final int ID_w6 = 5;

    public static final int ID_w7 = 59;

    public static final int ID_x0 = 12;

    public static final int ID_x1 = 6;

    public static final int ID_x3 = 5;

    public static final int ID_x4 = 7;

    public static final int ID_x6 = 6;

    public static final int ID_x7 = 60;

    public static final int ID_y = 2;

    public static final int ID_y0 = 13;

    public static final int ID_y1 = 7;

    public static final int ID_y3 = 6;

    public static final int ID_y4 = 8;

    public static final int ID_y6 = 7;

    public static final int ID_y7 = 61;

    public static final int ID_z = 1;

    public static final int ID_z0 = 14;

    public static final int ID_z1 = 8;

    public static final int ID_z3 = 7;

    public static final int ID_z4 = 9;

    public static final int ID_z6 = 8;

    public static final int ID_z7 = 62;

    /**
     * final fixes which array the field refers to, not its contents. An element can still be
     * assigned, and since every reader shares this one array, such a write is seen by all of them.
     * IDS_if_3 repeats five of these 29 values, and IDS_G7 repeats ten.
     */
    public static final int[] IDS_s = new int[] { 2130968653, 2130968660, 2130968661, 2130968881, 2130968882,
            2130968883, 2130968884, 2130968885, 2130968886, 2130968925, 2130968952, 2130968953, 2130968986,
            2130969103, 2130969110, 2130969118, 2130969119, 2130969123, 2130969143, 2130969168, 2130969298,
            2130969438, 2130969497, 2130969515, 2130969516, 2130969651, 2130969655, 2130969844, 2130969857 };

    /**
     * The one value here also opens IDS_Y1, IDS_D2 and IDS_F4. A one-element array has only index
     * 0, and any other index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] IDS_new_3 = new int[] { 16842931 };

    /**
     * Its only value also appears in IDS_k0, IDS_T1, IDS_U1, IDS_W1, IDS_q6 and IDS_H7.
     */
    public static final int[] IDS_b = new int[] { 16843071 };

    /**
     * Has length 0. A loop over it runs zero times, and reading any index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] IDS_d = new int[] {};

    /**
     * Every value except 2130968818 also appears in IDS_s.
     */
    public static final int[] IDS_if_3 = new int[] { 2130968653, 2130968660, 2130968818, 2130969103, 2130969655,
            2130969857 };

    public static final int[] IDS_v = new int[] { 2130969013, 2130969149 };

    /**
     * The values in this class fall into two bands, one near 16.8 million and one near 2.13
     * billion. Rising order puts the smaller band first in every array, so here 16842994 leads and
     * seven larger values follow.
     */
    public static final int[] IDS_try_2 = new int[] { 16842994, 2130968721, 2130968722, 2130969286, 2130969287,
            2130969431, 2130969588, 2130969600 };

    /**
     * Has the same six values as IDS_t5, but the two are separate objects. == between them is
     * false while Arrays.equals is true, and a write to one does not change the other.
     */
    public static final int[] IDS_x = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    /**
     * 16843161 is shared with IDS_r and is the single value of IDS_u5.
     */
    public static final int[] IDS_m = new int[] { 16842960, 16843161 };

    /**
     * The last three values are consecutive, 16843849 to 16843851.
     */
    public static final int[] IDS_r = new int[] { 16843161, 16843849, 16843850, 16843851 };

    public static final int[] IDS_for_2 = new int[] { 16842964, 16843919, 16844096, 2130968986, 2130969016,
            2130969276, 2130969277, 2130969640 };

    /**
     * Two pairs of consecutive values, 2130969632–2130969633 and 2130969636–2130969637, with
     * 2130969634 and 2130969635 left out.
     */
    public static final int[] IDS_h = new int[] { 2130969632, 2130969633, 2130969636, 2130969637 };

    /**
     * Three consecutive values, 2130969272 to 2130969274.
     */
    public static final int[] IDS_n = new int[] { 2130969272, 2130969273, 2130969274 };

    public static final int[] IDS_u = new int[] { 16843033, 2130969620, 2130969842, 2130969843 };

    /**
     * One small-band value, then the consecutive run 2130969837 to 2130969839.
     */
    public static final int[] IDS_e = new int[] { 16843074, 2130969837, 2130969838, 2130969839 };

    /**
     * 16842804 opens this array and also opens IDS_o, IDS_l0, IDS_R3, IDS_C7 and IDS_H7.
     */
    public static final int[] IDS_i = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667 };

    /**
     * The last four values, 2130969076, 2130969085, 2130969705 and 2130969760, also close IDS_a6.
     */
    public static final int[] IDS_o = new int[] { 16842804, 2130968646, 2130968647, 2130968648, 2130968649,
            2130968650, 2130968965, 2130968966, 2130968967, 2130968968, 2130968970, 2130968971, 2130968972,
            2130968973, 2130968990, 2130969045, 2130969076, 2130969085, 2130969198, 2130969279, 2130969705,
            2130969760 };

    /**
     * Runs past a hundred values. It includes the unbroken run 2130968579 to 2130968591 and the
     * run 2130970366 to 2130970375. It leaves out 2130968592, which IDS_b4 holds.
     */
    public static final int[] IDS_do_2 = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968619, 2130968620,
            2130968621, 2130968622, 2130968645, 2130968694, 2130968714, 2130968715, 2130968716, 2130968717,
            2130968718, 2130968724, 2130968725, 2130968767, 2130968776, 2130968831, 2130968832, 2130968833,
            2130968835, 2130968836, 2130968837, 2130968838, 2130968855, 2130968857, 2130968868, 2130968896,
            2130968943, 2130968948, 2130968949, 2130968955, 2130968960, 2130968977, 2130968978, 2130968982,
            2130968983, 2130968985, 2130969118, 2130969137, 2130969282, 2130969283, 2130969284, 2130969285,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969470, 2130969471, 2130969472, 2130969496, 2130969498, 2130969523, 2130969525,
            2130969526, 2130969527, 2130969562, 2130969565, 2130969567, 2130969568, 2130969611, 2130969612,
            2130969669, 2130969728, 2130969730, 2130969731, 2130969732, 2130969734, 2130969735, 2130969736,
            2130969737, 2130969748, 2130969749, 2130969859, 2130969860, 2130969863, 2130969864, 2130969913,
            2130970366, 2130970367, 2130970368, 2130970369, 2130970370, 2130970371, 2130970372, 2130970373,
            2130970374, 2130970375 };

    public static final int[] IDS_j = new int[] { 2130968654, 2130968664, 2130968665, 2130968667, 2130968668,
            2130968669, 2130969120, 2130969121, 2130969378, 2130969446, 2130969910, 2130969911 };

    public static final int[] IDS_L = new int[] { 16843065, 2130969108, 2130969144, 2130969391, 2130969580,
            2130969582, 2130969874, 2130969877, 2130969879 };

    /**
     * The last three values, together with 2130969468, make up IDS_v2, and all four also appear in
     * IDS_Q.
     */
    public static final int[] IDS_M = new int[] { 2130968662, 2130968986, 2130969033, 2130969034, 2130969035,
            2130969036, 2130969037, 2130969111, 2130969437, 2130969462, 2130969464, 2130969465 };

    /**
     * 16843072 also follows 16843071 in IDS_k0, IDS_T1, IDS_U1 and IDS_W1.
     */
    public static final int[] IDS_N = new int[] { 16843072, 2130969162 };

    public static final int[] IDS_Q = new int[] { 16843039, 16843040, 16843840, 2130968662, 2130968678, 2130968679,
            2130968680, 2130968681, 2130968682, 2130968684, 2130968685, 2130968686, 2130969096, 2130969462,
            2130969464, 2130969465, 2130969468, 2130969573, 2130969576 };

    public static final int[] IDS_j0 = new int[] { 2130968626 };

    /**
     * Of the run 2130968744 to 2130968750 it leaves out 2130968747, which IDS_C3 holds. Its values
     * 2130968887 to 2130968893 skip 2130968889 and 2130968892, while IDS_f5 lists all seven.
     */
    public static final int[] IDS_k0 = new int[] { 16843071, 16843072, 2130968744, 2130968745, 2130968746,
            2130968748, 2130968749, 2130968750, 2130968887, 2130968888, 2130968890, 2130968891, 2130968893 };

    public static final int[] IDS_l0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968770, 2130968771, 2130968774, 2130968775, 2130968777, 2130968778, 2130968779,
            2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968792,
            2130968793, 2130968794, 2130968796, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815,
            2130968816, 2130968817, 2130969002, 2130969109, 2130969124, 2130969129, 2130969542, 2130969573,
            2130969576, 2130969584, 2130969750, 2130969765 };

    /**
     * Shares 2130969570 and 2130969603 with IDS_e3.
     */
    public static final int[] IDS_a1 = new int[] { 2130968769, 2130968788, 2130968789, 2130968790, 2130969570,
            2130969601, 2130969603 };

    /**
     * Its values interleave with those of IDS_E2: 2130969145, 2130969147 and 2130969148 here,
     * 2130969142 and 2130969146 there.
     */
    public static final int[] IDS_i1 = new int[] { 2130969145, 2130969147, 2130969148 };

    public static final int[] IDS_j1 = new int[] { 2130968807, 2130968810 };

    /**
     * 2130969366 here is also the single value of IDS_L4.
     */
    public static final int[] IDS_m1 = new int[] { 2130968808, 2130969366, 2130969571 };

    /**
     * Holds 23 values, including the consecutive run 2130969018 to 2130969025.
     */
    public static final int[] IDS_q1 = new int[] { 2130968822, 2130968823, 2130968824, 2130968894, 2130969018,
            2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969032,
            2130969087, 2130969382, 2130969550, 2130969552, 2130969641, 2130969844, 2130969846, 2130969847,
            2130969854, 2130969858 };

    public static final int[] IDS_O1 = new int[] { 2130969210, 2130969211 };

    /**
     * 16843173 leads here and also appears in IDS_t2 and IDS_j4.
     */
    public static final int[] IDS_R1 = new int[] { 16843173, 16843551, 16844359, 2130968627, 2130969194 };

    /**
     * 2130968726 is shared with IDS_D3 and IDS_H3.
     */
    public static final int[] IDS_S1 = new int[] { 16843015, 2130968719, 2130968726, 2130968727 };

    /**
     * Lists 2130969212 to 2130969257 without a break, as IDS_U1 does. The three values it skips
     * right after that range, 2130969258, 2130969268 and 2130969269, are the ones IDS_Y1 lists.
     */
    public static final int[] IDS_T1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968631, 2130968632, 2130968673, 2130968674, 2130968675, 2130968762, 2130968876,
            2130968877, 2130968964, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061,
            2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969070,
            2130969071, 2130969072, 2130969073, 2130969074, 2130969098, 2130969212, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
            2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
            2130969255, 2130969256, 2130969257, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969270, 2130969275, 2130969425, 2130969426,
            2130969478, 2130969486, 2130969494, 2130969517, 2130969518, 2130969519, 2130969882, 2130969884,
            2130969886, 2130969918 };

    /**
     * Unlike IDS_T1, it includes 16842965 to 16842969 and 2130969271.
     */
    public static final int[] IDS_U1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968673,
            2130968674, 2130968675, 2130968762, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804,
            2130968873, 2130968876, 2130968877, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
            2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
            2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969098, 2130969204, 2130969212,
            2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
            2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
            2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
            2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
            2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969259, 2130969260, 2130969261,
            2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969270, 2130969271,
            2130969275 };

    public static final int[] IDS_V1 = new int[] { 2130968879, 2130969490 };

    /**
     * In the range 2130969212 to 2130969257 it leaves out 2130969230 and 2130969253, which IDS_T1
     * and IDS_U1 include.
     */
    public static final int[] IDS_W1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968631, 2130968632, 2130968673, 2130968674, 2130968675, 2130968762,
            2130968872, 2130968876, 2130968877, 2130968942, 2130968964, 2130969056, 2130969057, 2130969058,
            2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066,
            2130969067, 2130969068, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969098,
            2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
            2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
            2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
            2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
            2130969254, 2130969255, 2130969256, 2130969257, 2130969259, 2130969260, 2130969261, 2130969262,
            2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969270, 2130969275, 2130969425,
            2130969426, 2130969478, 2130969486, 2130969494, 2130969519, 2130969884, 2130969886 };

    public static final int[] IDS_X1 = new int[] { 2130969193, 2130969638 };

    /**
     * Shares its first value with IDS_new_3, IDS_D2 and IDS_F4.
     */
    public static final int[] IDS_Y1 = new int[] { 16842931, 2130969207, 2130969208, 2130969209, 2130969258,
            2130969268, 2130969269 };

    /**
     * Runs 2130968919 to 2130968928 but skips 2130968925, a value IDS_s holds.
     */
    public static final int[] IDS_Z1 = new int[] { 2130968643, 2130968919, 2130968920, 2130968921, 2130968922,
            2130968923, 2130968924, 2130968926, 2130968927, 2130968928, 2130969388 };

    public static final int[] IDS_a2 = new int[] { 2130968640, 2130968641, 2130968670, 2130968830, 2130968969,
            2130969095, 2130969610, 2130969825 };

    /**
     * Its single value, 2130968986, appears in IDS_s, IDS_M, IDS_g2, IDS_F4 and several other
     * arrays.
     */
    public static final int[] IDS_b2 = new int[] { 2130968986 };

    public static final int[] IDS_c2 = new int[] { 2130968821, 2130968986, 2130969026, 2130969109, 2130969584,
            2130969598 };

    public static final int[] IDS_d2 = new int[] { 2130968676, 2130968677 };

    public static final int[] IDS_g2 = new int[] { 16842766, 2130968662, 2130968663, 2130968693, 2130968986,
            2130969002, 2130969038, 2130969039, 2130969109, 2130969122, 2130969381, 2130969514, 2130969542,
            2130969573, 2130969576, 2130969584, 2130969903 };

    /**
     * Its single value is the first of the two in IDS_d2.
     */
    public static final int[] IDS_h2 = new int[] { 2130968676 };

    public static final int[] IDS_j2 = new int[] { 2130969179, 2130969280 };

    /**
     * Seven consecutive values, 2130969077 to 2130969083. IDS_n2 holds the three right after,
     * 2130969084 to 2130969086.
     */
    public static final int[] IDS_m2 = new int[] { 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
            2130969082, 2130969083 };

    public static final int[] IDS_n2 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969075,
            2130969084, 2130969085, 2130969086, 2130969891 };

    public static final int[] IDS_o2 = new int[] { 16843017, 16843264, 2130969088 };

    public static final int[] IDS_s2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static final int[] IDS_t2 = new int[] { 16843173, 16844052 };

    /**
     * Ends with 2130970358. IDS_z2 goes on from 2130970359, and IDS_x2 from 2130970360.
     */
    public static final int[] IDS_u2 = new int[] { 2130968629, 2130968689, 2130968712, 2130968895, 2130968916,
            2130969138, 2130969139, 2130969140, 2130969141, 2130969458, 2130969544, 2130969545, 2130969546,
            2130970358 };

    public static final int[] IDS_v2 = new int[] { 2130969462, 2130969464, 2130969465, 2130969468 };

    /**
     * Contains all twelve values of IDS_I7, plus seven more.
     */
    public static final int[] IDS_w2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968918, 2130969093, 2130969425,
            2130969427, 2130969882, 2130969884, 2130969886 };

    /**
     * Matches IDS_z2 in its first sixteen values. It differs only at the end, where it has
     * 2130970364 and IDS_z2 has 2130970359 instead.
     */
    public static final int[] IDS_x2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968918, 2130969093, 2130969425, 2130969427, 2130969884,
            2130969886, 2130970360, 2130970361, 2130970362, 2130970363, 2130970364 };

    public static final int[] IDS_y2 = new int[] { 2130968918, 2130968964, 2130969093, 2130969191, 2130969427,
            2130969478, 2130969480, 2130969481, 2130969482, 2130969483, 2130969604, 2130969884 };

    public static final int[] IDS_z2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968918, 2130969093, 2130969425, 2130969427, 2130969884,
            2130969886, 2130970359, 2130970360, 2130970361, 2130970362, 2130970363 };

    public static final int[] IDS_A2 = new int[] { 2130969093, 2130969427, 2130969428, 2130969429, 2130969448,
            2130969450, 2130969451, 2130969888, 2130969889, 2130969890, 2130969915, 2130969916, 2130969917 };

    /**
     * In the range 2130969212 to 2130969257 it leaves out 2130969246, which IDS_K4 holds.
     */
    public static final int[] IDS_B2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968673, 2130968674, 2130968675, 2130968762, 2130968876, 2130968877,
            2130969098, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969259, 2130969260,
            2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969270,
            2130969275, 2130969379, 2130969384, 2130969390, 2130969394 };

    public static final int[] IDS_C2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968953,
            2130968958, 2130969385, 2130969583 };

    public static final int[] IDS_D2 = new int[] { 16842931, 16842996, 16842997, 16843137 };

    public static final int[] IDS_E2 = new int[] { 2130969142, 2130969146 };

    public static final int[] IDS_F2 = new int[] { 16843436, 16843437 };

    /**
     * Four consecutive values, 2130968655 to 2130968658.
     */
    public static final int[] IDS_G2 = new int[] { 2130968655, 2130968656, 2130968657, 2130968658 };

    /**
     * Six consecutive values, 2130969338 to 2130969343.
     */
    public static final int[] IDS_H2 = new int[] { 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343 };

    /**
     * Its single value also appears in IDS_T4.
     */
    public static final int[] IDS_I2 = new int[] { 16843296 };

    /**
     * Contains every value of IDS_M7, and also 2130968904, the value IDS_U4 skips.
     */
    public static final int[] IDS_K2 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968662, 2130968663, 2130968904, 2130968986, 2130969123, 2130969125, 2130969126, 2130969127,
            2130969130, 2130969131, 2130969542, 2130969573, 2130969576, 2130969642, 2130969643 };

    public static final int[] IDS_e3 = new int[] { 2130968768, 2130969570, 2130969603 };

    /**
     * Ends with 2130970383, the largest value in the class. It is below the int maximum of
     * 2147483647, so every value here fits in an int without wrapping.
     */
    public static final int[] IDS_i3 = new int[] { 16843277, 2130968930, 2130968931, 2130968932, 2130968933,
            2130969444, 2130969524, 2130970381, 2130970382, 2130970383 };

    /**
     * Its first four values, 16843191 to 16843194, also appear in IDS_K2.
     */
    public static final int[] IDS_r3 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969159, 2130969172,
            2130969173, 2130969180, 2130969181, 2130969185 };

    public static final int[] IDS_C3 = new int[] { 16843237, 2130968747, 2130968770, 2130968772, 2130968773,
            2130968774, 2130969542, 2130969573, 2130969576, 2130969634, 2130969642, 2130969643 };

    /**
     * Has the same two values as IDS_H3, yet is a separate object. IDS_x5 holds only the second of
     * them.
     */
    public static final int[] IDS_D3 = new int[] { 2130968726, 2130969904 };

    public static final int[] IDS_G3 = new int[] { 2130968954, 2130968956, 2130968957, 2130968959 };

    public static final int[] IDS_H3 = new int[] { 2130968726, 2130969904 };

    /**
     * Both values appear together in IDS_Q, IDS_l0, IDS_g2, IDS_K2, IDS_C3, IDS_f5, IDS_F4 and
     * IDS_q6.
     */
    public static final int[] IDS_K3 = new int[] { 2130969573, 2130969576 };

    /**
     * Differs from IDS_R3 only in its first value: 16843958 here, 16842804 there.
     */
    public static final int[] IDS_N3 = new int[] { 16843958, 16844159, 2130969279 };

    public static final int[] IDS_R3 = new int[] { 16842804, 16844159, 2130969279 };

    public static final int[] IDS_V3 = new int[] { 2130968809, 2130969192 };

    public static final int[] IDS_W3 = new int[] { 2130969437, 2130969652, 2130969845 };

    /**
     * Five of its six values are in IDS_b4. The exception is 16843232, where IDS_b4 has 16843233.
     */
    public static final int[] IDS_a4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    public static final int[] IDS_b4 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
            2130968614, 2130968628, 2130968880, 2130969130, 2130969131, 2130969447, 2130969581, 2130969866 };

    /**
     * Its small-band values 16843052 to 16843057 are consecutive.
     */
    public static final int[] IDS_c4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969513, 2130969644 };

    /**
     * Six consecutive values, 2130969396 to 2130969401.
     */
    public static final int[] IDS_d4 = new int[] { 2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
            2130969401 };

    public static final int[] IDS_e4 = new int[] { 2130968631, 2130968632, 2130968964, 2130969424, 2130969426,
            2130969478, 2130969517, 2130969518, 2130969519, 2130969884 };

    public static final int[] IDS_f4 = new int[] { 2130969449, 2130969452 };

    public static final int[] IDS_g4 = new int[] { 2130968638, 2130968917, 2130969204, 2130969402, 2130969425,
            2130969585 };

    public static final int[] IDS_h4 = new int[] { 2130968934, 2130969205 };

    /**
     * Three consecutive values, 2130969702 to 2130969704.
     */
    public static final int[] IDS_i4 = new int[] { 2130969702, 2130969703, 2130969704 };

    public static final int[] IDS_j4 = new int[] { 16843093, 16843097, 16843173, 2130969319, 2130969573 };

    public static final int[] IDS_p4 = new int[] { 2130968662, 2130968986, 2130969156, 2130969157, 2130969164,
            2130969165, 2130969169, 2130969170, 2130969171, 2130969183, 2130969184, 2130969185, 2130969197,
            2130969386 };

    public static final int[] IDS_E4 = new int[] { 2130969101, 2130969167, 2130969387 };

    public static final int[] IDS_F4 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968696, 2130968956,
            2130968957, 2130968975, 2130968986, 2130969101, 2130969157, 2130969161, 2130969163, 2130969164,
            2130969165, 2130969166, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969182, 2130969185, 2130969186, 2130969386, 2130969573, 2130969576, 2130969646,
            2130969647, 2130969648, 2130969649, 2130969868 };

    public static final int[] IDS_G4 = new int[] { 2130968806, 2130969701 };

    public static final int[] IDS_H4 = new int[] { 2130968644, 2130968961, 2130968962, 2130968963, 2130969278,
            2130969375, 2130969383, 2130969430, 2130969442, 2130969454, 2130969543, 2130969615, 2130969616,
            2130969617, 2130969618, 2130969619, 2130969869, 2130969870, 2130969871 };

    public static final int[] IDS_I4 = new int[] { 16843126, 16843465, 2130969457 };

    public static final int[] IDS_J4 = new int[] { 2130969631 };

    /**
     * 2130969246 here is the one value IDS_B2 skips in its long run.
     */
    public static final int[] IDS_K4 = new int[] { 16842972, 16843551, 2130969246, 2130969425, 2130969918 };

    public static final int[] IDS_L4 = new int[] { 2130969366 };

    public static final int[] IDS_N4 = new int[] { 2130969392, 2130969909 };

    public static final int[] IDS_O4 = new int[] { 2130969461, 2130969467 };

    public static final int[] IDS_P4 = new int[] { 16842948, 16842987, 16842993, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969044, 2130969206, 2130969540, 2130969609, 2130969621 };

    public static final int[] IDS_Q4 = new int[] { 2130969151 };

    public static final int[] IDS_R4 = new int[] { 2130968683 };

    public static final int[] IDS_T4 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968811, 2130968871,
            2130968935, 2130969097, 2130969132, 2130969203, 2130969520, 2130969521, 2130969560, 2130969561,
            2130969650, 2130969659, 2130970357 };

    /**
     * Covers 2130968899 to 2130968909 except 2130968904.
     */
    public static final int[] IDS_U4 = new int[] { 2130968899, 2130968900, 2130968901, 2130968902, 2130968903,
            2130968905, 2130968906, 2130968907, 2130968908, 2130968909 };

    /**
     * Lists 2130968887 to 2130968893 unbroken, a superset of those values in IDS_k0.
     */
    public static final int[] IDS_f5 = new int[] { 2130968887, 2130968888, 2130968889, 2130968890, 2130968891,
            2130968892, 2130968893, 2130969573, 2130969576, 2130969642, 2130969643 };

    public static final int[] IDS_g5 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969099,
            2130969100, 2130969195, 2130969196, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830,
            2130969834, 2130969835, 2130969836, 2130969840, 2130969874, 2130969875, 2130969876, 2130969878 };

    /**
     * Three consecutive values, 2130969606 to 2130969608.
     */
    public static final int[] IDS_h5 = new int[] { 2130969606, 2130969607, 2130969608 };

    public static final int[] IDS_i5 = new int[] { 16843039, 2130968613, 2130968634, 2130968659, 2130968662,
            2130968663, 2130968986, 2130969376 };

    /**
     * 2130969497 also appears in IDS_s and IDS_G7.
     */
    public static final int[] IDS_r5 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969497 };

    /**
     * 2130968878 is also the first value of IDS_K7.
     */
    public static final int[] IDS_s5 = new int[] { 16842960, 2130968878 };

    /**
     * Same contents as IDS_x, held in its own array object.
     */
    public static final int[] IDS_t5 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    public static final int[] IDS_u5 = new int[] { 16843161 };

    public static final int[] IDS_v5 = new int[] { 2130968936 };

    public static final int[] IDS_w5 = new int[] { 16843044, 16843045, 16843074, 2130969587, 2130969614,
            2130969665, 2130969666, 2130969670, 2130969831, 2130969832, 2130969833, 2130969873, 2130969880,
            2130969881 };

    /**
     * Holds the second value of both IDS_D3 and IDS_H3.
     */
    public static final int[] IDS_x5 = new int[] { 2130969904 };

    /**
     * 16842754 is shared with IDS_b4, and 16842994 with IDS_try_2 and IDS_O7.
     */
    public static final int[] IDS_y5 = new int[] { 16842754, 16842994, 16843087 };

    /**
     * Holds 26 values from 2130969673 to 2130969700. It is unbroken up to 2130969694, then skips
     * 2130969695 and 2130969697.
     */
    public static final int[] IDS_z5 = new int[] { 2130969673, 2130969674, 2130969675, 2130969676, 2130969677,
            2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685,
            2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693,
            2130969694, 2130969696, 2130969698, 2130969699, 2130969700 };

    /**
     * Ends with the same four values that close IDS_o.
     */
    public static final int[] IDS_a6 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969076, 2130969085, 2130969705,
            2130969760 };

    public static final int[] IDS_o6 = new int[] { 2130969755 };

    public static final int[] IDS_q6 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968701,
            2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709,
            2130968710, 2130968711, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915,
            2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969006, 2130969007,
            2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969017, 2130969104, 2130969105,
            2130969106, 2130969107, 2130969114, 2130969115, 2130969116, 2130969117, 2130969473, 2130969474,
            2130969475, 2130969476, 2130969477, 2130969487, 2130969488, 2130969489, 2130969510, 2130969511,
            2130969512, 2130969573, 2130969576, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630,
            2130969656, 2130969657, 2130969658 };

    public static final int[] IDS_C7 = new int[] { 16842804, 2130969000, 2130969001 };

    /**
     * Contains 2130968881 to 2130968886, which also appear in IDS_s.
     */
    public static final int[] IDS_G7 = new int[] {
        16842927, 16843072, 2130968720, 2130968819, 2130968820, 2130968881, 2130968882, 2130968883, 2130968884,
        2130968885, 2130968886, 2130969298, 2130969299, 2130969377, 2130969386, 2130969435, 2130969436, 2130969497,
        2130969651, 2130969653, 2130969654, 2130969844, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852,
        2130969853, 2130969855, 2130969856
    };

    public static final int[] IDS_H7 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968662 };

    /**
     * Every value here is also in IDS_w2.
     */
    public static final int[] IDS_I7 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969882 };

    public static final int[] IDS_J7 = new int[] { 16842960, 2130968651, 2130968874, 2130968875, 2130968980,
            2130969205, 2130969422, 2130969478, 2130969622, 2130969883, 2130969885 };

    public static final int[] IDS_K7 = new int[] { 2130968878, 2130969534, 2130969535, 2130969536, 2130969537 };

    /**
     * Starts with 16842752, the smallest value in the class.
     */
    public static final int[] IDS_L7 = new int[] { 16842752, 16842970, 2130969463, 2130969466, 2130969770 };

    /**
     * All three values also appear in IDS_K2, and the last two also appear in IDS_g2 and IDS_i5.
     */
    public static final int[] IDS_M7 = new int[] { 16842964, 2130968662, 2130968663 };

    /**
     * Its single value is the first value of IDS_T1, IDS_U1, IDS_W1, IDS_B2 and IDS_P4.
     */
    public static final int[] IDS_N7 = new int[] { 16842948 };

    /**
     * 16842994 and 16842995 are consecutive, and the first of them also appears in IDS_try_2 and
     * IDS_y5.
     */
    public static final int[] IDS_O7 = new int[] { 16842960, 16842994, 16842995 };


}
