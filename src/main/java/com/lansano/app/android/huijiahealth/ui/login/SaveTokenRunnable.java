/*
 * Writes one Token through the repository of the consumer's view model. LoginResultConsumer runs
 * it on a new Thread, so insertToken runs off the thread that handled the login result.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import com.lansano.app.android.entity.Token;

final class SaveTokenRunnable implements Runnable {

    final Token token;
    final LoginResultConsumer consumer;

    @Override
    public final void run() {
        LoginViewModel.getRepository(consumer.viewModel).insertToken(token);
    }

    SaveTokenRunnable(Token token, LoginResultConsumer consumer) {
        this.token = token;
        this.consumer = consumer;
    }
}
