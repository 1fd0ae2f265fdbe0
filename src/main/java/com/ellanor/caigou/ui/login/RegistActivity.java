/*
 * Lets a user type a phone number and pass a drag-the-block check before an SMS code is requested.
 * The same screen serves sign-up, password recovery and phone binding, chosen by two Intent flags
 * read in initData. A drag that lands near the target calls goSendCode, which checks the number,
 * stores it in phone and asks the presenter to send the SMS. When update receives "reqSendSms",
 * the flags and the stored phone are passed on to Regist2Activity.
 */
package com.ellanor.caigou.ui.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.widget.DragImageView;

import java.util.Observable;

/**
 * 注册-1
 */
public class RegistActivity extends BaseLangActivity<LoginPresenter> {

    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;

    @BindView(R.id.ce_regist_phone)
    CleanableEditText ce_regist_phone;
    @BindView(R.id.dragView)
    DragImageView dragView;

    /**
     * Together with bindPhone, picks the SMS type sent in goSendCode and the title set in
     * initData; both stay false when the Intent lacks them.
     */
    private boolean isFindpwd;      //忘记密码
    private boolean bindPhone;      //绑定手机号码
    /**
     * Set in goSendCode before the request so that update can pass the same number to the next
     * screen.
     */
    private String phone;

    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView() {
        initTitleBar(true,"注册");
        initLoading();
        setStatusBar(1, R.color.lang_colorBackGroud);
        //设置三张图片
        dragView.setUp(BitmapFactory.decodeResource(getResources(),R.mipmap.drag_cover),
                BitmapFactory.decodeResource(getResources(),R.mipmap.drag_block),
                BitmapFactory.decodeResource(getResources(),R.mipmap.drag_cover_c),0.345f);
        //设置监听
        dragView.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(float position) {
                LogUtil.d("0.0",position+"");
                // The drop is accepted only within 0.012 of 0.961, so between 0.949 and 0.973; for
                // example 0.95 passes, while 0.94 fails and the widget shows its failure state.
                if(Math.abs(position-0.961)>0.012){
                    dragView.fail();
                }else{

                    goSendCode();

                    dragView.ok();
                    //2秒后重置
                    runUIDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dragView.reset();
                        }
                    }, 2 * 1000);

                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            isFindpwd = intent.getBooleanExtra("isFindpwd",false);
            bindPhone = intent.getBooleanExtra("bindPhone",false);
        }
        if(isFindpwd){
            initTitleBar(true,"找回密码");       //找回密码
        }
        // Checked after isFindpwd, so if both flags are true the phone-binding title is set last
        // and wins.
        if(bindPhone){
            initTitleBar(true,"绑定手机号");     //绑定手机号
        }
    }

    @Override
    public void update(Observable observable, Object data){
        if("reqSendSms".equals(data)){

            ToastUtil.show(this,"短信验证码已发送");

            Intent intent = new Intent(this,Regist2Activity.class);
            intent.putExtra("isFindpwd",isFindpwd);
            intent.putExtra("phone",phone);
            intent.putExtra("bindPhone",bindPhone);

            ActivityUtil.getInstance().start(this,intent);
        }
    }

    /******************************************点击事件************************************************/
    public void goSendCode(){
        // Returns early with a toast when isMobile rejects the trimmed text, so no wait dialog is
        // shown and no request is sent.
        phone = ce_regist_phone.getText().toString().trim();
        if(!BaseLangUtil.isMobile(phone)){
            ToastUtil.show(this,"请输入正确的手机号码");
            return;
        }
        showWaitDialog();
        // Find-password is checked first, so with both flags set the type sent is "4"; with
        // neither set it is "1".
        if(isFindpwd){      //忘记密码
            presenter.reqSendSms(phone,"4",-1);

        } else if(bindPhone){   //绑定手机号
            presenter.reqSendSms(phone,"3",-1);

        } else{
            presenter.reqSendSms(phone,"1",-1);
        }

    }

    /***
     * 延时操作
     * @param run
     * @param de
     */
    public void runUIDelayed(Runnable run,int de){
        // The handler is built once on the main looper, so delayed runnables always run on the UI
        // thread.
        if(handler==null){
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(run,de);
    }
}
