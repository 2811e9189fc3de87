/*
 * Holds one integer constant under a fixed name for other code to reference.
 */
package app.crash;

public final class StringIds {

    public static final int string7f0b00aa = 2131427498;
}
