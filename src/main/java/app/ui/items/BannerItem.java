/*
 * Holds the content of one banner: a title, image and background resource ids, a label, and two
 * functions of a Context. One function produces the displayed text and the other runs the click
 * action. BannerViewHolder reads these through the getters when it binds and when the banner is
 * clicked. Equality and hashing cover all six fields and compare the functions with their own
 * equals.
 */
package app.ui.items;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

public final class BannerItem {
    public final String title;
    public final int imageRes;
    public final int backgroundRes;
    public final String label;
    /**
     * Called with the holder's context on every bind, so the text is computed each time rather
     * than stored.
     */
    public final Function1<Context, String> textProvider;
    /**
     * Called with the clicked view's context when the banner container is tapped.
     */
    public final Function1<Context, Unit> action;

    public BannerItem(
            String title,
            int imageRes,
            int backgroundRes,
            String label,
            Function1<? super Context, String> textProvider,
            Function1<? super Context, Unit> action) {
        this.title = title;
        this.imageRes = imageRes;
        this.backgroundRes = backgroundRes;
        this.label = label;
        // These casts narrow the wildcard parameter types. A function that accepts any supertype
        // of Context also accepts a Context, so every call made through the fields matches.
        this.textProvider = (Function1<Context, String>) textProvider;
        this.action = (Function1<Context, Unit>) action;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final int getBackgroundRes() {
        return this.backgroundRes;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Function1<Context, String> getTextProvider() {
        return this.textProvider;
    }

    public final Function1<Context, Unit> getAction() {
        return this.action;
    }

    @Override
    public String toString() {
        // Joins decoded separator strings with each field in declaration order, ending with a
        // closing parenthesis.
        return (StringDecoder.decode("")
                + this.title
                + StringDecoder.decode(""))
                + this.imageRes
                + StringDecoder.decode("")
                + this.backgroundRes
                + StringDecoder.decode("")
                + this.label
                + StringDecoder.decode("")
                + this.textProvider
                + StringDecoder.decode("")
                + this.action
                + ")";
    }

    @Override
    public int hashCode() {
        // Folds the six fields in declaration order with multiplier 31, for example ((h(title)*31
        // + imageRes)*31 + backgroundRes)… It calls hashCode directly on title, label and both
        // functions, so these are expected to be non-null.
        return (((((((this.title.hashCode() * 31) + this.imageRes) * 31)
                + this.backgroundRes) * 31)
                + this.label.hashCode()) * 31
                + this.textProvider.hashCode()) * 31
                + this.action.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerItem)) {
            return false;
        }
        BannerItem bannerItem = (BannerItem) other;
        // Intrinsics.areEqual is an equals check that accepts nulls. The fields are compared in
        // declaration order, and false is returned at the first difference.
        if (!Intrinsics.areEqual(this.title, bannerItem.title)) {
            return false;
        }
        if (this.imageRes != bannerItem.imageRes) {
            return false;
        }
        if (this.backgroundRes != bannerItem.backgroundRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, bannerItem.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textProvider, bannerItem.textProvider)) {
            return false;
        }
        return Intrinsics.areEqual(this.action, bannerItem.action);
    }
}
