/*
 * Shows a list of BaseTaskChecker items as rows of up to six kinds, with the view type read from
 * each item and 5 used when the item is null. createItemViewHolder inflates one binding class per
 * type. bindItem casts the item and the binding to match that type and fills in the views. Type 2
 * rows call the source callback when clicked, and type 6 rows use formatVoltage and healthLabel.
 */
package app.ui.list3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.view.clicks.ViewClicksKt;
import app.power.BatteryHealth;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.helpers.TimeFormatter;
import app.ui.battery.info.Strings;
import app.ui.list2.BaseListAdapter;
import app.ui.list2.BindingViewHolder;
import app.ui.binding7.CardBinding;
import app.ui.battery.info.databinding.HeaderBinding;
import app.ui.binding7.PairLayoutBinding;
import app.ui.binding7.ProgressItemBinding;
import app.ui.binding7.ProgressTextBinding;
import app.ui.binding7.SingleLayoutBinding;
import app.ui.model.BaseTaskChecker;
import app.ui.model.PageItem;
import app.ui.model.PageStats;
import app.crash.util.StringDecoder;

/**
 * Each bind reads items through getItem, so the bound row follows whatever the base adapter holds
 * at that moment.
 */
public final class BatteryAdapter extends BaseListAdapter<BaseTaskChecker, BindingViewHolder<ViewBinding>> {
    /**
     * Called with no arguments each time a type 2 row is clicked.
     */
    public final Function0<Unit> source;
    /**
     * Source of the string resources concatenated into row texts, and passed on to healthLabel.
     */
    public final Context context;
    @Override
    public int getItemViewType(int position) {
        BaseTaskChecker task = getItem(position);
        // A null item gets type 5, which createItemViewHolder inflates as SingleLayoutBinding, the
        // same as any unknown type.
        return task != null ? task.getViewType() : 5;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void bindItem(BindingViewHolder<ViewBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        BaseTaskChecker task = getItem(position);
        // A null item leaves the holder showing whatever it was last bound to.
        if(task == null) {
            return;
        }
        // Types 1 and 5 have no case, so header and single rows keep their inflated content. Each
        // case assumes the item's class and the holder's binding match its type (PageItem for 2 to
        // 4, PageStats for 6); otherwise the cast throws ClassCastException.
        switch (task.getViewType()) {
            case 2:
                PageItem item = (PageItem) task;
                ConstraintLayout layout = ((PairLayoutBinding) holder.getBinding()).layout;
                Intrinsics.checkNotNullExpressionValue(layout, StringDecoder.decode(""));
                // A Kotlin one-argument function (arity 1 passed to Lambda) whose invoke casts its
                // argument to the clicked View and returns Unit.
                final class OnLayoutClick extends Lambda implements Function1 {
                    public OnLayoutClick() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        onClick((View) o);
                        return Unit.INSTANCE;
                    }

                    public final void onClick(View view) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                        source.invoke();
                    }
                }
                // Each bind attaches a new listener. The 0L and mask 1 follow Kotlin's
                // default-argument bridge, where a set bit makes the callee use that parameter's
                // default instead of the value passed.
                ViewClicksKt.throttleClick$default(layout, 0L, new OnLayoutClick(), 1, null);
                break;
            case 3:
                PageItem item1 = (PageItem) task;
                CardBinding binding1 = (CardBinding) holder.getBinding();
                // Loads the icon into cardImage with 24 px rounded corners, taking the Glide
                // context from the ImageView itself.
                Glide.with(
                        binding1.cardImage.getContext()).load(item1.getIcon()).transform(
                        new RoundedCorners(24)).into(binding1.cardImage);
                binding1.cardTitle.setText(item1.getTitle());
                binding1.cardSubtitle.setText(TimeFormatter.formatLong(item1.getTime()));
                break;
            case 4:
                PageItem item2 = (PageItem) task;
                ProgressItemBinding binding2 = (ProgressItemBinding) holder.getBinding();
                Glide.with(binding2.iconImage.getContext()).load(item2.getIcon()).transform(new RoundedCorners(24)).into(binding2.iconImage);
                binding2.titleText.setText(item2.getTitle());
                // Converts lastUpdate to a String before formatting it, and puts the date label in
                // front.
                binding2.messageText.setText(context.getResources().getString(Strings.date_label)+TimeFormatter.formatTimestamp(String.valueOf(item2.getLastUpdate())));
                Number value = item2.getProgress();
                // When progress is null, footerText and progressBar keep the values from the row's
                // previous binding.
                if(value != null) {
                    float fValue = value.floatValue();
                    // The cast truncates toward zero, so a progress of 72.9 shows as value_label +
                    // "72" + value_suffix and sets the bar to 72.
                    binding2.footerText.setText(context.getResources().getString(Strings.value_label)+(int) fValue+context.getResources().getString(Strings.value_suffix));
                    binding2.progressBar.setProgress((int) fValue);
                }
                break;
            case 6:
                PageStats item3 = (PageStats) task;
                ProgressTextBinding binding3 = (ProgressTextBinding) holder.getBinding();
                // The same limit drives both the progress bar and the detail text.
                binding3.progressBar.setProgress(item3.getLimit());
                // Page is shown in tenths: 315 gives "31.5" and 300 gives "30.0", followed by the
                // temperature unit.
                binding3.subtitle.setText(String.valueOf((item3.getPage() / 10.0))+context.getResources().getString(Strings.temperature_unit));
                binding3.title.setText(context.getResources().getString(Strings.category_label)+item3.getCount()+context.getResources().getString(Strings.stat_suffix));
                binding3.footer.setText(context.getResources().getString(Strings.progress_label)+item3.getSize()+context.getResources().getString(Strings.stat_suffix));
                binding3.detail.setText(String.valueOf(item3.getLimit()));
                // offset is given in millivolts, so 4200 becomes 4.2 volts before the
                // DecimalFormat pattern is applied.
                binding3.captionText.setText(formatVoltage(item3.offset)+context.getResources().getString(Strings.voltage_unit));
                TextView  textView  = binding3.extra;
                BatteryHealth health = item3.getCategory();
                // A null category clears the text instead of leaving the previous row's label.
                textView.setText(health != null ? healthLabel(context, health) : null);
                break;
        }
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated without attaching it to parent, and the RecyclerView adds the
        // row itself.
        switch (viewType) {
            case 1:
                HeaderBinding header = HeaderBinding.inflate(getInflater(), parent, false);
                Intrinsics.checkNotNullExpressionValue(header, StringDecoder.decode(""));
                return new BindingViewHolder<>(header);
            case 2:
                PairLayoutBinding binding = PairLayoutBinding.inflate(getInflater(), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
                return new BindingViewHolder<>(binding);
            case 3:
                CardBinding binding1 = CardBinding.inflate(getInflater(), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding1, StringDecoder.decode(""));
                return new BindingViewHolder<>(binding1);
            case 4:
                ProgressItemBinding binding2 = ProgressItemBinding.inflate(getInflater(), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding2, StringDecoder.decode(""));
                return new BindingViewHolder<>(binding2);
            // Type 5 and any unlisted type, including 0, fall through to the single layout.
            case 5:
            default:
                SingleLayoutBinding binding3 = SingleLayoutBinding.inflate(getInflater(), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding3, StringDecoder.decode(""));
                return new BindingViewHolder<>(binding3);
            case 6:
                ProgressTextBinding binding4 = ProgressTextBinding.inflate(getInflater(), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding4, StringDecoder.decode(""));
                return new BindingViewHolder<>(binding4);
        }
    }

