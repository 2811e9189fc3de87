/*
 * Pairs 246 int index constants with 26 int arrays of attribute ids, and has no methods. A caller
 * takes an array and uses an index constant as a position in it, so a constant only means
 * something against the array it was written for and must stay below that array's length. Every
 * array lists its values in ascending order, with the smaller values ahead of the larger ones. The
 * longest array, STYLEABLE_25, has 62 entries, so no index here can usefully exceed 61.
 */
package app.resources.group.ids.values;

/**
 * Attribute index constants and the attribute id arrays they index into.
 */
public final class ResourceStyleables { 

	/**
	 * Index constants are plain int literals, so Java copies them into reading classes at compile
	 * time, and an edit here reaches those classes only after they are recompiled. Several names
	 * share a value (ATTR_6, ATTR_9 and ATTR_23 are all 0), because each names a position in its
	 * own array, not a global slot.
	 */
	public static final int ATTR_1 = 4; 
	/**
	 * 40 is the last position of the 41-entry STYLEABLE_4 and is in range only there and in
	 * STYLEABLE_25; against any other array here it would be out of bounds.
	 */
	public static final int ATTR_2 = 40; 
	public static final int ATTR_3 = 8; 
	public static final int ATTR_4 = 27; 
	public static final int ATTR_5 = 30; 
	/**
	 * Position 0 is in range for each array below, since none is empty; in the one-entry arrays
	 * STYLEABLE_7, STYLEABLE_10, STYLEABLE_19 and STYLEABLE_24 it is the only valid index.
	 */
	public static final int ATTR_6 = 0; 
	public static final int ATTR_7 = 8; 
	public static final int ATTR_8 = 2; 
	public static final int ATTR_9 = 0; 
	public static final int ATTR_10 = 19; 
	public static final int ATTR_11 = 7; 
	public static final int ATTR_12 = 6; 
	public static final int ATTR_13 = 9; 
	public static final int ATTR_14 = 24; 
	public static final int ATTR_15 = 20; 
	public static final int ATTR_16 = 26; 
	public static final int ATTR_17 = 11; 
	public static final int ATTR_18 = 29; 
	public static final int ATTR_19 = 6; 
	public static final int ATTR_20 = 4; 
	public static final int ATTR_21 = 10; 
	public static final int ATTR_22 = 15; 
	public static final int ATTR_23 = 0; 
	public static final int ATTR_24 = 13; 
	public static final int ATTR_25 = 6; 
	/**
	 * 45 is past the last index of every array except STYLEABLE_25 (positions 0 to 61), because
	 * the next longest, STYLEABLE_4, stops at 40.
	 */
	public static final int ATTR_26 = 45; 
	public static final int ATTR_27 = 10; 
	public static final int ATTR_28 = 3; 
	public static final int ATTR_29 = 17; 
	public static final int ATTR_30 = 14; 
	public static final int ATTR_31 = 1; 
	public static final int ATTR_32 = 10; 
	public static final int ATTR_33 = 6; 
	public static final int ATTR_34 = 6; 
	public static final int ATTR_35 = 15; 
	public static final int ATTR_36 = 12; 
	public static final int ATTR_37 = 0; 
	public static final int ATTR_38 = 1; 
	public static final int ATTR_39 = 34; 
	public static final int ATTR_40 = 9; 
	public static final int ATTR_41 = 1; 
	public static final int ATTR_42 = 21; 
	public static final int ATTR_43 = 25; 
	public static final int ATTR_44 = 0; 
	public static final int ATTR_45 = 47; 
	public static final int ATTR_46 = 37; 
	public static final int ATTR_47 = 5; 
	public static final int ATTR_48 = 0; 
	public static final int ATTR_49 = 20; 
	public static final int ATTR_50 = 9; 
	public static final int ATTR_51 = 15; 
	public static final int ATTR_52 = 9; 
	public static final int ATTR_53 = 3; 
	public static final int ATTR_54 = 6; 
	public static final int ATTR_55 = 1; 
	public static final int ATTR_56 = 3; 
	public static final int ATTR_57 = 39; 
	public static final int ATTR_58 = 13; 
	public static final int ATTR_59 = 0; 
	public static final int ATTR_60 = 9; 
	public static final int ATTR_61 = 19; 
	public static final int ATTR_62 = 6; 
	public static final int ATTR_63 = 27; 
	public static final int ATTR_64 = 0; 
	public static final int ATTR_65 = 35; 
	public static final int ATTR_66 = 7; 
	public static final int ATTR_67 = 0; 
	public static final int ATTR_68 = 5; 
	public static final int ATTR_69 = 58; 
	public static final int ATTR_70 = 28; 
	public static final int ATTR_71 = 4; 
	public static final int ATTR_72 = 9; 
	public static final int ATTR_73 = 22; 
	public static final int ATTR_74 = 4; 
	public static final int ATTR_75 = 0; 
	public static final int ATTR_76 = 13; 
	public static final int ATTR_77 = 21; 
	public static final int ATTR_78 = 1; 
	public static final int ATTR_79 = 0; 
	public static final int ATTR_80 = 8; 
	public static final int ATTR_81 = 3; 
	public static final int ATTR_82 = 2; 
	public static final int ATTR_83 = 16; 
	public static final int ATTR_84 = 33; 
	public static final int ATTR_85 = 0; 
	public static final int ATTR_86 = 7; 
	public static final int ATTR_87 = 2; 
	public static final int ATTR_88 = 0; 
	public static final int ATTR_89 = 5; 
	public static final int ATTR_90 = 51; 
	public static final int ATTR_91 = 5; 
	public static final int ATTR_92 = 8; 
	public static final int ATTR_93 = 20; 
	public static final int ATTR_94 = 12; 
	public static final int ATTR_95 = 50; 
	public static final int ATTR_96 = 0; 
	public static final int ATTR_97 = 3; 
	public static final int ATTR_98 = 2; 
	public static final int ATTR_99 = 43; 
	public static final int ATTR_100 = 3; 
	public static final int ATTR_101 = 2; 
	public static final int ATTR_102 = 28; 
	public static final int ATTR_103 = 7; 
	public static final int ATTR_104 = 10; 
	public static final int ATTR_105 = 30; 
	public static final int ATTR_106 = 3; 
	public static final int ATTR_107 = 4; 
	public static final int ATTR_108 = 14; 
	public static final int ATTR_109 = 3; 
	public static final int ATTR_110 = 2; 
	public static final int ATTR_111 = 24; 
	public static final int ATTR_112 = 34; 
	public static final int ATTR_113 = 5; 
	public static final int ATTR_114 = 14; 
	public static final int ATTR_115 = 18; 
	public static final int ATTR_116 = 4; 
	public static final int ATTR_117 = 8; 
	public static final int ATTR_118 = 5; 
	public static final int ATTR_119 = 41; 
	public static final int ATTR_120 = 1; 
	public static final int ATTR_121 = 33; 
	public static final int ATTR_122 = 49; 
	public static final int ATTR_123 = 8; 
	public static final int ATTR_124 = 18; 
	public static final int ATTR_125 = 16; 
	public static final int ATTR_126 = 10; 
	public static final int ATTR_127 = 11; 
	public static final int ATTR_128 = 2; 
	public static final int ATTR_129 = 0; 
	public static final int ATTR_130 = 32; 
	public static final int ATTR_131 = 1; 
	public static final int ATTR_132 = 11; 
	public static final int ATTR_133 = 14; 
	public static final int ATTR_134 = 23; 
	public static final int ATTR_135 = 0; 
	public static final int ATTR_136 = 23; 
	public static final int ATTR_137 = 22; 
	public static final int ATTR_138 = 56; 
	public static final int ATTR_139 = 6; 
	public static final int ATTR_140 = 0; 
	public static final int ATTR_141 = 21; 
	public static final int ATTR_142 = 32; 
	public static final int ATTR_143 = 12; 
	public static final int ATTR_144 = 8; 
	public static final int ATTR_145 = 6; 
	public static final int ATTR_146 = 1; 
	public static final int ATTR_147 = 36; 
	public static final int ATTR_148 = 4; 
	public static final int ATTR_149 = 4; 
	public static final int ATTR_150 = 24; 
	public static final int ATTR_151 = 38; 
	public static final int ATTR_152 = 4; 
	public static final int ATTR_153 = 9; 
	public static final int ATTR_154 = 5; 
	public static final int ATTR_155 = 2; 
	public static final int ATTR_156 = 1; 
	public static final int ATTR_157 = 3; 
	public static final int ATTR_158 = 44; 
	public static final int ATTR_159 = 15; 
	public static final int ATTR_160 = 7; 
	public static final int ATTR_161 = 5; 
	public static final int ATTR_162 = 1; 
	public static final int ATTR_163 = 9; 
	public static final int ATTR_164 = 11; 
	public static final int ATTR_165 = 0; 
	public static final int ATTR_166 = 0; 
	public static final int ATTR_167 = 7; 
	public static final int ATTR_168 = 36; 
	public static final int ATTR_169 = 1; 
	public static final int ATTR_170 = 8; 
	public static final int ATTR_171 = 31; 
	public static final int ATTR_172 = 4; 
	public static final int ATTR_173 = 6; 
	public static final int ATTR_174 = 0; 
	public static final int ATTR_175 = 4; 
	/**
	 * 61 is the highest index in this class and equals the last position of STYLEABLE_25, the only
	 * array long enough for it; removing any entry from that array would leave this index one past
	 * its end.
	 */
	public static final int ATTR_176 = 61; 
	public static final int ATTR_177 = 25; 
	public static final int ATTR_178 = 57; 
	public static final int ATTR_179 = 29; 
	public static final int ATTR_180 = 11; 
	public static final int ATTR_181 = 12; 
	public static final int ATTR_182 = 1; 
	public static final int ATTR_183 = 1; 
	public static final int ATTR_184 = 1; 
	public static final int ATTR_185 = 7; 
	public static final int ATTR_186 = 3; 
	public static final int ATTR_187 = 19; 
	public static final int ATTR_188 = 54; 
	public static final int ATTR_189 = 1; 
	public static final int ATTR_190 = 42; 
	public static final int ATTR_191 = 17; 
	public static final int ATTR_192 = 1; 
	public static final int ATTR_193 = 2; 
	public static final int ATTR_194 = 0; 
	public static final int ATTR_195 = 38; 
	public static final int ATTR_196 = 16; 
	public static final int ATTR_197 = 0; 
	public static final int ATTR_198 = 5; 
	public static final int ATTR_199 = 12; 
	public static final int ATTR_200 = 55; 
	public static final int ATTR_201 = 17; 
	public static final int ATTR_202 = 1; 
	public static final int ATTR_203 = 5; 
	public static final int ATTR_204 = 2; 
	public static final int ATTR_205 = 7; 
	public static final int ATTR_206 = 1; 
	public static final int ATTR_207 = 1; 
	public static final int ATTR_208 = 8; 
	public static final int ATTR_209 = 18; 
	public static final int ATTR_210 = 13; 
	public static final int ATTR_211 = 6; 
	public static final int ATTR_212 = 31; 
	public static final int ATTR_213 = 2; 
	public static final int ATTR_214 = 26; 
	public static final int ATTR_215 = 60; 
	public static final int ATTR_216 = 0; 
	public static final int ATTR_217 = 46; 
	public static final int ATTR_218 = 1; 
	public static final int ATTR_219 = 0; 
	public static final int ATTR_220 = 2; 
	public static final int ATTR_221 = 2; 
	public static final int ATTR_222 = 7; 
	public static final int ATTR_223 = 5; 
	public static final int ATTR_224 = 39; 
	public static final int ATTR_225 = 4; 
	public static final int ATTR_226 = 10; 
	public static final int ATTR_227 = 3; 
	public static final int ATTR_228 = 7; 
	public static final int ATTR_229 = 40; 
	public static final int ATTR_230 = 2; 
	public static final int ATTR_231 = 1; 
	public static final int ATTR_232 = 0; 
	public static final int ATTR_233 = 59; 
	public static final int ATTR_234 = 6; 
	public static final int ATTR_235 = 23; 
	public static final int ATTR_236 = 14; 
	public static final int ATTR_237 = 1; 
	public static final int ATTR_238 = 20; 
	public static final int ATTR_239 = 5; 
	public static final int ATTR_240 = 19; 
	public static final int ATTR_241 = 48; 
	public static final int ATTR_242 = 35; 
	public static final int ATTR_243 = 16; 
	public static final int ATTR_244 = 3; 
	public static final int ATTR_245 = 22; 
	/**
	 * 2 is past the end of every array with one or two entries (STYLEABLE_1, 6, 7, 8, 10, 14, 15,
	 * 16, 17, 19 and 24), so it can only apply to an array of at least three.
	 */
	public static final int ATTR_246 = 2; 

