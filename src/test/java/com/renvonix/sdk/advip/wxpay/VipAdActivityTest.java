/*
 * Exercises VipAdActivity against the local WeChat login and pay helpers and the in-memory Bmob
 * store: tier prices and selection, the menu dialogs and home button, login that saves the user
 * locally and once in the backend, logout through UserInfoActivity, and payment. An order counts
 * toward the sponsor total and turns ads off only while PaidInTests.setAllPaid(true) is in force.
 * Tests that switch it on reset it and AdConfig.isUserVip in a finally block, so a failed
 * assertion cannot leave either set.
 */
package com.renvonix.sdk.advip.wxpay;

import static com.ralraro.Screens.findText;
import static com.ralraro.Screens.idle;
import static com.ralraro.Screens.nextStarted;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.kongzue.wechatsdkhelper.PaidInTests;
import com.renvonix.sdk.R;
import com.renvonix.sdk.SharedPreferencesHelper;
import com.renvonix.sdk.lc.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

@RunWith(RobolectricTestRunner.class)
public class VipAdActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test-class instance for each test method, so every test starts with its
     * own fully set-up activity.
     */
    private final ActivityController<VipAdActivity> controller = Robolectric.buildActivity(VipAdActivity.class).setup();
    private final VipAdActivity vip = controller.get();

    private String text(int id) {
        idle(0);
        return ((TextView) vip.findViewById(id)).getText().toString();
    }

    /**
     * Finds the WXUserInfo rows whose unionid is the one the local WeChat login signs in with. The
     * listener must be an anonymous subclass carrying its type argument, because BmobQuery takes
     * the class to search from it, and the list is filled on return only because findObjects
     * answers synchronously.
     */
    private List<WXUserInfo> backendUsers() {
        List<WXUserInfo> users = new ArrayList<>();
        BmobQuery<WXUserInfo> query = new BmobQuery<>();
        query.addWhereEqualTo("unionid", "local-unionid");
        query.findObjects(new FindListener<WXUserInfo>() {
            @Override
            public void done(List<WXUserInfo> list, BmobException e) {
                users.addAll(list);
            }
        });
        return users;
    }

    @Test
    public void tiersMenuAndBack() {
        assertEquals("1.00元", text(R.id.vip_tv_m));
        assertEquals("188.00元", text(R.id.vip_tv_z5));
        // Selecting the vip3 tier puts its price, 28.00元, on the pay button and gives it the
        // select_vip background, while vip0 shows select_vip_unselected.
        vip.findViewById(R.id.select_vip3_rllayout).performClick();
        assertEquals("赏28.00元，立即支付", text(R.id.tv_openvip));
        assertEquals(R.drawable.select_vip, shadowOf(vip.findViewById(R.id.select_vip3_rllayout).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.select_vip_unselected, shadowOf(vip.findViewById(R.id.select_vip0_rllayout).getBackground()).getCreatedFromResId());

        // The settings item opens a dialog closed with 知道了; the kefu item opens one whose 确定
        // button ends in a thank-you toast.
        shadowOf(vip).clickMenuItem(R.id.vip_settings);
        findText(vip, "知道了").performClick();
        shadowOf(vip).clickMenuItem(R.id.vip_kefu);
        findText(vip, "确定").performClick();
        assertEquals("感谢您的反馈，我们将更加努力做到完美", ShadowToast.getTextOfLatestToast());
        // android.R.id.home is the action-bar up button, which finishes the activity here.
        shadowOf(vip).clickMenuItem(android.R.id.home);
        assertTrue(vip.isFinishing());
    }

    @Test
    public void loginSavesShowsAndKeepsOneBackendUserThenLogout() {
        // With no saved user, tapping the user row logs in at once: the login JSON goes under
        // WXConstant.LoginUserInfo, the nickname shows 已登录, the total shows zero, and one backend
        // row exists.
        vip.findViewById(R.id.rl_mine_user).performClick();
        assertNotEquals("", SharedPreferencesHelper.get(context, WXConstant.LoginUserInfo, ""));
        assertEquals("Local User(已登录)", text(R.id.mine_nickname));
        assertEquals("赞赏0次，共0.00元！", text(R.id.tv_total));
        assertEquals(1, backendUsers().size());

        // Once logged in, the same tap starts UserInfoActivity instead; it is built by hand
        // because Robolectric records started activities without launching them.
        vip.findViewById(R.id.rl_mine_user).performClick();
        assertEquals(UserInfoActivity.class.getName(), nextStarted(vip));
        UserInfoActivity userInfo = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertNotNull(findText(userInfo, "Local User\n  "));
        userInfo.findViewById(R.id.user_info_logout).performClick();
        assertTrue(userInfo.isFinishing());
        // Pausing and resuming makes the activity show the logged-out state again, offering 点击登录.
        controller.pause().resume();
        assertEquals("点击登录", text(R.id.mine_nickname));

        // Logging in again with the same unionid must not add a second backend row.
        vip.findViewById(R.id.rl_mine_user).performClick();
        assertEquals(1, backendUsers().size());
    }

    @Test
    public void payingSignedOutLogsInFirstThenUnpaidOrderCountsNothing() {
        // Paying while signed out shows 请先登陆用户信息 and runs the login, as the nickname afterwards
        // shows.
        vip.findViewById(R.id.tv_openvip).performClick();
        assertTrue(ShadowToast.showedToast("请先登陆用户信息"));
        assertEquals("Local User(已登录)", text(R.id.mine_nickname));

        vip.findViewById(R.id.tv_openvip).performClick();
        // With no order paid the pay helper cancels, so the total stays at zero and isUserVip
        // stays false, though the order is kept for the later recount.
        findText(vip, "确认支付").performClick();
        assertEquals("微信支付被取消", ShadowToast.getTextOfLatestToast());
        assertEquals("赞赏0次，共0.00元！", text(R.id.tv_total));
        assertFalse(AdConfig.isUserVip);

        // the saved order counts once the pay service says it was paid
        PaidInTests.setAllPaid(true);
        try {
            // The resume recounts and now finds the earlier 1.00元 order paid.
            controller.pause().resume();
            assertEquals("赞赏1次，共1.00元！", text(R.id.tv_total));
        } finally {
            PaidInTests.setAllPaid(false);
            AdConfig.isUserVip = false;
        }
    }

    @Test
    public void onlyPaidOrdersMakeASponsorAndTurnAdsOff() {
        // A nanoTime-based unionid keeps orders that other tests saved in the shared store out of
        // this count.
        String unionid = "sponsor-" + System.nanoTime();
        SharedPreferencesHelper.put(context, WXConstant.LoginUserInfo, "{\"nickname\":\"A\",\"unionid\":\"" + unionid + "\"}");
        WXPayInfo order = new WXPayInfo();
        order.setUnionid(unionid);
        order.setOut_trade_no("WX_" + unionid);
        // total_fee 600 comes back as totalFree 600 once paid; answer holds isvip as 0 or 1, then
        // num, then totalFree.
        order.setTotal_fee(600);
        order.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
        int[] answer = new int[3];
        boolean[] adsOn = new boolean[1];
        // Both answers are read straight after the calls, so they rely on synchronous callbacks;
        // the unpaid order leaves isvip false and ads on.
        WXPayOrderUtils.isUserVip(context, (isvip, num, totalFree) -> answer[0] = isvip ? 1 : 0);
        AdConfig.getConfig(context, true, isOpen -> adsOn[0] = isOpen);
        assertEquals(0, answer[0]);
        assertTrue(adsOn[0]);

        PaidInTests.setAllPaid(true);
        try {
            WXPayOrderUtils.isUserVip(context, (isvip, num, totalFree) -> {
                answer[0] = isvip ? 1 : 0;
                answer[1] = num;
                answer[2] = totalFree;
            });
            AdConfig.getConfig(context, true, isOpen -> adsOn[0] = isOpen);
            // One paid 600 order gives {1, 1, 600}, and getConfig then reports ads off.
            assertArrayEquals(new int[]{1, 1, 600}, answer);
            assertFalse(adsOn[0]);
        } finally {
            PaidInTests.setAllPaid(false);
            AdConfig.isUserVip = false;
        }
    }
}
