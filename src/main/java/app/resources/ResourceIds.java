/*
 * Holds fixed resource data as two kinds of public static finals: ATTR_ int constants that are
 * positions, and STYLEABLE_ int arrays whose entries are attribute ids read by position. There are
 * no methods and no instance state, and the class only exposes these fields. The arrays are built
 * once, either at their declarations or in the static block at the end, when the class is
 * initialized. The ATTR_ values are compile-time constants, so they are copied into the code that
 * uses them. Nothing in the class ties an ATTR_ constant to an array, so a caller must pair each
 * position with the array it was generated for and keep it below that array's length.
 */
package app.resources;

// Styleable attribute-id arrays and the indices of entries within them.
public final class ResourceIds {
  /**
   * ATTR_A, like every ATTR_ field here, is a static final int set from a literal, which makes it
   * a compile-time constant. javac copies the value 3 into each class that reads it, and reading
   * it does not trigger initialization of ResourceIds. Changing a value therefore has no effect on
   * already-compiled callers until they are rebuilt.
   */
  public static final int ATTR_A = 3;
  
  /**
   * ATTR_A0 and ATTR_a0 both hold 11. Java names are case-sensitive, so they are two distinct
   * fields, and equal values do not mean they index the same array.
   */
  public static final int ATTR_A0 = 11;
  
  public static final int ATTR_A2 = 12;
  
  public static final int ATTR_A5 = 13;
  
  /**
   * The suffix-6 constants from ATTR_A6 to ATTR_Z6 rise by one per letter, from 22 to 47. Any
   * array read at ATTR_Z6 needs at least 48 entries, because Java arrays are zero-based and index
   * 47 is the 48th slot.
   */
  public static final int ATTR_A6 = 22;
  
  public static final int ATTR_B = 4;
  
  public static final int ATTR_B0 = 12;
  
  public static final int ATTR_B2 = 13;
  
  public static final int ATTR_B5 = 14;
  
  public static final int ATTR_B6 = 23;
  
  public static final int ATTR_C = 5;
  
  public static final int ATTR_C0 = 13;
  
  /**
   * Index 0 is the first slot, so ATTR_C1 reads a valid entry from any non-empty array.
   * STYLEABLE_d and STYLEABLE_q are created with length 0, and reading index 0 of either throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int ATTR_C1 = 0;
  
  public static final int ATTR_C2 = 14;
  
  /**
   * ATTR_C1, ATTR_C3 and several other constants share the value 0. To the compiler they are the
   * same int, so swapping one for another with an equal value changes nothing at runtime. Using
   * one with the wrong array is caught only when the position falls outside that array's length.
   */
  public static final int ATTR_C3 = 0;
  
  public static final int ATTR_C5 = 15;
  
  public static final int ATTR_C6 = 24;
  
  public static final int ATTR_D = 6;
  
  public static final int ATTR_D0 = 14;
  
  public static final int ATTR_D1 = 1;
  
  public static final int ATTR_D2 = 15;
  
  public static final int ATTR_D3 = 1;
  
  public static final int ATTR_D4 = 0;
  
  public static final int ATTR_D5 = 16;
  
  public static final int ATTR_D6 = 25;
  
  public static final int ATTR_E = 7;
  
  public static final int ATTR_E0 = 15;
  
  public static final int ATTR_E2 = 16;
  
  public static final int ATTR_E3 = 2;
  
  public static final int ATTR_E5 = 17;
  
  public static final int ATTR_E6 = 26;
  
  public static final int ATTR_F = 8;
  
  public static final int ATTR_F0 = 16;
  
  /**
   * ATTR_F2 is 19 although ATTR_E2 is 16, and ATTR_G2 and ATTR_H2 continue with 20 and 21.
   * Neighbouring constants need not differ by one, so a position must always be read from its own
   * constant and never computed by adding to another.
   */
  public static final int ATTR_F2 = 19;
  
  public static final int ATTR_F5 = 18;
  
  public static final int ATTR_F6 = 27;
  
  public static final int ATTR_G = 9;
  
  public static final int ATTR_G0 = 17;
  
  public static final int ATTR_G1 = 0;
  
  public static final int ATTR_G2 = 20;
  
  /**
   * ATTR_C3, ATTR_D3 and ATTR_E3 count 0, 1 and 2, but ATTR_G3 returns to 0 and ATTR_H3 and
   * ATTR_I3 follow with 1 and 2. A shared suffix therefore does not form a single running
   * sequence.
   */
  public static final int ATTR_G3 = 0;
  
  /**
   * The suffix-4 constants start at 0 here and climb by one to 9 at ATTR_P4. ATTR_U4 and ATTR_b4
   * each restart the count at 0, and the ATTR_b4 run reaches 13 at ATTR_o4.
   */
  public static final int ATTR_G4 = 0;
  
  public static final int ATTR_G5 = 19;
  
  public static final int ATTR_G6 = 28;
  
  public static final int ATTR_H = 10;
  
  public static final int ATTR_H0 = 18;
  
  public static final int ATTR_H2 = 21;
  
  public static final int ATTR_H3 = 1;
  
  public static final int ATTR_H4 = 1;
  
  public static final int ATTR_H5 = 20;
  
  public static final int ATTR_H6 = 29;
  
  public static final int ATTR_I = 11;
  
  public static final int ATTR_I0 = 19;
  
  public static final int ATTR_I3 = 2;
  
  public static final int ATTR_I4 = 2;
  
  public static final int ATTR_I5 = 21;
  
  public static final int ATTR_I6 = 30;
  
  public static final int ATTR_J0 = 20;
  
  /**
   * ATTR_J2 holds 0 while ATTR_A2 holds 12. Sharing a suffix does not make two constants refer to
   * one array, and the suffix-2 values restart at 0 here and again at ATTR_W2, ATTR_h2 and
   * ATTR_o2.
   */
  public static final int ATTR_J2 = 0;
  
  public static final int ATTR_J4 = 3;
  
  public static final int ATTR_J5 = 22;
  
  public static final int ATTR_J6 = 31;
  
  public static final int ATTR_K0 = 21;
  
  public static final int ATTR_K2 = 1;
  
  public static final int ATTR_K4 = 4;
  
  public static final int ATTR_K5 = 23;
  
  public static final int ATTR_K6 = 32;
  
  public static final int ATTR_L0 = 22;
  
  public static final int ATTR_L1 = 0;
  
  public static final int ATTR_L2 = 2;
  
  public static final int ATTR_L4 = 5;
  
  public static final int ATTR_L5 = 24;
  
  public static final int ATTR_L6 = 33;
  
  /**
   * ATTR_M, ATTR_P, ATTR_n and ATTR_x all hold 0. The letter-only names restart at 0 several
   * times, so the letter alone does not identify a position in one list.
   */
  public static final int ATTR_M = 0;
  
  public static final int ATTR_M0 = 23;
  
  public static final int ATTR_M1 = 1;
  
  public static final int ATTR_M4 = 6;
  
  public static final int ATTR_M5 = 25;
  
  public static final int ATTR_M6 = 34;
  
