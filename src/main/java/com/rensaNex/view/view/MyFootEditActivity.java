/*
 * Edits a footprint or trip: it shows the title, foreword, cover image and a list of records, and
 * saves them through the presenter. The intent extras fill the view model. When the state is 0 or
 * -2, the presenter also fetches the saved details, and onGetFootDetails then overwrites the view.
 * Images come either from the camera (captured, compressed, then uploaded) or from the gallery
 * (uploaded directly). The updateListImage flag decides whether the uploaded URL goes to the cover
 * or to the record list. Saving calls updateTripFoot, then tripOperator with a code chosen from
 * editType and isSaveToDraft, then posts reload events on RxBus and finishes. A location client
 * keeps the latest position and place name, and new records are stamped with it.
 */
package com.rensaNex.view.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensaNex.MyFootEditActivityBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.FootDetailsInfo;
import com.rensaNex.network.entity.FootRecord;
import com.rensaNex.view.adapter.FootDetailsEditAdapter;
import com.rensaNex.view.album.Activity_Photo;
import com.rensaNex.view.album.ChooseImageDialog;
import com.rensaNex.view.contract.IActivityMyFootEditContract;
import com.rensaNex.view.custom.SaveDraftPopWindow;
import com.rensaNex.view.entity.FootLocationUpdate;
import com.rensaNex.view.entity.MyFootEditTextResult;
import com.rensaNex.view.entity.MyFootListReload;
import com.rensaNex.view.entity.MyTripListReload;
import com.rensaNex.view.presenter.MyFootEditPresenter;
import com.rensaNex.view.vm.MyFootEditViewModel;
import com.rensanex.framework.Constant;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.image.BizImage;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.CommonUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * View side of the edit contract and listener for POI search callbacks. initView must run before
 * initAction, because it creates the adapter and dialogs that initAction wires. initData must also
 * run before initAction, camera and gallery, because it creates the presenter they register
 * disposables with.
 */
public class MyFootEditActivity extends BaseActivity implements IActivityMyFootEditContract.View, OnGetPoiSearchResultListener {
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_IMAGE = "key_image";
    private static final String KEY_PKID = "key_pkid";
    /**
     * Extras keys shared only with getIntent and initView.
     */
    private static final String KEY_STATE = "key_state";
    /**
     * Public key for the edit type; the values 1 (footprint) and -2 (trip) are the ones the save
     * flow acts on.
     */
    public static final String EDIT_TYPE = "EDIT_TYPE";
    private MyFootEditActivityBinding binding;
    private MyFootEditPresenter presenter;
    private MyFootEditViewModel viewModel;
    private Gson gson;
    private String mTitle;
    private String mImage;
    private String mId;
    /**
     * Read with default -1, so a missing extra skips the details fetch in initData.
     */
    private int mState;
    private int editType;
    private FootDetailsEditAdapter mAdapter;
    //定位客户端：定位SDK的核心类
    private LocationClient mLocationClient;
    private MyLocationListener mLocationListener;
    /**
     * Latest position from MyLocationListener; these stay 0.0 until the first fix arrives, and
     * onAddModule passes them as they are.
     */
    private double mCurrentLat;
    private double mCurrentLon;
    /**
     * Name of the first nearby POI, or the full address when there is none; null before the first
     * fix.
     */
    private String mAddrStr;
    public static final String BUNDLE_KEY_GALLERY_RESULT = "BUNDLE_KEY_GALLERY_RESULT";
    public final static int RESULT_CODE_IMAGE_GALLERY = 0;
    public final static int RESULT_CODE_IMAGE_CAMERA = 1;
    /**
     * Path of the image currently moving through the pipeline: the captured photo, then its
     * compressed copy, or the picked gallery file. Both upload paths read it.
     */
    private String cameraPath;
    private RxPermissions mPermissions;
    /**
     * True sends the next uploaded URL to the record list, false sends it to the cover; each
     * button that opens imageDialog sets it first.
     */
    private boolean updateListImage;
    /**
     * Passed to addPicRecord with the uploaded URL; onAddPic sets it from the adapter, and
     * onUpdatePic forces it to true.
     */
    private boolean isAddCurrent;
    private ChooseImageDialog imageDialog;
    private SaveDraftPopWindow saveDraftDialog;
    /**
     * Id returned by a successful save; the publish screen is opened with it after tripOperator
     * succeeds.
     */
    private String id;
    /**
     * Set before each save, false from the next button and true from the draft dialog for
     * footprints. It picks operator code "0" or "1" and reload event 2 or 1.
     */
    private boolean isSaveToDraft;

