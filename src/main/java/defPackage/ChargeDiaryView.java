/*
 * Shows the current month as a seven-column calendar grid and marks the days on which a charge
 * record started. The constructor inflates the layout and setupView wires a RecyclerView to a
 * PageAdapter, then loadMarkedDays asks PowerMonitor for the records and, in its callback,
 * rebuilds the adapter's items. Day clicks from the adapter are forwarded as (day, selected) to
 * whichever listener is stored at the moment of the click.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import app.power.PowerMonitor;
import app.power.PowerStats;
import app.power.callback.ResultCallback;

import app.crash.util.StringDecoder;
import app.date.DateUtils;
import app.ui.holder.BaseListAdapter;
import app.core.base.ui.ViewIds;
import app.core.base.ui.Layouts;
import app.ui.page.adapter.PageAdapter;
import app.ui.settings.PageConfig;

public final class ChargeDiaryView extends LinearLayout {
    public Function2<? super Integer, ? super Boolean, Unit> onClickListener;

    public ChargeDiaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View view = View.inflate(context, Layouts.chargeDiary, this);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        setupView(view);
    }

    public final void loadMarkedDays(PageAdapter pageAdapter) {
        // The set lives in a Ref so the anonymous callback can fill it; being a set, several
        // charges on one day mark that day once.
        final Ref.ObjectRef<Set<Integer>> expSchema = new Ref.ObjectRef<>();
        expSchema.element = new LinkedHashSet();
        // The query spans time 0 to now, so every record arrives and the month filter is applied
        // in onResult.
        PowerMonitor.Companion.chargeRecords(0L, System.currentTimeMillis(), (ResultCallback) new ResultCallback<List<? extends PowerStats>>() {
            @Override
            public void onError(int code, String msg) {
                // On error only the message is null-checked; the adapter keeps whatever items it
                // already has.
                Intrinsics.checkNotNullParameter(msg, StringDecoder.decode("DxIT"));
            }

            @Override
            public void onResult(List<? extends PowerStats> list) {
                Intrinsics.checkNotNullParameter(list, StringDecoder.decode("BgAAFQ=="));
                Calendar thisMonth = Calendar.getInstance(), started = Calendar.getInstance();
                for (PowerStats powerStats : list) {
                    // Only charges that start in this month mark a day of its grid.
                    started.setTimeInMillis(powerStats.getStartTime());
                    if (started.get(Calendar.YEAR) != thisMonth.get(Calendar.YEAR) || started.get(Calendar.MONTH) != thisMonth.get(Calendar.MONTH)) continue;
                    // The value DateUtils.formatDuration gives for the start time is stored as an
                    // Integer and later matched against day numbers 1 to daysInMonth.
                    expSchema.element.add(Integer.valueOf(DateUtils.formatDuration(powerStats.getStartTime())));
                }
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this counts the empty
                // cells in a Sunday-first row: a month starting on Wednesday (4) gets 3 blanks and
                // its day 1 lands in the fourth column.
                int leadingBlanks = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                // Calendar.MONTH is zero-based, hence the +1 before asking for the month length.
                int daysInMonth = DateUtils.daysInMonth(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
                ArrayList arrayList = new ArrayList();
                // empty cells before the first day of the month
                if (1 <= leadingBlanks) {
                    // Adds exactly leadingBlanks empty cells; with zero, as for a month starting
                    // on Sunday, none are added.
                    int blank = 1;
                    while (true) {
                        arrayList.add(new PageConfig(null, false, 3, null));
                        if (blank == leadingBlanks) {
                            break;
                        } else {
                            blank++;
                        }
                    }
                }
                if (1 <= daysInMonth) {
                    // One cell per day from 1 to daysInMonth inclusive, flagged true when that day
                    // is in the marked set.
                    int day = 1;
                    while (true) {
                        arrayList.add(expSchema.element.contains(Integer.valueOf(day)) ? new PageConfig(String.valueOf(day), true) : new PageConfig(String.valueOf(day), false));
                        if (day == daysInMonth) {
                            break;
                        } else {
                            day++;
                        }
                    }
                }
                BaseListAdapter listAdapter = pageAdapter;
                if (listAdapter != null) {
                    listAdapter.setItems(arrayList);
                }
            }
        });
    }

    public final void setupView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.chargeDiaryList);
        // Seven columns match the Sunday-first week that the blank cells assume.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        PageAdapter adapter = new PageAdapter(context, new Function2<Integer, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer day, Boolean selected) {
                onDayClick(day.intValue(), selected.booleanValue());
                return Unit.INSTANCE;
            }

            public final void onDayClick(int day, boolean selected) {
                // The listener is looked up on each click, so one set after construction still
                // takes effect; with none set the click does nothing.
                Function2<Integer, Boolean, Unit> onClinck = ChargeDiaryView.this.getOnClinck();
                if (onClinck != null) {
                    onClinck.invoke(day, selected);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setPageIndex(DateUtils.formatDuration(System.currentTimeMillis()));
        // Runs after setAdapter so the loaded items go into the adapter the list already shows.
        loadMarkedDays(adapter);
    }

    public final Function2<Integer, Boolean, Unit> getOnClinck() {
        return (Function2<Integer, Boolean, Unit>) this.onClickListener;
    }

    /**
     * Unlike setOnClinck, this throws on a null listener; setOnClinck(null) is the way to clear
     * it.
     */
    public final void setChargeDiaryOnClick(Function2<? super Integer, ? super Boolean, Unit> clinck) {
        Intrinsics.checkNotNullParameter(clinck, StringDecoder.decode(""));
        this.onClickListener = clinck;
    }

    public final void setOnClinck(Function2<? super Integer, ? super Boolean, Unit> collectionHelper) {
        this.onClickListener = collectionHelper;
    }
}
