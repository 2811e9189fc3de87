package defPackage;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuAdapter$1 extends Lambda implements Function1 {
    public final MainMenuActivity.MenuItem $item;
    public final RecyclerView $recyclerView;

    public MenuAdapter$1(MainMenuActivity.MenuItem menuItem, RecyclerView recyclerView) {
        super(1);
        this.$item = menuItem;
        this.$recyclerView = recyclerView;
    }

    public final void onClick(View view) {
        Function1<Context, Unit> action = this.$item.getAction();
        Context context = this.$recyclerView.getContext();
        action.invoke(context);
    }

    @Override
    public Object invoke(Object o) {
        onClick((View) o);
        return Unit.INSTANCE;
    }
}
