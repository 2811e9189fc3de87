/*
 * Holds twenty-nine integer ids as public constants, with no methods or other state. Twenty-eight
 * are int literals, which Java treats as constant variables and copies into every class that reads
 * them, so a changed value only reaches those readers once they are recompiled.
 */
package app.resources.group.ids.values;

import com.quavetia.qksjercts.R;

public final class ResourceIds { 

	public static final int ID_1       = 2131231184;
	public static final int ID_2       = 2131231314;
	public static final int ID_3       = 2131231187;
	public static final int ID_4       = 2131231196;
	public static final int ID_5       = 2131231358;
	public static final int ID_6       = 2131231189;
	/**
	 * ID_7 alone is read from the generated R class instead of being written as a literal, so it
	 * follows that class's hostname entry. Whether readers inline it depends on whether that R
	 * field is itself a constant.
	 */
	public static final int ID_7       = R.id.hostname;
	public static final int ID_8       = 2131231195;
	public static final int ID_9       = 2131231179;
	public static final int ID_10       = 2131231422;
	public static final int ID_11       = 2131231423;
	public static final int ID_12       = 2131231186;
	public static final int ID_13       = 2131231426;
	public static final int ID_14       = 2131231425;
	public static final int ID_15       = 2131231183;
	public static final int ID_16       = 2131231190;
	public static final int ID_17       = 2131231202;
	public static final int ID_18       = 2131231188;
	public static final int ID_19       = 2131231421;
	public static final int ID_20       = 2131231181;
	public static final int ID_21       = 2131230864;
	public static final int ID_22       = 2131231193;
	public static final int ID_23       = 2131230919;
	public static final int ID_24       = 2131231424;
	public static final int ID_25       = 2131231182;
	public static final int ID_26       = 2131231206;
	public static final int ID_27       = 2131231200;
	public static final int ID_28       = 2131230950;
	public static final int ID_29       = 2131230951;
}
