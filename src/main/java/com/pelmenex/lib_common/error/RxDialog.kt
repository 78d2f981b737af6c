/*
 * Shows a yes/no error dialog as an RxJava Single that emits true for yes and false for no.
 * Nothing is built until subscription.
 */
package com.pelmenex.lib_common.error

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.pelmenex.lib_common.R

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxDialog {
    @JvmStatic
    fun showErrorDialog(context:Context, message:String):Single<Boolean>{
        return Single.create(SingleOnSubscribe<Boolean> { emitter ->
            val alertDialog = AlertDialog.Builder(context)
                    .setTitle(R.string.device_module_add_sport_title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.device_module_common_cormfir_yes
                    ) { dialog, i ->
                        dialog.dismiss()
                        // A Single takes only one result, and the dialog closes on either button,
                        // so exactly one of these two emits.
                        emitter.onSuccess(true)
                    }
                    .setNegativeButton(R.string.device_module_common_cormfir_no
                    ) { dialog, i ->
                        dialog.dismiss()
                        emitter.onSuccess(false)
                    }.show()
            // Disposing the subscription dismisses the dialog, so no dialog is left open without a
            // listener.
            emitter.setCancellable { alertDialog.dismiss() }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
    }

}