	/**
	 * final fixes only the array reference; the elements stay writable through this public field,
	 * and every reader shares the same array, so readers should treat these arrays as read-only
	 * and copy one before altering it.
	 */
	public static final int[] STYLEABLE_1 = { 
	    2130903600, 
	    2130903601,
	}; 
	
	/**
	 * Inserting a value shifts each later entry up one position, so every index constant at or
	 * past the insertion point must be raised to keep naming the same id. For example, adding a
	 * value between the first two entries here moves the last one from position 6 to 7.
	 */
	public static final int[] STYLEABLE_2 = { 
	    2130903121, 
	    2130903131, 
	    2130903133, 
	    2130903477, 
	    2130903669, 
	    2130903716, 
	    2130904488,
	}; 
	
	public static final int[] STYLEABLE_3 = { 
	    16843840, 
	    2130903129, 
	    2130903140, 
	    2130903141, 
	    2130903142, 
	    2130903143, 
	    2130903144, 
	    2130903146, 
	    2130903147, 
	    2130903148, 
	    2130903457, 
	    2130904228, 
	    2130904231,
	}; 
	
	/**
	 * 41 entries, positions 0 to 40; because of the ascending order the six smaller values fill
	 * positions 0 to 5 and the larger values start at position 6.
	 */
	public static final int[] STYLEABLE_4 = { 
	    16842804, 
	    16842904, 
	    16842923, 
	    16843039, 
	    16843087, 
	    16843237, 
	    2130903208, 
	    2130903209, 
	    2130903210, 
	    2130903211, 
	    2130903213, 
	    2130903214, 
	    2130903215, 
	    2130903217, 
	    2130903218, 
	    2130903219, 
	    2130903220, 
	    2130903221, 
	    2130903222, 
	    2130903223, 
	    2130903228, 
	    2130903229, 
	    2130903230, 
	    2130903232, 
	    2130903242, 
	    2130903243, 
	    2130903244, 
	    2130903245, 
	    2130903246, 
	    2130903247, 
	    2130903248, 
	    2130903389, 
	    2130903468, 
	    2130903480, 
	    2130903484, 
	    2130904199, 
	    2130904228, 
	    2130904231, 
	    2130904236, 
	    2130904415, 
	    2130904424,
	}; 
	