  public static final int ATTR_N = 1;
  
  public static final int ATTR_N0 = 24;
  
  public static final int ATTR_N1 = 2;
  
  public static final int ATTR_N2 = 1;
  
  public static final int ATTR_N4 = 7;
  
  public static final int ATTR_N6 = 35;
  
  public static final int ATTR_O0 = 25;
  
  public static final int ATTR_O2 = 2;
  
  public static final int ATTR_O4 = 8;
  
  /**
   * ATTR_O5 starts a suffix-5 run at 0 that climbs by one to 10 at ATTR_Y5. This run is separate
   * from the ATTR_A5 to ATTR_N5 values, which start at 13.
   */
  public static final int ATTR_O5 = 0;
  
  public static final int ATTR_O6 = 36;
  
  public static final int ATTR_P = 0;
  
  public static final int ATTR_P0 = 26;
  
  public static final int ATTR_P2 = 3;
  
  public static final int ATTR_P4 = 9;
  
  public static final int ATTR_P5 = 1;
  
  public static final int ATTR_P6 = 37;
  
  public static final int ATTR_Q = 1;
  
  public static final int ATTR_Q0 = 27;
  
  public static final int ATTR_Q2 = 4;
  
  public static final int ATTR_Q5 = 2;
  
  public static final int ATTR_Q6 = 38;
  
  public static final int ATTR_R = 2;
  
  public static final int ATTR_R0 = 28;
  
  public static final int ATTR_R2 = 6;
  
  public static final int ATTR_R5 = 3;
  
  public static final int ATTR_R6 = 39;
  
  public static final int ATTR_S = 3;
  
  public static final int ATTR_S0 = 29;
  
  public static final int ATTR_S2 = 7;
  
  public static final int ATTR_S5 = 4;
  
  public static final int ATTR_S6 = 40;
  
  public static final int ATTR_T = 4;
  
  public static final int ATTR_T0 = 30;
  
  public static final int ATTR_T2 = 8;
  
  public static final int ATTR_T5 = 5;
  
  public static final int ATTR_T6 = 41;
  
  public static final int ATTR_U = 5;
  
  public static final int ATTR_U0 = 31;
  
  public static final int ATTR_U2 = 9;
  
  public static final int ATTR_U4 = 0;
  
  public static final int ATTR_U5 = 6;
  
  public static final int ATTR_U6 = 42;
  
  public static final int ATTR_V = 6;
  
  public static final int ATTR_V0 = 32;
  
  public static final int ATTR_V3 = 0;
  
  public static final int ATTR_V4 = 1;
  
  public static final int ATTR_V5 = 7;
  
  public static final int ATTR_V6 = 43;
  
  public static final int ATTR_W = 7;
  
  public static final int ATTR_W0 = 33;
  
  public static final int ATTR_W2 = 0;
  
  public static final int ATTR_W3 = 1;
  
  public static final int ATTR_W4 = 2;
  
  public static final int ATTR_W5 = 8;
  
  public static final int ATTR_W6 = 44;
  
  public static final int ATTR_X = 8;
  
  public static final int ATTR_X0 = 34;
  
  public static final int ATTR_X2 = 1;
  
  public static final int ATTR_X3 = 2;
  
  public static final int ATTR_X4 = 3;
  
  public static final int ATTR_X5 = 9;
  
  public static final int ATTR_X6 = 45;
  
  public static final int ATTR_Y = 9;
  
  public static final int ATTR_Y0 = 35;
  
  public static final int ATTR_Y2 = 2;
  
  public static final int ATTR_Y3 = 3;
  
  public static final int ATTR_Y4 = 4;
  
  public static final int ATTR_Y5 = 10;
  
  public static final int ATTR_Y6 = 46;
  
  public static final int ATTR_Z = 10;
  
  public static final int ATTR_Z0 = 36;
  
  public static final int ATTR_Z2 = 3;
  
  public static final int ATTR_Z3 = 4;
  
  public static final int ATTR_Z4 = 5;
  
  /**
   * ATTR_Z5 is 12 while ATTR_Y5 is 10, so the run that began at ATTR_O5 leaves out 11.
   */
  public static final int ATTR_Z5 = 12;
  
  public static final int ATTR_Z6 = 47;
  
  public static final int ATTR_a0 = 11;
  
  /**
   * ATTR_a1 is 37 and ATTR_b1 is 39, a step of two. ATTR_c1 and ATTR_d1 then continue at 40 and
   * 41, so an array read at ATTR_d1 needs at least 42 entries.
   */
  public static final int ATTR_a1 = 37;
  
  public static final int ATTR_a3 = 4;
  
  public static final int ATTR_a5 = 6;
  
  public static final int ATTR_a6 = 14;
  
  public static final int ATTR_a7 = 48;
  
  public static final int ATTR_b0 = 12;
  
  public static final int ATTR_b1 = 39;
  
  public static final int ATTR_b3 = 5;
  
  public static final int ATTR_b4 = 0;
  
  public static final int ATTR_b5 = 7;
  
  public static final int ATTR_b7 = 49;
  
  public static final int ATTR_c0 = 13;
  
  public static final int ATTR_c1 = 40;
  
  public static final int ATTR_c3 = 6;
  
  public static final int ATTR_c4 = 1;
  
  public static final int ATTR_c5 = 8;
  
  /**
   * ATTR_c6 and ATTR_e6 both hold 0. From ATTR_e6 the lower-case suffix-6 values climb by one to
   * 21 at ATTR_z6, which is below the 22 to 47 held by ATTR_A6 through ATTR_Z6.
   */
  public static final int ATTR_c6 = 0;
  
  public static final int ATTR_c7 = 50;
  
  public static final int ATTR_d0 = 14;
  
  public static final int ATTR_d1 = 41;
  
  public static final int ATTR_d3 = 7;
  
  public static final int ATTR_d4 = 2;
  
  public static final int ATTR_d5 = 9;
  
  public static final int ATTR_d7 = 51;
  
  public static final int ATTR_e0 = 15;
  
  public static final int ATTR_e3 = 8;
  
  public static final int ATTR_e4 = 3;
  
  public static final int ATTR_e6 = 0;
  
  public static final int ATTR_e7 = 52;
  
  public static final int ATTR_f0 = 16;
  
  public static final int ATTR_f3 = 9;
  
  public static final int ATTR_f4 = 4;
  
  public static final int ATTR_f6 = 1;
  
  public static final int ATTR_f7 = 53;
  
  public static final int ATTR_g0 = 17;
  
  public static final int ATTR_g4 = 5;
  
  public static final int ATTR_g6 = 2;
  
  public static final int ATTR_g7 = 54;
  
  public static final int ATTR_h0 = 18;
  
  public static final int ATTR_h1 = 0;
  
  public static final int ATTR_h2 = 0;
  
  public static final int ATTR_h4 = 6;
  
  public static final int ATTR_h6 = 3;
  
  public static final int ATTR_h7 = 55;
  
  public static final int ATTR_i0 = 19;
  
  public static final int ATTR_i1 = 1;
  
  public static final int ATTR_i2 = 1;
  
