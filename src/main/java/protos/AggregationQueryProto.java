package protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.L_2;

import java.util.ArrayList;
import java.util.List;

/** A structured query with the aggregations to compute over its documents. */
public final class AggregationQueryProto extends GeneratedMessageLite {
    public StructuredQueryProto query;
    public List<AggregationProto> aggregations = List.of();

    public static L_2 newBuilder() {
        return new L_2(new AggregationQueryProto());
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
