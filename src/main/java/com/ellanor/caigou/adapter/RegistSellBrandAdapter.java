/*
 * Shows one editable row per RegistBrandBean and collects the entered values for submission.
 * getView binds each row through a ViewHolder, fills its texts and images from the bean, and
 * builds nested RegBrandListAdapter and RegAddrListAdapter instances for the bean's class and addr
 * lists, sizing both ListViews to their content. Brand name, area and end time are written
 * straight into the bean, while add, delete and image taps are passed to the host's Handler as
 * messages. oneClassList reaches the nested adapters only when a row is bound, so setOneClassList
 * should come before rows are shown. saveData then turns each bean's images, class ids and
 * addresses into comma-joined strings and can enforce required fields.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.RegAddrBean;
import com.ellanor.caigou.model.api.RegClassBean;
import com.ellanor.caigou.model.api.RegistBrandBean;
import com.ellanor.caigou.myinterface.SelectDateI;
import com.ellanor.caigou.ui.widget.dialog.DataSelDialog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressDialog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressInterface;

import java.util.List;

public class RegistSellBrandAdapter extends BaseAdapter {

    private List<RegistBrandBean> data;
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * Category options handed to each row's nested RegBrandListAdapter every time the row is
     * bound.
     */
    private List<ClassBean> oneClassList;
    /**
     * Host handler that receives add, delete and image-pick requests; the adapter itself does not
     * change data for those actions.
     */
    private Handler handler;

    public RegistSellBrandAdapter(Activity context, List<RegistBrandBean> data, Handler handler) {
        activity = context;
        inflater = LayoutInflater.from(activity);
        this.handler = handler;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RegistBrandBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup parent) {
        ViewHolder helper;
        // Standard view recycling: a new row is inflated and bound once, and a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_regbrand_item, null);
            helper = new ViewHolder(convertView);
            convertView.setTag(helper);
        } else {
            helper = (ViewHolder) convertView.getTag();
        }
        final ViewHolder finalHelper = helper;
        final RegistBrandBean item = getItem(postion);

        // The label is numbered from 1, so position 0 shows the prefix followed by 1.
        helper.tv_regbrand_name.setText("品牌" + (postion + 1));

        // Only the first row sends what 1. Every other row sends what 2 with its position in arg1,
        // leaving the list change to the host.
        if (postion == 0) {
            helper.btn_add_brand.setText("新增品牌");
            helper.btn_add_brand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });
        } else {
            helper.btn_add_brand.setText("删除");
            helper.btn_add_brand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    message.what = 2;
                    message.arg1 = postion;
                    handler.sendMessage(message);
                }
            });
        }

        // Nested adapters are rebuilt on every bind, so a recycled row never keeps the previous
        // bean's lists. The holder is passed in so the add and remove buttons refresh whichever
        // adapter this holder currently has.
        helper.classAdapter = new RegBrandListAdapter(activity, item.getClassList(), item, finalHelper);

        helper.lv_regist_jylm.setAdapter(helper.classAdapter);

        // Must follow the construction above, because the new adapter starts with no options.
        helper.classAdapter.setOneClassList(oneClassList);

        // Heights are set after setAdapter so the helper measures the rows of the newly bound
        // data.
        BaseLangUtil.setListViewHeightBasedOnChildren(helper.lv_regist_jylm);

        helper.addrAdapter = new RegAddrListAdapter(activity, item.getAddrList(), item, finalHelper);

        helper.lv_regist_sqjyqy.setAdapter(helper.addrAdapter);

        BaseLangUtil.setListViewHeightBasedOnChildren(helper.lv_regist_sqjyqy);

        //移除复用视图上旧的输入监听
        if (helper.et_user_brandname.getTag() instanceof TextWatcher) {
            helper.et_user_brandname.removeTextChangedListener((TextWatcher) helper.et_user_brandname.getTag());
        }

        // The text is set only after the old watcher has been removed; otherwise setText would
        // write this bean's name into the previously bound bean.
        if (!BaseLangUtil.isEmpty(item.getBrandName())) {
            helper.et_user_brandname.setText(item.getBrandName());
        } else {
            helper.et_user_brandname.setText("");
        }

        // Empty image fields fall back to the add icon, so a recycled row does not keep another
        // brand's picture.
        if (!BaseLangUtil.isEmpty(item.getDlsqsFrontImg())) {
            ImageLoadUtils.doLoadImageUrl(helper.iv_add_ppsqs1, item.getDlsqsFrontImg());
        } else {
            helper.iv_add_ppsqs1.setImageResource(R.mipmap.add_icon);
        }

        if (!BaseLangUtil.isEmpty(item.getDlsqsBackImg())) {
            ImageLoadUtils.doLoadImageUrl(helper.iv_add_ppsqs2, item.getDlsqsBackImg());
        } else {
            helper.iv_add_ppsqs2.setImageResource(R.mipmap.add_icon);
        }

        if (!BaseLangUtil.isEmpty(item.getAddress())) {
            helper.tv_regist_sqjyqy.setText(item.getAddress());
        } else {
            helper.tv_regist_sqjyqy.setText("");
        }

        if (!BaseLangUtil.isEmpty(item.getEndTime())) {
            helper.tv_regist_ppsqtime.setText(item.getEndTime());
        } else {
            helper.tv_regist_ppsqtime.setText("");
        }

        // Image taps send what 0, with arg1 set to 3 for the first image or 4 for the second, and
        // the row position in arg2; nothing is sent when no handler was given.
        helper.iv_add_ppsqs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = 3;
                    message.arg2 = postion;
                    handler.sendMessage(message);
                }
            }
        });

        helper.iv_add_ppsqs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = 4;
                    message.arg2 = postion;
                    handler.sendMessage(message);
                }
            }
        });

        helper.tv_regist_sqjyqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only setAreaString writes back: it updates both the visible text through
                // finalHelper and the bean's address.
                SelectAddressDialog dialog = new SelectAddressDialog(activity, true, new SelectAddressInterface() {
                    @Override
                    public void setAreaString(String area) {
                        finalHelper.tv_regist_sqjyqy.setText(area);
                        item.setAddress(area);
                    }

                    @Override
                    public void setResult(String provice, String city, String area) {

                    }
                });
                dialog.showDialog();
            }
        });

        helper.tv_regist_ppsqtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date string is stored unchanged as the bean's end time and shown in
                // the row.
                DataSelDialog dataSelDialog = new DataSelDialog(activity, new SelectDateI() {
                    @Override
                    public void selectDate(String dateStr) {
                        finalHelper.tv_regist_ppsqtime.setText(dateStr);
                        item.setEndTime(dateStr);
                    }
                });
                dataSelDialog.showDialog();
            }
        });

        // A fresh watcher per bind writes every keystroke into this row's bean. It is kept in the
        // view's tag so the next bind of this view can remove it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String brandName = s.toString();

                item.setBrandName(brandName);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        helper.et_user_brandname.addTextChangedListener(watcher);
        helper.et_user_brandname.setTag(watcher);

        return convertView;
    }

    public void setOneClassList(List<ClassBean> oneClassList) {
        this.oneClassList = oneClassList;
    }

    private String[] getStringArr(List<ClassBean> classList) {
        if (classList == null) {
            return null;
        }
        String[] stringArr = new String[classList.size()];
        for (int i = 0; i < classList.size(); i++) {
            stringArr[i] = classList.get(i).getCategoryName();
        }
        return stringArr;
    }

    /**
     * Fields are filled by ButterKnife.bind through RegistSellBrandAdapter$ViewHolder_ViewBinding;
     * the two adapter fields are replaced on each getView.
     */
    class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        @BindView(R.id.tv_regbrand_name)
        TextView tv_regbrand_name;
        @BindView(R.id.btn_add_brand)
        TextView btn_add_brand;
        @BindView(R.id.iv_add_ppsqs1)
        ImageView iv_add_ppsqs1;
        @BindView(R.id.iv_add_ppsqs2)
        ImageView iv_add_ppsqs2;
        @BindView(R.id.et_user_brandname)
        EditText et_user_brandname;
        @BindView(R.id.tv_regist_sqjyqy)
        TextView tv_regist_sqjyqy;
        @BindView(R.id.tv_regist_ppsqtime)
        TextView tv_regist_ppsqtime;
        @BindView(R.id.lv_regist_jylm)
        ListView lv_regist_jylm;
        @BindView(R.id.lv_regist_sqjyqy)
        ListView lv_regist_sqjyqy;

        public RegBrandListAdapter classAdapter;

        public RegAddrListAdapter addrAdapter;
    }

    /**
     * Rewrites each bean's imgUrl, category and address from its detail fields and lists. It
     * returns false for null data, or, when isCommit is true, at the first bean lacking a category
     * or brand name after showing a toast. Beans up to and including a failing one are already
     * rewritten. With isCommit false and non-null data it returns true.
     */
    public boolean saveData(boolean isCommit) {
        if (data == null) {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            RegistBrandBean brandBean = data.get(i);

            //处理图片
            String imgUrl = "";
            // For example, front "a" and back "b" give "a,b"; only a back image gives "b"; neither
            // gives an empty string.
            if (!BaseLangUtil.isEmpty(brandBean.getDlsqsFrontImg())) {
                imgUrl = brandBean.getDlsqsFrontImg();
            }
            //将图片链接进行处理
            if (!BaseLangUtil.isEmpty(brandBean.getDlsqsBackImg())) {
                if (!BaseLangUtil.isEmpty(imgUrl)) {
                    imgUrl = imgUrl + "," + brandBean.getDlsqsBackImg();
                } else {
                    imgUrl = brandBean.getDlsqsBackImg();
                }
            }
            brandBean.setImgUrl(imgUrl);

            //处理经营类目
            String category = "";
            List<RegClassBean> classBeanList = brandBean.getClassList();
            // Rows without an id are skipped, and ids are joined with a trailing comma that is
            // then trimmed; for example, ids 3, empty and 7 give "3,7," and then "3,7".
            for (int j = 0; j < classBeanList.size(); j++) {
                RegClassBean classBean = classBeanList.get(j);
                if (!BaseLangUtil.isEmpty(classBean.getClassId())) {
                    category = category + classBean.getClassId() + ",";
                }
            }
            if (!BaseLangUtil.isEmpty(category)) {
                category = category.substring(0, category.length() - 1);
            }
            brandBean.setCategory(category);

            //处理授权经营区域
            String addr = "";
            List<RegAddrBean> addrList = brandBean.getAddrList();
            // Built the same way as category, from the addr value of each RegAddrBean.
            for (int j = 0; j < addrList.size(); j++) {
                RegAddrBean addrBean = addrList.get(j);
                if (!BaseLangUtil.isEmpty(addrBean.getAddr())) {
                    addr = addr + addrBean.getAddr() + ",";
                }
            }
            if (!BaseLangUtil.isEmpty(addr)) {
                addr = addr.substring(0, addr.length() - 1);
            }
            // This replaces any address set earlier by the area dialog with the joined list
            // values, which are empty when no row has an addr.
            brandBean.setAddress(addr);

            if (isCommit) {
                // The check reads the category just computed, so a brand whose class rows all lack
                // ids fails even if rows exist.
                if (BaseLangUtil.isEmpty(brandBean.getCategory())) {
                    ToastUtil.show(activity, "请选择经营类目");
                    return false;
                }
                if (BaseLangUtil.isEmpty(brandBean.getBrandName())) {
                    ToastUtil.show(activity, "请输入品牌名称");
                    return false;
                }
            }

        }
        return true;
    }
}
