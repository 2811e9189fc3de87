package app.stats;

public final class ResourceIds {

    public static final int resId01 = 0x7f0801a4;
    public static final int resId02 = 0x7f08030f;
    public static final int resId03 = 0x7f08020d;
    public static final int resId04 = 0x7f0802fb;
    public static final int resId05 = 0x7f080318;
    public static final int resId06 = 0x7f0802dd;
    public static final int resId07 = 0x7f080348;
    public static final int resId08 = 0x7f080315;
    public static final int resId09 = 0x7f0802fa;
    public static final int resId10 = 0x7f0800af;
    public static final int resId11 = 0x7f080322;
    public static final int resId12 = 0x7f080323;
    public static final int resId13 = 0x7f0801b2;
    public static final int resId14 = 0x7f08036f;
    public static final int resId15 = 0x7f080326;
    public static final int resId16 = 0x7f080325;
    public static final int resId17 = 0x7f080166;
    public static final int resId18 = 0x7f0802f5;
    public static final int resId19 = 0x7f0802fe;
    public static final int resId20 = 0x7f0802dc;
    public static final int resId21 = 0x7f080321;
    public static final int resId22 = 0x7f080358;
    public static final int resId23 = 0x7f08011d;
    public static final int resId24 = 0x7f080075;
    public static final int resId25 = 0x7f0802f9;
    public static final int resId26 = 0x7f08009c;
    public static final int resId27 = 0x7f08033d;
    public static final int resId28 = 0x7f080324;
    public static final int resId29 = 0x7f080129;
    public static final int resId30 = 0x7f08030d;
    public static final int resId31 = 0x7f0802fc;
    public static final int resId32 = 0x7f08033a;
    public static final int resId33 = 0x7f0800a9;
    public static final int resId34 = 0x7f0800ae;
}
