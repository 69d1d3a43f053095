/*
 * Plays a video whose address comes from the playUrl intent extra, and lists local video paths
 * saved as a JSON string list in preferences under local_video_path. initView sizes the player box
 * to 16:9 of the screen width, starts playback after a post, hooks fullscreen events to resize
 * that box, and builds the list around the locals array. Deleting an entry after dialog
 * confirmation removes it from locals, writes the shortened list back to preferences, then pauses
 * and resets the player. onStop pauses playback and onDestroy releases the player.
 */
package com.video.lizhi.utils.majia

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.nextjoy.library.util.JsonUtil
import com.nextjoy.library.widget.recycle.WrapRecyclerView
import com.tencent.liteav.demo.play.SuperPlayerModel
import com.video.lizhi.AppConfig
import com.video.lizhi.R
import com.video.lizhi.utils.PreferenceHelper
import com.video.lizhi.utils.BaseActivity
import com.video.lizhi.utils.DialogUtils
import com.video.lizhi.utils.adapter.VideoAdapter
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView

class LocalVideoPlayActivity :BaseActivity(){
    companion object {
        /**
         * Intent extra key under which callers pass the address to play.
         */
        const val playUrl = "playUrl"
    }

    /**
     * Set true on event 2807 and false on 2808 by the player event handler below.
     */
    private var isFull = false
    internal var superVodPlayerView: MySuperPlayerView?=null
    internal var videoAdapter: VideoAdapter?=null
    var gson = Gson()

    /**
     * VideoAdapter receives this same list, so removing an entry here and calling
     * notifyDataSetChanged updates the shown rows.
     */
    internal val locals:ArrayList<String> = ArrayList()
     override fun getLayoutId(): Int {
        return  R.layout.examine_activity_video_layout
    }

    override fun initView() {
        super.initView()

        val rl_video_root = findViewById<View>(R.id.rl_video_root)
        // The height is screen width * 9 / 16 in integer math; for example, a 1080px width gives
        // 607px.
        rl_video_root.layoutParams.height =  AppConfig.getScreenWidth()*9/16
        superVodPlayerView = findViewById(R.id.superVodPlayerView)
        val url = intent.getStringExtra(LocalVideoPlayActivity.playUrl)
        if (url!=null) {
            // Playback is queued on the view's message queue, so it starts after initView returns,
            // not during it; without an extra nothing is played.
            superVodPlayerView?.post {
                // 开始播放
                val mSuperPlayerModel = SuperPlayerModel()
                mSuperPlayerModel.videoURL = url
                superVodPlayerView?.playWithMode(mSuperPlayerModel)
            }

        }

        superVodPlayerView?.setMyTCVodControllerLargeCallback(myTCVodControllerLargeCallback)

        // 全屏改变：2807 进入全屏，2808 退出全屏
        superVodPlayerView?.setSuperPlayEvt { event ->
            when (event) {
                2807 -> {
                    isFull = true
                    // Entering fullscreen swaps the box to screen height by screen width, the
                    // landscape size.
                    rl_video_root.layoutParams.height = AppConfig.getScreenWidth()
                    rl_video_root.layoutParams.width = AppConfig.getScreenHeight()
                }
                2808 -> {
                    isFull = false
                    rl_video_root.layoutParams.width = AppConfig.getScreenHeight()
                    rl_video_root.layoutParams.height = AppConfig.getScreenHeight() * 9 / 16
                }
            }
        }

        val lv_list = findViewById<View>(R.id.lv_list) as WrapRecyclerView
        // The default is an empty string, so a missing preference and an empty one both hide the
        // list.
        var local_video_path = PreferenceHelper.ins().getStringShareData("local_video_path", "")
        if (local_video_path == null || local_video_path.isEmpty()) {
            lv_list.setVisibility(View.GONE)
        } else {

            // If parsing throws, the list stays visible but videoAdapter is never created, so the
            // delete callback below is never registered.
            try {
                lv_list.setVisibility(View.VISIBLE)
                locals.clear()
                locals .addAll( JsonUtil.parseList(local_video_path,String::class.java))
                lv_list.setLayoutManager(LinearLayoutManager(this))
                videoAdapter = VideoAdapter(locals, superVodPlayerView)
                lv_list.setAdapter(videoAdapter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // The lambda parameter is the position of the row to delete, used directly as the index
        // into locals.
        videoAdapter?.setDeleteCallBack{
            DialogUtils.localVideoRecordDelete(this@LocalVideoPlayActivity,false,object : DialogUtils.PrivacyBtCallBack {
                 override fun cancel() { }
                    override fun confirm() {
                        locals.removeAt(it)
                        videoAdapter?.notifyDataSetChanged()
                        // The remaining paths are serialised back as JSON and committed, so the
                        // next launch reads the shortened list.
                        PreferenceHelper.ins().storeShareStringData("local_video_path", gson.toJson(locals))
                        PreferenceHelper.ins().commit()
                        // Playback stops and resets after any delete, whichever entry was playing.
                        superVodPlayerView?.onPause()
                        superVodPlayerView?.resetPlayer()

                    }
                })
        }
    }

    /**
     * All callbacks do nothing; as a property initializer it is built during construction, so it
     * is already set when initView passes it to the player despite being declared later.
     */
    private val myTCVodControllerLargeCallback = object : MySuperPlayerView.MyTCVodControllerLargeCallback {
        override fun hide() {}
        override fun fullScreen(isSetFull: Boolean) {}
        override fun onPause() {}
        override fun dowload() {}
        override fun collect() {}
        override fun setUpSchedule(schedule: Long, maxSchedule: Long) {}
        override fun feedback() {}
        override fun share() {}

        override fun upError() {}

        override fun clickGoPlay() {}
        override fun clickShare(type: MySuperPlayerView.shareType?) {}
        override fun clickErrorPlay(isClickError: Boolean) {}
        override fun NextPlAY() {}
        override fun projectionScreen() {}
        override fun selectVideo(position: Int, isConstraint: Boolean) {}
        override fun selectDefinition(definition: String?) {}
        override fun setCalculateSeek(position: Int) {}
        override fun setIsSlewing(isslewing: Boolean) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        superVodPlayerView?.release()
    }

    override fun onStop() {
        super.onStop()
        // Pausing on stop keeps audio from continuing while the activity is hidden; the player is
        // released only in onDestroy.
        superVodPlayerView?.onPause()
    }
}
