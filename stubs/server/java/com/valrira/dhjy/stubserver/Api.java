package com.valrira.dhjy.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend: one area of the API (accounts, credits, mall...).
 * An area keeps its own state in its fields (a fresh instance per server, so per test), takes the
 * shared {@link Store} in its constructor, and registers its paths in {@link #routes}.
 */
public interface Api {

    /** Registers this area's paths with server.get(..) / server.post(..). */
    void routes(StubServer server);

    /** Answers one request: the returned object becomes "data" of the envelope (null: no data). */
    interface Handler {
        Object handle(Request request);
    }

    /** An ordered JSON object from key, value pairs; a null value is left out of the JSON. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The items of the request's page (page 1 first), pageSize a page. */
    static <T> List<T> page(List<T> all, Request req, int pageSize) {
        int from = Math.max(0, (req.intParam("page", 1) - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }
}
