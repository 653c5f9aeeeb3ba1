package de.tormetra.widrive.shared.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.ByteArrayOutputStream

enum class ImageFormat(val compressFormat: Bitmap.CompressFormat) {
    PNG(Bitmap.CompressFormat.PNG),
}

/**
 * Null bytes, or bytes that do not decode to an image, give null.
 */
fun byteArrayToImageBitmap(bytes: ByteArray?): ImageBitmap? =
    bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.asImageBitmap()

/**
 * Encodes the bitmap in the given format; quality is ignored by lossless formats such as PNG.
 */
fun ImageBitmap.imageBitmapToByteArray(format: ImageFormat, quality: Int): ByteArray {
    val stream = ByteArrayOutputStream()
    asAndroidBitmap().compress(format.compressFormat, quality, stream)
    return stream.toByteArray()
}
