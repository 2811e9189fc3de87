/*
 * Holds two kinds of fixed data: int constants that act as positions, and int arrays whose entries
 * are read at those positions. No code here ties a constant to an array, so a caller picks an
 * array and reads array[constant]; a position only makes sense against the array it was laid out
 * for. Every array lists its entries in ascending order, with a block of smaller values followed
 * by a block of larger ones. The class has no methods; it only declares these values.
 */
package app.resources.ids;

/**
  * Styleable attribute indices and the attribute arrays they index into.
  */
public final class AppConfigView {
	/**
	 * Each of these int fields is a compile-time constant, so javac copies its value into every
	 * class that reads it. Editing a value here changes nothing in callers that are already
	 * compiled until they are rebuilt as well.
	 */
	public static final int attr001 = 38;

	/**
	 * Shares the value 7 with attr011, attr247, attr290, attr330 and attr349; equal values name
	 * the same slot, so used on one array they all read the same entry.
	 */
	public static final int attr002 = 7;

	/**
	 * 5 is one past the end of the five-entry arrays styleableList10 and styleableList13, so it is
	 * in range only for arrays with at least six entries.
	 */
	public static final int attr003 = 5;

	public static final int attr004 = 103;

	public static final int attr005 = 58;

	public static final int attr006 = 88;

	public static final int attr007 = 91;

	public static final int attr008 = 102;

	public static final int attr009 = 9;

	public static final int attr010 = 40;

	public static final int attr011 = 7;

	public static final int attr012 = 23;

	public static final int attr013 = 62;

	public static final int attr014 = 99;

	public static final int attr015 = 97;

	public static final int attr016 = 67;

	public static final int attr017 = 57;

	public static final int attr018 = 13;

	/**
	 * At 123 this is the largest position in the class. Of the arrays here only styleableList01,
	 * with 124 entries in slots 0 to 123, reaches it, and there it selects the final entry,
	 * 2130904494; used on any other array in this class it throws ArrayIndexOutOfBoundsException.
	 */
	public static final int attr019 = 123;

	/**
	 * 4 is the last slot of the five-entry arrays styleableList10 and styleableList13.
	 */
	public static final int attr020 = 4;

	public static final int attr021 = 6;

	public static final int attr022 = 72;

	public static final int attr023 = 14;

	public static final int attr024 = 42;

	public static final int attr025 = 74;

	public static final int attr026 = 99;

	public static final int attr027 = 59;

	public static final int attr028 = 77;

	/**
	 * Slot 120 exists only in styleableList01 (124 entries) and styleableList05 (122 entries);
	 * styleableList02 ends at slot 114 and styleableList04 at slot 107.
	 */
	public static final int attr029 = 120;

	public static final int attr030 = 105;

	public static final int attr031 = 19;

	public static final int attr032 = 25;

	public static final int attr033 = 74;

	public static final int attr034 = 15;

	public static final int attr035 = 18;

	public static final int attr036 = 14;

	public static final int attr037 = 26;

	public static final int attr038 = 58;

	public static final int attr039 = 59;

	public static final int attr040 = 65;

	public static final int attr041 = 62;

	public static final int attr042 = 104;

	public static final int attr043 = 69;

	public static final int attr044 = 13;

	public static final int attr045 = 67;

	public static final int attr046 = 65;

	public static final int attr047 = 54;

	public static final int attr048 = 63;

	public static final int attr049 = 2;

	/**
	 * Slot 113 fits styleableList01, styleableList02 and styleableList05 but lies past the end of
	 * styleableList04, whose last slot is 107.
	 */
	public static final int attr050 = 113;

	public static final int attr051 = 68;

	public static final int attr052 = 2;

	public static final int attr053 = 5;

	public static final int attr054 = 110;

	public static final int attr055 = 82;

	public static final int attr056 = 39;

	/**
	 * 114 is the final slot of styleableList02, whose 115 entries run from 0 to 114; attr169 holds
	 * the same position.
	 */
	public static final int attr057 = 114;

	public static final int attr058 = 54;

	public static final int attr059 = 80;

	public static final int attr060 = 85;

	public static final int attr061 = 109;

	public static final int attr062 = 16;

	public static final int attr063 = 100;

	public static final int attr064 = 65;

	public static final int attr065 = 41;

	public static final int attr066 = 8;

	public static final int attr067 = 80;

	public static final int attr068 = 68;

	public static final int attr069 = 24;

	public static final int attr070 = 16;

	public static final int attr071 = 69;

	public static final int attr072 = 35;

	public static final int attr073 = 66;

	public static final int attr074 = 96;

	public static final int attr075 = 25;

