// Stand-in for Badoo's WeakHandler (android-weak-handler is not served), over android.os.Handler.
// As the library does, it keeps each posted Runnable strongly itself and gives the looper only a
// wrapper that reaches it through a WeakReference, so posted work dies with the WeakHandler's owner.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class WeakHandler {
    private final Handler handler;
    /** Posted runnables and their wrappers, held strongly until they run or are removed. */
    private final Map<WeakRunnable, Runnable> pending = Collections.synchronizedMap(new IdentityHashMap<WeakRunnable, Runnable>());

    public WeakHandler() {
        handler = new Handler();
    }

    public WeakHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public final boolean post(Runnable r) {
        return handler.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    /**
     * A null token removes every pending runnable and message, as Handler does.
     */
    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        if (token == null) {
            pending.clear();
        }
    }

    private WeakRunnable wrap(Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        WeakRunnable wrapper = new WeakRunnable(this, r);
        pending.put(wrapper, r);
        return wrapper;
    }

    private static final class WeakRunnable implements Runnable {
        private final WeakReference<WeakHandler> owner;
        private final WeakReference<Runnable> delegate;

        WeakRunnable(WeakHandler owner, Runnable delegate) {
            this.owner = new WeakReference<>(owner);
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            WeakHandler handler = owner.get();
            if (handler != null) {
                handler.pending.remove(this);
            }
            Runnable r = delegate.get();
            if (r != null) {
                r.run();
            }
        }
    }
}
