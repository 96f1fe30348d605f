// Stand-in for the Bmob backend SDK (outside code, not served here): answer of BmobQuery.findObjects.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

public abstract class FindListener<T> {
    public abstract void done(List<T> list, BmobException e);
}
