package com.jalvolia.mobilebase.client.filechooser

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.jalvolia.mobilebase.client.listener.OnShowFileChooserListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Handles file chooser requests from a webview by taking a photo with the camera app, asking for
 * the camera permission first when it isn't granted yet.
 */
class RequestCameraOnShowFileChooserListener(
    private val activity: FragmentActivity,
) : OnShowFileChooserListener {

    /**
     * Companion object contains the [TAG] string constant
     */
    companion object {
        const val TAG = "CameraOrFileChooserListener"
    }

    /**
     * Callback of the pending file chooser request
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Uri of the last photo file handed to the camera app
     */
    private var cameraPhotoPath: Uri? = null

    /**
     * Activity Result Lifecycle listener for requesting Camera Permissions
     *
     * When initial Camera usage is initiated, it's necessary to request local camera permissions,
     * if those aren't already configured.
     *
     * on a permission result of granted, this method will launch the camera app. Otherwise,
     * passes a `null` argument to the `filePathCallback`.
     *
     * @see filePathCallback
     * @see launcher
     */
    private val cameraPermissionsLauncher = activity.registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
    ) { isGranted -> if (isGranted) launchCamera() else triggerFilePathCallback(null) }

    /**
     * Activity result listener for the camera intent.
     *
     * On [Activity.RESULT_OK] the generated [Uri]s are passed to the [filePathCallback], otherwise
     * `null` is passed. Nothing happens when no callback is pending.
     */
    private val launcher = activity.registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (filePathCallback == null) return@registerForActivityResult
        triggerFilePathCallback(if (result.resultCode == Activity.RESULT_OK) generateUri(result.data) else null)
    }

    /**
     * `override` of the `show file chooser` method, meant to hook into the web chrome client to
     * hook into triggered HTML controls related to Camera and File attaching functionality
     *
     * This first checks if a pre-existing [filePathCallback] method exists in an incomplete state,
     * and will result in nullifying the prior callback if present.
     *
     * stores the current [filePathCallback] and then launches the camera, or requests the camera
     * permission when it isn't granted yet.
     *
     * @param webView ignored, present for method override
     * @param filePathCallback [ValueCallback] with a [Array] of type [Uri] value that receives the
     * result of the camera request.
     * @param fileChooserParams ignored, present for method override
     *
     * @return `true` always
     * @see launcher
     * @see filePathCallback
     */
    override fun showFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        // reset current callback if it happens to exist
        this.filePathCallback?.let { triggerFilePathCallback(null) }

        // Stored before anything is launched, so both the permission result and the camera result
        // can complete it.
        this.filePathCallback = filePathCallback
        // If the permission is denied, the permission launcher completes the callback with null.
        if (cameraPermissionGranted(activity)) launchCamera() else cameraPermissionsLauncher.launch(
            Manifest.permission.CAMERA
        )
        // True tells the WebView that this handler owns the request and will invoke the callback
        // itself.
        return true
    }

    private fun launchCamera() {
        // Without a camera app or an image file there is nothing to launch: the chooser gets no file.
        createTakePictureIntent()?.let { launcher.launch(it) } ?: triggerFilePathCallback(null)
    }

    private fun cameraPermissionGranted(context: Context) = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Builds the [MediaStore.ACTION_IMAGE_CAPTURE] intent.
     *
     * Creates the image file and grants every activity that can handle the intent
     * [Intent.FLAG_GRANT_READ_URI_PERMISSION] and [Intent.FLAG_GRANT_WRITE_URI_PERMISSION] on it.
     * The file [Uri] is stored in [cameraPhotoPath] and put in the intent as
     * [MediaStore.EXTRA_OUTPUT]. If creating the image file fails, an error is logged.
     *
     * @return the [Intent], or `null` if no activity resolves it or the image file can't be
     * created.
     */
    private fun createTakePictureIntent(): Intent? =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).takeIf { intent ->
            intent.resolveActivity(activity.packageManager) != null
        }?.let { intent ->
            try {
                // The image file is created before its Uri is built.
                createImageFile().also {
                    intent.putExtra("PhotoPath", cameraPhotoPath)
                }
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Log.e(TAG, "Failed create image", ex)
                // A failed file creation makes the whole chain null, so no intent is returned.
                null
            }?.let { photoFile ->
                activity.applicationInfo.targetSdkVersion.takeIf { apiVersion ->
                    apiVersion > Build.VERSION_CODES.M
                }?.let {
                    // For a target SDK above M (23), the file is shared as a FileProvider content
                    // Uri, since file Uris sent to other apps fail from API 24. The authority is
                    // the package name plus ".mobilebase.provider", e.g. "a.b" gives
                    // "a.b.mobilebase.provider".
                    FileProvider.getUriForFile(
                        activity,
                        activity.applicationContext.packageName + ".mobilebase.provider",
                        photoFile
                    )
                } ?: Uri.fromFile(photoFile)
            }?.let { photoURI ->
                // Read and write access to the Uri is granted to every package whose activity can
                // handle the capture intent.
                activity.packageManager.queryIntentActivities(
                    intent, PackageManager.MATCH_DEFAULT_ONLY
                ).forEach { info ->
                    activity.grantUriPermission(
                        info.activityInfo.packageName,
                        photoURI,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
                cameraPhotoPath = photoURI
                // With EXTRA_OUTPUT set, camera apps write the photo to this Uri and often return
                // no data, which is why generateUri falls back to cameraPhotoPath.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                intent
            }
        }

    /**
     * The name is "img_", a yyyyMMdd_HHmmss timestamp and the random suffix from createTempFile,
     * ending in ".jpg" in the app's files directory.
     */
    private fun createImageFile(): File = File.createTempFile(
        "img_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}_", ".jpg", activity.filesDir
    )

    /**
     * Provides the [android.webkit.WebView] compliant [Uri] results for the [ValueCallback].
     *
     * @param intent data of the camera activity result.
     * @return [Array] with the [Uri] parsed from [Intent.getDataString] when present. Otherwise
     * the [cameraPhotoPath], or `null` when that is `null` too.
     *
     * @see filePathCallback
     */
    private fun generateUri(intent: Intent?): Array<Uri>? = (intent?.dataString?.let {
        // A Uri returned by the camera app takes precedence over cameraPhotoPath.
        arrayOf(Uri.parse(it))
    }) ?: cameraPhotoPath?.let { arrayOf(it) }

    /**
     * Completes the pending [filePathCallback], if there is one, with the given [results] and
     * clears it.
     *
     * @param results array of [Uri] results
     *
     * @see filePathCallback
     * @see ValueCallback.onReceiveValue
     */
    private fun triggerFilePathCallback(results: Array<Uri>?) {
        // Clearing after the call keeps a late camera result from invoking the same callback
        // twice.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }
}
