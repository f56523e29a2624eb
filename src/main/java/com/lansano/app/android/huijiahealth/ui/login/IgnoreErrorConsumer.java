package com.lansano.app.android.huijiahealth.ui.login;

import b.a.f.g;

/**
 * One shared handler that discards every Throwable; failures cause no status change.
 */
final class IgnoreErrorConsumer<T> implements g<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE;

    @Override
    public final void a(Throwable e) {}

    static {
        g consumer = new IgnoreErrorConsumer();
        INSTANCE = (IgnoreErrorConsumer)consumer;
    }
}
