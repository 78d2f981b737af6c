/*
 * Wraps one non-cancelable AlertDialog that is built once and reused for several "missing
 * permission or setting" messages. Each show method first overwrites the message and then goes
 * through showDialog, which refuses to open a second copy. checkStorageAndShowDialog hands a deny
 * handler to PermissionsUtils.handStoragePermission and opens the dialog only for a storage
 * denial. The positive button closes the dialog and passes the application context to
 * SystemPermissionBiz.goPhoneSystem.
 */
package com.pelmenex.lib_common.dialog

import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.pelmenex.lib_common.R
import com.pelmenex.lib_common.component.SystemPermissionBiz
import com.pelmenex.lib_common.permissions.PermissionsUtils

/**
 * Description: 用来显示,没有权限,以及没有打开某项设置的 dialog
 */
class ShowNoPermissionDialog constructor(context:Context){

    /**
     * Shared by every show method, so its message is whatever the last call set.
     */
    var dialog: AlertDialog

    /**
     * Application context, used only to look up message strings.
     */
    private val mContext=context.applicationContext

    init {
        var builder=AlertDialog.Builder(context)
        builder.setCancelable(false)

        builder.setNegativeButton(R.string.sport_module_cancel,
        { dialog, i ->
            dialog.dismiss()
        })

        builder.setPositiveButton(R.string.permission_dialog_ok,
        { dialog, i ->
            dialog.dismiss()
            SystemPermissionBiz().goPhoneSystem(context.applicationContext)
        })

        dialog=builder.create()
        // Cancelable is also switched off on the built dialog, so the back key cannot dismiss it;
        // only the two buttons can.
        dialog.setCancelable(false)
        dialog.setMessage(context.getString(R.string.permission_dialog_msg))
        dialog.setCanceledOnTouchOutside(false)
    }

    fun checkStorageAndShowDialog(activity: FragmentActivity){
        PermissionsUtils.handStoragePermission(activity,object :PermissionsUtils.DenyPermissionHandler{
            override fun onDeny(name: String?, shouldShowRequest: Boolean) {
                // The dialog opens only for a storage permission denial that reports
                // shouldShowRequest as false.
                if (!shouldShowRequest){
                     if (name in PermissionsUtils.storagePermissions()){
                         if (!dialog.isShowing){
                             // Put back the default message, because an earlier showNo* call may
                             // have left a different text on this reused dialog.
                             dialog.setMessage(mContext.getString(R.string.permission_dialog_msg))
                             showDialog()
                         }
                     }
                }
            }
            // A granted permission needs no dialog.
            override fun onOk(name: String?) {
            }
        })
    }

    fun showDialog(){
        // Guards against calling show on a dialog that is already open.
        if (!dialog.isShowing){
            dialog.show()
        }
    }

    fun showNoLocationDialog(){
        dialog.setMessage(mContext.getString(R.string.device_module_location_permission_desc))
        showDialog()
    }

    fun showNoStorageDialog(){
        dialog.setMessage(mContext.getString(R.string.no_storage_dialog_msg))
        showDialog()
    }

    fun showNoBlueDialog(){
        dialog.setMessage(mContext.getString(R.string.no_blue_req))
        showDialog()
    }

}
