// Stand-in for the Firestore server (none is reachable here): keeps documents in memory and answers RunAggregationQuery.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import protos.AggregationProto;
import protos.AggregationRequestProto;
import protos.AggregationResponseProto;
import protos.StructuredQueryProto;

public final class MemoryBackend {
    /** Document fields by document path, such as users/u1. */
    public final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    /**
     * Aggregates the documents directly in the requested collection that have every order-by field.
     * count is a Long; sum is a Long, or a Double once a Double is summed; average is a Double, or
     * null with no numeric value. Non-numeric values are skipped.
     */
    public List<Object> call(String method, Object message) {
        if (!method.equals("google.firestore.v1.Firestore/RunAggregationQuery")) {
            throw new IllegalArgumentException("Unknown method " + method);
        }
        AggregationRequestProto request = (AggregationRequestProto) message;
        StructuredQueryProto query = request.query.query;
        String parent = request.parent.substring(request.parent.indexOf("/documents") + "/documents".length());
        String prefix = (parent.isEmpty() ? "" : parent.substring(1) + "/") + query.collectionId + "/";
        List<Map<String, Object>> matches = new ArrayList<>();
        documents.forEach((path, data) -> {
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0 && data.keySet().containsAll(query.orderBy)) {
                matches.add(data);
            }
        });
        HashMap<String, Object> result = new HashMap<>();
        for (AggregationProto aggregation : request.query.aggregations) {
            if (aggregation.count != null) {
                result.put(aggregation.alias, (long) matches.size());
                continue;
            }
            String field = (aggregation.sum != null ? aggregation.sum.field : aggregation.average.field).fieldPath;
            long longSum = 0;
            double sum = 0;
            int numbers = 0;
            boolean isDouble = false;
            for (Map<String, Object> data : matches) {
                if (data.get(field) instanceof Number number) {
                    numbers++;
                    longSum += number.longValue();
                    sum += number.doubleValue();
                    isDouble |= number instanceof Double || number instanceof Float;
                }
            }
            Object value = aggregation.sum != null ? (isDouble ? (Object) sum : (Object) longSum) : numbers == 0 ? null : sum / numbers;
            result.put(aggregation.alias, value);
        }
        return List.of(new AggregationResponseProto(result));
    }
}
