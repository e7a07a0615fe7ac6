/*
 * Binds one CouponBean into a coupon row for a multitype list. A coupon with type 1 gets a
 * background parsed from the bean's own color string. Any other type gets a gray background and
 * may get a used or expired stamp loaded into overdueIcon. The row also shows the amount, the
 * spend condition, the game scope and a start-to-expiry date range. All bean times are in seconds
 * and are multiplied by 1000 before use as milliseconds. A tap acts only on type 1 coupons: it
 * opens the game detail page or shows a toast, depending on gameId and from.
 */
package com.quasanex.app.huov7.coupon.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.coupon.model.CouponBean
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.game.sdk.log.L
import com.game.sdk.log.T
import me.drakeet.multitype.ItemViewProvider

class CouponProvider : ItemViewProvider<CouponBean, CouponProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_coupon_layout, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, bean: CouponBean) {
        holder.amount.text = "${bean.amount}"
        // The small-account line is hidden only when the name equals the empty string. Its text is
        // set in both cases.
        if ("" == bean.smallAccountName) {
            holder.smallAccount.visibility = View.GONE
        } else {
            holder.smallAccount.visibility = View.VISIBLE
        }
        holder.smallAccount.text = "小号：${bean.smallAccountName}"
        if (bean.type == 1) {
            holder.leftContainer.setBackgroundColor(Color.parseColor("${bean.bgColor}"))//可以使用
            holder.overdueIcon.visibility = View.GONE
        } else {
            holder.leftContainer.setBackgroundResource(R.color.color_gray_bc)
            // An isUsed value of 2 wins over expiry. Otherwise the expired stamp loads only once
            // expiredTime*1000 is below the current millis; for example, expiredTime 100 becomes
            // 100000 ms.
            if (bean.isUsed == 2) {
                //已使用
                GlideUtils.loadResource(holder.overdueIcon, R.mipmap.conpon_used)
            } else {
                L.log("窗前明月光：过期时间戳:", bean.expiredTime * 1000)
                L.log("窗前明月光：当前时间戳:", System.currentTimeMillis())
                if (bean.expiredTime * 1000 < System.currentTimeMillis()) {
                    GlideUtils.loadResource(holder.overdueIcon, R.mipmap.conpon_overdue)
                }
            }

        }
        // A couponType of 1 means no spending threshold. Every other value shows withAmount as the
        // minimum spend.
        if (bean.couponType == 1) {
            holder.condition.text = "无门槛"
        } else {
            holder.condition.text = "满${bean.withAmount}可用"//满xx可用
        }
        // A gameId of 0 marks a coupon valid across the whole platform. Any other id limits it to
        // gameName.
        if (bean.gameId == 0L) {
            holder.festivalName.text = "全平台BT游戏通用"
        } else {
            holder.festivalName.text = "仅限【${bean.gameName}】使用"
        }

        // Both ends of the range are converted from seconds to millis and formatted as yyyy/MM/dd.
        val validTime = DateUtil.formatTimeMillis(bean.validStartTime * 1000, "yyyy/MM/dd")
        val expiredTime = DateUtil.formatTimeMillis(bean.expiredTime * 1000, "yyyy/MM/dd")
        holder.validTime.text = "有效期：$validTime - $expiredTime"

        // For a type 1 coupon, gameId 0 shows a toast. A from of 3 opens the game page, and when
        // isRelease is 0 it also passes true and the release time in millis. A from of 4 shows a
        // toast, and any other from does nothing.
        holder.itemView.setOnClickListener {
            if (bean.type == 1) {
                //可以使用
                if (bean.gameId == 0L) {
                    T.show(it.context, "此优惠券适用于平台所有游戏")
                } else if (bean.from == 3) {
                    if (bean.isRelease == 0) {
                        GameDetailActivity.start(it.context, "${bean.gameId}", true, bean.platformIssueTime * 1000)
                    } else {
                        GameDetailActivity.start(it.context, "${bean.gameId}")
                    }
                } else if (bean.from == 4) {
                    //此优惠券仅限iOS端使用
                    T.show(it.context, "此优惠券仅限iOS端使用")
                }
            }
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val overdueIcon: ImageView = itemView.findViewById(R.id.iv_overdue)
        val leftContainer: View = itemView.findViewById(R.id.ll_left_container)
        val amount: TextView = itemView.findViewById(R.id.tv_amount)
        val condition: TextView = itemView.findViewById(R.id.tv_condition)
        val festivalName: TextView = itemView.findViewById(R.id.tv_festival_name)
        val validTime: TextView = itemView.findViewById(R.id.tv_valid_time)
        val smallAccount: TextView = itemView.findViewById(R.id.tv_small_account)
    }

}
