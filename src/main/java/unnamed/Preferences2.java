package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Preferences2 extends GeneratedMessageLite<Preferences2, Preferences2.Builder> implements MessageLiteOrBuilder {
   private static volatile Parser<Preferences2> PARSER;
   private static final Preferences2 DEFAULT_INSTANCE = new Preferences2();

   static {
      GeneratedMessageLite.registerDefaultInstance(Preferences2.class, DEFAULT_INSTANCE);
   }

   public static Preferences2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Preferences2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case 3:
         return new Preferences2();
      case 4:
         return new Preferences2.Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Preferences2.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<Preferences2, Preferences2.Builder> implements MessageLiteOrBuilder {
      public Builder(Preferences2 message) {
         super(message);
      }
   }
}
