/*
 * Helpers that read event entities. They compute the elapsed percentage between dateStart and
 * dateEnd, give the first related place's name, and find the first related entity carrying a
 * colorHEX param. findColoredChild chains ToItemsFunction, ListToStreamFunction and
 * HasColorPredicate over the event's relationships.
 */
package ru.zalvero.util;

import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import com.annimon.stream.Stream;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.TimeUtils;

public class EventUtils {
    /**
     * Converts both epoch-second fields and the current millisecond clock to zoned times. It
     * returns 0 before the start, 100 after the end, and otherwise the elapsed share; e.g. 30
     * minutes into a 2-hour event gives (int)(0.25*100) = 25.
     */
    public static int getEventProgress(EntityObject event) {
        int progress;
        ZoneId zone = ZoneId.systemDefault();
        ZonedDateTime start = ZonedDateTime.ofInstant(Instant.ofEpochSecond(event.getLong("dateStart")), zone);
        ZonedDateTime end = ZonedDateTime.ofInstant(Instant.ofEpochSecond(event.getLong("dateEnd")), zone);
        ZonedDateTime current = ZonedDateTime.ofInstant(Instant.ofEpochMilli(TimeUtils.currentTimeMillis()), zone);

        if (start.isAfter(current)) {
            progress = 0;
        } else if (end.isBefore(current)) {
            progress = 100;
        } else {
            Duration passed = Duration.between(start, current);
            Duration full = Duration.between(start, end);
            progress = (int) (passed.toMillis() / (float)full.toMillis() * 100);
        }

        // Clamps the result to the range 0 to 100.
        return progress >= 0 ? progress <= 100 ? progress : 100 : 0;
    }

    public static String getPlaceName(EntityObject event) {
        List<EntityObject> places = event.getOtherEntitiesOfType("place");
        // An event with no related place yields an empty string.
        if (!places.isEmpty())
            return places.get(0).getString("name");
        else
            return "";
    }

    public static EntityObject findColoredChild(EntityObject event) {
        // Flattens every relationship's entity list and returns the first entity with colorHEX. It
        // returns null when nothing matches or there are no relationships.
        return (EntityObject) Stream.of(event.getRelationships())
                .map(ToItemsFunction.getInstance())
                .flatMap(ListToStreamFunction.getInstance())
                .filter(HasColorPredicate.getInstance())
                .findFirst()
                .orElse(null);
    }

    public static EntityObject findColorSource(EntityObject event) {
        return findColoredChild(event);
    }

    public static boolean hasSpecialTag() {
        return CommonUtils.isOptimization("astaor") || CommonUtils.isOptimization("gevva") || CommonUtils.isOptimization("aran");
    }
}
