/*
 * Collects an app feedback report: the user picks one category from a grid, writes a description,
 * gives a phone number and may attach up to five screenshots, then the report is posted to the
 * feedback/add endpoint. Screenshots come from an image selector started with requestCode and
 * returned through onActivityResult into imageBox, and imageBox holds the paths that get
 * submitted. Submitting runs validateAndCommit, then a confirmation dialog, then
 * compressAndSubmit, which compresses every image with Luban before submitFeedback sends the form.
 * While images are compressed and uploaded the commit button is disabled, and each failure path
 * enables it again; on success the host activity is finished.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.feedback.model.Feedback_grid_bean;
import com.quasanex.app.huov7.feedback.model.Feedback_update;
import com.quasanex.app.huov7.feedback.model.Feedback_update_result;
import com.quasanex.app.huov7.feedback.provider.FeedBackGirdViewAdapter;
import com.quasanex.app.huov7.feedback.view.ZzImageBoxNew;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;
import com.quasanex.app.huov7.ui.dialog.PermissionTipCamraPhotoDialog;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.FeedbackHintDialogUtil;
import com.quasanex.permission.UsesPermission;
import com.quasanex.permission.com_hjq_permissions.Permission;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.log.T;
import com.welvivex.rxvolley.LoadingDialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 反馈意见  APP相关 fragment
 */
public class Feedback_app_fragment extends Fragment implements View.OnClickListener {
    /**
     * Category grid; TabGridView measures itself to full height, so every category is visible at
     * once.
     */
    TabGridView gridView;
    FeedBackGirdViewAdapter adapter;
    ZzImageBoxNew imageBox;
    private LoadingDialogView loadingDialog;

    /**
     * Backing list shared with the adapter; after a tap exactly one entry has status true, and its
     * id is copied into feedbackType.
     */
    List<Feedback_grid_bean> gridBeans=new ArrayList<>();
    EditText mobileEdit;
    EditText contentEdit;
    TextView commitView;
    /**
     * Request code used by both selector launches and checked in onActivityResult, so results
     * meant for other activities are ignored.
     */
    private int requestCode = 301;
    /**
     * Last list returned by the selector, rebuilt only in onActivityResult; submission reads
     * imageBox instead.
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Cleared before compression and logged in submitFeedback; the files actually uploaded arrive
     * through the OnLubanFinishListener argument.
     */
    private List<File> compressedFiles = new ArrayList<>();
    /**
     * -1 means no category chosen yet; validateAndCommit refuses to submit until a grid tap
     * replaces it with an item id.
     */
    private int feedbackType = -1;   //反馈类型
    /**
     * phone and content are filled by validateAndCommit from the trimmed fields and read later by
     * submitFeedback, so they keep the values from the moment commit was pressed.
     */
    private String phone = "";
    private String content = "";

