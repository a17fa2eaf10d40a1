package unnamed;

/**
 * An entry shown by a label and a detail line.
 */
public interface LabeledEntry {
    String getLabel();

    String getDetail();
}