	public static final int attr076 = 107;

	public static final int attr077 = 82;

	public static final int attr078 = 86;

	public static final int attr079 = 18;

	public static final int attr080 = 86;

	public static final int attr081 = 3;

	public static final int attr082 = 3;

	public static final int attr083 = 57;

	public static final int attr084 = 28;

	public static final int attr085 = 52;

	public static final int attr086 = 23;

	/**
	 * 10 is the last slot of styleableList06, which has 11 entries, and one past the end of
	 * styleableList08, which has 10.
	 */
	public static final int attr087 = 10;

	public static final int attr088 = 79;

	public static final int attr089 = 78;

	public static final int attr090 = 19;

	public static final int attr091 = 29;

	public static final int attr092 = 75;

	public static final int attr093 = 111;

	public static final int attr094 = 83;

	public static final int attr095 = 67;

	public static final int attr096 = 74;

	public static final int attr097 = 101;

	public static final int attr098 = 88;

	public static final int attr099 = 9;

	public static final int attr100 = 3;

	public static final int attr101 = 34;

	public static final int attr102 = 94;

	public static final int attr103 = 27;

	public static final int attr104 = 89;

	public static final int attr105 = 118;

	public static final int attr106 = 32;

	public static final int attr107 = 109;

	public static final int attr108 = 30;

	public static final int attr109 = 70;

	public static final int attr110 = 104;

	public static final int attr111 = 100;

	public static final int attr112 = 66;

	public static final int attr113 = 73;

	public static final int attr114 = 72;

	public static final int attr115 = 69;

	public static final int attr116 = 26;

	public static final int attr117 = 61;

	public static final int attr118 = 106;

	public static final int attr119 = 97;

	public static final int attr120 = 55;

	/**
	 * 11 is the last slot of styleableList12, which has 12 entries, and lies past the end of
	 * styleableList06.
	 */
	public static final int attr121 = 11;

	/**
	 * Slot 1 is the highest position the two-entry arrays styleableList03, styleableList09 and
	 * styleableList11 can take; a value of 2 or more would overrun them.
	 */
	public static final int attr122 = 1;

	public static final int attr123 = 92;

	public static final int attr124 = 61;

	/**
	 * Slot 0 is the first entry, so it is in range for every array below, since none is empty;
	 * because the arrays are ascending it always picks that array's smallest value.
	 */
	public static final int attr125 = 0;

	public static final int attr126 = 58;

	public static final int attr127 = 3;

	public static final int attr128 = 17;

	public static final int attr129 = 2;

	public static final int attr130 = 81;

	public static final int attr131 = 20;

	public static final int attr132 = 107;

	public static final int attr133 = 91;

	public static final int attr134 = 29;

	public static final int attr135 = 94;

	public static final int attr136 = 20;

	public static final int attr137 = 0;

	public static final int attr138 = 1;

	public static final int attr139 = 8;

	public static final int attr140 = 56;

	public static final int attr141 = 25;

	public static final int attr142 = 6;

	public static final int attr143 = 19;

	public static final int attr144 = 89;

	public static final int attr145 = 63;

	public static final int attr146 = 22;

	public static final int attr147 = 1;

	public static final int attr148 = 22;

	public static final int attr149 = 112;

	public static final int attr150 = 106;

	public static final int attr151 = 32;

	public static final int attr152 = 31;

	public static final int attr153 = 76;

	public static final int attr154 = 96;

	public static final int attr155 = 10;

	public static final int attr156 = 31;

	public static final int attr157 = 5;

	public static final int attr158 = 62;

	public static final int attr159 = 78;

	public static final int attr160 = 43;

	public static final int attr161 = 6;

	public static final int attr162 = 24;

	public static final int attr163 = 4;

	public static final int attr164 = 112;

	public static final int attr165 = 102;

	public static final int attr166 = 53;

	public static final int attr167 = 18;

	public static final int attr168 = 96;

	public static final int attr169 = 114;

	public static final int attr170 = 15;

	public static final int attr171 = 66;

	public static final int attr172 = 60;

	public static final int attr173 = 16;

	public static final int attr174 = 76;

	public static final int attr175 = 29;

	public static final int attr176 = 55;

	public static final int attr177 = 69;

	public static final int attr178 = 104;

	public static final int attr179 = 8;

	public static final int attr180 = 16;

	public static final int attr181 = 95;

	public static final int attr182 = 49;

	public static final int attr183 = 1;

	public static final int attr184 = 18;

	public static final int attr185 = 68;

	public static final int attr186 = 8;

	public static final int attr187 = 6;

	public static final int attr188 = 1;

	public static final int attr189 = 0;

