package app.network

import android.content.Context
import com.mirofen.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the loan server's client: OkHttp with the app's interceptor (NetworkErrorInterceptor),
 * Gson, and the base URL from the app's loan_base_url setting. The DI graph calls these by hand.
 */
@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
object NetworkModule {

    /**
     * This is the one client for every call. An application interceptor runs once per call, even
     * across redirects and retries.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(interceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

    /** The context is the application's; its loan_base_url string is the server's address. */
    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.loan_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * Both APIs share this Retrofit's base URL and Gson converter. Retrofit rejects a base URL
     * without a trailing slash when it is built.
     */
    @Provides
    @Singleton
    fun provideLoanApi(retrofit: Retrofit): LoanApi = retrofit.create(LoanApi::class.java)

    @Provides
    @Singleton
    fun provideAppVersionApi(retrofit: Retrofit): AppVersionApi =
        retrofit.create(AppVersionApi::class.java)

    /**
     * The repository holds the same two singleton API instances that the graph hands out
     * elsewhere.
     */
    @Provides
    @Singleton
    fun provideApiRepository(api: LoanApi, authApi: AppVersionApi): ApiRepository =
        ApiRepository(api, authApi)
}
