/*
 * A listener of sign-in tasks. As a success listener it hands the result to its target function,
 * InteractiveAuthorization or SilentAuthorization; as a CompletionListener it answers its target,
 * the clear call's result, with null.
 */
package app.bridge;

import app.tasks.CompletionListener;

import j2.h_2;

import kotlin.jvm.functions.Function1;

public final class SignInTaskListener implements CompletionListener {
    public final Object target;

    public SignInTaskListener(Object target) {
        this.target = target;
    }

    public final void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }

    @Override
    public final void onComplete(e2.b_2 task) {
        ((h_2) this.target).b(null);
    }
}
