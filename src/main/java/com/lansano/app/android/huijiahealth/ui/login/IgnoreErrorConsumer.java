/*
 * A shared no-op error handler: accept discards the Throwable, so a stream subscribed with it
 * reports errors nowhere.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE;

    @Override
    public final void accept(Throwable e) {}

    static {
        Consumer consumer = new IgnoreErrorConsumer();
        INSTANCE = (IgnoreErrorConsumer)consumer;
    }
}
