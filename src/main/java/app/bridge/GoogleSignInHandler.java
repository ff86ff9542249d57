/*
 * Answers Flutter method calls for OAuth authorization and token clearing, using the shared plugin
 * object's state: its client provider, scope string and pending result. The method
 * name selects one of three flows. Each flow builds a request, gets an e2.b_2 task from the
 * client, and registers success, failure and completion listeners on the task's g0.f_2 on the
 * shared executor, calling task.d() after each. The same class also serves as the failure listener
 * for interactive authorization, sending errors back through the plugin.
 */
package app.bridge;

import Z0.q_2;

import android.accounts.Account;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.common.api.Scope;

import java.util.List;
import java.util.concurrent.Executor;

import j2.h_2;

import k2.MethodCall;
import k2.MethodCallHandler;
import k2.Result;

import app.tasks.CallbackExecutors;
import app.tasks.CancelListener;
import app.tasks.CompletionListener;
import app.tasks.DispatchingCompletionListener;
import app.tasks.ExecutorCompletionListener;
import app.tasks.FailureListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GoogleSignInHandler implements MethodCallHandler, FailureListener {
    /**
     * Shared state between the channel handler and the failure listener created for each
     * interactive request.
     */
    public final GoogleSignInPlugin plugin;

    @Override
    public final void onFailure(Exception exc) {
        // Converts the exception with errorCode and hands it to failPending, which reports to
        // the stored pending result.
        GoogleSignInPlugin plugin = this.plugin;
        plugin.getClass();
        plugin.failPending(GoogleSignInPlugin.errorCode(exc));
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, Result channelResult) {
        String str = methodCall.a;
        // A null name, an unknown name, or a hash match whose equals check fails skips every
        // branch and ends in channelResult.a().
        if (str != null) {
            int hashCode = str.hashCode();
            GoogleSignInPlugin plugin = this.plugin;
            // Each name is first compared by hashCode and then confirmed with equals.
            if (hashCode != 94746189) {
                if (hashCode != 331633579) {
                    if (hashCode == 1475610601 && str.equals("authorize")) {
                        // Only one interactive request may wait; while pendingResult is set, a
                        // new call is answered with c("busy", null, null).
                        if (plugin.pendingResult != null) {
                            ((h_2) channelResult).c("busy", null, null);
                            return;
                        }
                        // Stored before the request is built, so even a failure while building
                        // reports through pendingResult.
                        plugin.pendingResult = (h_2) channelResult;
                        try {
                            // The single requested scope comes from plugin.scope; q_2.a rejects an
                            // empty list with the quoted message.
                            List scopes = CollectionsKt.listOf(new Scope(plugin.scope, 1));
                            q_2.a("requestedScopes cannot be null or empty", !scopes.isEmpty());
                            AuthorizationRequest authorizationRequest = new AuthorizationRequest(scopes, (String) null, false, false, (Account) null, (String) null, (String) null, false, (String) null, true, 2);
                            e2.b_2 task = plugin.client.getValue().c(authorizationRequest);
                            InteractiveAuthorization resultHandler = new InteractiveAuthorization(plugin);
                            SignInTaskListener callback = new SignInTaskListener(resultHandler);
                            task.getClass();
                            g0.f_2 listeners = (g0.f_2) task.c;
                            K0.a_2 executor = CallbackExecutors.executor;
                            // Success goes to InteractiveAuthorization, failure back to this plugin
                            // through a new handler, completion to a CancelListener.
                            listeners.e(new DispatchingCompletionListener(executor, callback));
                            task.d();
                            // The failure path reports through the plugin, not through
                            // channelResult directly.
                            listeners.e(new DispatchingCompletionListener(executor, (FailureListener) new GoogleSignInHandler(plugin)));
                            task.d();
                            CancelListener listener = new CancelListener();
                            listeners.e(new ExecutorCompletionListener(executor, listener));
                            task.d();
                            return;
                        } catch (Exception e) {
                            plugin.failPending(GoogleSignInPlugin.errorCode(e));
                            return;
                        }
                    }
                } else if (str.equals("authorizeSilently")) {
                    String email = (String) methodCall.a("email");
                    // A missing or blank email is answered with c("login",
                    // null, null) and no request is made.
                    if (email != null && !StringsKt.isBlank(email)) {
                        try {
                            i1.b_2 client = plugin.client.getValue();
                            List scopes = CollectionsKt.listOf(new Scope(plugin.scope, 1));
                            q_2.a("requestedScopes cannot be null or empty", !scopes.isEmpty());
                            // Binds the request to the signed-in account, so it differs from the
                            // interactive one, which passes a null account.
                            Account account = new Account(email, "com.google");
                            AuthorizationRequest authorizationRequest = new AuthorizationRequest(scopes, (String) null, false, false, account, (String) null, (String) null, false, (String) null, true, 0);
                            e2.b_2 task = client.c(authorizationRequest);
                            // Here, unlike authorize, every listener reports straight to this
                            // call's channelResult, and pendingResult is neither checked nor set.
                            SilentAuthorization resultHandler = new SilentAuthorization((h_2) channelResult, plugin);
                            SignInTaskListener callback = new SignInTaskListener(resultHandler);
                            task.getClass();
                            g0.f_2 listeners = (g0.f_2) task.c;
                            K0.a_2 executor = CallbackExecutors.executor;
                            listeners.e(new DispatchingCompletionListener(executor, callback));
                            task.d();
                            SilentAuthorizationFailure reporter = new SilentAuthorizationFailure((h_2) channelResult, plugin);
                            listeners.e(new DispatchingCompletionListener(executor, reporter));
                            task.d();
                            CancelListener listener = new CancelListener(channelResult);
                            listeners.e(new ExecutorCompletionListener(executor, listener));
                            task.d();
                            return;
                        } catch (Exception exc) {
                            // A setup failure is reported on this call's channelResult rather than
                            // through pendingResult.
                            plugin.getClass();
                            ((h_2) channelResult).c(GoogleSignInPlugin.errorCode(exc), null, null);
                            return;
                        }
                    } else {
                        ((h_2) channelResult).c("login", null, null);
                        return;
                    }
                }
            } else if (str.equals("clear")) {
                try {
                    Object token = methodCall.a("token");
                    // The token is passed to checkNotNull before being cast and sent as a
                    // ClearTokenRequest.
                    Intrinsics.checkNotNull(token);
                    e2.b_2 task = plugin.client.getValue().d(new ClearTokenRequest((String) token, (String) null));
                    SignInTaskListener callback = new SignInTaskListener(channelResult);
                    task.getClass();
                    g0.f_2 listeners = (g0.f_2) task.c;
                    K0.a_2 executor = CallbackExecutors.executor;
                    // Only a completion listener is registered, so every outcome reaches the
                    // callback's onComplete.
                    listeners.e(new DispatchingCompletionListener((Executor) executor, (CompletionListener) callback));
                    task.d();
                    return;
                } catch (Exception e) {
                    ((h_2) channelResult).b(null);
                    // Any exception while building the clear request is answered with b(null).
                    return;
                }
            }
        }
        ((h_2) channelResult).a();
    }

    public GoogleSignInHandler(GoogleSignInPlugin plugin) {
        this.plugin = plugin;
    }
}
