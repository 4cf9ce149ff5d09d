package com.welsalio.eqibao.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

import app.router.GsonSerializationService;

import com.welsalio.eqibao.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Runs the main looper until the activity finishes, for at most a few seconds. */
    static boolean waitForFinish(SplashActivity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.isFinishing()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void splashClosesAfterOneSecondAndRoutesResolve() throws InterruptedException {
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertFalse(waitForFinish(splash, 800));
        assertTrue(waitForFinish(splash, 4000));
        assertTrue(System.currentTimeMillis() - start >= 1000);

        // The splash hands over to the main screen through its route.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The routes of the build are registered: the JSON service is found by its class.
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        assertEquals(GsonSerializationService.class, json.getClass());
    }

    @Test
    public void splashClosedWithinTheSecondDoesNotNavigate() throws InterruptedException {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        controller.pause().stop().destroy();
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());
    }
}
