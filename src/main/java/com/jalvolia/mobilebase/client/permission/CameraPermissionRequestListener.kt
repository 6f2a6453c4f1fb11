package com.jalvolia.mobilebase.client.permission

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.PermissionRequest

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.jalvolia.mobilebase.client.listener.OnPermissionRequestListener

/**
 * Only video capture is handled; any other resource in a request is neither granted nor denied
 * here.
 */
class CameraPermissionRequestListener(private val activity: FragmentActivity): OnPermissionRequestListener {
    private var cameraPermissionRequest: PermissionRequest? = null

    /**
     * Registered as a property initializer because AndroidX requires registering before the
     * activity is started, so construct this listener early.
     */
    private val cameraPermissionsLauncher: ActivityResultLauncher<String> =
    // The result received here is the future result that happens after interacting with the OS Permissions dialog.
        activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                cameraPermissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
            } else {
                cameraPermissionRequest?.deny()
            }
        }


    override fun onPermissionRequest(request: PermissionRequest) {
        // A null resources array means nothing is granted or denied.
        request.resources?.forEach { resource ->
            when (resource) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED){
                        // We already have permission, grant it.
                        request.grant(arrayOf(resource))
                    } else {
                        // This will launch the Android permission dialog as configured within our registration call. The result will be processed with the result callback above.
                        cameraPermissionRequest = request
                        // Only the latest pending request is kept; a second request before the
                        // dialog returns replaces the first.
                        cameraPermissionsLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            }
        }
    }
}
