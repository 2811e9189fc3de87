package app.core.common.res;

import android.content.Context;
import android.widget.TextView;
import android.widget.RelativeLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.screen.res.binding.RelativeSingleTextBinding;
import app.crash.util.StringDecoder;
import app.view.clicks.ViewClicksKt;
import app.params.ShareParams;
import app.bridge.services.InfoProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import defPackage.WebActivity;

/**
 * The unlock menu: a list, one row a way to get a feature (its label, and what a tap does with
 * the list's context). The rows are its creator's.
 */
public final class BaseTaskChecker {
    private final List<ClickAction> items;

    public BaseTaskChecker(RecyclerView recyclerView, List<ClickAction> items) {
        this.items = items;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new UnlockMenuAdapter(recyclerView, this));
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

    public static final class UnlockMenuAdapter extends RecyclerView.Adapter<BaseTaskChecker.CardViewHolder> {
        public final RecyclerView recyclerView;
        public final BaseTaskChecker checker;

        public UnlockMenuAdapter(RecyclerView recyclerView, BaseTaskChecker checker) {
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
            ViewClicksKt.throttleClick$default(root, 0L, new RowClick(item, view), 1, null);
        }

        @Override
        public BaseTaskChecker.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
            RelativeSingleTextBinding inflate = RelativeSingleTextBinding.inflate(LayoutInflater.from(recyclerView.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
            return new BaseTaskChecker.CardViewHolder(inflate);
        }
    }

    public static final class RowClick extends Lambda implements Function1 {
        public final BaseTaskChecker.ClickAction $item;
        public final RecyclerView $this_apply;

        public RowClick(BaseTaskChecker.ClickAction clickAction, RecyclerView recyclerView) {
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

    public static final class WatchAdLabel extends Lambda<String> implements Function1<Context, String> {
        public static final WatchAdLabel INSTANCE = new WatchAdLabel();

        public WatchAdLabel() {
            super(1);
        }

        @Override
        public final String invoke(Context it) {
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
            String string = it.getString(Strings.AFTER_WATCHING_AN_AD);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("AQ4aAAAKDXEKBAAhHREMHQVJJloWBgs2j+HSBgANAgA9Ex0TDQYmLAwXHRwOPBEaFg0RXQ=="));
            return string;
        }
    }

    public static final class ShareLabel extends Lambda<String> implements Function1<Context, String> {
        public static final ShareLabel INSTANCE = new ShareLabel();

        public ShareLabel() {
            super(1);
        }

        @Override
        public final String invoke(Context it) {
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
            String string = it.getString(Strings.SHARE_TO_GET_FEATURE);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("AQ4aAAAKDXEKBAAhHREMHQVJJloWBgs2j+HSBh0KCxQRPgYdAhoNAB4AAhsHBDoXBxIXXQ=="));
            return string;
        }
    }

    public static final class ShareAction extends Lambda implements Function1 {
        public static final ShareAction INSTANCE = new ShareAction();

        @Override
        public Object invoke(Object p1) {
            invoke((Context) p1);
            return Unit.INSTANCE;
        }

        public ShareAction() {
            super(1);
        }

        public final void invoke(Context it) {
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
            InfoProvider.INSTANCE.getInfo().getDeviceId(it);
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(StringDecoder.decode("EhQGFw0TCjoyCR0BHQwXCg=="));
            shareParams.getBuilder().build();
        }
    }

    public static final class InviteFriendsLabel extends Lambda<String> implements Function1<Context, String> {
        public static final InviteFriendsLabel INSTANCE = new InviteFriendsLabel();

        public InviteFriendsLabel() {
            super(1);
        }

        @Override
        public final String invoke(Context it) {
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
            String string = it.getString(Strings.INVITE_FRIENDS_GET_FEATURE);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("AQ4aAAAKDXEKBAAhHREMHQVJJloWBgs2j+HSHA4QOgELBhwAOh0bLAgTAhcbPBEaFg0RXQ=="));
            return string;
        }
    }

    public static final class FiveStarLabel extends Lambda<String> implements Function1<Context, String> {
        public static final FiveStarLabel INSTANCE = new FiveStarLabel();

        public FiveStarLabel() {
            super(1);
        }

        @Override
        public final String invoke(Context it) {
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
            String string = it.getString(Strings.GIVE_US_FIVE_STAR_FEATURE);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("AQ4aAAAKDXEKBAAhHREMHQVJJloWBgs2j+HSLRsKAhsWPhsEERsUNhcAABsGDToXBxIXXQ=="));
            return string;
        }
    }

    public static final class AppWebPageAction extends Lambda implements Function1 {
        public static final AppWebPageAction INSTANCE = new AppWebPageAction();

        @Override
        public Object invoke(Object p1) {
            invoke((Context) p1);
            return Unit.INSTANCE;
        }

        public AppWebPageAction() {
            super(1);
        }

        public final void invoke(Context it) {
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode("AQ4aAAAKDQ=="));
            WebActivity.Companion.open(it, InfoProvider.INSTANCE.getInfo().getAppId(it));
        }
    }
}
