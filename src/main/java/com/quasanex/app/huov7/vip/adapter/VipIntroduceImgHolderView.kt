/*
 * Shows one page of a VIP introduction banner as an image with an optional tip line below it. The
 * banner holder contract calls createView first to inflate the layout and bind both views, then
 * updateUI for each position. updateUI forwards the position as the tip type and the data as an
 * image resource id to updateContent. Types 1 and 4 show the tips given to the constructor, types
 * 0, 2, 3 and 5 show fixed text, and any other type hides the tip.
 */
package com.quasanex.app.huov7.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.welvivex.views.convenientbanner.holder.Holder

class VipIntroduceImgHolderView : Holder<Any> {

    private val valueAddTip: String
    private val costTip: String
    /**
     * Assigned in createView(context), which must run before updateContent touches these views.
     */
    lateinit var imageView: ImageView
    lateinit var tv_tip: TextView
    constructor(valueAddTip: String, costTip: String, index: Int) : super(){
        this.valueAddTip = valueAddTip
        this.costTip = costTip
    }

    override fun updateUI(context: Context?, position: Int, data: Any?) {
        // Throws if context is null or data is not a Number; e.g. page 4 shows costTip.
        updateContent(context!!, position, (data as Number).toInt())
    }

    override fun createView(context: Context): View {
        var view = LayoutInflater.from(context).inflate(R.layout.layout_vip_introduce_img,null)
        imageView = view.findViewById(R.id.imageView)
        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        tv_tip = view.findViewById(R.id.tv_tip)
        return view
    }

    /**
     * The image is set before the switch, so every type shows its picture even when the tip is
     * hidden.
     */
    open fun updateContent(context: Context, type: Int, imageResId: Int){
        imageView.setImageResource(imageResId)
        when(type){
            0 -> {
                tv_tip.visibility = View.VISIBLE
                tv_tip.text = "成为会员后，完成每日任务获得额外积分加成。\n会员每升一级，每日任务积分会大幅度增加。"
            }
            1 ->{//增值服务
                tv_tip.visibility = View.VISIBLE
                tv_tip.text = valueAddTip
            }
            2 ->{//会员签到
                tv_tip.visibility = View.VISIBLE
                tv_tip.text = "会员签到享有积分加成，会员每升级\n一级，每日签到分数按百分比增加。"
            }
            3 ->{//补签特权
                tv_tip.visibility = View.VISIBLE
                tv_tip.text = "会员每月享5次补签特权，年费会员每月享7次\n补签特权，仅限当月使用，过期失效。"
            }
            4 ->{//消耗
                tv_tip.visibility = View.VISIBLE
                tv_tip.text = costTip
            }
            5 -> {
                tv_tip.visibility = View.VISIBLE
                tv_tip.text = "会员享有额外签到任务，完成后获得大量积分"
            }
            else -> {
                // GONE also frees the tip's layout space, so type 6 shows only the image.
                tv_tip.visibility = View.GONE
            }
        }

    }
}
