package app.tools.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.screen.res.binding.RelativeSingleTextBinding;
import app.view.clicks.ViewClicksKt;

/**
 * The home page's list: one text row per page entry; the entry styles the row's text, and a tap
 * runs the entry's action with the list's context.
 */
public final class TaskAdapter extends RecyclerView.Adapter<BaseTaskChecker.SingleTextHolder> {
    public final RecyclerView recyclerView;
    public final BaseTaskChecker fragment;

    public TaskAdapter(RecyclerView recyclerView, BaseTaskChecker fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public BaseTaskChecker.SingleTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeSingleTextBinding binding = RelativeSingleTextBinding.inflate(LayoutInflater.from(this.recyclerView.getContext()), parent, false);
        return new BaseTaskChecker.SingleTextHolder(binding);
    }

    @Override
    public void onBindViewHolder(BaseTaskChecker.SingleTextHolder holder, int position) {
        final BaseTaskChecker.StyleEntry entry = (BaseTaskChecker.StyleEntry) BaseTaskChecker.getPages(this.fragment).get(position);
        entry.getTextAction().invoke(holder.getBinding().text);
        final class RowClick extends Lambda implements Function1 {
            public RowClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Function1<Context, Unit> action = entry.getContextAction();
                action.invoke(TaskAdapter.this.recyclerView.getContext());
                return Unit.INSTANCE;
            }
        }
        ViewClicksKt.throttleClick$default(holder.getBinding().getRoot(), 0L, new RowClick(), 1, null);
    }

    @Override
    public int getItemCount() {
        return BaseTaskChecker.getPages(this.fragment).size();
    }
}
