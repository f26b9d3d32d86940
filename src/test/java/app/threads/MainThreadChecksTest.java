/*
 * Checks MainThreadChecks.checkMainThread. On the test's main looper it answers true and leaves
 * the observer without errors. From another thread it answers false and gives the observer a
 * subscription and an IllegalStateException that names the calling thread. It also checks that
 * AlwaysTrue answers true both with and without an argument.
 */
package app.threads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Off the main looper the observer gets a disposable and the error, and the check answers false. */
@RunWith(RobolectricTestRunner.class)
public class MainThreadChecksTest {

    @Test
    public void passesOnMainThreadAndReportsOtherThreads() throws InterruptedException {
        assertTrue(AlwaysTrue.INSTANCE.invoke() && AlwaysTrue.INSTANCE.invoke("any"));
        TestObserver<Object> onMain = new TestObserver<>();
        assertTrue(MainThreadChecks.checkMainThread(onMain));
        onMain.assertNoErrors();

        TestObserver<Object> observer = new TestObserver<>();
        // The flag starts as true, so reading false proves that the check ran on the worker.
        AtomicBoolean answer = new AtomicBoolean(true);
        // The thread is named so the error message can be matched exactly, and join makes its
        // results visible before the assertions.
        Thread worker = new Thread(() -> answer.set(MainThreadChecks.checkMainThread(observer)), "worker-7");
        worker.start();
        worker.join();
        assertFalse(answer.get());
        observer.assertSubscribed().assertError(e -> e instanceof IllegalStateException
                && e.getMessage().equals("Expected to be called on the main thread but was worker-7"));
    }
}
