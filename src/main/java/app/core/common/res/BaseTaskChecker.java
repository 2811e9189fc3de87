package app.core.common.res;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.screen.res.binding.RelativeSingleTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The unlock menu: a list, one row a way to get a feature (its label, and what a tap does with
 * the list's context). The rows are its creator's.
 */
public final class BaseTaskChecker {
    private final List<ClickAction> items;

    public BaseTaskChecker(RecyclerView recyclerView, List<ClickAction> items) {
        this.items = items;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new BaseTaskChecker$1(recyclerView, this));
    }

    public static List<ClickAction> getItems(BaseTaskChecker checker) {
        return checker.items;
    }

    /** A row: what fills its text, and what a tap runs. */
    public static final class ClickAction {
        private final Function1<TextView, Unit> textHandler;
        private final Function1<Context, Unit> contextHandler;

        public ClickAction(Function1<TextView, Unit> textHandler, Function1<Context, Unit> contextHandler) {
            this.textHandler = textHandler;
            this.contextHandler = contextHandler;
        }

        public Function1<TextView, Unit> getTextHandler() {
            return textHandler;
        }

        public Function1<Context, Unit> getContextHandler() {
            return contextHandler;
        }
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        private final RelativeSingleTextBinding binding;

        public CardViewHolder(RelativeSingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public RelativeSingleTextBinding getBinding() {
            return binding;
        }
    }
}
