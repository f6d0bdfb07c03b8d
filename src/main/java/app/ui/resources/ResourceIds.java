/*
 * Holds fixed tables of integer identifiers, each grouped into a public int array, and some arrays
 * are followed by int constants that name positions inside them. Nothing here computes anything: a
 * caller reads an array and uses the matching INDEX constant to pick one entry, so the order of
 * values in an array and the numbers in its constants must agree. Every field is static final, so
 * all state is shared by the whole program and is set once when the class is initialized. The
 * final modifier fixes each array reference but not its elements, so a write into any array is
 * seen by every reader.
 */
package app.ui.resources;

/**
 * Styleable attribute sets and, after each set, the indices of its attributes.
 */
public final class ResourceIds {

    /**
     * A zero-length array: it can be passed whole, but reading any element, even position 0,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTR_SET_001 = {};

    /**
     * One entry at position 0. The same value opens ATTR_SET_040 and ATTR_SET_062, but each
     * declaration builds its own array, so changing one of them does not change the others.
     */
    public static final int[] ATTR_SET_002 = {16842931};

    /**
     * One entry; 16843071 also appears in ATTR_SET_036 and ATTR_SET_123, each holding its own copy
     * of the value.
     */
    public static final int[] ATTR_SET_003 = {16843071};

    /**
     * new int[0] gives an array of the same length and content as the {} literal in ATTR_SET_001,
     * yet a separate object, so == between the two is false while Arrays.equals is true.
     */
    public static final int[] ATTR_SET_004 = new int[0];

    /**
     * Six entries at positions 0 to 5 in ascending order, with no INDEX constants after them, so a
     * caller needing one position counts it from this list; for example 2130969021 sits at
     * position 3.
     */
    public static final int[] ATTR_SET_005 = {2130968641, 2130968648, 2130968754, 2130969021, 2130969429, 2130969532};

    public static final int[] ATTR_SET_006 = {2130968948, 2130969056};

    public static final int[] ATTR_SET_007 = {};

