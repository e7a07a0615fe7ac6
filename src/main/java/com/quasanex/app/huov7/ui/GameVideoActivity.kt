/*
 * Hosts a GameVideoFragment in fl_container and listens on the default EventBus from onCreate
 * until onDestroy. A VideoCommentShowEvent with a matching tag adds a VideoCommentDialogFragment
 * over the same container under the tag "videoFragment". Back presses look that tag up: while such
 * a fragment is attached, they post CloseVideoCommentDialogEvent instead of finishing.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.video.model.CloseVideoCommentDialogEvent
import com.quasanex.app.huov7.video.model.VideoCommentShowEvent
import com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment
import com.quasanex.app.huov7.video.ui.fragment.VideoCommentDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameVideoActivity: ImmerseActivity() {

    private fun addVideoFragment() {
        val fragment = GameVideoFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fl_container,
                fragment).commit()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
    }

    override fun onBackPressed() {
        // The lookup tag must stay equal to the one used when the comment fragment is added below.
        // Any fragment still attached under it blocks finish().
        val commentDialogFragment = supportFragmentManager.findFragmentByTag("videoFragment") as VideoCommentDialogFragment?
        if (commentDialogFragment == null) {
            finish()
        } else {
            EventBus.getDefault().post(CloseVideoCommentDialogEvent())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_video)
        EventBus.getDefault().register(this)

        addVideoFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 视频底部评论隐藏显示的控制
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCommentShowEvent(event: VideoCommentShowEvent) {
        // Events with any other tag are ignored. commitAllowingStateLoss lets the add go through
        // even after the activity state has been saved.
        if (event.tag == "RecommendVideoDKFragment") {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, VideoCommentDialogFragment.newInstance(event.gameId,event.commentNum),
                    "videoFragment").commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GameVideoActivity::class.java))
        }
    }
}
