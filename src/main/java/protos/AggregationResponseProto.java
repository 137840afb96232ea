package protos;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;

/** One RunAggregationQuery response: the aggregate values by the request's aliases. */
public final class AggregationResponseProto extends GeneratedMessageLite {
    private static final AggregationResponseProto DEFAULT = new AggregationResponseProto(Map.of());
    public final Map<String, Object> result;

    public AggregationResponseProto(Map<String, Object> result) {
        this.result = result;
    }

    public static AggregationResponseProto getDefaultInstance() {
        return DEFAULT;
    }
}
