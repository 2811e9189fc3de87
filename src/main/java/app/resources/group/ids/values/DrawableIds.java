/*
 * Holds four drawable id literals; as compile-time constants they are copied into callers at
 * compilation.
 */
package app.resources.group.ids.values;

public final  class DrawableIds { 

	public static final int DRAWABLE_1       = 2130837505;
	public static final int DRAWABLE_2       = 2130837506;
	public static final int DRAWABLE_3       = 2130837523;
	public static final int DRAWABLE_4       = 2130837524;
}
