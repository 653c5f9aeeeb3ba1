/*
 * Two static helpers: one asks a per-class cache for the value tied to a class, the other creates
 * an Android CloseGuard.
 */
package io.sentry.android.core;

import android.util.CloseGuard;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;

public final /* synthetic */ class ContextUtils$$ExternalSyntheticApiModelOutline1 {
    /**
     * Returns whatever the cache's get yields for cls.
     */
    public static /* synthetic */ Object m(ClassValueCtorCache$cache$1 classValue, Class cls) {
        return classValue.get(cls);
    }

    /**
     * Each call returns a new, unshared CloseGuard.
     */
    public static /* synthetic */ CloseGuard m() {
        return new CloseGuard();
    }
}
