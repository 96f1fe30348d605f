/*
 * Builds the consent message text with two clickable titles, each opening a MessageDialog with the
 * matching agreement text.
 */
package com.renvonix.sdk;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;

public class ShowUserDialog {

    /**
     * 隐私协议对话框的内容，点击《用户协议》《隐私政策》显示对应内容
     */
    public static SpannableString getClickableSpan(Context context) {
        SpannableString spannableString = new SpannableString(context.getString(R.string.agreement_msg));
        setLink(context, spannableString, "《用户协议》", R.string.user_agreement);
        setLink(context, spannableString, "《隐私政策》", R.string.privacy_policy);
        return spannableString;
    }

    private static void setLink(final Context context, SpannableString spannableString, final String title, final int textId) {
        // Only the first occurrence is linked. agreement_msg must contain the title, since a start
        // of -1 makes setSpan reject the range.
        int start = spannableString.toString().indexOf(title);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MessageDialog.show(title, context.getString(textId), "知道了");
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
