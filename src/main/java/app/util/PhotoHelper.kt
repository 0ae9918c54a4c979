/*
 * Creates camera output locations, launches capture, and turns images into bitmaps. launchCapture
 * picks a path by API level. On Android 10 and later it inserts a MediaStore row under
 * Pictures/SampleApp. Earlier releases get a FileProvider URI for a file in that external folder.
 * Either way the timestamped name comes from createFileName, and the launcher runs only when a URI
 * exists. The other helpers decode or rotate bitmaps, pick MIME types and build a gallery pick
 * intent.
 */
package app.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 照片助手工具类
 * 提供照片相关的公共功能，包括 MediaStore 插图、FileProvider URI、位图解码等
 */
object PhotoHelper {
    /**
     * 插图到媒体库（Android 10+）
     */
    @TargetApi(Build.VERSION_CODES.Q)
    fun insertImageToGallery(fileName: String, activity: Activity): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image")
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        // For the .jpg names that createFileName produces, this yields image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, getMimeType(fileName))
        values.put(MediaStore.Images.Media.TITLE, fileName)
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/SampleApp")
        // insert can return null if the provider rejects the row, and launchMediaStoreCapture then
        // launches nothing.
        return activity.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
    }

    /**
     * 创建文件 URI（Android 9-）
     */
    fun createFileUri(fileName: String, activity: Activity): Uri? {
        val storageDir = File(Environment.getExternalStorageDirectory(), "Pictures/SampleApp")
        // mkdir creates only the last folder, so this returns null when the Pictures parent is
        // also missing.
        if (!storageDir.exists() && !storageDir.mkdir()) return null
        val file = File(storageDir, fileName)
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws. The file itself is not created here.
        return FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
    }

    /**
     * 创建照片文件名
     */
    fun createFileName(): String {
        // Names have one-second resolution in the form camera_<yyyyMMdd_HHmmss>.jpg.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        return String.format("camera_%s.jpg", sdf.format(Date()))
    }

    /**
     * 安全加载资源位图（处理向量图）
     */
    fun loadBitmap(context: Context, resId: Int): Bitmap? {
        // 首先尝试作为位图直接解码
        BitmapFactory.decodeResource(context.resources, resId)?.let {
            return it
        }
        // 如果不是位图，尝试作为 Drawable 加载
        val drawable = VectorDrawableCompat.create(context.resources, resId, null)
            ?: return null
        // decodeResource returns null for vector XML, which VectorDrawableCompat parses instead.
        // The bitmap takes the drawable's intrinsic pixel size, and ARGB_8888 keeps transparency.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Without bounds the drawable has an empty area and draws nothing onto the canvas.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 解码位图（处理不同 API 版本）
     */
    fun decodeBitmap(contentResolver: ContentResolver, fileUri: Uri): Bitmap? {
        return try {
            // ImageDecoder exists from Android 9 (P). Older releases fall back to the deprecated
            // MediaStore call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(contentResolver, fileUri)
                ImageDecoder.decodeBitmap(source)
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(contentResolver, fileUri)
            }
        } catch (e: Exception) {
            // Any decode or I/O failure, such as an unreadable URI, is logged and turned into a
            // null result.
            e.printStackTrace()
            null
        }
    }

    /**
     * 创建从相册选取图片的 Intent
     */
    fun createPickIntent(): Intent {
        return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }
    }

    /**
     * 获取 MIME 类型
     */
    fun getMimeType(fileName: String): String {
        return when {
            fileName.contains(".jpg") || fileName.contains(".jpeg") -> "image/jpeg"
            fileName.contains(".png") -> "image/png"
            fileName.contains(".gif") -> "image/gif"
            else -> "image/*"
        }
    }

    /**
     * 旋转位图
     */
    fun rotateBitmap(bitmap: Bitmap, rotationDegree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotationDegree.toFloat())
        // filter=true smooths the rotated pixels. The result is sized to the rotated bounds, so 90
        // degrees on 400x300 gives 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * 完整的拍照流程（处理不同 API 版本）
     * @param activity 当前 Activity
     * @param launcher 相机启动器
     * @return 返回创建的 URI，失败返回 null
     */
    fun launchCapture(activity: Activity, launcher: ActivityResultLauncher<Uri>): Uri? {
        // RELATIVE_PATH in MediaStore exists only from Android 10 (Q), so older releases write
        // through a file path instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            launchMediaStoreCapture(activity, launcher)
        } else {
            launchFileCapture(activity, launcher)
        }
    }

    /**
     * 启动 MediaStore 方式拍照（Android 10+）
     */
    @TargetApi(Build.VERSION_CODES.Q)
    fun launchMediaStoreCapture(activity: Activity, launcher: ActivityResultLauncher<Uri>): Uri? {
        val fileName = createFileName()
        val imageUri = insertImageToGallery(fileName, activity)
        imageUri?.let {
            launcher.launch(it)
        }
        // A null return means no location was made and the camera was not launched.
        return imageUri
    }

    /**
     * 启动文件方式拍照（Android 9-）
     */
    fun launchFileCapture(activity: Activity, launcher: ActivityResultLauncher<Uri>): Uri? {
        val fileName = createFileName()
        // This is null when the external Pictures/SampleApp folder cannot be created.
        val imageUri = createFileUri(fileName, activity)
        imageUri?.let {
            launcher.launch(it)
        }
        return imageUri
    }
}
