package app.tools.main.home;

import com.quavetia.qksjercts.R;

public final class ResIdsMain {
    public static final int actionLabel = R.string.home_action;
    public static final int footerFormat = R.string.home_footer;
    public static final int rowText1 = R.string.home_row_1;
    public static final int rowText2 = R.string.home_row_2;
    public static final int rowText3 = R.string.home_row_3;
    public static final int rowText6 = R.string.home_row_6;
    public static final int toolLabel1 = R.string.home_tool_1;
    public static final int toolLabel3 = R.string.home_tool_3;
    public static final int toolLabel6 = R.string.home_tool_6;
    public static final int toolValue1 = R.string.home_tool_value_1;
    public static final int toolValue2 = R.string.home_tool_value_2;
    public static final int toolValue3 = R.string.home_tool_value_3;
    public static final int toolValue4 = R.string.home_tool_value_4;
    public static final int toolValue5 = R.string.home_tool_value_5;
}
