package ru.zalvero.ng.factory;

import ru.zalvero.ng.navigation.ScreenActions;

/**
 * The screen actions of ScreenActions, under the name the detail components use.
 */
public class ScreenFactory extends ScreenActions {
}
