// Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker, not served here): a dialog with
// province, city and county wheels filled from the address JSON it is given
// ([{"code","name","city":[{"code","name","area":[{"code","name"}]}]}]); confirming reports the picked
// three to the OnAddressPickedListener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends Dialog {
    private final List<ProvinceEntity> provinces = new ArrayList<>();
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker countyWheel;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity, String addressJson) {
        super(activity);
        parse(addressJson);
        provinceWheel = new NumberPicker(activity);
        cityWheel = new NumberPicker(activity);
        countyWheel = new NumberPicker(activity);
        LinearLayout wheels = new LinearLayout(activity);
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, countyWheel}) {
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (onAddressPickedListener != null) {
                ProvinceEntity province = provinces.get(provinceWheel.getValue());
                CityEntity city = province.getCityList().get(cityWheel.getValue());
                onAddressPickedListener.onAddressPicked(province, city, city.getCountyList().get(countyWheel.getValue()));
            }
            dismiss();
        });
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        buttons.addView(cancel);
        buttons.addView(confirm);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(wheels);
        root.addView(buttons);
        setContentView(root);
        provinceWheel.setOnValueChangedListener((p, oldVal, newVal) -> showCities(0, 0));
        cityWheel.setOnValueChangedListener((p, oldVal, newVal) -> showCounties(0));
        fill(provinceWheel, provinces, 0);
        showCities(0, 0);
    }

    private void parse(String json) {
        try {
            JSONArray provinceArray = new JSONArray(json == null || json.isEmpty() ? "[]" : json);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject p = provinceArray.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity(p.optString("code"), p.optString("name"));
                JSONArray cityArray = p.optJSONArray("city");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    CityEntity city = new CityEntity(c.optString("code"), c.optString("name"));
                    JSONArray areaArray = c.optJSONArray("area");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        JSONObject a = areaArray.getJSONObject(k);
                        city.getCountyList().add(new CountyEntity(a.optString("code"), a.optString("name")));
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (JSONException e) {
            provinces.clear();
        }
        // Every wheel needs an entry: a level the JSON leaves empty gets a blank one.
        if (provinces.isEmpty()) {
            provinces.add(new ProvinceEntity("", ""));
        }
        for (ProvinceEntity province : provinces) {
            if (province.getCityList().isEmpty()) {
                province.getCityList().add(new CityEntity("", ""));
            }
            for (CityEntity city : province.getCityList()) {
                if (city.getCountyList().isEmpty()) {
                    city.getCountyList().add(new CountyEntity("", ""));
                }
            }
        }
    }

    private static void fill(NumberPicker wheel, List<? extends TextProvider> entries, int value) {
        String[] texts = new String[entries.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = entries.get(i).provideText();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
    }

    private void showCities(int cityIndex, int countyIndex) {
        fill(cityWheel, provinces.get(provinceWheel.getValue()).getCityList(), cityIndex);
        showCounties(countyIndex);
    }

    private void showCounties(int countyIndex) {
        CityEntity city = provinces.get(provinceWheel.getValue()).getCityList().get(cityWheel.getValue());
        fill(countyWheel, city.getCountyList(), countyIndex);
    }

    /** Turns the wheels to the named province, city and county; names not in the list are skipped. */
    public void setDefaultAddress(String provinceName, String cityName, String countyName) {
        int p = indexOf(provinces, provinceName);
        if (p < 0) {
            return;
        }
        provinceWheel.setValue(p);
        List<CityEntity> cities = provinces.get(p).getCityList();
        int c = Math.max(0, indexOf(cities, cityName));
        showCities(c, Math.max(0, indexOf(cities.get(c).getCountyList(), countyName)));
    }

    private static int indexOf(List<? extends TextProvider> entries, String name) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).provideText().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }
}