	public static final int[] STYLEABLE_5 = { 
	    2130903207, 
	    2130903224, 
	    2130903225, 
	    2130903226, 
	    2130904226, 
	    2130904242, 
	    2130904243,
	}; 
	
	public static final int[] STYLEABLE_6 = { 
	    2130903138, 
	    2130903139,
	}; 
	
	/**
	 * Holds only the first value of STYLEABLE_6, so index 0 finds the same id in both, while index
	 * 1 exists only in STYLEABLE_6.
	 */
	public static final int[] STYLEABLE_7 = { 
	    2130903138,
	}; 
	
	public static final int[] STYLEABLE_8 = { 
	    2130903517, 
	    2130903609,
	}; 
	
	public static final int[] STYLEABLE_9 = { 
	    16843017, 
	    16843264, 
	    2130903454,
	}; 
	
	public static final int[] STYLEABLE_10 = { 
	    16843296,
	}; 
	
	/**
	 * Positions 1 to 4 hold the same four values that open STYLEABLE_13 at positions 0 to 3, so a
	 * shared id sits one position later here than there.
	 */
	public static final int[] STYLEABLE_11 = { 
	    16842964, 
	    16843191, 
	    16843192, 
	    16843193, 
	    16843194, 
	    16843237, 
	    2130903129, 
	    2130903130, 
	    2130903312, 
	    2130903376, 
	    2130903479, 
	    2130903481, 
	    2130903482, 
	    2130903483, 
	    2130903485, 
	    2130903486, 
	    2130904199, 
	    2130904228, 
	    2130904231, 
	    2130904339, 
	    2130904340,
	}; 
	
