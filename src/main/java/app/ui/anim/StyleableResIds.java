/*
 * Holds 113 small int constants and ten int arrays. The scalars range from 0 to 33 and many
 * repeat, so none identifies a single entry on its own. The arrays hold larger values, each listed
 * in ascending order. Scalars are compile-time constants copied into readers, while the arrays are
 * built once when the class initializes and are shared by reference.
 */
package app.ui.anim;

public final class StyleableResIds {
    /**
     * Any of these used as an index must be less than the length of the array it reads. A value of
     * 0 is in bounds for all ten arrays because none is empty, while 33 fits only ARRAY_2.
     */
    public static final int STYLEABLE_0 = 9;

    public static final int STYLEABLE_1 = 6;

    public static final int STYLEABLE_2 = 11;

    public static final int STYLEABLE_3 = 13;

    public static final int STYLEABLE_4 = 1;

    public static final int STYLEABLE_5 = 0;

    public static final int STYLEABLE_6 = 8;

    public static final int STYLEABLE_7 = 1;

    public static final int STYLEABLE_8 = 14;

    public static final int STYLEABLE_9 = 1;

    public static final int STYLEABLE_10 = 3;

    /**
     * STYLEABLE_11 = 27, like every constant from 22 up, is in bounds only for ARRAY_2, which has
     * 34 entries. ARRAY_8, the next longest at 22 entries, stops at index 21, so reading
     * ARRAY_8[27] would throw ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_11 = 27;

    public static final int STYLEABLE_12 = 4;

    public static final int STYLEABLE_13 = 11;

    public static final int STYLEABLE_14 = 8;

    public static final int STYLEABLE_15 = 7;

    public static final int STYLEABLE_16 = 13;

    public static final int STYLEABLE_17 = 3;

    /**
     * 18 is in bounds for ARRAY_2 and ARRAY_8 but not for ARRAY_9, whose 18 entries end at index
     * 17.
     */
    public static final int STYLEABLE_18 = 18;

    public static final int STYLEABLE_19 = 26;

    /**
     * 33 is the largest value here and equals the last valid index of ARRAY_2, whose 34 entries
     * run from 0 to 33.
     */
    public static final int STYLEABLE_20 = 33;

    public static final int STYLEABLE_21 = 30;

    public static final int STYLEABLE_22 = 7;

    public static final int STYLEABLE_23 = 22;

    public static final int STYLEABLE_24 = 31;

    public static final int STYLEABLE_25 = 5;

    public static final int STYLEABLE_26 = 6;

    public static final int STYLEABLE_27 = 16;

    public static final int STYLEABLE_28 = 1;

    public static final int STYLEABLE_29 = 12;

    public static final int STYLEABLE_30 = 20;

    public static final int STYLEABLE_31 = 4;

    public static final int STYLEABLE_32 = 0;

    public static final int STYLEABLE_33 = 0;

    public static final int STYLEABLE_34 = 6;

    public static final int STYLEABLE_35 = 3;

    public static final int STYLEABLE_36 = 0;

    public static final int STYLEABLE_37 = 25;

    public static final int STYLEABLE_38 = 15;

    public static final int STYLEABLE_39 = 2;

    public static final int STYLEABLE_40 = 3;

    public static final int STYLEABLE_41 = 0;

    public static final int STYLEABLE_42 = 5;

    public static final int STYLEABLE_43 = 9;

    public static final int STYLEABLE_44 = 2;

    public static final int STYLEABLE_45 = 0;

    public static final int STYLEABLE_46 = 4;

    public static final int STYLEABLE_47 = 1;

    public static final int STYLEABLE_48 = 12;

    public static final int STYLEABLE_49 = 21;

    public static final int STYLEABLE_50 = 8;

    public static final int STYLEABLE_51 = 16;

    public static final int STYLEABLE_52 = 11;

    public static final int STYLEABLE_53 = 0;

    public static final int STYLEABLE_54 = 24;

    public static final int STYLEABLE_55 = 0;

    public static final int STYLEABLE_56 = 17;

    public static final int STYLEABLE_57 = 14;

    public static final int STYLEABLE_58 = 4;

    public static final int STYLEABLE_59 = 19;

    public static final int STYLEABLE_60 = 18;

    public static final int STYLEABLE_61 = 3;

    public static final int STYLEABLE_62 = 5;

    public static final int STYLEABLE_63 = 3;

    public static final int STYLEABLE_64 = 19;

    public static final int STYLEABLE_65 = 6;

    public static final int STYLEABLE_66 = 4;

    public static final int STYLEABLE_67 = 15;

    public static final int STYLEABLE_68 = 16;

    public static final int STYLEABLE_69 = 3;

    public static final int STYLEABLE_70 = 6;

    public static final int STYLEABLE_71 = 7;

    public static final int STYLEABLE_72 = 1;

    public static final int STYLEABLE_73 = 10;

    public static final int STYLEABLE_74 = 7;

    public static final int STYLEABLE_75 = 9;

    public static final int STYLEABLE_76 = 10;

    public static final int STYLEABLE_77 = 5;

    public static final int STYLEABLE_78 = 8;

    public static final int STYLEABLE_79 = 9;

    public static final int STYLEABLE_80 = 12;

    public static final int STYLEABLE_81 = 2;

    public static final int STYLEABLE_82 = 14;

