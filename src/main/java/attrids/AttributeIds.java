/*
 * Holds two kinds of fixed lookup data: named int constants with small values from 0 to 66, and
 * named int arrays whose entries are large values written in strictly ascending order. The class
 * has no methods, and every member is public, static and final, so readers use AttributeIds.NAME
 * without an instance. The small constants are compile-time constants. The arrays are built once,
 * when the class is first initialized, and every reader shares those same array objects. Many
 * constants repeat the same value, and many array values appear in several arrays at different
 * positions, so a number means something only together with the name it was read from.
 */
package attrids;

/** Attribute-ID tables. */
public final class AttributeIds {
  /**
   * Every int field here is a static final primitive set from a literal, so it is a compile-time
   * constant. The compiler copies its value into any class that reads it. Changing a value here
   * therefore reaches other classes only after they are recompiled too. A mismatch at run time
   * would show up as the wrong position being read, not as an error.
   */
  public static final int ATTR_A = 3;
  /**
   * ATTR_A and ATTR_A0 both hold 3. Many other pairs share a value in the same way, for example
   * ATTR_O3 and ATTR_K3 are both 1. Two such constants cannot serve as case labels in the same
   * switch, because Java rejects duplicate case values. An == test on the value also cannot tell
   * which name produced it.
   */
  public static final int ATTR_A0 = 3;
  public static final int ATTR_A2 = 1;
  public static final int ATTR_A3 = 8;
  /**
   * Within one digit suffix, the values climb by one per letter and then restart. The suffix-5 run
   * goes A5=0, B5=1 up to J5=9, then starts over at U5=0, V5=1 through Z5=5. So neither the suffix
   * nor the letter alone fixes the value, and inserting a constant into a run means checking every
   * later entry in that run by hand.
   */
  public static final int ATTR_A5 = 0;
  public static final int ATTR_A6 = 16;
  public static final int ATTR_A7 = 2;
  public static final int ATTR_B = 4;
  /**
   * ATTR_B0 is 5 while ATTR_A0 is 3, so the suffix-0 run is not one step per letter from its
   * start. Code must read each constant by name rather than derive it from a neighbour. For
   * example, computing ATTR_A0 + 1 gives 4, which is not ATTR_B0.
   */
  public static final int ATTR_B0 = 5;
  public static final int ATTR_B2 = 2;
  public static final int ATTR_B3 = 9;
  public static final int ATTR_B5 = 1;
  public static final int ATTR_B6 = 17;
  public static final int ATTR_C = 5;
  public static final int ATTR_C0 = 6;
  public static final int ATTR_C2 = 3;
  public static final int ATTR_C3 = 10;
  public static final int ATTR_C5 = 2;
  public static final int ATTR_C6 = 18;
  /**
   * ATTR_D and ATTR_C0 both hold 6, and ATTR_C0 sits right beside the D entries. Alphabetical
   * order of the names says nothing about order of the values. A search that assumes sorted values
   * must sort them itself and cannot rely on the order of declaration.
   */
  public static final int ATTR_D = 6;
  public static final int ATTR_D0 = 7;
  public static final int ATTR_D2 = 4;
  public static final int ATTR_D5 = 3;
  public static final int ATTR_D6 = 19;
  public static final int ATTR_D7 = 0;
  public static final int ATTR_E = 7;
  /**
   * The suffix-0 run jumps from ATTR_D0 = 7 to ATTR_E0 = 22 and then climbs by one per letter to
   * ATTR_Z0 = 43. A value between 8 and 21 in this run does not belong to any suffix-0 constant.
   * Code that loops from one suffix-0 constant to another cannot assume every step lands on a
   * named entry.
   */
  public static final int ATTR_E0 = 22;
  public static final int ATTR_E2 = 5;
  public static final int ATTR_E5 = 4;
  public static final int ATTR_E6 = 20;
  public static final int ATTR_E7 = 1;
  public static final int ATTR_F = 8;
  public static final int ATTR_F0 = 23;
  public static final int ATTR_F2 = 6;
  public static final int ATTR_F5 = 5;
  public static final int ATTR_F6 = 21;
  public static final int ATTR_F7 = 2;
  public static final int ATTR_G = 9;
  public static final int ATTR_G0 = 24;
  public static final int ATTR_G2 = 7;
  public static final int ATTR_G3 = 0;
  public static final int ATTR_G5 = 6;
  public static final int ATTR_G6 = 22;
  public static final int ATTR_G7 = 3;
  public static final int ATTR_H = 10;
  public static final int ATTR_H0 = 25;
  public static final int ATTR_H2 = 8;
  public static final int ATTR_H3 = 1;
  public static final int ATTR_H5 = 7;
  public static final int ATTR_H6 = 23;
  public static final int ATTR_H7 = 4;
  public static final int ATTR_I = 11;
  public static final int ATTR_I0 = 26;
  public static final int ATTR_I2 = 9;
  /**
   * ATTR_I4 is 0, and the suffix-4 family goes on among the upper-case names only as ATTR_O4 = 0
   * and then ATTR_R4 = 0 before the later run U4=3 through Z4=8. Three constants in one suffix
   * family thus share zero. Any table built by using these as keys needs to allow several names
   * per key.
   */
  public static final int ATTR_I4 = 0;
  public static final int ATTR_I5 = 8;
  public static final int ATTR_I6 = 24;
  public static final int ATTR_I7 = 5;
  public static final int ATTR_J0 = 27;
  public static final int ATTR_J2 = 10;
  public static final int ATTR_J3 = 0;
  public static final int ATTR_J5 = 9;
  public static final int ATTR_J6 = 25;
  public static final int ATTR_J7 = 6;
  /**
   * ATTR_K = 1 begins a fresh run of the unsuffixed names (K=1, L=2, M=3, … R=8), while the
   * earlier run had ATTR_A = 3 through ATTR_I = 11. The same unsuffixed family therefore holds
   * every value from 1 to 8 twice over, once in each run.
   */
  public static final int ATTR_K = 1;
  public static final int ATTR_K0 = 28;
  public static final int ATTR_K2 = 11;
  public static final int ATTR_K3 = 1;
  public static final int ATTR_K6 = 26;
  public static final int ATTR_K7 = 7;
  public static final int ATTR_L = 2;
  public static final int ATTR_L0 = 29;
  public static final int ATTR_L2 = 12;
  public static final int ATTR_L6 = 27;
  public static final int ATTR_M = 3;
  public static final int ATTR_M0 = 30;
  public static final int ATTR_M2 = 13;
  public static final int ATTR_M6 = 28;
  public static final int ATTR_N = 4;
  public static final int ATTR_N0 = 31;
  /**
   * ATTR_N1 opens the suffix-1 family at 0, and it is the first of its kind among the upper-case
   * names. The family continues O1=1, then R1=0, then W1=0, X1=1, Y1=2. Each restart marks a
   * separate group, so a count of suffix-1 names does not equal the largest suffix-1 value plus
   * one.
   */
  public static final int ATTR_N1 = 0;
  public static final int ATTR_N2 = 14;
  public static final int ATTR_N3 = 0;
  public static final int ATTR_N6 = 29;
  public static final int ATTR_O = 5;
  public static final int ATTR_O0 = 32;
  public static final int ATTR_O1 = 1;
  public static final int ATTR_O2 = 15;
  public static final int ATTR_O3 = 1;
  public static final int ATTR_O4 = 0;
  public static final int ATTR_O6 = 30;
  public static final int ATTR_P = 6;
  public static final int ATTR_P0 = 33;
  public static final int ATTR_P2 = 16;
  public static final int ATTR_P3 = 2;
  public static final int ATTR_P6 = 31;
  public static final int ATTR_Q = 7;
  public static final int ATTR_Q0 = 34;
  /**
   * ATTR_Q2 is 19 while ATTR_P2 is 16, so the values 17 and 18 are skipped in this run. It then
   * continues with R2 = 20 and S2 = 21. Code that iterates positions between two of these
   * constants must not assume a named constant exists for every step.
   */
  public static final int ATTR_Q2 = 19;
  public static final int ATTR_Q6 = 32;
  public static final int ATTR_R = 8;
  public static final int ATTR_R0 = 35;
  public static final int ATTR_R1 = 0;
  public static final int ATTR_R2 = 20;
  public static final int ATTR_R3 = 0;
  public static final int ATTR_R4 = 0;
  public static final int ATTR_R6 = 33;
  public static final int ATTR_S0 = 36;
  public static final int ATTR_S2 = 21;
  public static final int ATTR_S3 = 1;
  public static final int ATTR_S4 = 1;
  public static final int ATTR_S6 = 34;
  public static final int ATTR_T0 = 37;
  public static final int ATTR_T3 = 2;
  public static final int ATTR_T4 = 2;
  public static final int ATTR_T6 = 35;
  /**
   * ATTR_U holds 0, and the unsuffixed run restarts again here: U=0, V=1, then X=0, Y=1, Z=2.
   * Together with the earlier runs, the unsuffixed family covers 0 to 11 with many repeats. For
   * example, the value 1 belongs to ATTR_K, ATTR_V and ATTR_Y alike.
   */
  public static final int ATTR_U = 0;
  public static final int ATTR_U0 = 38;
  public static final int ATTR_U2 = 0;
  public static final int ATTR_U4 = 3;
  public static final int ATTR_U5 = 0;
  public static final int ATTR_U6 = 36;
  public static final int ATTR_V = 1;
  public static final int ATTR_V0 = 39;
  public static final int ATTR_V2 = 1;
  public static final int ATTR_V4 = 4;
  public static final int ATTR_V5 = 1;
  public static final int ATTR_V6 = 37;
  public static final int ATTR_W0 = 40;
  public static final int ATTR_W1 = 0;
  public static final int ATTR_W2 = 2;
  public static final int ATTR_W4 = 5;
  public static final int ATTR_W5 = 2;
  public static final int ATTR_W6 = 38;
  public static final int ATTR_X = 0;
  public static final int ATTR_X0 = 41;
  public static final int ATTR_X1 = 1;
  public static final int ATTR_X4 = 6;
  public static final int ATTR_X5 = 3;
  public static final int ATTR_X6 = 39;
  public static final int ATTR_Y = 1;
  public static final int ATTR_Y0 = 42;
  public static final int ATTR_Y1 = 2;
  public static final int ATTR_Y2 = 1;
  public static final int ATTR_Y4 = 7;
  public static final int ATTR_Y5 = 4;
  public static final int ATTR_Y6 = 40;
  public static final int ATTR_Z = 2;
  public static final int ATTR_Z0 = 43;
  public static final int ATTR_Z2 = 2;
  public static final int ATTR_Z4 = 8;
  public static final int ATTR_Z5 = 5;
  public static final int ATTR_Z6 = 41;
  /**
   * The LOW_ constants follow the same scheme as the upper-case ones: a letter, an optional digit
   * suffix, and a small value. The two sets are not separate number spaces. ATTR_LOW_A0 is 3, the
   * same as ATTR_A0 and ATTR_A, so a value alone cannot say which of the two sets it came from.
   */
  public static final int ATTR_LOW_A0 = 3;
  /**
   * The LOW_ suffix-1 run picks up exactly where the upper-case suffix-0 run stops. ATTR_Z0 is 43
   * and ATTR_LOW_A1 is 44, and the run climbs to ATTR_LOW_L1 = 56. Any new constant inserted into
   * either run has to keep the join consistent, or the two runs will overlap.
   */
  public static final int ATTR_LOW_A1 = 44;
  public static final int ATTR_LOW_A3 = 3;
  public static final int ATTR_LOW_A5 = 9;
  public static final int ATTR_LOW_A6 = 6;
  /**
   * In the same way, ATTR_LOW_A7 = 42 continues from ATTR_Z6 = 41. The LOW_ suffix-7 run then
   * rises, with some gaps, to ATTR_LOW_W7 = 66, which is the largest value of any constant here.
   * Any array read with these values must hold at least 67 entries for the last one to be in
   * range.
   */
  public static final int ATTR_LOW_A7 = 42;
  public static final int ATTR_LOW_B0 = 4;
  public static final int ATTR_LOW_B1 = 45;
  public static final int ATTR_LOW_B3 = 4;
  public static final int ATTR_LOW_B6 = 7;
  public static final int ATTR_LOW_B7 = 43;
  public static final int ATTR_LOW_C0 = 5;
  public static final int ATTR_LOW_C1 = 46;
  public static final int ATTR_LOW_C3 = 6;
  public static final int ATTR_LOW_C6 = 8;
  public static final int ATTR_LOW_C7 = 44;
  public static final int ATTR_LOW_D0 = 6;
  public static final int ATTR_LOW_D1 = 47;
  public static final int ATTR_LOW_D3 = 7;
  public static final int ATTR_LOW_D5 = 0;
  public static final int ATTR_LOW_D6 = 9;
  public static final int ATTR_LOW_D7 = 45;
  public static final int ATTR_LOW_E0 = 7;
  public static final int ATTR_LOW_E1 = 48;
  public static final int ATTR_LOW_E3 = 8;
  public static final int ATTR_LOW_E5 = 2;
  /**
   * ATTR_LOW_E6 is 11 while ATTR_LOW_D6 is 9, so 10 is skipped. The run then jumps again to
   * ATTR_LOW_F6 = 16 and ATTR_LOW_G6 = 18, before restarting at ATTR_LOW_I6 = 0. Positions between
   * these values have no name in this suffix family.
   */
  public static final int ATTR_LOW_E6 = 11;
  public static final int ATTR_LOW_E7 = 46;
  public static final int ATTR_LOW_F0 = 8;
  public static final int ATTR_LOW_F1 = 49;
  public static final int ATTR_LOW_F3 = 9;
  public static final int ATTR_LOW_F5 = 3;
  public static final int ATTR_LOW_F6 = 16;
  public static final int ATTR_LOW_F7 = 47;
  public static final int ATTR_LOW_G0 = 9;
  public static final int ATTR_LOW_G1 = 50;
  public static final int ATTR_LOW_G4 = 0;
  public static final int ATTR_LOW_G5 = 4;
  public static final int ATTR_LOW_G6 = 18;
  public static final int ATTR_LOW_G7 = 48;
  public static final int ATTR_LOW_H0 = 10;
  public static final int ATTR_LOW_H1 = 51;
  public static final int ATTR_LOW_H3 = 0;
  public static final int ATTR_LOW_H4 = 1;
  public static final int ATTR_LOW_H5 = 5;
  public static final int ATTR_LOW_H7 = 49;
  public static final int ATTR_LOW_I0 = 11;
  public static final int ATTR_LOW_I1 = 52;
  public static final int ATTR_LOW_I3 = 1;
  public static final int ATTR_LOW_I4 = 2;
  public static final int ATTR_LOW_I5 = 6;
  public static final int ATTR_LOW_I6 = 0;
  public static final int ATTR_LOW_I7 = 50;
  public static final int ATTR_LOW_J0 = 12;
  /**
   * ATTR_LOW_J1 is 54 while ATTR_LOW_I1 is 52, so 53 has no suffix-1 name. The run then continues
   * K1 = 55, L1 = 56, and later restarts at O1 = 0. A derived formula such as "letter index plus
   * 44" matches only up to ATTR_LOW_I1 and fails from J1 on.
   */
  public static final int ATTR_LOW_J1 = 54;
  public static final int ATTR_LOW_J3 = 2;
  public static final int ATTR_LOW_J4 = 3;
  public static final int ATTR_LOW_J5 = 7;
  public static final int ATTR_LOW_J7 = 51;
  public static final int ATTR_LOW_K0 = 13;
  public static final int ATTR_LOW_K1 = 55;
  public static final int ATTR_LOW_K3 = 3;
  public static final int ATTR_LOW_K4 = 4;
  public static final int ATTR_LOW_K5 = 8;
  public static final int ATTR_LOW_K6 = 0;
  public static final int ATTR_LOW_K7 = 52;
  public static final int ATTR_LOW_L0 = 14;
  public static final int ATTR_LOW_L1 = 56;
  public static final int ATTR_LOW_L3 = 4;
  public static final int ATTR_LOW_L5 = 9;
  public static final int ATTR_LOW_L6 = 1;
  public static final int ATTR_LOW_L7 = 53;
  public static final int ATTR_LOW_M0 = 15;
  public static final int ATTR_LOW_M3 = 5;
  public static final int ATTR_LOW_M4 = 0;
  public static final int ATTR_LOW_M5 = 10;
  public static final int ATTR_LOW_M6 = 2;
  public static final int ATTR_LOW_M7 = 54;
  public static final int ATTR_LOW_N = 3;
  public static final int ATTR_LOW_N0 = 16;
  public static final int ATTR_LOW_N3 = 6;
  public static final int ATTR_LOW_N4 = 1;
  public static final int ATTR_LOW_N5 = 11;
  public static final int ATTR_LOW_N6 = 3;
  public static final int ATTR_LOW_N7 = 55;
  public static final int ATTR_LOW_O = 4;
  public static final int ATTR_LOW_O0 = 17;
  public static final int ATTR_LOW_O1 = 0;
  public static final int ATTR_LOW_O3 = 7;
  public static final int ATTR_LOW_O4 = 2;
  public static final int ATTR_LOW_O5 = 12;
  public static final int ATTR_LOW_O6 = 4;
  public static final int ATTR_LOW_O7 = 56;
  public static final int ATTR_LOW_P = 5;
  public static final int ATTR_LOW_P0 = 18;
  public static final int ATTR_LOW_P1 = 1;
  public static final int ATTR_LOW_P3 = 8;
  public static final int ATTR_LOW_P4 = 3;
  public static final int ATTR_LOW_P5 = 13;
  public static final int ATTR_LOW_P6 = 5;
  /**
   * ATTR_LOW_P7 is 59 while ATTR_LOW_O7 is 56, so 57 and 58 are skipped before the run goes on
   * from Q7 = 60 to W7 = 66. The suffix-7 family then restarts at ATTR_LOW_Y7 = 0 and ATTR_LOW_Z7
   * = 1.
   */
  public static final int ATTR_LOW_P7 = 59;
  public static final int ATTR_LOW_Q0 = 19;
  public static final int ATTR_LOW_Q1 = 2;
  public static final int ATTR_LOW_Q3 = 9;
  public static final int ATTR_LOW_Q4 = 4;
  public static final int ATTR_LOW_Q5 = 14;
  public static final int ATTR_LOW_Q6 = 6;
  public static final int ATTR_LOW_Q7 = 60;
  public static final int ATTR_LOW_R0 = 20;
  public static final int ATTR_LOW_R4 = 5;
  public static final int ATTR_LOW_R5 = 15;
  public static final int ATTR_LOW_R6 = 7;
  public static final int ATTR_LOW_R7 = 61;
  /**
   * ATTR_LOW_S1 and ATTR_LOW_S2 both hold 0, as the first entries of fresh suffix-1 and suffix-2
   * groups. The suffix-2 group then runs T2=1, U2=2, V2=3, W2=4, X2=5 and restarts at Z2=0.
   */
  public static final int ATTR_LOW_S1 = 0;
  public static final int ATTR_LOW_S2 = 0;
  public static final int ATTR_LOW_S4 = 6;
  public static final int ATTR_LOW_S5 = 16;
  public static final int ATTR_LOW_S6 = 8;
  public static final int ATTR_LOW_S7 = 62;
  public static final int ATTR_LOW_T1 = 1;
  public static final int ATTR_LOW_T2 = 1;
  public static final int ATTR_LOW_T3 = 0;
  public static final int ATTR_LOW_T4 = 7;
  public static final int ATTR_LOW_T5 = 17;
  public static final int ATTR_LOW_T6 = 9;
  public static final int ATTR_LOW_T7 = 63;
  public static final int ATTR_LOW_U2 = 2;
  public static final int ATTR_LOW_U3 = 1;
  public static final int ATTR_LOW_U4 = 8;
  public static final int ATTR_LOW_U5 = 18;
  public static final int ATTR_LOW_U6 = 10;
  public static final int ATTR_LOW_U7 = 64;
  public static final int ATTR_LOW_V1 = 0;
  public static final int ATTR_LOW_V2 = 3;
  public static final int ATTR_LOW_V3 = 2;
  public static final int ATTR_LOW_V4 = 9;
  public static final int ATTR_LOW_V5 = 19;
  public static final int ATTR_LOW_V6 = 11;
  public static final int ATTR_LOW_V7 = 65;
  public static final int ATTR_LOW_W1 = 1;
  public static final int ATTR_LOW_W2 = 4;
  public static final int ATTR_LOW_W3 = 3;
  public static final int ATTR_LOW_W4 = 10;
  public static final int ATTR_LOW_W5 = 20;
  public static final int ATTR_LOW_W6 = 12;
  public static final int ATTR_LOW_W7 = 66;
  /**
   * ATTR_LOW_X and ATTR_LOW_X0 are both 0, and the unsuffixed and suffix-0 LOW_ families restart
   * together here (Y=1/Y0=1, Z=2/Z0=2). The suffix-0 family had earlier run from ATTR_LOW_A0 = 3
   * up to ATTR_LOW_R0 = 20.
   */
  public static final int ATTR_LOW_X = 0;
  public static final int ATTR_LOW_X0 = 0;
  public static final int ATTR_LOW_X1 = 2;
  public static final int ATTR_LOW_X2 = 5;
  public static final int ATTR_LOW_X3 = 4;
  public static final int ATTR_LOW_X4 = 11;
  public static final int ATTR_LOW_X5 = 21;
  public static final int ATTR_LOW_X6 = 13;
  public static final int ATTR_LOW_Y = 1;
  public static final int ATTR_LOW_Y0 = 1;
  public static final int ATTR_LOW_Y3 = 6;
  public static final int ATTR_LOW_Y4 = 12;
  public static final int ATTR_LOW_Y6 = 14;
  /**
   * ATTR_LOW_Y7 = 0 and ATTR_LOW_Z7 = 1 restart the suffix-7 family right after its largest value,
   * 66. The family thus holds both the largest and the smallest value of all these constants, and
   * sorting by suffix does not sort by value.
   */
  public static final int ATTR_LOW_Y7 = 0;
  public static final int ATTR_LOW_Z = 2;
  public static final int ATTR_LOW_Z0 = 2;
  public static final int ATTR_LOW_Z2 = 0;
  public static final int ATTR_LOW_Z3 = 7;
  public static final int ATTR_LOW_Z4 = 13;
  public static final int ATTR_LOW_Z6 = 15;
  public static final int ATTR_LOW_Z7 = 1;

