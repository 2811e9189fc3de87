/*
 * Holds named integer constants and nothing else; no method reads or changes them. Each value,
 * written in hexadecimal, equals the digits after the id_ prefix; for example, 2131231118 is
 * 0x7f08018e and 2131231492 is 0x7f080304.
 */
package app.res;

public final class ResourceIds {
    /**
     * These are static final compile-time constants, so classes that use them get the value copied
     * in and must be rebuilt when one changes.
     */
    public static final int id_7f08018e = 2131231118;
    public static final int id_7f080304 = 2131231492;
    public static final int id_7f080190 = 2131231120;
    public static final int id_7f08023f = 2131231295;
    public static final int id_7f080368 = 2131231592;
    public static final int id_7f0801bd = 2131231165;
    public static final int id_7f080308 = 2131231496;
    public static final int id_7f080235 = 2131231285;
    public static final int id_7f08010e = 2131230990;
    public static final int id_7f08037e = 2131231614;
    public static final int id_7f08018f = 2131231119;
    public static final int id_7f080176 = 2131231094;
    public static final int id_7f0801e8 = 2131231208;
    public static final int id_7f0802c9 = 2131231433;
    public static final int id_7f0801ad = 2131231149;
    public static final int id_7f08037d = 2131231613;
    public static final int id_7f080146 = 2131231046;
    public static final int id_7f080069 = 2131230825;
    public static final int id_7f0801ff = 2131231231;
    public static final int id_7f080071 = 2131230833;
    public static final int id_7f08014e = 2131231054;
    public static final int id_7f080303 = 2131231491;
    public static final int id_7f080270 = 2131231344;
    public static final int id_7f080074 = 2131230836;
    public static final int id_7f0800e3 = 2131230947;
}
