// Stand-in for the Bmob backend SDK (outside code, not served here): a query on the in-memory store.
package cn.bmob.v3;

import cn.bmob.v3.listener.FindListener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BmobQuery<T> {
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public void addWhereEqualTo(String field, Object value) {
        fields.add(field);
        values.add(value);
    }

    /**
     * The listener is called before findObjects returns in this stub, unlike the Bmob SDK, which
     * queries its server over the network and calls back later.
     */
    @SuppressWarnings("unchecked")
    public void findObjects(FindListener<T> listener) {
        // the class to query: the type argument of the listener's anonymous subclass
        Type type = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Class<?> cls = (Class<?>) type;
        List<T> found = new ArrayList<>();
        for (BmobObject object : BmobObject.stored(cls)) {
            if (matches(object)) {
                found.add((T) object);
            }
        }
        listener.done(found, null);
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            Field field = findField(object.getClass(), fields.get(i));
            if (field == null) {
                return false;
            }
            try {
                field.setAccessible(true);
                if (!Objects.equals(field.get(object), values.get(i))) {
                    return false;
                }
            } catch (IllegalAccessException e) {
                return false;
            }
        }
        return true;
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
