/*
 * Builds the app's network stack by hand, through the same generated factories and module methods
 * the Dagger graph uses. It then calls the api facade against a StubApiServer that is started
 * before each test and stopped after it. facade(baseUrl) builds the preferences, the OkHttp client
 * with its interceptors, Retrofit and the network service anew on every call. That lets a test
 * point one facade at a port with no listener. Results are read by blocking on the Rx streams and
 * checked with the response and throwable error mappers.
 */
package com.zalsanix.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.provider.Settings;

import com.zalsanix.android.R;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.api.ApiServiceFactory;
import com.zalsanix.android.app.App;
import com.zalsanix.android.app.preferences.PreferencesModule_ProvidePreferencesFactory;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.preferences.SharedPreferencesStoreFactory;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.BaseModel;
import com.zalsanix.android.servermodel.BaseSearchModel;
import com.zalsanix.android.servermodel.SearchModel;
import com.zalsanix.android.servermodel.LoginModel;
import com.zalsanix.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Response;

/** The api.ApiService facade wired as the Dagger graph wires it, against the stub API server. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    /**
     * One stub server per test instance.
     */
    private final StubApiServer server = new StubApiServer();

    @Before
    public void startServer() throws Exception {
        // A device has an Android id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ApiService facade(String baseUrl) {
        App app = (App) RuntimeEnvironment.getApplication();
        // The preferences come from the same provider the app's graph uses, so the base URL is
        // written where the store reads it.
        SharedPreferences shared = PreferencesModule_ProvidePreferencesFactory.providePreferences(app);
        PreferenceStore preferences = SharedPreferencesStoreFactory.create(() -> shared).createPreferenceStore();
        // Set before provideRetrofit is handed these preferences.
        preferences.setBaseUrl(baseUrl);
        // The auth interceptor reads the same preference store the base URL was written to.
        OkHttpClient client = OkHttpModule.provideOkHttpClient(OkHttpModule.provideCache(app),
                new OfflineCacheInterceptor(app), OkHttpModule.provideCacheControlInterceptor(),
                OkHttpModule.provideLoggingInterceptor(), AuthInterceptorFactory.create(() -> preferences).get());
        com.zalsanix.android.network.ApiService service = ApiModule.provideApiService(
                ApiModule.provideRetrofit(client, ApiModule.provideMoshi(), new SchedulerModule(), preferences));
        // The api facade wraps the network service through its generated factory.
        return ApiServiceFactory.create(() -> service).get();
    }

    @Test
    public void artistPagesEndWhereTheTcHeaderSaysSo() {
        ApiService api = facade(server.baseUrl());
        // With 2 as the second argument, the first answer holds two artists and a tc header of
        // "true".
        Response<BaseModel<List<ArtistModel>>> first = api.getArtistList(1, 2).blockingFirst();
        assertEquals(2, first.body().data().size());
        // parseBoolean returns false for a missing header, so this line also fails if the stub
        // omits tc.
        assertTrue(Boolean.parseBoolean(first.headers().get("tc")));
        Response<BaseModel<List<ArtistModel>>> last = api.getArtistList(1, 30).blockingFirst();
        // With 30, the tc header is not "true", marking the last page.
        assertFalse(Boolean.parseBoolean(last.headers().get("tc")));
    }

    @Test
    public void searchFindsByQueryAndCarriesItsId() {
        ApiService api = facade(server.baseUrl());
        BaseSearchModel<List<SearchModel>> answer = api.searchAll("all", "a", 1).blockingFirst().body();
        assertFalse(answer.data().isEmpty());
        // sid is the search id the answer carries, and it must not be empty.
        assertFalse(answer.sid().isEmpty());
        // A query that matches nothing still returns groups, each with null or empty tracks.
        for (SearchModel group : api.searchAll("all", "no-such-thing", 1).blockingFirst().body().data()) {
            assertTrue(group.tracks() == null || group.tracks().isEmpty());
        }
    }

    @Test
    public void loginRefusesAWrongTokenAndAcceptsARightOne() {
        ApiService api = facade(server.baseUrl());
        Response<BaseModel<LoginModel>> wrong = api.login("not-a-token", "x").blockingGet();
        assertFalse(wrong.isSuccessful());
        // A refused login maps to the unauthorised message resource.
        assertEquals(R.string.error_unAuthorized, ResponseErrorMapper.getResponseErrorRes(wrong));
        // The stub accepts "token-user-1"; the successful answer carries a non-empty session
        // token.
        Response<BaseModel<LoginModel>> right = api.login("token-user-1", "Ava").blockingGet();
        assertTrue(right.isSuccessful());
        assertFalse(right.body().data().token().isEmpty());
    }

    @Test
    public void errorsMapToTheirMessages() throws Exception {
        Response<?> missing = facade(server.baseUrl()).getArtist(99999).blockingFirst();
        // An unknown artist id, 99999, maps to the wrong-input message.
        assertEquals(R.string.error_wrong_input_data, ResponseErrorMapper.getResponseErrorRes(missing));

        int closedPort;
        // Port 0 lets the system pick a free port. Closing the socket leaves nothing listening
        // there, so the later connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // test() subscribes and awaitDone waits up to 10 s; get(0) throws if the stream ended
        // without an error.
        Throwable refused = facade("http://127.0.0.1:" + closedPort + "/").getTrends().test()
                .awaitDone(10, TimeUnit.SECONDS).errors().get(0);
        // A refused connection maps to the connection-error message.
        assertEquals(R.string.connection_error, ThrowableErrorMapper.getErrorStringRes(refused));
    }
}