  /**
   * Each array below is a static final field, so the reference can never be reassigned, but its
   * elements live in one shared object. A write through any reference would be seen by every
   * reader. Each array is written in strictly ascending order with no repeats, so
   * java.util.Arrays.binarySearch can locate an entry; on a value that is absent it returns
   * -(insertion point) - 1.
   */
  public static final int[] ATTR_SET_LOW_A = {2130968654, 2130968661, 2130968662, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969098, 2130969128, 2130969129, 2130969165, 2130969288, 2130969295, 2130969303, 2130969304, 2130969308, 2130969328, 2130969352, 2130969484, 2130969632, 2130969695, 2130969715, 2130969716, 2130969878, 2130969882, 2130970022, 2130970036};
  /**
   * Single-element arrays such as this one accept only index 0. Any other index throws
   * ArrayIndexOutOfBoundsException. The lone value here also appears in ATTR_SET_LOW_M2,
   * ATTR_SET_H1 and ATTR_SET_B4, where it sits at position 0 as well.
   */
  public static final int[] ATTR_SET_LOW_B = {16842931};
  public static final int[] ATTR_SET_LOW_C = {16843071};
  /**
   * An empty array: its length is 0, a for-each loop over it runs zero times, and any index, 0
   * included, throws ArrayIndexOutOfBoundsException. Arrays.binarySearch on it returns -1 for any
   * key.
   */
  public static final int[] ATTR_SET_LOW_D = {};
  public static final int[] ATTR_SET_LOW_E = {2130968654, 2130968661, 2130968984, 2130969288, 2130969882, 2130970036};
  /**
   * Worked search: Arrays.binarySearch(ATTR_SET_LOW_F, 2130969334) returns 1. Searching for
   * 2130969200 instead finds it lies between the two entries, so the insertion point is 1 and the
   * result is -2.
   */
  public static final int[] ATTR_SET_LOW_F = {2130969195, 2130969334};
  public static final int[] ATTR_SET_LOW_G = {16842994, 2130968720, 2130968723, 2130969473, 2130969474, 2130969627, 2130969796, 2130969812};
  /**
   * Same six values in the same order as ATTR_SET_M5, but declared as a separate array object. So
   * ATTR_SET_LOW_H == ATTR_SET_M5 is false while Arrays.equals(ATTR_SET_LOW_H, ATTR_SET_M5) is
   * true. A change to one copy does not reach the other.
   */
  public static final int[] ATTR_SET_LOW_H = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static final int[] ATTR_SET_LOW_I = {16842960, 16843161};
  public static final int[] ATTR_SET_LOW_J = {16843161, 16843849, 16843850, 16843851};
  /**
   * The ten consecutive values 2130968757 to 2130968766 recur in many arrays, including
   * ATTR_SET_LOW_Y1, ATTR_SET_G1, ATTR_SET_K1, ATTR_SET_S1, ATTR_SET_L4, ATTR_SET_O7 and
   * ATTR_SET_B7. Their positions differ: 2130968757 is at index 3 here, because three smaller
   * values come first, but at index 0 in ATTR_SET_LOW_Y1. An index is valid only for the array it
   * was taken from.
   */
  public static final int[] ATTR_SET_LOW_K = {16842964, 16843919, 16844096, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968777, 2130968778, 2130968779, 2130968780, 2130968805, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968836, 2130968837, 2130968843, 2130968854, 2130968856, 2130968857, 2130968858, 2130968866, 2130968867, 2130968888, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130969165, 2130969196, 2130969463, 2130969464, 2130969868};
  public static final int[] ATTR_SET_LOW_L = {2130969859, 2130969860, 2130969864, 2130969865};
  public static final int[] ATTR_SET_LOW_M = {2130968730, 2130968731, 2130968888, 2130969459, 2130969460, 2130969461};
  /**
   * Second empty array. The same zero-length rules hold as for ATTR_SET_LOW_D, and it is a
   * different object from that one, so comparing the two with == gives false.
   */
  public static final int[] ATTR_SET_LOW_Q = {};
  public static final int[] ATTR_SET_LOW_R = {16843033, 2130969849, 2130970020, 2130970021};
  public static final int[] ATTR_SET_LOW_S = {16843074, 2130970015, 2130970016, 2130970017};
  public static final int[] ATTR_SET_LOW_T = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  public static final int[] ATTR_SET_LOW_U = {16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130969141, 2130969142, 2130969143, 2130969144, 2130969146, 2130969147, 2130969148, 2130969149, 2130969169, 2130969229, 2130969265, 2130969274, 2130969380, 2130969466, 2130969933, 2130969988};
  /**
   * Holds over a hundred entries, so it is one of the few arrays long enough for the larger
   * constants: an index such as 66 is in range here but would throw in most of the shorter arrays.
   */
  public static final int[] ATTR_SET_LOW_V = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968621, 2130968622, 2130968623, 2130968624, 2130968646, 2130968692, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968725, 2130968726, 2130968930, 2130968941, 2130968997, 2130968998, 2130968999, 2130969001, 2130969002, 2130969003, 2130969004, 2130969022, 2130969024, 2130969035, 2130969065, 2130969119, 2130969124, 2130969125, 2130969131, 2130969136, 2130969153, 2130969154, 2130969160, 2130969161, 2130969164, 2130969303, 2130969322, 2130969469, 2130969470, 2130969471, 2130969472, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969662, 2130969663, 2130969664, 2130969694, 2130969696, 2130969723, 2130969725, 2130969726, 2130969727, 2130969762, 2130969767, 2130969769, 2130969770, 2130969823, 2130969824, 2130969896, 2130969956, 2130969958, 2130969959, 2130969960, 2130969962, 2130969963, 2130969964, 2130969965, 2130969976, 2130969977, 2130970039, 2130970040, 2130970042, 2130970043, 2130970086, 2130970108, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117};
  public static final int[] ATTR_SET_LOW_W = {2130968655, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130969305, 2130969306, 2130969556, 2130969640, 2130970084, 2130970085};
  public static final int[] ATTR_SET_J = {16843065, 2130969293, 2130969329, 2130969571, 2130969788, 2130969790, 2130970052, 2130970055, 2130970060};
  public static final int[] ATTR_SET_S = {2130968663, 2130969165, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969296, 2130969565, 2130969631, 2130969655, 2130969657, 2130969658, 2130969737};
  public static final int[] ATTR_SET_T = {16843072, 2130969346};
  public static final int[] ATTR_SET_W = {16843039, 16843040, 16843840, 2130968663, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130969281, 2130969507, 2130969508, 2130969509, 2130969655, 2130969657, 2130969658, 2130969661, 2130969775, 2130969783};
  /**
   * The one value here does not occur in any other array. ATTR_SET_LOW_T0 just below has two
   * entries, so its valid indexes are 0 and 1.
   */
  public static final int[] ATTR_SET_LOW_S0 = {2130968629};
  public static final int[] ATTR_SET_LOW_T0 = {2130969722, 2130969786};
  public static final int[] ATTR_SET_LOW_U0 = {16843071, 16843072, 2130968906, 2130968907, 2130968908, 2130968910, 2130968911, 2130968912, 2130969056, 2130969057, 2130969059, 2130969060, 2130969062};
  public static final int[] ATTR_SET_LOW_V0 = {16843016, 2130968927, 2130968928, 2130968929};
  public static final int[] ATTR_SET_LOW_W0 = {16842804, 16842901, 16842904, 16842923, 16842964, 16843039, 16843087, 16843237, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968800, 2130968866, 2130968867, 2130968888, 2130968933, 2130968934, 2130968938, 2130968939, 2130968942, 2130968943, 2130968944, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968957, 2130968958, 2130968959, 2130968961, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130969181, 2130969294, 2130969309, 2130969314, 2130969742, 2130969775, 2130969783, 2130969792, 2130969978, 2130969993};
  public static final int[] ATTR_SET_LOW_M1 = {2130968932, 2130968953, 2130968954, 2130968955, 2130969772, 2130969813, 2130969815};
  public static final int[] ATTR_SET_LOW_N1 = {2130969330, 2130969332, 2130969333};
  public static final int[] ATTR_SET_LOW_R1 = {2130968973, 2130968976};
  public static final int[] ATTR_SET_LOW_U1 = {2130968974, 2130969539, 2130969773};
  public static final int[] ATTR_SET_LOW_Y1 = {2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968777, 2130968778, 2130968779, 2130968780, 2130968805, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968836, 2130968837, 2130968843, 2130968854, 2130968856, 2130968857, 2130968858, 2130968866, 2130968867, 2130968888, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968988, 2130968989, 2130968990, 2130969063, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969212, 2130969276, 2130969559, 2130969752, 2130969754, 2130969869, 2130970022, 2130970024, 2130970025, 2130970032, 2130970035, 2130970038};
  public static final int[] ATTR_SET_LOW_Z1 = {2130969390, 2130969391};
  public static final int[] ATTR_SET_A1 = {16843173, 16843551, 16844359, 2130968630, 2130969376};
  public static final int[] ATTR_SET_B1 = {16843015, 2130968717, 2130968727, 2130968728};
  /**
   * ATTR_SET_C1 and ATTR_SET_F1 share most of their entries but are not the same list. F1 adds
   * 16843189, 16843190, 2130969041 and 2130969117. It lacks 2130969413, 2130969436, 2130969717,
   * 2130969718, 2130970063 and 2130970091. So shared values sit at different indexes: 2130968634
   * is at index 27 in C1 but index 29 in F1.
   */
  public static final int[] ATTR_SET_C1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968635, 2130968674, 2130968675, 2130968676, 2130968925, 2130969045, 2130969046, 2130969140, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969284, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969454, 2130969462, 2130969621, 2130969622, 2130969670, 2130969678, 2130969687, 2130969717, 2130969718, 2130969719, 2130970063, 2130970065, 2130970067, 2130970091};
  public static final int[] ATTR_SET_D1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968674, 2130968675, 2130968676, 2130968925, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130969042, 2130969045, 2130969046, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969284, 2130969384, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969454, 2130969455, 2130969462};
  public static final int[] ATTR_SET_E1 = {2130969048, 2130969683};
  public static final int[] ATTR_SET_F1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968635, 2130968674, 2130968675, 2130968676, 2130968925, 2130969041, 2130969045, 2130969046, 2130969117, 2130969140, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969284, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438, 2130969439, 2130969440, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969454, 2130969462, 2130969621, 2130969622, 2130969670, 2130969678, 2130969687, 2130969719, 2130970065, 2130970067};
  public static final int[] ATTR_SET_G1 = {2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968777, 2130968778, 2130968779, 2130968780, 2130968805, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968836, 2130968837, 2130968843, 2130968854, 2130968856, 2130968857, 2130968858, 2130968866, 2130968867, 2130968888, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130969375, 2130969867};
  public static final int[] ATTR_SET_H1 = {16842931, 2130968730, 2130968731, 2130968888, 2130969387, 2130969388, 2130969389, 2130969441, 2130969452, 2130969453};
  public static final int[] ATTR_SET_I1 = {2130968644, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969099, 2130969100, 2130969101, 2130969567};
  public static final int[] ATTR_SET_J1 = {2130968642, 2130968643, 2130968671, 2130968996, 2130969145, 2130969280, 2130969822, 2130970000};
  /**
   * ATTR_SET_K1 and ATTR_SET_G1 both start with the same 36-value run that begins with 2130968757,
   * and differ only after it. ATTR_SET_S1 has one smaller value in front of that run, so every
   * shared value sits one index later there. For example, 2130968757 is at index 0 here and at
   * index 1 in S1.
   */
  public static final int[] ATTR_SET_K1 = {2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968777, 2130968778, 2130968779, 2130968780, 2130968805, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968836, 2130968837, 2130968843, 2130968854, 2130968856, 2130968857, 2130968858, 2130968866, 2130968867, 2130968888, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130969165};
  public static final int[] ATTR_SET_L1 = {2130968987, 2130969165, 2130969206, 2130969294, 2130969792, 2130969806};
  public static final int[] ATTR_SET_M1 = {2130968677, 2130968678};
  public static final int[] ATTR_SET_P1 = {16842766, 16842964, 2130968663, 2130968664, 2130968691, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968838, 2130968866, 2130968867, 2130968888, 2130969165, 2130969181, 2130969220, 2130969221, 2130969294, 2130969307, 2130969558, 2130969713, 2130969742, 2130969775, 2130969783, 2130969792, 2130970077};
  /**
   * ATTR_SET_Q1 equals the first entry of ATTR_SET_M1. Index 0 gives the same value in both, and
   * only M1 has an index 1.
   */
  public static final int[] ATTR_SET_Q1 = {2130968677};
  public static final int[] ATTR_SET_S1 = {16842927, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968777, 2130968778, 2130968779, 2130968780, 2130968805, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968836, 2130968837, 2130968843, 2130968854, 2130968856, 2130968857, 2130968858, 2130968866, 2130968867, 2130968888, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130969363, 2130969467};
  public static final int[] ATTR_SET_T1 = {2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272};
  public static final int[] ATTR_SET_U1 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969264, 2130969273, 2130969274, 2130969275, 2130970072};
  public static final int[] ATTR_SET_V1 = {16843017, 16843264, 2130969277};
  /**
   * ATTR_SET_LOW_A2 on the next line holds two of these three values. 16842961 is at index 2 here
   * but index 1 there, because 16842960 lies between them only in this array.
   */
  public static final int[] ATTR_SET_Z1 = {16842755, 16842960, 16842961};
  public static final int[] ATTR_SET_LOW_A2 = {16842755, 16842961};
  public static final int[] ATTR_SET_LOW_B2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
  public static final int[] ATTR_SET_LOW_C2 = {16843173, 16844052};
  public static final int[] ATTR_SET_LOW_D2 = {2130968632, 2130968688, 2130968710, 2130969064, 2130969089, 2130969323, 2130969324, 2130969325, 2130969326, 2130969653, 2130969744, 2130969745, 2130969749, 2130970100};
  public static final int[] ATTR_SET_LOW_E2 = {2130969507, 2130969508, 2130969509, 2130969655, 2130969657, 2130969658, 2130969661};
  public static final int[] ATTR_SET_LOW_F2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969091, 2130969279, 2130969621, 2130969623, 2130970063, 2130970065, 2130970067};
  /**
   * Nearly the same as ATTR_SET_LOW_I2. This array has 2130970102 through 2130970106, while LOW_I2
   * has 2130970101 through 2130970105. Both are 21 entries long, but from index 16 on they hold
   * different values. ATTR_SET_LOW_F2 also differs, since it keeps 16843552 and 16843553, which
   * shifts every later index by two.
   */
  public static final int[] ATTR_SET_LOW_G2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969091, 2130969279, 2130969621, 2130969623, 2130970065, 2130970067, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106};
  public static final int[] ATTR_SET_LOW_H2 = {2130969091, 2130969140, 2130969279, 2130969373, 2130969623, 2130969670, 2130969672, 2130969673, 2130969674, 2130969675, 2130969816, 2130970065};
  public static final int[] ATTR_SET_LOW_I2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969091, 2130969279, 2130969621, 2130969623, 2130970065, 2130970067, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105};
  public static final int[] ATTR_SET_LOW_J2 = {2130969279, 2130969623, 2130969624, 2130969625, 2130969642, 2130969644, 2130969645, 2130970069, 2130970070, 2130970071, 2130970088, 2130970089, 2130970090};
  public static final int[] ATTR_SET_LOW_K2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968674, 2130968675, 2130968676, 2130968925, 2130969045, 2130969046, 2130969284, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969454, 2130969462, 2130969557, 2130969561, 2130969570, 2130969574};
  public static final int[] ATTR_SET_LOW_L2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969129, 2130969134, 2130969563, 2130969791};
  public static final int[] ATTR_SET_LOW_M2 = {16842931, 16842996, 16842997, 16843137};
  public static final int[] ATTR_SET_LOW_N2 = {2130969327, 2130969331};
  public static final int[] ATTR_SET_LOW_O2 = {16843436, 16843437};
  public static final int[] ATTR_SET_LOW_P2 = {2130968656, 2130968657, 2130968658, 2130968659};
  public static final int[] ATTR_SET_LOW_Q2 = {2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516};
  public static final int[] ATTR_SET_LOW_R2 = {16843296, 16843916, 2130969808, 2130969809, 2130969810, 2130969811};
  public static final int[] ATTR_SET_LOW_Y2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130969073, 2130969165, 2130969308, 2130969310, 2130969311, 2130969312, 2130969315, 2130969316, 2130969742, 2130969775, 2130969783, 2130969870, 2130969871, 2130970037};
  public static final int[] ATTR_SET_T2 = {2130968931, 2130969772, 2130969815};
  public static final int[] ATTR_SET_X2 = {16843277, 2130969104, 2130969105, 2130969106, 2130969107, 2130969638, 2130969724, 2130970122, 2130970123, 2130970124};
  public static final int[] ATTR_SET_LOW_G3 = {16843191, 16843192, 16843193, 16843194, 2130969344, 2130969356, 2130969357, 2130969364, 2130969365, 2130969369};
  public static final int[] ATTR_SET_LOW_R3 = {16843237, 2130968909, 2130968933, 2130968935, 2130968936, 2130968937, 2130968938, 2130969742, 2130969775, 2130969783, 2130969861, 2130969870, 2130969871};
  public static final int[] ATTR_SET_LOW_S3 = {16843015, 2130968717, 2130968719, 2130968721, 2130968722, 2130968727, 2130968924, 2130968940, 2130969185, 2130969191, 2130970079};
  public static final int[] ATTR_SET_D3 = {2130969862, 2130969863};
  public static final int[] ATTR_SET_E3 = {2130969130, 2130969132, 2130969133, 2130969135, 2130969381};
  public static final int[] ATTR_SET_F3 = {2130968727, 2130970079};
  /**
   * These two values, 2130969775 and 2130969783, appear together in many arrays, such as
   * ATTR_SET_W, ATTR_SET_P1, ATTR_SET_LOW_Y2, ATTR_SET_B4, ATTR_SET_LOW_B5 and ATTR_SET_LOW_J6.
   * Finding one of them therefore does not identify which set it came from.
   */
  public static final int[] ATTR_SET_I3 = {2130969775, 2130969783};
  public static final int[] ATTR_SET_L3 = {2130970003, 2130970004, 2130970005, 2130970056, 2130970057, 2130970058};
  /**
   * ATTR_SET_M3 and ATTR_SET_Q3 differ only in their first entry, 16843958 here and 16842804
   * there. Indexes 1 and 2 read the same values in both.
   */
  public static final int[] ATTR_SET_M3 = {16843958, 16844159, 2130969466};
  public static final int[] ATTR_SET_Q3 = {16842804, 16844159, 2130969466};
  public static final int[] ATTR_SET_U3 = {2130968975, 2130969374};
  public static final int[] ATTR_SET_V3 = {2130969485, 2130969487, 2130969631, 2130969879, 2130970023};
  public static final int[] ATTR_SET_W3 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static final int[] ATTR_SET_X3 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130969049, 2130969315, 2130969316, 2130969641, 2130969789, 2130970045};
  public static final int[] ATTR_SET_Y3 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969712, 2130969872};
  public static final int[] ATTR_SET_Z3 = {2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580};
  public static final int[] ATTR_SET_LOW_A4 = {2130968634, 2130968635, 2130969140, 2130969620, 2130969622, 2130969670, 2130969717, 2130969718, 2130969719, 2130970065};
  public static final int[] ATTR_SET_LOW_B4 = {2130969643, 2130969646};
  public static final int[] ATTR_SET_LOW_C4 = {2130968639, 2130969090, 2130969384, 2130969581, 2130969621, 2130969793};
  public static final int[] ATTR_SET_LOW_D4 = {2130969108, 2130969385};
  public static final int[] ATTR_SET_LOW_E4 = {2130969930, 2130969931, 2130969932};
  public static final int[] ATTR_SET_LOW_F4 = {16843093, 16843097, 16843173, 2130969506, 2130969775};
  public static final int[] ATTR_SET_LOW_L4 = {2130968663, 2130969165, 2130969342, 2130969343, 2130969348, 2130969349, 2130969353, 2130969354, 2130969355, 2130969367, 2130969368, 2130969369, 2130969379, 2130969564};
  public static final int[] ATTR_SET_A4 = {2130969287, 2130969351, 2130969566, 2130969655, 2130969661};
  /**
   * Besides the shared pair 2130969775 and 2130969783, this array overlaps ATTR_SET_LOW_L4 and
   * ATTR_SET_LOW_G3 in the 2130969343 to 2130969370 range. Each array keeps its own index for
   * those values, so 2130969369 is at index 26 here.
   */
  public static final int[] ATTR_SET_B4 = {16842931, 16842964, 16842973, 16843039, 2130968694, 2130968888, 2130969132, 2130969133, 2130969151, 2130969165, 2130969287, 2130969343, 2130969345, 2130969347, 2130969348, 2130969349, 2130969350, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969366, 2130969369, 2130969370, 2130969564, 2130969775, 2130969783, 2130969873, 2130969874, 2130969875, 2130969876, 2130970046};
  public static final int[] ATTR_SET_C4 = {2130968972, 2130969928};
  public static final int[] ATTR_SET_D4 = {2130968645, 2130969137, 2130969138, 2130969139, 2130969465, 2130969553, 2130969560, 2130969626, 2130969636, 2130969648, 2130969743, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130970047, 2130970048, 2130970049};
  public static final int[] ATTR_SET_E4 = {16843126, 16843465, 2130969652};
  public static final int[] ATTR_SET_F4 = {2130969858};
  public static final int[] ATTR_SET_G4 = {16842972, 16843551, 2130969429, 2130969621, 2130970091};
  /**
   * The single value also appears at index 1 of ATTR_SET_LOW_U1, so testing for it alone cannot
   * tell the two sets apart.
   */
  public static final int[] ATTR_SET_H4 = {2130969539};
  public static final int[] ATTR_SET_J4 = {2130969572, 2130970083};
  public static final int[] ATTR_SET_K4 = {2130969654, 2130969660};
  public static final int[] ATTR_SET_L4 = {16842948, 16842987, 16842993, 16843049, 16843050, 2130968732, 2130968740, 2130968741, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968777, 2130968778, 2130968779, 2130968780, 2130968794, 2130968795, 2130968796, 2130968805, 2130968836, 2130968837, 2130968843, 2130968844, 2130968866, 2130968867, 2130968888, 2130968892, 2130968893, 2130969158, 2130969159, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969386, 2130969741, 2130969821, 2130969850};
  public static final int[] ATTR_SET_M4 = {2130969336};
  public static final int[] ATTR_SET_N4 = {2130968684};
  public static final int[] ATTR_SET_P4 = {16842970, 16843039, 16843296, 16843364, 2130968977, 2130969040, 2130969110, 2130969282, 2130969317, 2130969383, 2130969720, 2130969721, 2130969760, 2130969761, 2130969877, 2130969886, 2130970092};
  public static final int[] ATTR_SET_Q4 = {2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082};
  /**
   * Includes every value from 2130969056 to 2130969062. ATTR_SET_LOW_U0 skips 2130969058 and
   * 2130969061 in that range, so the same value has a different index in each array.
   */
  public static final int[] ATTR_SET_LOW_B5 = {2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969775, 2130969783, 2130969870, 2130969871};
  public static final int[] ATTR_SET_LOW_C5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969285, 2130969286, 2130969377, 2130969378, 2130970001, 2130970002, 2130970006, 2130970007, 2130970008, 2130970012, 2130970013, 2130970014, 2130970018, 2130970052, 2130970053, 2130970054, 2130970059};
  public static final int[] ATTR_SET_LOW_Y5 = {2130969818, 2130969819, 2130969820};
  public static final int[] ATTR_SET_LOW_Z5 = {16843039, 2130968613, 2130968636, 2130968660, 2130968663, 2130968664, 2130969165, 2130969554, 2130969775, 2130969783};
  public static final int[] ATTR_SET_K5 = {16842930, 16843126, 16843131, 16843362, 2130969695};
  public static final int[] ATTR_SET_L5 = {16842960, 2130969047};
  /**
   * Duplicate of ATTR_SET_LOW_H's contents; see that field for how equality behaves between the
   * two separate objects.
   */
  public static final int[] ATTR_SET_M5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static final int[] ATTR_SET_N5 = {16843161};
  public static final int[] ATTR_SET_O5 = {2130969111};
  public static final int[] ATTR_SET_P5 = {16843044, 16843045, 16843074, 2130969795, 2130969830, 2130969892, 2130969893, 2130969897, 2130970009, 2130970010, 2130970011, 2130970051, 2130970061, 2130970062};
  public static final int[] ATTR_SET_Q5 = {2130970079};
  public static final int[] ATTR_SET_R5 = {16842754, 16842994, 16843087};
  /**
   * The values look consecutive but are not: 2130969922 and 2130969924 are missing. An index
   * therefore cannot be computed by subtracting the first value. For example, 2130969923 sits at
   * index 22, not 23, and the last entry, 2130969927, is at index 25 of 26.
   */
  public static final int[] ATTR_SET_S5 = {2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969923, 2130969925, 2130969926, 2130969927};
  public static final int[] ATTR_SET_T5 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16844165, 2130968789, 2130968790, 2130968791, 2130969265, 2130969274, 2130969933, 2130969988};
  public static final int[] ATTR_SET_LOW_H6 = {2130969983};
  /**
   * One of the longer arrays, with more than sixty entries. It mixes values from the lower range,
   * its first seven, with runs from the upper range, such as 2130968699 to 2130968709. Ascending
   * order keeps all the smaller values at the front.
   */
  public static final int[] ATTR_SET_LOW_J6 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969192, 2130969193, 2130969197, 2130969289, 2130969290, 2130969291, 2130969292, 2130969299, 2130969300, 2130969301, 2130969302, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969680, 2130969681, 2130969682, 2130969709, 2130969710, 2130969711, 2130969775, 2130969783, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969883, 2130969884, 2130969885};
  public static final int[] ATTR_SET_LOW_X7 = {16842804, 2130969179, 2130969180};
  /**
   * Shares the recurring 2130968757 to 2130968766 run, starting at index 5 here because five
   * smaller values come first. It also repeats 2130969050 to 2130969055 from ATTR_SET_LOW_A, where
   * those values start at index 3.
   */
  public static final int[] ATTR_SET_B7 = {16842927, 16842964, 16843072, 16843087, 2130968718, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968777, 2130968778, 2130968779, 2130968780, 2130968800, 2130968805, 2130968836, 2130968837, 2130968843, 2130968866, 2130968867, 2130968888, 2130968985, 2130968986, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969484, 2130969486, 2130969555, 2130969564, 2130969629, 2130969630, 2130969695, 2130969878, 2130969880, 2130969881, 2130970022, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970033, 2130970034};
  public static final int[] ATTR_SET_C7 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663};
  public static final int[] ATTR_SET_L7 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970063};
  public static final int[] ATTR_SET_M7 = {16842960, 2130968652, 2130969043, 2130969044, 2130969156, 2130969385, 2130969618, 2130969670, 2130969851, 2130970064, 2130970066};
  public static final int[] ATTR_SET_N7 = {2130969047, 2130969733, 2130969734, 2130969735, 2130969736};
  /**
   * Starts with 16842752, the smallest value in any array here. It shares the long run beginning
   * at 2130968757 with ATTR_SET_K1 and ATTR_SET_G1, starting at index 6 rather than 0.
   */
  public static final int[] ATTR_SET_O7 = {16842752, 16842964, 16842970, 2130968732, 2130968740, 2130968741, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968777, 2130968778, 2130968779, 2130968780, 2130968805, 2130968836, 2130968837, 2130968843, 2130968854, 2130968856, 2130968857, 2130968858, 2130968866, 2130968867, 2130968888, 2130968892, 2130968893, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130969656, 2130969659, 2130969999};
  public static final int[] ATTR_SET_P7 = {16842964, 2130968663, 2130968664};
  public static final int[] ATTR_SET_Q7 = {16842948};
  /**
   * The last array has three entries. 16842994 appears at index 1 here, at index 0 of
   * ATTR_SET_LOW_G and at index 1 of ATTR_SET_R5, so its index here is valid only for this array.
   */
  public static final int[] ATTR_SET_R7 = {16842960, 16842994, 16842995};
}
