/*
 * Wraps a GetMultipleContents launcher so that only one WebView file callback is pending at a
 * time. pick stores the callback and opens the picker; onFilesPicked answers the callback and
 * clears it.
 */
package com.alvarel.sdkone.offerwall.utils.images

import android.net.Uri
import android.webkit.ValueCallback

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks files for a page's file input and hands them to the page's callback; a cancelled pick
 * hands on none. Must be made before its activity is started.
 */
class MediaFilePicker(activity: ComponentActivity) {
    private var pending: ValueCallback<Array<Uri>>? = null
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        onFilesPicked(this, it)
    }

    fun pick(callback: ValueCallback<Array<Uri>>, mimeType: String) {
        // A page waits on one pick at a time: an unanswered earlier one is answered with nothing.
        pending?.onReceiveValue(null)
        pending = callback
        launcher.launch(mimeType)
    }

    companion object {
        @JvmStatic
        fun onFilesPicked(picker: MediaFilePicker?, uris: List<Uri?>?) {
            // pending is cleared before the answer, so no callback is ever answered twice.
            val callback = picker?.pending ?: return
            picker.pending = null
            // Null entries are dropped from the list, and a null list is passed on as null.
            callback.onReceiveValue(uris?.filterNotNull()?.toTypedArray())
        }
    }
}
