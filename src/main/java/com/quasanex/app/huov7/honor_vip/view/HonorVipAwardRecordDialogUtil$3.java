package com.quasanex.app.huov7.honor_vip.view;

import android.annotation.SuppressLint;

import com.quasanex.app.huov7.honor_vip.model.HonorVipWinPrizeRecordResultBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.log.L;

class HonorVipAwardRecordDialogUtil$3 extends HttpCallbackDecode<HonorVipWinPrizeRecordResultBean> {
    @SuppressLint("SetTextI18n")
    @Override
    public void onDataSuccess(HonorVipWinPrizeRecordResultBean data) {
        if (data != null) {
            L.log("", "=====>  \u83b7\u53d6\u4e2d\u5956\u8bb0\u5f55\u6210\u529f");
        } else {
            L.log("", "=====>  \u83b7\u53d6\u4e2d\u5956\u8bb0\u5f55\u4e3a\u7a7a");
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        L.log("", "=====>  \u83b7\u53d6\u4e2d\u5956\u8bb0\u5f55\u5931\u8d25");
    }

    protected HonorVipAwardRecordDialogUtil$3() {
        super(null, null);
    }
}
