/*
 * List type that adds access to children, a snapshot method returning another MutableNodeList,
 * indexed lookup and a ByteString-taking addListener.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;
import java.util.List;

public interface MutableNodeList extends List {
    List<?> getChildren();
    MutableNodeList snapshot();
    Object itemAt(int index);
    void addListener(ByteString bytes);
}
