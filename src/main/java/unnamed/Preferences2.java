package unnamed;

public final class Preferences2 extends GeneratedMessageLite<Preferences2, Preferences2.Builder> implements MessageLiteOrBuilder {
   private static volatile MessageParser<Preferences2> PARSER;
   private static final Preferences2 DEFAULT_INSTANCE = new Preferences2();

   static {
      GeneratedMessageLite.registerDefaultInstance(Preferences2.class, DEFAULT_INSTANCE);
   }

   public static Preferences2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Preferences2 parseFrom(CodedInput input, ExtensionLookup extensions) throws InvalidMessageException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
   }

   @Override
   public final GeneratedMessageLite.Builder newBuilderForType() {
      return this.createBuilder();
   }

   @Override
   public final GeneratedMessageLite getDefaultInstanceForType() {
      return this.defaultInstanceForType();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case 3:
         return new Preferences2();
      case 4:
         return new Preferences2.Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized(Preferences2.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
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
      @Override
      public final GeneratedMessageLite getDefaultInstanceForType() {
         return this.defaultInstance;
      }

      @Override
      public final GeneratedMessageLite buildPartial() {
         return this.buildMessage();
      }

      public Builder(GeneratedMessageLite message) {
         super(message);
      }
   }
}
