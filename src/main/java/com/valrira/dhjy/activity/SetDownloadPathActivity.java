/*
 * Lets the user choose which storage volume video downloads are saved to. initView builds the
 * rows, an external SD card entry only when the Polyv mount info reports a non-empty path, then an
 * internal storage entry in every case, and gives them to AdapterStorage together with the saved
 * "DOWNLOAD_PATH" value. Tapping a row creates a dhjy/VideoDownload folder under that volume,
 * points the Polyv download client at it and tells the adapter the new path. The click listener
 * reads storageList and adapter, so it depends on initView having filled both.
 */
package com.valrira.dhjy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.AdapterStorage;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.bean.StorageBean;
import com.valrira.dhjy.utils.ValueStore;
import com.valrira.dhjy.view.TopBar;
import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetDownloadPathActivity extends BaseActivity{
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.listView_storage)
    public ListView listViewStorage;


    /**
     * Row order matches list positions: with an SD card, index 0 is the SD card and index 1
     * internal storage; without one, index 0 is internal storage.
     */
    private List<StorageBean> storageList;
    private AdapterStorage adapter;

    @Override
    public void bindListener() {
        listViewStorage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String storagePath=storageList.get(position).getStoragePath();
                PolyvSDKClient client = PolyvSDKClient.getInstance();
                // The folder sits under the chosen volume root; for a root of /storage/sdcard1
                // this gives /storage/sdcard1/dhjy/VideoDownload.
                File file=new File(storagePath+"/dhjy/VideoDownload");
                // mkdirs also creates the missing dhjy parent folder.
                if(!file.exists())
                    file.mkdirs();
                client.setDownloadDir(file);
                // The adapter is given the volume root, not the VideoDownload subfolder.
                adapter.changePath(storagePath);
            }
        });
    }

    @Override
    public void initData() {

    }
    @Override
    public void initView() {
        storageList=new ArrayList<>();
        PolyvDevMountInfo devMountInfo = PolyvDevMountInfo.getInstance();
        // The SD card row is added only when the external path is a non-empty string.
        if(!TextUtils.isEmpty(devMountInfo.getExternalSDCardPath())){
            StorageBean storageBean=new StorageBean();
            storageBean.setStorageName("SD卡");
            storageBean.setStoragePath(devMountInfo.getExternalSDCardPath());
            storageBean.setTotalSize(devMountInfo.getSDCardTotalSpace());
            storageBean.setAvaSize(devMountInfo.getSDCardAvailSpace());
            storageList.add(storageBean);
        }
        StorageBean storageBean=new StorageBean();
        storageBean.setStorageName("内部存储");
        storageBean.setStoragePath(devMountInfo.getInternalSDCardPath());
        // Internal sizes come from static methods of PolyvDevMountInfo, while the SD card sizes
        // above come from the instance.
        storageBean.setTotalSize(PolyvDevMountInfo.getTotalInternalMemorySize());
        storageBean.setAvaSize(PolyvDevMountInfo.getAvailableInternalMemorySize());
        storageList.add(storageBean);
        // When nothing is saved under DOWNLOAD_PATH, the adapter receives the default "none".
        adapter=new AdapterStorage(this,storageList,(String) ValueStore.get(mContext,"DOWNLOAD_PATH","none"));
        listViewStorage.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepath;
    }

    @Override
    public void onPause() {
        //友盟统计
        MobclickAgent.onPageEnd("设置下载路径页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        // 友盟统计
        MobclickAgent.onPageStart("设置下载路径页面");
        super.onResume();
    }
}
