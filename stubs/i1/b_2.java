/*
 * Stand-in for the Google sign-in service's authorization client; no Google service is reached.
 * It grants, clears and refuses from its input: an interactive request gets a consent
 * PendingIntent; the consent screen's answer names the approving account (the extra
 * AccountManager.KEY_ACCOUNT_NAME), which gets a token made from that account and the scopes and
 * keeps the grant; a silent request for an account with a grant gets its token, one without gets
 * a consent PendingIntent; clearing a token forgets its grant. Tasks complete through
 * app.tasks.TaskResultSource.
 */
package i1;

import android.accounts.AccountManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import T0.a_2;
import X0.d_2;

import app.tasks.TaskResultSource;

public final class b_2 {
    public static final String ACTION_CONSENT = "i1.action.CONSENT";

    private final Context context;
    // The grant key (account and scopes) to its token.
    private final Map<String, String> grants = new HashMap<>();
    private List consentScopes;

    public b_2(Context context) {
        this.context = context;
    }

    public e2.b_2 c(AuthorizationRequest request) {
        TaskResultSource source = new TaskResultSource();
        String token = request.account == null ? null : grants.get(grantKey(request.account.name, request.scopes));
        if (token != null) {
            source.setResult(new a_2(token, null));
        } else {
            consentScopes = request.scopes;
            Intent consent = new Intent(ACTION_CONSENT).setPackage(context.getPackageName());
            source.setResult(new a_2(null, PendingIntent.getActivity(context, 0, consent, PendingIntent.FLAG_IMMUTABLE)));
        }
        return source.source;
    }

    public e2.b_2 d(ClearTokenRequest request) {
        grants.values().remove(request.token);
        TaskResultSource source = new TaskResultSource();
        source.setResult(null);
        return source.source;
    }

    public a_2 e(Intent data) throws d_2 {
        String account = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (account == null) {
            throw new d_2(16);
        }
        String key = grantKey(account, consentScopes);
        String token = "token-" + UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8));
        grants.put(key, token);
        return new a_2(token, null);
    }

    private static String grantKey(String account, List scopes) {
        return account + " " + scopes;
    }
}
