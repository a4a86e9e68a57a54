/*
 * Shows one picture, given by the "path" extra, resolved through Utils.getImagePath and loaded
 * with Glide, plus a delete button. Delete only reports back: it returns RESULT_OK with a copy of
 * every incoming extra, so the caller reads back its own "position" to know which item to drop.
 */
package com.global.tomorrow.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.global.tomorrow.R;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;

/**
 * 图片预览: "path" 为附件 id 或本地路径; 删除时返回 RESULT_OK, 带回传入的 "position"
 */
public class PictureReviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_review);
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.title_picture_review);
        GlideUtil.load(this, Utils.getImagePath(getIntent().getStringExtra("path")), (ImageView) findViewById(R.id.iv_picture));
        findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is removed here; removal is left to the caller that receives the result.
                setResult(RESULT_OK, new Intent().putExtras(getIntent()));
                finish();
            }
        });
    }
}
