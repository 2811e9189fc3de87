package app.ui.anim;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A dialog made by a GuideHandler: an optional header, the content layout and an optional footer.
 */
public class LeveledDir extends Dialog {

    public LeveledDir(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract static class GuideHandler {
        public final Context context;
        public final DialogConfig config = new DialogConfig();

        public GuideHandler(Context context) {
            this.context = context;
        }

        public abstract View onCreateHeader(LeveledDir view, DialogParams params, Context context);

        public abstract View onCreateFooter(LeveledDir view, DialogParams params, Context context);

        public abstract void onBindView(LeveledDir view, DialogConfig config, Context context);

        public void setContentView(int layoutId) {
            config.layoutId = layoutId;
        }

        public void setCancelable(boolean cancelable) {
            config.cancelable = cancelable;
        }

        public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            config.canceledOnTouchOutside = canceledOnTouchOutside;
        }

        public LeveledDir create(int themeResId) {
            LeveledDir dialog = new LeveledDir(context, themeResId);
            DialogParams params = new DialogParams(themeResId);
            LinearLayout root = new LinearLayout(dialog.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            View header = onCreateHeader(dialog, params, dialog.getContext());
            if (header != null) {
                root.addView(header);
            }
            LayoutInflater.from(dialog.getContext()).inflate(config.layoutId, root, true);
            View footer = onCreateFooter(dialog, params, dialog.getContext());
            if (footer != null) {
                root.addView(footer);
            }
            dialog.setContentView(root);
            dialog.setCancelable(config.cancelable);
            dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
            onBindView(dialog, config, dialog.getContext());
            return dialog;
        }
    }
}
