package unnamed;

public final class NoOpResult implements A21 {

  @Override
  public final boolean Code() {
    return false;
  }

  @Override
  public final wv1 I() {
    return null;
  }

  @Override
  public final E21 V() {
    return null;
  }
}
