package com.valrira.dhjy.testing;

import android.os.Looper;

import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.stubserver.Api;
import com.valrira.dhjy.stubserver.Store;
import com.valrira.dhjy.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * JUnit rule: the stand-in server in-process on a free port, with a fresh state for each test,
 * and the app pointed at it (dhjy.api.address, ConstantData.MAIN_ADDRESS and, for its fixed
 * pictures, dhjy.assets.address).
 * Use: {@code @Rule public StandInServer server = new StandInServer();}
 */
public class StandInServer extends ExternalResource {

    private static final String ADDRESS_PROPERTY = "dhjy.api.address";
    private static final String ASSETS_PROPERTY = "dhjy.assets.address";

    private StubServer server;
    private String oldProperty;
    private String oldAssets;
    private String oldAddress;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start("127.0.0.1", 0);
        oldProperty = System.getProperty(ADDRESS_PROPERTY);
        oldAssets = System.getProperty(ASSETS_PROPERTY);
        oldAddress = ConstantData.MAIN_ADDRESS;
        System.setProperty(ADDRESS_PROPERTY, server.address());
        System.setProperty(ASSETS_PROPERTY, server.address());
        ConstantData.MAIN_ADDRESS = server.address();
    }

    @Override
    protected void after() {
        try {
            settle();
        } finally {
            server.stop();
            restore(ADDRESS_PROPERTY, oldProperty);
            restore(ASSETS_PROPERTY, oldAssets);
            ConstantData.MAIN_ADDRESS = oldAddress;
        }
    }

    /**
     * Runs the main looper until the app has no call in flight and nothing left to run, so that
     * every answer of this test is handled within it and none reaches the next test.
     */
    public static void settle() {
        Retrofit retrofit = ReflectionHelpers.getField(Proxy.getInvocationHandler(RetrofitClient.getAPIService()), "this$0");
        Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static void restore(String property, String value) {
        if (value == null) {
            System.clearProperty(property);
        } else {
            System.setProperty(property, value);
        }
    }

    /** The shared state: users, tokens, SMS codes (lastSms), the credits ledger, the clock. */
    public Store store() {
        return server.store();
    }

    /** An area's running module, to read or set up its state. */
    public <T extends Api> T api(Class<T> type) {
        return server.api(type);
    }

    public String address() {
        return server.address();
    }

    /**
     * Runs the main looper (where Retrofit delivers its callbacks) until the condition holds;
     * fails after 10 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the stand-in server's answer");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
