/*
 * Builds a consent dialog that has a title, a styled body with two tappable links, an accept
 * button and a reject text view. The dialog is not built until getDialogView first reads the
 * Kotlin Lazy, whether that comes from isShowing, show or setOnShowListener. Accept dismisses the
 * dialog and runs onAccept. Reject first swaps the title, body and both labels for a second
 * notice, then rebinds itself so the next tap dismisses and runs onReject. Each link tap looks up
 * a URL from StringProvider and passes it to openUrl, which picks a system intent or the in-app
 * WebActivity.
 */
package app.flag;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.quavetia.qksjercts.R;

import defPackage.WebActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.crash.util.StringDecoder;
import app.bridge.services.StringProvider;
import app.core.AppEnv;
import app.core.OnViewClickListener;
import app.core.TextStyler;
import app.device.util.SystemInfoStore;
import app.ui.anim.DialogConfig;
import app.ui.anim.DialogParams;
import app.ui.anim.LeveledDir;

/**
 * 隐私政策
 */
public final class PrivacyDialog implements DialogGate {
    /**
     * LazyKt.lazy with no mode argument uses synchronized initialization, so the builder block
     * runs at most once and every later read returns the same LeveledDir.
     */
    public final Lazy<LeveledDir> dialog;

    /**
     * The activity is captured by the lazy block, which uses it as the builder's context and to
     * read the a6 string. The two callbacks only run after the dialog has dismissed itself.
     */
    public PrivacyDialog(final ComponentActivity activity, final Function0<Unit> onAccept, final Function0<Unit> onReject){
        dialog =   LazyKt.lazy(new Function0<LeveledDir>() {
            @Override
            public LeveledDir invoke() {
                // The anonymous GuideHandler supplies the binding logic through onBindView and
                // adds the two link helpers used by the click lambdas.
                LeveledDir.GuideHandler o = new LeveledDir.GuideHandler(activity) {
                    @Override
                    public View onCreateHeader(LeveledDir view, DialogParams confirmClickListener, Context context) {
                        return null;
                    }

                    @Override
                    public View onCreateFooter(LeveledDir view, DialogParams confirmClickListener, Context context) {
                        return null;
                    }

                    @Override
                    public void onBindView(final LeveledDir view, DialogConfig config, final Context context) {
                        // The title is looked up once and kept final, so the reject handler can
                        // later replace its text in place.
                        final TextView title = (TextView) view.findViewById(R.id.vb);
                        if (title!=null) {
                            title.setText(R.string.zo);
                        }
                        final TextView content = (TextView) view.findViewById(R.id.te);
                        // The content view is passed to TextStyler without a null check, so the
                        // layout set below must contain R.id.te. Each segment is appended and then
                        // given either color az or a link color with a click handler, plus size
                        // 13. The first four segments end with newLine, and apply() runs once
                        // after the last one.
                        TextStyler builder = TextStyler.of(content);
                        builder.append(StringDecoder.decode(""));
                        builder.setTextColor(ContextCompat.getColor(context, R.color.az));
                        builder.setTextSize(13, true);
                        builder.newLine();

                        builder.append(StringDecoder.decode(""));
                        builder.setTextColor(ContextCompat.getColor(context, R.color.az));
                        builder.setTextSize(13, true);
                        builder.newLine();

                        builder.append(StringDecoder.decode(""));
                        builder.setTextColor(ContextCompat.getColor(context, R.color.az));
                        builder.setTextSize(13, true);
                        builder.newLine();

                        builder.append(StringDecoder.decode(""));
                        builder.setTextColor(ContextCompat.getColor(context, R.color.az));
                        builder.setTextSize(13, true);

                        builder.append(StringDecoder.decode(""));
                        // This link segment uses color lf and routes taps to openPrivacy, passing
                        // along the outer instance, the bind context and the tapped view.
                        builder.setClickable(ContextCompat.getColor(context, R.color.lf), false,
                                given0 -> openPrivacy(PrivacyDialog.this,context,given0));
                        builder.setTextSize(13, true);

                        builder.append(StringDecoder.decode(""));
                        builder.setTextColor(ContextCompat.getColor(context, R.color.az));
                        builder.setTextSize(13, true);

                        builder.append(StringDecoder.decode(""));
                        builder.setClickable(ContextCompat.getColor(context, R.color.lf), false,
                                given0 -> openAgreement(PrivacyDialog.this,context,given0));
                        builder.setTextSize(13, true);

                        builder.append(StringDecoder.decode(""));
                        builder.setTextColor(ContextCompat.getColor(context, R.color.az));
                        builder.setTextSize(13, true);
                        builder.apply();
                        // The button is null-checked twice: once for its label and once for its
                        // listener. Without R.id.co in the layout, the dialog has no accept path.
                        final QMUIRoundButton button = (QMUIRoundButton) view.findViewById(R.id.co);

                        if (button!=null) {
                            button.setText(R.string.a5);
                        }
                        if (button!=null) {
                            button.setOnClickListener(new OnViewClickListener() {
                                @Override
                                public void onViewClick(View v) {
                                    // Dismiss runs before the callback, so onAccept always sees
                                    // the dialog already closed.
                                    view.dismiss();
                                    onAccept.invoke();
                                }
                            });
                        }

                        // Both the second notice and the final reject depend on this view
                        // existing. If it is absent, the only shown way to close the dialog is the
                        // accept button.
                        final TextView view2 = (TextView) view.findViewById(R.id.th);
                        if (view2 !=null) {
                            view2.setText(R.string.n2);
                        }
                        if (view2 !=null) {
                            // First tap shows a follow-up notice; the next tap on this view rejects
                            view2.setOnClickListener(new OnViewClickListener() {
                                @Override
                                public void onViewClick(View v) {
                                    if (title!=null) {
                                        title.setText(R.string.zp);
                                    }
                                    // A new TextStyler over the same content view rebuilds the
                                    // whole body for the second notice, again with two link
                                    // segments that reuse openPrivacy and openAgreement.
                                    TextStyler builder = TextStyler.of(content);
                                    builder.append(StringDecoder.decode("hOPckNjNnsvF") + AppEnv.getAppName() + StringDecoder.decode("hO7kkNvpnsXph+j/jOnEl9vqkf3oncXThc7DlOvLjd3GhujrjOr8t8La"));
                                    builder.setTextColor(ContextCompat.getColor(context, R.color.az));
                                    builder.setTextSize(13, true);

                                    builder.append(StringDecoder.decode("geH+nf/invjshPn9gc3LkOLq"));
                                    builder.setClickable(ContextCompat.getColor(context, R.color.lf), false,
                                            given0 -> openPrivacy(PrivacyDialog.this,context,given0));
                                    builder.setTextSize(13, true);

                                    builder.append(StringDecoder.decode("h/P4"));
                                    builder.setTextColor(ContextCompat.getColor(context, R.color.az));
                                    builder.setTextSize(13, true);

                                    builder.append(StringDecoder.decode("geH+k/Han9fahPn9gc3LkOLq"));
                                    builder.setClickable(ContextCompat.getColor(context, R.color.lf), false,
                                            given0 -> openAgreement(PrivacyDialog.this,context,given0));
                                    builder.setTextSize(13, true);
                                    builder.newLine();
                                    builder.newLine();

                                    // The notice text includes activity.getString(R.string.a6),
                                    // which is the same resource the accept button receives below,
                                    // so the body quotes the button's new label.
                                    builder.append(StringDecoder.decode("iurRkufanefghOT+j+fqlPnZkfHWl/TQhc/andXvgM3qiPXjg/THueXwkMnFhtX1hPbUktbnnefXh/baj+z1l9z6kujol/P+juH2muLGgOPuh/D7is71t8LWk/DQhuLIQA==")+activity.getString(R.string.a6)+StringDecoder.decode("QITI9IDV8rnvyZPo7YfY4IvL+A=="));

                                    builder.setTextColor(ContextCompat.getColor(context, R.color.az));
                                    builder.setTextSize(13, true);
                                    builder.apply();
                                    // Only the button's label changes here. Its listener from the
                                    // first bind stays in place, so a press still dismisses the
                                    // dialog and calls onAccept.
                                    if (button!=null) {
                                        button.setText(R.string.a6);
                                    }
                                    view2.setText(R.string.n3);
                                    // Replacing this view's own listener makes the notice step run
                                    // only once. The dialog stays open until one of the two
                                    // callbacks fires.
                                    view2.setOnClickListener(new OnViewClickListener() {
                                        @Override
                                        public void onViewClick(View v) {
                                            view.dismiss();
                                            onReject.invoke();
                                        }
                                    });
                                }
                            });
                        }
                    }

                    // The privacy URL is read from StringProvider.LOOKUP at tap time, not at bind
                    // time, and then handed to the outer instance's openUrl.
                    public void openPrivacy(PrivacyDialog r, Context context,View v) {
                        r.openUrl(context, StringProvider.LOOKUP.get().getPrivacyUrl(context));
                    }
                    // This mirrors openPrivacy, but for the user agreement URL.
                    public void openAgreement(PrivacyDialog r, Context context,View v) {
                        r.openUrl(context, StringProvider.LOOKUP.get().getUserAgreementUrl(context));
                    }
                };
                // The layout is set before create so that onBindView can find the ids. Turning off
                // cancel and outside-touch cancel means a back press or a tap outside does not
                // close the dialog.
                o.setContentView(R.layout.dt);
                o.setCancelable(false);
                o.setCanceledOnTouchOutside(false);
                // The result of create with style gg becomes the lazy value that all the
                // DialogGate methods share.
                return o.create(R.style.gg);
            }
        });
    }

    public final void openUrl(Context context, String url){
        // With a null context the method returns without opening anything and without reporting
        // the failure.
        if(context == null) {
            return;
        }
        // When SystemInfoStore reports a browser, the parsed URL is set as the intent's data and
        // started from the given context. Otherwise the raw URL goes to WebActivity inside the
        // app.
        if(SystemInfoStore.hasBrowser()){
            Intent intent = new Intent(StringDecoder.decode(""));
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        }else {
            WebActivity.Companion.start(context, url);
        }
    }

    @Override
    public boolean isShowing() {
        // The first call to any of the three DialogGate methods builds the dialog, so even
        // checking isShowing before show creates it.
        return getDialogView().isShowing();
    }

    @Override
    public void show() {
        getDialogView().show();
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        // The listener is attached to the lazily built instance, so calling this before show also
        // triggers creation, and the same dialog is the one later shown.
        getDialogView().setOnShowListener(listener);
    }

    /**
     * This is the only place the lazy value is read. The first call runs the builder block, and
     * later calls return the cached dialog.
     */
    public final LeveledDir getDialogView() {
        Object value = dialog.getValue();
        return (LeveledDir) value;
    }
}
