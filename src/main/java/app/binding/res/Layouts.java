/*
 * Holds one compile-time integer constant, which the compiler inlines into callers.
 */
package app.binding.res;

public final class Layouts {
	public static final int LAYOUT_ID = 2131230938;
}
