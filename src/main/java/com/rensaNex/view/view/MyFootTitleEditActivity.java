/*
 * Lets the user enter a title for a footprint or trip, attach one image, and create the record. It
 * then opens the editor for that record. The send button first checks the title. Only then does it
 * open the image dialog, which leads to the camera or the gallery picker through onActivityResult.
 * A camera photo is compressed and then uploaded; a gallery image is uploaded directly. After a
 * good upload the presenter's createFoot runs, and onCreateFoot starts MyFootEditActivity and
 * closes this screen. The image path is kept in cameraPath from capture to upload, and the
 * uploaded URL is kept in mImageUrl for the create call.
 */
package com.rensaNex.view.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensaNex.MyFootTitleEditActivityBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.view.album.Activity_Photo;
import com.rensaNex.view.album.ChooseImageDialog;
import com.rensaNex.view.contract.IActivityMyFootTitleEditContract;
import com.rensaNex.view.presenter.MyFootTitleEditPresenter;
import com.rensanex.framework.Constant;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.image.BizImage;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.CommonUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MyFootTitleEditActivity extends BaseActivity implements IActivityMyFootTitleEditContract.View{

    /**
     * Intent extra key for the mode. 0 means footprint and -2 means trip; any other value keeps
     * the layout's own title and hint.
     */
    public static final String EDIT_TYPE = "EDIT_TYPE";
    private MyFootTitleEditActivityBinding binding;
    private MyFootTitleEditPresenter presenter;
    private Gson gson;
    /**
     * Request codes that onActivityResult uses to tell the gallery result from the camera result.
     */
    public static final int RESULT_CODE_IMAGE_GALLERY = 0;
    public static final int RESULT_CODE_IMAGE_CAMERA = 1;
    // 本地结果
    public static final String BUNDLE_KEY_GALLERY_RESULT = "BUNDLE_KEY_GALLERY_RESULT";
    private ChooseImageDialog imageDialog;
    //支持CompositeDisposable对disposable的管理
    private CompositeDisposable          disposables = new CompositeDisposable();
    private RxPermissions mPermissions;
    //记录拍照的照片路径
    private String cameraPath;
    private int editType;

    /**
     * Builds the launch intent with the mode stored under EDIT_TYPE. CLEAR_TOP brings back an
     * instance already in the task and drops the activities above it.
     */
    public static Intent getIntent(Context context,int type){
        Intent intent = new Intent(context,MyFootTitleEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EDIT_TYPE,type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_foot_title_edit);
    }

    @Override
    protected void initView() {
        mPermissions = new RxPermissions(this);
        imageDialog = new ChooseImageDialog(this);
        imageDialog.setCanceledOnTouchOutside(true);
        imageDialog.setAction(new ChooseImageDialog.OnChooseImageAction() {
            @Override
            public void onCamera() {
                camera();
            }

            @Override
            public void onGallery() {
                gallery();
            }
        });

        // 延时弹出键盘
        binding.etContent.postDelayed(()-> CommonUtils.openSoftKeyboard( binding.etContent),200);

        // Defaults to 0 (footprint) when the caller gave no mode.
        editType = getIntent().getIntExtra(EDIT_TYPE,0);
        if(editType ==0){
            binding.title.setText("编辑足迹");
            binding.etContent.setHint("请输入足记标题");
        }else if(editType == -2){
            binding.title.setText("编辑行程");
            binding.etContent.setHint("请输入行程标题");
        }
    }

    /**
     * Asks for storage read permission. Only when it is granted and external storage is mounted
     * does it open the picker for exactly one image; otherwise it shows a toast explaining why
     * nothing opened.
     */
    public void gallery(){
        Disposable disposable = mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent();
                            intent.setClass(MyFootTitleEditActivity.this, Activity_Photo.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("key_image_total", 1);

                            startActivityForResult(intent, RESULT_CODE_IMAGE_GALLERY);
                        }else{
                            Tip.toast( MyFootTitleEditActivity.this, getResources().getString(R.string.please_confirm_that_the_SD_card_has_been_inserted));
                        }
                    }else{
                        Tip.toast( MyFootTitleEditActivity.this, getResources().getString(R.string.please_open_the_required_permissions));
                    }
                });
        disposables.add(disposable);
    }

    public void camera(){
        // Asks for camera and storage together; the single granted flag is true only if both were
        // allowed.
        Disposable disposable = mPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            // Millisecond timestamp names keep each shot from overwriting an
                            // earlier one.
                            cameraPath = Constant.getCameraPath()+"/"+System.currentTimeMillis()+".jpg";
                            File file = new File(cameraPath);
                            // Creates the folder first so the camera app can write the output file
                            // into it.
                            if(!file.getParentFile().exists()){
                                file.getParentFile().mkdirs();
                            }

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            //下面这句指定调用相机拍照后的照片存储的路径
                            Uri uri = CommonUtils.getUriForFile(this, file, "com.tatourism.travel");
                            intent.putExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, RESULT_CODE_IMAGE_CAMERA);
                        }else{
                            Tip.toast(MyFootTitleEditActivity.this,"请确认已经插入SD卡");
                        }
                    }else{
                        Tip.toast(MyFootTitleEditActivity.this,"请开启权限");
                    }
                });
        disposables.add(disposable);
    }

    @Override
    protected void initData() {
        gson = new Gson();
        presenter = new MyFootTitleEditPresenter(this,this);
    }

    @Override
    protected void initAction() {
        //返回按钮
        binding.ivToolbarBack.setOnClickListener((view)-> finish());

        //下一步
        binding.btnNext.setOnClickListener((view)->{
            // A title made only of spaces counts as empty.
            if(StringUtils.isBlank(binding.etContent.getText().toString().trim())){
                Tip.toast(MyFootTitleEditActivity.this,"内容不能为空");
                return;
            }

            // The limit counts the untrimmed text, so leading and trailing spaces count too; a
            // 21-character title is refused.
            if(binding.etContent.getText().length() > 20){
                Tip.toast(MyFootTitleEditActivity.this,"标题不能超过20个字");
                return;
            }
            // The image is chosen only after the title is valid, so every upload has a title to go
            // with it.
            imageDialog.show();
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the character counter in step with each edit.
                binding.tvCount.setText(""+s.length());
            }
        });

    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    /**
     * URL returned by the upload; it is used both for createFoot and for the editor that opens
     * next.
     */
    private String mImageUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful shot is handled. The compressed file gets a new timestamped name
        // without an extension, and cameraPath is switched to it so that onCompressImage uploads
        // the compressed copy.
        if(requestCode == RESULT_CODE_IMAGE_CAMERA && resultCode == RESULT_OK) {
            String photoPath = cameraPath;
            String compressPath = Constant.getCameraPath()+"/compress_"+System.currentTimeMillis();
            cameraPath = compressPath;
            presenter.compressImage(photoPath,compressPath);
        }else if(requestCode == RESULT_CODE_IMAGE_GALLERY){
            // Leaving the picker without a result gives no data, so nothing is uploaded.
            if(data == null)
                return;
            String json = data.getStringExtra(BUNDLE_KEY_GALLERY_RESULT);
            List<BizImage> bizImages = gson.fromJson(json,new TypeToken<List<BizImage>>(){}.getType());
            // The loop leaves the last image's path; since the picker was asked for one image,
            // that is the only one.
            for(BizImage bizImage : bizImages){
                cameraPath = bizImage.getImagePath();
            }
            presenter.uploadImage(cameraPath);
        }
    }

    @Override
    public void onCompressImage(boolean success, String path) {
        if(success){
            presenter.uploadImage(cameraPath);
        }
    }

    @Override
    public void onUploadImage(boolean success, BaseValue baseValue, String message) {
        // A transport failure shows the presenter's message; a reply without a URL shows the
        // server's own error text instead.
        if(!success){
            Tip.toast( this, message);
            return;
        }

        String url = baseValue.getUrl();
        if (StringUtils.isEmpty(url)) {
            Tip.toast(this, baseValue.getErrMsg());
            return;
        }
        mImageUrl = url;
        // Creates the record with the current, untrimmed title, the uploaded image and the mode.
        presenter.createFoot(binding.etContent.getText().toString(),mImageUrl,editType);
    }

    @Override
    public void onCreateFoot(boolean success, String message, BaseValue baseValue) {
        if(!success){
            Tip.toast(this,message);
            return;
        }

        // Mode 0 opens the editor with 1 as its last argument; every other mode opens it with -2.
        if(editType == 0){
            startActivity(MyFootEditActivity.getIntent(MyFootTitleEditActivity.this,mImageUrl,binding.etContent.getText().toString(),baseValue.getId(),-1,1));
        }else{
            startActivity(MyFootEditActivity.getIntent(MyFootTitleEditActivity.this,mImageUrl,binding.etContent.getText().toString(),baseValue.getId(),-1,-2));
        }

        // Closing here keeps Back from returning to a title that has already been saved.
        finish();
    }
}
