package unnamed;

public interface ValueSource {

    public Timeline getSource();

    public Object getValue();
}
