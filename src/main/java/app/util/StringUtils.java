package app.util;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Empty, or the text "null". */
    public static boolean isNullStr(String s) {
        // equalsIgnoreCase, so "NULL" and "Null" count too.
        return isEmpty(s) || "null".equalsIgnoreCase(s);
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The request parameters as "k=v" pairs joined by "&", keys sorted ascending and "sign" left
     * out; values are URL-encoded only when urlEncode is true.
     */
    public static String formatUrlMap(Map<String, String> paraMap, boolean urlEncode) {
        List<String> keys = new ArrayList<>(paraMap.keySet());
        // Sorted keys give a fixed order: {b=2, a=1} becomes "a=1&b=2".
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if ("sign".equals(key)) {
                continue;
            }
            String value = paraMap.get(key);
            try {
                // URLEncoder turns a space into "+". A null value throws when encoding and is
                // appended as "null" otherwise.
                value = urlEncode ? URLEncoder.encode(value, "UTF-8") : value;
            } catch (java.io.UnsupportedEncodingException e) {
                // Every JVM must support UTF-8, so this branch is not reached in practice.
                throw new IllegalStateException(e);
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(key).append('=').append(value);
        }
        return builder.toString();
    }
}
