/*
 * Reports an SMS code request with toasts: Success shows a fixed sent notice, and Failure shows
 * the throwable's message. One shared, stateless INSTANCE serves every caller.
 */
package com.lansano.app.android.huijiahealth.ui.login;

import io.reactivex.functions.Consumer;

import com.lansano.app.android.ToastUtils;
import com.lansano.app.android.huijiahealth.data.entity.VerifyCode;
import com.lansano.app.android.repo.Resource;

final class SendCodeConsumer<T> implements Consumer {
    public static final SendCodeConsumer INSTANCE;

    @Override
    public void accept(Object o) {
        accept((Resource) o);
    }

    public final void accept(Resource<VerifyCode> t) {
        if (t instanceof Resource.Success) {
            ToastUtils.show("已发送");
        }
        else if (t instanceof Resource.Failure) {
            // String.valueOf turns a null message into the text null, so the toast still gets a
            // String.
            ToastUtils.show(String.valueOf(((Resource.Failure<VerifyCode> )t).getThrowable().getMessage()));
        }
    }

    static {
        SendCodeConsumer consumer = new SendCodeConsumer();
        INSTANCE = consumer;
    }
}
