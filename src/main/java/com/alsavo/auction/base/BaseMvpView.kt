/*
 * Default UI helpers for Moxy MVP views that are implemented by an activity or a fragment. Most
 * defaults first find the host activity by checking whether the implementer is an Activity or a
 * Fragment. They do nothing when it is neither, or when a fragment has no activity. Image viewing
 * asks for storage permissions, loads the image with Glide, saves the bitmap through
 * CapturePhotoUtils and launches a viewer, calling the implementer's startLoading and stopLoading
 * around the load. Messages go out as Toasts or Alerter banners, and the finish helpers close the
 * host activity, optionally with a result code.
 */
package com.alsavo.auction.base

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alsavo.auction.App
import com.alsavo.auction.CapturePhotoUtils
import com.alsavo.auction.R
import com.alsavo.auction.utils.ResourceUtil
import com.alsavo.auction.view.create._getName
import com.alsavo.auction.view.create._getNameFromUrl
import com.alsavo.auth.AuthorizationManager
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import com.tapadoo.alerter.Alerter
import moxy.MvpView
import timber.log.Timber

/**
 * Implementers must supply initViews, initListeners, the alertRemove and message-based
 * alertDisconnected variants, startLoading, stopLoading and argLoad; every other member has a
 * default body.
 */
interface BaseMvpView : MvpView {

    /**
     * Empty default, so views without a bottom bar need not override it.
     */
    fun initBottomBar() {
    }

    fun initViews()

    fun initListeners()

    /**
     * The text comes from App.context, but toast still needs an Activity or Fragment implementer
     * to show anything.
     */
    fun toastIsDevelop(): Unit = toast(App.context.getString(R.string.toast_function_in_development))

    fun toastIsDisabled(): Unit = toast(App.context.getString(R.string.toast_function_disabled))

    fun toastScreenIsDisabled(): Unit =
        toast(App.context.getString(R.string.toast_screen_temporarily_disabled))

    /**
     * A detached fragment's activity is null, so the toast is skipped instead of being shown
     * without a context.
     */
    fun toast(string: String) {
        val activity = when (this) {
            is Activity -> this
            is Fragment -> this.activity
            else -> null
        }

        activity?.let { Toast.makeText(it, string, Toast.LENGTH_SHORT).show() }
    }

