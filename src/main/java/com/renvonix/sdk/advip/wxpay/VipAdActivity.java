/*
 * Shows a tipping page where a user signs in through WeChat, picks one of six amounts from
 * WXPAY_TOTAL_FREE and pays through WeChat Pay. The login JSON is kept in SharedPreferences under
 * LoginUserInfo. onResume rebuilds wxUserInfo from it, or resets the page when the stored value is
 * empty. After a login the profile is upserted in Bmob by unionid, and before each payment an
 * order record is saved to Bmob; WeChat payment starts only when that save succeeds. The login,
 * payment and resume paths all end in initVipData, which fetches the user's tip count and sum from
 * WXPayOrderUtils and writes them to tv_total.
 */
package com.renvonix.sdk.advip.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.renvonix.sdk.R;
import com.renvonix.sdk.advip.wxpay.interfaces.WXUserVipListener;
import com.renvonix.sdk.lc.AdConfig;
import com.google.gson.Gson;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.style.MIUIStyle;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.kongzue.wechatsdkhelper.WeChatHelper;
import com.kongzue.wechatsdkhelper.WeChatLoginUtil;
import com.kongzue.wechatsdkhelper.WeChatPayUtil;
import com.kongzue.wechatsdkhelper.interfaces.OnWXLoginListener;
import com.kongzue.wechatsdkhelper.interfaces.OnWXPayListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import static com.renvonix.sdk.advip.wxpay.WXConstant.LoginUserInfo;
import static com.renvonix.sdk.advip.wxpay.WXConstant.WXPAY_TOTAL_FREE;

/**
 * The activity is its own click listener, so onClick branches on the view id for the user row, the
 * pay button and the six amount tiles; price and wxUserInfo are the state the pay path reads.
 */
