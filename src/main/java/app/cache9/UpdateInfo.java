package app.cache9;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/**
 * A view over one table in the buffer. Each getter reads a fixed slot offset and returns null or 0
 * when the field is absent. Swapping offsets would read a different field without any error.
 */
public final class UpdateInfo extends Table {
    public final String getVersionName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getDownloadUrl() { int o = __offset(32); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getSignature() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getChecksum() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getMimeType() { int o = __offset(36); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getTitle() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getDescription() { int o = __offset(34); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getAppName() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
    public final int getFileSize() { int o = __offset(40); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public final String getChangeLog() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
    public final int getId() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public final String getPublisher() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getNotes() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getPackage() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public final int getPriority() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public final String getTag() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getSource() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getUrlSuffix() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
    public final String getExtraInfo() { int o = __offset(38); return o != 0 ? __string(o + bb_pos) : null; }
    /**
     * Rebinds this same instance, so reusing it replaces the earlier view.
     */
    public final UpdateInfo wrap(int i, ByteBuffer bb) { this.bb_pos = i; this.bb = bb; return this; }
}
