/*
 * Turns each login Resource into a LoadStatus on the view model. Loading posts LOADING and Failure
 * posts FAILURE. Success builds a Token from the response, stores it on the application, starts a
 * thread that saves it through the repository, then posts SUCCESS.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import io.reactivex.functions.Consumer;

import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.entity.Token;
import com.lansano.app.android.huijiahealth.data.entity.Login;
import com.lansano.app.android.repo.Resource;

final class LoginResultConsumer<T> implements Consumer {

    final LoginViewModel viewModel;

    @Override
    public void accept(Object o) {
        accept((Resource) o);
    }

    public final void accept(Resource<Login> t) {
        if (t instanceof Resource.Loading) {
            viewModel.getLoadStatus().setValue(LoadStatus.LOADING);
        }
        else if (t instanceof Resource.Success) {
            Login login = ((Resource.Success<Login>)t).getData();
            // A Success with null data returns here, so no token is stored and SUCCESS is not
            // posted.
            if(login == null) {
                return;
            }
            final Token token = new Token(login.getData().getMemberCode(), login.getNonceStr(), login.getExpire(), login.getDigest(), login.getClientId());
            //保存token至application
            LoginViewModel.getApplication(viewModel).setToken(token);
            //开启线程，并传入获取到的token对象。
            new Thread(new SaveTokenRunnable(token, this)).start();
            // Posted right after the thread starts, so observers can see SUCCESS before
            // insertToken has finished.
            viewModel.getLoadStatus().setValue(LoadStatus.SUCCESS);
        }
        else if (t instanceof Resource.Failure) {
            viewModel.getLoadStatus().setValue(LoadStatus.FAILURE);
        }
    }

    LoginResultConsumer(LoginViewModel consumer) {
        this.viewModel = consumer;
    }
}
