/*
 * Tells Hilt how to build the app-wide objects: the Room database and its DAO, the Retrofit APIs,
 * and the repositories built on them. Most are singletons, built once and shared, so both
 * repositories receive the same DAO instance.
 */
package com.priveno.unitedwalls.di

import android.app.WallpaperManager
import android.content.Context
import androidx.room.Room
import com.priveno.unitedwalls.data.UnitedWallsDatabase
import com.priveno.unitedwalls.data.UnitedWallsDatabaseDao
import com.priveno.unitedwalls.network.CategoryApi
import com.priveno.unitedwalls.network.WallsApi
import com.priveno.unitedwalls.repository.CategoryRepository
import com.priveno.unitedwalls.repository.WallsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Opens the database named united_walls_db in the app's storage; Room opens the file on first
     * use.
     */
    @Singleton
    @Provides
    fun provideRepoDB(@ApplicationContext context: Context): UnitedWallsDatabase =
        Room.databaseBuilder(context, UnitedWallsDatabase::class.java, "united_walls_db").build()

    @Singleton
    @Provides
    fun provideRepoDBDao(unitedWallsDatabase: UnitedWallsDatabase): UnitedWallsDatabaseDao =
        unitedWallsDatabase.unitedWallsDao()

    /**
     * Each API provider builds its own Retrofit from the same settings, once per API because both
     * are singletons. The base address is read from the system property at that moment, and
     * Retrofit rejects it unless it ends in a slash.
     */
    @Singleton
    @Provides
    fun providesCategoriesApi(): CategoryApi = retrofit().create(CategoryApi::class.java)

    @Singleton
    @Provides
    fun providesWallpapersApi(): WallsApi = retrofit().create(WallsApi::class.java)

    @Singleton
    @Provides
    fun providesCategoriesRepository(api: CategoryApi, dao: UnitedWallsDatabaseDao): CategoryRepository =
        CategoryRepository(api, dao)

    @Singleton
    @Provides
    fun providesWallpapersRepository(api: WallsApi, dao: UnitedWallsDatabaseDao): WallsRepository =
        WallsRepository(api, dao)

    /**
     * Unscoped, so every injection calls WallpaperManager.getInstance again.
     */
    @Provides
    fun provideWallpaperManager(@ApplicationContext context: Context): WallpaperManager =
        WallpaperManager.getInstance(context)

    /** The web API's address is a setting: the system property "unitedwalls.api". */
    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("unitedwalls.api", "http://localhost:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
