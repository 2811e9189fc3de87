package app.cache9;

import java.nio.ByteBuffer;

import serial.flat.base.Codec;

/**
 * A view over one table in the buffer. Each getter reads a fixed slot offset and returns null or 0
 * when the field is absent. Swapping offsets would read a different field without any error.
 */
public final class UpdateInfo extends Codec {
    public final String getVersionName() { int o = offset(8); return o != 0 ? string(o + pos) : null; }
    public final String getDownloadUrl() { int o = offset(32); return o != 0 ? string(o + pos) : null; }
    public final String getSignature() { int o = offset(12); return o != 0 ? string(o + pos) : null; }
    public final String getChecksum() { int o = offset(24); return o != 0 ? string(o + pos) : null; }
    public final String getMimeType() { int o = offset(36); return o != 0 ? string(o + pos) : null; }
    public final String getTitle() { int o = offset(16); return o != 0 ? string(o + pos) : null; }
    public final String getDescription() { int o = offset(34); return o != 0 ? string(o + pos) : null; }
    public final String getAppName() { int o = offset(22); return o != 0 ? string(o + pos) : null; }
    public final int getFileSize() { int o = offset(40); return o != 0 ? bb.getInt(o + pos) : 0; }
    public final String getChangeLog() { int o = offset(10); return o != 0 ? string(o + pos) : null; }
    public final int getId() { int o = offset(6); return o != 0 ? bb.getInt(o + pos) : 0; }
    public final String getPublisher() { int o = offset(18); return o != 0 ? string(o + pos) : null; }
    public final String getNotes() { int o = offset(28); return o != 0 ? string(o + pos) : null; }
    public final String getPackage() { int o = offset(4); return o != 0 ? string(o + pos) : null; }
    public final int getPriority() { int o = offset(14); return o != 0 ? bb.getInt(o + pos) : 0; }
    public final String getTag() { int o = offset(20); return o != 0 ? string(o + pos) : null; }
    public final String getSource() { int o = offset(30); return o != 0 ? string(o + pos) : null; }
    public final String getUrlSuffix() { int o = offset(26); return o != 0 ? string(o + pos) : null; }
    public final String getExtraInfo() { int o = offset(38); return o != 0 ? string(o + pos) : null; }
    /**
     * Rebinds this same instance, so reusing it replaces the earlier view.
     */
    public final UpdateInfo wrap(int i, ByteBuffer bb) { this.pos = i; this.bb = bb; return this; }
}
