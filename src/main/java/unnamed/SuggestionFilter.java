/*
 * Filter behind search suggestions. A result row is converted to text from its
 * suggest_intent_query column, and published results replace the source's cursor only when they
 * are a new, non-null cursor.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

public final class SuggestionFilter extends Filter 
{
    /**
     * Must be both a BaseCursorAdapter and a SearchSuggestions by the time results are published,
     * because publishResults casts it to each.
     */
    public SuggestionSource source;

    @Override
    public final CharSequence convertResultToString(Object res) 
    {
        Cursor cursor = (Cursor) res;
        // A null row converts to null rather than to text.
        return cursor == null ? null : SearchSuggestions.readQuery(cursor, cursor.getColumnIndex("suggest_intent_query"));
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) 
    {
        if (constraint != null) 
        {
            constraint.toString();
        }

        // Filtering always ends in an exception here.
        throw null;
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) 
    {
        Cursor oldCursor = ((BaseCursorAdapter) source).cursor;
        Object newCursor = results.values;
        // A null result, or the same cursor, keeps the current one and avoids calling
        // changeCursor.
        if (newCursor != null && newCursor != oldCursor) 
        {
            ((SearchSuggestions) source).changeCursor((Cursor) newCursor);
        }
    }

    public interface SuggestionSource {}
}
