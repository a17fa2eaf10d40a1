/*
 * Orders Card objects by delegating to BrazeFeedFragment.g. Both arguments are cast to Card, so
 * any other type throws ClassCastException.
 */
package unnamed;

import com.braze.models.cards.Card;
import com.braze.ui.BrazeFeedFragment;

import java.util.Comparator;

public final class CardComparator2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return BrazeFeedFragment.g((Card) obj, (Card) obj2);
    }
}
