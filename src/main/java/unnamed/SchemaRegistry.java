/*
 * A process-wide cache from protobuf message class to MessageSchema, built from the class's
 * MessageInfo the first time each class is requested. Subclasses of the lite base class get lite
 * collaborators and other classes get the full ones. When MessageInfo flag bit 2 is set, a schema
 * built around the default instance is used; otherwise a schema built field by field from the
 * MessageInfo is used. Concurrent callers may each build a schema, but putIfAbsent makes every
 * caller receive the first one stored.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
    public final MultiRoleHolder factory = new MultiRoleHolder((byte) 0);

    public final MessageSchema getSchema(Class messageType) {
        ProtoUtil.checkNotNull(messageType, "messageType");
        ConcurrentHashMap schemaCache = this.schemaCache;
        MessageSchema messageSchema = (MessageSchema) schemaCache.get(messageType);
        if (messageSchema == null) {
            Class generatedMessageClass = androidx.datastore.preferences.protobuf.j.a;
            boolean isLiteMessage = androidx.datastore.preferences.protobuf.f.class.isAssignableFrom(messageType);
            ExtensionSchema noExtensionSchema = null;
            // A non-lite class is rejected only when the full-runtime message class is present and
            // the type does not extend it; if that class is absent, the check passes.
            if (!isLiteMessage) {
                Class fullMessageClass = androidx.datastore.preferences.protobuf.j.a;
                if (fullMessageClass != null && !fullMessageClass.isAssignableFrom(messageType)) {
                    ErrorUtils.illegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            // MessageInfo comes from the factory's delegate. Its flag bit and syntax select the
            // branch below.
            MessageInfo messageInfo = ((MessageInfoFactory) factory.delegate).messageInfoFor(messageType);
            MessageSchema newSchema;
            if ((messageInfo.flags & 2) == 2) {
                if (androidx.datastore.preferences.protobuf.f.class.isAssignableFrom(messageType)) {
                    androidx.datastore.preferences.protobuf.m unknownFieldSchema = androidx.datastore.preferences.protobuf.j.c;
                    ExtensionSchema extensionSchema = ExtensionSchemas.LITE;
                    androidx.datastore.preferences.protobuf.a defaultInstance = messageInfo.defaultInstance;
                    newSchema = new androidx.datastore.preferences.protobuf.i(unknownFieldSchema, extensionSchema, defaultInstance);
                } else {
                    androidx.datastore.preferences.protobuf.k unknownFieldSchema = androidx.datastore.preferences.protobuf.j.b;
                    ExtensionSchema extensionSchema = ExtensionSchemas.FULL;
                    // The full-runtime branches need the full extension schema; when it is absent,
                    // the code reports the failure and returns null.
                    if (extensionSchema == null) {
                        Failures.fail("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    androidx.datastore.preferences.protobuf.a defaultInstance = messageInfo.defaultInstance;
                    newSchema = new androidx.datastore.preferences.protobuf.i(unknownFieldSchema, extensionSchema, defaultInstance);
                }
            } else if (androidx.datastore.preferences.protobuf.f.class.isAssignableFrom(messageType)) {
                // For lite field-by-field schemas, a syntax ordinal of 1 means no extension
                // schema, and any other syntax uses the lite extensions.
                newSchema = androidx.datastore.preferences.protobuf.h.w(messageInfo, NewInstanceSchemas.LITE, ListFieldSchemas.LITE,
                        androidx.datastore.preferences.protobuf.j.c, messageInfo.syntax().ordinal() != 1 ? ExtensionSchemas.LITE : noExtensionSchema, MapFieldSchemas.LITE);
            } else {
                NewInstanceSchema newInstanceSchema = NewInstanceSchemas.FULL;
                ListFieldSchema listFieldSchema = ListFieldSchemas.FULL;
                androidx.datastore.preferences.protobuf.k unknownFieldSchema = androidx.datastore.preferences.protobuf.j.b;
                ExtensionSchema extensionSchema;
                // The same syntax rule applies as in the lite case, but here the full extension
                // schema must also be present.
                if (messageInfo.syntax().ordinal() != 1) {
                    extensionSchema = ExtensionSchemas.FULL;
                    if (extensionSchema == null) {
                        Failures.fail("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    extensionSchema = null;
                }
                newSchema = androidx.datastore.preferences.protobuf.h.w(messageInfo, newInstanceSchema, listFieldSchema, unknownFieldSchema, extensionSchema, MapFieldSchemas.FULL);
            }
            // putIfAbsent keeps the first schema stored. A schema built by a thread that lost the
            // race is discarded, and the stored one is returned instead.
            MessageSchema existing = (MessageSchema) schemaCache.putIfAbsent(messageType, newSchema);
            if (existing != null) {
                return existing;
            }
            return newSchema;
        }
        return messageSchema;
    }
}
