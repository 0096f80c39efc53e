/*
 * An end-to-end run of a new user's first launch, from the launcher intent through the guide pages
 * and the login to the main screen, with native graphics on a 360 by 640 dp xhdpi screen. Each
 * screen is opened through the Screens rule. After each step, save renders the current window to a
 * numbered PNG, so the files sort in the order the screens were reached. next pops the intent each
 * screen started and checks its target before the following screen is opened from it.
 */
package com.valrira.dhjy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.valrira.dhjy.R;
import com.valrira.dhjy.fragment.HostFragment;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.testing.StandInServer;
import com.valrira.dhjy.utils.cache.CacheUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's first run: the launcher shows the guide pages, then the login; the seed user logs in and
 * reaches the main screen. Each screen shown is saved as target/screens/NN-name.png.
 * Run it alone with {@code mvn -B test -Dtest=FirstRunTest}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FirstRunTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Opens the activities this test shows; the screens it gives are the ones saved below.
     */
    @Rule
    public Screens screens = new Screens();

    /**
     * Numbers the saved files; it is incremented before use, so the first file is 01-…
     */
    private int shot;

    /** Draws the window (an activity's or a dialog's) into target/screens/NN-name.png. */
    private void save(Window window, String name) throws IOException {
        View root = window.getDecorView();
        // A zero-sized view would make Bitmap.createBitmap throw, so a screen that is not laid out
        // fails with its name.
        assertTrue(name + " is not laid out", root.getWidth() > 0 && root.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));   // a software draw starts the state animations (the check box's tick)
        // After 1 s of virtual time the animations have run, and the second draw captures their
        // end state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, which is fine here.
        dir.mkdirs();
        // For example, the fifth shot named "login" goes to 05-login.png; two digits keep the
        // names in order up to 99.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, name)))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    /** A finger's swipe from the right edge to the left, in steps 16 ms apart. */
    private static void swipeLeft(View view) {
        // The down time stays fixed for the whole gesture while each event gets its own time.
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        for (int step = 0; step <= 5; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x goes from 0.9 to 0.15 of the width in six steps; on the 720 px wide xhdpi screen
            // that is 648, 540, 432, 324, 216 and 108 px.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, view.getWidth() * (0.9f - 0.15f * step), y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // A final second lets the pager settle on the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Pops the next started intent and fails unless it targets the expected class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theGuideThenTheLoginLeadToTheMainScreen() throws IOException {
        // The launcher intent is resolved from the manifest, so this checks that the splash screen
        // is the launch entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = screens.open(SplashActivity.class, launcher);
        ViewPager guide = splash.findViewById(R.id.vp_guide);
        View start = splash.findViewById(R.id.tv_start);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(4, guide.getAdapter().getCount());
        // Four pages, and the start button only on the last; a swipe moves to the next page after
        // each shot except the last.
        for (int page = 0; page < 4; page++) {
            assertEquals(page, guide.getCurrentItem());
            assertEquals(page == 3 ? View.VISIBLE : View.GONE, start.getVisibility());
            save(splash.getWindow(), "guide-" + (page + 1));
            if (page < 3) swipeLeft(guide);
        }
        start.performClick();
        // Starting marks the guide as shown in the cache and closes the splash screen.
        assertTrue(CacheUtils.getBoolean(splash, "GUIDE_SHOWN"));
        assertTrue(splash.isFinishing());

        LoginActivity login = screens.open(LoginActivity.class, next(splash, LoginActivity.class));
        save(login.getWindow(), "login");
        // The seed user's phone and password; the agreement box is ticked before logging in.
        login.etSecondPhone.setText("13800000001");
        login.etPassword.setText("dhjy2024");
        login.cbAgreement.performClick();
        assertTrue(login.cbAgreement.isChecked());
        save(login.getWindow(), "login-filled");
        login.tvLogin.performClick();
        waitFor(login::isFinishing);
        assertEquals("登录成功,+5积分", ShadowToast.getTextOfLatestToast());
        // The stored token must now belong to the seed user, id 10001.
        assertEquals(10001, server.store().userForToken(TokenStore.getTokenStore().getToken()).id);

        MainActivity main = screens.open(MainActivity.class, next(login, MainActivity.class));
        // The home fragment is looked up by its class name as tag; the shot waits until its hot
        // courses have loaded.
        HostFragment home = (HostFragment) main.getSupportFragmentManager().findFragmentByTag(HostFragment.class.getName());
        waitFor(() -> home.rvHotCourse.getAdapter().getItemCount() > 0);
        save(main.getWindow(), "main");
        // Once a day the home tab offers the user a package they don't own.
        waitFor(() -> StartTest.dialogWith(R.id.iv_recommend) != null);
        // Looked up again so that the dialog's own window is drawn.
        save(StartTest.dialogWith(R.id.iv_recommend).getWindow(), "main-recommended-package");
    }
}