  public static final int ATTR_i3 = 0;
  
  public static final int ATTR_i4 = 7;
  
  public static final int ATTR_i6 = 4;
  
  public static final int ATTR_i7 = 56;
  
  public static final int ATTR_j0 = 20;
  
  public static final int ATTR_j2 = 2;
  
  public static final int ATTR_j3 = 1;
  
  public static final int ATTR_j4 = 8;
  
  public static final int ATTR_j6 = 5;
  
  /**
   * ATTR_i7 is 56 and ATTR_j7 is 59, so the run that starts at 48 with ATTR_a7 skips 57 and 58.
   * Counting constants from ATTR_a7 does not give ATTR_j7's value.
   */
  public static final int ATTR_j7 = 59;
  
  public static final int ATTR_k1 = 0;
  
  public static final int ATTR_k2 = 3;
  
  public static final int ATTR_k3 = 2;
  
  public static final int ATTR_k4 = 9;
  
  public static final int ATTR_k6 = 6;
  
  public static final int ATTR_k7 = 60;
  
  public static final int ATTR_l1 = 1;
  
  public static final int ATTR_l2 = 4;
  
  public static final int ATTR_l3 = 3;
  
  public static final int ATTR_l4 = 10;
  
  public static final int ATTR_l6 = 7;
  
  public static final int ATTR_l7 = 61;
  
  public static final int ATTR_m1 = 2;
  
  public static final int ATTR_m2 = 5;
  
  public static final int ATTR_m3 = 4;
  
  public static final int ATTR_m4 = 11;
  
  public static final int ATTR_m6 = 8;
  
  public static final int ATTR_m7 = 62;
  
  /**
   * ATTR_n holds 0 but ATTR_N holds 1. Because Java names are case-sensitive, a slip in letter
   * case still compiles and silently reads a neighbouring entry.
   */
  public static final int ATTR_n = 0;
  
  public static final int ATTR_n3 = 6;
  
  public static final int ATTR_n4 = 12;
  
  public static final int ATTR_n5 = 0;
  
  public static final int ATTR_n6 = 9;
  
  public static final int ATTR_n7 = 63;
  
  public static final int ATTR_o = 1;
  
  public static final int ATTR_o2 = 0;
  
  public static final int ATTR_o3 = 7;
  
  public static final int ATTR_o4 = 13;
  
  public static final int ATTR_o5 = 1;
  
  public static final int ATTR_o6 = 10;
  
  public static final int ATTR_o7 = 64;
  
  public static final int ATTR_p = 2;
  
  public static final int ATTR_p0 = 0;
  
  public static final int ATTR_p2 = 1;
  
  public static final int ATTR_p3 = 8;
  
  public static final int ATTR_p5 = 2;
  
  public static final int ATTR_p6 = 11;
  
  public static final int ATTR_p7 = 65;
  
  public static final int ATTR_q0 = 1;
  
  public static final int ATTR_q2 = 2;
  
  public static final int ATTR_q3 = 9;
  
  public static final int ATTR_q5 = 3;
  
  public static final int ATTR_q6 = 12;
  
  /**
   * At 66, ATTR_q7 holds the largest value in the class, so it is usable only with arrays of at
   * least 67 entries. STYLEABLE_d6 has exactly 67, which makes 66 its last valid position, where
   * it holds 2130969592.
   */
  public static final int ATTR_q7 = 66;
  
  public static final int ATTR_r0 = 2;
  
  public static final int ATTR_r2 = 3;
  
  public static final int ATTR_r3 = 10;
  
  public static final int ATTR_r5 = 4;
  
  public static final int ATTR_r6 = 13;
  
  public static final int ATTR_s0 = 3;
  
  public static final int ATTR_s2 = 4;
  
  public static final int ATTR_s5 = 5;
  
  public static final int ATTR_s6 = 14;
  
  /**
   * ATTR_s7, ATTR_t7 and ATTR_u7 hold 0, 1 and 2, far below the 48 to 66 held by the other
   * suffix-7 constants. This is another case where a shared suffix does not imply a shared array.
   */
  public static final int ATTR_s7 = 0;
  
  public static final int ATTR_t0 = 4;
  
  public static final int ATTR_t2 = 5;
  
  public static final int ATTR_t5 = 6;
  
  public static final int ATTR_t6 = 15;
  
  public static final int ATTR_t7 = 1;
  
  public static final int ATTR_u0 = 5;
  
  public static final int ATTR_u2 = 6;
  
  public static final int ATTR_u5 = 7;
  
  public static final int ATTR_u6 = 16;
  
  public static final int ATTR_u7 = 2;
  
  public static final int ATTR_v0 = 6;
  
  public static final int ATTR_v2 = 7;
  
  public static final int ATTR_v3 = 0;
  
  public static final int ATTR_v5 = 8;
  
  public static final int ATTR_v6 = 17;
  
  public static final int ATTR_w0 = 7;
  
  public static final int ATTR_w2 = 8;
  
  public static final int ATTR_w3 = 1;
  
  public static final int ATTR_w5 = 9;
  
  public static final int ATTR_w6 = 18;
  
  public static final int ATTR_x = 0;
  
  public static final int ATTR_x0 = 8;
  
  public static final int ATTR_x2 = 9;
  
  public static final int ATTR_x4 = 0;
  
  public static final int ATTR_x5 = 10;
  
  public static final int ATTR_x6 = 19;
  
  public static final int ATTR_y = 1;
  
  public static final int ATTR_y0 = 9;
  
  public static final int ATTR_y2 = 10;
  
  public static final int ATTR_y3 = 0;
  
  public static final int ATTR_y5 = 11;
  
  public static final int ATTR_y6 = 20;
  
  public static final int ATTR_z = 2;
  
  public static final int ATTR_z0 = 10;
  
  public static final int ATTR_z2 = 11;
  
  public static final int ATTR_z3 = 1;
  
  public static final int ATTR_z5 = 12;
  
  /**
   * Reading at 21 needs an array of at least 22 entries. STYLEABLE_u, STYLEABLE_O and STYLEABLE_n2
   * each have exactly 22, so 21 is their last valid position.
   */
  public static final int ATTR_z6 = 21;
  
  /**
   * STYLEABLE_A1 and the other STYLEABLE_ fields declared without an initializer are blank finals.
   * Java requires each to be assigned exactly once in the static block below. Declaring a new one
   * without an assignment there, or assigning one twice, fails to compile.
   */
  public static final int[] STYLEABLE_A1;
  
  public static final int[] STYLEABLE_A3;
  
  public static final int[] STYLEABLE_A4;
  
  public static final int[] STYLEABLE_A7;
  
  /**
   * STYLEABLE_B1 and STYLEABLE_C4 are the only arrays given their values at the declaration.
   * Static field initializers and static blocks run in textual order, so both are already set when
   * the block starts. The first entry of STYLEABLE_B1 is the same id as the only entry of
   * STYLEABLE_F1.
   */
  public static final int[] STYLEABLE_B1 = new int[] { 2130968670, 2130968671 };
  
  public static final int[] STYLEABLE_B3;
  