	public static final int attr190 = 65;

	public static final int attr191 = 9;

	public static final int attr192 = 34;

	public static final int attr193 = 89;

	public static final int attr194 = 6;

	public static final int attr195 = 6;

	public static final int attr196 = 94;

	public static final int attr197 = 90;

	public static final int attr198 = 70;

	public static final int attr199 = 73;

	public static final int attr200 = 0;

	public static final int attr201 = 82;

	public static final int attr202 = 54;

	public static final int attr203 = 5;

	public static final int attr204 = 71;

	public static final int attr205 = 81;

	public static final int attr206 = 23;

	public static final int attr207 = 95;

	public static final int attr208 = 77;

	public static final int attr209 = 15;

	public static final int attr210 = 4;

	public static final int attr211 = 59;

	public static final int attr212 = 80;

	public static final int attr213 = 32;

	public static final int attr214 = 0;

	public static final int attr215 = 2;

	public static final int attr216 = 67;

	public static final int attr217 = 34;

	public static final int attr218 = 21;

	public static final int attr219 = 21;

	public static final int attr220 = 98;

	public static final int attr221 = 93;

	public static final int attr222 = 3;

	public static final int attr223 = 113;

	public static final int attr224 = 83;

	public static final int attr225 = 101;

	public static final int attr226 = 36;

	public static final int attr227 = 1;

	public static final int attr228 = 68;

	public static final int attr229 = 25;

	public static final int attr230 = 91;

	public static final int attr231 = 70;

	public static final int attr232 = 84;

	public static final int attr233 = 92;

	/**
	 * 107 is exactly the last slot of styleableList04, which has 108 entries; attr076 and attr132
	 * hold the same value.
	 */
	public static final int attr234 = 107;

	public static final int attr235 = 5;

	public static final int attr236 = 33;

	/**
	 * 121 is the last slot of styleableList05 (122 entries) and still inside styleableList01;
	 * attr255 is one higher and no longer fits styleableList05.
	 */
	public static final int attr237 = 121;

	public static final int attr238 = 71;

	public static final int attr239 = 105;

	public static final int attr240 = 46;

	public static final int attr241 = 31;

	public static final int attr242 = 10;

	public static final int attr243 = 14;

	public static final int attr244 = 101;

	public static final int attr245 = 45;

	public static final int attr246 = 98;

	public static final int attr247 = 7;

	public static final int attr248 = 26;

	public static final int attr249 = 48;

	public static final int attr250 = 56;

	public static final int attr251 = 83;

	public static final int attr252 = 55;

	public static final int attr253 = 84;

	public static final int attr254 = 72;

	/**
	 * At 122 this is one past the end of styleableList05, so of the arrays here only
	 * styleableList01 can be read with it.
	 */
	public static final int attr255 = 122;

	public static final int attr256 = 19;

	public static final int attr257 = 79;

	public static final int attr258 = 93;

	public static final int attr259 = 95;

	public static final int attr260 = 71;

	public static final int attr261 = 6;

	public static final int attr262 = 56;

	public static final int attr263 = 0;

	public static final int attr264 = 4;

	public static final int attr265 = 64;

	public static final int attr266 = 0;

	public static final int attr267 = 73;

	public static final int attr268 = 24;

	public static final int attr269 = 4;

	public static final int attr270 = 90;

	public static final int attr271 = 1;

	public static final int attr272 = 60;

	public static final int attr273 = 12;

	public static final int attr274 = 98;

	public static final int attr275 = 4;

	public static final int attr276 = 4;

	public static final int attr277 = 3;

	public static final int attr278 = 90;

	public static final int attr279 = 28;

	public static final int attr280 = 103;

	public static final int attr281 = 13;

	public static final int attr282 = 0;

	public static final int attr283 = 44;

	public static final int attr284 = 64;

	public static final int attr285 = 21;

	public static final int attr286 = 30;

	public static final int attr287 = 3;

	public static final int attr288 = 105;

	public static final int attr289 = 8;

	public static final int attr290 = 7;

	public static final int attr291 = 27;

	public static final int attr292 = 81;

	public static final int attr293 = 55;

	public static final int attr294 = 17;

	public static final int attr295 = 87;

	public static final int attr296 = 85;

	/**
	 * 75 is the last slot of styleableList07, which holds 76 entries; anything from 76 upward,
	 * such as attr153 or attr303, would overrun that array.
	 */
	public static final int attr297 = 75;

	public static final int attr298 = 0;

	public static final int attr299 = 0;

	public static final int attr300 = 35;

	public static final int attr301 = 71;

	public static final int attr302 = 22;

	public static final int attr303 = 76;

