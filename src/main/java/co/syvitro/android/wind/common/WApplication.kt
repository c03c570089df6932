/*
 * Base application that builds the Dagger graph at startup, injects its own executors, database
 * and user helper, and keeps process-wide state in static fields. Other classes, such as
 * ConfigManager, inject themselves through the stored component, so it exists only after onCreate
 * has run.
 */
package co.syvitro.android.wind.common

import android.app.Application
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.di.ApplicationComponent
import co.syvitro.android.wind.q.di.DaggerApplicationComponent
import co.syvitro.android.wind.q.di.NetworkModule
import co.syvitro.android.wind.q.di.StorageModule
import co.syvitro.android.wind.q.di.TrbNetworkModule
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.android.wind.q.util.helper.UserModule
import co.syvitro.opal.sdk.user.DefaultUserCallback

import javax.inject.Inject

abstract class WApplication : Application(), DefaultUserCallback {

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var database: WDatabase

    @Inject
    lateinit var userHelper: UserHelper

    companion object {
        /**
         * ConfigManager reads this to pick the stored and bundled config, and null selects the
         * free asset.
         */
        @JvmField
        var activeUser: User? = null

        @JvmField
        var language: String? = null

        @JvmStatic
        lateinit var applicationComponent: ApplicationComponent

        /**
         * Data binding picks this overload when app:srcCompat receives an Int resource id.
         */
        @BindingAdapter("app:srcCompat")
        @JvmStatic
        fun bindSrcCompat(imageView: ImageView, resId: Int) {
            imageView.setImageResource(resId)
        }

        /**
         * Data binding picks this overload for a Drawable value, and a null drawable clears the
         * image.
         */
        @BindingAdapter("app:srcCompat")
        @JvmStatic
        fun bindSrcCompat(imageView: AppCompatImageView, drawable: Drawable?) {
            imageView.setImageDrawable(drawable)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before inject so that anything pulling from the static component during
        // injection finds it set.
        applicationComponent = initializeComponent()
        applicationComponent.inject(this)
    }

    fun initializeComponent(): ApplicationComponent {
        return DaggerApplicationComponent.builder()
            .application(this)
            .trbNetworkModule(TrbNetworkModule)
            .networkModule(NetworkModule)
            .userModule(UserModule)
            .storageModule(StorageModule(this))
            .build()
    }
}
