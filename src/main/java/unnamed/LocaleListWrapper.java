/*
 * Adapts an android.os.LocaleList to LocaleListSource by delegating every query to the wrapped
 * list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListSource {
    public final LocaleList localeList;

    public LocaleListWrapper(final Object localeList) {
        // The argument must be a LocaleList; anything else fails here with ClassCastException.
        this.localeList = (LocaleList)localeList;
    }

    @Override
    public final String toLanguageTags() {
        String languageTags = this.localeList.toLanguageTags();
        return languageTags;
    }

    @Override
    public final Object getLocaleList() {
        LocaleList list = this.localeList;
        return list;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality is decided on the underlying lists, so a wrapper equals any LocaleListSource
        // whose getLocaleList returns an equal LocaleList, while null gives false. hashCode
        // delegates the same way, which keeps the two consistent.
        if (!(o instanceof LocaleListSource)) {
            return false;
        }
        Object other = ((LocaleListSource)o).getLocaleList();
        return this.localeList.equals(other);
    }

    @Override
    public final Locale get(final int n) {
        Locale locale = this.localeList.get(n);
        return locale;
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final String toString() {
        String string = this.localeList.toString();
        return string;
    }
}