    /**
     * Same six values in the same order as ATTR_SET_111, but a distinct array: Arrays.equals on
     * the two returns true, == returns false, and a write into one is not seen through the other.
     */
    public static final int[] ATTR_SET_008 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] ATTR_SET_009 = {16842960, 16843161};

    /**
     * 16843161 sits at position 0 here, at position 1 in ATTR_SET_009 and alone in ATTR_SET_112;
     * its position differs per array, so an index valid for one array does not carry over to
     * another.
     */
    public static final int[] ATTR_SET_010 = {16843161, 16843849, 16843850, 16843851};

    public static final int[] ATTR_SET_011 = {};

    public static final int[] ATTR_SET_012 = {2130969412, 2130969413, 2130969415, 2130969416};

    /**
     * Paired with the two INDEX constants below, so ATTR_SET_013[ATTR_SET_013_INDEX_1] reads
     * ATTR_SET_013[1], which is 2130969156.
     */
    public static final int[] ATTR_SET_013 = {2130969155, 2130969156};

    /**
     * INDEX constants are compile-time constants, so the Java compiler copies their values into
     * each class that uses them; editing one here takes effect in a caller only after that caller
     * is recompiled too, whereas array elements are read at run time.
     */
    public static final int ATTR_SET_013_INDEX_0 = 0;
    public static final int ATTR_SET_013_INDEX_1 = 1;

    /**
     * Values ascend: the smaller 16843033 is at position 0 and the three larger ones follow at
     * positions 1 to 3.
     */
    public static final int[] ATTR_SET_014 = {16843033, 2130969402, 2130969518, 2130969519};

    public static final int[] ATTR_SET_015 = {16843074, 2130969514, 2130969515, 2130969516};

    /**
     * Seven values in ascending order; 16842804 at position 0 also opens ATTR_SET_077,
     * ATTR_SET_121 and ATTR_SET_123.
     */
    public static final int[] ATTR_SET_016 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    public static final int[] ATTR_SET_017 = {};

    public static final int[] ATTR_SET_018 = {};

    /**
     * Seven entries matched one for one by INDEX_0 to INDEX_6 below; the highest, 6, equals the
     * array length minus one, so each constant lands on an existing element.
     */
    public static final int[] ATTR_SET_019 = {2130968642, 2130968652, 2130968654, 2130969036, 2130969211, 2130969267, 2130969565};

    public static final int ATTR_SET_019_INDEX_0 = 0;
    public static final int ATTR_SET_019_INDEX_1 = 1;
    /**
     * Worked read: ATTR_SET_019[ATTR_SET_019_INDEX_2] is ATTR_SET_019[2], which is 2130968654.
     */
    public static final int ATTR_SET_019_INDEX_2 = 2;
    public static final int ATTR_SET_019_INDEX_3 = 3;
    public static final int ATTR_SET_019_INDEX_4 = 4;
    public static final int ATTR_SET_019_INDEX_5 = 5;
    public static final int ATTR_SET_019_INDEX_6 = 6;

    public static final int[] ATTR_SET_020 = {};

    public static final int[] ATTR_SET_021 = {};

    public static final int ATTR_SET_021_INDEX_0 = 0;
    public static final int ATTR_SET_021_INDEX_1 = 1;
    public static final int ATTR_SET_021_INDEX_2 = 2;
    public static final int ATTR_SET_021_INDEX_3 = 3;
    public static final int ATTR_SET_021_INDEX_4 = 4;
    public static final int ATTR_SET_021_INDEX_5 = 5;
    public static final int ATTR_SET_021_INDEX_6 = 6;
    public static final int ATTR_SET_021_INDEX_7 = 7;
    public static final int ATTR_SET_021_INDEX_8 = 8;
    public static final int ATTR_SET_021_INDEX_9 = 9;
    public static final int ATTR_SET_021_INDEX_10 = 10;

    public static final int[] ATTR_SET_022 = {2130969063};

    public static final int[] ATTR_SET_023 = {};

    public static final int ATTR_SET_023_INDEX_0 = 0;
    public static final int ATTR_SET_023_INDEX_1 = 1;
    public static final int ATTR_SET_023_INDEX_2 = 2;
    public static final int ATTR_SET_023_INDEX_3 = 3;
    public static final int ATTR_SET_023_INDEX_4 = 4;
    public static final int ATTR_SET_023_INDEX_5 = 5;
    public static final int ATTR_SET_023_INDEX_6 = 6;
    public static final int ATTR_SET_023_INDEX_7 = 7;
    public static final int ATTR_SET_023_INDEX_8 = 8;
    public static final int ATTR_SET_023_INDEX_9 = 9;
    public static final int ATTR_SET_023_INDEX_10 = 10;
    public static final int ATTR_SET_023_INDEX_11 = 11;
    public static final int ATTR_SET_023_INDEX_12 = 12;
    public static final int ATTR_SET_023_INDEX_13 = 13;
    public static final int ATTR_SET_023_INDEX_14 = 14;
    public static final int ATTR_SET_023_INDEX_15 = 15;
    public static final int ATTR_SET_023_INDEX_16 = 16;

    public static final int[] ATTR_SET_024 = {2130968621};

    public static final int[] ATTR_SET_025 = {};

    public static final int[] ATTR_SET_026 = {};

    public static final int ATTR_SET_026_INDEX_0 = 0;
    public static final int ATTR_SET_026_INDEX_1 = 1;
    public static final int ATTR_SET_026_INDEX_2 = 2;
    public static final int ATTR_SET_026_INDEX_3 = 3;
    public static final int ATTR_SET_026_INDEX_4 = 4;
    public static final int ATTR_SET_026_INDEX_5 = 5;
    public static final int ATTR_SET_026_INDEX_6 = 6;
    public static final int ATTR_SET_026_INDEX_7 = 7;
    public static final int ATTR_SET_026_INDEX_8 = 8;
    public static final int ATTR_SET_026_INDEX_9 = 9;
    public static final int ATTR_SET_026_INDEX_10 = 10;
    public static final int ATTR_SET_026_INDEX_11 = 11;
    public static final int ATTR_SET_026_INDEX_12 = 12;
    public static final int ATTR_SET_026_INDEX_13 = 13;
    public static final int ATTR_SET_026_INDEX_14 = 14;
    public static final int ATTR_SET_026_INDEX_15 = 15;
    public static final int ATTR_SET_026_INDEX_16 = 16;
    public static final int ATTR_SET_026_INDEX_17 = 17;
    public static final int ATTR_SET_026_INDEX_18 = 18;
    public static final int ATTR_SET_026_INDEX_19 = 19;
    public static final int ATTR_SET_026_INDEX_20 = 20;
    public static final int ATTR_SET_026_INDEX_21 = 21;
    public static final int ATTR_SET_026_INDEX_22 = 22;
    public static final int ATTR_SET_026_INDEX_23 = 23;
    public static final int ATTR_SET_026_INDEX_24 = 24;
    public static final int ATTR_SET_026_INDEX_25 = 25;
    public static final int ATTR_SET_026_INDEX_26 = 26;
    public static final int ATTR_SET_026_INDEX_27 = 27;
    public static final int ATTR_SET_026_INDEX_28 = 28;
    public static final int ATTR_SET_026_INDEX_29 = 29;
    public static final int ATTR_SET_026_INDEX_30 = 30;
    public static final int ATTR_SET_026_INDEX_31 = 31;
    public static final int ATTR_SET_026_INDEX_32 = 32;
    public static final int ATTR_SET_026_INDEX_33 = 33;
    public static final int ATTR_SET_026_INDEX_34 = 34;
    public static final int ATTR_SET_026_INDEX_35 = 35;
    public static final int ATTR_SET_026_INDEX_36 = 36;
    public static final int ATTR_SET_026_INDEX_37 = 37;
    public static final int ATTR_SET_026_INDEX_39 = 39;
    public static final int ATTR_SET_026_INDEX_40 = 40;
    public static final int ATTR_SET_026_INDEX_41 = 41;

    /**
     * Seven entries covered by INDEX_0 to INDEX_6. INDEX_4 reads 2130969351 and INDEX_6 reads
     * 2130969390; ATTR_SET_069 holds those same two values at its positions 1 and 2, so the same
     * value needs a different INDEX constant in each array.
     */
    public static final int[] ATTR_SET_027 = {2130968712, 2130968731, 2130968732, 2130968733, 2130969351, 2130969389, 2130969390};

    public static final int ATTR_SET_027_INDEX_0 = 0;
    public static final int ATTR_SET_027_INDEX_1 = 1;
    public static final int ATTR_SET_027_INDEX_2 = 2;
    public static final int ATTR_SET_027_INDEX_3 = 3;
    public static final int ATTR_SET_027_INDEX_4 = 4;
    public static final int ATTR_SET_027_INDEX_5 = 5;
    public static final int ATTR_SET_027_INDEX_6 = 6;

    /**
     * Three entries with no INDEX constants; positions run 0 to 2.
     */
    public static final int[] ATTR_SET_028 = {2130969052, 2130969054, 2130969055};

    /**
     * Two entries; ATTR_SET_029[ATTR_SET_029_INDEX_1] reads 2130968746.
     */
    public static final int[] ATTR_SET_029 = {2130968743, 2130968746};

    public static final int ATTR_SET_029_INDEX_0 = 0;
    public static final int ATTR_SET_029_INDEX_1 = 1;

    /**
     * 2130969203 sits at position 1 here and is the only entry of ATTR_SET_097, so
     * ATTR_SET_030_INDEX_1 and ATTR_SET_097_INDEX_0 reach the same value through different arrays.
     */
    public static final int[] ATTR_SET_030 = {2130968744, 2130969203, 2130969352};

    public static final int ATTR_SET_030_INDEX_0 = 0;
    public static final int ATTR_SET_030_INDEX_1 = 1;
    public static final int ATTR_SET_030_INDEX_2 = 2;

    public static final int[] ATTR_SET_031 = {};

    public static final int[] ATTR_SET_032 = {2130969099, 2130969100};

    /**
     * 16843173 at position 0 also opens ATTR_SET_052, and 16843551 at position 1 is also at
     * position 1 of ATTR_SET_096.
     */
    public static final int[] ATTR_SET_033 = {16843173, 16843551, 2130968622};

    public static final int[] ATTR_SET_034 = {16843015, 2130968693, 2130968699, 2130968700};

    public static final int[] ATTR_SET_035 = {};

    /**
     * Largest table here, with values ascending throughout and no INDEX constants, so positions
     * must be counted: the first fourteen values are the small ones, which puts 2130968656 at
     * position 14. The run 2130969101 to 2130969131 also appears unbroken in ATTR_SET_060, but at
     * different positions there.
     */
    public static final int[] ATTR_SET_036 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968656, 2130968657, 2130968658, 2130968709, 2130968784, 2130968787, 2130968788, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130969093, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969154};

    public static final int[] ATTR_SET_037 = {2130968790, 2130969305};

    public static final int[] ATTR_SET_038 = {};

    public static final int[] ATTR_SET_039 = {2130969086, 2130969417};

    /**
     * Seven entries; 16842931 at position 0 is the same value held alone by ATTR_SET_002.
     */
    public static final int[] ATTR_SET_040 = {16842931, 2130969096, 2130969097, 2130969098, 2130969143, 2130969152, 2130969153};

    public static final int[] ATTR_SET_041 = {};

    public static final int[] ATTR_SET_042 = {};

    /**
     * Six ascending entries with no INDEX constants; positions run 0 to 5.
     */
    public static final int[] ATTR_SET_043 = {2130968757, 2130968924, 2130968958, 2130969027, 2130969383, 2130969387};

    /**
     * 2130968659 at position 0 is also the only entry of ATTR_SET_046, so
     * ATTR_SET_044[ATTR_SET_044_INDEX_0] and ATTR_SET_046[ATTR_SET_046_INDEX_0] read the same
     * number.
     */
    public static final int[] ATTR_SET_044 = {2130968659, 2130968660};

    public static final int ATTR_SET_044_INDEX_0 = 0;
    public static final int ATTR_SET_044_INDEX_1 = 1;

    public static final int[] ATTR_SET_045 = {};

    public static final int ATTR_SET_045_INDEX_0 = 0;
    public static final int ATTR_SET_045_INDEX_1 = 1;
    public static final int ATTR_SET_045_INDEX_2 = 2;
    public static final int ATTR_SET_045_INDEX_3 = 3;
    public static final int ATTR_SET_045_INDEX_4 = 4;
    public static final int ATTR_SET_045_INDEX_5 = 5;
    public static final int ATTR_SET_045_INDEX_6 = 6;
    public static final int ATTR_SET_045_INDEX_7 = 7;
    public static final int ATTR_SET_045_INDEX_8 = 8;
    public static final int ATTR_SET_045_INDEX_9 = 9;
    public static final int ATTR_SET_045_INDEX_10 = 10;
    public static final int ATTR_SET_045_INDEX_11 = 11;
    public static final int ATTR_SET_045_INDEX_12 = 12;
    public static final int ATTR_SET_045_INDEX_15 = 15;
    public static final int ATTR_SET_045_INDEX_16 = 16;

    /**
     * One entry, matched by the single INDEX_0 below.
     */
    public static final int[] ATTR_SET_046 = {2130968659};

    public static final int ATTR_SET_046_INDEX_0 = 0;

    /**
     * Two entries; ATTR_SET_047[ATTR_SET_047_INDEX_1] reads 2130969161.
     */
    public static final int[] ATTR_SET_047 = {2130969077, 2130969161};

    public static final int ATTR_SET_047_INDEX_0 = 0;
    public static final int ATTR_SET_047_INDEX_1 = 1;

    /**
     * Seven consecutive values, so the entry at position i is 2130968996 + i; for example position
     * 4 holds 2130969000. That rule holds only while the run stays unbroken.
     */
    public static final int[] ATTR_SET_048 = {2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002};

    public static final int[] ATTR_SET_049 = {};

    /**
     * Three entries with INDEX_0 to INDEX_2; ATTR_SET_050[ATTR_SET_050_INDEX_2] reads 2130969007.
     */
    public static final int[] ATTR_SET_050 = {16843017, 16843264, 2130969007};

    public static final int ATTR_SET_050_INDEX_0 = 0;
    public static final int ATTR_SET_050_INDEX_1 = 1;
    public static final int ATTR_SET_050_INDEX_2 = 2;

    public static final int[] ATTR_SET_051 = {};

    public static final int[] ATTR_SET_052 = {16843173, 16844052};

    public static final int[] ATTR_SET_053 = {};

    /**
     * Four entries but only three INDEX constants follow; the value at position 3, 2130969284, has
     * no named constant, so code reaching it has to use 3 directly.
     */
    public static final int[] ATTR_SET_054 = {2130969278, 2130969280, 2130969281, 2130969284};

    public static final int ATTR_SET_054_INDEX_0 = 0;
    public static final int ATTR_SET_054_INDEX_1 = 1;
    public static final int ATTR_SET_054_INDEX_2 = 2;

    public static final int[] ATTR_SET_055 = {};

    public static final int[] ATTR_SET_056 = {};

    public static final int[] ATTR_SET_057 = {};

    public static final int[] ATTR_SET_058 = {};

    public static final int[] ATTR_SET_059 = {};

    /**
     * Second large table, ascending, without INDEX constants. Nine small values come first, so
     * 2130968656 sits at position 9 here against position 14 in ATTR_SET_036; positions cannot be
     * shared between the two arrays.
     */
    public static final int[] ATTR_SET_060 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968656, 2130968657, 2130968658, 2130968709, 2130968787, 2130968788, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969212, 2130969216, 2130969222, 2130969226};

    public static final int[] ATTR_SET_061 = {};

    /**
     * Four ascending entries; 16842996 and 16842997 at positions 1 and 2 are also at positions 1
     * and 2 of ATTR_SET_060.
     */
    public static final int[] ATTR_SET_062 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] ATTR_SET_063 = {2130969049, 2130969053};

    /**
     * Two entries, no INDEX constants.
     */
    public static final int[] ATTR_SET_064 = {16843436, 16843437};

    /**
     * Four consecutive values: position i holds 2130968643 + i, so position 3 is 2130968646.
     */
    public static final int[] ATTR_SET_065 = {2130968643, 2130968644, 2130968645, 2130968646};

    /**
     * Five consecutive values: position i holds 2130969180 + i, ending at 2130969184 at position
     * 4.
     */
    public static final int[] ATTR_SET_066 = {2130969180, 2130969181, 2130969182, 2130969183, 2130969184};

    /**
     * One entry, reached through INDEX_0.
     */
    public static final int[] ATTR_SET_067 = {16843296};

    public static final int ATTR_SET_067_INDEX_0 = 0;

    public static final int[] ATTR_SET_068 = {};

    public static final int ATTR_SET_068_INDEX_0 = 0;
    public static final int ATTR_SET_068_INDEX_1 = 1;
    public static final int ATTR_SET_068_INDEX_2 = 2;
    public static final int ATTR_SET_068_INDEX_3 = 3;
    public static final int ATTR_SET_068_INDEX_4 = 4;
    public static final int ATTR_SET_068_INDEX_5 = 5;
    public static final int ATTR_SET_068_INDEX_6 = 6;
    public static final int ATTR_SET_068_INDEX_7 = 7;
    public static final int ATTR_SET_068_INDEX_8 = 8;
    public static final int ATTR_SET_068_INDEX_9 = 9;
    public static final int ATTR_SET_068_INDEX_10 = 10;
    public static final int ATTR_SET_068_INDEX_11 = 11;
    public static final int ATTR_SET_068_INDEX_12 = 12;
    public static final int ATTR_SET_068_INDEX_13 = 13;
    public static final int ATTR_SET_068_INDEX_14 = 14;
    public static final int ATTR_SET_068_INDEX_15 = 15;
    public static final int ATTR_SET_068_INDEX_16 = 16;
    public static final int ATTR_SET_068_INDEX_19 = 19;
    public static final int ATTR_SET_068_INDEX_20 = 20;

    /**
     * Three entries covered by INDEX_0 to INDEX_2; position 0 holds 2130968711, which is not in
     * ATTR_SET_027.
     */
    public static final int[] ATTR_SET_069 = {2130968711, 2130969351, 2130969390};

    public static final int ATTR_SET_069_INDEX_0 = 0;
    public static final int ATTR_SET_069_INDEX_1 = 1;
    public static final int ATTR_SET_069_INDEX_2 = 2;

    public static final int[] ATTR_SET_070 = {};

    public static final int ATTR_SET_070_INDEX_1 = 1;
    public static final int ATTR_SET_070_INDEX_2 = 2;
    public static final int ATTR_SET_070_INDEX_3 = 3;
    public static final int ATTR_SET_070_INDEX_4 = 4;
    public static final int ATTR_SET_070_INDEX_6 = 6;
    public static final int ATTR_SET_070_INDEX_7 = 7;
    public static final int ATTR_SET_070_INDEX_8 = 8;
    public static final int ATTR_SET_070_INDEX_9 = 9;

    public static final int[] ATTR_SET_071 = {};

    public static final int ATTR_SET_071_INDEX_0 = 0;
    public static final int ATTR_SET_071_INDEX_1 = 1;
    public static final int ATTR_SET_071_INDEX_2 = 2;
    public static final int ATTR_SET_071_INDEX_3 = 3;
    public static final int ATTR_SET_071_INDEX_4 = 4;
    public static final int ATTR_SET_071_INDEX_5 = 5;
    public static final int ATTR_SET_071_INDEX_6 = 6;
    public static final int ATTR_SET_071_INDEX_7 = 7;
    public static final int ATTR_SET_071_INDEX_8 = 8;
    public static final int ATTR_SET_071_INDEX_9 = 9;

    public static final int[] ATTR_SET_072 = {};

    /**
     * Holds exactly the values of ATTR_SET_074 in the same order, and 2130969563 is also the only
     * entry of ATTR_SET_115; each is its own array object.
     */
    public static final int[] ATTR_SET_073 = {2130968699, 2130969563};

    public static final int ATTR_SET_073_INDEX_0 = 0;
    public static final int ATTR_SET_073_INDEX_1 = 1;

    /**
     * Same content and same INDEX numbers as ATTR_SET_073, so either pair reads 2130968699 at
     * INDEX_0 and 2130969563 at INDEX_1.
     */
    public static final int[] ATTR_SET_074 = {2130968699, 2130969563};

    public static final int ATTR_SET_074_INDEX_0 = 0;
    public static final int ATTR_SET_074_INDEX_1 = 1;

    /**
     * Two entries; INDEX_1 reads 2130969356.
     */
    public static final int[] ATTR_SET_075 = {2130969353, 2130969356};

    public static final int ATTR_SET_075_INDEX_0 = 0;
    public static final int ATTR_SET_075_INDEX_1 = 1;

    /**
     * Differs from ATTR_SET_077 only at position 0, so INDEX_1 and INDEX_2 of both arrays read the
     * same values, 16844159 and 2130969160, while INDEX_0 does not.
     */
    public static final int[] ATTR_SET_076 = {16843958, 16844159, 2130969160};

    public static final int ATTR_SET_076_INDEX_0 = 0;
    public static final int ATTR_SET_076_INDEX_1 = 1;
    public static final int ATTR_SET_076_INDEX_2 = 2;

    /**
     * Position 0 holds 16842804 here in place of 16843958 in ATTR_SET_076.
     */
    public static final int[] ATTR_SET_077 = {16842804, 16844159, 2130969160};

    public static final int ATTR_SET_077_INDEX_0 = 0;
    public static final int ATTR_SET_077_INDEX_1 = 1;
    public static final int ATTR_SET_077_INDEX_2 = 2;

    /**
     * Two entries, no INDEX constants.
     */
    public static final int[] ATTR_SET_078 = {2130968745, 2130969085};

    /**
     * Three entries; ATTR_SET_079[ATTR_SET_079_INDEX_2] reads 2130969521.
     */
    public static final int[] ATTR_SET_079 = {2130969259, 2130969426, 2130969521};

    public static final int ATTR_SET_079_INDEX_0 = 0;
    public static final int ATTR_SET_079_INDEX_1 = 1;
    public static final int ATTR_SET_079_INDEX_2 = 2;

    /**
     * Six ascending entries; 16842960 sits at position 1 here but at position 0 in ATTR_SET_009,
     * ATTR_SET_110 and ATTR_SET_130.
     */
    public static final int[] ATTR_SET_080 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] ATTR_SET_081 = {};

    public static final int[] ATTR_SET_082 = {};

    /**
     * Six consecutive values: position i holds 2130969228 + i, so position 5 is 2130969233.
     */
    public static final int[] ATTR_SET_083 = {2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233};

    /**
     * Six ascending entries with no INDEX constants.
     */
    public static final int[] ATTR_SET_084 = {2130968625, 2130968906, 2130969248, 2130969250, 2130969293, 2130969553};

    public static final int[] ATTR_SET_085 = {2130969270, 2130969273};

    /**
     * 2130969093 at position 2 also appears in ATTR_SET_036, at a different position.
     */
    public static final int[] ATTR_SET_086 = {2130968628, 2130968859, 2130969093, 2130969234, 2130969249, 2130969384};

    public static final int[] ATTR_SET_087 = {2130968878, 2130969094};

    /**
     * Three consecutive values: position i holds 2130969467 + i.
     */
    public static final int[] ATTR_SET_088 = {2130969467, 2130969468, 2130969469};

    public static final int[] ATTR_SET_089 = {};

    public static final int[] ATTR_SET_090 = {2130969020, 2130969219};

    public static final int[] ATTR_SET_091 = {};

    public static final int[] ATTR_SET_092 = {2130968742, 2130969465};

    public static final int[] ATTR_SET_093 = {};

    /**
     * Three entries; 16843126 at position 0 is also at position 1 of ATTR_SET_109.
     */
    public static final int[] ATTR_SET_094 = {16843126, 16843465, 2130969275};

    public static final int[] ATTR_SET_095 = {2130969411};

    /**
     * Five ascending entries; 2130969249 at position 3 is also at position 4 of ATTR_SET_086.
     */
    public static final int[] ATTR_SET_096 = {16842972, 16843551, 2130969132, 2130969249, 2130969568};

    public static final int[] ATTR_SET_097 = {2130969203};

    public static final int ATTR_SET_097_INDEX_0 = 0;

    public static final int[] ATTR_SET_098 = {2130969224, 2130969564};

    public static final int[] ATTR_SET_099 = {2130969277, 2130969283};

    public static final int[] ATTR_SET_100 = {};

    public static final int[] ATTR_SET_101 = {2130969057};

    /**
     * One entry, reached through INDEX_0.
     */
    public static final int[] ATTR_SET_102 = {2130968666};

    public static final int ATTR_SET_102_INDEX_0 = 0;

    public static final int[] ATTR_SET_103 = {};

    /**
     * Ten ascending values from 2130968809 to 2130968819 with 2130968814 absent, so position i
     * holds 2130968809 + i only for i up to 4; from position 5 on it is 2130968810 + i, e.g.
     * INDEX_9 reads 2130968819.
     */
    public static final int[] ATTR_SET_104 = {2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819};

    public static final int ATTR_SET_104_INDEX_0 = 0;
    public static final int ATTR_SET_104_INDEX_1 = 1;
    public static final int ATTR_SET_104_INDEX_2 = 2;
    public static final int ATTR_SET_104_INDEX_3 = 3;
    public static final int ATTR_SET_104_INDEX_4 = 4;
    public static final int ATTR_SET_104_INDEX_5 = 5;
    public static final int ATTR_SET_104_INDEX_6 = 6;
    public static final int ATTR_SET_104_INDEX_7 = 7;
    public static final int ATTR_SET_104_INDEX_8 = 8;
    public static final int ATTR_SET_104_INDEX_9 = 9;

    public static final int[] ATTR_SET_105 = {};

    public static final int ATTR_SET_105_INDEX_0 = 0;
    public static final int ATTR_SET_105_INDEX_1 = 1;
    public static final int ATTR_SET_105_INDEX_2 = 2;
    public static final int ATTR_SET_105_INDEX_3 = 3;
    public static final int ATTR_SET_105_INDEX_4 = 4;
    public static final int ATTR_SET_105_INDEX_5 = 5;
    public static final int ATTR_SET_105_INDEX_6 = 6;
    public static final int ATTR_SET_105_INDEX_9 = 9;
    public static final int ATTR_SET_105_INDEX_10 = 10;

    public static final int[] ATTR_SET_106 = {};

    /**
     * Three consecutive values: position i holds 2130969393 + i.
     */
    public static final int[] ATTR_SET_107 = {2130969393, 2130969394, 2130969395};

    public static final int[] ATTR_SET_108 = {};

    public static final int ATTR_SET_108_INDEX_0 = 0;
    public static final int ATTR_SET_108_INDEX_1 = 1;
    public static final int ATTR_SET_108_INDEX_2 = 2;
    public static final int ATTR_SET_108_INDEX_3 = 3;
    public static final int ATTR_SET_108_INDEX_4 = 4;
    public static final int ATTR_SET_108_INDEX_5 = 5;
    public static final int ATTR_SET_108_INDEX_6 = 6;
    public static final int ATTR_SET_108_INDEX_7 = 7;

    /**
     * Five ascending entries with no INDEX constants.
     */
    public static final int[] ATTR_SET_109 = {16842930, 16843126, 16843131, 16843362, 2130969312};

    public static final int[] ATTR_SET_110 = {16842960, 2130968789};

    /**
     * Equal to ATTR_SET_008 in values and order, yet a separate array object.
     */
    public static final int[] ATTR_SET_111 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * One entry, the same value found in ATTR_SET_009 and ATTR_SET_010.
     */
    public static final int[] ATTR_SET_112 = {16843161};

    public static final int[] ATTR_SET_113 = {2130968881};

    public static final int[] ATTR_SET_114 = {};

    public static final int[] ATTR_SET_115 = {2130969563};

    /**
     * Three entries matched by INDEX_0 to INDEX_2; INDEX_1 reads 16842994, which is also at
     * position 1 of ATTR_SET_130.
     */
    public static final int[] ATTR_SET_116 = {16842754, 16842994, 16843087};

    public static final int ATTR_SET_116_INDEX_0 = 0;
    public static final int ATTR_SET_116_INDEX_1 = 1;
    public static final int ATTR_SET_116_INDEX_2 = 2;

    /**
     * Twenty-six ascending values with 2130969461 absent: positions 0 to 22 hold 2130969438 + i,
     * ending at 2130969460, and positions 23 to 25 hold 2130969439 + i. The twenty-six INDEX
     * constants below cover every position.
     */
    public static final int[] ATTR_SET_117 = {2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969462, 2130969463, 2130969464};

    public static final int ATTR_SET_117_INDEX_0 = 0;
    public static final int ATTR_SET_117_INDEX_1 = 1;
    public static final int ATTR_SET_117_INDEX_2 = 2;
    public static final int ATTR_SET_117_INDEX_3 = 3;
    public static final int ATTR_SET_117_INDEX_4 = 4;
    public static final int ATTR_SET_117_INDEX_5 = 5;
    public static final int ATTR_SET_117_INDEX_6 = 6;
    public static final int ATTR_SET_117_INDEX_7 = 7;
    public static final int ATTR_SET_117_INDEX_8 = 8;
    public static final int ATTR_SET_117_INDEX_9 = 9;
    public static final int ATTR_SET_117_INDEX_10 = 10;
    public static final int ATTR_SET_117_INDEX_11 = 11;
    public static final int ATTR_SET_117_INDEX_12 = 12;
    public static final int ATTR_SET_117_INDEX_13 = 13;
    public static final int ATTR_SET_117_INDEX_14 = 14;
    public static final int ATTR_SET_117_INDEX_15 = 15;
    public static final int ATTR_SET_117_INDEX_16 = 16;
    public static final int ATTR_SET_117_INDEX_17 = 17;
    public static final int ATTR_SET_117_INDEX_18 = 18;
    public static final int ATTR_SET_117_INDEX_19 = 19;
    public static final int ATTR_SET_117_INDEX_20 = 20;
    public static final int ATTR_SET_117_INDEX_21 = 21;
    public static final int ATTR_SET_117_INDEX_22 = 22;
    /**
     * From here the base-plus-position rule is shifted by one: ATTR_SET_117[23] is 2130969462.
     */
    public static final int ATTR_SET_117_INDEX_23 = 23;
    public static final int ATTR_SET_117_INDEX_24 = 24;
    /**
     * Highest constant; 25 is the array length minus one, so ATTR_SET_117[ATTR_SET_117_INDEX_25]
     * reads the last value, 2130969464.
     */
    public static final int ATTR_SET_117_INDEX_25 = 25;

    public static final int[] ATTR_SET_118 = {};

    public static final int ATTR_SET_118_INDEX_0 = 0;
    public static final int ATTR_SET_118_INDEX_1 = 1;
    public static final int ATTR_SET_118_INDEX_2 = 2;
    public static final int ATTR_SET_118_INDEX_3 = 3;
    public static final int ATTR_SET_118_INDEX_4 = 4;
    public static final int ATTR_SET_118_INDEX_5 = 5;
    public static final int ATTR_SET_118_INDEX_6 = 6;
    public static final int ATTR_SET_118_INDEX_7 = 7;
    public static final int ATTR_SET_118_INDEX_8 = 8;
    public static final int ATTR_SET_118_INDEX_9 = 9;
    public static final int ATTR_SET_118_INDEX_10 = 10;
    public static final int ATTR_SET_118_INDEX_12 = 12;
    public static final int ATTR_SET_118_INDEX_14 = 14;

    /**
     * One entry, reached through INDEX_0.
     */
    public static final int[] ATTR_SET_119 = {2130969496};

    public static final int ATTR_SET_119_INDEX_0 = 0;

    public static final int[] ATTR_SET_120 = {};

    public static final int ATTR_SET_120_INDEX_0 = 0;
    public static final int ATTR_SET_120_INDEX_1 = 1;
    public static final int ATTR_SET_120_INDEX_2 = 2;
    public static final int ATTR_SET_120_INDEX_3 = 3;
    public static final int ATTR_SET_120_INDEX_4 = 4;
    public static final int ATTR_SET_120_INDEX_5 = 5;
    public static final int ATTR_SET_120_INDEX_6 = 6;
    public static final int ATTR_SET_120_INDEX_7 = 7;
    public static final int ATTR_SET_120_INDEX_8 = 8;
    public static final int ATTR_SET_120_INDEX_9 = 9;
    public static final int ATTR_SET_120_INDEX_10 = 10;
    public static final int ATTR_SET_120_INDEX_11 = 11;
    public static final int ATTR_SET_120_INDEX_12 = 12;
    public static final int ATTR_SET_120_INDEX_13 = 13;
    public static final int ATTR_SET_120_INDEX_14 = 14;
    public static final int ATTR_SET_120_INDEX_15 = 15;
    public static final int ATTR_SET_120_INDEX_16 = 16;
    public static final int ATTR_SET_120_INDEX_17 = 17;
    public static final int ATTR_SET_120_INDEX_18 = 18;
    public static final int ATTR_SET_120_INDEX_19 = 19;
    public static final int ATTR_SET_120_INDEX_20 = 20;
    public static final int ATTR_SET_120_INDEX_21 = 21;
    public static final int ATTR_SET_120_INDEX_22 = 22;
    public static final int ATTR_SET_120_INDEX_23 = 23;
    public static final int ATTR_SET_120_INDEX_24 = 24;
    public static final int ATTR_SET_120_INDEX_25 = 25;
    public static final int ATTR_SET_120_INDEX_26 = 26;
    public static final int ATTR_SET_120_INDEX_27 = 27;
    public static final int ATTR_SET_120_INDEX_28 = 28;
    public static final int ATTR_SET_120_INDEX_29 = 29;
    public static final int ATTR_SET_120_INDEX_30 = 30;
    public static final int ATTR_SET_120_INDEX_31 = 31;
    public static final int ATTR_SET_120_INDEX_32 = 32;
    public static final int ATTR_SET_120_INDEX_33 = 33;
    public static final int ATTR_SET_120_INDEX_34 = 34;
    public static final int ATTR_SET_120_INDEX_35 = 35;
    public static final int ATTR_SET_120_INDEX_36 = 36;
    public static final int ATTR_SET_120_INDEX_37 = 37;
    public static final int ATTR_SET_120_INDEX_38 = 38;
    public static final int ATTR_SET_120_INDEX_39 = 39;
    public static final int ATTR_SET_120_INDEX_40 = 40;
    public static final int ATTR_SET_120_INDEX_41 = 41;
    public static final int ATTR_SET_120_INDEX_42 = 42;
    public static final int ATTR_SET_120_INDEX_43 = 43;
    public static final int ATTR_SET_120_INDEX_44 = 44;
    public static final int ATTR_SET_120_INDEX_45 = 45;
    public static final int ATTR_SET_120_INDEX_46 = 46;
    public static final int ATTR_SET_120_INDEX_47 = 47;
    public static final int ATTR_SET_120_INDEX_48 = 48;
    public static final int ATTR_SET_120_INDEX_49 = 49;
    public static final int ATTR_SET_120_INDEX_50 = 50;
    public static final int ATTR_SET_120_INDEX_51 = 51;
    public static final int ATTR_SET_120_INDEX_52 = 52;
    public static final int ATTR_SET_120_INDEX_53 = 53;
    public static final int ATTR_SET_120_INDEX_54 = 54;
    public static final int ATTR_SET_120_INDEX_57 = 57;
    public static final int ATTR_SET_120_INDEX_58 = 58;
    public static final int ATTR_SET_120_INDEX_59 = 59;
    public static final int ATTR_SET_120_INDEX_60 = 60;
    public static final int ATTR_SET_120_INDEX_61 = 61;
    public static final int ATTR_SET_120_INDEX_62 = 62;
    public static final int ATTR_SET_120_INDEX_63 = 63;
    public static final int ATTR_SET_120_INDEX_64 = 64;

    /**
     * Three entries covered by INDEX_0 to INDEX_2; 16842804 at position 0 also opens ATTR_SET_016,
     * ATTR_SET_077 and ATTR_SET_123.
     */
    public static final int[] ATTR_SET_121 = {16842804, 2130968936, 2130968937};

    public static final int ATTR_SET_121_INDEX_0 = 0;
    public static final int ATTR_SET_121_INDEX_1 = 1;
    public static final int ATTR_SET_121_INDEX_2 = 2;

    public static final int[] ATTR_SET_122 = {};

    /**
     * Seven ascending entries; 2130968650 at position 6 is also at position 1 of ATTR_SET_128.
     */
    public static final int[] ATTR_SET_123 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968650};

    /**
     * Eleven ascending values: positions 0 to 8 hold the consecutive run 16843552 + i, then
     * 16843770 and 16843840 at positions 9 and 10.
     */
    public static final int[] ATTR_SET_124 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};

    public static final int[] ATTR_SET_125 = {};

    /**
     * Five entries; 2130968789 at position 0 is also at position 1 of ATTR_SET_110.
     */
    public static final int[] ATTR_SET_126 = {2130968789, 2130969331, 2130969332, 2130969333, 2130969334};

    /**
     * Five ascending entries with no INDEX constants; positions run 0 to 4.
     */
    public static final int[] ATTR_SET_127 = {16842752, 16842970, 2130969279, 2130969282, 2130969500};

    /**
     * Three entries; 2130968650 and 2130968651 follow each other at positions 1 and 2.
     */
    public static final int[] ATTR_SET_128 = {16842964, 2130968650, 2130968651};

    /**
     * One entry; 16842948 also opens ATTR_SET_036 and ATTR_SET_060.
     */
    public static final int[] ATTR_SET_129 = {16842948};

    /**
     * Three ascending entries; 16842960 at position 0 also opens ATTR_SET_009 and ATTR_SET_110.
     */
    public static final int[] ATTR_SET_130 = {16842960, 16842994, 16842995};

}
