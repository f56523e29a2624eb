/*
 * Mutable property reference bound to one BaseApplication that exposes its token through the
 * Kotlin reflection API. get and set delegate to getToken and setToken on the receiver given to
 * the constructor, while the name, signature and owner describe that property to reflection
 * callers.
 */
package com.lansano.app.android;

import com.lansano.app.android.entity.Token;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

// BaseApplication 的 token 属性引用
final class TokenPropertyReference extends MutablePropertyReference0 {
    TokenPropertyReference(BaseApplication baseApplication) {
        super(baseApplication);
    }

    @Override
    @Nullable
    public Object get() {
        return ((BaseApplication) this.receiver).getToken();
    }

    /**
     * A value that is not a Token fails the cast with ClassCastException; null passes the cast and
     * reaches setToken.
     */
    @Override
    public void set(@Nullable Object value) {
        ((BaseApplication) this.receiver).setToken((Token) value);
    }

    @Override
    public String getName() {
        return "token";
    }

    @Override
    public String getSignature() {
        // JVM descriptor of the getter: no arguments, returns Token.
        return "getToken()Lcom/lansano/app/android/entity/Token;";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BaseApplication.class);
    }
}