  public static final int[] STYLEABLE_B4;
  
  public static final int[] STYLEABLE_B7;
  
  /**
   * With one entry, STYLEABLE_C4 accepts only position 0, and any larger ATTR_ value throws
   * ArrayIndexOutOfBoundsException when used with it.
   */
  public static final int[] STYLEABLE_C4 = new int[] { 2130968677 };
  
  public static final int[] STYLEABLE_C7;
  
  public static final int[] STYLEABLE_D7;
  
  public static final int[] STYLEABLE_E1;
  
  public static final int[] STYLEABLE_E4;
  
  public static final int[] STYLEABLE_F1;
  
  public static final int[] STYLEABLE_F3;
  
  public static final int[] STYLEABLE_F4;
  
  public static final int[] STYLEABLE_H1;
  
  public static final int[] STYLEABLE_I1;
  
  public static final int[] STYLEABLE_I2;
  
  public static final int[] STYLEABLE_J;
  
  public static final int[] STYLEABLE_J1;
  
  public static final int[] STYLEABLE_J3;
  
  public static final int[] STYLEABLE_K;
  
  public static final int[] STYLEABLE_K1;
  
  public static final int[] STYLEABLE_K3;
  
  public static final int[] STYLEABLE_L;
  
  public static final int[] STYLEABLE_L3;
  
  public static final int[] STYLEABLE_M2;
  
  public static final int[] STYLEABLE_M3;
  
  public static final int[] STYLEABLE_N3;
  
  public static final int[] STYLEABLE_N5;
  
  /**
   * final fixes only the reference held in STYLEABLE_O. Its elements can still be written through
   * the field, and because the one array is shared by every reader, a write would change what all
   * of them see.
   */
  public static final int[] STYLEABLE_O;
  
  public static final int[] STYLEABLE_O1;
  
  public static final int[] STYLEABLE_O3;
  
  public static final int[] STYLEABLE_P1;
  
  public static final int[] STYLEABLE_P3;
  
  public static final int[] STYLEABLE_Q1;
  
  public static final int[] STYLEABLE_Q3;
  
  public static final int[] STYLEABLE_Q4;
  
  public static final int[] STYLEABLE_R1;
  
  public static final int[] STYLEABLE_R3;
  
  public static final int[] STYLEABLE_R4;
  
  public static final int[] STYLEABLE_S1;
  
  public static final int[] STYLEABLE_S3;
  
  public static final int[] STYLEABLE_S4;
  
  public static final int[] STYLEABLE_T1;
  
  public static final int[] STYLEABLE_T3;
  
  public static final int[] STYLEABLE_T4;
  
  public static final int[] STYLEABLE_U1;
  
  public static final int[] STYLEABLE_U3;
  
  public static final int[] STYLEABLE_V1;
  
  public static final int[] STYLEABLE_V2;
  
  public static final int[] STYLEABLE_W1;
  
  public static final int[] STYLEABLE_X1;
  
  public static final int[] STYLEABLE_Y1;
  
  public static final int[] STYLEABLE_Z1;
  
  public static final int[] STYLEABLE_a;
  
  public static final int[] STYLEABLE_a2;
  
  public static final int[] STYLEABLE_a4;
  
  public static final int[] STYLEABLE_b;
  
  public static final int[] STYLEABLE_b2;
  
  public static final int[] STYLEABLE_b6;
  
  public static final int[] STYLEABLE_c;
  
  public static final int[] STYLEABLE_c2;
  
  public static final int[] STYLEABLE_d;
  
  public static final int[] STYLEABLE_d2;
  
  public static final int[] STYLEABLE_d6;
  
  public static final int[] STYLEABLE_e;
  
  public static final int[] STYLEABLE_e1;
  
  public static final int[] STYLEABLE_e2;
  
  public static final int[] STYLEABLE_e5;
  
  public static final int[] STYLEABLE_f;
  
  public static final int[] STYLEABLE_f1;
  
  public static final int[] STYLEABLE_f2;
  
  public static final int[] STYLEABLE_f5;
  
  public static final int[] STYLEABLE_g;
  
  public static final int[] STYLEABLE_g1;
  
  public static final int[] STYLEABLE_g2;
  
  public static final int[] STYLEABLE_g3;
  
  public static final int[] STYLEABLE_g5;
  
  public static final int[] STYLEABLE_h;
  
  public static final int[] STYLEABLE_h3;
  
  public static final int[] STYLEABLE_h5;
  
  public static final int[] STYLEABLE_i;
  
  public static final int[] STYLEABLE_i5;
  
  public static final int[] STYLEABLE_j;
  
  public static final int[] STYLEABLE_j1;
  
  public static final int[] STYLEABLE_j5;
  
  public static final int[] STYLEABLE_k;
  
  public static final int[] STYLEABLE_k0;
  
  public static final int[] STYLEABLE_k5;
  
  public static final int[] STYLEABLE_l;
  
  public static final int[] STYLEABLE_l0;
  
  public static final int[] STYLEABLE_l5;
  
  public static final int[] STYLEABLE_m;
  
  public static final int[] STYLEABLE_m0;
  
  public static final int[] STYLEABLE_m5;
  
  public static final int[] STYLEABLE_n0;
  
  public static final int[] STYLEABLE_n1;
  
  public static final int[] STYLEABLE_n2;
  
  public static final int[] STYLEABLE_o0;
  
  public static final int[] STYLEABLE_o1;
  
  public static final int[] STYLEABLE_p1;
  
  public static final int[] STYLEABLE_p4;
  
  public static final int[] STYLEABLE_q;
  
  public static final int[] STYLEABLE_q1;
  
  public static final int[] STYLEABLE_q4;
  
  public static final int[] STYLEABLE_r;
  
  public static final int[] STYLEABLE_r1;
  
  public static final int[] STYLEABLE_r4;
  
  public static final int[] STYLEABLE_r7;
  
  public static final int[] STYLEABLE_s;
  
  public static final int[] STYLEABLE_s1;
  
  public static final int[] STYLEABLE_s3;
  
  public static final int[] STYLEABLE_s4;
  
  public static final int[] STYLEABLE_t;
  
  public static final int[] STYLEABLE_t1;
  
  public static final int[] STYLEABLE_t3;
  
  public static final int[] STYLEABLE_t4;
  
  public static final int[] STYLEABLE_u;
  
  public static final int[] STYLEABLE_u1;
  
  public static final int[] STYLEABLE_u3;
  
  public static final int[] STYLEABLE_u4;
  
  public static final int[] STYLEABLE_v;
  
  public static final int[] STYLEABLE_v1;
  
  public static final int[] STYLEABLE_v4;
  
  public static final int[] STYLEABLE_v7;
  
  public static final int[] STYLEABLE_w;
  
  public static final int[] STYLEABLE_w1;
  
  public static final int[] STYLEABLE_w4;
  
  public static final int[] STYLEABLE_w7;
  
  public static final int[] STYLEABLE_x1;
  
  public static final int[] STYLEABLE_x3;
  
  public static final int[] STYLEABLE_x7;
  
