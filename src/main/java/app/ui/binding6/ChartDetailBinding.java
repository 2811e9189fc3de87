/*
 * Gives typed access to the views of the bar-chart detail layout, built by inflating
 * AppConfig.chartDetailLayout or by binding an existing tree. bind checks eleven ids in a fixed
 * order and throws on the first missing one. Otherwise the constructor stores the views under
 * their layout names and again under a set of alias fields, so several views can be reached
 * through two fields.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

import app.core.common.stats.AppConfig;
import app.stats.ResourceIds;
import app.crash.util.StringDecoder;

public final class ChartDetailBinding implements ViewBinding {
    public final NestedScrollView root;
    public final BarChart barChart;
    /**
     * The constraint Group, which the constructor also exposes as contentView.
     */
    public final Group group;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView totalText;
    public final TextView countText;
    public final TextView averageText;
    /**
     * Holds the view found under ResourceIds.peakText.
     */
    public final TextView percentText;
    // The kept views under the names the stats page (app.chart.ui.usage.stats.AppConfig) uses.
    public final BarChart chart;
    /**
     * Same object as group.
     */
    public final View contentView;
    /**
     * Same object as averageText, so changing its visibility also changes averageText.
     */
    public final View emptyView;
    public final TextView dateText;
    public final TextView durationText;

    /**
     * scrollView is the same object as root. unitText, totalLabel and divider only have to exist;
     * these four parameters are not stored.
     */
    public ChartDetailBinding(
            NestedScrollView root,
            BarChart barChart,
            NestedScrollView scrollView,
            Group summaryGroup,
            TextView labelText,
            TextView valueText,
            TextView unitText,
            TextView totalText,
            TextView totalLabel,
            TextView countText,
            TextView averageText,
            TextView peakText,
            View divider
    ) {
        this.root = root;
        this.barChart = barChart;
        this.group = summaryGroup;
        this.labelText = labelText;
        this.valueText = valueText;
        this.totalText = totalText;
        this.countText = countText;
        this.averageText = averageText;
        this.percentText = peakText;
        // Each of the next five fields points at a view already stored above, so reads and writes
        // through either name act on the same instance.
        this.chart = barChart;
        this.contentView = summaryGroup;
        this.emptyView = averageText;
        this.dateText = labelText;
        this.durationText = valueText;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }

    /**
     * Looks up barChart first, then the other ten ids in order. id is updated before every lookup
     * so the exception can name the missing view. The argument must be the layout root and a
     * NestedScrollView.
     */
    public static ChartDetailBinding bind(View view) {
        int id = ResourceIds.barChart;
        BarChart barChart = view.findViewById(id);
        if(barChart != null){
            // The cast happens once barChart is found, and the same scrollView is later passed as
            // both root and scrollView.
            NestedScrollView scrollView = (NestedScrollView) view;
            id = ResourceIds.summaryGroup;
            Group summaryGroup = view.findViewById(id);
            if(summaryGroup != null){
                id = ResourceIds.labelText;
                TextView labelText = view.findViewById(id);
                if(labelText != null){
                    id = ResourceIds.valueText;
                    TextView valueText = view.findViewById(id);
                    if(valueText != null){
                        id = ResourceIds.unitText;
                        TextView unitText = view.findViewById(id);
                        if(unitText != null){
                            id = ResourceIds.totalText;
                            TextView totalText = view.findViewById(id);
                            if(totalText != null){
                                id = ResourceIds.totalLabel;
                                TextView totalLabel = view.findViewById(id);
                                if(totalLabel != null){
                                    id = ResourceIds.countText;
                                    TextView countText = view.findViewById(id);
                                    if(countText != null){
                                        id = ResourceIds.averageText;
                                        TextView averageText = view.findViewById(id);
                                        if(averageText != null){
                                            id = ResourceIds.peakText;
                                            TextView peakText = view.findViewById(id);
                                            if(peakText != null){
                                                id = ResourceIds.divider;
                                                View divider = view.findViewById(id);
                                                if(divider != null){
                                                    return new ChartDetailBinding(
                                                            scrollView,
                                                            barChart,
                                                            scrollView,
                                                            summaryGroup,
                                                            labelText,
                                                            valueText,
                                                            unitText,
                                                            totalText,
                                                            totalLabel,
                                                            countText,
                                                            averageText,
                                                            peakText,
                                                            divider
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The message is a decoded prefix plus the resource name
        // held in id; for example, a missing unitText stops the chain before totalText and reports
        // unitText.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(view.getResources().getResourceName(id)));

    }


    /**
     * Inflates with no parent, so the root's XML layout attributes are not turned into layout
     * params.
     */
    public static ChartDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChartDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passes false to the inflater so that bind checks the inflated root, not parent.
        // Attaching happens separately and needs a non-null parent when attachToRoot is true.
        View root = inflater.inflate(AppConfig.chartDetailLayout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

}
