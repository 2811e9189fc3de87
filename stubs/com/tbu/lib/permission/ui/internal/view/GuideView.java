// Stand-in for the com.tbu permission SDK's guide view (not served): the body of the floating hint,
// showing the guide item's title and message; the window hands it its callback while fully shown.
package com.tbu.lib.permission.ui.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.access.permission.handler.guide.AccountRepository;
import calmevex.core.ui.guide.internal.GuideCallback;

public class GuideView extends LinearLayout {
    public final TextView titleView;
    public final TextView messageView;
    public AccountRepository rule;
    public GuideCallback callback;

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        addView(titleView);
        addView(messageView);
    }

    public void setRule(AccountRepository rule) {
        this.rule = rule;
        titleView.setText(rule.getTitle());
        messageView.setText(rule.getMessage());
    }

    public void setCallback(GuideCallback callback) {
        this.callback = callback;
    }

    public void reset() {
        callback = null;
    }

    public void release() {
        reset();
        rule = null;
    }
}
