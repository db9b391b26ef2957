/*
 * Defines a lite protobuf message with four field-number constants and one dispatch method. The
 * protobuf runtime calls that method for new instances, builders, message info, the default
 * instance and the parser. A static default instance is registered with the runtime when the class
 * loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PubHandleInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int ENCRYPTION_FIELD_NUMBER = 4;
   public static final int NAME_FIELD_NUMBER = 3;
   private static volatile Parser<PubHandleInfo> PARSER;
   public static final int PUB_HANDLE_FIELD_NUMBER = 1;
   public static final int SID_FIELD_NUMBER = 2;
   private static final PubHandleInfo DEFAULT_INSTANCE = new PubHandleInfo();
   private int encryption_;
   private int pubHandle_;
   private String sid_ = "";
   private String name_ = "";

   @Override
   public final Object q(GeneratedMessageLite.MethodToInvoke method) {
       switch (method) {
           case NEW_MUTABLE_INSTANCE:
               return new PubHandleInfo();
           case NEW_BUILDER:
               return new PubHandleInfoMessageBuilder(DEFAULT_INSTANCE);
           case BUILD_MESSAGE_INFO: {
               Object[] fields = new Object[]{"pubHandle_", "", "name_", "encryption_"};
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", fields);
           }
           case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
           // The parser is created lazily with double-checked locking, and PARSER is volatile so
           // other threads see it fully built.
           case GET_PARSER: {
               Parser<PubHandleInfo> parser = PARSER;
               if (parser == null) {
                   Parser created;
                   synchronized (PubHandleInfo.class) {
                       created = PARSER;
                       if (created == null) {
                           created = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                           PARSER = created;
                       }
                   }

                   return created;
               }

               return parser;
           }
           case GET_MEMOIZED_IS_INITIALIZED:
               // The message always reports itself as initialized, so setting the memo has nothing
               // to store.
               return (byte) 1;
           case SET_MEMOIZED_IS_INITIALIZED:
               break;
           default:
               ErrorReporter.unsupported();
               break;
       }

       return null;
   }

   static {
      // Registration lets the runtime find the default instance by class, for example when
      // parsing.
      GeneratedMessageLite.registerDefaultInstance(PubHandleInfo.class, DEFAULT_INSTANCE);
   }
}
