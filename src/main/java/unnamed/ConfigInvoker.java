/*
 * Acts as a listener action whose behaviour is chosen by kind when it is built, and as an
 * extractor factory. invoke handles two cases. When kind is 1 it only dereferences the argument as
 * a ConfigBuilder. For any other kind it sends a fixed volume event to a PlayerEvents.Listener.
 */
package unnamed;

public final class ConfigInvoker implements Updater.Action, NestedFlingHelper.Action, ExtractorsFactory {
    public final int kind;

    public ConfigInvoker(int i) {
        this.kind = i;
    }

    /**
     * Ignores all three arguments and always selects kind 1.
     */
    public ConfigInvoker(ConfigBuilder.Builder builder, MediaItem mediaItem, int i) {
        this.kind = 1;
    }

    /**
     * The returned string holds everything already in the builder, not only the two appended
     * parts, because the builder is not cleared first.
     */
    public static String concat(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      return builder.toString();
    }

    @Override
    public Extractor[] createExtractors() {
      Decoder.Type type = Decoder.Type.DEFAULT;
      Timestamp timestamp = new Timestamp(0L);
      CodecDefaults.Entry entry = CodecDefaults.DEFAULT;
      ResultKey resultKey = ResultKey.DEFAULT;
      ResultKeyWrapper wrapper = new ResultKeyWrapper(resultKey);
      return new Extractor[] {new DecoderExtractor(
          1,
          1,
          type,
          timestamp,
          wrapper,
          112800),
      };
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((ConfigBuilder) obj).getClass();
                return;
            default:
                PlayerEvents.Listener listener = (PlayerEvents.Listener) obj;
                RemoteWrapperException exception = new RemoteWrapperException(1);
                listener.onVolumeChanged(new VolumeEvent(2, exception, 1003));
                return;
        }
    }
}
