/*
 * Orders content cards by casting both arguments to Card and delegating to BrazeContentCardUtils;
 * non-Card arguments throw ClassCastException.
 */
package unnamed;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.BrazeContentCardUtils;

import java.util.Comparator;

public final class CardComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return BrazeContentCardUtils.Code((Card) first, (Card) second);
    }
}
