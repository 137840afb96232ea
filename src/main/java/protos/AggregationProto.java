package protos;

import com.google.protobuf.GeneratedMessageLite;

/** One aggregation of a request: exactly one of count, sum and average, under the alias its value comes back with. */
public final class AggregationProto extends GeneratedMessageLite {
    public CountProto count;
    public SumProto sum;
    public AverageProto average;
    public String alias = "";

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new AggregationProto());
    }

    public static void setCount(AggregationProto message, CountProto value) {
        message.count = value;
    }

    public static void setSum(AggregationProto message, SumProto value) {
        message.sum = value;
    }

    public static void setAverage(AggregationProto message, AverageProto value) {
        message.average = value;
    }

    public static void setAlias(AggregationProto message, String value) {
        message.alias = value;
    }
}
