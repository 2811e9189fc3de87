package app.ui.battery.info;

/** Strings of the battery info list (app.ui.list3.BatteryAdapter). */
public final class Strings {
    public static final int date_label = com.quavetia.qksjercts.R.string.battery_info_date_label;
    public static final int value_label = com.quavetia.qksjercts.R.string.battery_info_value_label;
    public static final int value_suffix = com.quavetia.qksjercts.R.string.battery_info_value_suffix;
    public static final int temperature_unit = com.quavetia.qksjercts.R.string.battery_info_temperature_unit;
    public static final int category_label = com.quavetia.qksjercts.R.string.battery_info_category_label;
    public static final int progress_label = com.quavetia.qksjercts.R.string.battery_info_progress_label;
    public static final int stat_suffix = com.quavetia.qksjercts.R.string.battery_info_stat_suffix;
    public static final int voltage_unit = com.quavetia.qksjercts.R.string.battery_info_voltage_unit;
    public static final int lib_battery_health_good = com.quavetia.qksjercts.R.string.lib_battery_health_good;
    public static final int lib_battery_health_overheat = com.quavetia.qksjercts.R.string.lib_battery_health_overheat;
    public static final int lib_battery_health_dead = com.quavetia.qksjercts.R.string.lib_battery_health_dead;
    public static final int lib_battery_health_failure = com.quavetia.qksjercts.R.string.lib_battery_health_failure;
    public static final int lib_battery_health_cold = com.quavetia.qksjercts.R.string.lib_battery_health_cold;
    public static final int lib_battery_health_unknown = com.quavetia.qksjercts.R.string.lib_battery_health_unknown;
}
