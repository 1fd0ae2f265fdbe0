/*
 * Binds one editable address per row inside a brand registration entry, where the addresses live
 * in fitem's address list. The first row's side button appends a blank RegAddrBean. Every other
 * row's button removes that row. After either change the parent ViewHolder's addrAdapter is
 * refreshed and its ListView resized. Tapping the address text opens SelectAddressDialog and
 * writes the chosen string to both the view and the bean.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.RegAddrBean;
import com.ellanor.caigou.model.api.RegistBrandBean;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressDialog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressInterface;

import java.util.List;

public class RegAddrListAdapter extends BaseLangAdapter<RegAddrBean> {
    /**
     * Owner of the address list that the add and remove buttons edit.
     */
    private RegistBrandBean fitem;
    /**
     * Gives access to the addrAdapter to refresh and the lv_regist_sqjyqy list to resize; both
     * steps are skipped while addrAdapter is null.
     */
    private RegistSellBrandAdapter.ViewHolder finalHelper;
    public  RegAddrListAdapter(Activity context, List<RegAddrBean> data, RegistBrandBean fitem, RegistSellBrandAdapter.ViewHolder finalHelper){
        super(context,R.layout.listview_regbrandlist,data);
        this.fitem=fitem;
        this.finalHelper=finalHelper;

    }
    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final RegAddrBean item) {
        final TextView tv_regist_jylm_item=(TextView)helper.getView(R.id.tv_regist_jylm_item);
        TextView tv_add_jylm_item=(TextView) helper.getView(R.id.tv_add_jylm_item);
        // An empty address sets blank text, so a reused row view does not keep a previous address.
        if(!BaseLangUtil.isEmpty(item.getAddr())){
            tv_regist_jylm_item.setText(item.getAddr());
        }else{
            tv_regist_jylm_item.setText("");
        }

        // Position 0 always carries the add button, so the list can never lose its first row
        // through this adapter.
        if(postion==0){
            tv_add_jylm_item.setText("+");
            tv_add_jylm_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  fitem.getAddrList().add(new RegAddrBean());
                    if(finalHelper.addrAdapter!=null){
                        finalHelper.addrAdapter.notifyDataSetChanged();
                        BaseLangUtil.setListViewHeightBasedOnChildren(finalHelper.lv_regist_sqjyqy);
                    }
                }
            });
        }else{
            tv_add_jylm_item.setText("一");
            tv_add_jylm_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured at bind time; for example, the button on
                    // row 2 removes index 2 from fitem's list.
                    fitem.getAddrList().remove(postion);
                    if(finalHelper.addrAdapter!=null){
                        finalHelper.addrAdapter.notifyDataSetChanged();
                        BaseLangUtil.setListViewHeightBasedOnChildren(finalHelper.lv_regist_sqjyqy);
                    }
                }
            });
        }

        tv_regist_jylm_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected area string is stored on the bound bean as well as displayed;
                // setResult does nothing here.
                SelectAddressDialog dialog = new SelectAddressDialog(context, false, new SelectAddressInterface() {
                    @Override
                    public void setAreaString(String addrStr) {
                        tv_regist_jylm_item.setText(addrStr);
                        item.setAddr(addrStr);
                    }

                    @Override
                    public void setResult(String code, String name, String cityCode) {

                    }
                });
                dialog.showDialog();
            }
        });

    }

}
