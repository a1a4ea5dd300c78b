package com.lorvodex.xhs.v2.album.entities

import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import java.io.File

class ImageBean : Parcelable {

    var id = 0L
    var mimeType = ""
    var size = 0L
    var duration = 0L
    var path = ""

    var width = 0
    var height = 0

    var uri = ""
    constructor() {
    }

    constructor(id: Long, mimeType: String, path: String, size: Long, duration: Long, width: Int, height: Int) {
        this.id = id
        this.mimeType = mimeType
        this.size = size
        this.duration = duration
        this.path = path
        this.width = width
        this.height = height
        // uri is always derived from path as a file URI. The no-arg constructor leaves both path
        // and uri empty.
        this.uri = Uri.fromFile(File(path)).toString()
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        mimeType = parcel.readString() ?: ""
        size = parcel.readLong()
        duration = parcel.readLong()
        path = parcel.readString() ?: ""
        width = parcel.readInt()
        height = parcel.readInt()
        uri = parcel.readString() ?: ""
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("path").append(": ").append(path)
        return sb.toString()
    }

    fun mainType(): String {
        if (mimeType.isBlank()) {
            return ""
        }

        val slashPos = mimeType.indexOf('/')
        // slashPos is -1 when there is no slash and 0 when the slash comes first. Both give "". So
        // "image/jpeg" gives "image", but "/jpeg" gives "".
        if (slashPos <= 0) {
            return ""
        }
        return mimeType.substring(0, slashPos)
    }

    fun isImage(): Boolean {
        return mimeType.startsWith("image/")
    }

    fun isVideo(): Boolean {
        return mimeType.startsWith("video/")
    }

    /**
     * The camera entry is marked by the PATH_CAMERA_ENTRY constant held in path, not by a real
     * file.
     */
    fun isCameraEntry(): Boolean {
        return PATH_CAMERA_ENTRY == path
    }

    /**
     * Equality uses only path, as does hashCode. Two beans with the same path but different id or
     * mimeType count as the same entry in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ImageBean) {
            if (other.path == path) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return 31 * 1 + path.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the Parcel constructor's read order exactly: id, mimeType, size,
     * duration, path, width, height, uri. If one side is reordered, every field after that point
     * reads the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeString(mimeType)
            writeLong(size)
            writeLong(duration)
            writeString(path)
            writeInt(width)
            writeInt(height)
            writeString(uri)
        }
    }

    companion object {
        const val PATH_CAMERA_ENTRY = "com.lorvodex.xhs.album.camera_entry"
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageBean> {
            override fun createFromParcel(parcel: Parcel): ImageBean {
                return ImageBean(parcel)
            }

            override fun newArray(size: Int): Array<ImageBean?> {
                return arrayOfNulls(size)
            }
        }

        fun valueOf(cursor: Cursor): ImageBean {
            val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
            // A MIME_TYPE or DATA column that is not a non-null string becomes "". WIDTH or HEIGHT
            // that is not an integer becomes 0.
            val mimeType = if (Cursor.FIELD_TYPE_STRING == cursor.getType(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE))
                    && cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)) != null) {
                cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE))
            } else {
                "";
            }

            val path = if (Cursor.FIELD_TYPE_STRING == cursor.getType(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                    && cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)) != null) {
                cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
            } else {
                ""
            }

            val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
            val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION))

            val width = if (Cursor.FIELD_TYPE_INTEGER == cursor.getType(cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH))) {
                cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH))
            } else {
                0
            }

            val height = if (Cursor.FIELD_TYPE_INTEGER == cursor.getType(cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT))) {
                cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT))
            } else {
                0
            }

            return ImageBean(id, mimeType, path, size, duration, width, height)
        }
    }
}
