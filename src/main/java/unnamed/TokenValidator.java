/*
 * Decides whether a persisted installation's auth token should be treated as expired. An empty
 * token always counts as expired. Otherwise the token's creation time plus its lifetime is
 * compared with the current time plus one hour, so a token already counts as expired once less
 * than an hour of validity remains.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    /**
     * Matches exactly 39 characters: 'A' followed by 38 letters, digits, underscores or hyphens.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final TimeSource helpers;

    public TokenValidator(TimeSource timeSource) {
        this.helpers = timeSource;
    }

    public final boolean isTokenExpired(@NonNull PersistedInstallationEntry entry) {
        if (TextUtils.isEmpty(entry.getAuthToken())) {
            return true;
        }
        // Example: created at 1000 s with a lifetime of 3600 s, so it ends at 4600. At 1000 s,
        // 4600 < 4600 is false and the token is kept; at 1001 s, 4600 < 4601 and it counts as
        // expired.
        return entry.getTokenCreationEpochInSecs() + entry.getExpiresInSecs() < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + ONE_HOUR_SECONDS;
    }
}
