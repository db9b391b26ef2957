/*
 * Builds protobuf Struct and Value messages from two kinds of input. Plain Java maps, lists and
 * scalars go through toStruct and toValue. kotlinx JsonElement trees go through jsonElementToValue
 * and jsonObjectToStruct. Each pair recurses into the other for nested objects and arrays, so a
 * whole tree is converted depth first with a fresh builder per node.
 */
package unnamed;

import com.google.protobuf.ListValue;
import com.google.protobuf.NullValue;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ProtobufValueConverter {
    public Struct toStruct(Map map) {
        map.getClass();
        Struct.Builder structBuilder = Struct.newBuilder();
        // Keys are cast to String, so a map with any other key type throws ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            structBuilder.putFields((String) entry.getKey(), toValue(entry.getValue()));
        }
        return (Struct) structBuilder.build();
    }

    public Value toValue(Object obj) {
        Value.Builder valueBuilder = Value.newBuilder();
        if (obj == null) {
            valueBuilder.setNullValue(NullValue.NULL_VALUE);
        } else if (obj instanceof String) {
            valueBuilder.setStringValue((String) obj);
        } else if (obj instanceof Number) {
            valueBuilder.setNumberValue(((Number) obj).doubleValue());
        } else if (obj instanceof Boolean) {
            valueBuilder.setBoolValue(((Boolean) obj).booleanValue());
        } else if (obj instanceof Map) {
            valueBuilder.setStructValue(toStruct((Map) obj));
        } else if (obj instanceof List) {
            ListValue.Builder listBuilder = ListValue.newBuilder();
            for (Object item : (Iterable) obj) {
                listBuilder.addValues(toValue(item));
            }
            valueBuilder.setListValue((ListValue) listBuilder.build());
        } else {
            valueBuilder.setStringValue(obj.toString());
        }
        return (Value) valueBuilder.build();
    }

    public Value jsonElementToValue(JsonElement element) {
        Value.Builder valueBuilder = Value.newBuilder();
        // JsonNull is itself a JsonPrimitive in kotlinx, so it must be tested first; otherwise its
        // unquoted null content would match neither boolean nor number and would throw.
        if (element instanceof JsonNull) {
            valueBuilder.setNullValue(NullValue.NULL_VALUE);
        } else if (element instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) element;
            // A quoted 42 stays the string 42, while an unquoted 42 becomes the number 42.0.
            if (jsonPrimitive.isString()) {
                valueBuilder.setStringValue(jsonPrimitive.getContent());
            } else {
                Boolean booleanValue = JsonElementKt.getBooleanOrNull(jsonPrimitive);
                Double doubleValue = StringsKt.toDoubleOrNull(jsonPrimitive.getContent());
                // Boolean is tried before number, so true maps to a bool and 1e3 to 1000.0;
                // anything else raises IllegalArgumentException.
                if (booleanValue != null) {
                    valueBuilder.setBoolValue(booleanValue.booleanValue());
                } else if (doubleValue != null) {
                    valueBuilder.setNumberValue(doubleValue.doubleValue());
                } else {
                    throw new IllegalArgumentException("Unsupported JsonPrimitive: " + element);
                }
            }
        } else if (element instanceof JsonObject) {
            valueBuilder.setStructValue(jsonObjectToStruct(element));
        } else if (element instanceof JsonArray) {
            ListValue.Builder listBuilder = ListValue.newBuilder();
            for (JsonElement jsonElement : (List<JsonElement>) (JsonArray) element) {
                listBuilder.addValues(jsonElementToValue(jsonElement));
            }
            valueBuilder.setListValue((ListValue) listBuilder.build());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return (Value) valueBuilder.build();
    }

    public Struct jsonObjectToStruct(JsonElement element) {
        // Only a JsonObject is accepted as the root; arrays and primitives raise
        // IllegalArgumentException rather than being wrapped.
        if (element instanceof JsonObject) {
            Struct.Builder structBuilder = Struct.newBuilder();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) element).entrySet()) {
                structBuilder.putFields((String) entry.getKey(), jsonElementToValue((JsonElement) entry.getValue()));
            }
            return (Struct) structBuilder.build();
        }
        throw new IllegalArgumentException("Root must be JsonObject to convert to Struct");
    }
}
