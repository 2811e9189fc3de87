package app.core.common.res;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.crash.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseTaskChecker$1$1 extends Lambda implements Function1 {
    public final BaseTaskChecker.ClickAction $item;
    public final RecyclerView $this_apply;

    public BaseTaskChecker$1$1(BaseTaskChecker.ClickAction clickAction, RecyclerView recyclerView) {
        super(1);
        this.$item = clickAction;
        this.$this_apply = recyclerView;
    }

    @Override
    public Object invoke(Object p1) {
        onClick((View) p1);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("CxU="));
        Function1<Context, Unit> contextHandler = this.$item.getContextHandler();
        Context context = this.$this_apply.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode("AQ4aAAAKDQ=="));
        contextHandler.invoke(context);
    }
}