	public static final int[] STYLEABLE_12 = { 
	    16843277, 
	    2130903337, 
	    2130903338, 
	    2130903339, 
	    2130903340, 
	    2130904185, 
	    2130904513, 
	    2130904514, 
	    2130904515,
	}; 
	
	public static final int[] STYLEABLE_13 = { 
	    16843191, 
	    16843192, 
	    16843193, 
	    16843194, 
	    2130903501, 
	    2130903510, 
	    2130903511, 
	    2130903518, 
	    2130903519, 
	    2130903523,
	}; 
	
	public static final int[] STYLEABLE_14 = { 
	    2130903181, 
	    2130904486,
	}; 
	
	/**
	 * Same two values as STYLEABLE_14 but a separate array object, so a write into one is not seen
	 * through the other; index 0 or 1 finds the same id in both.
	 */
	public static final int[] STYLEABLE_15 = { 
	    2130903181, 
	    2130904486,
	}; 
	
	/**
	 * These two values also appear together in STYLEABLE_3, STYLEABLE_4, STYLEABLE_11 and
	 * STYLEABLE_25, but at different positions, so one id needs a different index per array:
	 * 2130904228 is at 11, 36, 17 and 52 respectively.
	 */
	public static final int[] STYLEABLE_16 = { 
	    2130904228, 
	    2130904231,
	}; 
	
