/*
 * Tests the splash screen's one-second delay. Before each test, Rx's computation scheduler is
 * replaced by a TestScheduler, and it is restored afterwards, so time advances only when a test
 * moves the clock. One test checks that nothing happens at 999 ms, that MainActivity opens at 1000
 * ms, and that ARouter resolves the JSON service. The other checks that destroying the splash
 * inside the second prevents navigation.
 */
package com.welsalio.eqibao.module;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.module.main.MainActivity;

import app.router.GsonSerializationService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The splash's one-second delay runs on this clock, so the test moves time itself. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        // The handler ignores the default scheduler and always returns the one clock. It must be
        // installed before the activity is built, so the delay is scheduled on it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetClock() {
        // Removes every installed handler, so later tests get Rx's real schedulers again.
        RxJavaPlugins.reset();
    }

    @Test
    public void splashOpensMainScreenAfterOneSecond() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Only tasks due at or before 999 ms fire, so the splash must still be open.
        clock.advanceTimeBy(999, TimeUnit.MILLISECONDS);
        waitUntil(() -> true, 0);
        assertFalse(splash.isFinishing());

        // One more millisecond reaches the 1000 ms due time, which lets the delayed task fire.
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertTrue(waitUntil(splash::isFinishing, 3000));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The routes of the build are registered: the JSON service is found by its class.
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        assertEquals(GsonSerializationService.class, json.getClass());
    }

    @Test
    public void splashClosedWithinTheSecondDoesNotNavigate() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        controller.pause().stop().destroy();

        // Two seconds is well past the due time. With the activity already destroyed, neither
        // finishing nor a started activity may follow.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        waitUntil(() -> true, 0);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
