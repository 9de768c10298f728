/*
 * Creates one shared Retrofit client when the class loads and routes its calls through RxJava. An
 * interceptor adds three fixed headers to every request, and Retrofit is built with a Gson
 * converter and an RxJava adapter. The static instance builds the ApiService proxy from that
 * client. getApiObservable moves a call onto the io scheduler, delivers it on the main thread and
 * turns each HttpResponse into its data or an error.
 */
package com.fenvira.huigou.api;

import android.util.Log;

import com.fenvira.huigou.api.response.HttpResponse;
import com.fenvira.huigou.utils.JsonHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiEngine {

    private ApiService mApiService;

    private static ApiEngine mApiEngine;
    private static final OkHttpClient.Builder mHttpClientBuilder = new OkHttpClient.Builder();
    private static Retrofit retrofit;

    private static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request.Builder requestBuilder = chain.request().newBuilder();


            // addHeader appends, so a header of the same name already on the request is kept and
            // this value is sent alongside it.
            requestBuilder.addHeader("Authtion", "YOUR_AUTH_TOKEN");
            requestBuilder.addHeader("Handsome", "211");
            requestBuilder.addHeader("random", "123456");
            return chain.proceed(requestBuilder.build());
        }

    };

    static {
        // Only the connect timeout is set, to 60 seconds; the read and write timeouts keep
        // OkHttp's defaults.
        mHttpClientBuilder.connectTimeout(60 * 1, TimeUnit.SECONDS).addInterceptor(interceptor);
        OkHttpClient client = mHttpClientBuilder.build();
        // The huigou.api system property overrides the default base URL. Retrofit throws if the
        // base URL does not end in a slash, and the relative ApiService paths depend on that
        // slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("huigou.api", "http://203.0.113.10:3741/Api.php/"))
                .addConverterFactory(GsonConverterFactory.create(JsonHelper.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                //加入OKHttp
                .client(client)
                .build();
        // This line must follow the retrofit assignment, because the constructor calls
        // retrofit.create.
        mApiEngine = new ApiEngine();
    }

    public ApiEngine() {
        mApiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return mApiService;
    }

    public static ApiEngine getInstance() {
        return mApiEngine;
    }

    public <R> Observable getApiObservable(Observable<? extends HttpResponse> observable) {

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<HttpResponse, Observable<?>>() {
                    @Override
                    public Observable<?> call(HttpResponse httpResponse) {
                        Log.e("测试",httpResponse.getStatus()+"------------");
                        // The status is compared as text, so a status that prints as 1 yields the
                        // data. Any other value, even null, becomes an error that carries the
                        // server message.
                        if((httpResponse.getStatus()+"").equals("1")) {
                            return Observable.just(httpResponse.getData());
                        }else{
                            return Observable.error(new Throwable(httpResponse.getMessage()));
                        }


                    }
                });//使用flatMap剥离外包，直接返回数据
    }
}
