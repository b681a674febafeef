package com.lib.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lib.request.interceptor.DecryptInterceptor
import com.lib.request.interceptor.NetInterceptor
import com.lib.request.interceptor.NoNetInterceptor
import com.lib.request.services.NodeService
import com.lib.request.util.DownloadParser
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.Executors

/** The app's entry to its servers: config lists (cached, upgraded by version) and file downloads. */
class Request {

    interface Callback<T : Any> {
        fun onResult(list: ArrayList<NodeBean<T>>)
        fun onUpgrade(list: ArrayList<NodeBean<T>>) {}
        fun onFail(th: Throwable) {}
    }

    interface DownloadCallback {
        fun onSuc()
    }

    companion object {
        /** System property naming the server that stands in for the placeholder (.example) hosts. */
        const val SERVER_PROPERTY = "launcher.server"

        private val executor = Executors.newCachedThreadPool()
        private var client: OkHttpClient? = null

        /** The address to call for [url]: a placeholder host goes to the server of [SERVER_PROPERTY] when set. */
        @JvmStatic
        fun baseUrl(url: String): String {
            val server = System.getProperty(SERVER_PROPERTY) ?: return url
            return url.replaceFirst(Regex("^https?://(?=[^/]+\\.example(/|$))"), server.removeSuffix("/") + "/")
        }

        /**
         * Loads the image [path] at once (call off the main thread): a local file, an address, or a name beside
         * the preview at [previewUrl]. Null when there is no such image or it can't be read.
         */
        @JvmStatic
        fun loadBitmap(context: Context, path: String?, previewUrl: String?): Bitmap? {
            if (path.isNullOrEmpty()) return null
            if (path.startsWith("/")) return BitmapFactory.decodeFile(path)
            val url = if (path.contains("://") || previewUrl == null) path
            else previewUrl.substringBeforeLast('/') + "/" + path
            return try {
                client(context).newCall(okhttp3.Request.Builder().url(baseUrl(url)).build()).execute().use {
                    val body = it.body()
                    if (it.isSuccessful && body != null) BitmapFactory.decodeStream(body.byteStream()) else null
                }
            } catch (e: Exception) {
                null
            }
        }

        @Synchronized
        private fun client(context: Context): OkHttpClient = client ?: OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "request"), 20L shl 20))
            .addInterceptor(NoNetInterceptor(context.applicationContext))
            .addInterceptor(DecryptInterceptor())
            .addNetworkInterceptor(NetInterceptor(context.applicationContext))
            .build().also { client = it }

        @JvmStatic
        fun service(context: Context, url: String): NodeService = Retrofit.Builder()
            .baseUrl(baseUrl(url))
            .client(client(context))
            .callbackExecutor(executor)
            .build().create(NodeService::class.java)

        /**
         * Answers the list stored for [rtPath] at once (onResult), then asks the server at [url]/[rtPath]/
         * for its version: a new list (the array named [key]) is stored and answered through onUpgrade,
         * or through onResult when nothing was stored. [type] is the entry type T or the whole list type.
         */
        @JvmStatic
        fun <T : Any> requestConfig(context: Context, url: String?, rtPath: String, key: String?, callback: Callback<T>, type: Type) {
            val listType = if (TypeToken.get(type).rawType == ArrayList::class.java) type
            else TypeToken.getParameterized(ArrayList::class.java, TypeToken.getParameterized(NodeBean::class.java, type).type).type
            val prefs = context.getSharedPreferences("request_config", Context.MODE_PRIVATE)
            val stored = prefs.getString(rtPath, null)
            if (stored != null) callback.onResult(Gson().fromJson(stored, listType))
            val version = prefs.getString(rtPath + "_version", "0")
            // Answers come on the main thread, as the callers update views and live data.
            val main = android.os.Handler(android.os.Looper.getMainLooper())
            service(context, url + rtPath + "/").getVersionInfo(key, version).enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        val body = response.body() ?: throw IOException("HTTP " + response.code())
                        val json = JsonParser.parseString(body.string()).asJsonObject
                        val newVersion = json.get("version").asString
                        if (stored != null && newVersion == version) return
                        val list = json.get(key)
                        prefs.edit().putString(rtPath, list.toString()).putString(rtPath + "_version", newVersion).apply()
                        val parsed: ArrayList<NodeBean<T>> = Gson().fromJson(list, listType)
                        main.post { if (stored != null) callback.onUpgrade(parsed) else callback.onResult(parsed) }
                    } catch (e: Exception) {
                        main.post { callback.onFail(e) }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    main.post { callback.onFail(t) }
                }
            })
        }

        /** Downloads [url] into [file] (a zip is unpacked beside it), then calls [callback] on success. */
        @JvmStatic
        fun download(context: Context, url: String, file: File, callback: DownloadCallback) {
            service(context, url.substringBeforeLast('/') + "/").downloadFile(baseUrl(url)).enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val body = response.body() ?: return
                    try {
                        DownloadParser.downloadToFile(file, body, arrayListOf(callback))
                    } catch (e: IOException) {
                        file.delete()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
            })
        }

        /** Shows the picture [path] (an address, or a name under [previewUrl]) in [view] when it is an ImageView. */
        fun loadImage(context: Context, view: View, path: String?, previewUrl: String?, placeholder: Int) {
            val url = if (path != null && path.contains("://")) path else (previewUrl ?: "") + (path ?: "")
            val image = view as? ImageView ?: return
            val request = Glide.with(context).load(baseUrl(url))
            (if (placeholder != 0) request.placeholder(placeholder) else request).into(image)
        }

        fun loadIcon(context: Context, view: View, path: String?, previewUrl: String?, placeholder: Int) =
            loadImage(context, view, path, previewUrl, placeholder)
        /** Shows the preview image at [url] (a placeholder host goes to the stand-in server) in [view]; [placeholder] 0 for none. */
        @JvmStatic
        fun loadPreview(context: Context, view: ImageView, name: String, url: String, placeholder: Int) {
            var request = Glide.with(context).load(baseUrl(url)).signature(ObjectKey(name))
            if (placeholder != 0) request = request.placeholder(placeholder)
            request.into(view)
        }
    }
}
