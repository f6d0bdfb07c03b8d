/*
 * Fragment helpers for the permission flow and back handling. One registers a launcher that
 * requests several permissions and reports a granted flag for each. Three show explanation dialogs
 * for camera, audio or storage access, and one routes back presses to a lambda. The dialogs share
 * one shape: each button dismisses the dialog, then runs its callback.
 */
package com.elroren.iphone.camera.ios.icamera.ui

import android.app.AlertDialog
import android.content.Context

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.Fragment

import com.elroren.iphone.camera.ios.icamera.R

/**
 * Runs the callback only when isDetached() returns false.
 */
fun androidx.fragment.app.Fragment.runIfNotDetached(callback: Runnable) {
    if (!isDetached()) {
        callback.run()
    }
}

fun Fragment.addBackPressedCallback(callback: () -> Unit) {
    // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
    // viewLifecycleOwner throws if no view exists yet, so call this once the view is created.
    // Enabled from the start, it takes every back press while active.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                callback()
            }
        },
    )
}
fun androidx.fragment.app.Fragment.registerPermissionLauncher(
    callback: ActivityResultCallback<Map<String, Boolean>>,
): ActivityResultLauncher<Array<String>> {
    // As with any registerForActivityResult call, this must run before the fragment is created,
    // for example as a field initializer or in onCreate.
    return registerForActivityResult(RequestMultiplePermissions(), callback)
}

fun Fragment.showCameraPermissionDialog(
    context: Context,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    // Dismissing the dialog by back press or by touching outside it runs neither callback.
    AlertDialog.Builder(context)
        .setTitle(R.string.camera_request_permission_dialog_title)
        .setMessage(R.string.camera_request_permission_dialog_message)
        .setPositiveButton(R.string.request_permission_dialog_confirm) { dialog, _ ->
            dialog.dismiss()
            onPositiveClick.invoke()
        }
        .setNegativeButton(R.string.request_permission_dialog_cancel) { dialog, _ ->
            dialog.dismiss()
            onNegativeClick.invoke()
        }
        .show()
}

fun Fragment.showAudioPermissionDialog(
    context: Context,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    AlertDialog.Builder(context)
        .setTitle(R.string.collection_request_audio_record_permission_dialog_title)
        .setMessage(R.string.collection_request_audio_record_permission_dialog_message)
        .setPositiveButton(R.string.request_permission_dialog_confirm) { dialog, _ ->
            dialog.dismiss()
            onPositiveClick.invoke()
        }
        .setNegativeButton(R.string.request_permission_dialog_cancel) { dialog, _ ->
            dialog.dismiss()
            onNegativeClick.invoke()
        }
        .show()
}

fun Fragment.showStoragePermissionDialog(
    context: Context,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    AlertDialog.Builder(context)
        .setTitle(R.string.collection_request_permission_dialog_title)
        .setMessage(R.string.collection_request_permission_dialog_message)
        .setPositiveButton(R.string.request_permission_dialog_confirm) { dialog, _ ->
            dialog.dismiss()
            onPositiveClick.invoke()
        }
        .setNegativeButton(R.string.request_permission_dialog_cancel) { dialog, _ ->
            dialog.dismiss()
            onNegativeClick.invoke()
        }
        .show()
}
