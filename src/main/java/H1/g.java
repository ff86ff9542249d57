/*
 * A listener of sign-in tasks; the tag says which. As a success listener (tags 8 and 7) it hands
 * the result to its target function, J.j_2 or Q2.c_2; as a CompletionListener (tag 6) it answers
 * its target, the clear call's result, with null.
 */
package H1;

import app.tasks.CompletionListener;

import j2.h_2;

import kotlin.jvm.functions.Function1;

public final class g implements CompletionListener {
    public final Object target;
    public final int tag;

    public g(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    public final void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }

    @Override
    public final void onComplete(e2.b_2 task) {
        ((h_2) this.target).b(null);
    }
}
