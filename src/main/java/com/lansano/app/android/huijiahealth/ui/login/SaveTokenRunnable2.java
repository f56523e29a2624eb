/*
 * Does the same work as SaveTokenRunnable with the constructor arguments reversed: run passes the
 * stored Token to insertToken on the view model's repository.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import com.lansano.app.android.entity.Token;

final class SaveTokenRunnable2 implements Runnable {

    final LoginResultConsumer consumer;
    final Token token;

    @Override
    public final void run() {
        LoginViewModel.getRepository(consumer.viewModel).insertToken(token);
    }

    SaveTokenRunnable2(LoginResultConsumer consumer, Token token) {
        this.consumer = consumer;
        this.token = token;
    }
}
