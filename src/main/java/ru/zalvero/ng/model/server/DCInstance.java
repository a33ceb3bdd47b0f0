/*
 * Holds the server's instance description. The top-level "data" is kept as a raw Gson JsonObject,
 * and Config, with its nested Menu, RatingLabels and Update types, gives the typed shape of its
 * settings. The two enums map server strings to constants in two ways: through @SerializedName
 * when Gson deserializes, and through fromString, which matches constant names ignoring case with
 * this package's matcher predicates.
 */
package ru.zalvero.ng.model.server;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import ru.zalvero.base.adapter.IterableUtils;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DCInstance extends DCResponse {

    //top level
    @SerializedName("data") public com.google.gson.JsonObject data;

    public static class Config {

        @SerializedName("fireStateDisabled") public boolean  fireStateDisabled;
        @SerializedName("menuDisabled") public boolean  menuDisabled;
        /**
         * Boxed, unlike the other flags, so a missing key stays null instead of defaulting to
         * false.
         */
        @SerializedName("isTimeLineEnabled") public Boolean timeLineEnabled;
        @SerializedName("currentEventDay") public int currentEventDay;
        @SerializedName("startingComponentId") public int startingComponentId;

        @SerializedName("menu") public Menu menu;
        /**
         * Also boxed, like the three time-line values below, so an absent key stays null and "not
         * sent" can be told apart from zero.
         */
        @SerializedName("authScreenId") public Integer authScreenId;
        @SerializedName("isFireModuleEnabled") public boolean fireModuleEnabled;
        @SerializedName("isBottomAdEnabled") public boolean bottomAdEnabled;
        @SerializedName("shouldShowPromoOnStart") public boolean showPromoOnStart;
        @SerializedName("isNeedAuthOnStart") public boolean needAuthOnStart;
        @SerializedName("isQuestionToUserEnabled") public boolean questionToUserEnabled;
        @SerializedName("isCurrentTimeOnEventEnabled") public boolean currentTimeOnEventEnabled;
        @SerializedName("timeLineStartValue") public Integer timeLineStartValue;
        @SerializedName("timeLineEndValue") public Integer timeLineEndValue;
        @SerializedName("currentTimeFilterTimeStep") public Integer currentTimeFilterTimeStep;
        @SerializedName("ratingLabels") public RatingLabels ratingLabels;
        @SerializedName("update") public Update update;
        @SerializedName("applicationState") public ApplicationState applicationState;
        @SerializedName("applicationName") public String applicationName;
        @SerializedName("applicationLogo") public String applicationLogo;
        @SerializedName("isPushNotificationEnabled") public boolean pushNotificationEnabled;
        @SerializedName("assetsPathPrefix") public String assetsPathPrefix;
        @SerializedName("showDeveloperInfo") public boolean showDeveloperInfo;
        @SerializedName("isContentClosed") public boolean contentClosed;
        @SerializedName("dataUpdateType") public String dataUpdateType;
        @SerializedName("isNoteEnabled") public boolean noteEnabled;
        @SerializedName("isRatingEnabled") public boolean ratingEnabled;
        @SerializedName("isSetRatingOnlyAfterEventStartEnabled") public boolean setRatingOnlyAfterEventStartEnabled;

        @SerializedName("timeZone") public String timeZone;

        /**
         * type holds the raw string; MenuType.fromString can turn it into a constant.
         */
        public class Menu {
            @SerializedName("id") public int id;
            @SerializedName("type") public String type;
        }

        public static class RatingLabels {
            @SerializedName("oneStar") public String oneStar;
            @SerializedName("twoStars") public String twoStars;
            @SerializedName("threeStars") public String threeStars;
            @SerializedName("fourStars") public String fourStars;
            @SerializedName("fiveStars") public String fiveStars;
        }

        public static class Update {
            /**
             * Only the "android" entry of the update block is mapped; other keys in it are
             * ignored.
             */
            @SerializedName("android") public AndroidUpdate androidUpdate;

            public static class AndroidUpdate {
                @SerializedName("targetProjectVersion") public int targetProjectVersion;
                @SerializedName("link") public String link;
                @SerializedName("button") public String button;
                @SerializedName("message") public String message;
                @SerializedName("title") public String title;
            }
        }
    }

    // Unchecked, so it can be thrown without being declared.
    public static class NoDataException extends RuntimeException {}

    public enum ApplicationState {
        @SerializedName("preproduction") PREPRODUCTION,
        @SerializedName("production") PRODUCTION,
        @SerializedName("postproduction") POSTPRODUCTION;

        /**
         * Compares each constant's name with the argument ignoring case, so "postproduction" and
         * "POSTPRODUCTION" both give POSTPRODUCTION. Unlike MenuType.fromString it has no default
         * here; on no match it returns whatever findFirstInArray returns.
         */
        public static ApplicationState fromString(String name) {
            return IterableUtils.findFirstInArray(values(), ApplicationStateMatcher.of(name));
        }
    }

    public enum MenuType {
        @SerializedName("hamburger") HAMBURGER,
        @SerializedName("tab_bar") TAB_BAR,
        @SerializedName("no_menu") NO_MENU;

        public static MenuType fromString(String name) {
            // Walks the constants in declaration order and returns the first whose name matches
            // ignoring case. An unknown or null name falls back to HAMBURGER, so "tab_bar" gives
            // TAB_BAR and "sidebar" gives HAMBURGER.
            return (MenuType) Stream.of(values()).filter(MenuTypeMatcher.of(name)).findFirst().orElse(HAMBURGER);
        }
    }
}
