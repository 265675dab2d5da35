/*
 * Exercises library classes directly, with no app screens involved. Hub subclasses ReceiverHub to
 * count onReceive calls and to add to or clear its listeners list. The tests show that the
 * factory's executor with a default PoolConfig runs tasks in order on one thread, that the hub's
 * receiver is registered while the hub is active or has listeners, and that AppIdResolver returns
 * null for the application context and throws on a null context.
 */
package com.free.samis.theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.executor.ExecutorHolder;
import app.executor.PoolConfig;
import app.receiver.HubListener;
import app.receiver.ReceiverHub;
import app.resources.AppIdResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Library parts: executor, receiver hub, app id. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    static class Hub extends ReceiverHub {
        int got;
        /**
         * The filter matches only action "hub.T", the action the test broadcasts.
         */
        Hub(Context c) { super(null, new IntentFilter("hub.T"), c); }
        @Override protected void onReceive(Context c, Intent i) { got++; }
        @SuppressWarnings("unchecked") void listen(HubListener l) { listeners.add(l); }
        void unlisten() { listeners.clear(); }
    }

    @Test
    public void executorRunsTasksInOrderOnOneThread() throws Exception {
        AtomicInteger made = new AtomicInteger();
        // The thread factory counts the threads it makes; exactly one must be made for five tasks.
        ExecutorService ex = ExecutorHolder.getFactory().newExecutor(r -> { made.incrementAndGet(); return new Thread(r); }, new PoolConfig());
        List<String> ran = new java.util.Vector<>();
        for (int i = 0; i < 5; i++) {
            int n = i;
            ex.execute(() -> ran.add(n + Thread.currentThread().getName()));
        }
        ex.shutdown();
        assertTrue(ex.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(1, made.get());
        // Takes the thread name from the first entry, then checks that entry i is i followed by
        // that same name, which proves both the order and the single thread.
        String t = ran.get(0).substring(1);
        for (int i = 0; i < 5; i++) assertEquals(i + t, ran.get(i));
    }

    @Test
    public void receiverHubRegistersWhileActiveOrListenedAndHandsBroadcastsOn() {
        Context c = RuntimeEnvironment.getApplication();
        Hub hub = new Hub(c);
        Intent hit = new Intent("hub.T");
        List<Object> notified = new ArrayList<>();
        // Sent before the hub is active, so it is not counted.
        c.sendBroadcast(hit);
        hub.setActive(true);
        c.sendBroadcast(hit);
        ShadowLooper.idleMainLooper();
        assertEquals(1, hub.got);
        hub.listen(notified::add);
        hub.listen(notified::add);
        // With listeners present the receiver stays registered even when inactive, so the count
        // reaches 2. The same listener added twice is called twice, giving "[x, x]".
        hub.setActive(false);
        c.sendBroadcast(hit);
        hub.notifyListeners("x");
        ShadowLooper.idleMainLooper();
        assertEquals(2, hub.got);
        assertEquals("[x, x]", notified.toString());
        // With no listeners and inactive, the receiver is unregistered, so the count stays at 2.
        hub.unlisten();
        hub.setActive(false);
        c.sendBroadcast(hit);
        ShadowLooper.idleMainLooper();
        assertEquals(2, hub.got);
    }

    @Test
    public void appIdResolverGivesNullWithoutGoogleAppIdAndRejectsNullContext() {
        assertNull(AppIdResolver.getAppId(RuntimeEnvironment.getApplication(), null, null));
        assertThrows(NullPointerException.class, () -> AppIdResolver.getAppId(null, null, null));
    }
}
