/*
 * Creates body converters that serialize with one shared JsonFormat: each request resolves a
 * serializer for the given Type through CommonUtils.serializerOrThrow on json.t.b. The
 * four-argument a pairs that serializer with the MediaType and the format, while the
 * three-argument b wraps it as a Deserializer with the format alone.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlinx.serialization.KSerializer;

import okhttp3.MediaType;

public final class SerializationConverterFactory extends ConverterFactory {
    public final MediaType mediaType;
    public final JsonFormat json;

    public SerializationConverterFactory(MediaType mediaType, JsonFormat json) {
        this.mediaType = mediaType;
        this.json = json;
    }

    @Override
    public final BodyConverter a(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, RetrofitClient retrofit) {
        type.getClass();
        annotationArr2.getClass();
        JsonFormat json = this.json;
        return new FilterConfig(this.mediaType, (KSerializer) CommonUtils.serializerOrThrow(json.t.b, type), json, (byte) 10);
    }

    @Override
    public final BodyConverter b(Type type, Annotation[] annotationArr, RetrofitClient retrofit) {
        annotationArr.getClass();
        JsonFormat json = this.json;
        return new TaggedHolder2((Deserializer) CommonUtils.serializerOrThrow(json.t.b, type), json, (byte) 10);
    }
}
