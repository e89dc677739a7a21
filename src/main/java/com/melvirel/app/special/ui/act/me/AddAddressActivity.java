/*
 * Lets the user enter receiver, phone, region and street detail and toggle the default flag, then
 * validates the input and sends the address to the server. initView either starts from a new
 * AddressBean or fills the form from the one passed in. The region picker writes its choice
 * straight into that bean, while the text fields are copied into it only once save passes
 * validation. save ignores a second submit while one is running; on success it hands the server's
 * copy back to the caller and closes.
 */
package com.melvirel.app.special.ui.act.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.bean.AddressBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;

import java.util.HashMap;
import java.util.Map;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import app.util.AppUtils;
import app.util.ResourceUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import toast.ToastUtils;

/**
 * Adds a postal address, or edits the one passed as "extra_address" (AddressBean). Saving posts
 * book/address/save and returns RESULT_OK with the saved address as "extra_address" and its id
 * as "addressId" (long).
 */
public class AddAddressActivity extends BaseActivity {

    private EditText etName;
    private EditText etPhone;
    private TextView tvRegion;
    private EditText etDetail;
    private ImageView ivDefault;

    /** The address being edited; a new one has no id. */
    private AddressBean address;
    /**
     * Mirrors the checkmark icon; change it only through setDefault so the two stay in sync.
     */
    private boolean isDefault;
    /**
     * True from the moment a request is sent until onNext or onError runs; save returns at once
     * while it is set, so repeated taps send only one request.
     */
    private boolean saving;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        etName = findViewById(R.id.et_add_address_name);
        etPhone = findViewById(R.id.et_add_address_phone);
        tvRegion = findViewById(R.id.tv_add_address_region);
        etDetail = findViewById(R.id.et_add_address_detail);
        ivDefault = findViewById(R.id.iv_add_address_default);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        tvRegion.setOnClickListener(v -> pickRegion());
        findViewById(R.id.ll_add_address_default).setOnClickListener(v -> setDefault(!isDefault));
        findViewById(R.id.btn_add_address_save).setOnClickListener(v -> save());

        address = (AddressBean) getIntent().getSerializableExtra("extra_address");
        if (address == null) {
            tvTitle.setText("新增收货地址");
            address = new AddressBean();
            setDefault(false);
        } else {
            tvTitle.setText("编辑收货地址");
            etName.setText(address.getReceiver());
            etPhone.setText(address.getPhone());
            tvRegion.setText(address.getRegionText());
            etDetail.setText(address.getDetail());
            // getIsDefault is an Integer, so a null value counts as not default instead of failing
            // on unboxing.
            setDefault(address.getIsDefault() != null && address.getIsDefault() == 1);
        }
    }

    private void setDefault(boolean value) {
        isDefault = value;
        ivDefault.setImageResource(value ? R.mipmap.green_gou_icon : R.mipmap.no_select_icon);
    }

    private void pickRegion() {
        AddressPicker dialog = new AddressPicker(this, MyApp.getInstance().getCityJson());
        // Preselects the current region only when a province is set, as for an edited address or
        // after an earlier pick.
        if (!TextUtils.isEmpty(address.getProvince())) {
            dialog.setDefaultAddress(address.getProvince(), address.getCity(), address.getDistrict());
        }
        dialog.setOnAddressPickedListener(new OnAddressPickedListener() {
            @Override
            public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                // A level missing from the pick is stored as null, and tvRegion shows whatever
                // getRegionText builds from the three parts.
                address.setProvince(province == null ? null : province.getName());
                address.setCity(city == null ? null : city.getName());
                address.setDistrict(county == null ? null : county.getName());
                tvRegion.setText(address.getRegionText());
            }
        });
        dialog.show();
    }

    /**
     * The checks run in the order name, phone, region, detail; the first one that fails shows its
     * toast and nothing is sent.
     */
    private void save() {
        if (saving) return;
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入收货人");
            return;
        }
        if (!AppUtils.isValidPhone(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // The region is read from the bean, not from tvRegion, because the picker writes province,
        // city and district into the bean directly.
        if (TextUtils.isEmpty(address.getProvince())) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        // The bean is updated before the request so that, if the server returns no data, the
        // result still carries the edited values.
        address.setReceiver(name);
        address.setPhone(phone);
        address.setDetail(detail);
        address.setIsDefault(isDefault ? 1 : 0);

        Map<String, Object> params = new HashMap<>();
        // A new address sends no id, while an edited one sends its own id.
        if (address.getId() != null) {
            params.put("id", address.getId());
        }
        params.put("receiver", name);
        params.put("phone", phone);
        params.put("province", address.getProvince());
        params.put("city", address.getCity());
        params.put("district", address.getDistrict());
        params.put("detail", detail);
        params.put("isDefault", isDefault ? 1 : 0);

        saving = true;
        showCancelableLoading(ResourceUtils.getString(R.string.loading));
        NetWorkManager.getInstance().getOneApiService().saveAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<AddressBean>>() {
                    @Override
                    public void onNext(BaseBean<AddressBean> bean) {
                        super.onNext(bean);
                        saving = false;
                        dismissLoading();
                        // If the screen is already closing, the result is dropped and finish is
                        // not called again.
                        if (isFinishing()) return;
                        // The server's copy carries the id of a new address.
                        AddressBean saved = bean.getData() != null ? bean.getData() : address;
                        Intent result = new Intent();
                        result.putExtra("extra_address", saved);
                        // addressId is set only when the returned address has an id, so callers
                        // must handle its absence.
                        if (saved.getId() != null) {
                            result.putExtra("addressId", saved.getId().longValue());
                        }
                        setResult(RESULT_OK, result);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag and the loading dialog are reset before the base handler runs,
                        // so another save can be tried after a failure.
                        saving = false;
                        dismissLoading();
                        super.onError(e);
                    }
                });
    }
}
