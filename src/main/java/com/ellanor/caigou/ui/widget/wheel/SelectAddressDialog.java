package com.ellanor.caigou.ui.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ellanor.caigou.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a province, one of its cities and one of that city's districts on three wheels, from the
 * area data in res/raw/address_area.json. On confirm it hands the three names to setResult and
 * shows them joined by single spaces through setAreaString. With cityOnly the choice ends at the
 * city: the district wheel is hidden and its name is empty.
 */
public class SelectAddressDialog {

    private Activity context;
    private boolean cityOnly;
    private SelectAddressInterface selectAddressInterface;
    private Dialog overdialog;
    private WheelView wv_province;
    private WheelView wv_city;
    private WheelView wv_district;
    /** [{"name": province, "city": [{"name": city, "area": [district, ...]}]}] */
    private JSONArray provinces;

    public SelectAddressDialog(Activity context, boolean cityOnly, SelectAddressInterface selectAddressInterface) {
        this.context = context;
        this.cityOnly = cityOnly;
        this.selectAddressInterface = selectAddressInterface;
        provinces = readAreas();
        initView();
    }

    private void initView() {
        View overdiaView = View.inflate(context, R.layout.dialog_select_address, null);
        wv_province = overdiaView.findViewById(R.id.wv_province);
        wv_city = overdiaView.findViewById(R.id.wv_city);
        wv_district = overdiaView.findViewById(R.id.wv_district);
        wv_district.setVisibility(cityOnly ? View.GONE : View.VISIBLE);
        wv_province.setViewAdapter(new ArrayWheelAdapter<>(context, names(provinces)));
        showCities();
        wv_province.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                showCities();
            }
        });
        wv_city.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                showDistricts();
            }
        });
        overdiaView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overdialog.cancel();
            }
        });
        overdiaView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.getWindow().setWindowAnimations(R.style.mystyle);
        overdialog.setContentView(overdiaView);
        overdialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        overdialog.show();
        Window win = overdialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
    }

    private void confirm() {
        JSONObject city = city();
        String provinceName = provinces.optJSONObject(wv_province.getCurrentItem()).optString("name");
        String cityName = city.optString("name");
        String countyName = cityOnly ? "" : city.optJSONArray("area").optString(wv_district.getCurrentItem());
        if (selectAddressInterface != null) {
            selectAddressInterface.setResult(provinceName, cityName, countyName);
            selectAddressInterface.setAreaString(cityOnly ? provinceName + " " + cityName
                    : provinceName + " " + cityName + " " + countyName);
        }
        overdialog.cancel();
    }

    private JSONObject city() {
        return provinces.optJSONObject(wv_province.getCurrentItem()).optJSONArray("city").optJSONObject(wv_city.getCurrentItem());
    }

    /** The cities of the current province, from its first; then their districts. */
    private void showCities() {
        JSONArray cities = provinces.optJSONObject(wv_province.getCurrentItem()).optJSONArray("city");
        wv_city.setViewAdapter(new ArrayWheelAdapter<>(context, names(cities)));
        wv_city.setCurrentItem(0);
        showDistricts();
    }

    private void showDistricts() {
        JSONArray areas = city().optJSONArray("area");
        String[] names = new String[areas.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.optString(i);
        }
        wv_district.setViewAdapter(new ArrayWheelAdapter<>(context, names));
        wv_district.setCurrentItem(0);
    }

    private static String[] names(JSONArray rows) {
        String[] names = new String[rows.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = rows.optJSONObject(i).optString("name");
        }
        return names;
    }

    private JSONArray readAreas() {
        try (InputStream in = context.getResources().openRawResource(R.raw.address_area)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("address_area", e);
        }
    }
}
