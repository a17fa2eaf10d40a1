package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Account request as AuthAccountRequestCreator reads it from a parcel: version, account, request
 * code and signed-in account.
 */
public final class AuthAccountRequest {
    public final int versionCode;
    public final Account account;
    public final int requestCode;
    public final GoogleSignInAccount signInAccount;

    public AuthAccountRequest(int versionCode, Account account, int requestCode, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.requestCode = requestCode;
        this.signInAccount = signInAccount;
    }
}
