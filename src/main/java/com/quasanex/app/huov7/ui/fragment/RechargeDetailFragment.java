/*
 * Shows the user's spending records page by page. initView builds the refresh helper with a
 * message string, attaches a SpendRecordRcyAadapter and starts a refresh. getPageData then writes
 * a request bean with the page index and 20 as JSON into an HttpParamsBuild and decodes the reply
 * as ChargeRecordListBean. Results, missing lists and failures all go back through resultLoadData
 * against the adapter's own data list.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.adapter.SpendRecordRcyAadapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ChargeRecordListBean;
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.wangle.dongyoudi.R;

import java.util.ArrayList;

public class RechargeDetailFragment extends AutoLazyFragment implements AdvRefreshListener {


    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SpendRecordRcyAadapter adapter;

    BaseRefreshLayout refreshHelper;

    public static RechargeDetailFragment newInstance() {
        RechargeDetailFragment fragment = new RechargeDetailFragment();
        return fragment;
    }

    private void initView(){
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh,"亲，没有发现任何明细哦");
        adapter = new SpendRecordRcyAadapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_recharge_detail);
        initView();
    }

    @Override
    public void getPageData(final  int pageIndex) {
        ChargeRrcordListRequestBean bean = new ChargeRrcordListRequestBean();
        bean.setPage(pageIndex);
        // The 20 sent here and the 20.0 divisor in onDataSuccess go together; changing one without
        // the other gives a wrong page count.
        bean.setOffset(20);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback is given the authkey of this same parameter build, so params and callback
        // must come from one HttpParamsBuild.
        HttpCallbackDecode<ChargeRecordListBean> callBack = new HttpCallbackDecode<ChargeRecordListBean>(context,httpParamsBuild.getAuthkey() ) {

            @Override
            public void onDataSuccess(ChargeRecordListBean data) {
                if(data != null && data.getList() != null){
                     // The page count rounds up: 45 records give ceil(2.25) = 3, 40 give 2, 0 give
                     // 0. Dividing by 20.0 keeps the fraction that ceil needs.
                     int count = (int) Math.ceil(data.getCount()/20.0);
                     refreshHelper.resultLoadData(adapter.getData(),data.getList(),count);
                }else{
                    // A missing list is reported as an empty page with pageIndex - 1 as the third
                    // argument, e.g. 2 when loading page 3.
                    refreshHelper.resultLoadData(adapter.getData(),new ArrayList(), pageIndex -1);
                }
            }

            @Override
            public void onFailure(String errorMsg, String throwMsg) {
                L.log(logTag, errorMsg + " " + throwMsg);
                // On failure the error is logged, and null rows and a null third argument are
                // passed to the helper.
                refreshHelper.resultLoadData(adapter.getData(),null,null);
            }
        };
        callBack.setShowTs(true);
        callBack.setLoadingCancel(false);
        callBack.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/consume/cslist"), httpParamsBuild.getHttpParams(), callBack);
    }
}
