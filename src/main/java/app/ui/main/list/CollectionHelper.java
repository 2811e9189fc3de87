/*
 * Fragment that fills a panel with a title and a version label and turns five rows into throttled
 * links. Four rows open a URL in WebActivity, taken from StringProvider or InfoProvider, and one
 * opens AgreementActivity. Each click looks up the Context only when it fires and does nothing if
 * the fragment has been detached. New instances come from Factory.create.
 */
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
import app.ui2.AppEntry;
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
    /**
     * Factory exposed as a static field; the DefaultConstructorMarker overload only delegates to
     * the no-arg constructor.
     */
    public static final Factory Companion;

    static {
        StringDecoder.decode("");
        Companion = new Factory(null);
    }

    @Override
    public PanelItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        PanelItemBinding inflate = PanelItemBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public AppEntry getEntry() {
        // Reports AppEntry.DEFAULT as this fragment's entry for the GateHost contract.
        return AppEntry.DEFAULT;
    }

    @Override
    public void initViews(PanelItemBinding panelItemBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(panelItemBinding, StringDecoder.decode(""));
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // initViews must run while it is attached.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode(""));
        new AppInfoProvider(activity);
        TextView textView = panelItemBinding.badgeCount;
        // The title shown is a decoded prefix followed by AppUtils' title; for a title "X" the
        // view shows the prefix then "X".
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(AppUtils.Companion.get().getTitle());
        textView.setText(sb.toString());
        RelativeLayout relativeLayout = panelItemBinding.content;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, StringDecoder.decode(""));
        // Each handler wraps its onClick in a Function1 so throttleClick can call it and get Unit
        // back.
        Function1<View, Unit> layoutClick = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Context context = CollectionHelper.this.getContext();
                // getContext() is null once the fragment is detached; the click is then dropped
                // instead of failing.
                if (context != null) {
                    // This row opens the privacy URL, resolved at click time, in WebActivity.
                    WebActivity.Companion.start(context, StringProvider.LOOKUP.get().getPrivacyUrl(context));
                }
            }
        };
        // The mask 1 tells throttleClick to use its own default for the interval argument; the
        // trailing null is the unused marker slot of the $default call.
        ViewClicksKt.throttleClick$default(relativeLayout, 0L, layoutClick, 1, null);
        RelativeLayout relativeLayout2 = panelItemBinding.headerLayout;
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
                    // This row opens the user agreement URL from the same StringProvider lookup.
                    WebActivity.Companion.start(context, StringProvider.LOOKUP.get().getUserAgreementUrl(context));
                }
            }
        };
        ViewClicksKt.throttleClick$default(relativeLayout2, 0L, button1Click, 1, null);
        RelativeLayout relativeLayout3 = panelItemBinding.footerLayout;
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
                    // Unlike the other rows, this one starts AgreementActivity directly rather
                    // than loading a URL in WebActivity.
                    AgreementActivity.companion.start(context);
                }
            }
        };
        ViewClicksKt.throttleClick$default(relativeLayout3, 0L, button2Click, 1, null);
        RelativeLayout relativeLayout4 = panelItemBinding.actionLayout;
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
                    // The URL comes from InfoProvider and is fetched anew on every click.
                    WebActivity.Companion.start(context, InfoProvider.INSTANCE.getInfo().getPersonalInfoUrl(context));
                }
            }
        };
        ViewClicksKt.throttleClick$default(relativeLayout4, 0L, button3Click, 1, null);
        RelativeLayout relativeLayout5 = panelItemBinding.badgeLayout;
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
                    // The string returned by getMacAddress is passed to WebActivity as the page to
                    // load, in the same way as the other rows.
                    WebActivity.Companion.start(context, InfoProvider.INSTANCE.getInfo().getMacAddress(context));
                }
            }
        };
        ViewClicksKt.throttleClick$default(relativeLayout5, 0L, button4Click, 1, null);
        // The version label is set only when a Context is available; otherwise it keeps the text
        // from the layout.
        Context context = getContext();
        if (context != null) {
            panelItemBinding.label.setText(StringDecoder.decode("") + InfoProvider.INSTANCE.getInfo().getVersionName(context));
        }
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Attaches an empty Bundle, so getArguments() is non-null for every fragment built here.
         */
        public final CollectionHelper create() {
            Bundle bundle = new Bundle();
            CollectionHelper collectionHelper = new CollectionHelper();
            collectionHelper.setArguments(bundle);
            return collectionHelper;
        }
    }
}
