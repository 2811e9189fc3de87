package app.ui.main.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import defPackage.AgreementActivity;
import defPackage.WebActivity;

import app.ui2.BaseFragment;
import app.ui2.GateHost;
import app.ui.main.base.GateMode;
import app.ui.binding5.PanelItemBinding;
import app.ui.main.services.AppUtils;
import app.bridge.services.InfoProvider;
import app.bridge.services.StringProvider;
import app.crash.util.StringDecoder;
import app.view.clicks.ViewClicksKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionHelper extends BaseFragment<PanelItemBinding> implements GateHost {
    public static final Factory Companion;

    static {
        StringDecoder.decode("");
        Companion = new Factory(null);
    }

    @Override
    public PanelItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        PanelItemBinding inflate = PanelItemBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public GateMode getLayoutType() {
        return GateMode.DEFAULT;
    }

    @Override
    public void onViewCreated(PanelItemBinding panelItemBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(panelItemBinding, StringDecoder.decode(""));
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode(""));
        new AppInfoProvider(activity);
        TextView textView = panelItemBinding.title;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(AppUtils.Companion.get().getTitle());
        textView.setText(sb.toString());
        RelativeLayout relativeLayout = panelItemBinding.layout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, StringDecoder.decode(""));
        Function1<View, Unit> layoutClick = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Context context = CollectionHelper.this.getContext();
                if (context != null) {
                    WebActivity.Companion.start(context, StringProvider.Companion.get().getUrl(context));
                }
            }
        };
        ViewClicksKt.createThrottleListener(relativeLayout, 0L, layoutClick, 1, null);
        RelativeLayout relativeLayout2 = panelItemBinding.button1;
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, StringDecoder.decode(""));
        Function1<View, Unit> button1Click = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Context context = CollectionHelper.this.getContext();
                if (context != null) {
                    WebActivity.Companion.start(context, StringProvider.Companion.get().getUrl2(context));
                }
            }
        };
        ViewClicksKt.createThrottleListener(relativeLayout2, 0L, button1Click, 1, null);
        RelativeLayout relativeLayout3 = panelItemBinding.button2;
        Intrinsics.checkNotNullExpressionValue(relativeLayout3, StringDecoder.decode(""));
        Function1<View, Unit> button2Click = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Context context = CollectionHelper.this.getContext();
                if (context != null) {
                    AgreementActivity.Companion.start(context);
                }
            }
        };
        ViewClicksKt.createThrottleListener(relativeLayout3, 0L, button2Click, 1, null);
        RelativeLayout relativeLayout4 = panelItemBinding.button3;
        Intrinsics.checkNotNullExpressionValue(relativeLayout4, StringDecoder.decode(""));
        Function1<View, Unit> button3Click = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Context context = CollectionHelper.this.getContext();
                if (context != null) {
                    WebActivity.Companion.start(context, InfoProvider.Companion.get().getTimeZoneOffset(context));
                }
            }
        };
        ViewClicksKt.createThrottleListener(relativeLayout4, 0L, button3Click, 1, null);
        RelativeLayout relativeLayout5 = panelItemBinding.button4;
        Intrinsics.checkNotNullExpressionValue(relativeLayout5, StringDecoder.decode(""));
        Function1<View, Unit> button4Click = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Context context = CollectionHelper.this.getContext();
                if (context != null) {
                    WebActivity.Companion.start(context, InfoProvider.Companion.get().getMacAddress(context));
                }
            }
        };
        ViewClicksKt.createThrottleListener(relativeLayout5, 0L, button4Click, 1, null);
        Context context = getContext();
        if (context != null) {
            panelItemBinding.version.setText(StringDecoder.decode("") + InfoProvider.Companion.get().getVersion(context));
        }
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final CollectionHelper create() {
            Bundle bundle = new Bundle();
            CollectionHelper collectionHelper = new CollectionHelper();
            collectionHelper.setArguments(bundle);
            return collectionHelper;
        }
    }
}
