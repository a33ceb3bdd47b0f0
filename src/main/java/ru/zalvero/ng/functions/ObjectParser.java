/*
 * Turns Gson JSON into screen-component, entity and action objects, flattening the keys not used
 * for structure into DCParamObject key/value params. parseEntity and parseActionObject recurse
 * into each other through an entity's "action" and an action's "component", so nesting is followed
 * until neither key appears. parseEntity removes "type" and "entity" from the JSON it receives, so
 * the caller's object changes and later passes no longer see those keys. toParams turns one entry
 * into params: primitives directly, objects recursively, a "coordinates" array as one joined
 * string.
 */
package ru.zalvero.ng.functions;

import android.text.TextUtils;

import com.annimon.stream.Collectors;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.DCParamObject;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;

public class ObjectParser {

    static DCScreenComponentObject parseEntity(com.google.gson.JsonObject json) {
        DCScreenComponentObject object = new DCScreenComponentObject();
        // An inline screen has no template of its own, so it takes "content", as screens built in
        // code do.
        object.setTemplate(NoteDataManager.findItemByName("content"));

        if (json.has("type")) {
            object.setType(json.get("type").getAsString());
            // let's be sure it won't be handled twice
            json.remove("type");
        }

        if (json.has("entity")) {
            com.google.gson.JsonObject entity = json.get("entity").getAsJsonObject();

            if (entity.has("type")) {
                String type = entity.get("type").getAsString();
                object.setEntity(parseTypedEntity(type, entity));
            } else {
                // An entity without its own "type" is still parsed, with a null type.
                object.setEntity(parseTypedEntity(null, entity));
            }

            // Removing "entity" keeps it out of the parseParams call below, so in
            // {"type":"list","entity":{},"title":"A"} only "title" is left to become a param.
            json.remove("entity");
        }

        IterableUtils.forEach(parseParams(json), ParamObjectWriter.of(object));

        return object;
    }

    private static EntityObject parseTypedEntity(String type, com.google.gson.JsonObject json) {
        EntityObject object = new EntityObject();
        object.setId(parseId(json));
        object.setType(type);

        // The action and entity are linked both ways before the entity's own params are added.
        ActionObject action = parseAction(json);
        if (action != null) {
            object.setAction(action);
            action.setEntity(object);
        }

        IterableUtils.forEach(parseParams(json), ParamConsumer.create(object));

        return object;
    }

    private static int parseId(com.google.gson.JsonObject json) {
        // A missing "id" yields 0; a non-numeric one makes getAsInt throw.
        return json.has("id") ? json.get("id").getAsInt() : 0;
    }

    private static ActionObject parseAction(com.google.gson.JsonObject json) {
        if (json.has("action")) {
            // Throws ClassCastException if "action" is present but not an object.
            com.google.gson.JsonObject action = json.getAsJsonObject("action");
            ActionObject object = parseActionObject(action);

            return object;
        }

        return null;
    }

    public static ActionObject parseActionObject(com.google.gson.JsonObject json) {
        ActionObject object = new ActionObject();
        object.setType(getStringOrEmpty(json, "type"));

        if (json.has("component")) {
            object.setComponent(parseEntity(json.getAsJsonObject("component")));
        }

        // This runs after parseEntity has removed "type" and "entity" from the nested "component",
        // so this pass over the action's keys no longer finds them there.
        IterableUtils.forEach(parseParams(json), ParamAcceptor.create(object));

        return object;
    }

    private static String getStringOrEmpty(com.google.gson.JsonObject json, String key) {
        return json.has(key) ? json.get(key).getAsString() : "";
    }

    static Collection<DCParamObject> parseParams(com.google.gson.JsonObject json) {
        // Entries keep their JSON order, and each yields a collection of params that flatMap joins
        // into one list.
        return (Collection) com.annimon.stream.Stream.of(json.entrySet())
                .filterNot(MapEntryFilter.getInstance())
                .filterNot(MapEntryKeyFilter.getInstance())
                .map(EntryValueMapper4.getInstance())
                .filter(CollectionFilter.getInstance())
                .flatMap(IterableMapper2.getInstance())
                .collect(Collectors.toList());
    }

