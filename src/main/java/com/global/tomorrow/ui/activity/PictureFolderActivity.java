/*
 * Lists each non-hidden folder under the external storage base path that holds pictures, as rows
 * for the PictureActivity list this class extends, and opens the tapped folder in PictureActivity.
 * read() walks the tree depth-first through scan(), adding one row for each folder that has
 * pictures. onItemClick forwards this screen's own extras plus the folder path. An OK result from
 * that screen is passed straight back to this screen's caller, and this screen closes.
 */
package com.global.tomorrow.ui.activity;

import android.content.Intent;
import android.view.Menu;

import com.global.tomorrow.R;
import com.global.tomorrow.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册: 外部存储中有图片的文件夹; 打开一个由 PictureActivity 选取 (参数原样传入), 结果原样返回
 */
public class PictureFolderActivity extends PictureActivity {

    @Override
    protected String title() {
        return getString(R.string.title_album);
    }

    /** 每行 {第一张图片, 名称 (张数), 文件夹路径} */
    @Override
    protected List<String[]> read() {
        List<String[]> list = new ArrayList<>();
        scan(new File(FileUtil.getSDCardBasePath()), list);
        return list;
    }

    /**
     * A folder's own row is added before its subfolders are visited, so a parent always comes
     * ahead of its nested folders. The first file that pictures() returns becomes the cover. For
     * example, a folder "Camera" with 12 pictures gives {first picture path, "Camera (12)", folder
     * path}.
     */
    private void scan(File dir, List<String[]> list) {
        List<File> pictures = pictures(dir);
        if (!pictures.isEmpty()) {
            list.add(new String[]{pictures.get(0).getAbsolutePath(), dir.getName() + " (" + pictures.size() + ")", dir.getAbsolutePath()});
        }
        File[] files = dir.listFiles();
        // listFiles() returns null when dir cannot be listed, which ends this branch of the
        // recursion.
        if (files == null) return;
        for (File f : files) {
            // Folders whose name starts with "." are skipped together with everything below them.
            if (f.isDirectory() && !f.getName().startsWith(".")) scan(f, list);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Element [2] of the row is the folder path built in scan(). Request code 1 must match the
        // check in onActivityResult.
        startActivityForResult(new Intent(this, PictureActivity.class).putExtras(getIntent())
                .putExtra("folder", rows.get(position)[2]), 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Does not call super and adds no items, so this screen shows no option items.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
