/*
 * ARouter serialization service registered at /service/json that converts between JSON and objects
 * with one shared Gson instance.
 */
package app.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class GsonSerializationService implements SerializationService {

    private Gson gson;

    /**
     * Creates Gson on first use so conversions work even if init has not run yet; init always
     * replaces the instance.
     */
    public void ensureGson() {
        if (gson == null) {
            gson = new Gson();
        }
    }

    @Override
    public void init(Context context) {
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        ensureGson();
        return gson.fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        ensureGson();
        return gson.toJson(instance);
    }

    /**
     * Takes a Type rather than a Class, so generic targets such as parameterized lists can be
     * parsed.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        ensureGson();
        return gson.fromJson(input, clazz);
    }
}
