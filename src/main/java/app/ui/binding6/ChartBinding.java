/*
 * Holds typed references to the views of the line-chart layout and builds them from an existing
 * view tree or by inflating AppConfig.chartLayout. Both inflate overloads end in bind, which looks
 * up six required child views in a fixed order and throws on the first one that is missing, so an
 * instance exists only when the whole layout matched.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import app.core.common.stats.AppConfig;
import app.stats.ResourceIds;
import app.crash.util.StringDecoder;

public final class ChartBinding implements ViewBinding {
    public final NestedScrollView root;
    public final LineChart lineChart;
    public final TextView averageText;
    public final TextView peakText;

    /**
     * Receives every view bind found; root and scrollView2 are the same object, and only four of
     * the views are stored while the others only have to exist.
     */
    public ChartBinding(
            NestedScrollView root,
            ConstraintLayout chartHeaderContainer,
            NestedScrollView scrollView2,
            LineChart lineChart,
            TextView averageText,
            TextView rangeTitle,
            TextView peakText,
            TextView minSummary
    ) {
        this.root = root;
        this.lineChart = lineChart;
        this.averageText = averageText;
        this.peakText = peakText;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }

    /**
     * The argument must be the layout root and a NestedScrollView. id is set before each lookup,
     * so after a failed lookup it still holds the id of the view that was not found.
     */
    public static ChartBinding bind(View view) {
        int id = ResourceIds.chartHeaderContainer;
        ConstraintLayout chartHeaderContainer = view.findViewById(id);
        if(chartHeaderContainer != null){
            // The cast runs only once the header container is found, so a root of another type
            // fails here with ClassCastException instead of the missing-view exception.
            NestedScrollView scrollView2 = (NestedScrollView) view;
            id = ResourceIds.lineChart;
            LineChart lineChart = view.findViewById(id);
            if(lineChart != null){
                id = ResourceIds.averageText;
                TextView averageText = view.findViewById(id);
                if(averageText != null){
                    id = ResourceIds.rangeTitle;
                    TextView rangeTitle = view.findViewById(id);
                    if(rangeTitle != null){
                        id = ResourceIds.peakText;
                        TextView peakText = view.findViewById(id);
                        if(peakText != null){
                            id = ResourceIds.minSummary;
                            TextView minSummary = view.findViewById(id);
                            if(minSummary != null){
                                return new ChartBinding(
                                        scrollView2,
                                        chartHeaderContainer,
                                        scrollView2,
                                        lineChart,
                                        averageText,
                                        rangeTitle,
                                        peakText,
                                        minSummary
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message is a decoded prefix plus the
        // resource name of the first missing id; for example, a layout lacking peakText reports
        // peakText, and minSummary is never checked.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(view.getResources().getResourceName(id)));

    }

    public static ChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates without attaching so that bind receives this layout's own root, not the parent.
        // Attaching is done afterwards and then needs a non-null parent.
        View root = inflater.inflate(AppConfig.chartLayout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

}
