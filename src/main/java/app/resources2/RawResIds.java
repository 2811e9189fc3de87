/*
 * Holds one int constant, rawConfig, with a fixed literal value.
 */
package app.resources2;

public final class RawResIds {
    public static final int rawConfig = 2131100837;
}
