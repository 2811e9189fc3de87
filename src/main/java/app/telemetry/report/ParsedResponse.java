package app.telemetry.report;

import java.util.Map;

/**
 * The user-tag server's answer: the tag set's version code, a message, a token and the tag values.
 */
public final class ParsedResponse {
    public int code;
    public String message;
    public String token;
    public Map<String, String> values;
}
