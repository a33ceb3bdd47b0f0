package ru.zalvero.ng.functions;

import android.text.TextUtils;

import com.a.a.b_2;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.DCParamObject;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;

/**
 * Builds DC objects from gson trees. Keys the parser reads itself are kept out of the generic
 * params.
 */
public class ObjectParser {

    /**
     * "type" and "entity" are removed after reading so parseParams does not emit them again. The
     * caller's json is changed.
     */
    private static DCScreenComponentObject parseEntity(com.google.gson.m json) {
        DCScreenComponentObject object = new DCScreenComponentObject();

        if (json.has("type")) {
            object.setType(json.aX("type").Cy());
            // let's be sure it won't be handled twice
            json.aW("type");
        }

        if (json.has("entity")) {
            com.google.gson.m entity = json.aX("entity").CD();

            if (entity.has("type")) {
                String type = entity.aX("type").Cy();
                object.setEntity(parseTypedEntity(type, entity));
            } else {
                // An entity without "type" is still parsed, with a null type.
                object.setEntity(parseTypedEntity(null, entity));
            }

            json.aW("entity");
        }

        IterableUtils.forEach(parseParams(json), ParamObjectWriter.of(object));

        return object;
    }

    private static EntityObject parseTypedEntity(String type, com.google.gson.m json) {
        EntityObject object = new EntityObject();
        object.setId(parseId(json));
        object.setType(type);

        ActionObject action = parseAction(json);
        if (action != null) {
            object.setAction(action);
            action.setEntity(object);
        }

        IterableUtils.forEach(parseParams(json), ParamConsumer.create(object));

        return object;
    }

    /**
     * A missing id gives 0.
     */
    private static int parseId(com.google.gson.m json) {
        return json.has("id") ? json.aX("id").getAsInt() : 0;
    }

    private static ActionObject parseAction(com.google.gson.m json) {
        if (json.has("action")) {
            com.google.gson.m action = json.ba("action");
            ActionObject object = parseActionObject(action);

            IterableUtils.forEach(parseParams(action), ObjectParamConsumer.create(object));

            return object;
        }

        return null;
    }

    public static ActionObject parseActionObject(com.google.gson.m json) {
        ActionObject object = new ActionObject();
        // A missing type gives "" rather than null.
        object.setType(getStringOrEmpty(json, "type"));

        if (json.has("component")) {
            object.setComponent(parseEntity(json.ba("component")));
        }

        IterableUtils.forEach(parseParams(json), ParamAcceptor.create(object));

        return object;
    }

    private static String getStringOrEmpty(com.google.gson.m json, String key) {
        return json.has(key) ? json.aX(key).Cy() : "";
    }

    /**
     * Each entry yields a collection of params or null from toParams; the later steps turn these
     * into one list.
     */
    static Collection<DCParamObject> parseParams(com.google.gson.m json) {
        return (Collection) com.a.a.m.a(json.entrySet())
                .c(MapEntryFilter.getInstance())
                .c(MapEntryKeyFilter.getInstance())
                .c(EntryValueMapper4.getInstance())
                .b(CollectionFilter.getInstance())
                .d(IterableMapper2.getInstance())
                .a(b_2.mQ());
    }

    static boolean isIdEntry(Map.Entry entry) {
        return ((String) entry.getKey()).equals("id");
    }

    static boolean isActionEntry(Map.Entry entry) {
        return ((String) entry.getKey()).equals("action");
    }

    /**
     * A primitive gives one param, and an object gives its own params. The "coordinates" key gives
     * one joined param; any other value gives null.
     */
    static Collection<DCParamObject> toParams(Map.Entry entry) {
        String key = (String) entry.getKey();
        com.google.gson.k value = (com.google.gson.k) entry.getValue();

        if (value.CB()) {
            return Collections.singletonList(toParam(key, value.CF()));
        }

        if (value.CA()) {
            com.google.gson.m json = value.CD();

            // color objects are flattened into params prefixed with the key
            if (key.equals("color") || key.equals("leftColor")) {
                // {"color":{"r":1}} gives key "colorr", because the prefix is joined with no
                // separator.
                return parseNestedParams(json, key);
            }

            return parseParams(json);
        }

        if (TextUtils.equals(key, "coordinates")) {
            // array elements are joined into one value separated by ';'
            String coordinates = (String) com.a.a.m.a(value.CE())
                    .c(CoordinateObjectMapper.getInstance())
                    .c(CoordinateStringMapper.getInstance())
                    .a(b_2.u(";"));

            DCParamObject param = new DCParamObject();
            param.setKey(key);
            param.setValue(coordinates);

            return Collections.singletonList(param);
        }

        return null;
    }

    /**
     * {"x":1,"y":2} gives "1:2". A point missing x or y throws.
     */
    static String toCoordinate(com.google.gson.m point) {
        return point.aX("x").Cy().concat(":").concat(point.aX("y").Cy());
    }

    static boolean isNotNull(Collection collection) {
        return collection != null;
    }

    private static DCParamObject toParam(String key, com.google.gson.o primitive) {
        DCParamObject param = new DCParamObject();
        param.setKey(key);

        // Only the CH branch sets a boolean; the other two set the value from Cx() or Cy().
        if (primitive.CI()) {
            param.setValue(primitive.Cx());
        } else if (primitive.CH()) {
            param.setValue(primitive.getAsBoolean());
        } else {
            param.setValue(primitive.Cy());
        }

        return param;
    }

    /**
     * Every nested entry gets the prefix; nested values are not parsed further.
     */
    static Collection<DCParamObject> parseNestedParams(com.google.gson.m json, String prefix) {
        return (Collection) com.a.a.m.a(json.entrySet())
                .c(StringEntryMapper.of(prefix))
                .a(b_2.mQ());
    }

    static DCParamObject toPrefixedParam(String prefix, Map.Entry entry) {
        // Each nested value must yield the o that toParam takes via CF().
        return toParam(prefix.concat((String) entry.getKey()), ((com.google.gson.k) entry.getValue()).CF());
    }
}
