/*
 * Loads product categories. With no id it fetches the whole category tree and flattens all three
 * levels into parent-linked rows. It stores those rows through DBManager.setCategory and then
 * passes on the raw JSON. With an id it fetches that one category and passes on the raw JSON
 * without touching the database.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.CategoryLoadModel;
import com.global.tomorrow.model.entity.Category;
import com.global.tomorrow.model.entity.GoodsCategory;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryModelImpl implements CategoryLoadModel {
    @Override
    public void load(final OnLoadListener<String> listener, final String id) {
        final Context context=TomorrowApplication.getContext();
        // networkError fires only when a listener exists. A null listener with no connection falls
        // through and the request is still attempted.
        if(!NetWorkUtil.isNetworkAvailable(context)&&listener!=null){
            listener.networkError();
            return;
        }
        Map<String,String> params=new HashMap<>();
        params.put("token", PrefUtil.getToken(context));
        if(!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        // An empty id picks the all-categories endpoint and leaves the "id" key out; otherwise the
        // single-category endpoint gets the id.
        OkHttp.get(context, TextUtils.isEmpty(id)?ApiUtil.GET_ALL_CATEGORY:ApiUtil.GET_CATEGORY,params, new OkCallback() {
            @Override
            public void onResponse(String result) {
                // Only the full-tree reply is flattened and stored; single-category replies skip
                // the database.
                if (TextUtils.isEmpty(id)){
                    List<GoodsCategory.First> list=new Gson().fromJson(result,GoodsCategory.class).getData();
                    List<Category> categoryList=new ArrayList<>();
                    for(int i=0;i<list.size();i++){
                        // Top-level rows get "0" as their parent value; each deeper row gets the
                        // id of the item above it. One top item with two children, each holding
                        // one grandchild, yields 5 rows in the order top, child, grandchild,
                        // child, grandchild.
                        categoryList.add(new Category(null,"0",list.get(i).getId(),
                                list.get(i).getName(),list.get(i).getPicture()));
                        // Second-level rows take the first-level id as their parent, and are added
                        // right after their parent row.
                        for(int j=0;j<list.get(i).getSecondList().size();j++){
                            categoryList.add(new Category(null,list.get(i).getId(),
                                    list.get(i).getSecondList().get(j).getId(),
                                    list.get(i).getSecondList().get(j).getName(),
                                    list.get(i).getSecondList().get(j).getPicture()));
                            // Third-level rows take the second-level id as their parent, so every
                            // row can be linked to its parent by id.
                            for(int z=0;z<list.get(i).getSecondList().get(j).getThirdList().size();z++){
                                categoryList.add(new Category(null,list.get(i).getSecondList().get(j).getId(),
                                        list.get(i).getSecondList().get(j).getThirdList().get(z).getId(),
                                        list.get(i).getSecondList().get(j).getThirdList().get(z).getName(),
                                        list.get(i).getSecondList().get(j).getThirdList().get(z).getPicture()));
                            }

                        }
                    }
                    // The rows are stored before the listener is told, so code reacting to
                    // onSuccess can already read them from the database.
                    DBManager.setCategory(categoryList);
                }
                // The listener gets the raw response text in both branches, not the flattened
                // list.
                if(listener!=null)
                 listener.onSuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                if(listener!=null)
                 listener.onError(errorCode,msg);
            }
        });
    }

    @Override
    public void load(OnLoadListener listener) {

    }
}
