package com.brivofen.kuka.data.source.http;

import android.os.Handler;
import android.os.Looper;

import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.SpUtil;

import me.goldze.mvvmhabit.utils.Utils;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client: the backend at the base_url setting, the stored token in a header of
 * every request, answers delivered on the main thread.
 */
public class RetrofitClient {
    private static ApiService api;

    public static ApiService getApi() {
        if (api == null) {
            Handler main = new Handler(Looper.getMainLooper());
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", SpUtil.readString("token", "")).build()))
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(Utils.getContext().getString(R.string.base_url))
                    .client(client)
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }
}
