package app.access.permission.handler.guide.item;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import app.access.permission.handler.guide.AccountRepository;
import app.access.permission.handler.guide.AppConfig;
import app.access.permission.handler.guide.GuideAction;
import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Click guide whose message colours the link subject inside the highlight text.
 */
public final class PrivateFileItem extends AccountRepository {
    public PrivateFileItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getMessage() {
        String text = AppEnv.getContext2().getString(StringIds.highlightStringId, getSubject());

        SpannableStringBuilder style = new SpannableStringBuilder(text);

        int color = AppEnv.getContext2().getResources().getColor(AppConfig.highlightColor);

        // 高亮主题文字及其前后各一个字符
        style.setSpan(new ForegroundColorSpan(color), text.indexOf(getSubject().toString()) - 1, text.indexOf(getSubject().toString()) + getSubject().length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return style;
    }

    @Override
    public final CharSequence getTitle() {
        return AppEnv.getContext2().getString(StringIds.defaultTitleStringId);
    }

    @Override
    public final GuideAction getAction() {
        return GuideAction.CLICK;
    }

    @Override
    public final CharSequence getSubject() {
        return AppEnv.getContext2().getString(StringIds.linkStringId);
    }
}