    public static final int STYLEABLE_83 = 23;

    public static final int STYLEABLE_84 = 1;

    public static final int STYLEABLE_85 = 13;

    public static final int STYLEABLE_86 = 6;

    public static final int STYLEABLE_87 = 15;

    public static final int STYLEABLE_88 = 0;

    public static final int STYLEABLE_89 = 28;

    public static final int STYLEABLE_90 = 2;

    public static final int STYLEABLE_91 = 1;

    public static final int STYLEABLE_92 = 5;

    public static final int STYLEABLE_93 = 2;

    public static final int STYLEABLE_94 = 0;

    public static final int STYLEABLE_95 = 21;

    public static final int STYLEABLE_96 = 17;

    public static final int STYLEABLE_97 = 29;

    public static final int STYLEABLE_98 = 2;

    public static final int STYLEABLE_99 = 7;

    public static final int STYLEABLE_100 = 2;

    public static final int STYLEABLE_101 = 10;

    public static final int STYLEABLE_102 = 8;

    public static final int STYLEABLE_103 = 20;

    public static final int STYLEABLE_104 = 4;

    public static final int STYLEABLE_105 = 1;

    public static final int STYLEABLE_106 = 1;

    public static final int STYLEABLE_107 = 11;

    public static final int STYLEABLE_108 = 5;

    public static final int STYLEABLE_109 = 7;

    public static final int STYLEABLE_110 = 10;

    public static final int STYLEABLE_111 = 32;

    public static final int STYLEABLE_112 = 8;

    /**
     * Arrays are not constant variables: they are created during class initialization and shared
     * by reference, so their contents are read at run time rather than copied into callers. Every
     * array here keeps its values in ascending order. Inserting or reordering elements shifts the
     * entries' positions, which changes what any fixed index reads.
     */
    public static final int[] ARRAY_0 = {
            2130903914,
            2130903915
    };

    /**
     * Four entries, indices 0 to 3.
     */
    public static final int[] ARRAY_1 = {
            2130903813,
            2130903853,
            2130903995,
            2130904150
    };

    /**
     * The longest array, with 34 entries: four smaller values come first, then 30 larger ones,
     * keeping ascending order. It shares 16843039 with ARRAY_6, and shares 2130903779, 2130903780
     * and 2130903969 with ARRAY_7.
     */
    public static final int[] ARRAY_2 = {
            16843039,
            16843040,
            16843071,
            16843072,
            2130903779,
            2130903780,
            2130903783,
            2130903784,
            2130903785,
            2130903786,
            2130903908,
            2130903918,
            2130903919,
            2130903920,
            2130903921,
            2130903938,
            2130903939,
            2130903940,
            2130903941,
            2130903942,
            2130903943,
            2130903969,
            2130903977,
            2130903978,
            2130903979,
            2130903980,
            2130903992,
            2130903993,
            2130903994,
            2130904152,
            2130904153,
            2130904154,
            2130904155,
            2130904176
    };

    /**
     * Like ARRAY_0 and ARRAY_4, this holds just two entries, so only indices 0 and 1 are in
     * bounds.
     */
    public static final int[] ARRAY_3 = {
            16843173,
            2130903928
    };

    public static final int[] ARRAY_4 = {
            2130903916,
            2130903917
    };

    /**
     * Nine entries, indices 0 to 8; its first two values also open ARRAY_6.
     */
    public static final int[] ARRAY_5 = {
            16842901,
            16842904,
            2130903778,
            2130903931,
            2130903953,
            2130904120,
            2130904121,
            2130904175,
            2130904177
    };

    /**
     * Twelve entries: eight small values followed by four larger ones, still ascending. 16842923
     * appears here and also as the first entry of ARRAY_9.
     */
    public static final int[] ARRAY_6 = {
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843091,
            16843101,
            16843287,
            2130903933,
            2130903934,
            2130903935,
            2130904118
    };

    /**
     * Nine entries; three of its values also appear in ARRAY_2, and the two arrays are separate
     * objects, so editing one list does not change the other.
     */
    public static final int[] ARRAY_7 = {
            2130903777,
            2130903779,
            2130903780,
            2130903909,
            2130903969,
            2130903970,
            2130903971,
            2130903972,
            2130903973
    };

    /**
     * Twenty-two entries in two runs of consecutive values, fourteen then eight, so index 21 is
     * its last valid position.
     */
    public static final int[] ARRAY_8 = {
            2130903996,
            2130903997,
            2130903998,
            2130903999,
            2130904000,
            2130904001,
            2130904002,
            2130904003,
            2130904004,
            2130904005,
            2130904006,
            2130904007,
            2130904008,
            2130904009,
            2130904099,
            2130904100,
            2130904101,
            2130904102,
            2130904103,
            2130904104,
            2130904105,
            2130904106
    };

    /**
     * Eighteen entries: one small value, then seventeen consecutive larger values from 2130904157
     * to 2130904173; valid indices run from 0 to 17.
     */
    public static final int[] ARRAY_9 = {
            16842923,
            2130904157,
            2130904158,
            2130904159,
            2130904160,
            2130904161,
            2130904162,
            2130904163,
            2130904164,
            2130904165,
            2130904166,
            2130904167,
            2130904168,
            2130904169,
            2130904170,
            2130904171,
            2130904172,
            2130904173
    };
}
