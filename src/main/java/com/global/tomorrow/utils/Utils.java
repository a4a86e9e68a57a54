/*
 * Collects helpers used across the app: checks for email, password and phone input, attachment ids
 * turned into image URLs using the saved server address, splitting comma lists, currency symbols
 * looked up in the local database, stripping repeated prefixes and suffixes, launching the camera
 * into a file, and checking whether the package com.tencent.mm is installed.
 */
package com.global.tomorrow.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Patterns;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.Currency;
import com.global.tomorrow.model.entity.CurrencyDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** 6 到 20 位 */
    public static boolean isPasswordValid(String password) {
        // Counts UTF-16 chars, 6 to 20 inclusive. The content of the password is not checked.
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    /** 数字, 可带 "+", 5 到 15 位 */
    public static boolean isPhoneValid(String phone) {
        // matches requires the whole string to fit. "+1234567" passes, "123-4567" fails on the
        // dash, and "1234" is too short.
        return phone != null && phone.matches("\\+?\\d{5,15}");
    }

    /** 附件 id 转为图片地址; 完整地址与本地文件不变 */
    public static String getImagePath(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        // Absolute URLs, absolute local paths and file: URIs pass through unchanged. Anything else
        // is treated as an attachment id.
        if (id.startsWith("http://") || id.startsWith("https://") || id.startsWith("/") || id.startsWith("file:")) {
            return id;
        }
        // The server setting is read on every call, so a changed server takes effect at once.
        return PrefUtil.getServer(TomorrowApplication.getContext()) + ApiUtil.FILE + id;
    }

    /** 逗号分隔的 id 列表 */
    public static List<String> getIdList(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        // split drops trailing empty strings, so "a,b," gives [a, b], while ",a" gives ["", a].
        // Copying into an ArrayList lets the caller add and remove items.
        return new ArrayList<>(Arrays.asList(ids.split(",")));
    }

    /** 币种代码的符号, 未知时为代码本身 */
    public static String getCurrencySymbol(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // The code is upper-cased before matching, so "usd" looks up "USD". When several rows
        // match, the first one's symbol is used. The query runs on the calling thread.
        List<Currency> list = TomorrowApplication.getDaoSession().getCurrencyDao().queryBuilder()
                .where(CurrencyDao.Properties.Code.eq(code.toUpperCase())).list();
        return list.isEmpty() ? code : list.get(0).getSymbol();
    }

    /** 去掉开头的 start 与结尾的 end */
    public static String removeStartEndChar(String s, String start, String end) {
        if (s == null) {
            return "";
        }
        // Strips repeatedly: ("//a//", "/", "/") gives "a". The isEmpty check skips an empty start
        // or end, which would otherwise match forever and never end the loop.
        while (!start.isEmpty() && s.startsWith(start)) {
            s = s.substring(start.length());
        }
        while (!end.isEmpty() && s.endsWith(end)) {
            s = s.substring(0, s.length() - end.length());
        }
        return s;
    }

    /** 拍照, 照片路径存于 PictureUtil.currentPhotoPath */
    public static void takePhoto(Activity activity, int requestCode) {
        // The millisecond time stamp in the name gives each photo its own file.
        File file = new File(PictureUtil.getPictureDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // Set before the camera starts, so onActivityResult can read the path. A second takePhoto
        // before the result arrives replaces it.
        PictureUtil.currentPhotoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        // Lets the camera app write into the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean isInstalledWeiXin() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; that is the
            // false case.
            TomorrowApplication.getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
