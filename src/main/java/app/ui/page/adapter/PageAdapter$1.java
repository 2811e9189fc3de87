package app.ui.page.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.settings.PageConfig;
import app.crash.util.StringDecoder;

/**
 * Click handler for a page row: selects the row and reports its parsed title and flag.
 */
public final class PageAdapter$1 extends Lambda<Unit> implements Function1<View, Unit> {
    public final PageConfig $data;
    public final int $position;
    public final PageAdapter this$0;

    public PageAdapter$1(PageConfig pageConfig, PageAdapter pageAdapter, int position) {
        super(1);
        this.$data = pageConfig;
        this.this$0 = pageAdapter;
        this.$position = position;
    }

    @Override
    public Unit invoke(View view) {
        shared(view);
        return Unit.INSTANCE;
    }

    public final void shared(View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode("CxU="));
        PageConfig pageConfig = this.$data;
        CharSequence title = pageConfig != null ? pageConfig.getText() : null;
        if (title == null || title.length() == 0) {
            return;
        }
        PageAdapter.setSelectedPosition(this.this$0, this.$position);
        Function2<Integer, Boolean, Unit> listener = this.this$0.getListener();
        PageConfig pageConfig2 = this.$data;
        String titleText;
        listener.invoke(Integer.valueOf((pageConfig2 == null || (titleText = pageConfig2.getText()) == null) ? 0 : Integer.parseInt(titleText)), Boolean.valueOf(pageConfig2 != null ? pageConfig2.isEnabled() : false));
        this.this$0.refresh();
    }
}