    /**
     * id is a string resource id that Toast.makeText resolves against the host activity.
     */
    fun toast(id: Int) {
        val activity = when (this) {
            is Activity -> this
            is Fragment -> this.activity
            else -> null
        }

        activity?.let { Toast.makeText(it, id, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Permissions are requested with request code 1. A denial does nothing visible, and any
     * exception thrown while building or sending the request is logged through Timber and
     * swallowed.
     */
    fun gotoShowImage(activity: FragmentActivity, uri: Uri) {
        try {
            AskPermission.Builder(activity)
                .setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .setCallback(object : PermissionCallback {
                    override fun onPermissionsGranted(requestCode: Int) {
                        // The SimpleTarget receives the decoded drawable instead of drawing it
                        // into a view, and Glide.with(activity) ties the request to that
                        // activity's lifecycle.
                        Glide.with(activity).load(uri).into(object : SimpleTarget<Drawable>() {
                            override fun onLoadStarted(placeholder: Drawable?) {
                                super.onLoadStarted(placeholder)
                                // This startLoading is paired with stopLoading in both the failure
                                // and the ready callbacks, so the indicator is cleared on either
                                // outcome.
                                startLoading()
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                stopLoading()
                            }

                            // Saves the image to the gallery and opens it in Google Photos
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // The display name comes from the Uri through _getName, and the
                                // last argument is an empty description; the returned location is
                                // parsed back into a Uri for the viewer intent.
                                val path = CapturePhotoUtils.insertImage(
                                    activity.contentResolver,
                                    ResourceUtil.drawableToBitmap(resource),
                                    uri._getName(),
                                    ""
                                )
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(Uri.parse(path), "image/*")
                                // setPackage limits the intent to that one app. If the app is
                                // missing, startActivity throws ActivityNotFoundException, which
                                // is logged, and the flow goes on.
                                intent.setPackage("com.google.android.apps.photos")
                                try {
                                    activity.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    Timber.e(e)
                                }
                                // Loading is stopped only after the viewer launch has been attempted.
                                stopLoading()
                            }
                        })
                    }

                    override fun onPermissionsDenied(requestCode: Int) {}
                })
                .request(1)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Same flow as the Uri overload, but Glide loads from the string, and the saved name comes
     * from _getNameFromUrl.
     */
    fun gotoShowImage(activity: FragmentActivity, path: String) {
        try {
            AskPermission.Builder(activity)
                .setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .setCallback(object : PermissionCallback {
                    override fun onPermissionsGranted(requestCode: Int) {
                        Glide.with(activity).load(path).into(object : SimpleTarget<Drawable>() {
                            override fun onLoadStarted(placeholder: Drawable?) {
                                super.onLoadStarted(placeholder)
                                startLoading()
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                stopLoading()
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // Logs the source path at info level under a generic tag.
                                Log.i("TAG", "path: $path")
                                val imagePath = CapturePhotoUtils.insertImage(
                                    activity.contentResolver,
                                    ResourceUtil.drawableToBitmap(resource),
                                    path._getNameFromUrl(),
                                    ""
                                )
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(Uri.parse(imagePath), "image/*")
                                intent.setPackage("com.google.android.apps.photos")
                                try {
                                    activity.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    Timber.e(e)
                                }
                                // stopLoading runs after the launch attempt, whether or not a
                                // viewer was found.
                                stopLoading()
                            }
                        })
                    }

                    override fun onPermissionsDenied(requestCode: Int) {}
                })
                .request(1)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun alertRemove(msg: String, unit: () -> Unit)

    fun alertDisconnected(id: Int, unit: () -> Unit)

    fun alertDisconnected(msg: String, unit: () -> Unit)

    /**
     * This overload ignores unit and only shows the in-development toast.
     */
    fun alertDisconnected(unit: () -> Unit): Unit = toastIsDevelop()

    fun startLoading()

    fun stopLoading()

    /**
     * Only AppCompatActivity hosts qualify. For a fragment, the host activity is cast to
     * AppCompatActivity before re-sign-in is handed to AuthorizationManager.
     */
    fun gotoResignIn() {
        val activity = when (this) {
            is AppCompatActivity -> this
            is Fragment -> this.activity as AppCompatActivity
            else -> null
        }

        activity?.let {
            AuthorizationManager.getInstance()
                .startResignInActivity(activity)
        }
    }

    /**
     * The caller supplies the start function, so this method only resolves the host activity and
     * forwards theme and language to it; nothing runs for other implementers.
     */
    fun startSignInActivity(
        start: (AppCompatActivity, theme: Int, language: String) -> Unit,
        theme: Int,
        language: String
    ) {
        val activity = when (this) {
            is AppCompatActivity -> this
            is Fragment -> this.activity as AppCompatActivity
            else -> null
        }

        activity?.let {
            start(activity, theme, language)
        }
    }

    fun argLoad()

    /**
     * The string is inserted into the error_load format resource, and the result is shown as a
     * short toast.
     */
    fun errorLoad(string: String) {
        val activity = when (this) {
            is Activity -> this
            is Fragment -> this.activity
            else -> null
        }

        activity?.let {
            val message = activity.getString(R.string.error_load, string)
            toast(message)
        }
    }

    fun errorLoad(id: Int) {
        val activity = when (this) {
            is Activity -> this
            is Fragment -> this.activity
            else -> null
        }

        activity?.let {
            // The resource text is lowercased with the default locale before being placed inside
            // error_load, so it reads as part of the sentence.
            val message = activity.getString(id).toLowerCase()
            toast(activity.getString(R.string.error_load, message))
        }

    }

    /**
     * Sets RESULT_OK on the host activity before finishing, so a caller waiting for a result sees
     * success.
     */
    fun finishWithSuccess() {
        finishActivityWithCode(Activity.RESULT_OK)
    }

    /**
     * For a fragment, only its host activity is finished. Implementers that are neither Activity
     * nor Fragment fall through with no effect.
     */
    fun finishActivity() {
        when (this) {
            is Activity -> finish()
            is Fragment -> activity?.finish()
        }
    }

    fun finishActivityWithCode(code: Int) {
        when (this) {
            is Activity -> {
                // setResult must come before finish so the code is delivered to the caller.
                setResult(code)
                finish()
            }
            is Fragment -> {
                activity?.setResult(code)
                activity?.finish()
            }
        }
    }

    /**
     * Each null argument picks a default: no title, a background from the theme attribute
     * colorMessageNormal, and a duration from the base_alerter_duration integer resource.
     */
    fun showMessage(
        message: String,
        title: String? = null,
        color: Int? = null,
        duration: Int? = null
    ) {
        val activity = when (this) {
            is Activity -> this
            is Fragment -> this.activity
            else -> null
        } ?: return
        val alerter =
            Alerter.create(activity)
        alerter.setText(message)
        title?.let {
            alerter.setTitle(it)
        }
        // color is already a colour int, so setBackgroundColorInt is used. The theme fallback
        // resolves the attribute with resolveRefs true and yields a resource id, so that branch
        // uses setBackgroundColorRes instead.
        color?.let {
            alerter.setBackgroundColorInt(it)
        } ?: run {
            val typedValue = TypedValue()
            activity.theme.resolveAttribute(R.attr.colorMessageNormal, typedValue, true)
            alerter.setBackgroundColorRes(typedValue.resourceId)
        }
        duration?.let {
            alerter.setDuration(it.toLong())
        } ?: kotlin.run {
            // The integer resource is widened to Long because setDuration takes a Long.
            alerter.setDuration(activity.resources.getInteger(R.integer.base_alerter_duration).toLong())
        }
        alerter.show()
    }


    /**
     * Passes the error title and the colorMessageError colour and leaves duration null, so
     * showMessage applies the default resource duration.
     */
    fun showSomethingHappenedWrongMessage() {
        val activity = when (this) {
            is Activity -> this
            is Fragment -> this.activity
            else -> null
        } ?: return
        showMessage(
            activity.getString(R.string.something_happened_wrong),
            activity.getString(R.string.error), ContextCompat.getColor(
                activity,
                R.color.colorMessageError
            )
        )
    }

}
