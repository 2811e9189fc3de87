package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One analytics record as the uploaders send it: event code (EN), log name (MN), time (ET),
 * network type (NT), version code and name (VC, VN), channel (CI) and the packed extras (EV).
 */
public class SystemInfo {
    private final JSONObject fields = new JSONObject();

    private void put(String key, Object value) {
        try {
            fields.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void setEN(int value) {
        put("EN", value);
    }

    public void setMN(String value) {
        put("MN", value);
    }

    public void setET(long value) {
        put("ET", value);
    }

    public void setNT(String value) {
        put("NT", value);
    }

    public void setVC(int value) {
        put("VC", value);
    }

    public void setVN(String value) {
        put("VN", value);
    }

    public void setCI(String value) {
        put("CI", value);
    }

    public void setEV(String value) {
        put("EV", value);
    }

    public String toJson() {
        return fields.toString();
    }
}
