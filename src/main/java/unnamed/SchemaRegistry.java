/*
 * Per-class cache of protobuf schemas. On a miss it checks that the class is a generated message,
 * reads its message info and builds a MessageSchema3 when getSnapshot is true, otherwise a
 * ReflectiveSchema. Lite classes get lite helpers and others get full helpers; proto2 passes an
 * extension schema and proto3 passes null. Concurrent misses are resolved with putIfAbsent, so all
 * callers end up with one shared schema per class.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry instance = new SchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final SchemaFactory schemaFactory;

    public SchemaRegistry() {
        this.schemaFactory = new SchemaFactory();
    }

    public final <T> Schema<T> schemaFor(Class<T> cls) {
        // A null class is rejected before it reaches the map.
        Checks.checkNotNull(cls, "messageType");
        ConcurrentHashMap concurrentHashMap = this.schemaCache;
        // Hits are read without locking; the build below runs only on a miss.
        Schema schema = (Schema) concurrentHashMap.get(cls);
        if (schema == null) {
            SchemaFactory factory = this.schemaFactory;
            // Only a null check on the factory.
            factory.getClass();
            Class cls2 = SchemaSupport.generatedMessageClass;
            // Lite subclasses always pass. Other classes pass when generatedMessageClass is null
            // or is a supertype of the class; otherwise IllegalArgumentException.
            if (!GeneratedMessageLite.class.isAssignableFrom(cls) && (cls2 = SchemaSupport.generatedMessageClass) != null && !cls2.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
            }
            ActiveStateHolder messageInfo = factory.infoFactory.messageInfoFor(cls);
            if (messageInfo.getSnapshot()) {
                if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                    schema = new MessageSchema3<>(SchemaSupport.liteUnknownFields, ExtensionSchemas.lite, messageInfo.getConfig());
                } else {
                    UnknownFieldSchema unknownFields = SchemaSupport.proto2UnknownFields;
                    MapCodecBase mapCodecBase = ExtensionSchemas.full;
                    // Without the full extension schema, full messages cannot be supported, so
                    // this fails with IllegalStateException.
                    if (mapCodecBase == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    schema = new MessageSchema3<>(unknownFields, mapCodecBase, messageInfo.getConfig());
                }
            } else if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                // proto2 lite messages get the lite extension schema; proto3 passes null, so no
                // extensions are handled.
                if (messageInfo.getSyntax() == ProtoSyntax.PROTO2) {
                    schema = ReflectiveSchema.create(messageInfo, InstanceSchemas.lite, ListFieldSchemas.lite, SchemaSupport.liteUnknownFields, ExtensionSchemas.lite, MapFieldSchemas.lite);
                } else {
                    schema = ReflectiveSchema.create(messageInfo, InstanceSchemas.lite, ListFieldSchemas.lite, SchemaSupport.liteUnknownFields, null, MapFieldSchemas.lite);
                }
            } else if (messageInfo.getSyntax() == ProtoSyntax.PROTO2) {
                InstanceSchema instanceSchema = InstanceSchemas.full;
                ListFieldSchemas.Full listSchema = ListFieldSchemas.full;
                UnknownFieldSchema unknownFields = SchemaSupport.proto2UnknownFields;
                MapCodecBase mapCodecBase = ExtensionSchemas.full;
                if (mapCodecBase == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = ReflectiveSchema.create(messageInfo, instanceSchema, listSchema, unknownFields, mapCodecBase, MapFieldSchemas.full);
            } else {
                // proto3 full messages use the proto3 unknown-field schema and no extension
                // schema.
                schema = ReflectiveSchema.create(messageInfo, InstanceSchemas.full, ListFieldSchemas.full, SchemaSupport.proto3UnknownFields, null, MapFieldSchemas.full);
            }
            // If another thread stored a schema first, that one is returned and the one built here
            // is dropped.
            Schema existing = (Schema) concurrentHashMap.putIfAbsent(cls, schema);
            if (existing != null) {
                return existing;
            }
        }
        return schema;
    }
}