	public static final int[] STYLEABLE_17 = { 
	    16844159, 
	    2130903608,
	}; 
	
	/**
	 * STYLEABLE_17 with one smaller value put in front, so both shared ids sit one position later
	 * here: index 0 in STYLEABLE_17 matches index 1 in this array.
	 */
	public static final int[] STYLEABLE_18 = { 
	    16842804, 
	    16844159, 
	    2130903608,
	}; 
	
	public static final int[] STYLEABLE_19 = { 
	    2130903145,
	}; 
	
	public static final int[] STYLEABLE_20 = { 
	    2130903307, 
	    2130903308, 
	    2130903309, 
	    2130903310, 
	    2130903311, 
	    2130903313, 
	    2130903314, 
	    2130903315, 
	    2130903316, 
	    2130903317,
	}; 
	
	public static final int[] STYLEABLE_21 = { 
	    16843039, 
	    2130903092, 
	    2130903105, 
	    2130903126, 
	    2130903129, 
	    2130903130, 
	    2130903376, 
	    2130903667,
	}; 
	
	/**
	 * 25 entries. Positions 0 to 21 hold a run from 2130904355 to 2130904376, and the run then
	 * skips 2130904377. An index therefore can't be worked out as value minus first value beyond
	 * position 21: 2130904378 sits at 22, not 23.
	 */
	public static final int[] STYLEABLE_22 = { 
	    2130904355, 
	    2130904356, 
	    2130904357, 
	    2130904358, 
	    2130904359, 
	    2130904360, 
	    2130904361, 
	    2130904362, 
	    2130904363, 
	    2130904364, 
	    2130904365, 
	    2130904366, 
	    2130904367, 
	    2130904368, 
	    2130904369, 
	    2130904370, 
	    2130904371, 
	    2130904372, 
	    2130904373, 
	    2130904374, 
	    2130904375, 
	    2130904376, 
	    2130904378, 
	    2130904379, 
	    2130904380,
	}; 
	
	/**
	 * 16 entries: the twelve smaller values fill positions 0 to 11 and the four larger ones
	 * positions 12 to 15.
	 */
	public static final int[] STYLEABLE_23 = { 
	    16842901, 
	    16842902, 
	    16842903, 
	    16842904, 
	    16842906, 
	    16842907, 
	    16843105, 
	    16843106, 
	    16843107, 
	    16843108, 
	    16843692, 
	    16844165, 
	    2130903443, 
	    2130903452, 
	    2130904385, 
	    2130904419,
	}; 
	
	public static final int[] STYLEABLE_24 = { 
	    2130904417,
	}; 
	
	/**
	 * The longest array, with 62 entries at positions 0 to 61. It is the only array that index
	 * constants from 41 to 61, such as ATTR_69 = 58 and ATTR_215 = 60, stay in range for.
	 */
	public static final int[] STYLEABLE_25 = { 
	    16842766, 
	    16842906, 
	    16843088, 
	    2130903158, 
	    2130903159, 
	    2130903160, 
	    2130903161, 
	    2130903162, 
	    2130903163, 
	    2130903164, 
	    2130903165, 
	    2130903166, 
	    2130903167, 
	    2130903168, 
	    2130903318, 
	    2130903319, 
	    2130903320, 
	    2130903321, 
	    2130903322, 
	    2130903323, 
	    2130903381, 
	    2130903382, 
	    2130903383, 
	    2130903384, 
	    2130903385, 
	    2130903386, 
	    2130903390, 
	    2130903391, 
	    2130903392, 
	    2130903393, 
	    2130903394, 
	    2130903395, 
	    2130903396, 
	    2130903464, 
	    2130903465, 
	    2130903466, 
	    2130903467, 
	    2130903471, 
	    2130903472, 
	    2130903473, 
	    2130903474, 
	    2130903740, 
	    2130903741, 
	    2130903742, 
	    2130903743, 
	    2130903744, 
	    2130903753, 
	    2130903754, 
	    2130903755, 
	    2130903762, 
	    2130903763, 
	    2130903764, 
	    2130904228, 
	    2130904231, 
	    2130904324, 
	    2130904325, 
	    2130904326, 
	    2130904327, 
	    2130904328, 
	    2130904347, 
	    2130904348, 
	    2130904349,
	}; 
	
	/**
	 * Three entries, so only indices 0, 1 and 2 are valid. Its first value is also the first entry
	 * of STYLEABLE_4 and STYLEABLE_18, so index 0 finds it in all three.
	 */
	public static final int[] STYLEABLE_26 = { 
	    16842804, 
	    2130903387, 
	    2130903388,
	}; 
}
