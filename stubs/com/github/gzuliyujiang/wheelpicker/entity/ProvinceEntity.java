// Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker, not served here): a province of
// the address list, with its cities.
package com.github.gzuliyujiang.wheelpicker.entity;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

public class ProvinceEntity implements TextProvider {
    private final String code;
    private final String name;
    private final List<CityEntity> cityList = new ArrayList<>();

    public ProvinceEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    @Override
    public String provideText() {
        return name;
    }
}