	public static final int attr304 = 2;

	public static final int attr305 = 57;

	public static final int attr306 = 108;

	public static final int attr307 = 64;

	public static final int attr308 = 9;

	public static final int attr309 = 85;

	public static final int attr310 = 66;

	public static final int attr311 = 47;

	public static final int attr312 = 30;

	public static final int attr313 = 78;

	public static final int attr314 = 1;

	public static final int attr315 = 77;

	public static final int attr316 = 61;

	public static final int attr317 = 106;

	public static final int attr318 = 15;

	public static final int attr319 = 92;

	public static final int attr320 = 111;

	public static final int attr321 = 87;

	public static final int attr322 = 2;

	public static final int attr323 = 15;

	public static final int attr324 = 27;

	public static final int attr325 = 100;

	/**
	 * 116 lies past the last slot of styleableList02 (115 entries, slots 0 to 114), which leaves
	 * styleableList01 and styleableList05 as the arrays it can index.
	 */
	public static final int attr326 = 116;

	public static final int attr327 = 26;

	public static final int attr328 = 28;

	public static final int attr329 = 5;

	public static final int attr330 = 7;

	public static final int attr331 = 22;

	public static final int attr332 = 20;

	public static final int attr333 = 102;

	public static final int attr334 = 33;

	public static final int attr335 = 0;

	public static final int attr336 = 23;

	public static final int attr337 = 8;

	public static final int attr338 = 0;

	public static final int attr339 = 87;

	public static final int attr340 = 108;

	public static final int attr341 = 1;

	public static final int attr342 = 60;

	public static final int attr343 = 88;

	public static final int attr344 = 28;

	public static final int attr345 = 56;

	public static final int attr346 = 3;

	public static final int attr347 = 17;

	public static final int attr348 = 33;

	public static final int attr349 = 7;

	public static final int attr350 = 17;

	public static final int attr351 = 75;

	public static final int attr352 = 79;

	public static final int attr353 = 1;

	public static final int attr354 = 119;

	public static final int attr355 = 22;

	public static final int attr356 = 60;

	public static final int attr357 = 2;

	public static final int attr358 = 51;

	public static final int attr359 = 17;

	public static final int attr360 = 50;

	public static final int attr361 = 11;

	public static final int attr362 = 1;

	public static final int attr363 = 97;

	public static final int attr364 = 64;

	public static final int attr365 = 24;

	public static final int attr366 = 117;

	public static final int attr367 = 16;

	/**
	 * Last of the position constants. Their values range from 0 to 123 and repeat, so a value
	 * alone does not tell which array or entry is meant.
	 */
	public static final int attr368 = 4;

