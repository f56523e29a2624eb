package com.lansano.app.android.huijiahealth.ui.login;

import b.a.f.g;

import com.lansano.app.android.ToastUtils;
import com.lansano.app.android.huijiahealth.data.entity.VerifyCode;
import com.lansano.app.android.repo.Resource;

/**
 * One shared, stateless instance. It shows a fixed "sent" toast on success and the error's message
 * on failure.
 */
final class SendCodeConsumer<T> implements g {
    public static final SendCodeConsumer INSTANCE;

    @Override
    public void a(Object o) {
        accept((Resource) o);
    }

    public final void accept(Resource<VerifyCode> t) {
        if (t instanceof Resource.Success) {
            ToastUtils.show$default("已发送", false, 2, null);
        }
        else if (t instanceof Resource.Error) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            ToastUtils.show$default(String.valueOf(((Resource.Error<VerifyCode> )t).getThrowable().getMessage()), false, 2, null);
        }
    }

    static {
        SendCodeConsumer consumer = new SendCodeConsumer();
        INSTANCE = consumer;
    }
}
