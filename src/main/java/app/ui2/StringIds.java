/*
 * Holds one integer id written as a literal, not read from R.
 */
package app.ui2;

public final class StringIds {

    public static final int TITLE = 2131624011;
}
