package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** Bar x labels: the day of month at each bar's index. */
public final class DayAxisFormatter extends ValueFormatter {
    private final List<Integer> days;

    public DayAxisFormatter(List<Integer> days) {
        this.days = days;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < days.size() ? String.valueOf(days.get(index)) : "";
    }
}
