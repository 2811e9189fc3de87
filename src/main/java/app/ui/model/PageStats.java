/*
 * Mutable model holding paging numbers (page, limit, offset, size, count) and a BatteryHealth
 * category, set and read through plain accessors. Unlike PageItem, its view type is fixed and
 * cannot be set.
 */
package app.ui.model;

import app.power.BatteryHealth;

import app.crash.util.StringDecoder;

public final class PageStats implements BaseTaskChecker {
    
    public int page;
    
    public BatteryHealth category;
    
    public int limit;
    
    public int offset;
    
    public int size;
    
    public int count;
    
    @Override
    public String toString() {
        // Puts a StringDecoder piece before each field, with category placed last, and closes with
        // ")".
        return StringDecoder.decode("") + page + StringDecoder.decode("") + limit + StringDecoder.decode("") + offset + StringDecoder.decode("") + size + StringDecoder.decode("") + count + StringDecoder.decode("") + category + ")";
    }
    
    public final int getPage() {
        return this.page;
    }
    
    public final int getLimit() {
        return this.limit;
    }
    public final void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public int getViewType() {
        // The same constant is returned for every instance, whatever its fields hold.
        return 6;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final int getSize() {
        return this.size;
    }
    
    public final void setCount(int n) {
        this.count = n;
    }
    
    public final void setCategory(BatteryHealth c) {
        this.category = c;
    }
    
    public final void setPage(int n) {
        this.page = n;
    }
    
    public final int getCount() {
        return this.count;
    }
    
    public final BatteryHealth getCategory() {
        return this.category;
    }
    
    public final int getOffset() {
        return this.offset;
    }
}
