/*
 * Creates ViewModels for ViewModelProvider from an injected map of class to Provider; create looks
 * up the exact requested class and asks its Provider for an instance.
 */
package com.lansano.app.android.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * 按类型从注入的 Provider 表中创建 ViewModel
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only an exact key matches; an unregistered class, including a subclass of a registered
        // one, throws IllegalArgumentException.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        return (T) creator.get();
    }
}
