package app.res;

public final class ResourceIds {
    public static final int id_7f09018e = 2131231118;
    public static final int id_7f090304 = 2131231492;
    public static final int id_7f090190 = 2131231120;
    public static final int id_7f09023f = 2131231295;
    public static final int id_7f090368 = 2131231592;
    public static final int id_7f0901bd = 2131231165;
    public static final int id_7f090308 = 2131231496;
    public static final int id_7f090235 = 2131231285;
    public static final int id_7f09010e = 2131230990;
    public static final int id_7f09037e = 2131231614;
    public static final int id_7f09018f = 2131231119;
    public static final int id_7f090176 = 2131231094;
    public static final int id_7f0901e8 = 2131231208;
    public static final int id_7f0902c9 = 2131231433;
    public static final int id_7f0901ad = 2131231149;
    public static final int id_7f09037d = 2131231613;
    public static final int id_7f090146 = 2131231046;
    public static final int id_7f090069 = 2131230825;
    public static final int id_7f0901ff = 2131231231;
    public static final int id_7f090071 = 2131230833;
    public static final int id_7f09014e = 2131231054;
    public static final int id_7f090303 = 2131231491;
    public static final int id_7f090270 = 2131231344;
    public static final int id_7f090074 = 2131230836;
    public static final int id_7f0900e3 = 2131230947;
}