  public static final int[] STYLEABLE_y1;
  
  public static final int[] STYLEABLE_y4;
  
  public static final int[] STYLEABLE_y7;
  
  public static final int[] STYLEABLE_z1;
  
  public static final int[] STYLEABLE_z4;
  
  public static final int[] STYLEABLE_z7;
  
  static {
    // The JVM runs this block once, when ResourceIds is initialized, for example on the first read
    // of a blank-final STYLEABLE_ field. The JVM synchronizes class initialization, so other
    // threads see the finished arrays. STYLEABLE_a holds 29 ids in ascending order, so its valid
    // positions are 0 to 28, and 2130969733 sits at 28.
    STYLEABLE_a = new int[] { 
        2130968647, 2130968654, 2130968655, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 
        2130968867, 2130968906, 2130968924, 2130968925, 2130968956, 2130969069, 2130969076, 2130969084, 
        2130969085, 2130969089, 2130969108, 2130969130, 2130969253, 2130969396, 2130969447, 2130969454, 
        2130969455, 2130969585, 2130969589, 2130969719, 2130969733 };
    // STYLEABLE_b holds the single id 16842931, which also opens STYLEABLE_b2, STYLEABLE_w1 and
    // STYLEABLE_q4. It sits at position 0 in each of those because they are in ascending order and
    // no smaller id appears in any of them.
    STYLEABLE_b = new int[] { 16842931 };
    // The same id can sit at different positions in different arrays. 16843071, the only entry
    // here, is at position 0 in STYLEABLE_m0 and at position 11 in STYLEABLE_r1, so a position is
    // meaningful only for the array it was computed against.
    STYLEABLE_c = new int[] { 16843071 };
    // STYLEABLE_d has length 0, so it lists no ids and a loop over it runs zero times. Any index
    // into it, including 0, throws ArrayIndexOutOfBoundsException.
    STYLEABLE_d = new int[0];
    // STYLEABLE_e agrees with STYLEABLE_a at positions 0 and 1 but differs from position 2 on:
    // e[2] is 2130968798 where a[2] is 2130968655. 2130969733 is e[5] but a[28].
    STYLEABLE_e = new int[] { 2130968647, 2130968654, 2130968798, 2130969069, 2130969589, 2130969733 };
    STYLEABLE_f = new int[] { 2130968980, 2130969114 };
    STYLEABLE_g = new int[] { 16842994, 2130968713, 2130968716, 2130969242, 2130969243, 2130969392, 2130969523, 2130969539 };
    // STYLEABLE_h and STYLEABLE_g5 hold the same six ids in the same order but are separate array
    // objects. == on them is false while Arrays.equals is true, and a write to one leaves the
    // other unchanged.
    STYLEABLE_h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    // 16843161 is position 1 here, position 0 in STYLEABLE_j and the only entry of STYLEABLE_h5. A
    // caller reading it must use the position that matches the array in hand.
    STYLEABLE_i = new int[] { 16842960, 16843161 };
    STYLEABLE_j = new int[] { 16843161, 16843849, 16843850, 16843851 };
    // 2130968956 is at position 3 here, at position 12 in STYLEABLE_a and the only entry of
    // STYLEABLE_z1. Adding an id in front of it in any one of these shifts it only in that array.
    STYLEABLE_k = new int[] { 16842964, 16843919, 16844096, 2130968956, 2130968981, 2130969232, 2130969233, 2130969575 };
    STYLEABLE_l = new int[] { 2130969566, 2130969567, 2130969571, 2130969572 };
    STYLEABLE_m = new int[] { 2130969228, 2130969229, 2130969230 };
    // STYLEABLE_q, like STYLEABLE_d, is its own zero-length array. The two compare unequal with ==
    // but equal with Arrays.equals.
    STYLEABLE_q = new int[0];
    STYLEABLE_r = new int[] { 16843033, 2130969557, 2130969717, 2130969718 };
    STYLEABLE_s = new int[] { 16843074, 2130969712, 2130969713, 2130969714 };
    STYLEABLE_t = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    // STYLEABLE_u has 22 entries, positions 0 to 21. Its last four ids also end STYLEABLE_N5,
    // where 2130969686 is at position 15 instead of 21.
    STYLEABLE_u = new int[] { 
        16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968937, 2130968938, 
        2130968939, 2130968940, 2130968942, 2130968943, 2130968944, 2130968945, 2130968960, 2130969012, 
        2130969048, 2130969057, 2130969157, 2130969235, 2130969631, 2130969686 };
    // STYLEABLE_v is in ascending order but its ids are not contiguous; for example, 2130968590 is
    // followed by 2130968592. An id therefore cannot be turned into a position by subtracting the
    // first id, and positions must come from the ATTR_ constants.
    STYLEABLE_v = new int[] { 
        16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 
        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 
        2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 
        2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 
        2130968609, 2130968610, 2130968614, 2130968620, 2130968621, 2130968622, 2130968623, 2130968639, 
        2130968685, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968718, 2130968719, 
        2130968745, 2130968756, 2130968811, 2130968812, 2130968813, 2130968815, 2130968816, 2130968817, 
        2130968818, 2130968836, 2130968838, 2130968849, 2130968877, 2130968921, 2130968922, 2130968923, 
        2130968927, 2130968932, 2130968949, 2130968950, 2130968953, 2130968954, 2130968955, 2130969084, 
        2130969102, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969245, 2130969246, 
        2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969421, 2130969422, 
        2130969423, 2130969446, 2130969448, 2130969462, 2130969464, 2130969465, 2130969466, 2130969497, 
        2130969498, 2130969499, 2130969500, 2130969549, 2130969550, 2130969597, 2130969654, 2130969656, 
        2130969657, 2130969658, 2130969660, 2130969661, 2130969662, 2130969663, 2130969674, 2130969675, 
        2130969736, 2130969737, 2130969739, 2130969740, 2130969779, 2130969793, 2130969794, 2130969795, 
        2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802 };
    STYLEABLE_w = new int[] { 2130968648, 2130968658, 2130968659, 2130968661, 2130968662, 2130968663, 2130969086, 2130969087, 2130969324, 2130969402, 2130969777, 2130969778 };
    STYLEABLE_J = new int[] { 16843065, 2130969074, 2130969109, 2130969336, 2130969516, 2130969518, 2130969749, 2130969752, 2130969757 };
    // STYLEABLE_K has 16 entries. 2130969414, 2130969416 and 2130969417 sit at positions 12 to 14
    // here, 16 to 18 in STYLEABLE_O, and 3 to 5 in STYLEABLE_T1.
    STYLEABLE_K = new int[] { 2130968656, 2130968956, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969077, 2130969332, 2130969395, 2130969414, 2130969416, 2130969417, 2130969476 };
    STYLEABLE_L = new int[] { 16843072, 2130969124 };
    // STYLEABLE_O has 22 entries. Its positions 13 to 19 hold exactly the seven ids of
    // STYLEABLE_T1, so the same id is position 0 of T1 but position 13 here.
    STYLEABLE_O = new int[] { 
        16843039, 16843040, 16843840, 2130968656, 2130968672, 2130968673, 2130968674, 2130968675, 
        2130968676, 2130968678, 2130968679, 2130968680, 2130969063, 2130969276, 2130969277, 2130969278, 
        2130969414, 2130969416, 2130969417, 2130969420, 2130969504, 2130969512 };
    STYLEABLE_k0 = new int[] { 2130968624 };
    STYLEABLE_l0 = new int[] { 2130969461, 2130969515 };
    // STYLEABLE_m0 has 13 entries. 2130968868 is at position 8 here but at position 0 in
    // STYLEABLE_Q4, which shares several of these ids in the same relative order.
    STYLEABLE_m0 = new int[] { 16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728, 2130968868, 2130968869, 2130968871, 2130968872, 2130968874 };
    STYLEABLE_n0 = new int[] { 16843016, 2130968742, 2130968743, 2130968744 };
    // STYLEABLE_o0 has 42 entries, so its valid positions are 0 to 41, and 2130969691 is last at
    // 41.
    STYLEABLE_o0 = new int[] { 
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968748, 
        2130968749, 2130968753, 2130968754, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 
        2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968772, 2130968773, 2130968774, 
        2130968776, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 
        2130968970, 2130969075, 2130969090, 2130969094, 2130969480, 2130969504, 2130969512, 2130969520, 
        2130969676, 2130969691 };
    STYLEABLE_e1 = new int[] { 2130968747, 2130968768, 2130968769, 2130968770, 2130969501, 2130969540, 2130969541 };
    STYLEABLE_f1 = new int[] { 2130969110, 2130969112, 2130969113 };
    STYLEABLE_g1 = new int[] { 2130968787, 2130968790 };
    STYLEABLE_j1 = new int[] { 2130968788, 2130969307, 2130969502 };
    // STYLEABLE_n1 has 24 entries, positions 0 to 23.
    STYLEABLE_n1 = new int[] { 
        2130968802, 2130968803, 2130968804, 2130968875, 2130968983, 2130968984, 2130968985, 2130968986, 
        2130968987, 2130968988, 2130968989, 2130968990, 2130968997, 2130969059, 2130969327, 2130969487, 
        2130969489, 2130969576, 2130969719, 2130969721, 2130969722, 2130969729, 2130969732, 2130969735 };
    STYLEABLE_o1 = new int[] { 2130969166, 2130969167 };
    // 16843173 opens STYLEABLE_p1 and STYLEABLE_R1 but is position 2 in STYLEABLE_U3, where two
    // smaller ids come before it.
    STYLEABLE_p1 = new int[] { 16843173, 16843551, 16844359, 2130968625, 2130969153 };
    STYLEABLE_q1 = new int[] { 16843015, 2130968710, 2130968720, 2130968721 };
    STYLEABLE_r1 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 
        16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 
        16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 
        16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968667, 2130968668, 2130968669, 
        2130968741, 2130968857, 2130968858, 2130968936, 2130969028, 2130969029, 2130969030, 2130969031, 
        2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 
        2130969040, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969065, 2130969168, 
        2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 
        2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 
        2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 
        2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 
        2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 
        2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 
        2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969226, 2130969231, 
        2130969386, 2130969387, 2130969429, 2130969436, 2130969444, 2130969456, 2130969457, 2130969458, 
        2130969760, 2130969762, 2130969764, 2130969784 };
    // STYLEABLE_s1 starts with the same id as STYLEABLE_r1, but its next entry is 16842965 where
    // r1 has 16842960. From position 1 on, the two arrays do not line up.
    STYLEABLE_s1 = new int[] { 
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 
        16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 
        16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 
        16844092, 2130968667, 2130968668, 2130968669, 2130968741, 2130968780, 2130968781, 2130968782, 
        2130968783, 2130968784, 2130968854, 2130968857, 2130968858, 2130969028, 2130969029, 2130969030, 
        2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 
        2130969039, 2130969040, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969065, 
        2130969160, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 
        2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 
        2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 
        2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 
        2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 
        2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 
        2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 
        2130969226, 2130969227, 2130969231 };
    STYLEABLE_t1 = new int[] { 2130968860, 2130969440 };
    // STYLEABLE_u1 matches STYLEABLE_r1 at positions 0 to 12 and then has 16843189 and 16843190
    // before continuing. As a result, 16843551 is r1[13] but u1[15], a worked case of how
    // inserting ids moves every later position.
    STYLEABLE_u1 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 
        16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 
        16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968667, 
        2130968668, 2130968669, 2130968741, 2130968853, 2130968857, 2130968858, 2130968920, 2130968936, 
        2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 
        2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969042, 2130969043, 2130969044, 
        2130969045, 2130969046, 2130969065, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 
        2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 
        2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969187, 2130969188, 2130969189, 
        2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 
        2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 
        2130969206, 2130969207, 2130969208, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 
        2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 
        2130969226, 2130969231, 2130969386, 2130969387, 2130969429, 2130969436, 2130969444, 2130969458, 
        2130969762, 2130969764 };
    STYLEABLE_v1 = new int[] { 2130969152, 2130969574 };
    STYLEABLE_w1 = new int[] { 16842931, 2130969163, 2130969164, 2130969165, 2130969214, 2130969224, 2130969225 };
    STYLEABLE_x1 = new int[] { 2130968637, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968907, 2130968908, 2130968909, 2130969334 };
    STYLEABLE_y1 = new int[] { 2130968635, 2130968636, 2130968664, 2130968810, 2130968941, 2130969062, 2130969548, 2130969697 };
    // STYLEABLE_z1 holds only 2130968956, which is position 1 in STYLEABLE_A1, so position 0 is
    // the only valid read here.
    STYLEABLE_z1 = new int[] { 2130968956 };
    STYLEABLE_A1 = new int[] { 2130968801, 2130968956, 2130968991, 2130969075, 2130969520, 2130969533 };
    // STYLEABLE_E1 has 17 entries. 2130968656 and 2130968657 sit at positions 1 and 2 here and in
    // STYLEABLE_B7, but at positions 6 and 7 in STYLEABLE_n2.
    STYLEABLE_E1 = new int[] { 
        16842766, 2130968656, 2130968657, 2130968684, 2130968956, 2130968970, 2130969005, 2130969006, 
        2130969075, 2130969088, 2130969326, 2130969453, 2130969480, 2130969504, 2130969512, 2130969520, 
        2130969772 };
    STYLEABLE_F1 = new int[] { 2130968670 };
    STYLEABLE_H1 = new int[] { 2130969141, 2130969236 };
    STYLEABLE_I1 = new int[] { 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055 };
    STYLEABLE_J1 = new int[] { 
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969047, 2130969056, 2130969057, 
        2130969058, 2130969769 };
    STYLEABLE_K1 = new int[] { 16843017, 16843264, 2130969060 };
    // 16842961 is position 2 in STYLEABLE_O1 but position 1 in STYLEABLE_P1, because P1 lacks
    // 16842960.
    STYLEABLE_O1 = new int[] { 16842755, 16842960, 16842961 };
    STYLEABLE_P1 = new int[] { 16842755, 16842961 };
    STYLEABLE_Q1 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    STYLEABLE_R1 = new int[] { 16843173, 16844052 };
    STYLEABLE_S1 = new int[] { 2130968627, 2130968681, 2130968703, 2130968876, 2130968897, 2130969103, 2130969104, 2130969105, 2130969106, 2130969412, 2130969482, 2130969483, 2130969484, 2130969786 };
    STYLEABLE_T1 = new int[] { 2130969276, 2130969277, 2130969278, 2130969414, 2130969416, 2130969417, 2130969420 };
    STYLEABLE_U1 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969061, 2130969386, 2130969388, 2130969760, 2130969762, 2130969764 };
    // STYLEABLE_V1 and STYLEABLE_X1 each have 21 entries and agree at positions 0 to 15. From
    // position 16 they diverge: X1 has 2130969787 there, so 2130969788 is V1[16] but X1[17].
    STYLEABLE_V1 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
        16843770, 16843840, 2130968899, 2130969061, 2130969386, 2130969388, 2130969762, 2130969764, 
        2130969788, 2130969789, 2130969790, 2130969791, 2130969792 };
    STYLEABLE_W1 = new int[] { 2130968899, 2130968936, 2130969061, 2130969150, 2130969388, 2130969429, 2130969431, 2130969432, 2130969433, 2130969434, 2130969542, 2130969762 };
    STYLEABLE_X1 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
        16843770, 16843840, 2130968899, 2130969061, 2130969386, 2130969388, 2130969762, 2130969764, 
        2130969787, 2130969788, 2130969789, 2130969790, 2130969791 };
    STYLEABLE_Y1 = new int[] { 2130969061, 2130969388, 2130969389, 2130969390, 2130969404, 2130969406, 2130969407, 2130969766, 2130969767, 2130969768, 2130969781, 2130969782, 2130969783 };
    // STYLEABLE_Z1 has 76 entries, so positions up to 75 are valid. This is more than any ATTR_
    // constant here reaches.
    STYLEABLE_Z1 = new int[] { 
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 
        16843702, 2130968667, 2130968668, 2130968669, 2130968741, 2130968857, 2130968858, 2130969065, 
        2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 
        2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 
        2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 
        2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 
        2130969200, 2130969201, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 
        2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 
        2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969226, 2130969231, 
        2130969325, 2130969329, 2130969335, 2130969339 };
    STYLEABLE_a2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968925, 2130968930, 2130969330, 2130969519 };
    STYLEABLE_b2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    STYLEABLE_c2 = new int[] { 2130969107, 2130969111 };
    STYLEABLE_d2 = new int[] { 16843436, 16843437 };
    STYLEABLE_e2 = new int[] { 2130968649, 2130968650, 2130968651, 2130968652 };
    STYLEABLE_f2 = new int[] { 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284 };
    STYLEABLE_g2 = new int[] { 16843296, 16843916, 2130969535, 2130969536, 2130969537, 2130969538 };
    // STYLEABLE_n2 has 22 entries. 16843191 to 16843194 sit at positions 1 to 4 here but at 0 to 3
    // in STYLEABLE_V2, a shift of one caused by the leading 16842964.
    STYLEABLE_n2 = new int[] { 
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657, 
        2130968885, 2130968956, 2130969089, 2130969091, 2130969092, 2130969093, 2130969095, 2130969096, 
        2130969480, 2130969504, 2130969512, 2130969577, 2130969578, 2130969734 };
    // 2130969541 is last in both STYLEABLE_I2 (position 2) and STYLEABLE_e1 (position 6).
    // 2130969501 is position 1 in I2 and 4 in e1.
    STYLEABLE_I2 = new int[] { 2130968746, 2130969501, 2130969541 };
    STYLEABLE_M2 = new int[] { 16843277, 2130968910, 2130968911, 2130968912, 2130968913, 2130969401, 2130969463, 2130969803, 2130969804, 2130969805 };
    STYLEABLE_V2 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969122, 2130969134, 2130969135, 2130969142, 2130969143, 2130969147 };
    STYLEABLE_g3 = new int[] { 
        16843237, 2130968725, 2130968748, 2130968750, 2130968751, 2130968752, 2130968753, 2130969480, 
        2130969504, 2130969512, 2130969568, 2130969577, 2130969578 };
    // 2130968720 is position 5 here, position 2 in STYLEABLE_q1 and position 0 in STYLEABLE_u3.
    STYLEABLE_h3 = new int[] { 
        16843015, 2130968710, 2130968712, 2130968714, 2130968715, 2130968720, 2130968740, 2130968755, 
        2130968971, 2130968977, 2130969773 };
    STYLEABLE_s3 = new int[] { 2130969569, 2130969570 };
    STYLEABLE_t3 = new int[] { 2130968926, 2130968928, 2130968929, 2130968931, 2130969158 };
    STYLEABLE_u3 = new int[] { 2130968720, 2130969773 };
    STYLEABLE_x3 = new int[] { 2130969504, 2130969512 };
    STYLEABLE_A3 = new int[] { 2130969700, 2130969701, 2130969702, 2130969753, 2130969754, 2130969755 };
    // STYLEABLE_B3 and STYLEABLE_F3 differ only at position 0 and share positions 1 and 2.
    STYLEABLE_B3 = new int[] { 16843958, 16844159, 2130969235 };
    STYLEABLE_F3 = new int[] { 16842804, 16844159, 2130969235 };
    STYLEABLE_J3 = new int[] { 2130968789, 2130969151 };
    STYLEABLE_K3 = new int[] { 2130969254, 2130969256, 2130969395, 2130969586, 2130969720 };
    STYLEABLE_L3 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    // STYLEABLE_M3 has 23 entries. It starts with 16842754, so ids it shares with STYLEABLE_L3,
    // such as 16842766, sit one or more positions later here than in L3.
    STYLEABLE_M3 = new int[] { 
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 
        16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 
        2130968626, 2130968861, 2130969095, 2130969096, 2130969403, 2130969517, 2130969742 };
    STYLEABLE_N3 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969452, 2130969579 };
    STYLEABLE_O3 = new int[] { 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345 };
    STYLEABLE_P3 = new int[] { 2130968628, 2130968629, 2130968936, 2130969385, 2130969387, 2130969429, 2130969456, 2130969457, 2130969458, 2130969762 };
    STYLEABLE_Q3 = new int[] { 2130969405, 2130969408 };
    STYLEABLE_R3 = new int[] { 2130968633, 2130968898, 2130969160, 2130969346, 2130969386, 2130969521 };
    STYLEABLE_S3 = new int[] { 2130968914, 2130969161 };
    STYLEABLE_T3 = new int[] { 2130969628, 2130969629, 2130969630 };
    STYLEABLE_U3 = new int[] { 16843093, 16843097, 16843173, 2130969275, 2130969504 };
    STYLEABLE_a4 = new int[] { 
        2130968656, 2130968956, 2130969120, 2130969121, 2130969126, 2130969127, 2130969131, 2130969132, 
        2130969133, 2130969145, 2130969146, 2130969147, 2130969156, 2130969331 };
    STYLEABLE_p4 = new int[] { 2130969068, 2130969129, 2130969333, 2130969414, 2130969420 };
    // STYLEABLE_q4 has 35 entries, so 2130969743 is last at position 34.
    STYLEABLE_q4 = new int[] { 
        16842931, 16842964, 16842973, 16843039, 2130968687, 2130968928, 2130968929, 2130968947, 
        2130968956, 2130969068, 2130969121, 2130969123, 2130969125, 2130969126, 2130969127, 2130969128, 
        2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 
        2130969144, 2130969147, 2130969148, 2130969331, 2130969504, 2130969512, 2130969580, 2130969581, 
        2130969582, 2130969583, 2130969743 };
    STYLEABLE_r4 = new int[] { 2130968786, 2130969627 };
    STYLEABLE_s4 = new int[] { 2130968638, 2130968933, 2130968934, 2130968935, 2130969234, 2130969321, 2130969328, 2130969391, 2130969399, 2130969410, 2130969481, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969744, 2130969745, 2130969746 };
    STYLEABLE_t4 = new int[] { 16843126, 16843465, 2130969411 };
    STYLEABLE_u4 = new int[] { 2130969565 };
    STYLEABLE_v4 = new int[] { 16842972, 16843551, 2130969202, 2130969386, 2130969784 };
    STYLEABLE_w4 = new int[] { 2130969307 };
    STYLEABLE_y4 = new int[] { 2130969337, 2130969776 };
    STYLEABLE_z4 = new int[] { 2130969413, 2130969419 };
    STYLEABLE_A4 = new int[] { 16842948, 16842987, 16842993, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969162, 2130969479, 2130969547, 2130969558 };
    STYLEABLE_B4 = new int[] { 2130969115 };
    STYLEABLE_E4 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968791, 2130968852, 2130968915, 2130969064, 2130969097, 2130969159, 2130969459, 2130969460, 2130969495, 2130969496, 2130969584, 2130969593, 2130969785 };
    // STYLEABLE_F4 holds 2130968880 to 2130968884 and then 2130968886 to 2130968890, ten ids in
    // all. The missing 2130968885 means position 5 holds 2130968886, not the id one would get by
    // counting from the first.
    STYLEABLE_F4 = new int[] { 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890 };
    STYLEABLE_Q4 = new int[] { 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130969504, 2130969512, 2130969577, 2130969578 };
    STYLEABLE_R4 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969066, 2130969067, 2130969154, 2130969155, 2130969698, 2130969699, 2130969703, 2130969704, 2130969705, 2130969709, 2130969710, 2130969711, 2130969715, 2130969749, 2130969750, 2130969751, 2130969756 };
    STYLEABLE_S4 = new int[] { 2130969544, 2130969545, 2130969546 };
    STYLEABLE_T4 = new int[] { 16843039, 2130968612, 2130968630, 2130968653, 2130968656, 2130968657, 2130968956, 2130969322, 2130969504, 2130969512 };
    STYLEABLE_e5 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969447 };
    STYLEABLE_f5 = new int[] { 16842960, 2130968859 };
    // STYLEABLE_g5 has six entries, positions 0 to 5.
    STYLEABLE_g5 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    STYLEABLE_h5 = new int[] { 16843161 };
    STYLEABLE_i5 = new int[] { 2130968916 };
    STYLEABLE_j5 = new int[] { 16843044, 16843045, 16843074, 2130969522, 2130969551, 2130969595, 2130969596, 2130969598, 2130969706, 2130969707, 2130969708, 2130969748, 2130969758, 2130969759 };
    STYLEABLE_k5 = new int[] { 2130969773 };
    STYLEABLE_l5 = new int[] { 16842754, 16842994, 16843087 };
    // STYLEABLE_m5 has 26 entries. Its first 22 ids run contiguously from 2130969599 to
    // 2130969620, then it steps by two, so 2130969622 is at position 22 and 2130969626 at 25.
    STYLEABLE_m5 = new int[] { 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969622, 2130969624, 2130969625, 2130969626 };
    STYLEABLE_N5 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969048, 2130969057, 2130969631, 2130969686 };
    STYLEABLE_b6 = new int[] { 2130969681 };
    // STYLEABLE_d6 has 67 entries, positions 0 to 66. It is the array length that the largest
    // ATTR_ value, 66, just fits.
    STYLEABLE_d6 = new int[] { 
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968692, 
        2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 
        2130968701, 2130968702, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 
        2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968972, 2130968973, 
        2130968974, 2130968975, 2130968976, 2130968978, 2130968979, 2130968982, 2130969070, 2130969071, 
        2130969072, 2130969073, 2130969080, 2130969081, 2130969082, 2130969083, 2130969424, 2130969425, 
        2130969426, 2130969427, 2130969428, 2130969437, 2130969438, 2130969439, 2130969449, 2130969450, 
        2130969451, 2130969504, 2130969512, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 
        2130969590, 2130969591, 2130969592 };
    STYLEABLE_r7 = new int[] { 16842804, 2130968968, 2130968969 };
    // STYLEABLE_v7 has 30 entries. 2130968862 to 2130968867 sit at positions 5 to 10 here but 3 to
    // 8 in STYLEABLE_a.
    STYLEABLE_v7 = new int[] { 
        16842927, 16843072, 2130968711, 2130968799, 2130968800, 2130968862, 2130968863, 2130968864, 
        2130968865, 2130968866, 2130968867, 2130969253, 2130969255, 2130969323, 2130969331, 2130969393, 
        2130969394, 2130969447, 2130969585, 2130969587, 2130969588, 2130969719, 2130969723, 2130969724, 
        2130969725, 2130969726, 2130969727, 2130969728, 2130969730, 2130969731 };
    STYLEABLE_w7 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656 };
    // 16843552 opens STYLEABLE_x7 at position 0 but is position 1 in STYLEABLE_U1, which has
    // 16843551 before it.
    STYLEABLE_x7 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969760 };
    STYLEABLE_y7 = new int[] { 16842960, 2130968645, 2130968855, 2130968856, 2130968951, 2130969161, 2130969383, 2130969429, 2130969559, 2130969761, 2130969763 };
    STYLEABLE_z7 = new int[] { 2130968859, 2130969472, 2130969473, 2130969474, 2130969475 };
    STYLEABLE_A7 = new int[] { 16842752, 16842970, 2130969415, 2130969418, 2130969696 };
    STYLEABLE_B7 = new int[] { 16842964, 2130968656, 2130968657 };
    // STYLEABLE_C7 holds only 16842948. That id opens STYLEABLE_r1, STYLEABLE_s1, STYLEABLE_u1,
    // STYLEABLE_Z1 and STYLEABLE_A4, but is position 1 in STYLEABLE_a2.
    STYLEABLE_C7 = new int[] { 16842948 };
    // STYLEABLE_D7 is the last assignment in the block. Once it runs, class initialization
    // finishes and every blank-final array is set.
    STYLEABLE_D7 = new int[] { 16842960, 16842994, 16842995 };
  }
}
