package com.quasanex.app.huov7.honor_vip.view;

import android.annotation.SuppressLint;

import com.quasanex.app.huov7.honor_vip.model.HonorVipHalfBuyCouponRecordResultBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.log.L;

class HonorVipAwardRecordDialogUtil$2 extends HttpCallbackDecode<HonorVipHalfBuyCouponRecordResultBean> {
    @SuppressLint("SetTextI18n")
    @Override
    public void onDataSuccess(HonorVipHalfBuyCouponRecordResultBean data) {
        if (data != null) {
            L.log("", "=====>  \u83b7\u53d6\u534a\u4ef7\u8d2d\u5238\u8bb0\u5f55\u6210\u529f");
        } else {
            L.log("", "=====>  \u83b7\u53d6\u534a\u4ef7\u8d2d\u5238\u8bb0\u5f55\u4e3a\u7a7a");
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        L.log("", "=====>  \u83b7\u53d6\u534a\u4ef7\u8d2d\u5238\u8bb0\u5f55\u5931\u8d25");
    }

    protected HonorVipAwardRecordDialogUtil$2() {
        super(null, null);
    }
}
