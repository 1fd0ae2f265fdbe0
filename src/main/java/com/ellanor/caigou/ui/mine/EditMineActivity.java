/*
 * Edits one text field of the user's profile, chosen by the "editType" intent extra: 0 for email,
 * 1 for real name, 2 for company name. initData reads the type and sets the title. The title bar's
 * save action trims the input, rejects empty text and sends a single key-value pair through
 * reqEditUserInfo. When update receives "reqEditUserInfo", the screen closes.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * 编辑个人信息activity
 */
public class EditMineActivity extends BaseLangActivity<MinePresenter>{

    @BindView(R.id.ce_mine_info)
    CleanableEditText ce_mine_info;

    /**
     * Read once in initData; a missing extra gives 0, which is the email case.
     */
    private int editType; //0-修改邮箱 1-修改姓名 2-修改企业名称

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_mine;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces is rejected just like empty
                // input.
                String content = ce_mine_info.getText().toString().trim();
                if(BaseLangUtil.isEmpty(content)){
                    ToastUtil.show(EditMineActivity.this, "您未输入内容，请重新输入");
                    return;
                }
                showWaitDialog();

                // Each branch sends a map with the one key that matches editType; a value outside
                // 0 to 2 matches no branch and sends no request.
                if(editType == 0){
                    Map<String, Object> params = new HashMap<>();
                    params.put("email", content);
                    presenter.reqEditUserInfo(params);
                }else if(editType == 1){
                    Map<String, Object> params = new HashMap<>();
                    params.put("realName", content);
                    presenter.reqEditUserInfo(params);
                }else if(editType == 2){
                    Map<String, Object> params = new HashMap<>();
                    params.put("companyName", content);
                    presenter.reqEditUserInfo(params);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            editType = intent.getIntExtra("editType", 0);
        }

        // Any editType other than 0, 1 or 2 leaves the title unchanged.
        if(editType == 0){
            setTitle("修改邮箱");
        }else if(editType == 1){
            setTitle("修改姓名");
        }else if(editType == 2){
            setTitle("修改企业名称");
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the save reply is handled; other notifications are ignored.
        if ("reqEditUserInfo".equals(arg)) {
            ActivityUtil.getInstance().exit(this);
        }
    }
}
