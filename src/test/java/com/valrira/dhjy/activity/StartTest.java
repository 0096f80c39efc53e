/*
 * Checks the launcher's routing and the main screen's frame: the splash opens the main screen or
 * the login depending on whether the server accepts the stored token, tabs switch the shown
 * fragment, the login tip shows once a day and back must be pressed twice to leave. Its static
 * helpers (open, closeOpened, dialogWith, logIn, assertStarted) are reused by other test classes.
 * Every activity started through open goes into one static list, which closeOpened destroys and
 * empties after each test so fragments from one test stop reacting in the next.
 */
package com.valrira.dhjy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.fragment.HostFragment;
import com.valrira.dhjy.fragment.MallFragment;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;
import com.valrira.dhjy.utils.cache.CacheUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

/** The launcher and the main screen's frame. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Static so helpers called from other test classes register here too; it holds the controller
     * of every open call until closeOpened runs.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts an activity with its extras; closeAll() ends it, so its fragments stop listening. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        OPENED.add(controller);
        return controller.setup().get();
    }

    @After
    public void closeAll() {
        closeOpened();
    }

    static void closeOpened() {
        for (ActivityController<?> controller : OPENED) {
            // Each activity is destroyed in the order it was opened; clearing afterwards keeps a
            // later test from destroying the same controllers again.
            controller.destroy();
        }
        OPENED.clear();
    }

    /** The shown dialog that holds the view (the login tip, a custom dialog...). */
    static Dialog dialogWith(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in the shown-dialog list, so isShowing keeps a closed one
            // from matching; the first match wins, and null means none is up.
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    /** Logs the seeded user in on the server and in the app; returns the user. */
    static User logIn(StandInServer server) {
        User user = server.store().userByPhone("13800000001");
        // The token is issued by the server for this user, so the app's requests are accepted as
        // that user's.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.store().issueToken(user), ""));
        return user;
    }

    private static Intent launch() {
        SplashActivity splash = open(SplashActivity.class, null);
        // The splash decides asynchronously; once it is finishing, its next started intent is the
        // screen it chose.
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aTokenTheServerAcceptsOpensTheMainScreenWithTheStreak() {
        // The guide is marked as seen so the launch checked below goes past it.
        CacheUtils.putBoolean(RuntimeEnvironment.getApplication(), "GUIDE_SHOWN", true);
        User user = logIn(server);
        // Login days for yesterday and today make a streak of 2, which arrives as the "days"
        // extra.
        user.loginDays.add(server.store().today() - 1);
        user.loginDays.add(server.store().today());
        Intent main = launch();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("SplashActivity", main.getStringExtra("from"));
        assertEquals(0, main.getIntExtra("loginCode", -1));
        assertEquals(2, main.getIntExtra("days", 0));

        // A token the server no longer knows leads to the login.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("gone", ""));
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void theTabsSwitchTheShownFragment() {
        MainActivity main = open(MainActivity.class, null);
        HostFragment host = (HostFragment) main.getSupportFragmentManager().findFragmentByTag(HostFragment.class.getName());
        assertFalse(host.isHidden());
        assertTrue(main.llHost.isSelected());
        main.llOrbit.performClick();
        // Fragment switches are committed asynchronously; running the pending transactions makes
        // the hide and show visible to the checks below.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(host.isHidden());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(MallFragment.class.getName()).isHidden());
        assertTrue(main.llOrbit.isSelected());
        assertFalse(main.llHost.isSelected());
    }

    @Test
    public void theLoginTipShowsOnceADayAndBackTwiceLeaves() {
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("from", "SplashActivity").putExtra("loginCode", 0).putExtra("days", 3).putExtra("credits", 5);
        MainActivity main = open(MainActivity.class, fromSplash);
        Dialog tip = dialogWith(R.id.tv_days);
        assertEquals("3", ((TextView) tip.findViewById(R.id.tv_days)).getText().toString());
        assertEquals("5", ((TextView) tip.findViewById(R.id.tv_cridits)).getText().toString());
        tip.dismiss();
        // A second main screen with the same splash extras on the same day shows no tip, which is
        // the once-a-day rule.
        open(MainActivity.class, fromSplash);
        assertNull(dialogWith(R.id.tv_days));

        // The first back press only warns with a toast; the second, right after it, finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    static void assertStarted(Activity from, Class<?> type) {
        // Takes the next started intent off the queue, so consecutive calls check consecutive
        // starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
    }
}
