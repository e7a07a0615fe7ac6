/*
 * Sets a VIP level icon on an ImageView for levels 1 to 10. setLevelIcon uses the normal icons and
 * setDefaultLevelIcon the matching _default icons. Any other level makes no call, so the view
 * keeps whatever image it already had. This matters when a view is reused for several items.
 * @JvmStatic lets Java call both methods as static methods.
 */
package com.quasanex.app.huov7.util

import android.widget.ImageView

import com.quasanex.app.huov7.R

class VipIconSetUtil {

    companion object {

        @JvmStatic
        fun setLevelIcon(level: Int, imageView: ImageView) {

            // For example, level 3 sets vip_center_level_3, while level 0 or 11 matches no branch
            // and changes nothing.
            when(level){
                1 -> imageView.setImageResource(R.mipmap.vip_center_level_1)
                2 -> imageView.setImageResource(R.mipmap.vip_center_level_2)
                3 -> imageView.setImageResource(R.mipmap.vip_center_level_3)
                4 -> imageView.setImageResource(R.mipmap.vip_center_level_4)
                5 -> imageView.setImageResource(R.mipmap.vip_center_level_5)
                6 -> imageView.setImageResource(R.mipmap.vip_center_level_6)
                7 -> imageView.setImageResource(R.mipmap.vip_center_level_7)
                8 -> imageView.setImageResource(R.mipmap.vip_center_level_8)
                9 -> imageView.setImageResource(R.mipmap.vip_center_level_9)
                10 -> imageView.setImageResource(R.mipmap.vip_center_level_10)
            }
        }

        @JvmStatic
        fun setDefaultLevelIcon(level: Int, imageView: ImageView) {

            // Uses the same 1 to 10 range; level 7 sets vip_center_level_7_default, and an
            // out-of-range level leaves the image unchanged.
            when(level){
                1 -> imageView.setImageResource(R.mipmap.vip_center_level_1_default)
                2 -> imageView.setImageResource(R.mipmap.vip_center_level_2_default)
                3 -> imageView.setImageResource(R.mipmap.vip_center_level_3_default)
                4 -> imageView.setImageResource(R.mipmap.vip_center_level_4_default)
                5 -> imageView.setImageResource(R.mipmap.vip_center_level_5_default)
                6 -> imageView.setImageResource(R.mipmap.vip_center_level_6_default)
                7 -> imageView.setImageResource(R.mipmap.vip_center_level_7_default)
                8 -> imageView.setImageResource(R.mipmap.vip_center_level_8_default)
                9 -> imageView.setImageResource(R.mipmap.vip_center_level_9_default)
                10 -> imageView.setImageResource(R.mipmap.vip_center_level_10_default)
            }
        }

    }
}
