package com.global.tomorrow.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.ui.adapter.PictureAdapter;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadingView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 相册中一个文件夹 ("folder") 的图片. 无 "source" 时点一张即返回 String "path";
 * "source" 为 0 时多选 (最多 "left" 张), 完成后返回 ArrayList "path".
 * 取得存储权限后才读取; PictureFolderActivity 继承它列出文件夹.
 */
public class PictureActivity extends BaseActivity implements PictureAdapter.OnItemClickListener {

    Toolbar toolbar;
    RecyclerView recyclerView;
    LoadingView loadingView;

    /** 每行 {图片路径, 文字} (文件夹页另有文件夹路径) */
    protected final List<String[]> rows = new ArrayList<>();
    private PictureAdapter adapter;
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean multi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        ButterKnife.bind(this);
        multi = getIntent().getIntExtra("source", -1) == 0;
        setToolbar(toolbar, title());
        adapter = new PictureAdapter(this, rows);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        loadingView.loading();
        PictureActivityPermissionsDispatcher.showAllWithCheck(this);
    }

    protected String title() {
        return new File(getIntent().getStringExtra("folder")).getName();
    }

    /** 在后台线程读取各行 */
    protected List<String[]> read() {
        List<String[]> list = new ArrayList<>();
        for (File f : pictures(new File(getIntent().getStringExtra("folder")))) {
            list.add(new String[]{f.getAbsolutePath(), ""});
        }
        return list;
    }

    /** 文件夹中的图片, 新的在前 */
    static List<File> pictures(File dir) {
        List<File> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().toLowerCase().matches(".+\\.(jpe?g|png|gif|webp|bmp)")) list.add(f);
            }
        }
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return list;
    }

    //已有存储权限
    void showAll() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String[]> list = read();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rows.addAll(list);
                        adapter.notifyDataSetChanged();
                        if (rows.isEmpty()) loadingView.noData(R.string.tips_no_picture);
                        else loadingView.setGone();
                    }
                });
            }
        }).start();
    }

    void showRationaleForAnyOne(PermissionRequest request) {
        request.proceed();
    }

    void deniedAnyOne() {
        ToastUtil.showShortToast(this, getString(R.string.toast_permission_deny));
        finish();
    }

    void onAnyOneNeverAskAgain() {
        deniedAnyOne();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PictureActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onItemClick(int position) {
        String[] row = rows.get(position);
        if (!multi) {
            setResult(RESULT_OK, new Intent().putExtra("path", row[0]));
            finish();
            return;
        }
        if (selected.remove(row[0])) {
            row[1] = "";
        } else if (selected.size() >= getIntent().getIntExtra("left", 1)) {
            ToastUtil.showShortToast(this, getString(R.string.toast_picture_max, getIntent().getIntExtra("left", 1)));
            return;
        } else {
            selected.add(row[0]);
            row[1] = "\u2713";
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (multi) getMenuInflater().inflate(R.menu.menu_done_action, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!selected.isEmpty()) setResult(RESULT_OK, new Intent().putStringArrayListExtra("path", selected));
        finish();
        return true;
    }
}
