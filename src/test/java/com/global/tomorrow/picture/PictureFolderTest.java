/*
 * Checks the picture picker: PictureFolderActivity lists storage folders with picture counts,
 * PictureActivity lists a folder's pictures, and the chosen path comes back through both. setUp
 * writes five empty files under external storage with rising modification times. The labels
 * "Camera (2)" and "Pictures (1)" show that the text file and the .thumbnails folder are not
 * counted. Without extras, one picture returns at once as a String "path"; with "left" and
 * "source", up to "left" pictures return as a list on menu_done. Without the storage permission
 * the folder list stays empty, and a denied answer closes the picker with a toast.
 */
package com.global.tomorrow.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.ui.activity.PictureActivity;
import com.global.tomorrow.ui.activity.PictureFolderActivity;
import com.global.tomorrow.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PictureFolderTest {

    /**
     * Kept to compare against the returned paths.
     */
    private File camera, shop;

    @Before
    public void setUp() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        // Times rise from 1000 to 5000 ms, so in Camera b.png (2000) is newer than a.jpg (1000).
        camera = picture(new File(root, "DCIM/Camera/a.jpg"), 1000);
        picture(new File(root, "DCIM/Camera/b.png"), 2000);
        shop = picture(new File(root, "Pictures/shop.jpg"), 3000);
        picture(new File(root, "Pictures/notes.txt"), 4000);
        picture(new File(root, ".thumbnails/t.jpg"), 5000);
    }

    /** With no extras (PropertyActivity, SellerApplyActivity, ProfileActivity) one picture comes back as a String. */
    @Test
    public void picksOnePicture() {
        // Granted before setup, so the folder screen can read storage when it is created.
        grant();
        PictureFolderActivity folders = Robolectric.buildActivity(PictureFolderActivity.class).setup().get();
        StandIn.await(() -> rows(folders).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Camera (2)", "Pictures (1)"), Arrays.asList(label(folders, 0), label(folders, 1)));
        // Row 1 is Pictures; it is opened for a result that is relayed back below.
        click(folders, 1);
        ShadowActivity.IntentForResult open = shadowOf(folders).getNextStartedActivityForResult();
        PictureActivity pictures = Robolectric.buildActivity(PictureActivity.class, open.intent).setup().get();
        StandIn.await(() -> rows(pictures).getAdapter().getItemCount() == 1);
        click(pictures, 0);
        // With no extras, one tap returns the picture right away.
        assertEquals(shop.getPath(), shadowOf(pictures).getResultIntent().getStringExtra("path"));
        shadowOf(folders).receiveResult(open.intent, shadowOf(pictures).getResultCode(), shadowOf(pictures).getResultIntent());
        // The folder screen passes the picture screen's answer on as its own.
        assertEquals(Activity.RESULT_OK, shadowOf(folders).getResultCode());
        assertEquals(shop.getPath(), shadowOf(folders).getResultIntent().getStringExtra("path"));
    }

    /** As GoodsPublishActivity opens it ("left", "source" 0): at most "left" pictures, returned as a list. */
    @Test
    public void picksUpToLeftPictures() {
        grant();
        Intent intent = new Intent().putExtra("left", 1).putExtra("source", 0);
        PictureFolderActivity folders = Robolectric.buildActivity(PictureFolderActivity.class, intent).setup().get();
        StandIn.await(() -> rows(folders).getAdapter().getItemCount() == 2);
        click(folders, 0);
        PictureActivity pictures = Robolectric.buildActivity(PictureActivity.class, shadowOf(folders).getNextStartedActivity()).setup().get();
        StandIn.await(() -> rows(pictures).getAdapter().getItemCount() == 2);
        // Rows are newest first, so row 1 is a.jpg and row 0 is b.png; the second pick goes past
        // "left" 1 and is refused.
        click(pictures, 1);
        click(pictures, 0);
        assertEquals("You can choose at most 1 pictures", ShadowToast.getTextOfLatestToast());
        shadowOf(pictures).clickMenuItem(R.id.menu_done);
        // Only the first pick, a.jpg, is returned.
        assertEquals(Arrays.asList(camera.getPath()), shadowOf(pictures).getResultIntent().getStringArrayListExtra("path"));
    }

    /** Storage refused for good: the picker says so and closes. */
    @Test
    public void closesWithoutStoragePermission() {
        PictureFolderActivity folders = Robolectric.buildActivity(PictureFolderActivity.class).setup().get();
        // No permission, so nothing is listed until the request is answered.
        assertEquals(0, rows(folders).getAdapter().getItemCount());
        folders.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(folders.isFinishing());
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The files stay empty, so the listing goes by names and folders; parents are made first
     * because createNewFile does not create them.
     */
    private static File picture(File f, long time) throws IOException {
        f.getParentFile().mkdirs();
        f.createNewFile();
        f.setLastModified(time);
        return f;
    }

    private static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Measuring and laying out on each call binds the rows the adapter holds now, which
        // findViewHolderForAdapterPosition needs.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private static String label(Activity a, int row) {
        return ((TextView) rows(a).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    private static void click(Activity a, int row) {
        rows(a).findViewHolderForAdapterPosition(row).itemView.performClick();
    }
}
