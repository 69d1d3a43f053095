/*
 * Shows a history of local video paths and lets the user pick a new video, audio file or image
 * from the device. The paths are kept as a JSON string array under the preference key
 * local_video_path. initView and onResume load that array into locals, which the VideoAdapter
 * displays, and both the delete callback and onActivityResult write the whole list back. A video
 * picked through the system chooser comes back in onActivityResult, where getFileAbsolutePath
 * turns its URI into a path by API level and document type before the path is stored and sent to
 * LocalVideoPlayActivity. Audio and image picks go through PictureSelector and open in its preview
 * via playAudio.
 */
package com.video.lizhi.utils.majia

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.FileUtils
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.content.ContentUris
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.nextjoy.library.base.BaseFragment
import com.nextjoy.library.core.event.EventManager
import com.nextjoy.library.util.JsonUtil
import com.nextjoy.library.widget.recycle.WrapRecyclerView
import com.video.lizhi.AppConfig
import com.video.lizhi.R
import com.video.lizhi.utils.DialogUtils
import com.video.lizhi.utils.GlideEngine
import com.video.lizhi.utils.MediaUtility
import com.video.lizhi.utils.PreferenceHelper
import com.video.lizhi.utils.ToastUtil
import com.video.lizhi.utils.adapter.VideoAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class LocalVideoPlayFragment : BaseFragment(){
    private var rootView : View? = null
    private var lvList : WrapRecyclerView? = null
    /**
     * Shared list backing the adapter; onActivityResult inserts a path at index 0 only when it is
     * not already present, so the newest pick sits on top.
     */
    private val locals = ArrayList<String?>()
    private var llNoHistory: View? = null
    private var videoAdapter: VideoAdapter? = null
    /**
     * Serializes locals back into the JSON array format that JsonUtil.parseList reads.
     */
    private val gson = Gson()
    private fun initView(){
        val localList = PreferenceHelper.ins().getStringShareData("local_video_path","")
        // An empty stored string leaves locals unchanged; otherwise the list is cleared first, so
        // repeated calls from onCreateView do not duplicate entries.
        if(localList.isNullOrEmpty().not()&&localList !=null){
            locals.clear()
            locals.addAll(JsonUtil.parseList(localList, String::class.java))
        }
        val localVideo = rootView?.findViewById<View>(R.id.local)
        val audio = rootView?.findViewById<View>(R.id.audio)
        val photo  = rootView?.findViewById<View>(R.id.photo)
        val v_title_bar  = rootView?.findViewById<View>(R.id.v_title_bar)
        // Sizes the spacer view to the status bar height.
        v_title_bar?.layoutParams?.let {
            it.height = AppConfig.getStatusBarHeight()
        }
        lvList = rootView?.findViewById(R.id.lv_list)
        llNoHistory = rootView?.findViewById(R.id.ll_no_history)
        localVideo?.setOnClickListener {
            if(context!=null){
                // Without the stored permission flag no picker opens; the click only posts event
                // 615536 and returns.
                if(!PreferenceHelper.ins().getBooleanShareData("permission", false)){
                    EventManager.getInstance().sendEvent(615536,0,0,null)
                    return@setOnClickListener
                }
                val intent = Intent()
                intent.type = "video/*"
                intent.action = Intent.ACTION_GET_CONTENT
                // Request code 1011 is the value onActivityResult matches to read the chosen URI.
                startActivityForResult(intent, 1011)
            }
        }
        audio?.setOnClickListener {
            // Same permission gate as the video button.
            if(!PreferenceHelper.ins().getBooleanShareData("permission", false)){
                EventManager.getInstance().sendEvent(615536,0,0,null)
                return@setOnClickListener
            }
            // Single-select audio picker with no camera entry; the selection is shown through
            // playAudio.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAudio())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        playAudio(result)
                    }

                    override fun onCancel() {

                    }
                })
        }
        photo?.setOnClickListener {
            // Same permission gate as the video button.
            if(!PreferenceHelper.ins().getBooleanShareData("permission", false)){
                EventManager.getInstance().sendEvent(615536,0,0,null)
                return@setOnClickListener
            }
            // Configured like the audio picker, and its result also goes through playAudio, which
            // previews any LocalMedia list.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        playAudio(result)
                    }

                    override fun onCancel() {

                    }
                })

        }
        initHistory()
    }

    /**
     * Waits 100 ms after the picker returns, then opens PictureSelector's external preview at item
     * 0 of the selection. The listener returns false for long-press and does nothing on delete. It
     * needs rootView to exist, because of the !!.
     */
    fun playAudio(result: ArrayList<LocalMedia>){
        rootView!!.postDelayed({
            PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                    override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                        return false
                    }

                    override fun onPreviewDelete(position: Int) {

                    }
                })
                .startActivityPreview(0, false, result)
        },100)
    }

    private fun initHistory(){
        // No inline player here: a tap on a row opens LocalVideoPlayActivity with its path.
        lvList?.layoutManager = LinearLayoutManager(context)
        // A new adapter is built over the shared locals list, so later changes to that list appear
        // once notifyDataSetChanged is called.
        videoAdapter = VideoAdapter(locals, null)
        // A confirmed delete removes the row and stores the rest, as in LocalVideoPlayActivity.
        videoAdapter?.setDeleteCallBack {
            DialogUtils.localVideoRecordDelete(requireActivity(), false, object : DialogUtils.PrivacyBtCallBack {
                override fun cancel() {}
                override fun confirm() {
                    // it is the row position passed by the adapter. Deleting the only entry, for
                    // example, shows the empty placeholder and stores [].
                    locals.removeAt(it)
                    videoAdapter?.notifyDataSetChanged()
                    llNoHistory?.visibility = if (locals.isEmpty()) View.VISIBLE else View.GONE
                    PreferenceHelper.ins().storeShareStringData("local_video_path", gson.toJson(locals))
                    PreferenceHelper.ins().commit()
                }
            })
        }
        lvList?.adapter = videoAdapter
    }

    @SuppressLint("Recycle")
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun uriToFileApiQ(context: Context, uri: Uri): String? {
        var file: File? = null
        //android10以上转换
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            file = File(uri.path!!)
        } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            //把文件保存到沙盒
            val contentResolver: ContentResolver = context.contentResolver
            contentResolver.query(uri, null, null, null, null)!!.apply {
                if (moveToFirst()) {
                    val displayName = getString(getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    try {
                        val inputStream = contentResolver.openInputStream(uri)
                        val cacheDir = context.externalCacheDir!!
                        val cache = File(
                            cacheDir.absolutePath,
                            File(displayName).name
                        )
                        // File(displayName).name keeps only the last path segment, so a/b.mp4
                        // becomes b.mp4. This check then rejects names such as .., whose resolved
                        // parent is not the cache directory itself.
                        if (cache.canonicalFile.parentFile != cacheDir.canonicalFile) {
                            throw IOException("Invalid file name: $displayName")
                        }
                        val fos = FileOutputStream(cache)
                        FileUtils.copy(inputStream!!, fos)
                        file = cache
                        fos.close()
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                close()
            }
        }
        return file!!.absolutePath
    }


    @SuppressLint("ObsoleteSdkInt")
    fun getFileAbsolutePath(context: Context?, imageUri: Uri?): String? {
        if (context == null || imageUri == null) return null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return getRealFilePath(context, imageUri)
        }
        // Document URIs from KITKAT up to, but not including, Q are resolved by provider. An
        // external-storage document that is not on primary, or one from another provider, falls
        // through to the final branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && DocumentsContract.isDocumentUri(context, imageUri)) {
            if (MediaUtility.isExternalStorageDocument(imageUri)) {
                val docId: String = DocumentsContract.getDocumentId(imageUri)
                val split = docId.split(":")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // An id such as primary:Movies/a.mp4 splits into primary and Movies/a.mp4, which
                // gives the external storage root plus /Movies/a.mp4.
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
            } else if (MediaUtility.isDownloadsDocument(imageUri)) {
                val id: String = DocumentsContract.getDocumentId(imageUri)
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(id)
                )
                return MediaUtility.getDataColumn(context, contentUri, null, null)
            } else if (MediaUtility.isMediaDocument(imageUri)) {
                val docId: String = DocumentsContract.getDocumentId(imageUri)
                val split = docId.split(":")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var contentUri: Uri? = null
                // An id such as video:42 selects the video collection and queries _id=42. Any
                // prefix other than image, video or audio leaves contentUri null.
                when (split[0]) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return MediaUtility.getDataColumn(context, contentUri, selection, selectionArgs)
            }
        }
        // On API 29 and above, content URIs are copied into the app's external cache, and the path
        // of that copy is returned rather than the original location. Below it, a file URI gives
        // its path and a content URI its DATA column.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            uriToFileApiQ(context,imageUri)
        } else getRealFilePath(context, imageUri)
    }

    /**
     * @param context　上下文　
     * @param uri　　　系统返回的URI
     * @return　绝对路径
     */
    fun getRealFilePath(context: Context, uri: Uri?): String? {
        if (null == uri) return null
        val scheme = uri.scheme
        return if (scheme == null) uri.path else if (ContentResolver.SCHEME_FILE == scheme
        ) {
            uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            var path: String? = null
            val cursor = context.contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.ImageColumns.DATA),
                null,
                null,
                null
            )
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        path = cursor.getString(index)
                    }
                }
                cursor.close()
            }
            path
        } else {
            null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1011 with a non-null URI is handled; a cancelled chooser returns no data
        // and is ignored.
        if(requestCode==1011){
            if(data!=null&&data.data!=null){
                val uri = data.data  //此处为所选文件的URI
                try {
                    // A null path fails the !! and, like any other exception in this block, ends
                    // in the unsupported-file toast without opening the player.
                    val playUrl = getFileAbsolutePath(activity,uri)!!
                    // A path already in the history keeps its position and is not stored again,
                    // but it is still played.
                    if(!locals.contains(playUrl)){
                        locals.add(0,playUrl)
                        PreferenceHelper.ins().storeShareStringData("local_video_path",gson.toJson(locals))
                        PreferenceHelper.ins().commit()
                    }
                    val intent = Intent(context, LocalVideoPlayActivity::class.java)
                    intent.putExtra("playUrl",playUrl)
                    startActivity(intent)


                }catch (e: Exception){
                    ToastUtil.showCenterToast("选择的文件不支持播放")
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept when the view is recreated, but initView still runs each time,
        // re-reading preferences and attaching a new adapter and new click listeners.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.examine_video_layout,null)
        }
        initView()
        return rootView
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        val localList = PreferenceHelper.ins().getStringShareData("local_video_path","")
        if(localList.isNullOrEmpty().not()&&localList !=null) {
            locals.clear()
            locals.addAll(JsonUtil.parseList(localList, String::class.java))
            if(locals.isEmpty()){
                llNoHistory?.visibility = View.VISIBLE
            }else{
                llNoHistory?.visibility = View.GONE
            }
            videoAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private val mStore = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )


}
