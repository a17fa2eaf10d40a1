/*
 * Defines a named event value with a fixed key string, shared through INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HomeLatestArticleCtaPressed extends NamedAttributes {
    @NotNull
    public static final HomeLatestArticleCtaPressed INSTANCE = new HomeLatestArticleCtaPressed("home.articles_section.articles_cta_pressed");

    @Override
    public final boolean equals(Object obj) {
        // Every instance of this class equals every other, so hashCode returns one constant to
        // stay consistent with that.
        return this == obj || (obj instanceof HomeLatestArticleCtaPressed);
    }

    @Override
    public final int hashCode() {
        return 1066387636;
    }

    @Override
    @NotNull
    public final String toString() {
        // toString gives a display name, not the key passed to the constructor.
        return "HomeLatestArticleCTAPressed";
    }

    public HomeLatestArticleCtaPressed(String str) {
        super(str);
    }
}
