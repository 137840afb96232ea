package protos;

import com.google.protobuf.GeneratedMessageLite;

/** The RunAggregationQuery request: the parent resource and the aggregation query under it. */
public final class AggregationRequestProto extends GeneratedMessageLite {
    private static final AggregationRequestProto DEFAULT = new AggregationRequestProto();
    public String parent = "";
    public AggregationQueryProto query;

    public static AggregationRequestProto getDefaultInstance() {
        return DEFAULT;
    }

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new AggregationRequestProto());
    }

    public static void setParent(AggregationRequestProto message, String value) {
        message.parent = value;
    }

    public static void setQuery(AggregationRequestProto message, AggregationQueryProto value) {
        message.query = value;
    }
}
