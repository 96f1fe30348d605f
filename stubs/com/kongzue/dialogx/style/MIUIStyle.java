// Stand-in for DialogX's MIUI style module (outside code, not served here):
// hands on to DialogX's own Material style.
package com.kongzue.dialogx.style;

import com.kongzue.dialogx.interfaces.DialogXStyle;

public class MIUIStyle {
    public static DialogXStyle style() {
        return MaterialStyle.style();
    }
}
