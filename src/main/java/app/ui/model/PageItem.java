/*
 * Mutable model for one list entry holding an icon, a title, free text, two long values, a
 * nullable progress, a selection flag and a view type. Each field is set and read through plain
 * accessors. The view type is whatever setViewType last stored, and it stays 0 until set.
 */
package app.ui.model;

import android.graphics.drawable.Drawable;

import app.crash.util.StringDecoder;

public final class PageItem implements BaseTaskChecker {
    
    public Drawable icon;
    
    public String title;
    
    public long lastUpdate;
    
    public long time;
    
    /**
     * Boxed so that null can mean no progress value.
     */
    public Float progress;
    
    public int viewType;
    
    /**
     * Starts non-null, so getText returns null only after setText(null).
     */
    public String text = "";
    
    public boolean selected;
    
    @Override
    public String toString() {
        // Appends a StringDecoder piece before each field in a fixed order and ends with ")"; a
        // null field prints as "null".
        return StringDecoder.decode("") + text + StringDecoder.decode("") + time + StringDecoder.decode("") + icon + StringDecoder.decode("") + title + StringDecoder.decode("") + lastUpdate + StringDecoder.decode("") + progress + StringDecoder.decode("") + selected + StringDecoder.decode("") + viewType + ")";
    }
    
    public final void setTitle(String s) {
        this.title = s;
    }
    
    /**
     * This value is what getViewType returns, so set it before the list reads the item.
     */
    public final void setViewType(int n) {
        this.viewType = n;
    }
    
    public final void setSelected(boolean b) {
        this.selected = b;
    }
    
    public final String getText() {
        return this.text;
    }
    
    public final void setTime(long j) {
        this.time = j;
    }
    
    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
    }
    
    public final void setProgress(Float f) {
        this.progress = f;
    }
    
    public final void setText(String str) {
        this.text = str;
    }

    public final Float getProgress() {
        return this.progress;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public final void setLastUpdate(long j) {
        this.lastUpdate = j;
    }
    
    public final Drawable getIcon() {
        return this.icon;
    }
    
    public final long getLastUpdate() {
        return this.lastUpdate;
    }
    
    public final String getTitle() {
        return this.title;
    }
    
    public final long getTime() {
        return this.time;
    }
}