public class VipAdActivity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout rl_mine_user;
    /**
     * Tile n stands for amount WXPAY_TOTAL_FREE[n], and only the tapped tile gets the select_vip
     * background.
     */
    private RelativeLayout select_vip0_rllayout, select_vip1_rllayout, select_vip2_rllayout, select_vip3_rllayout, select_vip4_rllayout, select_vip5_rllayout;
    private ImageView mine_user_head;
    private TextView mine_nickname, tv_openvip, vip_tv_m, vip_tv_j, vip_tv_y, vip_tv_z, vip_tv_z4, vip_tv_z5, tv_total;
    /**
     * Both refer to the private preference file named after the package; the one editor is reused
     * for every write of LoginUserInfo and committed synchronously.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Parsed login profile; null means logged out, which both the user row and the pay button
     * check before acting.
     */
    private WXUserInfo wxUserInfo;
    /**
     * One Volley queue for avatar downloads, created in onCreate and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Formats amounts stored in hundredths with two decimals, e.g. 1800 / 100f gives "18.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Selected amount, in the same hundredths unit as WXPAY_TOTAL_FREE; it starts at 0, which the
     * pay button rejects, but onCreate sets it by clicking the first tile.
     */
    private int price = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Clears translucent bars and lays the content out behind the status and navigation bars,
        // hiding navigation in sticky immersive mode; the bars are then drawn transparent over the
        // layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_vip_ad);
        // Created here and stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        // This is a static flag on the helper, so turning debug mode off holds for the whole
        // process.
        WeChatHelper.DEBUGMODE = false;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar has no title but shows an up arrow, whose click arrives as android.R.id.home
        // in onOptionsItemSelected and finishes the page.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        rl_mine_user = findViewById(R.id.rl_mine_user);
        mine_user_head = findViewById(R.id.mine_user_head);
        mine_nickname = findViewById(R.id.mine_nickname);
        tv_openvip = findViewById(R.id.tv_openvip);
        select_vip0_rllayout = findViewById(R.id.select_vip0_rllayout);
        select_vip1_rllayout = findViewById(R.id.select_vip1_rllayout);
        select_vip2_rllayout = findViewById(R.id.select_vip2_rllayout);
        select_vip3_rllayout = findViewById(R.id.select_vip3_rllayout);
        select_vip4_rllayout = findViewById(R.id.select_vip4_rllayout);
        select_vip5_rllayout = findViewById(R.id.select_vip5_rllayout);

        // Every clickable view routes to this activity's onClick.
        rl_mine_user.setOnClickListener(this);
        tv_openvip.setOnClickListener(this);
        select_vip0_rllayout.setOnClickListener(this);
        select_vip1_rllayout.setOnClickListener(this);
        select_vip2_rllayout.setOnClickListener(this);
        select_vip3_rllayout.setOnClickListener(this);
        select_vip4_rllayout.setOnClickListener(this);
        select_vip5_rllayout.setOnClickListener(this);

        // Selecting the first tile here means a fresh page never has price 0; it must come after
        // the listeners are set and after tv_openvip is found, because the tile branch rewrites
        // that label.
        select_vip0_rllayout.performClick();

        vip_tv_m = findViewById(R.id.vip_tv_m);
        vip_tv_j = findViewById(R.id.vip_tv_j);
        vip_tv_y = findViewById(R.id.vip_tv_y);
        vip_tv_z = findViewById(R.id.vip_tv_z);
        vip_tv_z4 = findViewById(R.id.vip_tv_z4);
        vip_tv_z5 = findViewById(R.id.vip_tv_z5);
        tv_total = findViewById(R.id.tv_total);
        // Each label shows its amount in yuan with two decimals, e.g. a stored 600 becomes
        // "6.00元".
        vip_tv_m.setText(decimalFormat.format(WXPAY_TOTAL_FREE[0] / 100f) + "元");
        vip_tv_j.setText(decimalFormat.format(WXPAY_TOTAL_FREE[1] / 100f) + "元");
        vip_tv_y.setText(decimalFormat.format(WXPAY_TOTAL_FREE[2] / 100f) + "元");
        vip_tv_z.setText(decimalFormat.format(WXPAY_TOTAL_FREE[3] / 100f) + "元");
        vip_tv_z4.setText(decimalFormat.format(WXPAY_TOTAL_FREE[4] / 100f) + "元");
        vip_tv_z5.setText(decimalFormat.format(WXPAY_TOTAL_FREE[5] / 100f) + "元");

        // The preferences are opened at the end of onCreate but first read in onResume, which the
        // lifecycle runs after onCreate.
        sharedPreferences = getSharedPreferences(getPackageName(), Activity.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored login is read again on every resume, so a change made to it while this page
        // was hidden takes effect when the user returns.
        String loginuserInfo = sharedPreferences.getString(LoginUserInfo, "");
        if (!TextUtils.isEmpty(loginuserInfo)) {
            Gson gson = new Gson();
            wxUserInfo = gson.fromJson(loginuserInfo, WXUserInfo.class);
            mine_nickname.setText(wxUserInfo.getNickname() + "（已登陆）");
            // A max width and height of 0 tell Volley not to scale the avatar, and RGB_565 uses
            // two bytes per pixel; any load error falls back to the default login icon.
            ImageRequest imageRequest = new ImageRequest(wxUserInfo.getHeadimgurl(),
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            mine_user_head.setImageBitmap(response);
                        }
                    }, 0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mine_user_head.setImageResource(R.drawable.login_icon);
                        }
                    });
            requestQueue.add(imageRequest);
            // Refreshes the tip count and total for the restored user.
            initVipData();
        } else {
            // Logged-out path: drops VIP status, writes an empty login value, and resets the name,
            // avatar and totals to their defaults.
            AdConfig.isUserVip = false;
            wxUserInfo = null;
            editor.putString(LoginUserInfo, "");
            editor.commit();
            mine_nickname.setText("点击登录");
            mine_user_head.setImageResource(R.drawable.login_icon);
            tv_total.setText("赞赏0次，共0.00元！");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatch threads before the activity is torn down, so queued avatar
        // loads are not carried out for a destroyed page.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vip_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch shows its dialog and then still hands the item to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.vip_settings) {
            // DialogX settings are global statics, so each menu branch and the pay button set
            // style, theme and cancelable again before showing a dialog.
            DialogX.init(this);
            DialogX.globalStyle = MaterialStyle.style();
            DialogX.globalTheme = DialogX.THEME.LIGHT;
            DialogX.cancelable = false;
            DialogX.tipTheme = DialogX.THEME.LIGHT;

            // Left-aligned help text for users who have tipped but cannot use the perks; returning
            // false from the button lets the dialog close.
            MessageDialog.show("温馨提示", "如果已经赞赏我们，无法使用赞赏特权功能的解决办法：\n1、可能是您已经是微信退出状态，需要您重新登陆，您就可以继续享受特权功能。\n2、如果您已经是登陆成功状态切无法使用会员功能，需要完全退出到桌面，重新打开我们的软件，就可以享受特权功能。\n3、如果上述两种办法都没有效果，请联系我们。QQ：10000000；邮箱：feedback@mail.example", "知道了").setCancelable(true).setMaskColor(0x80000000).setMessageTextInfo(new TextInfo().setGravity(Gravity.LEFT)).setOkButton("知道了", new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });
        } else if (item.getItemId() == R.id.vip_kefu) {
            DialogX.init(this);
            DialogX.globalStyle = MaterialStyle.style();
            DialogX.globalTheme = DialogX.THEME.LIGHT;
            DialogX.cancelable = true;
            DialogX.tipTheme = DialogX.THEME.LIGHT;
            // Feedback dialog: the OK handler shows a thank-you toast and returns false so the
            // dialog closes.
            InputDialog.show("用户帮助反馈", "请输入反馈内容，邮箱反馈：feedback@mail.example", "确定").setOkButtonClickListener(new OnInputDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                    Toast.makeText(VipAdActivity.this, "感谢您的反馈，我们将更加努力做到完美", Toast.LENGTH_LONG).show();
                    return false;
                }
            }).setMaskColor(0x80000000);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // A logged-in user opens the profile page; otherwise a WeChat login starts behind a wait
        // dialog.
        if (view.getId() == R.id.rl_mine_user) {
            if (wxUserInfo != null) {
                startActivity(new Intent(VipAdActivity.this, UserInfoActivity.class));
            } else {
                // onSuccess, onCancel and onError each dismiss this wait dialog; returnCode does
                // not.
                WaitDialog.show(VipAdActivity.this, "微信登陆中，请稍后...");
                WeChatLoginUtil.doLogin(VipAdActivity.this, new OnWXLoginListener() {
                    @Override
                    public void onSuccess(Map<String, String> resultMap, String userInfoJson) {
                        // 通过微信授权后成功返回相关用户信息，我们在这里处理保存相关用户信息，并作出提示
                        // userInfoJson 为用户微信基础信息，包含用户openId信息
                        WaitDialog.dismiss(VipAdActivity.this);
                        // The raw profile JSON is stored first so onResume can rebuild wxUserInfo
                        // after a restart.
                        editor.putString(LoginUserInfo, userInfoJson);
                        editor.commit();
                        Gson gson = new Gson();
                        wxUserInfo = gson.fromJson(userInfoJson, WXUserInfo.class);
                        mine_nickname.setText(wxUserInfo.getNickname() + "(已登录)");
                        ImageRequest imageRequest = new ImageRequest(wxUserInfo.getHeadimgurl(),
                                new Response.Listener<Bitmap>() {
                                    @Override
                                    public void onResponse(Bitmap response) {
                                        // 在这里处理返回的图片 Bitmap对象
                                        mine_user_head.setImageBitmap(response);
                                    }
                                }, 0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565,
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // 处理错误
                                        mine_user_head.setImageResource(R.drawable.login_icon);
                                    }
                                });

                        requestQueue.add(imageRequest);
                        Toast.makeText(VipAdActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                        // Upserts the profile in Bmob by unionid: the first match gets the fresh
                        // WeChat fields and is updated by its objectId, while a query error, a
                        // null list or an empty list leads to saving a new row.
                        BmobQuery<WXUserInfo> wxlistquery = new BmobQuery<>();
                        wxlistquery.addWhereEqualTo("unionid", wxUserInfo.getUnionid());
                        wxlistquery.findObjects(new FindListener<WXUserInfo>() {
                            @Override
                            public void done(List<WXUserInfo> object, BmobException e) {
                                if (e == null && object != null && object.size() > 0) {
                                    WXUserInfo wxChaXun = object.get(0);
                                    Log.e("xxxxxxxx", "用户数量" + object.size() + "  " + wxUserInfo.toString());
                                    wxChaXun.setOpenid(wxUserInfo.getOpenid());
                                    wxChaXun.setNickname(wxUserInfo.getNickname());
                                    wxChaXun.setSex(wxUserInfo.getSex());
                                    wxChaXun.setProvince(wxUserInfo.getProvince());
                                    wxChaXun.setCity(wxUserInfo.getCity());
                                    wxChaXun.setCountry(wxUserInfo.getCountry());
                                    wxChaXun.setHeadimgurl(wxUserInfo.getHeadimgurl());
                                    wxChaXun.setUnionid(wxUserInfo.getUnionid());
                                    wxChaXun.update(wxChaXun.getObjectId(), new UpdateListener() {
                                        @Override
                                        public void done(BmobException e) {
                                            if (e == null) {
                                                Log.e("xxxx", "xxxx用户信息更新成功:" + wxChaXun.getUpdatedAt());
                                            } else {
                                                Log.e("xxxx", "xxxx用户信息失败" + e.getMessage());
                                            }
                                            // Runs whether or not the update succeeded, so the
                                            // totals are refreshed only after the write has
                                            // finished.
                                            initVipData();
                                        }
                                    });

                                } else {
                                    wxUserInfo.save(new SaveListener<String>() {
                                        @Override
                                        public void done(String objectId, BmobException e) {
                                            if (e == null) {
                                                Log.e("xxxx", "xxx添加数据成功，返回objectId为：" + objectId);
                                            } else {
                                                Log.e("xxxx", "xxx创建数据失败：" + e.getMessage());
                                            }
                                            // As on the update path, the totals are refreshed
                                            // after the save returns, failed or not.
                                            initVipData();
                                        }
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        WaitDialog.dismiss(VipAdActivity.this);
                        Toast.makeText(VipAdActivity.this, "登陆被取消", Toast.LENGTH_LONG).show();
                        // 用户取消登录操作
                    }

                    @Override
                    public void onError(int errorCode) {
                        WaitDialog.dismiss(VipAdActivity.this);
                        // Only three codes show a message: -7 and -8 report login and user-info
                        // errors, and -9999 asks the user to install WeChat; other codes just
                        // close the wait dialog.
                        if (errorCode == -7) {
                            Toast.makeText(VipAdActivity.this, "登录错误", Toast.LENGTH_LONG).show();
                        } else if (errorCode == -8) {
                            Toast.makeText(VipAdActivity.this, "无法获取用户信息", Toast.LENGTH_LONG).show();
                        } else if (errorCode == -9999) {
                            Toast.makeText(VipAdActivity.this, "未安装微信,请先安装微信", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public boolean returnCode(String code) {
                        return false;
                    }
                });
            }
        } else if (view.getId() == R.id.tv_openvip) {
            // Paying needs a login: without one the page shows a toast, starts the login flow by
            // clicking the user row, and stops.
            if (wxUserInfo == null) {
                Toast.makeText(VipAdActivity.this, "请先登陆用户信息", Toast.LENGTH_LONG).show();
                rl_mine_user.performClick();
                return;
            }
            // Stops the payment when no positive amount is selected.
            if (price <= 0) {
                Toast.makeText(VipAdActivity.this, "请先选择赞赏金额", Toast.LENGTH_LONG).show();
                return;
            }
            DialogX.init(this);
            DialogX.globalStyle = MIUIStyle.style();
            DialogX.globalTheme = DialogX.THEME.LIGHT;
            DialogX.cancelable = true;
            DialogX.tipTheme = DialogX.THEME.LIGHT;
            // The confirm dialog uses the custom pay-select layout with the pay button's label as
            // its title; the message is a single space at font size 1 so it takes almost no room.
            MessageDialog.show("", "", "").setCustomView(new OnBindView<MessageDialog>(R.layout.layout_custom_payselect) {
                @Override
                public void onBind(MessageDialog dialog, View v) {

                }
            }).setTitle(tv_openvip.getText()).setMessage(" ").setMessageTextInfo(new TextInfo()
                    .setFontSize(1))
                    .setCancelable(false)
                    .setOkButton("确认支付", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Order number is "WX_", a yyyyMMddHHmmss timestamp, "_" and 10 random
                            // characters, so 3 + 14 + 1 + 10 = 28 characters; the random tail
                            // keeps orders made in the same second apart.
                            String out_trade_no = "WX_" + new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + "_" + WeChatPayUtil.getRandomStringByLength(10);
                            // Merchant settings and the store key are set on each confirm, before
                            // doPay is called.
                            WeChatPayUtil.initPay(WXConstant.MERCHANT_ID, "https://weixin.qq.com");
                            WeChatPayUtil.setStoreKey(WXConstant.API_KEY);
                            WaitDialog.show(VipAdActivity.this, "下单中...");
                            // The order is saved to Bmob with the app id, the user's nickname and
                            // unionid, the order number and the price before WeChat is called, so
                            // each payment started here already has a record under out_trade_no.
                            WXPayInfo wxPayInfo = new WXPayInfo();
                            wxPayInfo.setAppid(WXConstant.APP_ID);
                            wxPayInfo.setNickname(wxUserInfo.getNickname());
                            wxPayInfo.setUnionid(wxUserInfo.getUnionid());
                            wxPayInfo.setOut_trade_no(out_trade_no);
                            wxPayInfo.setTotal_fee(price);
                            wxPayInfo.save(new SaveListener<String>() {
                                @Override
                                public void done(String id, BmobException e) {
                                    WaitDialog.dismiss(VipAdActivity.this);
                                    // Only a successful order save goes on to the WeChat payment.
                                    if (e == null) {
                                        Log.e("xxxx", "xxx商户添加订单成功，返回objectId为：" + id);
                                        // The amount goes to WeChat as the price in hundredths
                                        // written as text, e.g. 600 is sent as "600".
                                        WeChatPayUtil.doPay(VipAdActivity.this, price + "", out_trade_no, getString(R.string.app_name) + "，赞赏支持", new OnWXPayListener() {
                                            @Override
                                            public void onSuccess(String respJson) {
                                                Log.e("xxxxx", "xxxxx支付成功" + respJson);
                                                Toast.makeText(VipAdActivity.this, "微信支付成功", Toast.LENGTH_LONG).show();
                                                // Success and cancel both refresh the totals; errors
                                                // refresh them too, except -9999, which only asks
                                                // the user to install WeChat.
                                                initVipData();
                                            }

                                            @Override
                                            public void onCancel() {
                                                Log.e("xxxxx", "xxxxxonCancel");
                                                Toast.makeText(VipAdActivity.this, "微信支付被取消", Toast.LENGTH_LONG).show();
                                                initVipData();
                                            }

                                            @Override
                                            public void onError(int errorCode) {
                                                Log.e("xxxxx", "xxxxxonError" + errorCode);
                                                if (errorCode == -9999) {
                                                    Toast.makeText(VipAdActivity.this, "未安装微信,请先安装微信", Toast.LENGTH_LONG).show();
                                                } else {
                                                    initVipData();
                                                }
                                            }
                                        });
                                    } else {
                                        // A failed order save never reaches WeChat; the user sees
                                        // an error tip and can confirm again.
                                        TipDialog.show(VipAdActivity.this, "下单失败,请重试", WaitDialog.TYPE.ERROR);
                                        Log.e("xxxx", "xxx商户下单失败：" + e.getMessage());
                                    }
                                }
                            });
                            // Returning false closes the confirm dialog while the save runs in the
                            // background.
                            return false;
                        }
                    }).setCancelButton("取消").setCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });
        } else if (view.getId() == R.id.select_vip0_rllayout) {
            // Each tile branch marks only its own tile as selected, stores its amount in price and
            // relabels the pay button, e.g. a stored 600 reads "赏6.00元，立即支付".
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            price = WXPAY_TOTAL_FREE[0];
            tv_openvip.setText("赏" + decimalFormat.format(WXPAY_TOTAL_FREE[0] / 100f) + "元，立即支付");
        } else if (view.getId() == R.id.select_vip1_rllayout) {
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            price = WXPAY_TOTAL_FREE[1];
            tv_openvip.setText("赏" + decimalFormat.format(WXPAY_TOTAL_FREE[1] / 100f) + "元，立即支付");
        } else if (view.getId() == R.id.select_vip2_rllayout) {
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            price = WXPAY_TOTAL_FREE[2];
            tv_openvip.setText("赏" + decimalFormat.format(WXPAY_TOTAL_FREE[2] / 100f) + "元，立即支付");
        } else if (view.getId() == R.id.select_vip3_rllayout) {
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            price = WXPAY_TOTAL_FREE[3];
            tv_openvip.setText("赏" + decimalFormat.format(WXPAY_TOTAL_FREE[3] / 100f) + "元，立即支付");
        } else if (view.getId() == R.id.select_vip4_rllayout) {
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            price = WXPAY_TOTAL_FREE[4];
            tv_openvip.setText("赏" + decimalFormat.format(WXPAY_TOTAL_FREE[4] / 100f) + "元，立即支付");
        } else if (view.getId() == R.id.select_vip5_rllayout) {
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            price = WXPAY_TOTAL_FREE[5];
            tv_openvip.setText("赏" + decimalFormat.format(WXPAY_TOTAL_FREE[5] / 100f) + "元，立即支付");
        }
    }

    /**
     * Asks WXPayOrderUtils for the user's tip count and total in hundredths, then posts the label
     * update through a Handler on the calling thread's looper; e.g. num 3 and totalFree 1800 show
     * "赞赏3次，共18.00元！".
     */
    private void initVipData() {
        WXPayOrderUtils.isUserVip(VipAdActivity.this, new WXUserVipListener() {
            @Override
            public void isVipListener(boolean isvip, int num, int totalFree) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        tv_total.setText("赞赏" + num + "次，共" + decimalFormat.format(totalFree / 100f) + "元！");
                    }
                });
            }
        });
    }
}
