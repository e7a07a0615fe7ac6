/*
 * Shows a full-screen dialog listing the reward stages that met their target, which the user can
 * select, and, when there are any, the stages that did not. Selection lives in two shared places:
 * the isChecked flags of the beans in Apply_game_Activity.reachTargetStages and the companion list
 * selectedStages. The item click handler updates both, then redraws the list. When the confirm
 * button is tapped, onClick checks those selections, posts ApplyRewardSubmitEvent on EventBus and
 * passes the dialog to the caller's listener without dismissing it here.
 */
package com.quasanex.app.huov7.game_activites.view

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.game_activites.adapter.ApplyRewardConfirmProvider
import com.quasanex.app.huov7.game_activites.model.ApplyRewardStageBean
import com.quasanex.app.huov7.game_activites.model.ApplyRewardSubmitEvent
import com.quasanex.app.huov7.game_activites.ui.Apply_game_Activity
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.PhoneUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.log.L
import com.game.sdk.log.T

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus

class ApplyRewardConfirmDialogUtil(val context: Context) : View.OnClickListener {
    private var dialog: Dialog? = null
    private var confirmListener: OnConfirmClickListener? = null
    private var reachTargetList: RecyclerView? = null
    private var notReachTargetTitle: TextView? = null
    private var notReachTargetList: RecyclerView? = null

    /**
     * Only written inside the confirm loop, which always runs at least once because an empty
     * selectedStages returns earlier. It holds the result for the last stage checked, and the loop
     * stops at the first stage that fails.
     */
    private var allSelectionsMet = false

