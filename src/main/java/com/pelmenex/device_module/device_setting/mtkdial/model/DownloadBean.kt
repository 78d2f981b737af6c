/*
 * Holds a byte payload together with its DownloadType; equality and hashing look only at the byte
 * contents, so two beans with identical bytes match whatever their type.
 */
package com.pelmenex.device_module.device_setting.mtkdial.model

data class DownloadBean (var byteArray: ByteArray, var downloadType: DownloadType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DownloadBean

        // Arrays are compared element by element, because ByteArray's own equals would only check
        // identity.
        if (!byteArray.contentEquals(other.byteArray)) return false

        return true
    }

    override fun hashCode(): Int {
        return byteArray.contentHashCode()
    }

    override fun toString(): String {
        return "DownloadBean(byteArray=${byteArray.contentToString()}, downloadType=$downloadType)"
    }
}
