/*
 * Sets up process-wide services when the application starts. It installs multidex, initializes
 * mobile ads and starts a background lookup of the push token. It then builds the single Retrofit
 * ApiService that other components reach through getApiService. Both getters return null until
 * onCreate has run.
 */
package callevan;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.zalderel.R;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import utills.PreferenceUtils;

public class EHealthCareApp extends MultiDexApplication {

    private String LOGTAG = EHealthCareApp.class.getName();
    /**
     * Assigned to the application itself in onCreate, so it is null before that point.
     */
    Context mContext;
    ApiService mApiService;

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        MobileAds.initialize(this, getResources().getString(R.string.ad_mob_app_id));
        mContext = this;
        // The token lookup runs off the main thread so onCreate returns without waiting for
        // Firebase. This outer thread only starts the inner one.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // If a token was stored on an earlier run, it is non-empty, so the loop is
                        // skipped and nothing is fetched.
                        String GCMRegId = PreferenceUtils.getDeviceGcmId(getAppContext());
                        // keep asking until a push token is available, then store it
                        while (TextUtils.isEmpty(GCMRegId)) {
                            try {
                                // getToken can return null until Firebase has a token, and any
                                // exception is swallowed, so the loop simply tries again.
                                GCMRegId = FirebaseInstanceId.getInstance().getToken();
                            } catch (Exception exp) {
                            }
                            // Whatever came back, null included, is stored. The loop ends only
                            // once a non-empty token has been saved.
                            PreferenceUtils.setDeviceGcmId(getAppContext(), GCMRegId);
                        }
                    }
                });
                t.start();
            }
        });
        t.start();
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        // Connects must succeed within 60 seconds, while reads and writes may take up to 10
        // minutes each.
        httpBuilder.connectTimeout(60, TimeUnit.SECONDS);
        httpBuilder.readTimeout(10, TimeUnit.MINUTES);
        httpBuilder.writeTimeout(10, TimeUnit.MINUTES);
        httpBuilder.retryOnConnectionFailure(true);
        // Every request sent through this client passes through CustomInterceptor.
        httpBuilder.addInterceptor(new CustomInterceptor(""));
        OkHttpClient okHttpClient = httpBuilder.build();
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl("https://api.records-backend.example:7612/").addConverterFactory(GsonConverterFactory.create()).build();
        // Created once per process; every caller of getApiService shares this instance and its
        // OkHttp client.
        mApiService = retrofit.create(ApiService.class);
    }


    public Context getAppContext() {

        return mContext;
    }

    public ApiService getApiService() {

        return mApiService;
    }
}
