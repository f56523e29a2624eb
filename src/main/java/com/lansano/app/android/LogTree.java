/*
 * Timber tree that hands every log call to the Logger library through one pretty-format adapter:
 * no thread info, two stack lines, five internal frames skipped, global tag "TAG". BaseApplication
 * creates it when planting it with Timber.
 */
package com.lansano.app.android;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

/**
 * 自定义Timber.DebugTree
 */

public final class LogTree extends Timber.DebugTree {

    LogTree() {
        FormatStrategy strategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)// 是否显示线程信息
                .methodCount(2)// 要显示的方法行数
                .methodOffset(5)// 隐藏内部方法调用到偏移量
                .tag("TAG")// 每个日志的全局标记
                .build();
        // 日志适配器只注册一次
        Logger.addLogAdapter(new AndroidLogAdapter(strategy));
    }

    @Override
    protected void log(int priority, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        // Priority, tag, message and throwable pass unchanged to Logger, which formats them with
        // the adapter added in the constructor.
        Logger.log(priority, tag, message, t);
    }
}
