/*
 * Walks the user down from province to city to district. All three levels share the ids and names
 * lists and one ArrayAdapter, and each PlaceCallback refills them and sets level when its reply
 * arrives. A click stores the picked id and name in the single result Intent under ID_KEYS[level]
 * and NAME_KEYS[level]. Then it either returns with code 5028 or requests the next level, so the
 * result gathers one pair of keys per level passed.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.AreaBean;
import com.valrira.dhjy.bean.CityBean;
import com.valrira.dhjy.bean.ProviceBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 选择地区：依次列出省、市、区县，点选一级进入下一级。"settype" 为要选到的级别（2 = 区县），
 * 选完后以结果码 5028 返回 province_id/city_id/area_id 和 province_str/city_str/area_str。
 */
public class PlaceSettingActivity extends BaseActivity {

    /**
     * TITLES, ID_KEYS and NAME_KEYS are indexed by level 0 to 2 and must stay parallel.
     */
    private static final String[] TITLES = {"选择省份", "选择城市", "选择区县"};
    private static final String[] ID_KEYS = {"province_id", "city_id", "area_id"};
    private static final String[] NAME_KEYS = {"province_str", "city_str", "area_str"};

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.listview)
    public ListView listview;

    /**
     * Defaults to 2 when the extra is missing. With settype 1, the page finishes after the city
     * pick and returns only the province and city keys.
     */
    private int settype;
    /** 当前列出的级别：0 省，1 市，2 区县 */
    private int level;
    /**
     * ids and names are parallel: the same index is the same place. The adapter wraps names, so
     * refilling that list and calling notifyDataSetChanged updates the rows.
     */
    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Reused across clicks, so picks from earlier levels stay in it until the page finishes.
     */
    private final Intent result = new Intent();

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_setting;
    }

    @Override
    public void initView() {
        settype = getIntent().getIntExtra("settype", 2);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mAPIService.getProviceInfo().enqueue(new PlaceCallback<ProviceBean>(0) {
            @Override
            String nameOf(ProviceBean place) {
                return place.getName();
            }
        });
    }

    @Override
    public void bindListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String placeId = ids.get(position);
                result.putExtra(ID_KEYS[level], placeId);
                result.putExtra(NAME_KEYS[level], names.get(position));
                // Example with settype 2: a tap at level 0 requests cities, and a tap at level 1
                // requests districts. A tap at level 2 meets 2 >= 2 and returns. With settype 0
                // the province tap returns at once.
                if (level >= settype) {
                    setResult(5028, result);
                    finish();
                } else if (level == 0) {
                    // The id comes from the map key and must be a decimal integer, because it is
                    // parsed with parseInt.
                    mAPIService.getCityInfo(Integer.parseInt(placeId)).enqueue(new PlaceCallback<CityBean>(1) {
                        @Override
                        String nameOf(CityBean place) {
                            return place.getName();
                        }
                    });
                } else {
                    // Reached only at level 1, since level 0 is handled above and level 2 always
                    // satisfies the first check.
                    mAPIService.getDistrictInfo(Integer.parseInt(placeId)).enqueue(new PlaceCallback<AreaBean>(2) {
                        @Override
                        String nameOf(AreaBean place) {
                            return place.getName();
                        }
                    });
                }
            }
        });
    }

    /**
     * 列出一级地区；服务器以 id 为键返回
     */
    private abstract class PlaceCallback<T> extends HttpCallback<BaseResponse<Map<String, T>>> {
        /**
         * The level whose list this reply fills. It becomes current only on success.
         */
        private final int newLevel;

        PlaceCallback(int newLevel) {
            this.newLevel = newLevel;
        }

        abstract String nameOf(T place);

        @Override
        public void onSuccess(Call<BaseResponse<Map<String, T>>> call, BaseResponse<Map<String, T>> response) {
            // The level and the title change only when a reply arrives. Until then a tap still
            // applies to the list already shown.
            level = newLevel;
            topbar.getTv_title().setText(TITLES[newLevel]);
            ids.clear();
            names.clear();
            // Rows follow the map's iteration order, with the map key as the id. No sorting
            // happens here.
            for (Map.Entry<String, T> place : response.getData().entrySet()) {
                ids.add(place.getKey());
                names.add(nameOf(place.getValue()));
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(int code, String msg) {
            // On failure the list, the level and the result are left unchanged, so the user can
            // tap again.
            Toast.makeText(PlaceSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
