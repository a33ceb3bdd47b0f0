package ru.zalvero.ng.actions;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.ng.navigation.ScreenActions;

/**
 * The action run once the first screen is up, when the instance asks for the promo on start.
 */
public class InitialActions {

    public static ActionObject create() {
        return ScreenActions.promoFireScreen();
    }
}