    /**
     * Any dialog already open is dismissed first, so repeated calls never stack dialogs.
     * isSingleSelect picks the click branch below and is also handed to each provider.
     */
    fun show(isSingleSelect: Boolean, onConfirmClickListener: OnConfirmClickListener) {
        dismiss()
        confirmListener = onConfirmClickListener
        val view = LayoutInflater.from(context).inflate(R.layout.applyreward_confirm_dialog_layout, null)
        dialog = Dialog(context, R.style.dialog_bg_style_status_bar).apply {
            setContentView(view)
        }
        val spaceTop = view.findViewById<View>(R.id.space_top)
        val rl = view.findViewById<RelativeLayout>(R.id.rl_container)
        val confirm = view.findViewById<TextView>(R.id.tv_confirm)

        reachTargetList = view.findViewById(R.id.recyclerView_reach_target)
        notReachTargetTitle = view.findViewById(R.id.tv_not_reach_target_title)
        notReachTargetList = view.findViewById(R.id.recyclerView_not_reach_target)


        //底部导航栏是否显示
        var showNav : Boolean = PhoneUtil.isNavigationBarShown(context)
        L.d("BuyTreasureDialogUtil", "底部导航栏是否显示--->  " +showNav )
        // The height is used only when the bar is shown. It becomes the container's bottom margin
        // so content in the MATCH_PARENT window stays above the bar.
        var navigationBarHeight : Int = PhoneUtil.getNavigationBarHeight(context)
        val window = dialog!!.window
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        // The cast requires rl's parent in the layout to be a LinearLayout. This same params
        // object is changed again later by the global layout listener.
        val params = rl.getLayoutParams() as LinearLayout.LayoutParams
        if (showNav) {
            params.bottomMargin = navigationBarHeight
        }

        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()

        // Tapping the empty area above the container closes the dialog through onClick.
        spaceTop.setOnClickListener(this)
        confirm.setOnClickListener(this)

        // Checks every layout pass, but requests a new layout only when the height changes: once
        // the measured height reaches the screen height minus 105dp, the container is pinned to
        // that cap, so long lists scroll inside it instead of growing past the screen.
        rl.viewTreeObserver.addOnGlobalLayoutListener {
            val h = rl.measuredHeight
            L.d("AAAAAA", "测量的高度为：$h")
            // Example: screen height 2000px at density 3 gives 105dp = 315px, so the cap is
            // 1685px.
            val maxHeight = BaseAppUtil.getScreenHeight(context) - BaseAppUtil.dpToPx(context, 105f)
            if (h >= maxHeight && params.height != maxHeight) {
                //限制了最大高度
                params.height = maxHeight
                rl.requestLayout()
            }
        }

        // 达标的数据显示
        reachTargetList!!.layoutManager = MyLinearLayoutManager(context)
        reachTargetList!!.itemAnimator = RecyclerViewNoAnimator()
        reachTargetList!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView,
                state: androidx.recyclerview.widget.RecyclerView.State
            ) {

                // Each row gets 15dp below it, and the first row also gets 15dp above. At density
                // 2 that is 30px under every row and 30px on top of row 0.
                val dp = BaseAppUtil.dpToPx(view.context, 15f)
                outRect.bottom = dp
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = dp
                }
            }
        })
        // 未达标的数据显示
        notReachTargetList!!.layoutManager = MyLinearLayoutManager(context)
        notReachTargetList!!.itemAnimator = RecyclerViewNoAnimator()
        // Same spacing as the reached-target list, applied to the not-reached list.
        notReachTargetList!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView,
                state: androidx.recyclerview.widget.RecyclerView.State
            ) {

                val dp = BaseAppUtil.dpToPx(view.context, 15f)
                outRect.bottom = dp
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = dp
                }
            }
        })

        val items = Items()
        val adapter = MultiTypeAdapter(items)
        val itemProvider = (ApplyRewardConfirmProvider(isSingleSelect)).apply {
            adapter.register(ApplyRewardStageBean::class.java, this)
        }
        reachTargetList!!.adapter = adapter
        // items holds the same bean objects as reachTargetStages. Setting isChecked on those
        // stages in the handler therefore shows up after notifyDataSetChanged.
        items.addAll(Apply_game_Activity.reachTargetStages)
        adapter.notifyDataSetChanged()
        itemProvider.onItemClickListener = object : ApplyRewardConfirmProvider.OnItemClickListener {
            // The bean's id is matched against each stage. Its isChecked value is copied onto the
            // matching stage, and selectedStages is then rebuilt from every stage's flag.
            override fun onItemClick(bean: ApplyRewardStageBean) {
                // bean所点击的当前按钮所在的档位数据

                if (isSingleSelect) {
                    //单选逻辑
                    for (oldData in Apply_game_Activity.reachTargetStages) {
                        if (oldData.activityStageId == bean.activityStageId) {
                            //保持新的状态
                            oldData.isChecked = bean.isChecked
                        } else {
                            //所有不是本档位的状态一定是false
                            oldData.isChecked = false
                        }
                        if (oldData.isChecked) {
                            //点击了
                            if (selectedStages.contains(oldData)) {
                                //已经添加到了当前被选中的档位列表中了，不做任何操作
                            } else {
                                //未被添加，添加
                                if (selectedStages.size != 0) {
                                    //原本有，但不是当前档位，需要移除所有内容
                                    selectedStages.clear()
                                }
                                selectedStages.add(oldData)
                            }
                            // For prizeType 1 the first inner prize is ticked automatically. This
                            // matches onClick, which treats prizeType 1 stages as complete without
                            // counting inner items.
                            if (bean.prizeType == 1) {
                                L.d("666666 ---> ", "固定一个的奖品内容自动选中了")
                                oldData.list[0].isChecked = true
                            }
                        } else {
                            //未点击，查看当前被选中的列表中是否有，
                            if (selectedStages.contains(oldData)) {
                                //已添加，需要移除
                                selectedStages.remove(oldData)
                            }
                        }
                    }
                } else {
                    // Only the clicked stage's flag changes; the others keep their state. Example:
                    // A is selected and B is checked, giving [A, B]. Unchecking A then leaves [B].
                    for (oldData in Apply_game_Activity.reachTargetStages) {
                        if (oldData.activityStageId == bean.activityStageId) {
                            //保持新的状态
                            oldData.isChecked = bean.isChecked
                        }
                        if (oldData.isChecked) {
                            //点击了
                            if (selectedStages.contains(oldData)) {
                                //已经添加到了当前被选中的档位列表中了，不做任何操作
                            } else {
                                //未被添加，添加
                                selectedStages.add(oldData)
                            }
                        } else {
                            //未点击，查看当前被选中的列表中是否有，
                            if (selectedStages.contains(oldData)) {
                                //已添加，需要移除
                                selectedStages.remove(oldData)
                            }
                        }
                    }
                }

                //检测刷新未被选中的inner列表
                for (oldData in Apply_game_Activity.reachTargetStages) {
                    for (inner in oldData.list) {
                        if (!oldData.isChecked) {
                            //该档位都没选中了，直接清空所有
                            inner.isChecked = false
                        }
                    }
                }
                // One full refresh redraws both stage and inner checkboxes, since they are fields
                // on the same shared beans.
                adapter.notifyDataSetChanged() //一次性刷新
            }
        }

        // This list gets its own adapter and provider. No click listener is assigned to that
        // provider here, so nothing in this class changes selectedStages from these rows.
        val notReachStages = Apply_game_Activity.notReachTargetStages
        if (notReachStages != null && notReachStages.size > 0) {
            //展示不达标数据
            notReachTargetTitle!!.visibility = View.VISIBLE
            notReachTargetList!!.visibility = View.VISIBLE

            val items1 = Items()
            val adapter1 = MultiTypeAdapter(items1)
            (ApplyRewardConfirmProvider(isSingleSelect)).apply {
                adapter1.register(ApplyRewardStageBean::class.java, this)
            }
            notReachTargetList!!.adapter = adapter1
            items1.addAll(Apply_game_Activity.notReachTargetStages)
            adapter1.notifyDataSetChanged()
        } else {
            notReachTargetTitle!!.visibility = View.GONE
            notReachTargetList!!.visibility = View.GONE
        }

    }

    /**
     * Does nothing before the first show, when dialog is still null.
     */
    fun dismiss() = dialog?.dismiss()

    override fun onClick(view: View) {
        when (view.id) {
            R.id.space_top -> {
                dismiss()
            }

            R.id.tv_confirm -> {
                if (CommonUtil.isFastClick1000()) {
                    return
                }
                if (selectedStages.size == 0) {
                    T.show(context, "请至少选择一个档位")
                    return
                }
                L.d("666666---->", " 被选中的档位数量为：${selectedStages.size}")
                // Example: a stage with prizeNum 2 and one inner item checked gives 2 <= 1, which
                // is false. The loop stops and the toast asks the user to finish. prizeType 1
                // stages always pass.
                for (data in selectedStages) {
                    if (data.prizeType == 1) {
                        allSelectionsMet = true
                    } else {
                        val findAll = data.prizeNum

                        val selectCount = data.list.count { it.isChecked }
                        allSelectionsMet = (findAll <= selectCount)
                    }
                    if (!allSelectionsMet) break
                }
                if (!allSelectionsMet) {
                    T.show(context, "检测您有任选奖励未选或未选满，请确认后再提交")
                    return
                }
                // The event is posted before onConfirm is called. The dialog stays open unless the
                // listener closes it.
                EventBus.getDefault().post(ApplyRewardSubmitEvent(selectedStages))
                confirmListener?.onConfirm(dialog)
            }
        }
    }

    /**
     * Receives the dialog, which may be null, so the caller decides whether to dismiss it after a
     * successful submit.
     */
    interface OnConfirmClickListener {
        fun onConfirm(dialog: Dialog?)
    }

    companion object {

        /**
         * One list shared by all instances and kept after dismissal. In this class only the
         * single-select branch clears it; show never resets it.
         */
        @JvmField
        var selectedStages : ArrayList<ApplyRewardStageBean> = ArrayList<ApplyRewardStageBean>()
    }
}
