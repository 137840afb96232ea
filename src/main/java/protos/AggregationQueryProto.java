package protos;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

/** A structured query with the aggregations to compute over its documents. */
public final class AggregationQueryProto extends GeneratedMessageLite {
    public StructuredQueryProto query;
    public List<AggregationProto> aggregations = List.of();

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new AggregationQueryProto());
    }

    public static void setQuery(AggregationQueryProto message, StructuredQueryProto value) {
        message.query = value;
    }

    /** Adds into a new list, so a copy of the message never shares its list with this one. */
    public static void addAggregations(AggregationQueryProto message, Iterable<AggregationProto> values) {
        ArrayList<AggregationProto> list = new ArrayList<>(message.aggregations);
        values.forEach(list::add);
        message.aggregations = list;
    }
}