    static boolean isIdEntry(Map.Entry entry) {
        return ((String) entry.getKey()).equals("id");
    }

    static boolean isActionEntry(Map.Entry entry) {
        return ((String) entry.getKey()).equals("action");
    }

    static boolean isValidEntry(Map.Entry entry) {
        return isIdEntry(entry);
    }

    static boolean isValidKeyEntry(Map.Entry entry) {
        return isActionEntry(entry);
    }

    static Collection<DCParamObject> extractValue(Map.Entry entry) {
        return toParams(entry);
    }

    /**
     * Returns one param for a primitive, a list for an object, one joined param for a
     * "coordinates" array, and null for anything else, such as JSON null or another array.
     */
    static Collection<DCParamObject> toParams(Map.Entry entry) {
        String key = (String) entry.getKey();
        com.google.gson.JsonElement value = (com.google.gson.JsonElement) entry.getValue();

        if (value.isJsonPrimitive()) {
            return Collections.singletonList(toParam(key, value.getAsJsonPrimitive()));
        }

        if (value.isJsonObject()) {
            com.google.gson.JsonObject json = value.getAsJsonObject();

            // color objects are flattened into params prefixed with the key
            if (key.equals("color") || key.equals("leftColor")) {
                // These two keys bypass the general parseParams path below.
                return parseNestedParams(json, key);
            }

            // Other nested objects are flattened with their own keys, unprefixed, so a nested key
            // can appear alongside an outer one of the same name.
            return parseParams(json);
        }

        if (TextUtils.equals(key, "coordinates")) {
            // array elements are joined into one value separated by ';'
            String coordinates = (String) com.annimon.stream.Stream.of(value.getAsJsonArray())
                    .map(CoordinateObjectMapper.getInstance())
                    .map(CoordinateStringMapper.getInstance())
                    .collect(Collectors.joining(";"));

            DCParamObject param = new DCParamObject();
            param.setKey(key);
            param.setValue(coordinates);

            return Collections.singletonList(param);
        }

        return null;
    }

    static String toCoordinate(com.google.gson.JsonObject point) {
        // Both "x" and "y" must be present; {"x":10,"y":20} gives "10:20".
        return point.get("x").getAsString().concat(":").concat(point.get("y").getAsString());
    }

    static boolean isNotNull(Collection collection) {
        return collection != null;
    }

    static boolean isNonEmpty(Collection collection) {
        // Only null fails; an empty collection passes.
        return isNotNull(collection);
    }

    static com.google.gson.JsonObject toPoint(com.google.gson.JsonElement element) {
        // Throws IllegalStateException when the element is not a JSON object.
        return element.getAsJsonObject();
    }

    private static DCParamObject toParam(String key, com.google.gson.JsonPrimitive primitive) {
        DCParamObject param = new DCParamObject();
        param.setKey(key);

        // Only the isBoolean branch sets a boolean; the other two set the value from getAsNumber() or getAsString().
        if (primitive.isNumber()) {
            // Only true JSON numbers take this branch; a numeric string such as "5" stays a
            // string.
            param.setValue(primitive.getAsNumber());
        } else if (primitive.isBoolean()) {
            param.setValue(primitive.getAsBoolean());
        } else {
            param.setValue(primitive.getAsString());
        }

        return param;
    }

    static Collection<DCParamObject> parseNestedParams(com.google.gson.JsonObject json, String prefix) {
        // No filtering step here: every entry of the nested object yields one mapped result.
        return (Collection) com.annimon.stream.Stream.of(json.entrySet())
                .map(StringEntryMapper.of(prefix))
                .collect(Collectors.toList());
    }

    static DCParamObject matchEntryName(String prefix, Map.Entry entry) {
        return toPrefixedParam(prefix, entry);
    }

    /**
     * Prefix and key are joined with no separator: "leftColor" and "alpha" give "leftColoralpha".
     */
    static DCParamObject toPrefixedParam(String prefix, Map.Entry entry) {
        // Each nested value must yield the JsonPrimitive that toParam takes via getAsJsonPrimitive().
        return toParam(prefix.concat((String) entry.getKey()), ((com.google.gson.JsonElement) entry.getValue()).getAsJsonPrimitive());
    }
}
