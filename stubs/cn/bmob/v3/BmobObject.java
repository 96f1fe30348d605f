// Stand-in for the Bmob backend SDK (outside code, not served here): a stored object.
// The "backend" is an in-process store: a static map per object class, kept in memory.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BmobObject {
    // object class -> (objectId -> object)
    private static final Map<Class<?>, Map<String, BmobObject>> STORE = new HashMap<>();

    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void save(SaveListener<String> listener) {
        String now = now();
        objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        createdAt = now;
        updatedAt = now;
        table(getClass()).put(objectId, this);
        listener.done(objectId, null);
    }

    public void update(String objectId, UpdateListener listener) {
        Map<String, BmobObject> table = table(getClass());
        BmobObject old = table.get(objectId);
        if (old == null) {
            listener.done(new BmobException("no " + getClass().getSimpleName() + " with objectId " + objectId));
            return;
        }
        this.objectId = objectId;
        if (createdAt == null) {
            createdAt = old.createdAt;
        }
        updatedAt = now();
        table.put(objectId, this);
        listener.done(null);
    }

    // the stored objects of exactly this class, in the order they were saved
    static List<BmobObject> stored(Class<?> type) {
        return new ArrayList<>(table(type).values());
    }

    private static Map<String, BmobObject> table(Class<?> type) {
        Map<String, BmobObject> table = STORE.get(type);
        if (table == null) {
            table = new LinkedHashMap<>();
            STORE.put(type, table);
        }
        return table;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
