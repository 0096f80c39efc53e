package com.valrira.dhjy.activity;

import android.app.Activity;
import android.content.Intent;

import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * JUnit rule of the "mine", works and wallet tests: opens screens and destroys them after the test
 * (so their fragments stop listening for logins), and logs users in.
 */
public class Screens extends ExternalResource {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Logs the user of the phone in (a new account for an unknown phone); returns the user. */
    public static User logIn(StandInServer server, String phone) {
        User user = server.store().userByPhone(phone);
        if (user == null) {
            user = server.store().addUser(phone);
        }
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.store().issueToken(user), ""));
        return user;
    }

    /** ButterKnife drops a click until the looper runs its re-enabling; a test that ended first leaves it off. */
    @Override
    protected void before() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        opened.clear();
        TokenStore.getTokenStore().setRefreshTokenData(null);
    }
}
