// Stub API server (test source root): stands in for the music server the app talks to. This file is
// its tiny JSON writer plus the form-urlencoded / multipart parser for request bodies. Test-only code,
// never shipped inside the app.
package com.zalsanix.stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serializes maps, collections, strings, numbers and booleans to compact JSON, writing any other
 * object as its quoted toString, and parses request bodies into maps of field name to Part. obj
 * builds the insertion-ordered maps that write later emits key by key in that same order. form
 * chooses multipart parsing from the body's first bytes and otherwise falls back to urlEncoded,
 * which also decodes query strings.
 */
final class Json {
    private Json() {
    }

    /** Object from key/value pairs; null values are left out (the app's int adapters reject null). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    static String write(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof String) {
            quote(sb, (String) o);
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                quote(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object item : (Collection<?>) o) {
                if (!first) sb.append(',');
                first = false;
                write(sb, item);
            }
            sb.append(']');
        } else {
            quote(sb, o.toString());
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    /** One field of a request body: its text, and for file parts the file name and raw bytes. */
    static final class Part {
        final String value;
        final String fileName;
        final byte[] data;

        Part(String value, String fileName, byte[] data) {
            this.value = value;
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** Decodes "a=1&b=x" (query strings and form-urlencoded bodies). */
    static Map<String, String> urlEncoded(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /**
     * Parses a request body as multipart/form-data when it starts with a boundary line, otherwise as
     * form-urlencoded. The Content-Type header is not trusted: the app's interceptor sets
     * "application/json" on every request.
     */
    static Map<String, Part> form(byte[] body) {
        Map<String, Part> m = new LinkedHashMap<>();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        if (!s.startsWith("--")) {
            urlEncoded(s.trim()).forEach((k, v) -> m.put(k, new Part(v, null, null)));
            return m;
        }
        int eol = s.indexOf("\r\n");
        if (eol < 0) return m;
        String delimiter = "\r\n" + s.substring(0, eol);
        int pos = eol + 2;
        while (pos < s.length()) {
            int headerEnd = s.indexOf("\r\n\r\n", pos);
            if (headerEnd < 0) break;
            String headers = s.substring(pos, headerEnd);
            int end = s.indexOf(delimiter, headerEnd + 4);
            if (end < 0) break;
            String name = attribute(headers, "name");
            if (name != null) {
                byte[] data = s.substring(headerEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
                m.put(name, new Part(new String(data, StandardCharsets.UTF_8), attribute(headers, "filename"), data));
            }
            pos = end + delimiter.length();
            if (s.startsWith("--", pos)) break;
            pos += 2;
        }
        return m;
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + marker.length();
        int end = headers.indexOf('"', start);
        return end < 0 ? null : new String(headers.substring(start, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
