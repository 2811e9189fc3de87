package app.core.common.res;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.screen.res.binding.RelativeSingleTextBinding;
import app.crash.util.StringDecoder;
import app.view.clicks.ViewClicksKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BaseTaskChecker$1 extends RecyclerView.Adapter<BaseTaskChecker.CardViewHolder> {
    public final RecyclerView recyclerView;
    public final BaseTaskChecker checker;

    public BaseTaskChecker$1(RecyclerView recyclerView, BaseTaskChecker checker) {
        super();
        this.recyclerView = recyclerView;
        this.checker = checker;
    }

    @Override
    public int getItemCount() {
        return BaseTaskChecker.getItems(checker).size();
    }

    @Override
    public void onBindViewHolder(BaseTaskChecker.CardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Object o = BaseTaskChecker.getItems(checker).get(position);
        RecyclerView view = recyclerView;
        BaseTaskChecker.ClickAction item = (BaseTaskChecker.ClickAction) o;
        Function1<TextView, Unit> textHandler = item.getTextHandler();
        TextView text = holder.getBinding().text;
        Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(""));
        textHandler.invoke(text);
        RelativeLayout root = holder.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));
        // 1 marks the interval argument as defaulted
        ViewClicksKt.throttleClick$default(root, 0L, new BaseTaskChecker$1$1(item, view), 1, null);
    }

    @Override
    public BaseTaskChecker.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        RelativeSingleTextBinding inflate = RelativeSingleTextBinding.inflate(LayoutInflater.from(recyclerView.getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new BaseTaskChecker.CardViewHolder(inflate);
    }
}
