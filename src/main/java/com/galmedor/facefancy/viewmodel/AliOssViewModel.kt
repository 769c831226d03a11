/*
 * Uploads a local photo to an OSS bucket with short-lived STS credentials from the app's API and
 * returns the object's public URL. The single suspend method fetches the token, sets retry and
 * timeout limits, builds the object key, creates a client on the IO dispatcher and stores it in a
 * field, then puts the file. An exception or a non-200 status gives null instead of a URL.
 */
package com.galmedor.facefancy.viewmodel

import androidx.lifecycle.ViewModel
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.MyApp
import app.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLConnection

class AliOssViewModel : ViewModel() {

    /**
     * Reassigned on each upload with a client built from that call's credentials.
     */
    private var aliOssClient: OSSClient? = null
    private val aliOssBucketName = "hw-szy"
    private val aliOssBaseUrl = System.getProperty("facefancy.media.url", "http://media.example/")
    private val aliOssEndPoint = System.getProperty("facefancy.oss.endpoint", "https://oss-us-west-1.aliyuncs.com")


    suspend fun uploadPhotoToAliOss(photoFilePath: String, uploadDir: UploadDir): String? {
        try {
            // Fetch temporary STS credentials for the upload
            val apiService = ApiClient.getApiService()
            val aliOssToken = apiService.getAliOssToken()

            val credentialProvider =
                OSSStsTokenCredentialProvider(
                    aliOssToken.accessKeyId,
                    aliOssToken.accessKeySecret,
                    aliOssToken.securityToken
                )

            val clientConfiguration = ClientConfiguration()
            clientConfiguration.maxErrorRetry = 2
            clientConfiguration.maxConcurrentRequest = 5
            clientConfiguration.socketTimeout = 15000
            clientConfiguration.connectionTimeout = 15000

            // Takes the text after the last dot, so "/x/a.png" gives "png"; with no dot,
            // lastIndexOf is -1 and the whole path becomes the extension.
            val photoFileExtension = photoFilePath.substring(photoFilePath.lastIndexOf(".") + 1)
            val fileName =
                PandaUser.getInstance().uid + "_" + System.currentTimeMillis() + "." + photoFileExtension
            // A uid "42" and a dirName "avatar" give "fc/avatar/42_<millis>.png", so keys differ
            // per user and per millisecond.
            val ossKey = "fc/" + uploadDir.dirName + "/" + fileName

            val metadata = ObjectMetadata()
            // Falls back to image/jpeg when the file name's extension is not recognised.
            metadata.contentType = URLConnection.guessContentTypeFromName(photoFilePath) ?: "image/jpeg"
            val put = PutObjectRequest(aliOssBucketName, ossKey, photoFilePath)
            put.setMetadata(metadata)

            withContext(Dispatchers.IO) {
                aliOssClient =
                    OSSClient(
                        MyApp.getContext(),
                        aliOssEndPoint,
                        credentialProvider,
                        clientConfiguration
                    )
            }
            // The upload is network I/O too, so it runs off the main thread like the client.
            val putResult: PutObjectResult? = withContext(Dispatchers.IO) { aliOssClient?.putObject(put) }
            if (putResult?.statusCode == 200) {
                // The URL is a plain concatenation, so the base must end with a slash, as the
                // default does.
                return aliOssBaseUrl + ossKey
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after an exception, a null result or any status other than 200.
        return null
    }


}