    /**
     * Storage permissions that must be held before the image selector opens, checked with
     * EasyPermissions in onAddClick and requested through UsesPermission in openImageSelector.
     */
    String[] permissions = new String[]{
            Permission.READ_EXTERNAL_STORAGE,
            Permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Rebuilds the six categories, all unselected; clearing first keeps a second onViewCreated
     * from duplicating entries. The third argument is the id later sent as feedbackType.
     */
    private void initGridItems() {
        gridBeans.clear();
        gridBeans.add(new Feedback_grid_bean("平台币充值",false,12));
        gridBeans.add(new Feedback_grid_bean("平台活动",false,13));
        gridBeans.add(new Feedback_grid_bean("平台建议",false,14));
        gridBeans.add(new Feedback_grid_bean("客服投诉",false,15));
        gridBeans.add(new Feedback_grid_bean("恶意营销",false,16));
        gridBeans.add(new Feedback_grid_bean("其他",false,17));
    }

    /**
     * 打开图片选择器
     */
    private void  openImageSelector(){
        // Constructing this UsesPermission subclass is the whole request; onGranted repeats the
        // selector launch from onAddClick once storage access is granted.
        new UsesPermission((Activity) getContext(),permissions){
            @Override
            protected void onGranted(@NonNull ArrayList<String> permission) {
                List<String> oldImages = imageBox.getAllImages();
                // Five is both this cap and setMaxSelectCount, so with five images already
                // attached the selector is not opened at all.
                if (oldImages.size() >= 5) {
                    T.show(Feedback_app_fragment.this.getContext(), "最多添加5张截图");
                    return;
                }
                ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                builder.a(false);
                builder.setMaxSelectCount(5);
                builder.b(false);

                // Passing the current images as preselected lets the selector return the complete
                // new set, which onActivityResult uses to replace the contents of imageBox.
                if (oldImages.size() > 0) {
                    builder.setSelected((ArrayList<String>) oldImages);
                    builder.start((Activity) Feedback_app_fragment.this.getContext(),Feedback_app_fragment.this.requestCode);

                } else {
                    builder.start((Activity) Feedback_app_fragment.this.getContext(),Feedback_app_fragment.this.requestCode);
                }
            }
            @Override
            protected void onDenied(@NonNull ArrayList<String> permission,
                             @NonNull ArrayList<String> denyPermissionsBySystem,
                             @NonNull ArrayList<String> denyPermissionsByUser) {
                super.onDenied(permission, denyPermissionsBySystem, denyPermissionsByUser);
            }
            @Override
            protected void onFinished(@NonNull ArrayList<String> permission,
                             @NonNull ArrayList<String> customSettingPermission,
                             @NonNull ArrayList<String> failPermission,
                             @NonNull ArrayList<String> successPermission,
                             @NonNull ArrayList<String> initPermission) {
                L.log("Feedback_app_fragment","onComplete is excute");
            }
        };
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker is left without a result, leaves the attached images
        // unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == this.requestCode) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // An empty or missing result list also keeps the old images, so a pick that returns
            // nothing never clears the box.
            if (images != null && images.size() > 0) {
                // Clear then refill, because the result already includes the preselected paths and
                // appending would duplicate them. For example, with two attached and one more
                // chosen, the result holds three paths and the box ends with three.
                selectedImages.clear();
                imageBox.removeAllImages();
                selectedImages.addAll(images);
                Log.e("Feedback_app_fragment", "feedback_pic00: "+images.toString());
                for (int i = 0; i < selectedImages.size(); i++) {
                    imageBox.addImage(selectedImages.get(i));
                }
                // Scrolls to the index equal to the image count, one past the last image, so the
                // end of the strip is shown.
                imageBox.getLayoutManager().scrollToPosition(imageBox.getAllImages().size());
            }
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == commitView.getId()) {
            validateAndCommit();  //提交
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_feedback, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (TabGridView) view.findViewById(R.id.gv_list);
        imageBox = (ZzImageBoxNew) view.findViewById(R.id.imagebox);
        mobileEdit = (EditText) view.findViewById(R.id.et_mobile);

        // Prefills the phone field with the first stored account username that passes
        // isMobileNumber; if no account qualifies the field stays empty.
        List<UserInfo> localUserlist = UserLoginInfodao.getInstance(getContext()).getUserList();
        String account = "";
        for (int i = 0; i < localUserlist.size(); i++) {
            if (CommonUtil.isMobileNumber(localUserlist.get(i).username)) {
                account = localUserlist.get(i).username;
                break;
            }
        }

        mobileEdit.setText(account);
        contentEdit = (EditText) view.findViewById(R.id.et_feedback_content);
        commitView = (TextView) view.findViewById(com.wangle.dongyoudi.R.id.tv_commit);
        commitView.setOnClickListener(this);
        //加载动画
        loadingDialog = new LoadingDialogView(getContext());
        loadingDialog.setCancelable(false);
        loadingDialog.setTitle("正在提交");
        // Items must exist before the adapter is built, since the adapter receives this same list.
        initGridItems();
        adapter = new FeedBackGirdViewAdapter(getContext(), gridBeans, new FeedBackGirdViewAdapter.ItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                // Single selection: tapping position 2 sets feedbackType to 14 and marks only that
                // item true, clearing every other item before the grid redraws.
                feedbackType = gridBeans.get(position).getId();
                for (int i = 0; i < gridBeans.size(); i++) {
                    if (i == position) {
                        gridBeans.get(position).setStatus(true);
                    } else {
                        gridBeans.get(i).setStatus(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        gridView.setAdapter(adapter);
        imageBox.setOnImageClickListener(new ZzImageBoxNew.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String path, ImageView iv) {
                // Each attached path is wrapped as a MediaResource so the viewer can page through
                // all screenshots, starting at the one tapped.
                List<String> selectList = imageBox.getAllImages();
                if (selectList.size() > 0) {
                    ArrayList<MediaResource> mediaList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        mediaList.add(new MediaResource(selectList.get(i), 1));
                    }
                    GameMediaResourceDetailActivity.start(getContext(), mediaList, position, 2);
                }
            }

            @Override
            public void onDeleteClick(int position, String path) {
                // Removing from imageBox alone is enough, because submission reads imageBox and
                // not selectedImages.
                imageBox.removeImage(position);
            }

            @Override
            public void onAddClick() {
                // With permission already held the selector opens directly; otherwise an
                // explanation dialog is shown, and only its confirm leads to openImageSelector,
                // which requests access.
                if (EasyPermissions.hasPermissions(getContext(), permissions)) {
                    List<String> oldImages = imageBox.getAllImages();
                    if (oldImages.size() >= 5) {
                        T.show(getContext(), "最多添加5张截图");
                        return;
                    }
                    ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                    builder.a(false);
                    builder.setMaxSelectCount(5);
                    builder.b(false);

                    if (oldImages.size() > 0) {
                        builder.setSelected((ArrayList<String>) oldImages);
                        builder.start((Activity) getContext(),
                                requestCode);

                    } else {
                        builder.start((Activity) getContext(),
                                requestCode);
                    }
                } else {
                    //未授权时先弹出权限说明
                    new PermissionTipCamraPhotoDialog().showDialog(getContext(), new PermissionTipCamraPhotoDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            openImageSelector();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks run in order (category, non-blank description, phone length) and stop at the first
     * failure with a short toast (duration 0 is Toast.LENGTH_SHORT). The phone check only counts
     * characters: a 10-character entry is rejected, while any entry of 11 or more passes. A valid
     * form shows a confirmation dialog before anything is sent.
     */
    private void validateAndCommit() {
        if (feedbackType == -1) {
            Toast.makeText(getContext(),"请选择反馈问题类型",0).show();
            return;
        }
        content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(),"请填写问题描述",0).show();
            return;
        }
        phone = mobileEdit.getText().toString().trim();
        if (phone.length() < 11) {
            Toast.makeText(getContext(),"请填写您的正确手机号",0).show();
            return;
        }
        new FeedbackHintDialogUtil().showDialog(getContext(), new FeedbackHintDialogUtil.OnButtonListener() {
            @Override
            public void onConfirm() {
                compressAndSubmit();//执行图片压缩和提交
            }

            @Override
            public void cancel() {
                // Leaves the button usable for another attempt after the user declines.
                setCommitEnabled(true);
            }
        });
    }

    private void compressAndSubmit() {
        // With images, the loading dialog and a disabled button cover the asynchronous
        // compression; with none, submitFeedback runs at once with an empty list and neither is
        // touched.
        if (imageBox.getAllImages().size() > 0){
            //压缩完所有的图片再提交上传
            compressedFiles.clear();
            loadingDialog.show();
            setCommitEnabled(false);
            compressImages(imageBox.getAllImages(), new OnLubanFinishListener() {
                @Override
                public void onFinish(List<File> files) {
                    // Files arrive in the same order as the attached paths.
                    submitFeedback(files);
                }

                @Override
                public void cancel() {
                    // A compression error in any one image aborts the whole submission and
                    // restores the button.
                    loadingDialog.dismiss();
                    setCommitEnabled(true);
                    Toast.makeText(getContext(), "图片过大，提交失败", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            //不用压缩
            submitFeedback(new ArrayList<File>());
        }
    }

    /**
     * Sets both enabled and clickable so the button neither looks active nor reacts during a
     * submission.
     */
    private void setCommitEnabled(boolean flag) {
        commitView.setEnabled(flag);
        commitView.setClickable(flag);
    }


    /**
     * 提交
     */
    private void submitFeedback(List<File> files) {
        // The report, serialized to JSON, carries the fixed first argument 2, the chosen category
        // id, the device model, the phone and the description; the remaining fields are sent
        // empty.
        Feedback_update feedback_update=new Feedback_update(2,feedbackType,Build.MODEL,phone,content,
                "","","","","","");
        HttpParamsBuild paramsbuild = new HttpParamsBuild(GsonUtil.getGson().toJson(feedback_update));
        Log.e("Feedback_app_fragment", "commit: "+compressedFiles.toString());
        // Every file is put under the same key image[], so the request carries one part per
        // screenshot.
        if (files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                Log.e("Feedback_app_fragment", "commit: "+files.toString());
                paramsbuild.getHttpParams().put("image[]", files.get(i));
            }
        }
        HttpCallbackDecode<Feedback_update_result> callback = new HttpCallbackDecode<Feedback_update_result>(getContext(), paramsbuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Feedback_update_result data) {
                // Only status 1 counts as accepted: it opens the detail screen for the returned
                // feedback id and finishes the host activity, so the button stays disabled. Any
                // other status is handled like a failure.
                if (data.getStatus() == 1) {
                    loadingDialog.dismiss();
                    Toast.makeText(Feedback_app_fragment.this.getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    FeedbackDetailActivity.start(Feedback_app_fragment.this.getContext(),data.getFeedbackId());
                    Feedback_app_fragment.this.getActivity().finish();
                } else {
                    loadingDialog.dismiss();
                    setCommitEnabled(true);
                    Toast.makeText(Feedback_app_fragment.this.getContext(), "提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errorType, String message) {
                // Closes the dialog, restores the button and shows the message passed to the
                // failure callback.
                super.onFailure(errorType, message);
                loadingDialog.dismiss();
                setCommitEnabled(true);
                Toast.makeText(Feedback_app_fragment.this.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("feedback/add"), paramsbuild.getHttpParams(), callback);
    }

    /**
     * Compresses each path separately and reports once all have finished. files is prefilled with
     * nulls so slot j can be set in whatever order callbacks complete; with three paths finishing
     * as 2, 0, 1, onFinish fires after the third success with files still in input order.
     * doneCount is a one-element array so the anonymous listeners can increment it.
     */
    private void compressImages(List<String> paths, final OnLubanFinishListener listener) {
        // Works on a copy, so the size compared against doneCount stays fixed even if imageBox
        // changes during compression; the cast requires paths to be an ArrayList.
        final List<String> imgPaths = (List<String>) ((ArrayList<String>) paths).clone();
        final List<File> files = new ArrayList<>(Collections.nCopies(imgPaths.size(), null));
        final int[] doneCount = {0};
        Log.d("lubanLog", "SIZE" + paths.size());
        for (int i = 0; i < imgPaths.size(); i++) {
            Log.d("lubanLog", "old／第" + i + "个图片的大小为：" + imgPaths.get(i).length() / 1024 + "KB");
            Log.d("lubanLog", "old/第" + i + "个图片的路径为：" + imgPaths.get(i));
            final int j = i;
            Luban.Builder builder = Luban.with(getContext());
            builder.a(imgPaths.get(i));
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    files.set(j, file);
                    doneCount[0]++;
                    Log.d("lubanLog", "new/第" + j + "个图片的大小为：" + file.length() / 1024 + "KB");
                    Log.d("lubanLog", "new/第" + j + "个图片的路径为：" + files.get(j).getAbsolutePath().toString());
                    Log.d("lubanLog", doneCount[0] + "///");
                    if (doneCount[0] == imgPaths.size()) {
                        listener.onFinish(files);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An error calls cancel without counting, so onFinish never fires for this
                    // batch; each failing image calls cancel separately.
                    listener.cancel();
                }
            });
            builder.b();

        }
    }

    /**
     * Callback for compressImages: onFinish receives one file per input path in input order, and
     * cancel reports a compression error.
     */
    public interface OnLubanFinishListener {
        void onFinish(List<File> files);
        void cancel();
    }
}