    public BatteryAdapter(Context context, Function0<Unit> source) {
        // Java requires the super call to come first, so the base adapter receives the context
        // before the null checks run. A null context or source then throws.
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(source, StringDecoder.decode(""));
        this.context = context;
        this.source = source;

    }

    // Converts millivolts to volts.
    public final String formatVoltage(float millivolts) {
        // Float.valueOf boxes the quotient for DecimalFormat.format. For example, 3850 gives 3.85
        // before the pattern is applied.
        String value = new DecimalFormat(StringDecoder.decode("")).format(Float.valueOf(millivolts / 1000.0F));
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
        return value;
    }

    /**
     * Reads resources from the context argument, not from the field.
     */
    public final String healthLabel(Context context, BatteryHealth health) {
        Resources resources = context.getResources();
        String string;
        // The label is picked by BatteryHealth's ordinal: 1 good, 2 overheat, 3 dead, 4 over voltage and 5 failure, 6 cold.
        switch (health.ordinal()) {
            case 1:
                string = resources.getString(Strings.lib_battery_health_good);
                Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
                break;
            case 2:
                string = resources.getString(Strings.lib_battery_health_overheat);
                Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
                break;
            case 6:
                string = resources.getString(Strings.lib_battery_health_cold);
                Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
                break;
            case 3:
                string = resources.getString(Strings.lib_battery_health_dead);
                Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
                break;
            case 4:
            case 5:
                string = resources.getString(Strings.lib_battery_health_failure);
                Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
                break;
            default:
                string = resources.getString(Strings.lib_battery_health_unknown);
                Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
                break;
        }

        // Always a non-null string, because every branch checks its resource lookup.
        return string;
    }
}