	/**
	 * 124 entries in slots 0 to 123: the smaller values run up to 16843840 at slot 26, and the
	 * larger block starts with 2130903103 at slot 27. Positions count from the first entry, so
	 * inserting or removing an id shifts every later slot and would throw off any constant aimed
	 * past that point.
	 */
	public static final int[] styleableList01 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
			16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
			16843840, 2130903103, 2130903104, 2130903135, 2130903136, 2130903137, 2130903201, 2130903287, 2130903288,
			2130903358, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429,
			2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903437, 2130903438,
			2130903439, 2130903440, 2130903441, 2130903459, 2130903540, 2130903541, 2130903542, 2130903543,
			2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551,
			2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559,
			2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567,
			2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575,
			2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583,
			2130903584, 2130903585, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592,
			2130903593, 2130903594, 2130903595, 2130903598, 2130903604, 2130903703, 2130903704, 2130903745,
			2130903752, 2130903757, 2130904178, 2130904179, 2130904180, 2130904474, 2130904476, 2130904478,
			2130904494 };

	/**
	 * 115 entries in slots 0 to 114; the smaller values end with 16844092 at slot 24 and the
	 * larger block begins at slot 25. Many ids also occur in styleableList01 but at other slots,
	 * for example 16842972 is slot 2 there and slot 6 here, so one constant cannot reach the same
	 * id in both arrays.
	 */
	public static final int[] styleableList02 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
			16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
			16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903135,
			2130903136, 2130903137, 2130903201, 2130903234, 2130903235, 2130903236, 2130903237, 2130903238,
			2130903284, 2130903287, 2130903288, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427,
			2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435,
			2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903459, 2130903532, 2130903540,
			2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548,
			2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556,
			2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564,
			2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572,
			2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580,
			2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903587, 2130903588, 2130903589,
			2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903598, 2130903599,
			2130903604 };

	/**
	 * Two entries, so only positions 0 and 1 are in range.
	 */
	public static final int[] styleableList03 = { 2130903290, 2130903756 };

	/**
	 * 108 entries in slots 0 to 107. It agrees with styleableList01 entry for entry through slot
	 * 33; at slot 34 styleableList01 has 2130903288 while this array has 2130903358. From there on
	 * it drops some ids and adds 2130903705, so a shared id usually sits at a different slot than
	 * in styleableList01.
	 */
	public static final int[] styleableList04 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
			16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
			16843840, 2130903103, 2130903104, 2130903135, 2130903136, 2130903137, 2130903201, 2130903287, 2130903358,
			2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430,
			2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903437, 2130903438, 2130903439,
			2130903440, 2130903441, 2130903459, 2130903540, 2130903541, 2130903542, 2130903546, 2130903550,
			2130903551, 2130903552, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560,
			2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903569, 2130903574,
			2130903575, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584,
			2130903585, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593,
			2130903594, 2130903595, 2130903598, 2130903604, 2130903703, 2130903704, 2130903705, 2130903745,
			2130903752, 2130903757, 2130904178, 2130904179, 2130904180, 2130904474, 2130904476, 2130904478,
			2130904494 };

	/**
	 * 122 entries in slots 0 to 121. Compared with styleableList01 it inserts 16843189 and
	 * 16843190 at slots 13 and 14, which moves every later smaller id two slots further along; for
	 * example 16843551 is slot 13 there and slot 15 here.
	 */
	public static final int[] styleableList05 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
			16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
			16843702, 16843770, 16843840, 2130903103, 2130903104, 2130903135, 2130903136, 2130903137, 2130903201,
			2130903283, 2130903287, 2130903288, 2130903346, 2130903358, 2130903423, 2130903424, 2130903425,
			2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433,
			2130903434, 2130903435, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903459,
			2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547,
			2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555,
			2130903556, 2130903557, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564,
			2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572,
			2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580,
			2130903582, 2130903583, 2130903584, 2130903585, 2130903587, 2130903588, 2130903589, 2130903590,
			2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903598, 2130903604, 2130903703,
			2130903704, 2130903745, 2130903752, 2130903757, 2130904180, 2130904476, 2130904478 };

	/**
	 * 11 entries in slots 0 to 10, all from the larger range; 2130903333 is absent, so the run
	 * from 2130903327 to 2130903336 has a gap between slots 6 and 7.
	 */
	public static final int[] styleableList06 = { 2130903111, 2130903327, 2130903328, 2130903329, 2130903330,
			2130903331, 2130903332, 2130903334, 2130903335, 2130903336, 2130903677 };

	/**
	 * 76 entries in slots 0 to 75, with only nine smaller values in slots 0 to 8; slot 9 holds
	 * 2130903135 and slot 75 holds 2130903685.
	 */
	public static final int[] styleableList07 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
			16843002, 16843701, 16843702, 2130903135, 2130903136, 2130903137, 2130903201, 2130903287, 2130903288,
			2130903459, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546,
			2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554,
			2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562,
			2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570,
			2130903571, 2130903572, 2130903573, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579,
			2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903587, 2130903588,
			2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903598,
			2130903604, 2130903670, 2130903674, 2130903683, 2130903685 };

	/**
	 * 10 entries, all from the larger range; slot 0 holds 2130903103 and slot 9 holds 2130904476.
	 */
	public static final int[] styleableList08 = { 2130903103, 2130903104, 2130903358, 2130903702, 2130903704,
			2130903745, 2130904178, 2130904179, 2130904180, 2130904476 };

	/**
	 * Two entries, so only positions 0 and 1 are valid here.
	 */
	public static final int[] styleableList09 = { 2130903719, 2130903722 };

	/**
	 * Five entries that mix both ranges: two smaller values in slots 0 and 1, then three larger
	 * ones in slots 2 to 4.
	 */
	public static final int[] styleableList10 = { 16842972, 16843551, 2130903574, 2130903703, 2130904494 };

	/**
	 * Two entries; the value in slot 1, 2130903289, is also slot 0 of styleableList13.
	 */
	public static final int[] styleableList11 = { 16842960, 2130903289 };

	/**
	 * 12 entries: 11 smaller values and one larger value at slot 11; slots 0 to 8 hold the
	 * consecutive run 16843552 to 16843560.
	 */
	public static final int[] styleableList12 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843770, 16843840, 2130904474 };

	/**
	 * Five entries; slots 1 to 4 hold the consecutive run 2130904194 to 2130904197, so any
	 * position from 0 to 4 is in range.
	 */
	public static final int[] styleableList13 = { 2130903289, 2130904194, 2130904195, 2130904196, 2130904197 };
}
