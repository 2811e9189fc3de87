/*
 * Holds two tables of fixed numbers and computes nothing. The first is 206 int constants, ATTR_1
 * to ATTR_206, with small values between 0 and 126. The second is 27 int arrays, ARRAY_1 to
 * ARRAY_27, whose 32-bit entries all have an upper half of either 0x0101 or 0x7f03. Every array
 * lists its entries in strictly ascending numeric order, so any 0x0101 entries come before any
 * 0x7f03 ones. An entry's position therefore follows from that order alone. The ATTR values are
 * copied into readers at compile time, while the arrays are shared objects read at run time.
 */
package app.res2;

public final class StyleableResourceIds {
    /**
     * Java inlines static final int fields initialized with literals at each use site. Changing
     * any ATTR value therefore needs every class that reads it to be recompiled, or that class
     * keeps the old number.
     */
    public static final int ATTR_1 = 12;
    public static final int ATTR_2 = 1;
    /**
     * 118 lies below the length of ARRAY_10 (127 entries, positions 0 to 126) and above the length
     * of every other array. Counting four entries per row from 0x01010057 at position 0,
     * ARRAY_10[118] is 0x7f0305b8.
     */
    public static final int ATTR_3 = 118;
    public static final int ATTR_4 = 0;
    public static final int ATTR_5 = 5;
    public static final int ATTR_6 = 0;
    public static final int ATTR_7 = 0;
    public static final int ATTR_8 = 1;
    public static final int ATTR_9 = 0;
    public static final int ATTR_10 = 14;
    public static final int ATTR_11 = 1;
    public static final int ATTR_12 = 1;
    public static final int ATTR_13 = 10;
    public static final int ATTR_14 = 3;
    /**
     * 86 is the only ATTR value between 30 and 115. As with 116 to 126, it falls within ARRAY_10's
     * length and outside all others. ARRAY_10[86] is 0x7f0302b9.
     */
    public static final int ATTR_15 = 86;
    public static final int ATTR_16 = 6;
    public static final int ATTR_17 = 6;
    public static final int ATTR_18 = 3;
    public static final int ATTR_19 = 120;
    public static final int ATTR_20 = 26;
    /**
     * Values repeat freely, and 0 alone is held by more than twenty ATTR constants. A number
     * cannot be traced back to one name, and changing one constant leaves all others with the same
     * value untouched.
     */
    public static final int ATTR_21 = 0;
    public static final int ATTR_22 = 0;
    public static final int ATTR_23 = 17;
    public static final int ATTR_24 = 0;
    public static final int ATTR_25 = 6;
    public static final int ATTR_26 = 5;
    public static final int ATTR_27 = 19;
    public static final int ATTR_28 = 1;
    public static final int ATTR_29 = 119;
    public static final int ATTR_30 = 26;
    public static final int ATTR_31 = 22;
    public static final int ATTR_32 = 1;
    public static final int ATTR_33 = 2;
    public static final int ATTR_34 = 4;
    public static final int ATTR_35 = 11;
    public static final int ATTR_36 = 4;
    public static final int ATTR_37 = 1;
    public static final int ATTR_38 = 0;
    public static final int ATTR_39 = 10;
    public static final int ATTR_40 = 1;
    public static final int ATTR_41 = 16;
    public static final int ATTR_42 = 2;
    public static final int ATTR_43 = 2;
    public static final int ATTR_44 = 5;
    public static final int ATTR_45 = 2;
    public static final int ATTR_46 = 122;
    public static final int ATTR_47 = 18;
    public static final int ATTR_48 = 22;
    public static final int ATTR_49 = 25;
    public static final int ATTR_50 = 8;
    public static final int ATTR_51 = 3;
    public static final int ATTR_52 = 4;
    public static final int ATTR_53 = 0;
    public static final int ATTR_54 = 15;
    public static final int ATTR_55 = 1;
    public static final int ATTR_56 = 15;
    public static final int ATTR_57 = 16;
    public static final int ATTR_58 = 4;
    public static final int ATTR_59 = 125;
    public static final int ATTR_60 = 5;
    public static final int ATTR_61 = 3;
    public static final int ATTR_62 = 10;
    public static final int ATTR_63 = 117;
    public static final int ATTR_64 = 1;
    public static final int ATTR_65 = 13;
    public static final int ATTR_66 = 2;
    public static final int ATTR_67 = 1;
    public static final int ATTR_68 = 124;
    public static final int ATTR_69 = 9;
    public static final int ATTR_70 = 5;
    public static final int ATTR_71 = 116;
    public static final int ATTR_72 = 9;
    /**
     * 29 is the largest ATTR value below 86. It is the last position of ARRAY_24, whose 30 entries
     * make it the longest array after ARRAY_10.
     */
    public static final int ATTR_73 = 29;
    public static final int ATTR_74 = 3;
    public static final int ATTR_75 = 6;
    public static final int ATTR_76 = 4;
    public static final int ATTR_77 = 121;
    public static final int ATTR_78 = 1;
    public static final int ATTR_79 = 15;
    public static final int ATTR_80 = 18;
    public static final int ATTR_81 = 3;
    public static final int ATTR_82 = 3;
    public static final int ATTR_83 = 8;
    public static final int ATTR_84 = 8;
    public static final int ATTR_85 = 2;
    public static final int ATTR_86 = 18;
    public static final int ATTR_87 = 13;
    public static final int ATTR_88 = 3;
    public static final int ATTR_89 = 5;
    public static final int ATTR_90 = 5;
    public static final int ATTR_91 = 2;
    /**
     * 126 is the largest ATTR value and equals the last valid position of ARRAY_10. The twelve
     * values above 29 are 86 plus each number from 116 to 126, every one used exactly once.
     */
    public static final int ATTR_92 = 126;
    public static final int ATTR_93 = 5;
    public static final int ATTR_94 = 4;
    public static final int ATTR_95 = 5;
    public static final int ATTR_96 = 0;
    public static final int ATTR_97 = 10;
    public static final int ATTR_98 = 10;
    public static final int ATTR_99 = 4;
    public static final int ATTR_100 = 0;
    public static final int ATTR_101 = 13;
    public static final int ATTR_102 = 3;
    public static final int ATTR_103 = 14;
    public static final int ATTR_104 = 15;
    public static final int ATTR_105 = 1;
    public static final int ATTR_106 = 0;
    public static final int ATTR_107 = 20;
    public static final int ATTR_108 = 12;
    public static final int ATTR_109 = 8;
    public static final int ATTR_110 = 1;
    public static final int ATTR_111 = 20;
    public static final int ATTR_112 = 4;
    public static final int ATTR_113 = 4;
    public static final int ATTR_114 = 2;
    public static final int ATTR_115 = 2;
    public static final int ATTR_116 = 3;
    public static final int ATTR_117 = 8;
    public static final int ATTR_118 = 11;
    public static final int ATTR_119 = 12;
    public static final int ATTR_120 = 27;
    public static final int ATTR_121 = 1;
    public static final int ATTR_122 = 14;
    public static final int ATTR_123 = 0;
    public static final int ATTR_124 = 0;
    public static final int ATTR_125 = 19;
    public static final int ATTR_126 = 13;
    public static final int ATTR_127 = 11;
    public static final int ATTR_128 = 2;
    public static final int ATTR_129 = 2;
    public static final int ATTR_130 = 11;
    public static final int ATTR_131 = 24;
    public static final int ATTR_132 = 28;
    public static final int ATTR_133 = 0;
    public static final int ATTR_134 = 15;
    public static final int ATTR_135 = 14;
    public static final int ATTR_136 = 2;
    public static final int ATTR_137 = 0;
    public static final int ATTR_138 = 25;
    public static final int ATTR_139 = 5;
    public static final int ATTR_140 = 13;
    public static final int ATTR_141 = 6;
    public static final int ATTR_142 = 20;
    public static final int ATTR_143 = 14;
    public static final int ATTR_144 = 1;
    public static final int ATTR_145 = 6;
    public static final int ATTR_146 = 15;
    public static final int ATTR_147 = 2;
    public static final int ATTR_148 = 16;
    public static final int ATTR_149 = 19;
    public static final int ATTR_150 = 2;
    public static final int ATTR_151 = 6;
    public static final int ATTR_152 = 8;
    public static final int ATTR_153 = 0;
    public static final int ATTR_154 = 1;
    public static final int ATTR_155 = 0;
    public static final int ATTR_156 = 7;
    public static final int ATTR_157 = 0;
    public static final int ATTR_158 = 2;
    public static final int ATTR_159 = 3;
    public static final int ATTR_160 = 7;
    public static final int ATTR_161 = 1;
    public static final int ATTR_162 = 7;
    public static final int ATTR_163 = 7;
    public static final int ATTR_164 = 7;
    public static final int ATTR_165 = 4;
    public static final int ATTR_166 = 5;
    public static final int ATTR_167 = 3;
    public static final int ATTR_168 = 17;
    public static final int ATTR_169 = 22;
    public static final int ATTR_170 = 7;
    public static final int ATTR_171 = 4;
    public static final int ATTR_172 = 0;
    public static final int ATTR_173 = 0;
    public static final int ATTR_174 = 28;
    public static final int ATTR_175 = 17;
    public static final int ATTR_176 = 9;
    public static final int ATTR_177 = 21;
    public static final int ATTR_178 = 21;
    public static final int ATTR_179 = 23;
    public static final int ATTR_180 = 3;
    public static final int ATTR_181 = 14;
    public static final int ATTR_182 = 0;
    public static final int ATTR_183 = 0;
    public static final int ATTR_184 = 7;
    public static final int ATTR_185 = 12;
    public static final int ATTR_186 = 7;
    public static final int ATTR_187 = 1;
    public static final int ATTR_188 = 9;
    public static final int ATTR_189 = 27;
    public static final int ATTR_190 = 2;
    public static final int ATTR_191 = 3;
    public static final int ATTR_192 = 9;
    /**
     * 123 is another of the values from 116 to 126 that only ARRAY_10's length covers.
     * ARRAY_10[123] is 0x7f0305bd, the last entry of its second-to-last row.
     */
    public static final int ATTR_193 = 123;
    public static final int ATTR_194 = 1;
    public static final int ATTR_195 = 3;
    public static final int ATTR_196 = 10;
    public static final int ATTR_197 = 13;
    public static final int ATTR_198 = 12;
    public static final int ATTR_199 = 11;
    public static final int ATTR_200 = 2;
    public static final int ATTR_201 = 2;
    public static final int ATTR_202 = 4;
    public static final int ATTR_203 = 2;
    public static final int ATTR_204 = 3;
    public static final int ATTR_205 = 0;
    public static final int ATTR_206 = 12;
    /**
     * final fixes only the array reference: any code holding it can still write elements, and
     * every reader sees the same array object. ARRAY_1 has 29 entries, all 0x7f03, and shares ten
     * of them with ARRAY_24 at other positions. For example, 0x7f0300fc is at position 3 here but
     * at 5 in ARRAY_24, which starts with five smaller entries. A position in one array cannot be
     * reused for the same value in another.
     */
    public static final int[] ARRAY_1 = new int[]{
        0x7f030050, 0x7f030057, 0x7f030058, 0x7f0300fc, 0x7f0300fd,
        0x7f0300fe, 0x7f0300ff, 0x7f030100, 0x7f030101, 0x7f030125,
        0x7f030136, 0x7f030137, 0x7f030150, 0x7f0301a7, 0x7f0301ad,
        0x7f0301b3, 0x7f0301b4, 0x7f0301b7, 0x7f0301c7, 0x7f0301d4,
        0x7f03024a, 0x7f0302a0, 0x7f0302d0, 0x7f0302d7, 0x7f0302d8,
        0x7f030517, 0x7f03051a, 0x7f03057e, 0x7f030588
    };
    /**
     * ARRAY_2, ARRAY_3 and ARRAY_11 each hold one entry. Position 0 is their only valid index, and
     * any other index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ARRAY_2 = new int[]{
        0x010100b3
    };
    public static final int[] ARRAY_3 = new int[]{
        0x0101013f
    };
    /**
     * Six entries, all also present in ARRAY_1 except 0x7f0300d1. Because that extra value sorts
     * between them, positions still differ: 0x7f0301a7 is at 3 here and at 13 in ARRAY_1.
     */
    public static final int[] ARRAY_4 = new int[]{
        0x7f030050, 0x7f030057, 0x7f0300d1, 0x7f0301a7, 0x7f03051a,
        0x7f030588
    };
    public static final int[] ARRAY_5 = new int[]{
        0x010100f2, 0x7f030089, 0x7f03008a, 0x7f03023e, 0x7f03023f,
        0x7f03029d, 0x7f0304af, 0x7f0304b1
    };
    public static final int[] ARRAY_6 = new int[]{
        0x01010119, 0x7f0304c5, 0x7f03057c, 0x7f03057d
    };
    public static final int[] ARRAY_7 = new int[]{
        0x01010142, 0x7f030579, 0x7f03057a, 0x7f03057b
    };
    /**
     * Seven entries, all 0x0101. ARRAY_2, ARRAY_3, ARRAY_15, ARRAY_16 and ARRAY_27 likewise hold
     * no 0x7f03 values. Its first value, 0x01010034, is also at position 0 of ARRAY_9.
     */
    public static final int[] ARRAY_8 = new int[]{
        0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
        0x01010170, 0x01010392, 0x01010393
    };
    /**
     * 22 entries. The last four are 0x7f030193, 0x7f03019c, 0x7f030541 and 0x7f030563, which are
     * also the last four of ARRAY_23. They sit at positions 18 to 21 here and 12 to 15 there.
     */
    public static final int[] ARRAY_9 = new int[]{
        0x01010034, 0x7f03004a, 0x7f03004b, 0x7f03004c,
        0x7f03004d, 0x7f03004e, 0x7f03013f, 0x7f030140,
        0x7f030141, 0x7f030142, 0x7f030144, 0x7f030145,
        0x7f030146, 0x7f030147, 0x7f030153, 0x7f03017d,
        0x7f030193, 0x7f03019c, 0x7f0301ea, 0x7f030238,
        0x7f030541, 0x7f030563
    };
    /**
     * 127 entries laid out four per row, with three in the last row. A position is 4 times the row
     * plus the column, both counted from 0. For example, 0x7f030012 is at 2 and the last entry,
     * 0x7f0305c0, is at 126. Inserting one value in keeping with the ascending order shifts every
     * later position up by one.
     */
    public static final int[] ARRAY_10 = new int[]{
        0x01010057, 0x010100ae, 0x7f030012, 0x7f030013,
        0x7f030014, 0x7f030015, 0x7f030016, 0x7f030017,
        0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b,
        0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f030020,
        0x7f030021, 0x7f030022, 0x7f030023, 0x7f030024,
        0x7f030025, 0x7f030026, 0x7f030027, 0x7f030028,
        0x7f030029, 0x7f03002a, 0x7f03002b, 0x7f03002c,
        0x7f03002d, 0x7f03002e, 0x7f03002f, 0x7f030030,
        0x7f030031, 0x7f030032, 0x7f030036, 0x7f030037,
        0x7f030038, 0x7f030039, 0x7f03003a, 0x7f030049,
        0x7f030071, 0x7f030082, 0x7f030083, 0x7f030084,
        0x7f030085, 0x7f030086, 0x7f03008b, 0x7f03008c,
        0x7f0300a5, 0x7f0300ac, 0x7f0300dd, 0x7f0300de,
        0x7f0300df, 0x7f0300e0, 0x7f0300e1, 0x7f0300e2,
        0x7f0300e3, 0x7f0300ea, 0x7f0300eb, 0x7f0300f1,
        0x7f030109, 0x7f030133, 0x7f030134, 0x7f030135,
        0x7f030138, 0x7f03013a, 0x7f030149, 0x7f03014a,
        0x7f03014d, 0x7f03014e, 0x7f03014f, 0x7f0301b3,
        0x7f0301c2, 0x7f03023a, 0x7f03023b, 0x7f03023c,
        0x7f03023d, 0x7f030240, 0x7f030241, 0x7f030242,
        0x7f030243, 0x7f030244, 0x7f030245, 0x7f030246,
        0x7f030247, 0x7f030248, 0x7f0302b9, 0x7f0302ba,
        0x7f0302bb, 0x7f0302cf, 0x7f0302d1, 0x7f030478,
        0x7f03047a, 0x7f03047b, 0x7f03047c, 0x7f03049e,
        0x7f03049f, 0x7f0304a0, 0x7f0304a1, 0x7f0304bb,
        0x7f0304bc, 0x7f030521, 0x7f03054c, 0x7f03054e,
        0x7f03054f, 0x7f030550, 0x7f030552, 0x7f030553,
        0x7f030554, 0x7f030555, 0x7f03055d, 0x7f03055e,
        0x7f03058a, 0x7f03058b, 0x7f03058c, 0x7f03058d,
        0x7f0305a9, 0x7f0305b7, 0x7f0305b8, 0x7f0305b9,
        0x7f0305ba, 0x7f0305bb, 0x7f0305bc, 0x7f0305bd,
        0x7f0305be, 0x7f0305bf, 0x7f0305c0
    };
    public static final int[] ARRAY_11 = new int[]{
        0x7f03003b
    };
    /**
     * ARRAY_12 and ARRAY_13 have the same shape: four entries, with one 0x0101 value at position 0
     * followed by three 0x7f03 values at 1 to 3.
     */
    public static final int[] ARRAY_12 = new int[]{
        0x01010108, 0x7f0300a2, 0x7f0300a3, 0x7f0300a4
    };
    public static final int[] ARRAY_13 = new int[]{
        0x01010107, 0x7f030087, 0x7f03008d, 0x7f03008e
    };
    /**
     * Nine entries: five 0x0101 values at positions 0 to 4, then four 0x7f03 values at 5 to 8.
     * Here 0x7f030137 is at 5, while in ARRAY_1 it is at 11.
     */
    public static final int[] ARRAY_14 = new int[]{
        0x010100af, 0x010100c4, 0x01010126, 0x01010127,
        0x01010128, 0x7f030137, 0x7f030139, 0x7f03027b,
        0x7f0304ab
    };
    public static final int[] ARRAY_15 = new int[]{
        0x010102ac, 0x010102ad
    };
    /**
     * Five of these six values also appear in ARRAY_17; 0x010101e0 does not. They appear there
     * shifted: 0x0101000e is at position 0 here and at 1 there, because ARRAY_17 begins with the
     * smaller 0x01010002.
     */
    public static final int[] ARRAY_16 = new int[]{
        0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
        0x010101df, 0x010101e0
    };
    /**
     * 23 entries: thirteen 0x0101 values at positions 0 to 12, then ten 0x7f03 values at 13 to 22.
     */
    public static final int[] ARRAY_17 = new int[]{
        0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
        0x01010194, 0x010101de, 0x010101df, 0x010101e1,
        0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
        0x0101026f, 0x7f03001f, 0x7f030033, 0x7f030035,
        0x7f03003d, 0x7f0300fb, 0x7f0301bd, 0x7f0301be,
        0x7f0302a5, 0x7f0304aa, 0x7f03058f
    };
    /**
     * Nine entries: seven 0x0101 values at positions 0 to 6, then two 0x7f03 values at 7 and 8.
     * Its first value, 0x010100ae, is at position 1 of ARRAY_10.
     */
    public static final int[] ARRAY_18 = new int[]{
        0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
        0x0101012f, 0x01010130, 0x01010131, 0x7f0302d5,
        0x7f030515
    };
    public static final int[] ARRAY_19 = new int[]{
        0x01010176, 0x010102c9, 0x7f0302ad
    };
    public static final int[] ARRAY_20 = new int[]{
        0x7f0302af, 0x7f0302b5
    };
    /**
     * 17 entries: four 0x0101 values at positions 0 to 3, then thirteen 0x7f03 values. Its first
     * value, 0x010100da, is also at position 1 of ARRAY_25.
     */
    public static final int[] ARRAY_21 = new int[]{
        0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0300ca,
        0x7f0300f2, 0x7f03012e, 0x7f0301a2, 0x7f0301bf, 0x7f0301eb,
        0x7f030475, 0x7f030476, 0x7f03049c, 0x7f03049d, 0x7f030516,
        0x7f03051e, 0x7f0305af
    };
    /**
     * Five entries. The last, 0x7f0302d0, shows how positions diverge for one value: it is at 4
     * here, 22 in ARRAY_1 and 17 in ARRAY_24.
     */
    public static final int[] ARRAY_22 = new int[]{
        0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
        0x7f0302d0
    };
    /**
     * Sixteen entries: twelve 0x0101 values at positions 0 to 11, then four 0x7f03 values.
     */
    public static final int[] ARRAY_23 = new int[]{
        0x01010095, 0x01010096, 0x01010097, 0x01010098,
        0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
        0x01010163, 0x01010164, 0x010103ac, 0x01010585,
        0x7f030193, 0x7f03019c, 0x7f030541, 0x7f030563
    };
    /**
     * Thirty entries, the longest array after ARRAY_10, so its last valid position is 29.
     */
    public static final int[] ARRAY_24 = new int[]{
        0x010100af, 0x01010140, 0x7f030088, 0x7f0300d8,
        0x7f0300d9, 0x7f0300fc, 0x7f0300fd, 0x7f0300fe,
        0x7f0300ff, 0x7f030100, 0x7f030101, 0x7f03024a,
        0x7f03024b, 0x7f030274, 0x7f03027c, 0x7f03029e,
        0x7f03029f, 0x7f0302d0, 0x7f030517, 0x7f030518,
        0x7f030519, 0x7f03057e, 0x7f030580, 0x7f030581,
        0x7f030582, 0x7f030583, 0x7f030584, 0x7f030585,
        0x7f030586, 0x7f030587
    };
    /**
     * Begins with 0x01010000, the smallest value held by any array.
     */
    public static final int[] ARRAY_25 = new int[]{
        0x01010000, 0x010100da, 0x7f0302b1, 0x7f0302b4,
        0x7f03056d
    };
    public static final int[] ARRAY_26 = new int[]{
        0x010100d4, 0x7f030059, 0x7f03005a
    };
    /**
     * Three 0x0101 entries. 0x010100f2 is also at position 0 of ARRAY_5, and 0x010100d0 sits at
     * position 1 of ARRAY_16 and at position 2 of ARRAY_17.
     */
    public static final int[] ARRAY_27 = new int[]{
        0x010100d0, 0x010100f2, 0x010100f3
    };
}
