/*
 * Holds two kinds of fixed tables, both filled once by the static initializer when the class is
 * first used. The first kind is int arrays, each listing identifiers in ascending numeric order.
 * The second is int constants, each naming a position inside one of those arrays. A caller hands
 * an array over wherever a set of identifiers is needed, then reads the matching position constant
 * to pick one entry out of a result laid out in the same order. There are no methods, so nothing
 * here is computed at run time. Correct results depend entirely on each position constant still
 * matching the array layout it was counted from.
 */
package unnamed;

// Styleable attribute sets and the indices of the attributes inside them.
public final class ResourceIds11 {
    /**
     * IDS_s and the other array fields declared down to IDS_ga are blank finals. Final only pins
     * which array object each name refers to, and the single assignment happens in the static
     * block. IDS_s receives 29 entries, so its valid positions run from 0 to 28. A position
     * constant of 29 or more used against it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] IDS_s;
    /**
     * A one-entry array, so 0 is its only valid position. IDS_b, IDS_k, IDS_O8, IDS_b9, IDS_c9 and
     * IDS_ga are also one entry long and share that limit.
     */
    public static final int[] IDS_new;
    public static final int[] IDS_b;
    /**
     * Receives a zero-length array rather than null. A loop over it runs no times and its length
     * reads 0, but reading any position from it, even 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] IDS_d;
    public static final int[] IDS_if;
    public static final int[] IDS_v;
    public static final int[] IDS_try;
    /**
     * Holds the same six values, in the same order, as IDS_a9, yet the two are separate array
     * objects. IDS_x == IDS_a9 is false while java.util.Arrays.equals(IDS_x, IDS_a9) is true, so
     * any comparison of these tables must compare contents, not identity.
     */
    public static final int[] IDS_x;
    public static final int[] IDS_m;
    public static final int[] IDS_r;
    public static final int[] IDS_for;
    public static final int[] IDS_f;
    public static final int[] IDS_q;
    public static final int[] IDS_a;
    /**
     * The longest table, with 127 entries at positions 0 to 126. The largest position constant is
     * ID_h1 = 123. Only this array and IDS_h, with 124 entries, are long enough to hold that
     * position; every other array here has 122 entries or fewer.
     */
    public static final int[] IDS_c;
    public static final int[] IDS_k;
    public static final int[] IDS_t;
    public static final int[] IDS_g;
    public static final int[] IDS_w;
    /**
     * Receives 124 entries, so its last valid position is 123. It overlaps heavily with IDS_G2,
     * IDS_g4, IDS_i1 and IDS_y6. Still, one entry present in one of them and missing from another
     * shifts every later position, so a position counted in one of these arrays cannot be reused
     * for another.
     */
    public static final int[] IDS_h;
    public static final int[] IDS_i1;
    public static final int[] IDS_E2;
    public static final int[] IDS_F2;
    public static final int[] IDS_G2;
    /**
     * Receives 122 entries. Compared with IDS_h it adds 16843189, 16843190, 2130968872 and
     * 2130968942, and lacks entries such as 2130969230 and 2130969253. Because of this, a value
     * shared by both arrays usually sits at a different position in each.
     */
    public static final int[] IDS_g4;
    public static final int[] IDS_t4;
    public static final int[] IDS_F4;
    public static final int[] IDS_G4;
    public static final int[] IDS_H4;
    public static final int[] IDS_I4;
    public static final int[] IDS_J4;
    public static final int[] IDS_K4;
    public static final int[] IDS_L4;
    public static final int[] IDS_e5;
    /**
     * IDS_A5, IDS_B5 and IDS_C5, like IDS_d, receive zero-length arrays. Each is its own object,
     * so IDS_A5 == IDS_B5 is false even though both are empty, and no position constant is valid
     * for any of them.
     */
    public static final int[] IDS_A5;
    public static final int[] IDS_B5;
    public static final int[] IDS_C5;
    public static final int[] IDS_D5;
    public static final int[] IDS_Q5;
    public static final int[] IDS_k6;
    /**
     * Receives 76 entries. It starts 16842948, 16842996, leaving out the 16842960 and 16842972
     * that IDS_h holds at positions 1 and 2. So 16842996 is at position 1 here and at position 3
     * in IDS_h.
     */
    public static final int[] IDS_y6;
    public static final int[] IDS_I7;
    public static final int[] IDS_J7;
    public static final int[] IDS_K7;
    public static final int[] IDS_L7;
    public static final int[] IDS_M7;
    public static final int[] IDS_N7;
    public static final int[] IDS_O7;
    public static final int[] IDS_P7;
    public static final int[] IDS_a8;
    public static final int[] IDS_b8;
    public static final int[] IDS_e8;
    public static final int[] IDS_f8;
    public static final int[] IDS_m8;
    public static final int[] IDS_p8;
    public static final int[] IDS_q8;
    public static final int[] IDS_t8;
    public static final int[] IDS_N8;
    public static final int[] IDS_O8;
    public static final int[] IDS_P8;
    public static final int[] IDS_U8;
    public static final int[] IDS_V8;
    public static final int[] IDS_W8;
    public static final int[] IDS_X8;
    public static final int[] IDS_a9;
    public static final int[] IDS_b9;
    public static final int[] IDS_c9;
    public static final int[] IDS_e9;
    public static final int[] IDS_f9;
    public static final int[] IDS_g9;
    public static final int[] IDS_h9;
    public static final int[] IDS_i9;
    public static final int[] IDS_v9;
    public static final int[] IDS_H9;
    public static final int[] IDS_N9;
    public static final int[] IDS_O9;
    public static final int[] IDS_P9;
    public static final int[] IDS_Q9;
    public static final int[] IDS_ga;
    /**
     * The ID_ fields from here to ID_z9 hold small non-negative positions, from 0 up to 123. Blank
     * finals assigned in a static block are not constant variables under Java's rules. They
     * therefore cannot serve as switch case labels, and a read from another class goes through the
     * field, which starts this class's initialization on first use.
     */
    public static final int ID_A;
    public static final int ID_A0;
    public static final int ID_A1;
    public static final int ID_A2;
    public static final int ID_A3;
    public static final int ID_A4;
    public static final int ID_A6;
    public static final int ID_A7;
    /**
     * Holds 6, the same as ID_A4 and ID_C9. Repeated values are expected here: a position means
     * something only within its own array, so ID_A8 == ID_A4 says nothing about the two naming the
     * same entry.
     */
    public static final int ID_A8;
    public static final int ID_A9;
    public static final int ID_B;
    public static final int ID_B0;
    public static final int ID_B1;
    public static final int ID_B2;
    public static final int ID_B3;
    public static final int ID_B4;
    public static final int ID_B6;
    public static final int ID_B7;
    public static final int ID_B8;
    public static final int ID_B9;
    public static final int ID_C;
    public static final int ID_C0;
    public static final int ID_C1;
    public static final int ID_C2;
    public static final int ID_C3;
    public static final int ID_C4;
    public static final int ID_C6;
    public static final int ID_C7;
    public static final int ID_C8;
    public static final int ID_C9;
    public static final int ID_D;
    public static final int ID_D0;
    public static final int ID_D1;
    public static final int ID_D2;
    public static final int ID_D3;
    public static final int ID_D4;
    public static final int ID_D6;
    public static final int ID_D7;
    public static final int ID_D8;
    public static final int ID_D9;
    public static final int ID_E;
    public static final int ID_E0;
    public static final int ID_E1;
    public static final int ID_E3;
    public static final int ID_E4;
    public static final int ID_E5;
    public static final int ID_E6;
    public static final int ID_E7;
    public static final int ID_E8;
    public static final int ID_E9;
    public static final int ID_F;
    public static final int ID_F0;
    public static final int ID_F1;
    public static final int ID_F3;
    public static final int ID_F5;
    public static final int ID_F6;
    public static final int ID_F7;
    public static final int ID_F8;
    public static final int ID_F9;
    public static final int ID_G;
    public static final int ID_G0;
    public static final int ID_G1;
    public static final int ID_G3;
    public static final int ID_G5;
    public static final int ID_G6;
    public static final int ID_G7;
    public static final int ID_G8;
    public static final int ID_G9;
    public static final int ID_H;
    public static final int ID_H0;
    public static final int ID_H1;
    public static final int ID_H2;
    public static final int ID_H3;
    public static final int ID_H5;
    public static final int ID_H6;
    public static final int ID_H7;
    public static final int ID_H8;
    public static final int ID_I;
    public static final int ID_I0;
    public static final int ID_I1;
    public static final int ID_I2;
    public static final int ID_I3;
    public static final int ID_I5;
    public static final int ID_I6;
    public static final int ID_I8;
    public static final int ID_I9;
    public static final int ID_J;
    public static final int ID_J0;
    public static final int ID_J1;
    public static final int ID_J2;
    public static final int ID_J3;
    public static final int ID_J5;
    public static final int ID_J6;
    public static final int ID_J8;
    public static final int ID_J9;
    public static final int ID_K;
    public static final int ID_K0;
    public static final int ID_K1;
    public static final int ID_K2;
    public static final int ID_K3;
    public static final int ID_K5;
    public static final int ID_K6;
    public static final int ID_K8;
    public static final int ID_K9;
    public static final int ID_L;
    public static final int ID_L0;
    public static final int ID_L1;
    public static final int ID_L2;
    public static final int ID_L3;
    public static final int ID_L5;
    public static final int ID_L6;
    public static final int ID_L8;
    public static final int ID_L9;
    public static final int ID_M;
    public static final int ID_M0;
    public static final int ID_M1;
    public static final int ID_M2;
    public static final int ID_M3;
    public static final int ID_M4;
    public static final int ID_M5;
    public static final int ID_M6;
    public static final int ID_M8;
    public static final int ID_M9;
    public static final int ID_N;
    public static final int ID_N0;
    public static final int ID_N1;
    public static final int ID_N2;
    public static final int ID_N3;
    public static final int ID_N4;
    public static final int ID_N5;
    public static final int ID_N6;
    public static final int ID_O;
    public static final int ID_O0;
    public static final int ID_O1;
    public static final int ID_O2;
    public static final int ID_O3;
    public static final int ID_O4;
    public static final int ID_O5;
    public static final int ID_O6;
    public static final int ID_P;
    public static final int ID_P0;
    public static final int ID_P1;
    public static final int ID_P2;
    public static final int ID_P3;
    public static final int ID_P4;
    public static final int ID_P5;
    public static final int ID_P6;
    public static final int ID_Q;
    public static final int ID_Q0;
    public static final int ID_Q1;
    public static final int ID_Q2;
    public static final int ID_Q3;
    public static final int ID_Q4;
    public static final int ID_Q6;
    public static final int ID_Q7;
    public static final int ID_Q8;
    public static final int ID_R;
    public static final int ID_R0;
    public static final int ID_R1;
    public static final int ID_R2;
    public static final int ID_R3;
    public static final int ID_R4;
    public static final int ID_R5;
    public static final int ID_R6;
    public static final int ID_R7;
    public static final int ID_R8;
    public static final int ID_R9;
    /**
     * Receives 35, while ID_R receives 33 and ID_T receives 54. Names that follow one another
     * alphabetically do not imply neighbouring positions, so no constant should be derived from
     * another by arithmetic.
     */
    public static final int ID_S;
    public static final int ID_S0;
    public static final int ID_S1;
    public static final int ID_S2;
    public static final int ID_S3;
    public static final int ID_S4;
    public static final int ID_S5;
    public static final int ID_S6;
    public static final int ID_S7;
    public static final int ID_S8;
    public static final int ID_S9;
    public static final int ID_T;
    public static final int ID_T0;
    public static final int ID_T1;
    public static final int ID_T2;
    public static final int ID_T3;
    public static final int ID_T4;
    public static final int ID_T5;
    public static final int ID_T6;
    public static final int ID_T7;
    public static final int ID_T8;
    public static final int ID_T9;
    public static final int ID_U;
    public static final int ID_U0;
    public static final int ID_U1;
    public static final int ID_U2;
    public static final int ID_U3;
    public static final int ID_U4;
    public static final int ID_U5;
    public static final int ID_U6;
    public static final int ID_U7;
    public static final int ID_U9;
    public static final int ID_V;
    public static final int ID_V0;
    public static final int ID_V1;
    public static final int ID_V2;
    public static final int ID_V3;
    public static final int ID_V4;
    public static final int ID_V5;
    public static final int ID_V6;
    public static final int ID_V7;
    public static final int ID_V9;
    public static final int ID_W;
    public static final int ID_W0;
    public static final int ID_W1;
    public static final int ID_W2;
    public static final int ID_W3;
    public static final int ID_W4;
    public static final int ID_W5;
    public static final int ID_W6;
    public static final int ID_W7;
    public static final int ID_W9;
    public static final int ID_X;
    public static final int ID_X0;
    public static final int ID_X1;
    public static final int ID_X2;
    public static final int ID_X3;
    public static final int ID_X4;
    public static final int ID_X5;
    public static final int ID_X6;
    public static final int ID_X7;
    public static final int ID_X9;
    public static final int ID_Y;
    public static final int ID_Y0;
    public static final int ID_Y1;
    public static final int ID_Y2;
    public static final int ID_Y3;
    public static final int ID_Y4;
    public static final int ID_Y5;
    public static final int ID_Y6;
    public static final int ID_Y7;
    public static final int ID_Y8;
    public static final int ID_Y9;
    public static final int ID_Z;
    public static final int ID_Z0;
    public static final int ID_Z1;
    public static final int ID_Z2;
    public static final int ID_Z3;
    public static final int ID_Z4;
    public static final int ID_Z5;
    public static final int ID_Z6;
    public static final int ID_Z7;
    public static final int ID_Z8;
    public static final int ID_Z9;
    public static final int ID_a0;
    public static final int ID_a1;
    public static final int ID_a2;
    public static final int ID_a3;
    public static final int ID_a4;
    public static final int ID_a5;
    public static final int ID_a6;
    public static final int ID_a7;
    public static final int ID_aa;
    public static final int ID_b0;
    public static final int ID_b1;
    public static final int ID_b2;
    public static final int ID_b3;
    public static final int ID_b4;
    public static final int ID_b5;
    public static final int ID_b6;
    public static final int ID_b7;
    public static final int ID_ba;
    public static final int ID_c0;
    public static final int ID_c1;
    public static final int ID_c2;
    public static final int ID_c3;
    public static final int ID_c4;
    public static final int ID_c5;
    public static final int ID_c6;
    public static final int ID_c7;
    public static final int ID_c8;
    public static final int ID_ca;
    public static final int ID_d0;
    public static final int ID_d1;
    public static final int ID_d2;
    public static final int ID_d3;
    public static final int ID_d4;
    public static final int ID_d5;
    public static final int ID_d6;
    public static final int ID_d7;
    public static final int ID_d8;
    public static final int ID_d9;
    public static final int ID_da;
    public static final int ID_do;
    public static final int ID_e;
    public static final int ID_e0;
    public static final int ID_e1;
    public static final int ID_e2;
    public static final int ID_e3;
    public static final int ID_e4;
    public static final int ID_e6;
    public static final int ID_e7;
    public static final int ID_ea;
    public static final int ID_f0;
    public static final int ID_f1;
    public static final int ID_f2;
    public static final int ID_f3;
    public static final int ID_f4;
    public static final int ID_f5;
    public static final int ID_f6;
    public static final int ID_f7;
    public static final int ID_fa;
    public static final int ID_g0;
    public static final int ID_g1;
    public static final int ID_g2;
    public static final int ID_g3;
    public static final int ID_g5;
    public static final int ID_g6;
    public static final int ID_g7;
    public static final int ID_g8;
    public static final int ID_h0;
    public static final int ID_h1;
    public static final int ID_h2;
    public static final int ID_h3;
    public static final int ID_h4;
    public static final int ID_h5;
    public static final int ID_h6;
    public static final int ID_h7;
    public static final int ID_h8;
    public static final int ID_ha;
    public static final int ID_i;
    public static final int ID_i0;
    public static final int ID_i2;
    public static final int ID_i3;
    public static final int ID_i4;
    public static final int ID_i5;
    public static final int ID_i6;
    public static final int ID_i7;
    public static final int ID_i8;
    public static final int ID_j;
    public static final int ID_j0;
    public static final int ID_j1;
    public static final int ID_j2;
    public static final int ID_j3;
    public static final int ID_j4;
    public static final int ID_j5;
    public static final int ID_j6;
    public static final int ID_j7;
    public static final int ID_j8;
    public static final int ID_j9;
    public static final int ID_k0;
    public static final int ID_k1;
    public static final int ID_k2;
    public static final int ID_k3;
    public static final int ID_k4;
    public static final int ID_k5;
    public static final int ID_k7;
    public static final int ID_k8;
    public static final int ID_k9;
    public static final int ID_l;
    public static final int ID_l0;
    public static final int ID_l1;
    public static final int ID_l2;
    public static final int ID_l3;
    public static final int ID_l4;
    public static final int ID_l5;
    public static final int ID_l6;
    public static final int ID_l7;
    public static final int ID_l8;
    public static final int ID_l9;
    public static final int ID_m0;
    public static final int ID_m1;
    public static final int ID_m2;
    public static final int ID_m3;
    public static final int ID_m4;
    public static final int ID_m5;
    public static final int ID_m6;
    public static final int ID_m7;
    public static final int ID_m9;
    public static final int ID_n;
    public static final int ID_n0;
    public static final int ID_n1;
    public static final int ID_n2;
    public static final int ID_n3;
    public static final int ID_n4;
    public static final int ID_n5;
    public static final int ID_n6;
    public static final int ID_n7;
    public static final int ID_n8;
    public static final int ID_n9;
    public static final int ID_o;
    public static final int ID_o0;
    public static final int ID_o1;
    public static final int ID_o2;
    public static final int ID_o3;
    public static final int ID_o4;
    public static final int ID_o5;
    public static final int ID_o6;
    public static final int ID_o7;
    public static final int ID_o8;
    public static final int ID_o9;
    public static final int ID_p;
    public static final int ID_p0;
    public static final int ID_p1;
    public static final int ID_p2;
    public static final int ID_p3;
    public static final int ID_p4;
    public static final int ID_p5;
    public static final int ID_p6;
    public static final int ID_p7;
    public static final int ID_p9;
    public static final int ID_q0;
    public static final int ID_q1;
    public static final int ID_q2;
    public static final int ID_q3;
    public static final int ID_q4;
    public static final int ID_q5;
    public static final int ID_q6;
    public static final int ID_q7;
    public static final int ID_q9;
    public static final int ID_r0;
    public static final int ID_r1;
    public static final int ID_r2;
    public static final int ID_r3;
    public static final int ID_r4;
    public static final int ID_r5;
    public static final int ID_r6;
    public static final int ID_r7;
    public static final int ID_r8;
    public static final int ID_r9;
    public static final int ID_s0;
    public static final int ID_s1;
    public static final int ID_s2;
    public static final int ID_s3;
    public static final int ID_s4;
    public static final int ID_s5;
    public static final int ID_s6;
    public static final int ID_s7;
    public static final int ID_s8;
    public static final int ID_s9;
    public static final int ID_t0;
    public static final int ID_t1;
    public static final int ID_t2;
    public static final int ID_t3;
    public static final int ID_t5;
    public static final int ID_t6;
    public static final int ID_t7;
    public static final int ID_t9;
    public static final int ID_u;
    public static final int ID_u0;
    public static final int ID_u1;
    public static final int ID_u2;
    public static final int ID_u3;
    public static final int ID_u4;
    public static final int ID_u5;
    public static final int ID_u6;
    public static final int ID_u7;
    public static final int ID_u8;
    public static final int ID_u9;
    public static final int ID_v0;
    public static final int ID_v1;
    public static final int ID_v2;
    public static final int ID_v3;
    public static final int ID_v4;
    public static final int ID_v5;
    public static final int ID_v6;
    public static final int ID_v7;
    public static final int ID_v8;
    public static final int ID_w0;
    public static final int ID_w1;
    public static final int ID_w2;
    public static final int ID_w3;
    public static final int ID_w4;
    public static final int ID_w5;
    public static final int ID_w6;
    public static final int ID_w7;
    public static final int ID_w8;
    public static final int ID_w9;
    public static final int ID_x0;
    public static final int ID_x1;
    public static final int ID_x2;
    public static final int ID_x3;
    public static final int ID_x4;
    public static final int ID_x5;
    public static final int ID_x6;
    public static final int ID_x7;
    public static final int ID_x8;
    public static final int ID_x9;
    public static final int ID_y;
    public static final int ID_y0;
    public static final int ID_y1;
    public static final int ID_y2;
    public static final int ID_y3;
    public static final int ID_y4;
    public static final int ID_y5;
    public static final int ID_y7;
    public static final int ID_y8;
    public static final int ID_y9;
    public static final int ID_z;
    public static final int ID_z0;
    public static final int ID_z1;
    public static final int ID_z2;
    public static final int ID_z3;
    public static final int ID_z4;
    public static final int ID_z5;
    public static final int ID_z6;
    public static final int ID_z7;
    public static final int ID_z8;
    public static final int ID_z9;
    static {
        // Positions are assigned before any array, in name order rather than value order: ID_A,
        // ID_A0 and ID_A1 get 15, 87 and 59. No assignment in this block reads another field, so
        // any order of these statements gives the same result. What matters is that each number
        // matches the layout of its array further down.
        ID_A = 15;
        ID_A0 = 87;
        ID_A1 = 59;
        ID_A2 = 111;
        ID_A3 = 72;
        ID_A4 = 6;
        ID_A6 = 1;
        ID_A7 = 62;
        ID_A8 = 6;
        ID_A9 = 4;
        ID_B = 16;
        ID_B0 = 88;
        ID_B1 = 60;
        ID_B2 = 112;
        ID_B3 = 73;
        ID_B4 = 7;
        ID_B6 = 2;
        ID_B7 = 64;
        ID_B8 = 7;
        ID_B9 = 5;
        ID_C = 17;
        ID_C0 = 89;
        ID_C1 = 61;
        ID_C2 = 113;
        ID_C3 = 74;
        ID_C4 = 8;
        ID_C6 = 3;
        ID_C7 = 65;
        ID_C8 = 8;
        ID_C9 = 6;
        ID_D = 18;
        ID_D0 = 90;
        ID_D1 = 62;
        ID_D2 = 114;
        ID_D3 = 75;
        ID_D4 = 9;
        ID_D6 = 4;
        ID_D7 = 66;
        ID_D8 = 9;
        ID_D9 = 7;
        ID_E = 19;
        ID_E0 = 91;
        ID_E1 = 63;
        ID_E3 = 76;
        ID_E4 = 10;
        ID_E5 = 0;
        ID_E6 = 5;
        ID_E7 = 67;
        ID_E8 = 10;
        ID_E9 = 8;
        ID_F = 20;
        ID_F0 = 92;
        ID_F1 = 64;
        ID_F3 = 77;
        ID_F5 = 1;
        ID_F6 = 6;
        ID_F7 = 68;
        ID_F8 = 11;
        ID_F9 = 9;
        ID_G = 21;
        ID_G0 = 93;
        ID_G1 = 65;
        ID_G3 = 78;
        ID_G5 = 2;
        ID_G6 = 7;
        ID_G7 = 69;
        ID_G8 = 12;
        ID_G9 = 10;
        ID_H = 22;
        ID_H0 = 94;
        ID_H1 = 66;
        ID_H2 = 0;
        ID_H3 = 79;
        ID_H5 = 3;
        ID_H6 = 8;
        ID_H7 = 71;
        ID_H8 = 13;
        ID_I = 23;
        ID_I0 = 95;
        ID_I1 = 67;
        ID_I2 = 1;
        ID_I3 = 80;
        ID_I5 = 4;
        ID_I6 = 9;
        ID_I8 = 14;
        ID_I9 = 0;
        ID_J = 24;
        ID_J0 = 96;
        ID_J1 = 68;
        ID_J2 = 2;
        ID_J3 = 81;
        ID_J5 = 5;
        ID_J6 = 10;
        ID_J8 = 15;
        ID_J9 = 1;
        ID_K = 25;
        ID_K0 = 97;
        ID_K1 = 69;
        ID_K2 = 3;
        ID_K3 = 82;
        ID_K5 = 6;
        ID_K6 = 11;
        ID_K8 = 16;
        ID_K9 = 2;
        ID_L = 26;
        ID_L0 = 98;
        ID_L1 = 70;
        ID_L2 = 4;
        ID_L3 = 83;
        ID_L5 = 7;
        ID_L6 = 12;
        ID_L8 = 17;
        ID_L9 = 3;
        // ID_M gets 28 right after ID_L gets 26, so this alphabetical run skips 27. Adding one to
        // a neighbour's value would give a wrong position.
        ID_M = 28;
        ID_M0 = 99;
        ID_M1 = 71;
        ID_M2 = 5;
        ID_M3 = 85;
        ID_M4 = 0;
        ID_M5 = 8;
        ID_M6 = 13;
        ID_M8 = 18;
        ID_M9 = 4;
        ID_N = 29;
        ID_N0 = 100;
        ID_N1 = 72;
        ID_N2 = 6;
        ID_N3 = 87;
        ID_N4 = 1;
        ID_N5 = 9;
        ID_N6 = 15;
        ID_O = 30;
        ID_O0 = 101;
        ID_O1 = 73;
        ID_O2 = 7;
        ID_O3 = 88;
        ID_O4 = 2;
        ID_O5 = 10;
        ID_O6 = 16;
        ID_P = 31;
        ID_P0 = 102;
        ID_P1 = 74;
        ID_P2 = 8;
        ID_P3 = 89;
        ID_P4 = 3;
        ID_P5 = 11;
        ID_P6 = 17;
        ID_Q = 32;
        ID_Q0 = 104;
        ID_Q1 = 75;
        ID_Q2 = 13;
        ID_Q3 = 90;
        ID_Q4 = 4;
        ID_Q6 = 18;
        // ID_Q7 to ID_Z7 take 0 to 9, one apart, while ID_A7 to ID_H7 hold 62 to 71 with 63 and 70
        // skipped. A shared digit in two names gives no shared range of values.
        ID_Q7 = 0;
        ID_Q8 = 0;
        ID_R = 33;
        ID_R0 = 105;
        ID_R1 = 76;
        ID_R2 = 14;
        ID_R3 = 91;
        ID_R4 = 5;
        ID_R5 = 0;
        ID_R6 = 19;
        ID_R7 = 1;
        ID_R8 = 1;
        ID_R9 = 0;
        // ID_S gets 35 and ID_T gets 54, a jump of 19 between alphabetical neighbours. Positions
        // here are not dense across names.
        ID_S = 35;
        ID_S0 = 106;
        ID_S1 = 77;
        ID_S2 = 15;
        ID_S3 = 92;
        ID_S4 = 6;
        ID_S5 = 1;
        ID_S6 = 22;
        ID_S7 = 2;
        ID_S8 = 3;
        ID_S9 = 1;
        ID_T = 54;
        ID_T0 = 107;
        ID_T1 = 78;
        ID_T2 = 16;
        ID_T3 = 94;
        ID_T4 = 7;
        ID_T5 = 2;
        ID_T6 = 23;
        ID_T7 = 3;
        ID_T8 = 4;
        ID_T9 = 2;
        ID_U = 55;
        ID_U0 = 108;
        ID_U1 = 79;
        ID_U2 = 17;
        ID_U3 = 95;
        ID_U4 = 8;
        ID_U5 = 3;
        ID_U6 = 24;
        ID_U7 = 4;
        ID_U9 = 3;
        ID_V = 56;
        ID_V0 = 109;
        ID_V1 = 80;
        ID_V2 = 18;
        ID_V3 = 96;
        ID_V4 = 9;
        ID_V5 = 4;
        ID_V6 = 25;
        ID_V7 = 5;
        ID_V9 = 4;
        ID_W = 57;
        ID_W0 = 111;
        ID_W1 = 81;
        ID_W2 = 19;
        ID_W3 = 97;
        ID_W4 = 10;
        ID_W5 = 5;
        ID_W6 = 26;
        ID_W7 = 6;
        ID_W9 = 5;
        ID_X = 58;
        ID_X0 = 112;
        ID_X1 = 82;
        ID_X2 = 20;
        ID_X3 = 98;
        ID_X4 = 11;
        ID_X5 = 6;
        ID_X6 = 27;
        ID_X7 = 7;
        ID_X9 = 6;
        ID_Y = 59;
        ID_Y0 = 113;
        ID_Y1 = 83;
        ID_Y2 = 21;
        ID_Y3 = 100;
        ID_Y4 = 12;
        ID_Y5 = 7;
        ID_Y6 = 28;
        ID_Y7 = 8;
        ID_Y8 = 0;
        ID_Y9 = 7;
        ID_Z = 60;
        ID_Z0 = 114;
        ID_Z1 = 84;
        ID_Z2 = 22;
        ID_Z3 = 101;
        ID_Z4 = 13;
        ID_Z5 = 8;
        ID_Z6 = 29;
        ID_Z7 = 9;
        ID_Z8 = 1;
        ID_Z9 = 8;
        ID_a0 = 61;
        ID_a1 = 116;
        ID_a2 = 85;
        ID_a3 = 23;
        ID_a4 = 102;
        ID_a5 = 14;
        ID_a6 = 9;
        ID_a7 = 30;
        ID_aa = 9;
        ID_b0 = 62;
        ID_b1 = 117;
        ID_b2 = 86;
        ID_b3 = 24;
        ID_b4 = 103;
        ID_b5 = 15;
        ID_b6 = 10;
        ID_b7 = 31;
        ID_ba = 10;
        ID_c0 = 63;
        ID_c1 = 118;
        ID_c2 = 87;
        ID_c3 = 25;
        ID_c4 = 104;
        ID_c5 = 17;
        ID_c6 = 11;
        ID_c7 = 32;
        ID_c8 = 0;
        ID_ca = 11;
        ID_d0 = 64;
        ID_d1 = 119;
        ID_d2 = 88;
        ID_d3 = 26;
        ID_d4 = 105;
        ID_d5 = 18;
        ID_d6 = 12;
        ID_d7 = 33;
        ID_d8 = 1;
        ID_d9 = 0;
        ID_da = 12;
        ID_do = 8;
        ID_e = 5;
        ID_e0 = 65;
        ID_e1 = 120;
        ID_e2 = 89;
        ID_e3 = 28;
        ID_e4 = 106;
        ID_e6 = 13;
        ID_e7 = 34;
        ID_ea = 13;
        ID_f0 = 66;
        ID_f1 = 121;
        ID_f2 = 90;
        ID_f3 = 29;
        ID_f4 = 107;
        ID_f5 = 0;
        ID_f6 = 14;
        ID_f7 = 38;
        ID_fa = 14;
        ID_g0 = 67;
        ID_g1 = 122;
        ID_g2 = 91;
        ID_g3 = 30;
        ID_g5 = 1;
        ID_g6 = 15;
        ID_g7 = 39;
        ID_g8 = 0;
        ID_h0 = 68;
        // ID_h1 = 123 is the largest position assigned in this block. Only IDS_c (127 entries) and
        // IDS_h (124 entries) have a position 123, so using it against any other array throws
        // ArrayIndexOutOfBoundsException.
        ID_h1 = 123;
        ID_h2 = 92;
        ID_h3 = 31;
        ID_h4 = 15;
        ID_h5 = 2;
        ID_h6 = 17;
        ID_h7 = 40;
        ID_h8 = 1;
        // Position 0 is valid for every non-empty array here, but not for IDS_d, IDS_A5, IDS_B5 or
        // IDS_C5, which are empty.
        ID_ha = 0;
        ID_i = 6;
        ID_i0 = 69;
        ID_i2 = 93;
        ID_i3 = 32;
        ID_i4 = 16;
        ID_i5 = 3;
        ID_i6 = 18;
        ID_i7 = 41;
        ID_i8 = 2;
        ID_j = 13;
        ID_j0 = 70;
        ID_j1 = 0;
        ID_j2 = 94;
        ID_j3 = 33;
        ID_j4 = 17;
        ID_j5 = 4;
        ID_j6 = 20;
        ID_j7 = 42;
        ID_j8 = 3;
        ID_j9 = 0;
        ID_k0 = 71;
        ID_k1 = 6;
        ID_k2 = 95;
        ID_k3 = 34;
        ID_k4 = 18;
        ID_k5 = 5;
        ID_k7 = 43;
        ID_k8 = 4;
        ID_k9 = 1;
        ID_l = 14;
        ID_l0 = 72;
        ID_l1 = 14;
        ID_l2 = 96;
        ID_l3 = 54;
        ID_l4 = 19;
        ID_l5 = 6;
        ID_l6 = 0;
        ID_l7 = 44;
        ID_l8 = 5;
        ID_l9 = 2;
        ID_m0 = 73;
        ID_m1 = 15;
        ID_m2 = 97;
        ID_m3 = 55;
        ID_m4 = 20;
        ID_m5 = 7;
        ID_m6 = 1;
        ID_m7 = 45;
        ID_m9 = 3;
        ID_n = 0;
        ID_n0 = 74;
        ID_n1 = 16;
        ID_n2 = 98;
        ID_n3 = 56;
        ID_n4 = 21;
        ID_n5 = 8;
        ID_n6 = 2;
        ID_n7 = 46;
        ID_n8 = 0;
        ID_n9 = 4;
        ID_o = 7;
        ID_o0 = 75;
        ID_o1 = 17;
        ID_o2 = 99;
        ID_o3 = 57;
        ID_o4 = 22;
        ID_o5 = 9;
        ID_o6 = 3;
        ID_o7 = 47;
        ID_o8 = 1;
        ID_o9 = 5;
        ID_p = 1;
        ID_p0 = 76;
        ID_p1 = 22;
        ID_p2 = 100;
        ID_p3 = 58;
        ID_p4 = 23;
        ID_p5 = 10;
        ID_p6 = 4;
        ID_p7 = 48;
        ID_p9 = 6;
        ID_q0 = 77;
        ID_q1 = 25;
        ID_q2 = 101;
        ID_q3 = 59;
        ID_q4 = 24;
        ID_q5 = 11;
        ID_q6 = 5;
        ID_q7 = 49;
        ID_q9 = 7;
        ID_r0 = 78;
        ID_r1 = 26;
        ID_r2 = 102;
        ID_r3 = 60;
        ID_r4 = 27;
        ID_r5 = 12;
        ID_r6 = 6;
        ID_r7 = 50;
        ID_r8 = 0;
        ID_r9 = 8;
        ID_s0 = 79;
        ID_s1 = 27;
        ID_s2 = 103;
        ID_s3 = 64;
        ID_s4 = 28;
        ID_s5 = 13;
        ID_s6 = 7;
        ID_s7 = 51;
        ID_s8 = 1;
        ID_s9 = 9;
        ID_t0 = 80;
        ID_t1 = 34;
        ID_t2 = 104;
        ID_t3 = 65;
        ID_t5 = 14;
        ID_t6 = 8;
        ID_t7 = 52;
        ID_t9 = 10;
        ID_u = 4;
        ID_u0 = 81;
        ID_u1 = 35;
        ID_u2 = 105;
        ID_u3 = 66;
        ID_u4 = 0;
        ID_u5 = 15;
        ID_u6 = 9;
        ID_u7 = 53;
        ID_u8 = 0;
        ID_u9 = 11;
        ID_v0 = 82;
        ID_v1 = 36;
        ID_v2 = 106;
        ID_v3 = 67;
        ID_v4 = 1;
        ID_v5 = 16;
        ID_v6 = 10;
        ID_v7 = 54;
        ID_v8 = 1;
        ID_w0 = 83;
        ID_w1 = 55;
        ID_w2 = 107;
        ID_w3 = 68;
        ID_w4 = 2;
        ID_w5 = 17;
        ID_w6 = 11;
        // Gets 55, the same as ID_w1 a few lines above, and ID_x7 gets 56, the same as ID_x1.
        // Equal numbers under different names are separate positions, each counted in its own
        // array.
        ID_w7 = 55;
        ID_w8 = 2;
        ID_w9 = 0;
        ID_x0 = 84;
        ID_x1 = 56;
        ID_x2 = 108;
        ID_x3 = 69;
        ID_x4 = 3;
        ID_x5 = 18;
        ID_x6 = 12;
        ID_x7 = 56;
        ID_x8 = 3;
        ID_x9 = 1;
        ID_y = 3;
        ID_y0 = 85;
        ID_y1 = 57;
        ID_y2 = 109;
        ID_y3 = 70;
        ID_y4 = 4;
        ID_y5 = 19;
        ID_y7 = 60;
        ID_y8 = 4;
        ID_y9 = 2;
        ID_z = 2;
        ID_z0 = 86;
        ID_z1 = 58;
        ID_z2 = 110;
        ID_z3 = 71;
        ID_z4 = 5;
        ID_z5 = 20;
        ID_z6 = 0;
        ID_z7 = 61;
        ID_z8 = 5;
        ID_z9 = 3;
        // The array assignments follow all the position assignments. Values fall into two bands,
        // one near 16.8 million and one near 2.13 billion, and within each array the lower band
        // comes first in ascending order. The largest value, 2130970375, stays below
        // Integer.MAX_VALUE (2147483647), so every literal fits an int. The four rows here hold 8,
        // 8, 8 and 5 entries, 29 in all.
        IDS_s = new int[]{2130968653, 2130968660, 2130968661, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885,
                2130968886, 2130968925, 2130968952, 2130968953, 2130968986, 2130969103, 2130969110, 2130969118,
                2130969119, 2130969123, 2130969143, 2130969168, 2130969298, 2130969438, 2130969497, 2130969515,
                2130969516, 2130969651, 2130969655, 2130969844, 2130969857};
        // 16842931 is also the first entry of IDS_J7, so it sits at position 0 in both arrays.
        IDS_new = new int[]{16842931};
        IDS_b = new int[]{16843071};
        // A fresh zero-length array, distinct from the empty arrays given to IDS_A5, IDS_B5 and
        // IDS_C5.
        IDS_d = new int[0];
        // Shares 2130968653, 2130968660, 2130969103, 2130969655 and 2130969857 with IDS_s, but at
        // other positions. For example, 2130969103 is at position 3 here and at position 13 in
        // IDS_s.
        IDS_if = new int[]{2130968653, 2130968660, 2130968818, 2130969103, 2130969655, 2130969857};
        IDS_v = new int[]{2130969013, 2130969149};
        IDS_try = new int[]{16842994, 2130968721, 2130968722, 2130969286, 2130969287, 2130969431, 2130969588, 2130969600};
        IDS_x = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // 16843161 sits at position 1 here. It is position 0 of IDS_r and the only entry of
        // IDS_b9, which is another case of one value having a different position in each array.
        IDS_m = new int[]{16842960, 16843161};
        IDS_r = new int[]{16843161, 16843849, 16843850, 16843851};
        IDS_for = new int[]{16843033, 2130969620, 2130969842, 2130969843};
        IDS_f = new int[]{16843074, 2130969837, 2130969838, 2130969839};
        // Seven entries. 16842804 leads both this array and IDS_a, so position 0 refers to that
        // value in both.
        IDS_q = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // Receives 22 entries over rows of 8, 8 and 6, so valid positions run from 0 to 21.
        IDS_a = new int[]{16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968965, 2130968966,
                2130968967, 2130968968, 2130968970, 2130968971, 2130968972, 2130968973, 2130968990, 2130969045,
                2130969076, 2130969085, 2130969198, 2130969279, 2130969705, 2130969760};
        // Rows of eight entries, apart from the last row of seven, give 15 × 8 + 7 = 127 entries.
        // When counting a position by hand, row r (from 0) starts at position 8r. For example, the
        // row beginning 2130968610 is row 4, and its first entry is at position 32.
        IDS_c = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968615, 2130968619, 2130968620, 2130968621, 2130968622, 2130968645,
                2130968694, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968724, 2130968725,
                2130968767, 2130968776, 2130968831, 2130968832, 2130968833, 2130968835, 2130968836, 2130968837,
                2130968838, 2130968855, 2130968857, 2130968868, 2130968896, 2130968943, 2130968948, 2130968949,
                2130968955, 2130968960, 2130968977, 2130968978, 2130968982, 2130968983, 2130968985, 2130969118,
                2130969137, 2130969282, 2130969283, 2130969284, 2130969285, 2130969288, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969470, 2130969471,
                2130969472, 2130969496, 2130969498, 2130969523, 2130969525, 2130969526, 2130969527, 2130969562,
                2130969565, 2130969567, 2130969568, 2130969611, 2130969612, 2130969669, 2130969728, 2130969730,
                2130969731, 2130969732, 2130969734, 2130969735, 2130969736, 2130969737, 2130969748, 2130969749,
                2130969859, 2130969860, 2130969863, 2130969864, 2130969913, 2130970366, 2130970367, 2130970368,
                2130970369, 2130970370, 2130970371, 2130970372, 2130970373, 2130970374, 2130970375};
        IDS_k = new int[]{2130968626};
        IDS_t = new int[]{2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759,
                2130968760, 2130968761};
        IDS_g = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969194};
        IDS_w = new int[]{16843015, 2130968719, 2130968726, 2130968727};
        // Worked example of positions drifting between near-identical arrays. The first three rows
        // hold 9, 10 and 10 entries (positions 0 to 28). The next row holds 2130968877 at position
        // 34 and then 2130968964 at 35. IDS_G2 lacks 2130968877, so there 2130968964 falls at
        // position 34.
        IDS_h = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968632,
                2130968673, 2130968674, 2130968675, 2130968762, 2130968876, 2130968877, 2130968964, 2130969056,
                2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
                2130969065, 2130969066, 2130969067, 2130969068, 2130969070, 2130969071, 2130969072, 2130969073,
                2130969074, 2130969098, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
                2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
                2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
                2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
                2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
                2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
                2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
                2130969267, 2130969270, 2130969275, 2130969425, 2130969426, 2130969478, 2130969486, 2130969494,
                2130969517, 2130969518, 2130969519, 2130969882, 2130969884, 2130969886, 2130969918};
        // Receives 115 entries. 2130968873 sits at position 34 here, and it is also the only entry
        // of IDS_ga, at position 0 there.
        IDS_i1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968673, 2130968674, 2130968675,
                2130968762, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968873, 2130968876,
                2130968877, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062,
                2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969070, 2130969071,
                2130969072, 2130969073, 2130969074, 2130969098, 2130969204, 2130969212, 2130969213, 2130969214,
                2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
                2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
                2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
                2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
                2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
                2130969255, 2130969256, 2130969257, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
                2130969264, 2130969265, 2130969266, 2130969267, 2130969270, 2130969271, 2130969275};
        IDS_E2 = new int[]{2130969529, 2130969530, 2130969531, 2130969532};
        IDS_F2 = new int[]{2130968879, 2130969490};
        // Receives 108 entries. Unlike IDS_h it includes 2130969427, between 2130969426 and
        // 2130969478, and it leaves out several entries IDS_h holds. Its positions match IDS_h
        // only up to position 33.
        IDS_G2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968632,
                2130968673, 2130968674, 2130968675, 2130968762, 2130968876, 2130968964, 2130969056, 2130969057,
                2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
                2130969066, 2130969067, 2130969068, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074,
                2130969098, 2130969212, 2130969213, 2130969214, 2130969218, 2130969222, 2130969223, 2130969224,
                2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
                2130969235, 2130969236, 2130969237, 2130969238, 2130969241, 2130969246, 2130969247, 2130969250,
                2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969259,
                2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
                2130969270, 2130969275, 2130969425, 2130969426, 2130969427, 2130969478, 2130969486, 2130969494,
                2130969517, 2130969518, 2130969519, 2130969882, 2130969884, 2130969886, 2130969918};
        IDS_g4 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968631, 2130968632, 2130968673, 2130968674, 2130968675, 2130968762, 2130968872, 2130968876,
                2130968877, 2130968942, 2130968964, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
                2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
                2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969098, 2130969212, 2130969213,
                2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
                2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
                2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
                2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
                2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969254, 2130969255,
                2130969256, 2130969257, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
                2130969265, 2130969266, 2130969267, 2130969270, 2130969275, 2130969425, 2130969426, 2130969478,
                2130969486, 2130969494, 2130969519, 2130969884, 2130969886};
        IDS_t4 = new int[]{2130968643, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968926,
                2130968927, 2130968928, 2130969388};
        IDS_F4 = new int[]{2130968640, 2130968641, 2130968670, 2130968830, 2130968969, 2130969095, 2130969610, 2130969825};
        IDS_G4 = new int[]{2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
        IDS_H4 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969075, 2130969084, 2130969085, 2130969086,
                2130969891};
        IDS_I4 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        IDS_J4 = new int[]{16843173, 16844052};
        IDS_K4 = new int[]{2130968629, 2130968689, 2130968712, 2130968895, 2130968916, 2130969138, 2130969139, 2130969140,
                2130969141, 2130969458, 2130969544, 2130969545, 2130969546, 2130970358};
        // Receives 19 entries. It holds 16843552 and 16843553 at positions 1 and 2, which IDS_e5
        // lacks, so 16843554 is at position 3 here but at position 1 in IDS_e5.
        IDS_L4 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968918, 2130969093, 2130969425, 2130969427, 2130969882, 2130969884,
                2130969886};
        // Both this array and IDS_Q5 have 21 entries and agree on positions 0 to 15. From position
        // 16 they differ: this array holds 2130970360 to 2130970364, while IDS_Q5 holds 2130970359
        // to 2130970363. Position 16 therefore reads 2130970360 here and 2130970359 in IDS_Q5.
        IDS_e5 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968918, 2130969093, 2130969425, 2130969427, 2130969884, 2130969886, 2130970360,
                2130970361, 2130970362, 2130970363, 2130970364};
        IDS_A5 = new int[0];
        IDS_B5 = new int[0];
        IDS_C5 = new int[0];
        // Twelve entries. 2130969093 is at position 2 here and at position 0 in IDS_k6.
        IDS_D5 = new int[]{2130968918, 2130968964, 2130969093, 2130969191, 2130969427, 2130969478, 2130969480, 2130969481,
                2130969482, 2130969483, 2130969604, 2130969884};
        IDS_Q5 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968918, 2130969093, 2130969425, 2130969427, 2130969884, 2130969886, 2130970359,
                2130970360, 2130970361, 2130970362, 2130970363};
        // Thirteen entries, starting with 2130969093 and 2130969427. Both values also appear in
        // IDS_D5 and IDS_Q5 at other positions.
        IDS_k6 = new int[]{2130969093, 2130969427, 2130969428, 2130969429, 2130969448, 2130969450, 2130969451, 2130969888,
                2130969889, 2130969890, 2130969915, 2130969916, 2130969917};
        // Rows of 9, then eight rows of 8, then 3 give 76 entries, with positions 0 to 75.
        IDS_y6 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968673, 2130968674, 2130968675, 2130968762, 2130968876, 2130968877, 2130969098, 2130969212,
                2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
                2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
                2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
                2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
                2130969245, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
                2130969254, 2130969255, 2130969256, 2130969257, 2130969259, 2130969260, 2130969261, 2130969262,
                2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969270, 2130969275, 2130969379,
                2130969384, 2130969390, 2130969394};
        IDS_I7 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968953, 2130968958, 2130969385, 2130969583};
        IDS_J7 = new int[]{16842931, 16842996, 16842997, 16843137};
        IDS_K7 = new int[]{16843436, 16843437};
        // Six entries. 16842960 is at position 1 here and at position 2 in IDS_M7, because IDS_M7
        // has 16842754 ahead of it.
        IDS_L7 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // Rows of 9, 9 and 5 give 23 entries, with positions 0 to 22.
        IDS_M7 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130968880,
                2130969130, 2130969131, 2130969447, 2130969581, 2130969866};
        IDS_N7 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969513, 2130969644};
        IDS_O7 = new int[]{2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401};
        IDS_P7 = new int[]{2130968631, 2130968632, 2130968964, 2130969424, 2130969426, 2130969478, 2130969517, 2130969518,
                2130969519, 2130969884};
        IDS_a8 = new int[]{2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421};
        IDS_b8 = new int[]{2130969449, 2130969452};
        // Receives 25 entries. Its positions 0 to 3 hold 16842901 to 16842904, the same as IDS_f9.
        // IDS_g9 has 16843087 at position 3 instead, so position 3 differs between IDS_g9 and
        // these two.
        IDS_e8 = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085,
                2130968691, 2130968692, 2130969548, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747,
                2130969761, 2130969762, 2130969763, 2130969764, 2130969766, 2130969767, 2130969768, 2130969769};
        IDS_f8 = new int[]{2130968638, 2130968917, 2130969204, 2130969402, 2130969425, 2130969585};
        IDS_m8 = new int[]{2130968934, 2130969205};
        IDS_p8 = new int[]{2130969702, 2130969703, 2130969704};
        IDS_q8 = new int[]{2130968806, 2130969701};
        // Rows of 8, 8 and 3 give 19 entries, with positions 0 to 18.
        IDS_t8 = new int[]{2130968644, 2130968961, 2130968962, 2130968963, 2130969278, 2130969375, 2130969383, 2130969430,
                2130969442, 2130969454, 2130969543, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619,
                2130969869, 2130969870, 2130969871};
        IDS_N8 = new int[]{16843126, 16843465, 2130969457};
        IDS_O8 = new int[]{2130969631};
        IDS_P8 = new int[]{16842972, 16843551, 2130969246, 2130969425, 2130969918};
        IDS_U8 = new int[]{2130969461, 2130969467};
        // Rows of 8, 8 and 1 give 17 entries. Its last position, 16, holds 2130970357.
        IDS_V8 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968811, 2130968871, 2130968935, 2130969097,
                2130969132, 2130969203, 2130969520, 2130969521, 2130969560, 2130969561, 2130969650, 2130969659,
                2130970357};
        // 16843126 is at position 1 here and at position 0 in IDS_N8.
        IDS_W8 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969497};
        IDS_X8 = new int[]{16842960, 2130968878};
        // Same contents as IDS_x but a separately allocated array, so changing an element through
        // one name would not show through the other.
        IDS_a9 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        IDS_b9 = new int[]{16843161};
        IDS_c9 = new int[]{2130968936};
        IDS_e9 = new int[]{16843044, 16843045, 16843074, 2130969587, 2130969614, 2130969665, 2130969666, 2130969670,
                2130969831, 2130969832, 2130969833, 2130969873, 2130969880, 2130969881};
        // Receives 16 entries. Its last four, at positions 12 to 15, are 2130969076, 2130969085,
        // 2130969705 and 2130969760. IDS_a holds these same values at positions 16, 17, 20 and 21.
        IDS_f9 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969076, 2130969085, 2130969705, 2130969760};
        IDS_g9 = new int[]{16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692,
                2130968691, 2130968692, 2130969751, 2130969761, 2130969762};
        // Rows of 8, 8, 8 and 6 give 30 entries. Values 2130968881 to 2130968886 sit at positions
        // 5 to 10 here and at positions 3 to 8 in IDS_s.
        IDS_h9 = new int[]{16842927, 16843072, 2130968720, 2130968819, 2130968820, 2130968881, 2130968882, 2130968883,
                2130968884, 2130968885, 2130968886, 2130969298, 2130969299, 2130969377, 2130969386, 2130969435,
                2130969436, 2130969497, 2130969651, 2130969653, 2130969654, 2130969844, 2130969848, 2130969849,
                2130969850, 2130969851, 2130969852, 2130969853, 2130969855, 2130969856};
        // Twelve entries. All eleven entries below the large band also appear in IDS_L4, but one
        // place earlier, because IDS_L4 starts with 16843551.
        IDS_i9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969882};
        IDS_v9 = new int[]{16842960, 2130968651, 2130968874, 2130968875, 2130968980, 2130969205, 2130969422, 2130969478,
                2130969622, 2130969883, 2130969885};
        // 2130968878 is at position 0 here and at position 1 in IDS_X8.
        IDS_H9 = new int[]{2130968878, 2130969534, 2130969535, 2130969536, 2130969537};
        IDS_N9 = new int[]{16842752, 16842970, 2130969463, 2130969466, 2130969770};
        IDS_O9 = new int[]{16842964, 2130968662, 2130968663};
        IDS_P9 = new int[]{16842960, 16842994, 16842995};
        // Receives 15 entries. Shared values keep their positions with IDS_v9 only for a while.
        // 16842960 is at 0 in both and 2130968980 at 4 in both, but 2130969422 is at 7 here and at
        // 6 in IDS_v9.
        IDS_Q9 = new int[]{16842960, 2130968576, 2130968577, 2130968805, 2130968980, 2130969133, 2130969134, 2130969422,
                2130969427, 2130969453, 2130969478, 2130969572, 2130969883, 2130969901, 2130969914};
        // The last assignment in the static block. Once the block completes, every field holds the
        // value it keeps for the life of the class, since no other code in the class assigns any
        // field.
        IDS_ga = new int[]{2130968873};
    }
}
