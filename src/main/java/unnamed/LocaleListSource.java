package unnamed;

import java.util.Locale;

/**
 * A list of locales as LocaleListWrapper offers it over the platform's LocaleList.
 */
public interface LocaleListSource {
    Object getLocaleList();

    Locale get(int index);

    boolean isEmpty();

    int size();

    String toLanguageTags();
}