    /**
     * Builds the launch intent; CLEAR_TOP brings back an existing instance instead of stacking
     * another.
     */
    public static Intent getIntent(Context context, String image, String title, String pkId, int state, int editType) {
        Intent intent = new Intent(context, MyFootEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IMAGE, image);
        intent.putExtra(KEY_PKID, pkId);
        intent.putExtra(KEY_STATE, state);
        intent.putExtra(EDIT_TYPE, editType);
        return intent;
    }

    //搜索模块，也可去掉地图模块独立使用
    private PoiSearch mPoiSearch;
    private PoiDetailSearchOption searchOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_foot_edit);
    }

    @Override
    protected void initView() {
        // initView assumes initDataBinding has already set binding.
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(KEY_TITLE);
        mImage = intent.getStringExtra(KEY_IMAGE);
        mId = intent.getStringExtra(KEY_PKID);
        // Default -1 for state and 0 for editType, so a bare intent gets footprint wording and no
        // fetch.
        mState = intent.getIntExtra(KEY_STATE, -1);
        editType = intent.getIntExtra(EDIT_TYPE, 0);
        GlideUtils.getInstance().LoadContextBitmap(this, mImage, binding.ivCover
                , 0, 0, null);
        mPermissions = new RxPermissions(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvFootList.setLayoutManager(linearLayoutManager);
        binding.rvFootList.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no data; onGetFootDetails or onAddModule fills it later.
        mAdapter = new FootDetailsEditAdapter(this, null);
        binding.rvFootList.setAdapter(mAdapter);
        //POI搜索初始化
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        searchOption = new PoiDetailSearchOption();
        // Location updates start here and keep running until onDestroy stops them.
        initLocation();
        imageDialog = new ChooseImageDialog(this);
        imageDialog.setCanceledOnTouchOutside(true);
        saveDraftDialog = new SaveDraftPopWindow(this);
        // -2 marks a trip, so the header and the exit prompt use trip wording; every other value
        // uses footprint wording.
        if (editType == -2) {
            binding.title.setText("编辑行程");
            saveDraftDialog.setContentTip("该行程未保存，是否退出编辑？");
        } else {
            binding.title.setText("编辑足迹");
            saveDraftDialog.setContentTip("已为您自动保存内容到草稿确认要离开编辑页面");
        }

    }

    /**
     * 拍照
     */
    public void camera() {
        // Needs camera and storage permission. The photo path gets a millisecond timestamp, so
        // each capture writes a new file under Constant.getCameraPath().
        Disposable disposable = mPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            cameraPath = Constant.getCameraPath() + File.separator + System.currentTimeMillis() + ".jpg";
                            File file = new File(cameraPath);
                            if (!file.getParentFile().exists()) {
                                // The camera app cannot write the file if the target folder is
                                // missing.
                                file.getParentFile().mkdirs();
                            }
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // 下面这句指定调用相机拍照后的照片存储的路径
                            Uri uri = CommonUtils.getUriForFile(this, file, "com.tatourism.travel");
                            cameraIntent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(cameraIntent, RESULT_CODE_IMAGE_CAMERA);
                        } else {
                            Tip.toast(this, "请确认已经插入SD卡");
                        }
                    } else {
                        Tip.toast(this, "请开启权限");
                    }
                });
        // Registered with the presenter so presenter.release() in onDestroy disposes the
        // permission subscription.
        presenter.addDisposable(disposable);
    }

    public void gallery() {
        // Only read permission is needed because the picker returns a path, not a new file.
        Disposable disposable = mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent();
                            intent.setClass(this, Activity_Photo.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Asks Activity_Photo for a single image; the JSON result comes back
                            // under BUNDLE_KEY_GALLERY_RESULT.
                            intent.putExtra("key_image_total", 1);
                            startActivityForResult(intent, RESULT_CODE_IMAGE_GALLERY);
                        } else {
                            Tip.toast(this, "请确认已经插入SD卡");
                        }
                    } else {
                        Tip.toast(this, "请开启权限");
                    }
                });
        presenter.addDisposable(disposable);
    }

    /**
     * 实现实时位置回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取周边POI信息
            //POI信息包含POI ID、名称等
            if (location == null) {
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            List<Poi> poiList = location.getPoiList();
            // If the POI list is non-empty but its first entry is null, mAddrStr keeps its
            // previous value.
            if (poiList != null && poiList.size() > 0) {
                Poi poi = poiList.get(0);
                if (poi != null) {
                    mAddrStr = poi.getName();
                }
            } else {
                mAddrStr = location.getAddrStr();
            }
        }
    }

    /**
     * Requests high accuracy with GPS, bd09ll coordinates, a fix every 1000 ms, and address and
     * nearby POI data, which the listener needs to name the place.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(this);
        mLocationListener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(mLocationListener);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置是否使用gps，默认false,使用gps时，可能会造成较高的电量消耗
        option.setOpenGps(true);
        //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms，如果设置为0，则代表单次定位，即仅定位一次，默认为0
        option.setScanSpan(1000);
        //可选，设置是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);
        //可选，设置是否需要周边poi信息，默认为不需要，如果开发者需要获得周边poi信息，此处必须为true
        option.setIsNeedLocationPoiList(true);
        //可选，默认false，设置是否使用传感器
        option.setNeedDeviceDirect(false);
        //设置location服务运行，并开始发起定位请求
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    protected void initData() {
        // The presenter is created before the view model because the view model takes it as an
        // argument.
        gson = new Gson();
        presenter = new MyFootEditPresenter(this, this);
        viewModel = new MyFootEditViewModel(this, presenter);
        binding.setVm(viewModel);

        // Seeds the view model from the intent so the screen shows something before, or without,
        // the details fetch.
        viewModel.setTitle(mTitle);
        viewModel.setImage(mImage);
        viewModel.setPkId(mId);
        if (mState == 0 || mState == -2) {
            presenter.getFootDetails(mId);
        }
    }

    @Override
    protected void initAction() {
        // The toolbar back button does the same as the hardware back key: it only shows the draft
        // prompt.
        binding.ivToolbarBack.setOnClickListener(v -> {
            if (saveDraftDialog != null) {
                saveDraftDialog.showPop();
            }
        });
        binding.btnNext.setOnClickListener(v -> {
            // Checks run in order: the foreword must not be blank, at least one record must exist,
            // and no record may be incomplete. The first failure shows a toast and stops the save.
            if (StringUtils.isBlank(binding.tvForeword.getText().toString())) {
                Tip.toast(MyFootEditActivity.this, "前言不能为空");
                return;
            }
            if (mAdapter.getDataSource().size() == 0) {
                Tip.toast(MyFootEditActivity.this, "景点不能为空");
                return;
            }
            FootRecord unCompleteFootRecord = mAdapter.getUnCompleteFootRecord();
            if (unCompleteFootRecord != null) {
                Tip.toast(MyFootEditActivity.this, unCompleteFootRecord.getTitile() + "内容不能为空");
                return;
            }
            // Cleared so onUpdateTripFoot and onTripOperator take the publish branch for
            // footprints.
            isSaveToDraft = false;
            presenter.updateTripFoot(viewModel.getUpdateTripFootRequestBody(mAdapter.getDataSource(), editType));

        });
        binding.flCover.setOnClickListener(v -> {
            updateListImage = false;
            imageDialog.show();
        });
        binding.titleEdit.setOnClickListener(v -> startActivity(MyFootEditTextActivity.getIntent(MyFootEditActivity.this,
                "编辑标题", binding.tvTitle.getText().toString().trim(), 1)));

        binding.forewordEdit.setOnClickListener(v -> startActivity(MyFootEditTextActivity.getIntent(MyFootEditActivity.this,
                "编辑前言", binding.tvForeword.getText().toString().trim(), 2)));

        // Picks up text returned by MyFootEditTextActivity; the subscription lasts until the
        // presenter releases it in onDestroy.
        Disposable disposable = RxBus.getInstance().toObservable(MyFootEditTextResult.class).subscribe(myFootEditTextResult -> {
            // Type codes match those passed to MyFootEditTextActivity: 1 is the title, 2 is the
            // foreword, and 3 is a record's text. Other codes are ignored.
            switch (myFootEditTextResult.getType()) {
                case 1:
                    viewModel.setTitle(myFootEditTextResult.getContent());
                    break;
                case 2:
                    viewModel.setShortContent(myFootEditTextResult.getContent());
                    break;
                case 3: {
                    mAdapter.editWordRecord(myFootEditTextResult);
                }
                break;
            }
        });
        presenter.addDisposable(disposable);
        // Location edits for a record come back on RxBus and are passed straight to the adapter.
        Disposable locationUpdateDisposable = RxBus.getInstance().toObservable(FootLocationUpdate.class)
                .subscribe(footLocationUpdate -> mAdapter.updateLocationInfo(footLocationUpdate));
        presenter.addDisposable(locationUpdateDisposable);
        mAdapter.setOnItemClickListener(new FootDetailsEditAdapter.OnItemClickListener() {
            @Override
            public void onAddModule() {
                // A new record is refused while any record is incomplete, so at most one
                // unfinished record exists at a time.
                FootRecord unCompleteFootRecord = mAdapter.getUnCompleteFootRecord();
                if (unCompleteFootRecord != null) {
                    Tip.toast(MyFootEditActivity.this, unCompleteFootRecord.getTitile() + "内容不能为空");
                    return;
                }
                // The new record is stamped with whatever position and name the listener last
                // stored.
                mAdapter.addData(viewModel.getAddFootRecord(mCurrentLon, mCurrentLat, mAddrStr));
            }

            @Override
            public void onAddPic(boolean isCurrent) {
                updateListImage = true;
                isAddCurrent = isCurrent;
                imageDialog.show();
            }

            @Override
            public void onUpdatePic() {
                // Replacing a picture always targets the current record, unlike onAddPic, where
                // the adapter decides.
                updateListImage = true;
                isAddCurrent = true;
                imageDialog.show();
            }
        });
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
        // Trips save with type -2 and leave isSaveToDraft alone. Footprints save with type 0 and
        // set the draft flag, so a footprint opened with editType 1 reaches tripOperator("0", id).
        saveDraftDialog.setOnItemClickListener(() -> {
            if (editType == -2) {
                presenter.updateTripFoot(viewModel.getUpdateTripFootRequestBody(mAdapter.getDataSource(), -2));
            } else {
                isSaveToDraft = true;
                presenter.updateTripFoot(viewModel.getUpdateTripFootRequestBody(mAdapter.getDataSource(), 0));
            }
        });
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null or not-found result is ignored; otherwise the POI list is read but nothing is
        // stored.
        if (poiResult == null
                || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }
        poiResult.getAllPoi();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Only null and not-found results are screened; nothing else is done with the detail
        // result.
        if (poiDetailResult == null
                || poiDetailResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onCompressImage(boolean isSuccess, String message) {
        if (isSuccess) {
            presenter.uploadImage(cameraPath);
        }
    }

    @Override
    public void onUploadImage(boolean isSuccess, BaseValue baseValue, String message) {
        // A transport failure shows the presenter's message; a reply with an empty URL shows the
        // server's error text instead.
        if (!isSuccess) {
            Tip.toast(this, message);
            return;
        }
        String url = baseValue.getUrl();
        if (StringUtils.isEmpty(url)) {
            Tip.toast(this, baseValue.getErrMsg());
            return;
        }
        // Example: the cover tap sets updateListImage to false, so the URL is loaded into ivCover
        // and stored in the view model.
        if (updateListImage) {
            mAdapter.addPicRecord(isAddCurrent, url);
        } else {
            GlideUtils.getInstance().LoadContextBitmap(this, url, binding.ivCover
                    , 0, 0, null);
            viewModel.setImage(url);
        }
    }

    @Override
    public void onUpdateTripFoot(boolean isSuccess, BaseValue baseValue, String message) {
        if (!isSuccess) {
            Tip.toast(this, message);
            return;
        }
        if (baseValue.getErrCode() == 0 && !StringUtils.isEmpty(baseValue.getId())) {
            id = baseValue.getId();
            if (editType == 1) {
                if (isSaveToDraft) {
                    presenter.tripOperator("0", baseValue.getId());
                } else {
                    presenter.tripOperator("1", baseValue.getId());
                }
            } else if (editType == -2) {
                presenter.tripOperator("-2", baseValue.getId());
            }
        } else {
            Tip.toast(this, baseValue.getErrMsg());
        }
    }

    @Override
    public void onTripOperator(boolean isSuccess, BaseValue baseValue, String message) {
        if (!isSuccess) {
            Tip.toast(this, baseValue.getErrMsg());
            finish();
            return;
        }
        if (baseValue.getErrCode() != 0) {
            Tip.toast(this, baseValue.getErrMsg());
            finish();
            return;
        }
        // Example: publishing a footprint with editType 1 and isSaveToDraft false posts
        // MyFootListReload(1), shows a toast and opens the publish screen for id. A draft posts
        // MyFootListReload(2) and only closes.
        if (editType == 1) {
            if (isSaveToDraft) {
                RxBus.getInstance().post(new MyFootListReload(2));
            } else {
                RxBus.getInstance().post(new MyFootListReload(1));
                Tip.toast(this, "足记编辑完成");
                startActivity(FootDetailsPublishActivity.getIntent(MyFootEditActivity.this, id));
            }
        } else if (editType == -2) {
            RxBus.getInstance().post(new MyTripListReload());
            Tip.toast(this, "行程编辑完成");
        }
        finish();
    }

    @Override
    public void onGetFootDetails(boolean isSuccess, FootDetailsInfo footDetailsInfo, String message) {
        if (!isSuccess) {
            Tip.toast(this, message);
            return;
        }
        viewModel.setTitle(footDetailsInfo.getTitle());
        viewModel.setImage(footDetailsInfo.getImage());
        viewModel.setShortContent(footDetailsInfo.getShort_content());
        GlideUtils.getInstance().LoadContextBitmap(this, footDetailsInfo.getImage(), binding.ivCover
                , 0, 0, null);
        mAdapter.updateSource(footDetailsInfo.getFootRecords());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture is handled. cameraPath is moved to a new compress_ path before
        // compressing, so onCompressImage uploads the compressed file, not the original.
        if (requestCode == RESULT_CODE_IMAGE_CAMERA && resultCode == RESULT_OK) {
            String originalPath = cameraPath;
            cameraPath = Constant.getCameraPath() + "/compress_" + System.currentTimeMillis();
            presenter.compressImage(originalPath, cameraPath);
        } else if (requestCode == RESULT_CODE_IMAGE_GALLERY) {
            // The gallery result is handled without checking resultCode; a null data intent means
            // nothing was picked.
            if (data == null) return;
            String result = data.getStringExtra(BUNDLE_KEY_GALLERY_RESULT);
            Type type = new TypeToken<List<BizImage>>() {
            }.getType();
            List<BizImage> imgList = gson.fromJson(result, type);
            // The loop keeps the last image's path; because gallery asks for one image, that is
            // the single pick.
            for (BizImage bizImage : imgList) {
                cameraPath = bizImage.getImagePath();
            }
            presenter.uploadImage(cameraPath);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes all RxBus and permission subscriptions before the location client is
        // unregistered and stopped.
        presenter.release();
        mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键时弹出保存草稿提示
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (saveDraftDialog != null) {
                saveDraftDialog.showPop();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
