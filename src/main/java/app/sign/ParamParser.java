/*
 * Splits a parameter string into key-value pairs using two decoded separators, one between pairs
 * and one inside each pair.
 */
package app.sign;

import android.text.TextUtils;

import app.crash.util.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class ParamParser {

    /**
     * 参数转换
     *
     * @param param 参数字符串
     * @return 参数列表
     */
    public static Map<String, String> parse(String param) {
        // Null or empty input yields null rather than an empty map, so callers must null-check.
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        Map<String, String> paramMap = new HashMap<String, String>(0);
        String[] params = param.split(StringDecoder.decode("RA=="));
        for (int n = 0; n < params.length; n++) {
            String[] params_subParam = params[n].split(StringDecoder.decode("Xw=="));
            // Pieces without exactly one inner separator are dropped, and a repeated key keeps its
            // last value.
            if (params_subParam.length == 2) {
                paramMap.put(params_subParam[0], params_subParam[1]);
            }
        }
        return paramMap;
    }
}
