package com.valrira.dhjy.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The default delivery address. mobile/credits/address answers the whole list (see
 * AddressForGiftBean); read as one Address it yields the element whose "default" is 1, or null when
 * there is none.
 */
@JsonAdapter(Address.DefaultAddressAdapterFactory.class)
public class Address {
    private String id;
    private String realname;
    private String mobile;
    private String address;
    private String province_name;
    private String city_name;
    private String area_name;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    /**
     * Reads a JSON array as its element whose "default" is 1 (null when there is none) and an object
     * as usual, so that getAddressData can share the list answer of getGiftAddressForCredits.
     */
    public static class DefaultAddressAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement json = elements.read(in);
                    if (json != null && json.isJsonArray()) {
                        JsonElement chosen = JsonNull.INSTANCE;
                        for (JsonElement item : json.getAsJsonArray()) {
                            JsonElement flag = item.isJsonObject() ? item.getAsJsonObject().get("default") : null;
                            if (flag != null && flag.isJsonPrimitive() && "1".equals(flag.getAsString())) {
                                chosen = item;
                                break;
                            }
                        }
                        json = chosen;
                    }
                    return delegate.fromJsonTree(json);
                }
            };
        }
    }
}
