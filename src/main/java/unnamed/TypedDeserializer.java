/*
 * Contract for reading an object from a RequestBuilder2 and reporting the Type it produces.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypedDeserializer {
    Type getType();

    Object deserialize(RequestBuilder2 reader);
}
